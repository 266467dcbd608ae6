/*
 * Renders the lowest pDigits bits of a long as '0'/'1' characters, highest bit first; format(5, 4)
 * tests masks 8, 4, 2, 1 and returns "0101".
 */
package org.pelbevel.tools;

public abstract class BinaryFormat
{
  private BinaryFormat() {}

  public static final String format(long pValue, int pDigits)
  {
    char[] buffer = new char[pDigits];
    long mask = 0x0000000000000001L << pDigits -1;
    int index = 0;
    while (mask != 0)
    {
      if ((pValue & mask) != 0x0)
        buffer[index] = '1';
      else
        buffer[index] = '0';
      mask >>>= 1;
      index++;
    }
    return new String(buffer);
  }

}
