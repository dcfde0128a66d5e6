/*
 * Converts int, float and double arrays to delimited text and back. Each writer appends the
 * elements with the delimiter between them. Each reader splits the text on the delimiter and
 * parses every piece, writing zero for a piece that does not parse, so a round trip keeps the
 * length but not malformed entries. The one-argument forms use a comma.
 */
package org.tigris.frogs.commons;

public class NumericArrayUtils
{

  public static String getIntArrayAsString(int[] aInt)
  {
    return getIntArrayAsString(aInt, ",");
  }

  public static String getIntArrayAsString(int[] aInt, String delimiter)
  {
    StringBuffer strBuf = new StringBuffer();
    // The separator starts empty and becomes the delimiter after the first element, so there is no
    // leading or trailing delimiter: {1, 2, 3} gives "1,2,3" and an empty array gives an empty
    // string.
    String sep = "";
    for (int i=0; i<aInt.length; i++)
    {
      strBuf.append(sep);
      strBuf.append(aInt[i]);
      sep = delimiter;
    }
    return strBuf.toString();
  }
  
  public static int[] getStringAsIntArray(String str)
  {
    return getStringAsIntArray(str, ",");
  }

  public static int[] getStringAsIntArray(String str, String delimeter)
  {
    // split treats the delimiter as a regular expression and drops trailing empty pieces, but an
    // empty input still yields one empty piece, so "" becomes {0}; a null input throws.
    String[] aStr = str.split(delimeter);
    int[] aInt = new int[aStr.length];
    for (int i=0; i<aStr.length; i++)
    {
      // Trimmed because Integer.parseInt rejects surrounding spaces; "1, x,3" gives {1, 0, 3}.
      String strInt = aStr[i].trim();
      try
      {
        aInt[i] = Integer.parseInt(strInt);
      }
      catch (NumberFormatException e)
      {
        aInt[i] = 0;
      }
    }
    return aInt;
  }

  public static String getFltArrayAsString(float[] aFlt)
  {
    return getFltArrayAsString(aFlt, ",");
  }

  public static String getFltArrayAsString(float[] aFlt, String delimiter)
  {
    StringBuffer strBuf = new StringBuffer();
    String sep = "";
    for (int i=0; i<aFlt.length; i++)
    {
      strBuf.append(sep);
      strBuf.append(aFlt[i]);
      sep = delimiter;
    }
    return strBuf.toString();
  }

  public static float[] getStringAsFltArray(String str)
  {
    return getStringAsFltArray(str, ",");
  }

  public static float[] getStringAsFltArray(String str, String delimeter)
  {
    String[] aStr = str.split(delimeter);
    float[] aFlt = new float[aStr.length];
    for (int i=0; i<aStr.length; i++)
    {
      String strFlt = aStr[i].trim();
      try
      {
        aFlt[i] = Float.parseFloat(strFlt);
      }
      catch (NumberFormatException e)
      {
        aFlt[i] = 0.0f;
      }
    }
    return aFlt;
  }


  public static String getDblArrayAsString(double[] aDbl)
  {
    return getDblArrayAsString(aDbl, ",");
  }

  public static String getDblArrayAsString(double[] aDbl, String delimiter)
  {
    StringBuffer strBuf = new StringBuffer();
    String sep = "";
    for (int i=0; i<aDbl.length; i++)
    {
      strBuf.append(sep);
      strBuf.append(aDbl[i]);
      sep = delimiter;
    }
    return strBuf.toString();
  }

  public static double[] getStringAsDblArray(String str)
  {
    return getStringAsDblArray(str, ",");
  }

  public static double[] getStringAsDblArray(String str, String delimiter)
  {
    String[] aStr = str.split(delimiter);
    double[] aDbl = new double[aStr.length];
    for (int i=0; i<aStr.length; i++)
    {
      try
      {
        // Double.parseDouble ignores leading and trailing whitespace itself.
        aDbl[i] = Double.parseDouble(aStr[i]);
      }
      catch (NumberFormatException e)
      {
        aDbl[i] = 0.;
      }
    }
    return aDbl;
  }

}
