package org.pelbevel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: runs a piece of code and returns what it printed to standard output.
 */
public class StandardOutput
{
  public interface Action
  {
    void run() throws Exception;
  }

  public static String capture(Action pAction) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try
    {
      pAction.run();
    }
    finally
    {
      System.setOut(out);
    }
    return buffer.toString();
  }
}
