/*
 * Thrown by ArguParser when the number of parsed required options differs from the expected count.
 */
package edu.kit.tools.cmdline;

public class RequiredArgumentsMissingException extends Exception
{
   public RequiredArgumentsMissingException()
   {
      super();
   }
}
