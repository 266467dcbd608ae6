/*
 * Deletes a file or a whole directory tree, removing each directory's entries before the directory
 * itself. The no-argument overload first asks the user for a path in a Swing file chooser. The
 * result is true whenever the path existed, whether or not each delete succeeded.
 */
package org.pelbevel.tools;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class DeleteDirectoryRecursively
{
  private DeleteDirectoryRecursively() {}

  public static boolean deleteDirectory(File pFile)
  {
    File fileToDelete = pFile;
    boolean result = false;
    if (fileToDelete.exists())
    {
      // null for a plain file, and for a symbolic link, which is deleted itself and not followed
      File[] directoryFiles = Files.isSymbolicLink(fileToDelete.toPath()) ? null : fileToDelete.listFiles();
      if (directoryFiles != null)
      {
        for(int m=0; m<directoryFiles.length; m++)
        {
          if(directoryFiles[m].isFile())
            directoryFiles[m].delete();
          else
            deleteDirectory(directoryFiles[m]);
        }
      }
      // Done after the loop because File.delete does not remove a directory that still has
      // entries.
      fileToDelete.delete();
      result = true;
    }
    return result;
  }

  public static boolean deleteDirectory()
  {
    File fileToDelete = null;
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JFileChooser fc = new JFileChooser();
    fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    int returnVal = fc.showDialog(frame, "Choose ");
    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      fileToDelete = fc.getSelectedFile();
      frame.dispose();
    }
    else
      frame.dispose();
    // A cancelled or closed dialog returns false and deletes nothing.
    if (fileToDelete == null)
      return false;
    return deleteDirectory(fileToDelete);        
  }

}
