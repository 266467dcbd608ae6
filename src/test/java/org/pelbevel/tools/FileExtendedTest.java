/*
 * Exercises FileExtended: its copy program and usage message, and copying a text file with token
 * replacement into folders that do not yet exist. It also covers conversion between package names
 * and paths, the subfolder count of a path, and the ready-made file filters. Files are written in
 * a temporary folder, except the plain-name copy target, which is removed afterwards.
 */
package org.pelbevel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelbevel.StandardOutput;

public class FileExtendedTest
{
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  @Test
  public void programCopiesToPlainFileNameOrPrintsUsage() throws Exception
  {
    File src = temp.newFile("src.txt");
    Files.write(src.toPath(), "content\n".getBytes());
    // a destination without a parent path lands in the working directory
    File dest = new File("copy-" + System.nanoTime() + ".txt");
    try
    {
      // The bytes of the source arrive unchanged at the destination.
      FileExtended.main(new String[] { src.getPath(), dest.getPath() });
      assertEquals("content\n", new String(Files.readAllBytes(dest.toPath())));
    }
    finally
    {
      dest.delete();
    }
    // With one argument instead of two, main prints only the usage line.
    assertEquals("Usage: java FileCopy <src> <dest>", StandardOutput.capture(() -> FileExtended.main(new String[] { "a" })).trim());
  }

  @Test
  public void copyWithMappingsReplacesTokensInNewFolders() throws Exception
  {
    File src = temp.newFile("template.txt");
    Files.write(src.toPath(), "Hello ${name}, $HOME\nbye ${name}".getBytes());
    File dest = new File(temp.getRoot(), "new/folder/out.txt");
    Hashtable<String, String> mappings = new Hashtable<String, String>();
    mappings.put("${name}", "World");
    // Each mapping key is replaced wherever it occurs, while $HOME has no mapping and is kept. The
    // missing folders new/folder are created.
    FileExtended.copy(src.getPath(), dest.getPath(), mappings);
    String n = System.lineSeparator();
    // Lines come out ending in the platform line separator, so the last line gains one even though
    // the source ended without a newline.
    assertEquals("Hello World, $HOME" + n + "bye World" + n, new String(Files.readAllBytes(dest.toPath())));
  }

  @Test
  public void convertsPackageAndFilePaths()
  {
    assertEquals("org/pelbevel/tools", FileExtended.packageToFile("org.pelbevel.tools"));
    assertEquals("org.pelbevel.tools", FileExtended.fileToPackage("org/pelbevel/tools"));
    // A trailing slash adds no count but a leading slash does, so a/b/ gives 2 and /a also gives
    // 2.
    assertEquals(3, FileExtended.getSubdirCount("a/b/c"));
    assertEquals(2, FileExtended.getSubdirCount("a/b/"));
    assertEquals(2, FileExtended.getSubdirCount("/a"));
  }

  @Test
  public void filtersMatchTheirExtensionInAnyCase() throws Exception
  {
    // Each filter is paired with a name it must accept. The upper-case and mixed-case names show
    // that the extension match ignores case, and a .bak suffix makes each filter reject the name.
    Object[][] filters = {
      { FileExtended.JAVA_SOURCES, "A.JAVA" }, { FileExtended.JAVA_CLASSES, "a.class" },
      { FileExtended.PROPERTIES, "a.properties" }, { FileExtended.MAPPINGS, "a.Mappings" },
      { FileExtended.XML, "a.xml" }, { FileExtended.WSDL, "a.wsdl" },
    };
    for (Object[] f : filters)
    {
      FileFilter filter = (FileFilter) f[0];
      assertTrue((String) f[1], filter.accept(new File((String) f[1])));
      assertFalse((String) f[1], filter.accept(new File(f[1] + ".bak")));
    }
    // DIRECTORIES accepts an existing folder and rejects a plain file.
    assertTrue(FileExtended.DIRECTORIES.accept(temp.getRoot()));
    assertFalse(FileExtended.DIRECTORIES.accept(temp.newFile("plain.txt")));
  }
}
