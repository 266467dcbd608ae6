/*
 * Creates a JTipOfTheDay with one tip and one expansion, and checks the tip text shown in its
 * editor pane.
 */
package org.pelbevel.swing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.swing.JEditorPane;

import org.junit.Test;

public class JTipOfTheDayTest {

  @Test
  public void showsTipWithKnownKeysExpandedAndUnknownKeptAsIs() {
    Properties tips = new Properties();
    // A word between dollar signs that names an expansion key is replaced, here app by Demo. nokey
    // has no entry and stays as is, dollar signs included.
    tips.put("Tip1", "Start $app$ with $nokey$ set.");
    Properties expansions = new Properties();
    expansions.put("app", "Demo");
    JTipOfTheDay dialog = new JTipOfTheDay(null, false, tips, expansions, false, false);
    try {
      String text = SwingSearch.all(dialog.getContentPane(), JEditorPane.class).get(0).getText();
      assertTrue(text, text.contains("Start Demo with $nokey$ set."));
      // With the constructor flags given here, the dialog reports that tips are not shown on
      // startup.
      assertFalse(dialog.isShowTipsOnStartup());
    } finally {
      dialog.dispose();
    }
  }

}
