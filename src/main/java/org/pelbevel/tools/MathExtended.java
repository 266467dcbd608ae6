/*
 * Static numeric helpers: parity and sign tests for each integer width, floor and ceiling returned
 * as long, polynomial evaluation, and sound-speed formulas. The formulas are coefficient tables
 * passed to that evaluator. The narrower signum overloads widen to long and narrow the result
 * back.
 */
package org.pelbevel.tools;

public abstract class MathExtended
{
  private MathExtended() {}

  public final static boolean odd(long pValue)
  {
    // Java's % keeps the sign of the dividend, so odd(-3) sees -1, which is non-zero, and still
    // returns true.
    if (pValue % 2 != 0)
      return true;
    return false;
  }

  public final static boolean odd(int pValue)
  {
    if (pValue % 2 != 0)
      return true;
    return false;
  }

  public final static boolean odd(short pValue)
  {
    if (pValue % 2 != 0)
      return true;
    return false;
  }

  public final static boolean odd(byte pValue)
  {
    if (pValue % 2 != 0)
      return true;
    return false;
  }

  public final static boolean even(long pValue)
  {
    return !odd(pValue);
  }

  public final static boolean even(int pValue)
  {
    return !odd(pValue);
  }

  public final static boolean even(short pValue)
  {
    return !odd(pValue);
  }

  public final static boolean even(byte pValue)
  {
    return !odd(pValue);
  }

  public final static long signum(long pValue)
  {
    if (pValue > 0)
      return 1;
    else if (pValue < 0)
      return -1;
    else
      return 0;
  }

  public final static int signum(int pValue)
  {
    return (int)signum((long)pValue);
  }

  public final static short signum(short pValue)
  {
    return (short)signum((long)pValue);
  }

  public final static byte signum(byte pValue)
  {
    return (byte)signum((long)pValue);
  }

  public final static long floor(double pValue)
  {
    // The cast saturates: values beyond the long range give Long.MAX_VALUE or Long.MIN_VALUE, and
    // NaN gives 0.
    return (long)Math.floor(pValue);
  }

  public final static long ceil(double pValue)
  {
    return (long)Math.ceil(pValue);
  }

  public final static double polynom(double[] pCoefficients, double pX)
  {
    // Horner's scheme, with coefficients in ascending order of power. For {1, 2, 3} at x = 2 it
    // runs 3, then 3*2+2 = 8, then 8*2+1 = 17, which is 1 + 2x + 3x^2. An empty array throws
    // ArrayIndexOutOfBoundsException.
    double rResult = pCoefficients[pCoefficients.length -1];
    for (int i = pCoefficients.length -2; i >= 0; i--)
    {
      rResult *= pX;
      rResult += pCoefficients[i];
    }
    return rResult;
  }

  public static enum TemperatureToSoundspeedMethods { MARCZAK, MARDER, WUERFEL };

  public final static double temperatureToSoundspeed(double pTemperature)
  {
    return temperatureToSoundspeed(TemperatureToSoundspeedMethods.MARCZAK, pTemperature);
  }

  public final static double temperatureToSoundspeed(TemperatureToSoundspeedMethods pMethod, double pTemperature)
  {
    double rSoundSpeed;
    switch (pMethod)
    {
      case MARDER:
      {
        double[] coefficients = { 1402.39, 5.03711, -0.0580852, 0.000334199, -0.000001478, 0.00000000314643 };
        rSoundSpeed = MathExtended.polynom(coefficients, pTemperature);
        break;
      }
      case WUERFEL:
      {
        // At 10 this gives 1422.838 + 36.26 - 2.45 = 1456.648.
        double[] coefficients = { 1422.838, 3.626, -0.0245 };
        rSoundSpeed = MathExtended.polynom(coefficients, pTemperature);
        break;
      }
      // Any value not matched above uses this table.
      default: // MARCZAK
      {
        double[] coefficients = { 1402.385, 5.038813, -0.05799136, 0.0003287156, -0.000001398845, 0.00000000278786 };
        rSoundSpeed = MathExtended.polynom(coefficients, pTemperature);
        break;
      }
    }
    return rSoundSpeed;
  }

}
