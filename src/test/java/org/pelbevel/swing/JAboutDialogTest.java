/*
 * Builds JAboutDialog instances without a parent and inspects their components through
 * SwingSearch. One test fills the dialog through a JAboutDialogIFill and checks how each text is
 * wrapped in labels and which tab the topic selects. It also checks that the license and
 * what's-new tabs turn on only once text is set. The other test clicks a link label whose text is
 * no URI and checks that the URISyntaxException is printed to standard error. Each dialog is
 * disposed at the end.
 */
package org.pelbevel.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class JAboutDialogTest {

    @Test
    public void filledDialogShowsTextsTopicAndEnablesTabsOnText() {
        // Both logos are null, so the dialog is built with only the texts.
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
            // TAB_SYSTEM selects the second tab, index 1.
            assertEquals(1, tabs.getSelectedIndex());
            // Tabs 2 and 3 start disabled while no license or what's-new text exists.
            assertFalse(tabs.isEnabledAt(2));
            assertFalse(tabs.isEnabledAt(3));
            // setLicense reads the stream, shows its markup text as is, and enables only tab 2.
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

    @Test
    public void clickOnLinkWithoutUriIsPrinted() throws Exception {
        // This constructor takes no fill object, so the link is set afterwards.
        JAboutDialog dialog = new JAboutDialog(null, false);
        dialog.setLink("no uri here");
        // dispatchEvent delivers the click synchronously, so the error output is complete once
        // captureError returns.
        String printed = StandardOutput.captureError(() -> {
            for (JLabel label : SwingSearch.all(dialog.getContentPane(), JLabel.class))
                if ("no uri here".equals(label.getText()))
                    label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        dialog.dispose();
        assertTrue(printed, printed.contains("URISyntaxException"));
    }

    /**
     * Collects the text of every label in the content pane, in component tree order.
     */
    private static List<String> texts(JAboutDialog pDialog) {
        List<String> texts = new ArrayList<String>();
        for (JLabel label : SwingSearch.all(pDialog.getContentPane(), JLabel.class))
            texts.add(label.getText());
        return texts;
    }
}
