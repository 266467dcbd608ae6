/*
 * Checks the integer helpers of MathExtended on negative values at each primitive width. It also
 * checks polynomial evaluation, the temperature-to-sound-speed formulas, and the fixed-width
 * output of BinaryFormat.
 */
package org.pelbevel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.pelbevel.tools.MathExtended.TemperatureToSoundspeedMethods;

public class MathExtendedTest
{
  @Test
  public void oddEvenAndSignumHoldForNegativeValues()
  {
    // Negative odd numbers count as odd at long, int, short and byte width, which means a negative
    // remainder is handled.
    assertTrue(MathExtended.odd(-3L));
    assertTrue(MathExtended.odd(-3));
    assertTrue(MathExtended.odd((short) -3));
    assertTrue(MathExtended.odd((byte) -3));
    assertTrue(MathExtended.even(-4));
    assertFalse(MathExtended.even((byte) -3));
    assertEquals(-1, MathExtended.signum(-7));
    assertEquals(0, MathExtended.signum((short) 0));
    assertEquals(1, MathExtended.signum((byte) 5));
    // floor and ceil round toward negative and positive infinity, so -1.5 gives -2 and -1.
    assertEquals(-2, MathExtended.floor(-1.5));
    assertEquals(-1, MathExtended.ceil(-1.5));
  }

  @Test
  public void polynomialUsesAscendingCoefficients()
  {
    // Coefficients run from the constant term upward: 1 + 2*2 + 3*4 = 17.
    assertEquals(17.0, MathExtended.polynom(new double[] { 1, 2, 3 }, 2), 0);
    // A single coefficient is a constant, whatever x is.
    assertEquals(4.0, MathExtended.polynom(new double[] { 4 }, 9), 0);
  }

  @Test
  public void soundSpeedByEachMethod()
  {
    // The call without a method gives 1402.385 at 0 degrees, which matches neither MARDER nor
    // WUERFEL, so the default is a further method.
    assertEquals(1402.385, MathExtended.temperatureToSoundspeed(0), 1e-9);
    assertEquals(1402.39, MathExtended.temperatureToSoundspeed(TemperatureToSoundspeedMethods.MARDER, 0), 1e-9);
    assertEquals(1422.838, MathExtended.temperatureToSoundspeed(TemperatureToSoundspeedMethods.WUERFEL, 0), 1e-9);
    // water at 20 degrees carries sound at about 1482 m/s
    for (TemperatureToSoundspeedMethods method : TemperatureToSoundspeedMethods.values())
      assertEquals(method.name(), 1482, MathExtended.temperatureToSoundspeed(method, 20), 15);
  }

  @Test
  public void binaryFormatGivesLowestBitsHighestFirst()
  {
    // format writes the lowest n bits, highest of them first. For example, 5 in 4 bits is 0101,
    // and -1 in 3 bits is 111. All 64 bits of Long.MIN_VALUE + 1 give a leading and a trailing
    // one.
    assertEquals("0101", BinaryFormat.format(5, 4));
    assertEquals("111", BinaryFormat.format(-1, 3));
    assertEquals("1000000000000000000000000000000000000000000000000000000000000001", BinaryFormat.format(Long.MIN_VALUE + 1, 64));
  }
}
