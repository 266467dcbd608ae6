package org.pelbevel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: runs a piece of code and returns what it printed to standard output or error.
 */
public class StandardOutput
{
  public interface Action
  {
    void run() throws Exception;
  }

  public static String capture(Action pAction) throws Exception
  {
    return capture(pAction, false);
  }

  public static String captureError(Action pAction) throws Exception
  {
    return capture(pAction, true);
  }

  private static String capture(Action pAction, boolean pError) throws Exception
  {
    PrintStream previous = pError ? System.err : System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer, true);
    if (pError)
      System.setErr(stream);
    else
      System.setOut(stream);
    try
    {
      pAction.run();
    }
    finally
    {
      if (pError)
        System.setErr(previous);
      else
        System.setOut(previous);
    }
    return buffer.toString();
  }
}
