/*
 * Checks that pressing Apply in a JTextInput hands the input to each registered
 * ITextInputModifiedListener, which here records the current text.
 */
package org.pelbevel.swing;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class JTextInputTest {

  @Test
  public void applyHandsTextToEachListener() throws Exception {
    final JTextInput input = new JTextInput();
    final List<String> received = new ArrayList<String>();
    ITextInputModifiedListener listener = new ITextInputModifiedListener() {
      public void receiveTextInputModified(JTextInput pTextInput) {
        received.add(pTextInput.getText());
      }
    };
    // The same listener is registered twice and called twice, so registration keeps duplicates.
    input.addTextModifiedListener(listener);
    input.addTextModifiedListener(listener);
    try {
      input.setText("typed text");
      // The Apply button is found by its caption and clicked programmatically.
      for (JButton button : SwingSearch.all(input.getContentPane(), JButton.class))
        if (button.getText().equals("Apply"))
          button.doClick();
      assertEquals(2, received.size());
      assertEquals("typed text", received.get(0));
    } finally {
      input.dispose();
    }
  }

}
