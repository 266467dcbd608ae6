package org.pelbevel.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This dialog shows some basic informations about the current program. It's designed as a dialog with four tabs. The main tab contains a
 * text logo, a logo, three texts (version, copyright, organization), a link and a close button.<BR>To the main tab you can add a link text
 * (for example your products homepage).<BR>If you set any license information, this dialog shows a tab with your license informations. If
 * you choose no license, this tab will stay disabled. The same thing is the case for the "Whats New" tab.<BR>The "System" tab comprises
 * informations about the active Java VM, operating system and many other informations.<BR><BR>Of course, the About dialog is designed for
 * default behaviour. But if you want to change that, you have the following methods to control the dialogs characteristics:
 * <UL style="margin-top: 0cm;" type="disc">
 * <LI>setVersion( String pVersion )
 * <LI>setCopyright( String pCopyright )
 * <LI>setOrganization( String[] pOrganization )
 * <LI>setLink( String pLink )
 * <LI>setLogo( ImageIcon pLogo )
 * <LI>setTextLogo( ImageIcon TextLogo )
 * <LI>setLicense( InputStream pLicense )
 * <LI>setWhatsNew( InputStream pWhatsNew )
 * <LI>setTopic( int pTopic )
 * </UL>
 * 
 */
public class JAboutDialog extends JDialog {

    /** Use this in setTopic( int ) to display the "About" tab on initializing. */
    public static final int TAB_ABOUT = 1;
    /** Use this in setTopic( int ) to display the "System" tab on initializing. */
    public static final int TAB_SYSTEM = 2;
    /** Use this in setTopic( int ) to display the "Licence" tab on initializing. */
    public static final int TAB_LICENSE = 3;
    /** Use this in setTopic( int ) to display the "Whats New" tab on initializing. */
    public static final int TAB_WHATS_NEW = 4;
    private JLabel copyright;
    private JLabel header;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;
    private JLabel licensePanel;
    private JLabel link;
    private JLabel logo;
    private JLabel organization;
    private JLabel version;
    private JLabel whatsNewPanel;
    private boolean standalone;

    /**
     * Instantiates a new about dialog with a fix title. The dialog will be centered on the screen.
     * 
     * @param pParent
     *            the parent frame
     * @param pTitle
     *            the title of this dialog
     * @param pModal
     *            set this <b>true</b>, if the dialog should be modal
     */
    public JAboutDialog(Frame pParent, String pTitle, boolean pModal) {
        super(pParent, pModal);
        setTitle(pTitle);
        setStandalone(false);
        initComponents();
        fillFields();
        // This sets an initial position, but setVisible(true) packs and centers again whenever the
        // dialog is shown.
        center();
    }

    /**
     * Instantiates a new about dialog whose title, texts, link, logos and selected tab are taken from the given fillings. A modal dialog
     * created this way ends the program when it is closed.
     * 
     * @param pParent
     *            the parent frame
     * @param pModal
     *            set this <b>true</b>, if the dialog should be modal
     * @param pFillings
     *            the instance which delivers the contents of the dialog
     */
    public JAboutDialog(Frame pParent, boolean pModal, JAboutDialogIFill pFillings) {
        super(pParent, pModal);
        // Components must exist before any setter runs. Every setter below writes into fields
        // created by initComponents and would throw a NullPointerException if called earlier.
        initComponents();
        setTitle(pFillings.getTitle());
        setVersion(pFillings.getVersion());
        setCopyright(pFillings.getCopyright());
        setOrganization(pFillings.getOrganization());
        setTopic(pFillings.getTopic());
        setLink(pFillings.getLink());
        setLogo(pFillings.getLogo());
        setTextLogo(pFillings.getTextLogo());
        // A modal dialog built from fillings is marked standalone, so closing it by button or
        // title bar ends the whole program through System.exit.
        setStandalone(pModal);
        // fillFields must run after initComponents and the setters, since it writes into the
        // labels and disables tabs 2 and 3. No licence or whats-new text is applied before it, so
        // nothing set here is wiped.
        fillFields();
        center();
    }

    /**
     * Instantiates a new about dialog without a title. The dialog will be centered on the screen. This default title is an empty string.
     * 
     * @param pParent
     *            the parent frame
     * @param pModal
     *            set this <b>true</b>, if the dialog should be modal
     */
    public JAboutDialog(Frame pParent, boolean pModal) {
        // Delegating with an empty title keeps standalone false, so closing this dialog never
        // exits the program.
        this(pParent, "", pModal);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    /** Method to initialize the GUI components. */
    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        header = new JLabel();
        jPanel23 = new JPanel();
        logo = new JLabel();
        jPanel6 = new JPanel();
        version = new JLabel();
        copyright = new JLabel();
        jPanel3 = new JPanel();
        organization = new JLabel();
        jPanel5 = new JPanel();
        link = new JLabel();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        jPanel21 = new JPanel();
        jLabel1 = new JLabel();
        jPanel22 = new JPanel();
        jPanel9 = new JPanel();
        jPanel10 = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jPanel15 = new JPanel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jPanel13 = new JPanel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jPanel14 = new JPanel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jPanel11 = new JPanel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jPanel12 = new JPanel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jPanel16 = new JPanel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jPanel17 = new JPanel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jPanel18 = new JPanel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jPanel19 = new JPanel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jPanel20 = new JPanel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jPanel25 = new JPanel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jPanel24 = new JPanel();
        jScrollPane2 = new JScrollPane();
        licensePanel = new JLabel();
        jLabel3 = new JLabel();
        jPanel26 = new JPanel();
        jScrollPane3 = new JScrollPane();
        whatsNewPanel = new JLabel();
        jLabel4 = new JLabel();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                // The title bar close is routed through closeDialog, so the standalone exit
                // applies there as well as to the close button.
                closeDialog(evt);
            }
        });
        jTabbedPane1.setFocusable(false);
        jPanel1.setLayout(new BorderLayout());
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(new EtchedBorder());
        jPanel1.setMinimumSize(new Dimension(530, 440));
        jPanel1.setPreferredSize(new Dimension(530, 440));
        header.setHorizontalAlignment(SwingConstants.CENTER);
        header.setIcon(new ImageIcon(getClass().getResource("/org/pelbevel/swing/graphics/DemoTextLogo.gif")));
        header.setBorder(new EmptyBorder(new Insets(20, 10, 10, 10)));
        header.setFocusable(false);
        header.setMaximumSize(new Dimension(470, 130));
        header.setMinimumSize(new Dimension(470, 130));
        header.setPreferredSize(new Dimension(470, 130));
        jPanel1.add(header, BorderLayout.NORTH);
        jPanel23.setLayout(new GridBagLayout());
        jPanel23.setOpaque(false);
        logo.setHorizontalAlignment(SwingConstants.CENTER);
        logo.setIcon(new ImageIcon(getClass().getResource("/org/pelbevel/swing/graphics/DemoLogo.gif")));
        logo.setFocusable(false);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel23.add(logo, gridBagConstraints);
        jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.Y_AXIS));
        jPanel6.setOpaque(false);
        version.setFont(new Font("Dialog", Font.PLAIN, 14));
        version.setHorizontalAlignment(SwingConstants.CENTER);
        version.setText("<html><center>Version x.xx build(x)</center></html>\n");
        version.setBorder(new EmptyBorder(new Insets(0, 10, 0, 20)));
        jPanel6.add(version);
        copyright.setFont(new Font("Dialog", Font.PLAIN, 14));
        copyright.setHorizontalAlignment(SwingConstants.CENTER);
        copyright.setText("<html><center>&copy; &nbsp;&nbsp; xx.xx.xx by Xxx Xxxxxx</center></html>");
        copyright.setBorder(new EmptyBorder(new Insets(0, 10, 0, 20)));
        jPanel6.add(copyright);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel23.add(jPanel6, gridBagConstraints);
        jPanel1.add(jPanel23, BorderLayout.CENTER);
        jPanel3.setLayout(new BorderLayout());
        jPanel3.setOpaque(false);
        organization.setFont(new Font("Dialog", Font.BOLD, 14));
        organization.setHorizontalAlignment(SwingConstants.CENTER);
        organization.setText("<html>\n<center>\nInstitute\n<br>\nOrganization\n</center>\n</html>");
        organization.setBorder(new EmptyBorder(new Insets(20, 10, 0, 10)));
        jPanel3.add(organization, BorderLayout.NORTH);
        jPanel5.setLayout(new FlowLayout(FlowLayout.RIGHT, 30, 20));
        jPanel5.setOpaque(false);
        link.setFont(new Font("Dialog", Font.PLAIN, 12));
        link.setHorizontalAlignment(SwingConstants.CENTER);
        link.setText("Link to Homepage");
        link.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                linkMouseClicked(evt);
            }
        });
        jPanel5.add(link);
        // ResourceBundle.getBundle uses the default locale, and getString throws
        // MissingResourceException if a key is absent from the bundle. Every key used in this
        // class must therefore exist in the base properties file.
        jButton1.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("button_close"));
        jButton1.setToolTipText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("button_close_tt"));
        jButton1.setFocusPainted(false);
        jButton1.setFocusable(false);
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1);
        jPanel3.add(jPanel5, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        // The order of these four addTab calls fixes the indices 0 to 3 that setTopic, setLicense
        // and setWhatsNew hard-code.
        jTabbedPane1.addTab(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("tab_about"), null, jPanel1, "");
        jPanel2.setLayout(new BorderLayout());
        jPanel2.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(new Insets(10, 10, 10, 10))));
        jPanel2.setMinimumSize(new Dimension(530, 440));
        jPanel2.setPreferredSize(new Dimension(530, 440));
        jLabel2.setFont(new Font("Serif", Font.ITALIC, 24));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("header"));
        jLabel2.setBorder(new EmptyBorder(new Insets(10, 30, 20, 30)));
        jLabel2.setFocusable(false);
        jPanel2.add(jLabel2, BorderLayout.NORTH);
        jPanel7.setLayout(new BorderLayout());
        jPanel7.setOpaque(false);
        jPanel8.setLayout(new BorderLayout());
        jPanel8.setOpaque(false);
        jPanel21.setLayout(new BorderLayout());
        jPanel21.setOpaque(false);
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/org/pelbevel/swing/graphics/BigChip.gif")));
        jLabel1.setBorder(new EmptyBorder(new Insets(20, 20, 20, 20)));
        jLabel1.setFocusable(false);
        jPanel21.add(jLabel1, BorderLayout.CENTER);
        jPanel22.setBorder(new EtchedBorder());
        // This 2-pixel-wide etched panel draws the vertical divider between the chip icon and the
        // information rows.
        jPanel22.setMaximumSize(new Dimension(2, 60));
        jPanel22.setMinimumSize(new Dimension(2, 60));
        jPanel22.setPreferredSize(new Dimension(2, 60));
        jPanel22.setOpaque(false);
        jPanel21.add(jPanel22, BorderLayout.EAST);
        jPanel8.add(jPanel21, BorderLayout.WEST);
        jPanel9.setLayout(new BoxLayout(jPanel9, BoxLayout.Y_AXIS));
        jPanel9.setOpaque(false);
        jPanel10.setLayout(new BoxLayout(jPanel10, BoxLayout.X_AXIS));
        jPanel10.setOpaque(false);
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_version"));
        jLabel6.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel6.setMaximumSize(new Dimension(200, 30));
        jLabel6.setMinimumSize(new Dimension(100, 16));
        jLabel6.setPreferredSize(new Dimension(150, 20));
        jPanel10.add(jLabel6);
        jLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel7.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel7.setMaximumSize(new Dimension(300, 30));
        jLabel7.setMinimumSize(new Dimension(100, 16));
        jLabel7.setPreferredSize(new Dimension(150, 20));
        jPanel10.add(jLabel7);
        jPanel9.add(jPanel10);
        jPanel15.setLayout(new BoxLayout(jPanel15, BoxLayout.X_AXIS));
        jPanel15.setOpaque(false);
        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_jvm"));
        jLabel16.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel16.setMaximumSize(new Dimension(200, 30));
        jLabel16.setMinimumSize(new Dimension(100, 16));
        jLabel16.setPreferredSize(new Dimension(150, 20));
        jPanel15.add(jLabel16);
        jLabel17.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel17.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel17.setMaximumSize(new Dimension(300, 30));
        jLabel17.setMinimumSize(new Dimension(100, 16));
        jLabel17.setPreferredSize(new Dimension(150, 20));
        jPanel15.add(jLabel17);
        jPanel9.add(jPanel15);
        jPanel13.setLayout(new BoxLayout(jPanel13, BoxLayout.X_AXIS));
        jPanel13.setOpaque(false);
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_vendor"));
        jLabel10.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel10.setMaximumSize(new Dimension(200, 30));
        jLabel10.setMinimumSize(new Dimension(100, 16));
        jLabel10.setPreferredSize(new Dimension(150, 20));
        jPanel13.add(jLabel10);
        jLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel11.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel11.setMaximumSize(new Dimension(300, 30));
        jLabel11.setMinimumSize(new Dimension(100, 16));
        jLabel11.setPreferredSize(new Dimension(150, 20));
        jPanel13.add(jLabel11);
        jPanel9.add(jPanel13);
        jPanel14.setLayout(new BoxLayout(jPanel14, BoxLayout.X_AXIS));
        jPanel14.setOpaque(false);
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_javahome"));
        jLabel12.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel12.setMaximumSize(new Dimension(200, 30));
        jLabel12.setMinimumSize(new Dimension(100, 16));
        jLabel12.setPreferredSize(new Dimension(150, 20));
        jPanel14.add(jLabel12);
        jLabel13.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel13.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel13.setMaximumSize(new Dimension(300, 30));
        jLabel13.setMinimumSize(new Dimension(100, 16));
        jLabel13.setPreferredSize(new Dimension(150, 20));
        jPanel14.add(jLabel13);
        jPanel9.add(jPanel14);
        jPanel11.setLayout(new BoxLayout(jPanel11, BoxLayout.X_AXIS));
        jPanel11.setOpaque(false);
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_os"));
        jLabel8.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel8.setMaximumSize(new Dimension(200, 30));
        jLabel8.setMinimumSize(new Dimension(100, 16));
        jLabel8.setPreferredSize(new Dimension(150, 20));
        jPanel11.add(jLabel8);
        jLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel9.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel9.setMaximumSize(new Dimension(300, 30));
        jLabel9.setMinimumSize(new Dimension(100, 16));
        jLabel9.setPreferredSize(new Dimension(150, 20));
        jPanel11.add(jLabel9);
        jPanel9.add(jPanel11);
        jPanel12.setLayout(new BoxLayout(jPanel12, BoxLayout.X_AXIS));
        jPanel12.setOpaque(false);
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_user"));
        jLabel14.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel14.setMaximumSize(new Dimension(200, 30));
        jLabel14.setMinimumSize(new Dimension(100, 16));
        jLabel14.setPreferredSize(new Dimension(150, 20));
        jPanel12.add(jLabel14);
        jLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel15.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel15.setMaximumSize(new Dimension(300, 30));
        jLabel15.setMinimumSize(new Dimension(100, 16));
        jLabel15.setPreferredSize(new Dimension(150, 20));
        jPanel12.add(jLabel15);
        jPanel9.add(jPanel12);
        jPanel16.setLayout(new BoxLayout(jPanel16, BoxLayout.X_AXIS));
        jPanel16.setOpaque(false);
        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_locale"));
        jLabel18.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel18.setMaximumSize(new Dimension(200, 30));
        jLabel18.setMinimumSize(new Dimension(100, 16));
        jLabel18.setPreferredSize(new Dimension(150, 20));
        jPanel16.add(jLabel18);
        jLabel19.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel19.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel19.setMaximumSize(new Dimension(300, 30));
        jLabel19.setMinimumSize(new Dimension(100, 16));
        jLabel19.setPreferredSize(new Dimension(150, 20));
        jPanel16.add(jLabel19);
        jPanel9.add(jPanel16);
        jPanel17.setLayout(new BoxLayout(jPanel17, BoxLayout.X_AXIS));
        jPanel17.setOpaque(false);
        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_user_home"));
        jLabel20.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel20.setMaximumSize(new Dimension(200, 30));
        jLabel20.setMinimumSize(new Dimension(100, 16));
        jLabel20.setPreferredSize(new Dimension(150, 20));
        jPanel17.add(jLabel20);
        jLabel21.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel21.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel21.setMaximumSize(new Dimension(300, 30));
        jLabel21.setMinimumSize(new Dimension(100, 16));
        jLabel21.setPreferredSize(new Dimension(150, 20));
        jPanel17.add(jLabel21);
        jPanel9.add(jPanel17);
        jPanel18.setLayout(new BoxLayout(jPanel18, BoxLayout.X_AXIS));
        jPanel18.setOpaque(false);
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_dir"));
        jLabel22.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel22.setMaximumSize(new Dimension(200, 30));
        jLabel22.setMinimumSize(new Dimension(100, 16));
        jLabel22.setPreferredSize(new Dimension(150, 20));
        jPanel18.add(jLabel22);
        jLabel23.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel23.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel23.setMaximumSize(new Dimension(300, 30));
        jLabel23.setMinimumSize(new Dimension(100, 16));
        jLabel23.setPreferredSize(new Dimension(150, 20));
        jPanel18.add(jLabel23);
        jPanel9.add(jPanel18);
        jPanel19.setLayout(new BoxLayout(jPanel19, BoxLayout.X_AXIS));
        jPanel19.setOpaque(false);
        jLabel24.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel24.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_tmp_dir"));
        jLabel24.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel24.setMaximumSize(new Dimension(200, 30));
        jLabel24.setMinimumSize(new Dimension(100, 16));
        jLabel24.setPreferredSize(new Dimension(150, 20));
        jPanel19.add(jLabel24);
        jLabel25.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel25.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel25.setMaximumSize(new Dimension(300, 30));
        jLabel25.setMinimumSize(new Dimension(100, 16));
        jLabel25.setPreferredSize(new Dimension(150, 20));
        jPanel19.add(jLabel25);
        jPanel9.add(jPanel19);
        jPanel20.setLayout(new BoxLayout(jPanel20, BoxLayout.X_AXIS));
        jPanel20.setOpaque(false);
        jLabel26.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel26.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_classpath"));
        jLabel26.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel26.setMaximumSize(new Dimension(200, 30));
        jLabel26.setMinimumSize(new Dimension(100, 16));
        jLabel26.setPreferredSize(new Dimension(150, 20));
        jPanel20.add(jLabel26);
        jLabel27.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel27.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel27.setMaximumSize(new Dimension(300, 30));
        jLabel27.setMinimumSize(new Dimension(100, 16));
        jLabel27.setPreferredSize(new Dimension(150, 20));
        jPanel20.add(jLabel27);
        jPanel9.add(jPanel20);
        jPanel25.setLayout(new BoxLayout(jPanel25, BoxLayout.X_AXIS));
        jPanel25.setOpaque(false);
        jLabel28.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel28.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("info_memory"));
        jLabel28.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel28.setMaximumSize(new Dimension(200, 30));
        jLabel28.setMinimumSize(new Dimension(100, 16));
        jLabel28.setPreferredSize(new Dimension(150, 20));
        jPanel25.add(jLabel28);
        jLabel29.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel29.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jLabel29.setMaximumSize(new Dimension(300, 30));
        jLabel29.setMinimumSize(new Dimension(100, 16));
        jLabel29.setPreferredSize(new Dimension(150, 20));
        jPanel25.add(jLabel29);
        jPanel9.add(jPanel25);
        jPanel8.add(jPanel9, BorderLayout.CENTER);
        jPanel7.add(jPanel8, BorderLayout.NORTH);
        jPanel2.add(jPanel7, BorderLayout.CENTER);
        jTabbedPane1.addTab(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("tab_system"), null, jPanel2, "");
        jPanel24.setLayout(new BorderLayout());
        jPanel24.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(new Insets(10, 10, 10, 10))));
        jPanel24.setMinimumSize(new Dimension(530, 440));
        jPanel24.setPreferredSize(new Dimension(530, 440));
        jScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane2.setMaximumSize(new Dimension(500, 350));
        jScrollPane2.setMinimumSize(new Dimension(500, 350));
        jScrollPane2.setPreferredSize(new Dimension(500, 350));
        licensePanel.setBackground(new Color(255, 255, 255));
        // The maximum height of Integer.MAX_VALUE leaves the height unbounded. The width is capped
        // to match the tab width.
        licensePanel.setMaximumSize(new Dimension(530, 2147483647));
        licensePanel.setMinimumSize(new Dimension(450, 400));
        licensePanel.setOpaque(true);
        // A null preferred size makes the label compute its size from its text, which is what lets
        // the scroll pane scroll long content.
        licensePanel.setPreferredSize(null);
        jScrollPane2.setViewportView(licensePanel);
        jPanel24.add(jScrollPane2, BorderLayout.CENTER);
        jLabel3.setFont(new Font("Serif", Font.ITALIC, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("license"));
        jLabel3.setBorder(new EmptyBorder(new Insets(10, 30, 20, 30)));
        jLabel3.setFocusable(false);
        jPanel24.add(jLabel3, BorderLayout.NORTH);
        jTabbedPane1.addTab(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("tab_licence"), null, jPanel24, "");
        jPanel26.setLayout(new BorderLayout());
        jPanel26.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(new Insets(10, 10, 10, 10))));
        jPanel26.setMinimumSize(new Dimension(530, 440));
        jPanel26.setPreferredSize(new Dimension(530, 440));
        jScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane3.setMaximumSize(new Dimension(500, 350));
        jScrollPane3.setMinimumSize(new Dimension(500, 350));
        jScrollPane3.setPreferredSize(new Dimension(500, 350));
        // The same sizing rules as for the licence label apply to the "Whats New" label.
        whatsNewPanel.setBackground(new Color(255, 255, 255));
        whatsNewPanel.setMaximumSize(new Dimension(530, 2147483647));
        whatsNewPanel.setMinimumSize(new Dimension(450, 400));
        whatsNewPanel.setPreferredSize(null);
        jScrollPane3.setViewportView(whatsNewPanel);
        jPanel26.add(jScrollPane3, BorderLayout.CENTER);
        jLabel4.setFont(new Font("Serif", Font.ITALIC, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("whats_new"));
        jLabel4.setBorder(new EmptyBorder(new Insets(10, 30, 20, 30)));
        jLabel4.setFocusable(false);
        jPanel26.add(jLabel4, BorderLayout.NORTH);
        jTabbedPane1.addTab(ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog").getString("tab_whats_new"), null, jPanel26, "");
        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
        pack();
    }
    // </editor-fold>//GEN-END:initComponents

    private void linkMouseClicked(MouseEvent evt) {// GEN-FIRST:event_linkMouseClicked
        // Opens the link text in the desktop's browser; a text that is no URI or a missing desktop
        // is printed.
        try {
            Desktop.getDesktop().browse(new URI(link.getText()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }// GEN-LAST:event_linkMouseClicked

    private void jButton1ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed
        // No window event exists for a button press. closeDialog never reads its argument, so
        // passing null is allowed.
        closeDialog(null);
    }// GEN-LAST:event_jButton1ActionPerformed

    /**
     * Closes the dialog. In standalone mode the program exits as well.
     * 
     * @param evt
     *            the window event, may be <b>null</b>
     */
    private void closeDialog(WindowEvent evt) {// GEN-FIRST:event_closeDialog
        // Hiding goes through the overridden setVisible, and dispose then frees the native window.
        // With standalone set, the program exits after the dialog is gone, so nothing may depend
        // on code running after this call.
        setVisible(false);
        dispose();
        if (standalone) {
            System.exit(0);
        }
    }// GEN-LAST:event_closeDialog

    // <editor-fold defaultstate="collapsed" desc="Standard Methods">
    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String args[]) {
        // The new JFrame is never shown and only serves as the owner. setStandalone(true) makes
        // closing the dialog end the program.
        JAboutDialog aboutDialog = new JAboutDialog(new JFrame(), true);
        aboutDialog.setStandalone(true);
        aboutDialog.setVisible(true);
    }

    /**
     * Sets the visibility of the about dialog. Before showing, it is packed and centered on the screen.
     * 
     * @param pValue
     *            <b>true</b>, if the dialog should be visible
     * @see Component#setVisible( boolean )
     * @see Window#pack()
     */
    @Override
    public void setVisible(boolean pValue) {
        // Packing and centering on every show means the size reflects texts set after
        // construction. It also overrides the position chosen by center() in the constructors. For
        // example, on a 1920 x 1080 screen a 540 x 500 dialog lands at x = 690, y = 290. A dialog
        // larger than the screen gets a negative offset.
        if (pValue) {
            pack();
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            int x = (screen.width - getWidth()) / 2;
            int y = (screen.height - getHeight()) / 2;
            setLocation(x, y);
        }
        // With false, only the superclass is called, so closeDialog hides the window without
        // packing it again.
        super.setVisible(pValue);
    }

    /**
     * If the about dialog will be called as own application, the program closes on closing the dialog.
     * 
     * @param pStandalone
     *            <b>true</b>, if the dialog will be called as own application.
     */
    public void setStandalone(boolean pStandalone) {
        standalone = pStandalone;
    }

    /**
     * Centers the dialog on the screen.
     */
    private void center() {
        // This uses the size at construction time, after the pack at the end of initComponents.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((d.width - getWidth()) / 2, (d.height - getHeight()) / 2);
    }

    /**
     * Fill out the "system" tab.
     */
    private void fillFields() {
        // Clearing both texts disables the licence and "Whats New" tabs. Because this runs inside
        // every constructor, any licence or whats-new text must be set after construction, or it
        // would be reset here.
        setLicense("");
        setWhatsNew("");
        jLabel7.setText(System.getProperty("java.vm.version"));
        // Each value is repeated as its tooltip, so text cut off by the 300-pixel maximum label
        // width can still be read in full.
        jLabel7.setToolTipText(jLabel7.getText());
        jLabel11.setText(System.getProperty("java.vendor"));
        jLabel11.setToolTipText(jLabel11.getText());
        jLabel13.setText(System.getProperty("java.home"));
        jLabel13.setToolTipText(jLabel13.getText());
        jLabel17.setText(System.getProperty("java.vm.name") + ", " + System.getProperty("java.vm.info"));
        jLabel17.setToolTipText(jLabel17.getText());
        // The format is "<os.name> version <os.version> on <os.arch>", for example "Linux version
        // ... on amd64".
        jLabel9.setText(System.getProperty("os.name") + " version " + System.getProperty("os.version") + " on " + System.getProperty("os.arch"));
        jLabel9.setToolTipText(jLabel9.getText());
        jLabel15.setText(System.getProperty("user.name"));
        jLabel15.setToolTipText(jLabel15.getText());
        // The format is language_COUNTRY - timezone, for example "en_US - America/New_York".
        // Locale.getCountry returns an empty string when no country is set, which leaves a
        // trailing underscore.
        jLabel19.setText(Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry() + " - " + System.getProperty("user.timezone"));
        jLabel19.setToolTipText(jLabel19.getText());
        jLabel21.setText(System.getProperty("user.home"));
        jLabel21.setToolTipText(jLabel21.getText());
        jLabel23.setText(System.getProperty("user.dir"));
        jLabel23.setToolTipText(jLabel23.getText());
        jLabel25.setText(System.getProperty("java.io.tmpdir"));
        jLabel25.setToolTipText(jLabel25.getText());
        jLabel27.setText(System.getProperty("java.class.path"));
        jLabel27.setToolTipText(jLabel27.getText());
        // Memory
        long usedMemory = ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024) + 1;
        // Runtime.maxMemory returns Long.MAX_VALUE when the heap has no limit. Dividing first
        // keeps the added 1 far from overflow, so the label then shows a very large number instead
        // of failing.
        long maxMemory = (Runtime.getRuntime().maxMemory() / 1024 / 1024) + 1;
        ResourceBundle resourceBundle = ResourceBundle.getBundle("org/pelbevel/swing/JAboutDialog");
        jLabel29.setText(usedMemory + "MB " + resourceBundle.getString("info_memory_of") + " " + maxMemory + "MB " + resourceBundle.getString("info_memory_used"));
        jLabel29.setToolTipText(jLabel29.getText());
    }

    /**
     * Sets all entries of an string array as one organizations description. Using this method, the array will be converted in a multi line
     * text.
     * 
     * @param pOrganization
     *            the string array with the data needed as a dialog entry.
     */
    public void setOrganization(String[] pOrganization) {
        String buffer = "<html><center>";
        // A null or empty array leaves an empty centered block. Otherwise the entries are joined
        // with <br>, so {"A", "B"} becomes "<html><center>A<br>B</center></html>". A null entry is
        // concatenated as the text "null".
        if (pOrganization != null && pOrganization.length > 0) {
            buffer += pOrganization[0];
            for (int i = 1; i < pOrganization.length; i++) {
                buffer += "<br>" + pOrganization[i];
            }
        }
        buffer += "</center></html>";
        organization.setText(buffer);
    }

    /**
     * Sets the text description of the product version.
     * 
     * @param pVersion
     *            the product version
     */
    public void setVersion(String pVersion) {
        // A null version is concatenated as the text "null". Any markup in the string is rendered
        // as HTML.
        version.setText("<html><center>" + pVersion + "</center></html>");
    }

    /**
     * Sets the products copyright statement.
     * 
     * @param pCopyright
     *            the copyright statement
     */
    public void setCopyright(String pCopyright) {
        copyright.setText("<html><center>&copy;&nbsp;&nbsp;" + pCopyright + "</center></html>");
    }

    /**
     * Sets the products url link.
     * 
     * @param pLink
     *            the the products url link
     */
    public void setLink(String pLink) {
        link.setText(pLink);
    }

    /**
     * Sets the products logo. The image can be referenced by an ImageIcon.
     * 
     * @param pIcon
     *            an imageicon with the logo
     */
    public void setLogo(ImageIcon pIcon) {
        logo.setIcon(pIcon);
    }

    /**
     * Sets the products text logo. The image can be referenced by an ImageIcon.
     * 
     * @param pIcon
     *            an imageicon with the text logo
     */
    public void setTextLogo(ImageIcon pIcon) {
        header.setIcon(pIcon);
    }

    /**
     * Sets the licence field. The input will be delivered by a stream.
     * 
     * @param pLicense
     *            the stream with the licence text
     */
    public void setLicense(InputStream pLicense) {
        // The tab is enabled up front and is only disabled again if reading fails. Any exception,
        // including one caused by a null stream, is printed and leaves the licence tab disabled.
        // Index 2 is the third addTab call in initComponents, so changing the tab order breaks
        // this.
        jTabbedPane1.setEnabledAt(2, true);
        try {
            // InputStreamReader uses the platform default charset here. The stream is read to its
            // end but not closed here, so closing it stays with the caller.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(pLicense));
            StringBuffer stringBuffer = new StringBuffer();
            String line;
            // readLine strips line terminators and the lines are appended with no separator, so
            // "a\nb" becomes "ab". Breaks must therefore be written as markup such as <br> inside
            // the text.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            setLicense(stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            jTabbedPane1.setEnabledAt(2, false);
        }
    }

    /**
     * Sets the licence field. An empty or missing text disables the licence tab.
     * 
     * @param pLicense
     *            the licence text
     */
    public void setLicense(String pLicense) {
        // A null or empty text disables the licence tab and blanks the label. Any other text
        // enables the tab, so setting and clearing can repeat freely.
        if (pLicense == null || pLicense.length() == 0) {
            jTabbedPane1.setEnabledAt(2, false);
            licensePanel.setText("");
        } else {
            jTabbedPane1.setEnabledAt(2, true);
            licensePanel.setText(pLicense);
        }
        // The label has no fixed preferred size, so revalidating lets the scroll pane pick up the
        // new text height and show a scroll range for it.
        licensePanel.revalidate();
    }

    /**
     * Adds the informations about the current version to the "Whats New" field. The input will be delivered by a stream.
     * 
     * @param pWhatsNew
     *            the stream with the whats new informations.
     */
    public void setWhatsNew(InputStream pWhatsNew) {
        // The same rules as for the licence stream apply, but for tab index 3: any read failure is
        // printed and leaves the "Whats New" tab disabled.
        jTabbedPane1.setEnabledAt(3, true);
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(pWhatsNew));
            StringBuffer stringBuffer = new StringBuffer();
            String line;
            // Lines are joined with no separator, so line breaks in the stream are lost unless
            // they are written as markup.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            setWhatsNew(stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            jTabbedPane1.setEnabledAt(3, false);
        }
    }

    /**
     * Adds the informations about the current version to the "Whats New" field.
     * 
     * @param pWhatsNew
     *            the whats new informations.
     */
    public void setWhatsNew(String pWhatsNew) {
        // A null or empty text disables tab index 3 and blanks the label. Any other text enables
        // the tab.
        if (pWhatsNew == null || pWhatsNew.length() == 0) {
            jTabbedPane1.setEnabledAt(3, false);
            whatsNewPanel.setText("");
        } else {
            jTabbedPane1.setEnabledAt(3, true);
            whatsNewPanel.setText(pWhatsNew);
        }
        // Revalidating lets the scroll pane recompute the label height for the new text.
        whatsNewPanel.revalidate();
    }

    /**
     * Here you can choose the tab onselecting the about dialog.
     * 
     * @param pTopic
     *            the tab which you want to be selected as first tab. Values from 1 to 4 select a tab, any other value selects the first
     *            tab.
     */
    public void setTopic(int pTopic) {
        // The TAB_ constants count from 1, but tab indices count from 0, so each constant maps to
        // its value minus 1. Values outside 1 to 4 fall back to the About tab. The indices follow
        // the addTab order in initComponents.
        switch (pTopic) {
        case JAboutDialog.TAB_ABOUT:
            jTabbedPane1.setSelectedIndex(0);
            break;
        case JAboutDialog.TAB_SYSTEM:
            jTabbedPane1.setSelectedIndex(1);
            break;
        case JAboutDialog.TAB_LICENSE:
            jTabbedPane1.setSelectedIndex(2);
            break;
        case JAboutDialog.TAB_WHATS_NEW:
            jTabbedPane1.setSelectedIndex(3);
            break;
        default:
            jTabbedPane1.setSelectedIndex(0);
        }
    }
    // </editor-fold>
}
