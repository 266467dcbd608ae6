/*
 * Thrown by ArguParser for dash tokens that match no defined option.
 */
package edu.kit.tools.cmdline;

public class UnknownArgumentsPresentException extends Exception
{
   public UnknownArgumentsPresentException()
   {
      super();
   }
}
