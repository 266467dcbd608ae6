package org.pelbevel.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class JAboutDialogTest {

    @Test
    public void filledDialogShowsTextsTopicAndEnablesTabsOnText() {
        JAboutDialog dialog = new JAboutDialog(null, false, new JAboutDialogIFill() {
            public String getTitle() { return "About Demo"; }
            public String getVersion() { return "Version 1.0"; }
            public String getCopyright() { return "2026 by Demo"; }
            public String[] getOrganization() { return new String[] { "Institute", "University" }; }
            public int getTopic() { return JAboutDialog.TAB_SYSTEM; }
            public String getLink() { return "http://localhost/demo"; }
            public ImageIcon getLogo() { return null; }
            public ImageIcon getTextLogo() { return null; }
        });
        try {
            assertEquals("About Demo", dialog.getTitle());
            List<String> texts = texts(dialog);
            assertTrue(texts.contains("<html><center>Version 1.0</center></html>"));
            assertTrue(texts.contains("<html><center>&copy;&nbsp;&nbsp;2026 by Demo</center></html>"));
            assertTrue(texts.contains("<html><center>Institute<br>University</center></html>"));
            assertTrue(texts.contains("http://localhost/demo"));

            JTabbedPane tabs = SwingSearch.all(dialog.getContentPane(), JTabbedPane.class).get(0);
            assertEquals(1, tabs.getSelectedIndex());
            assertFalse(tabs.isEnabledAt(2));
            assertFalse(tabs.isEnabledAt(3));
            dialog.setLicense(new ByteArrayInputStream("Free <b>to use</b>".getBytes()));
            assertTrue(tabs.isEnabledAt(2));
            assertTrue(texts(dialog).contains("Free <b>to use</b>"));
            assertFalse(tabs.isEnabledAt(3));
            dialog.setWhatsNew("Everything");
            assertTrue(tabs.isEnabledAt(3));
        } finally {
            dialog.dispose();
        }
    }

    private static List<String> texts(JAboutDialog pDialog) {
        List<String> texts = new ArrayList<String>();
        for (JLabel label : SwingSearch.all(pDialog.getContentPane(), JLabel.class))
            texts.add(label.getText());
        return texts;
    }
}
