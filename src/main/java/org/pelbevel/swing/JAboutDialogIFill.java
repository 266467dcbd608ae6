package org.pelbevel.swing;

import javax.swing.ImageIcon;

/**
 * Delivers the contents of a JAboutDialog; the caller of the library implements it.
 */
public interface JAboutDialogIFill {

    public String getTitle();

    public String getVersion();

    public String getCopyright();

    public String[] getOrganization();

    /**
     * @return one of the TAB_ constants of JAboutDialog
     */
    public int getTopic();

    public String getLink();

    public ImageIcon getLogo();

    public ImageIcon getTextLogo();

}
