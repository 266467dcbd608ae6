package org.pelbevel.swing;

/**
 * Receives the text of a JTextInput on Apply and on close.
 */
public interface ITextInputModifiedListener {

  public void receiveTextInputModified(JTextInput pTextInput);

}
