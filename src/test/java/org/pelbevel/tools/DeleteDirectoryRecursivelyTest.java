/*
 * Drives the interactive deleteDirectory of DeleteDirectoryRecursively, which asks for a folder in
 * a file chooser, by answering that chooser from a background thread. The tree helper builds a
 * small folder tree in a temporary folder. One test approves the chooser and checks that the tree
 * is gone while the target of a symbolic link inside it survives. The other test cancels and
 * checks that nothing was removed. answerChooser is started before the call, because the answer
 * has to arrive while deleteDirectory waits for the chooser.
 */
package org.pelbevel.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelbevel.swing.SwingSearch;

public class DeleteDirectoryRecursivelyTest
{
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  /**
   * Builds tree/a/b/leaf.txt and tree/top.txt, so the deletion has to handle nested folders and
   * files at two levels.
   */
  private File tree() throws IOException
  {
    File root = temp.newFolder("tree");
    new File(root, "a/b").mkdirs();
    new File(root, "a/b/leaf.txt").createNewFile();
    new File(root, "top.txt").createNewFile();
    return root;
  }

  @Test
  public void deletesFolderApprovedInChooser() throws Exception
  {
    File root = tree();
    File outside = temp.newFolder("outside");
    new File(outside, "keep.txt").createNewFile();
    // A symbolic link inside the tree points at a folder outside it. The link is removed with the
    // tree, but keep.txt in the target survives.
    Files.createSymbolicLink(new File(root, "a/link").toPath(), outside.toPath());
    answerChooser(root, true);
    assertTrue(DeleteDirectoryRecursively.deleteDirectory());
    assertFalse(root.exists());
    assertTrue(new File(outside, "keep.txt").exists());
    // Once the folder is gone, deleting it again returns false.
    assertFalse(DeleteDirectoryRecursively.deleteDirectory(root));
  }

  @Test
  public void cancelledChooserDeletesNothing() throws Exception
  {
    File root = tree();
    // Cancelling makes deleteDirectory return false and leaves even the deepest file in place.
    answerChooser(root, false);
    assertFalse(DeleteDirectoryRecursively.deleteDirectory());
    assertTrue(new File(root, "a/b/leaf.txt").exists());
  }

  /**
   * Waits in another thread for the chooser dialog, then selects pFile and approves or cancels.
   */
  private static void answerChooser(final File pFile, final boolean pApprove)
  {
    // The polling thread looks for a showing dialog that contains a JFileChooser.
    new Thread()
    {
      public void run()
      {
        // Tries up to 200 times with 100 ms pauses, about 20 seconds in all, then gives up
        // silently.
        for (int i = 0; i < 200; i++)
        {
          for (Window window : Window.getWindows())
          {
            if (window instanceof JDialog && window.isShowing())
            {
              List<JFileChooser> choosers = SwingSearch.all(((JDialog) window).getContentPane(), JFileChooser.class);
              if (!choosers.isEmpty())
              {
                final JFileChooser chooser = choosers.get(0);
                // The chooser is changed on the event dispatch thread, as Swing components expect.
                SwingUtilities.invokeLater(new Runnable()
                {
                  public void run()
                  {
                    chooser.setSelectedFile(pFile);
                    if (pApprove)
                      chooser.approveSelection();
                    else
                      chooser.cancelSelection();
                  }
                });
                // Returns after the first chooser it finds, so the answer is queued only once.
                return;
              }
            }
          }
          try { Thread.sleep(100); } catch (InterruptedException e) { return; }
        }
      }
    }.start();
  }
}
