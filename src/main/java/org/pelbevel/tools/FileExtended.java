/*
 * Provides extension constants with matching FileFilters, conversions between package names and
 * paths using the platform file separator, and copy helpers. The copy overloads are layered:
 * String paths become Files, and Files are opened as streams or readers and passed to the
 * stream-level methods. Those copy raw bytes, copy lines unchanged, or copy lines after replacing
 * each mapping key with its value. I/O errors are printed, not thrown, so callers get no failure
 * signal.
 */
package org.pelbevel.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class FileExtended
{
  public final static String EXTENSION_JAVA_SOURCE = ".java";
  public final static String EXTENSION_JAVA_CLASS = ".class";
  public final static String EXTENSION_PROPERTIES = ".properties";
  public final static String EXTENSION_MAPPINGS = ".mappings";
  public final static String EXTENSION_XML = ".xml";
  public final static String EXTENSION_WSDL = ".wsdl";
  public final static FileFilter DIRECTORIES = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      return pFile.isDirectory();
    }
    public String getDescription()
    {
      return "Directories only";
    }
  };
  public final static FileFilter JAVA_SOURCES = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      // The test runs on the lower-cased absolute path, so "A.JAVA" is accepted, and so is a
      // directory whose name ends in ".java". Every filter below works the same way.
      if (  pFile.getAbsolutePath().toLowerCase().endsWith(EXTENSION_JAVA_SOURCE) )
        return true;
      return false;
    }
    public String getDescription()
    {
      return "Java source files (*" + EXTENSION_JAVA_SOURCE + ")";
    }
  };
  public final static FileFilter JAVA_CLASSES = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      if (  pFile.getAbsolutePath().toLowerCase().endsWith(EXTENSION_JAVA_CLASS) )
        return true;
      return false;
    }
    public String getDescription()
    {
      return "Java class files (*" + EXTENSION_JAVA_CLASS + ")";
    }
  };
  public final static FileFilter PROPERTIES = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      if (  pFile.getAbsolutePath().toLowerCase().endsWith(EXTENSION_PROPERTIES) )
        return true;
      return false;
    }
    public String getDescription()
    {
      return "Properties files (*" + EXTENSION_PROPERTIES + ")";
    }
  };
  public final static FileFilter MAPPINGS = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      if (  pFile.getAbsolutePath().toLowerCase().endsWith(EXTENSION_MAPPINGS) )
        return true;
      return false;
    }
    public String getDescription()
    {
      return "Mappings files (*" + EXTENSION_MAPPINGS + ")";
    }
  };
  public final static FileFilter XML = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      if (  pFile.getAbsolutePath().toLowerCase().endsWith(EXTENSION_XML) )
        return true;
      return false;
    }
    public String getDescription()
    {
      return "Extended markup language files (*" + EXTENSION_XML + ")";
    }
  };
  public final static FileFilter WSDL = new FileFilter()
  {
    public boolean accept(File pFile)
    {
      if (  pFile.getAbsolutePath().toLowerCase().endsWith(EXTENSION_WSDL) )
        return true;
      return false;
    }
    public String getDescription()
    {
      return "Web service description language files (*" + EXTENSION_WSDL + ")";
    }
  };

  public static final String packageToFile(String pPackage)
  {
    String replacement = System.getProperty("file.separator", "/");
    // A lone backslash in a replaceAll replacement acts as an escape, so it is doubled. With
    // separator "\", "a.b.c" becomes "a\b\c"; with "/", it becomes "a/b/c".
    if (replacement.equals("\\"))
      replacement += replacement;
    return pPackage.replaceAll("\\.", replacement);
  }

  public static final String fileToPackage(String pFile)
  {
    String replacement = System.getProperty("file.separator", "/");
    if (replacement.equals("\\"))
      replacement += replacement;
    // Here the separator is the regex, and the replacement "\." yields a literal dot, so
    // "org/pelbevel" becomes "org.pelbevel".
    return pFile.replaceAll(replacement, "\\.");
  }

  public static final int getSubdirCount(String pPartialDirectory)
  {
    String expression = System.getProperty("file.separator", "/");
    if (expression.equals("\\"))
      expression += expression;
    // split drops trailing empty strings but keeps a leading one: "a/b/" counts 2, while "/a/b"
    // counts 3.
    return pPartialDirectory.split(expression).length;
  }

  public static void copy(String pSrc, String pDest)
  {
    copy(new File(pSrc), new File(pDest));
  }

  /**
   * The parent directories of pDest's absolute path are created first. IOExceptions are printed,
   * not thrown.
   */
  public static void copy(File pSrc, File pDest)
  {
    try
    {
      pDest.getAbsoluteFile().getParentFile().mkdirs();
      // try-with-resources closes both streams after the inner copy, which itself catches its own
      // read and write errors.
      try (FileInputStream fis = new FileInputStream(pSrc); FileOutputStream fos = new FileOutputStream(pDest))
      {
        copy(fis, fos);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static void copy(InputStream pFis, OutputStream pFos)
  {
    try
    {
      int nbytes;
      // Neither stream is closed here; the callers own them. Each chunk of up to 65535 bytes is
      // written as soon as it is read.
      byte[] buffer = new byte[65535];
      while ((nbytes=pFis.read(buffer)) != -1)
          pFos.write(buffer, 0, nbytes);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static void copy(String pSrc, String pDest, Hashtable<String, String> pMappings)
  {
    copy(new File(pSrc), new File(pDest), pMappings);
  }

  public static void copy(File pSrc, File pDest, Hashtable<String, String> pMappings)
  {
    try
    {
      pDest.getAbsoluteFile().getParentFile().mkdirs();
      try (BufferedReader reader = new BufferedReader(new FileReader(pSrc)); BufferedWriter writer = new BufferedWriter(new FileWriter(pDest)))
      {
        copy(reader, writer, pMappings);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static void copy(BufferedReader pReader, File pDest, Hashtable<String, String> pMappings)
  {
    try
    {
      pDest.getAbsoluteFile().getParentFile().mkdirs();
      // The reader is left open for the caller; only the writer created here is closed.
      BufferedWriter writer = new BufferedWriter(new FileWriter(pDest));
      copy(pReader, writer, pMappings);
      writer.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static void copy(BufferedReader pReader, BufferedWriter pWriter, Hashtable<String, String> pMappings)
  {
    try
    {
      String line;
      while ((line = pReader.readLine()) != null)
      {
        // Keys are applied in Hashtable enumeration order, each to the output of the previous one,
        // so the result for overlapping keys depends on that order.
        Enumeration<String> e = pMappings.keys();
        while (e.hasMoreElements())
        {
          String token = e.nextElement();
          String replacement = pMappings.get(token);
          // Only $, { and } are escaped, so the key "${name}" becomes the regex \$\{name\} and
          // matches literally. Any other regex characters in a key stay special, and replaceAll
          // reads $ or \ in a value as group references or escapes.
          token = token.replaceAll("\\$", "\\\\\\$");
          token = token.replaceAll("\\{", "\\\\{");
          token = token.replaceAll("\\}", "\\\\}");
          line = line.replaceAll(token, replacement);
        }
        // newLine writes the platform line separator, so line endings are rewritten, and a last
        // line without one gains one.
        pWriter.write(line);
        pWriter.newLine();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static void copy(BufferedReader pReader, BufferedWriter pWriter)
  {
    try
    {
      String line;
      while ((line = pReader.readLine()) != null)
      {
        pWriter.write(line);
        pWriter.newLine();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Copies args[0] to args[1] byte for byte; any further arguments are ignored.
   */
  public static void main(String[] args)
  {
    if (args.length < 2)
      System.out.println("Usage: java FileCopy <src> <dest>");
    else
      copy(args[0], args[1]);
  }

}
