/*
 * Calls public methods of a target object by reflection, one call per command-line option, using a
 * table with one row per option. Each row holds a short name, a long name, a method name, the
 * number of values that follow the option (as a decimal string), a stop flag and help text. The
 * instance methods pass the stored fields to the static parseArguments, which reads the arguments
 * from left to right. toString prints the same table as help.
 */
package org.pelbevel.tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ArgumentParser
{
  private Object instance;
  private String[][] potentialArguments;
  private String[] arguments;
  /**
   * Static and shared: the four-argument constructor overwrites it for every instance and for the
   * static overloads that take no prefix.
   */
  private static String argumentPrefix = "-";

  public ArgumentParser(Object pInstance, String[][] pPotentialArguments, String[] pArguments)
  {
    this(pInstance, pPotentialArguments, pArguments, argumentPrefix);
  }

  public ArgumentParser(Object pInstance, String[][] pPotentialArguments, String[] pArguments, String pArgumentPrefix)
  {
    instance = pInstance;
    potentialArguments = pPotentialArguments;
    arguments = pArguments;
    argumentPrefix = pArgumentPrefix;
  }

  public boolean parseArguments()
    throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ArgumentNotFoundException
  {
    return parseArguments(instance, potentialArguments, arguments, argumentPrefix);
  }

  public static boolean parseArguments(Object pInstance, String[][] pPotentialArguments, String[] pArguments)
    throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ArgumentNotFoundException
  {
    return parseArguments(pInstance, pPotentialArguments, pArguments, argumentPrefix);
  }

  public static boolean parseArguments(Object pInstance, String[][] pPotentialArguments, String[] pArguments, String pArgumentPrefix)
    throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ArgumentNotFoundException
  {
    int index = 0;
    boolean abort = false;
    Boolean enhanced = null;

    while ((index < pArguments.length) && (!abort))
    {
      if (pArguments[index].startsWith(pArgumentPrefix))
      {
        boolean foundParameter = false;
        for (int i = 0; (i < pPotentialArguments.length) && (!foundParameter); i++)
        {
          // The short name must match exactly after one prefix. The long name matches in any case
          // after one or two prefixes, so with prefix "-" and long name "verbose", both "-VERBOSE"
          // and "--verbose" match.
          if ((pArguments[index].equals(pArgumentPrefix + pPotentialArguments[i][0])) ||
              (pArguments[index].equalsIgnoreCase(pArgumentPrefix + pPotentialArguments[i][1])) ||
              (pArguments[index].equalsIgnoreCase(pArgumentPrefix + pArgumentPrefix + pPotentialArguments[i][1])))
          {
            foundParameter = true;
            index++;
            // A count of zero looks up a public no-argument method. Otherwise the next values go
            // into a String[] passed to a public method taking String[]. For a count of 2 and
            // {"-o", "a", "b"}, the method gets {"a", "b"} and index ends at 3.
            int numberOfMethodParams = Integer.parseInt(pPotentialArguments[i][3]);
            Class[] methodParameterClasses;
            Object[] methodParameters;
            if (numberOfMethodParams == 0)
            {
              methodParameterClasses = new Class[0];
              methodParameters = new Object[0];
            }
            else
            {
              methodParameterClasses = new Class[1];
              methodParameters = new Object[1];
              String[] methodArguments = new String[numberOfMethodParams];
              for (int j = 0; j < numberOfMethodParams; j++)
                methodArguments[j] = pArguments[index +j];
              methodParameterClasses[0] = methodArguments.getClass();
              methodParameters[0] = methodArguments;
            }
            Method method = pInstance.getClass().getMethod(pPotentialArguments[i][2], methodParameterClasses);
            method.invoke(pInstance, methodParameters);
            index += numberOfMethodParams;
            // new Boolean(String) is true only for "true" in any case. A stop row ends the loop
            // and leaves later arguments unread.
            if (new Boolean(pPotentialArguments[i][4]).booleanValue() == true)
              abort = true;
          }
        }
        // Any argument that matches no row, or does not start with the prefix, ends parsing with
        // an exception.
        if (!foundParameter)
          throw new ArgumentNotFoundException(pArguments[index]);
      }
      else
        throw new ArgumentNotFoundException(pArguments[index]);
    }
    // Also false for an empty argument array.
    return abort;
  }

  public String toString()
  {
    String output = new String();
    for (int i = 0; i < potentialArguments.length; i++)
    {
      // An empty short name is padded with four spaces, so long names stay aligned after entries
      // like "-v  --verbose".
      if (potentialArguments[i][0].length() == 0)
        output += "    ";
      else
        output += argumentPrefix + potentialArguments[i][0] + "  ";
      output += argumentPrefix + argumentPrefix + potentialArguments[i][1] + "\n";
      output += potentialArguments[i][5];
      output += "\n\n";
    }
    return output;
  } 

  public static class ArgumentNotFoundException extends Exception
  {
    public ArgumentNotFoundException(String pArgumentValue)
    {
      super("Argument not found: " + pArgumentValue);
    }
  }
}
