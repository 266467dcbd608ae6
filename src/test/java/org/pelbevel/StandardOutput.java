/*
 * Runs a given Action while System.out or System.err is swapped for an in-memory stream, and
 * returns what was printed as a string. Both capture and captureError go through one private
 * method, which differs only in the stream it swaps.
 */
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

  /**
   * Restores the previous stream even when the action throws, so a failing test does not leave
   * later output swallowed. The exception then passes on to the caller.
   */
  private static String capture(Action pAction, boolean pError) throws Exception
  {
    PrintStream previous = pError ? System.err : System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // The buffer collects everything written while the action runs, and autoflush on the print
    // stream flushes on each println.
    redirect(pError, new PrintStream(buffer, true));
    try
    {
      pAction.run();
    }
    finally
    {
      redirect(pError, previous);
    }
    // Bytes are turned into text with the platform default charset.
    return buffer.toString();
  }

  private static void redirect(boolean pError, PrintStream pStream)
  {
    if (pError)
      System.setErr(pStream);
    else
      System.setOut(pStream);
  }
}
