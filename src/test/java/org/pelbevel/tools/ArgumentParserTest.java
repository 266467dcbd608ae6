/*
 * Checks ArgumentParser, which matches command-line words against a table of options and calls
 * methods of a target object by name. The Target class records each call, so the tests can compare
 * the order of the calls and the values passed. The tests cover a successful run, the exception
 * for unknown or unprefixed words, and the help text built by toString.
 */
package org.pelbevel.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ArgumentParserTest
{
  /**
   * Columns as the tests use them: short name, long name, method called on the target, number of
   * values that follow, whether parsing stops after this option, and help text. The range row has
   * no short name.
   */
  private static final String[][] OPTIONS = {
    { "v", "verbose", "verbose", "0", "false", "Prints more." },
    { "", "range", "range", "2", "false", "Sets the range." },
    { "h", "help", "help", "0", "true", "Prints the help." },
  };

  public static class Target
  {
    public List<String> calls = new ArrayList<String>();

    public void verbose()
    {
      calls.add("verbose");
    }

    public void range(String[] pValues)
    {
      calls.add("range " + pValues[0] + " " + pValues[1]);
    }

    public void help()
    {
      calls.add("help");
    }
  }

  @Test
  public void callsMethodsWithValuesUntilStopOption() throws Exception
  {
    Target target = new Target();
    // A single dash with a differently cased long name still reaches verbose, and --range takes
    // the next two words. -h is a stop option, so -unknown after it is never checked and no
    // exception is thrown.
    String[] args = { "-Verbose", "--range", "1", "9", "-h", "-unknown" };
    assertTrue(ArgumentParser.parseArguments(target, OPTIONS, args));
    assertArrayEquals(new String[] { "verbose", "range 1 9", "help" }, target.calls.toArray());
  }

  /**
   * The timeout fails the test if parsing loops on a word it cannot place.
   */
  @Test(timeout = 10000)
  public void unknownOrUnprefixedArgumentThrows() throws Exception
  {
    for (String wrong : new String[] { "-z", "file.txt" })
    {
      try
      {
        new ArgumentParser(new Target(), OPTIONS, new String[] { "-v", wrong }).parseArguments();
        fail(wrong);
      }
      catch (ArgumentParser.ArgumentNotFoundException e)
      {
        // The message names the offending word.
        assertEquals("Argument not found: " + wrong, e.getMessage());
      }
    }
  }

  @Test
  public void toStringIsHelpText()
  {
    // Each option prints as short name, two spaces and long name, then its help text and a blank
    // line. An empty short name is padded with spaces to the same width.
    assertEquals("-v  --verbose\nPrints more.\n\n    --range\nSets the range.\n\n-h  --help\nPrints the help.\n\n",
        new ArgumentParser(new Target(), OPTIONS, new String[0]).toString());
  }
}
