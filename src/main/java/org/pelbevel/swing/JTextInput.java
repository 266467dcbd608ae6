/*
 * Shows a fixed-size window with an editable text pane and OK and Apply buttons, and hands the
 * whole window to each registered ITextInputModifiedListener so that listeners read the text
 * through getText. Apply notifies and leaves the window open. OK and the window's close box both
 * go through closeDialog, which notifies, hides and disposes the window and, in standalone mode,
 * ends the JVM. The constructor already shows the window, so setText and listener registration act
 * on a visible frame. Run directly, the window registers itself as a listener and prints the text
 * to standard output.
 */
package org.pelbevel.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class JTextInput  extends JFrame implements ITextInputModifiedListener {

  private JButton apply;
  private JEditorPane jEditorPane1;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private JPanel jPanel4;
  private JScrollPane jScrollPane1;
  private JButton ok;


  /**
   * When true, closing the window calls System.exit(0), ending the whole JVM rather than just this
   * frame.
   */
  private boolean standalone;
  /**
   * Listeners are notified in insertion order, and a listener added twice is notified twice.
   */
  private Vector<ITextInputModifiedListener> textModifiedListeners;


  public JTextInput() {
    this(false);
  }

  public JTextInput(boolean pStandalone) {
    commonInitialization(pStandalone);
  }

  /**
   * The listener vector is created before the window is shown, because once the window is visible
   * a click or a close can reach notifyTextModifiedListener, which iterates it.
   */
  private void commonInitialization(boolean pStandalone) {
    setStandalone(pStandalone);
    textModifiedListeners = new Vector<ITextInputModifiedListener>();
    initComponents();
    pack();
    setVisible(true);
  }

  private void initComponents() {
    this.jPanel4 = new JPanel();
    this.jPanel1 = new JPanel();
    this.jPanel2 = new JPanel();
    this.ok = new JButton();
    this.apply = new JButton();
    this.jPanel3 = new JPanel();
    this.jScrollPane1 = new JScrollPane();
    this.jEditorPane1 = new JEditorPane();
    // Labels come from the JTextInput resource bundle, so a missing bundle or key throws
    // MissingResourceException inside the constructor.
    setTitle(ResourceBundle.getBundle("org/pelbevel/swing/JTextInput").getString("title"));
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setResizable(false);
    // The close box is routed to closeDialog, so closing by the frame notifies listeners just as
    // OK does.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        JTextInput.this.closeDialog(evt);
      }
    });
    this.jPanel4.setLayout(new BorderLayout(0, 10));

    this.jPanel4.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));

    this.jPanel4.setMaximumSize(new Dimension(607, 500));
    this.jPanel1.setLayout(new BorderLayout());

    this.jPanel1.setBorder(new EtchedBorder());

    this.jPanel2.setBorder(new EmptyBorder(new Insets(5, 20, 5, 5)));

    this.ok.setText(ResourceBundle.getBundle("org/pelbevel/swing/JTextInput").getString("button_ok"));
    this.ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        JTextInput.this.okActionPerformed(evt);
      }
    });
    this.jPanel2.add(this.ok);

    this.apply.setText(ResourceBundle.getBundle("org/pelbevel/swing/JTextInput").getString("button_apply"));
    this.apply.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        JTextInput.this.applyActionPerformed(evt);
      }
    });
    this.jPanel2.add(this.apply);

    this.jPanel1.add(this.jPanel2, BorderLayout.EAST);

    this.jPanel3.setBorder(new EmptyBorder(new Insets(5, 5, 5, 20)));

    this.jPanel1.add(this.jPanel3, BorderLayout.WEST);

    this.jPanel4.add(this.jPanel1, BorderLayout.SOUTH);

    this.jScrollPane1.setBorder(new EtchedBorder());
    this.jScrollPane1.setMaximumSize(new Dimension(537, 400));
    this.jScrollPane1.setMinimumSize(new Dimension(537, 203));
    this.jEditorPane1.setBorder(new EmptyBorder(new Insets(5, 10, 5, 10)));

    this.jEditorPane1.setPreferredSize(new Dimension(300, 500));
    this.jEditorPane1.setMinimumSize(new Dimension(100, 100));
    this.jEditorPane1.setContentType("");
    this.jScrollPane1.setViewportView(this.jEditorPane1);

    this.jEditorPane1.getAccessibleContext().setAccessibleDescription("");
    this.jPanel4.add(this.jScrollPane1, BorderLayout.CENTER);


    getContentPane().add(this.jPanel4, BorderLayout.CENTER);


    pack();
  }

  /**
   * OK passes null because closeDialog does not use its event argument.
   */
  private void okActionPerformed(ActionEvent evt) {
    closeDialog(null);
  }

  private void applyActionPerformed(ActionEvent evt) {
    notifyTextModifiedListener();
  }

  /**
   * Listeners run before the window is disposed, while the editor pane still holds the text they
   * read.
   */
  private void closeDialog(WindowEvent evt) {
    notifyTextModifiedListener();
    setVisible(false);
    dispose();
    if (this.standalone) {
      System.exit(0);
    }
  }

  /**
   * The frame is its own listener, so each Apply, OK or close prints the current text, and the
   * true flag makes closing end the program.
   */
  public static void main(String[] args) {
    JTextInput textInput = new JTextInput(true);
    textInput.addTextModifiedListener(textInput);
  }

  public void setStandalone(boolean pStandalone) {
    this.standalone = pStandalone;
  }

  public String getText() {
    return this.jEditorPane1.getText();
  }

  public void setText(String pValue) {
    this.jEditorPane1.setText(pValue);
  }

  public void addTextModifiedListener(ITextInputModifiedListener pTiml) {
    this.textModifiedListeners.add(pTiml);
  }

  /**
   * Only the first matching entry is removed, so a listener added twice stays registered once.
   */
  public void removeTextModifiedListener(ITextInputModifiedListener pTiml) {
    this.textModifiedListeners.remove(pTiml);
  }

  /**
   * Callbacks run synchronously on the calling thread, which for the buttons is the event dispatch
   * thread. A listener must not add or remove listeners from inside its callback, because the
   * Vector iterator is fail-fast and would throw ConcurrentModificationException on the next step.
   */
  public void notifyTextModifiedListener() {

    Iterator<ITextInputModifiedListener> i = this.textModifiedListeners.iterator();

    while (i.hasNext()) {

      ITextInputModifiedListener timl = i.next();
      timl.receiveTextInputModified(this);
    }
  }

  /**
   * Used by main to print the whole text of the notifying window.
   */
  public void receiveTextInputModified(JTextInput pTextInput) {
    System.out.println(pTextInput.getText());
  }

}
