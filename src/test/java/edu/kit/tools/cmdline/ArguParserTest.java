/*
 * Checks ArguParser against five shared Argument definitions: a required file option, an optional
 * output option, two options that have only a short name, and one flag that has only a long name.
 * Each test builds a parser over the same Argument objects. The values a parse stores therefore
 * stay readable on those objects through getArgument, and a later parse in the same test
 * overwrites them. The tests cover which arguments parseArgs returns and in what order, how a
 * repeated option behaves, which inputs throw, and the exact usage text.
 */
package edu.kit.tools.cmdline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class ArguParserTest
{
   /**
    * REQUIRED makes any parse without -f or --file throw RequiredArgumentsMissingException.
    */
   private final Argument file = new Argument(Argument.REQUIRED, "file", 'f', Argument.HAS_ARG, null, "Input file");
   private final Argument output = new Argument(Argument.NOT_REQUIRED, "output", 'o', Argument.HAS_ARG, null, "Output file");
   /**
    * Built without a long name, so usage prints an empty long-name column for it.
    */
   private final Argument a = new Argument(Argument.NOT_REQUIRED, 'a', Argument.HAS_ARG, null, "Value a");
   private final Argument b = new Argument(Argument.NOT_REQUIRED, 'b', Argument.HAS_ARG, null, "Value b");
   /**
    * Built without a short name and with NO_ARG, so it consumes no following token.
    */
   private final Argument verbose = new Argument(Argument.NOT_REQUIRED, "verbose", Argument.NO_ARG, null, "Verbose");

   private ArguParser parser()
   {
      return new ArguParser(new Argument[] { file, output, a, b, verbose });
   }

   @Test
   public void parsesShortLongAndShortOnlyOptionsWithValues() throws Exception
   {
      // Four options go in and four entries come out, in command-line order: file, a, b, verbose.
      Argument[] parsed = parser().parseArgs(new String[] { "--file", "in.txt", "-a", "1", "-b", "2", "--verbose" });
      assertEquals(4, parsed.length);
      assertEquals(file, parsed[0]);
      assertEquals("in.txt", file.getArgument());
      assertEquals("1", a.getArgument());
      assertEquals("2", b.getArgument());
      assertEquals(verbose, parsed[3]);

      // A token that is not an option, here stray.txt, is passed over without error, and -f
      // matches the same Argument as --file.
      parsed = parser().parseArgs(new String[] { "stray.txt", "-f", "a.txt" });
      assertEquals(1, parsed.length);
      assertEquals(file, parsed[0]);
      assertEquals("a.txt", file.getArgument());
   }

   @Test
   public void optionGivenAgainKeepsItsSlotAndTakesTheNextValue() throws Exception
   {
      // The second -f takes the value in2.txt but keeps its first slot, so two distinct options
      // given three times yield two entries.
      Argument[] parsed = parser().parseArgs(new String[] { "-f", "in.txt", "-o", "o1", "-f", "in2.txt" });
      assertEquals(2, parsed.length);
      assertEquals("in2.txt", file.getArgument());
      assertEquals("o1", output.getArgument());
   }

   @Test
   public void missingRequiredAndUnknownOptionsThrow() throws Exception
   {
      try
      {
         parser().parseArgs(new String[] { "-o", "out.txt" });
         fail("required -f missing");
      }
      catch (RequiredArgumentsMissingException expected)
      {
      }
      // A lone dash and a lone double dash count as unknown options, just like undefined names.
      for (String unknown : new String[] { "-x", "--nope", "-", "--" })
      {
         try
         {
            parser().parseArgs(new String[] { "-f", "in.txt", unknown });
            fail(unknown);
         }
         catch (UnknownArgumentsPresentException expected)
         {
         }
      }
   }

   @Test
   public void usagePrintsOtherThenCompulsoryArgumentsInReverse() throws Exception
   {
      // usage writes to standard output, so the text is captured and compared with the platform
      // line separator.
      String usage = StandardOutput.capture(() -> parser().usage("Main"));
      String n = System.lineSeparator();
      // Lines appear in reverse order of the array given to the constructor. The Arguments column
      // shows 1 for HAS_ARG and 0 for NO_ARG.
      assertEquals("Usage:" + n + "java Main" + n + "Parameters:" + n + "Shortname: Longname: Arguments: Required: Description" + n
            + "-  : --verbose :0 : NOT REQUIRED : Verbose" + n
            + "-b : --  :1 : NOT REQUIRED : Value b" + n
            + "-a : --  :1 : NOT REQUIRED : Value a" + n
            + "-o : --output :1 : NOT REQUIRED : Output file" + n
            + "-f : --file :1 : REQUIRED : Input file" + n, usage);
   }
}
