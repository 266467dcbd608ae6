/*
 * Shows a non-resizable dialog that displays one tip, picked at random from the values of a
 * Properties table, as HTML in a read-only editor pane. It has a button for another random tip, a
 * close button, and a checkbox whose state callers read through isShowTipsOnStartup. Before
 * display, each $name$ in the tip is replaced by the matching value from an optional expansions
 * table. Construction stores the tables, builds the components, shows a first tip and centres the
 * dialog on its parent, but callers must call setVisible themselves. In standalone mode, closing
 * ends the JVM.
 */
package org.pelbevel.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class JTipOfTheDay extends JDialog {

  private JButton close;
  private JLabel header;
  private JEditorPane jEditorPane1;
  private JLabel jLabel2;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private JPanel jPanel4;
  private JScrollPane jScrollPane1;
  private JButton nextTip;
  private JCheckBox showTips;

  private boolean standalone;
  /**
   * Only the values are read, as HTML tip texts; the keys are not used by this class.
   */
  private Properties tips;
  /**
   * Maps placeholder names to replacement text; null turns placeholder expansion off.
   */
  private Properties expansions;

  public JTipOfTheDay(Frame parent, boolean modal, Properties pTips, Properties pExpansions, boolean pShowTipsSelected, boolean pStandalone) {
    super(parent, modal);
    commonInitialization(pTips, pExpansions, pShowTipsSelected, pStandalone);
  }

  /**
   * Leaves expansions null, so $name$ in tips is shown as written.
   */
  public JTipOfTheDay(Frame parent, boolean modal, Properties pTips, boolean pShowTipsSelected, boolean pStandalone) {
    this(parent, modal, pTips, null, pShowTipsSelected, pStandalone);
  }

  /**
   * Uses defaults: the checkbox is ticked and closing does not end the JVM.
   */
  public JTipOfTheDay(Frame parent, boolean modal, Properties pTips) {
    this(parent, modal, pTips, true, false);
  }

  /**
   * Order matters here. setRandomTip reads both tables and writes to the editor pane, so the
   * tables and components must exist first. The checkbox value given here overrides the ticked
   * default set in initComponents.
   */
  private void commonInitialization(Properties pTips, Properties pExpansions, boolean pShowTipsSelected, boolean pStandalone) {
    setStandalone(pStandalone);
    setTips(pTips);
    setExpansions(pExpansions);
    initComponents();
    setRandomTip();
    setLocationRelativeTo(getParent());
    this.showTips.setSelected(pShowTipsSelected);
  }

  private void initComponents() {
    this.jPanel4 = new JPanel();
    this.jPanel1 = new JPanel();
    this.jPanel2 = new JPanel();
    this.nextTip = new JButton();
    this.close = new JButton();
    this.jPanel3 = new JPanel();
    this.showTips = new JCheckBox();
    this.header = new JLabel();
    this.jScrollPane1 = new JScrollPane();
    this.jEditorPane1 = new JEditorPane();
    this.jLabel2 = new JLabel();
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setTitle(ResourceBundle.getBundle("org/pelbevel/swing/JTipOfTheDay").getString("title"));
    setResizable(false);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        JTipOfTheDay.this.closeDialog(evt);
      }
    });
    this.jPanel4.setLayout(new BorderLayout(0, 10));

    this.jPanel4.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));

    this.jPanel4.setMaximumSize(new Dimension(607, 500));
    this.jPanel1.setLayout(new BorderLayout());

    this.jPanel1.setBorder(new EtchedBorder());

    this.jPanel2.setBorder(new EmptyBorder(new Insets(5, 20, 5, 5)));

    this.nextTip.setText(ResourceBundle.getBundle("org/pelbevel/swing/JTipOfTheDay").getString("button_nextTip"));
    this.nextTip.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        JTipOfTheDay.this.nextTipActionPerformed(evt);
      }
    });
    this.jPanel2.add(this.nextTip);

    this.close.setText(ResourceBundle.getBundle("org/pelbevel/swing/JTipOfTheDay").getString("button_close"));
    this.close.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        JTipOfTheDay.this.closeActionPerformed(evt);
      }
    });
    this.jPanel2.add(this.close);

    this.jPanel1.add(this.jPanel2, BorderLayout.EAST);

    this.jPanel3.setBorder(new EmptyBorder(new Insets(5, 5, 5, 20)));

    this.showTips.setSelected(true);
    this.showTips.setText(ResourceBundle.getBundle("org/pelbevel/swing/JTipOfTheDay").getString("showTips"));
    this.showTips.setFocusPainted(false);
    this.jPanel3.add(this.showTips);

    this.jPanel1.add(this.jPanel3, BorderLayout.WEST);

    this.jPanel4.add(this.jPanel1, BorderLayout.SOUTH);

    this.header.setFont(new Font("Thorndale", Font.ITALIC, 24));

    this.header.setIcon(new ImageIcon(""));
    this.header.setText(ResourceBundle.getBundle("org/pelbevel/swing/JTipOfTheDay").getString("header"));
    this.header.setBorder(new EmptyBorder(new Insets(0, 10, 0, 0)));

    this.header.setIconTextGap(0);
    this.jPanel4.add(this.header, BorderLayout.NORTH);

    this.jScrollPane1.setBorder(new EtchedBorder());
    this.jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    this.jScrollPane1.setMaximumSize(new Dimension(537, 400));
    this.jScrollPane1.setMinimumSize(new Dimension(537, 203));
    this.jEditorPane1.setBorder(new EmptyBorder(new Insets(5, 10, 5, 10)));

    this.jEditorPane1.setEditable(false);
    // Tips are rendered as HTML, so tags such as <b> in the tip texts take effect and a literal <
    // must be written as an entity.
    this.jEditorPane1.setContentType("text/html");
    this.jScrollPane1.setViewportView(this.jEditorPane1);

    this.jPanel4.add(this.jScrollPane1, BorderLayout.CENTER);

    this.jLabel2.setForeground(new Color(51, 51, 51));
    this.jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel2.setIcon(new ImageIcon(getClass().getResource("/org/pelbevel/swing/graphics/TipOfTheDay.gif")));
    this.jLabel2.setVerticalAlignment(SwingConstants.TOP);
    this.jLabel2.setBorder(new EtchedBorder());

    this.jLabel2.setIconTextGap(0);
    this.jLabel2.setMaximumSize(new Dimension(50, 200));
    this.jLabel2.setMinimumSize(new Dimension(50, 200));
    this.jLabel2.setPreferredSize(new Dimension(50, 200));
    this.jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
    this.jLabel2.setOpaque(true);
    this.jLabel2.setVerticalTextPosition(SwingConstants.TOP);
    this.jPanel4.add(this.jLabel2, BorderLayout.WEST);

    getContentPane().add(this.jPanel4, BorderLayout.CENTER);

    pack();
  }

  private void nextTipActionPerformed(ActionEvent evt) {
    // The editor pane is changed on the event dispatch thread only.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        JTipOfTheDay.this.setRandomTip();
      }
    });
  }

  private void closeActionPerformed(ActionEvent evt) {
    closeDialog(null);
  }

  /**
   * The Close button and the window's close box both end here; hide and dispose happen before the
   * optional System.exit(0) in standalone mode.
   */
  private void closeDialog(WindowEvent evt) {
    setVisible(false);
    dispose();
    if (this.standalone)
      System.exit(0);
  }

  /**
   * Shows three sample tips without expansions; because the dialog is modal, setVisible blocks
   * until it closes, and standalone mode then exits.
   */
  public static void main(String[] args) {
    Properties someTips = new Properties();
    someTips.put("Tip1", "Some <b>bold</b> Tip.");
    someTips.put("Tip2", "Some <em>emphasized</em> Tip.");
    someTips.put("Tip3", "Some totally common Tip.");
    new JTipOfTheDay(new JFrame(), true, someTips, true, true).setVisible(true);
  }

  public void setStandalone(boolean pStandalone) {
    this.standalone = pStandalone;
  }

  public void setTips(Properties pTips) {
    this.tips = pTips;
  }

  public void setExpansions(Properties pExpansions) {
    this.expansions = pExpansions;
  }

  private void setRandomTip() {
    // Copying the values into a Vector gives indexed access, and their order follows the
    // Properties hash table, not the key names. The tips must hold at least one value: with none,
    // get(0) throws before the try block is reached.
    Vector bufferedTips = new Vector(this.tips.values());
    // Math.random() lies in [0, 1), so the index lies in 0 to size-1; with three tips, 0.7 gives
    // 2.1, which is cast to 2.
    int index = (int)(Math.random() * bufferedTips.size());

    String bufferedTip = (String)bufferedTips.get(index);

    try {
      if (this.expansions != null) {
        // replace $key$ placeholders with their expansions
        int startIndex = 0;
        // Worked case: in "Press $key$ now" with key mapped to F1, the first $ is at 6 and the
        // closing one at 10, so key is "key". The text becomes "Press F1 now" and scanning resumes
        // at 8, where no $ remains.
        while ((startIndex = bufferedTip.indexOf('$', startIndex)) != -1) {

          int endIndex = bufferedTip.indexOf('$', startIndex + 1);
          // A lone $ with no partner ends the scan, and the rest of the text stays as it is.
          if (endIndex == -1) {
            startIndex = bufferedTip.length();
          } else {
            String key = bufferedTip.substring(startIndex + 1, endIndex);
            String expansion = this.expansions.getProperty(key);
            if (expansion != null) {
              bufferedTip = bufferedTip.substring(0, startIndex) + expansion + bufferedTip.substring(endIndex + 1);
              // Scanning goes on after the inserted text, so an expansion is not expanded again.
              startIndex += expansion.length();
            }
            else {
              // An unknown name keeps its $name$ text, and scanning resumes after the closing $,
              // so that $ is not taken as the start of a new placeholder.
              startIndex = endIndex + 1;
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();

      // On any failure during expansion, the unexpanded tip is shown instead of a partly replaced
      // one.
      bufferedTip = (String)bufferedTips.get(index);
    }

    this.jEditorPane1.setText(bufferedTip);
  }

  /**
   * Reads the checkbox directly, so it also gives the final choice after the dialog has been
   * closed and disposed.
   */
  public boolean isShowTipsOnStartup() {
    return this.showTips.isSelected();
  }
}
