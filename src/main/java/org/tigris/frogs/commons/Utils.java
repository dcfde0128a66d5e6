package org.tigris.frogs.commons;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

/**
 * Common utility routines.
 */
public class Utils
{
  /**
   * Line separator
   */
  public static final String LINE_SEPARATOR = "\n";
  /**
   * Path separator
   */
  public static final String PATH_SEPARATOR = "/";

  /**
   * Replaces the textual tags of target string message by the values passed in the array of strings. 
   * @param message originalString
   * @param values The new information to be placed in the target text
   * @return String containing the target string message with the substitution made
   */
  public static String replaceSubs(String message, String[] values)
  {
    if (!isEmptyString(message) && !isEmptyString(values))
    {
      for (int index = 0; index < values.length; index++)
      {
        if (values[index] == null)
        {
          message = message.replaceFirst("%"+String.valueOf(index)+"%", ""); 
        }
        else 
        {
          message = message.replaceFirst("%" + String.valueOf(index) + "%", Matcher.quoteReplacement(values[index]));
        }
      }
    }
    return message;
  }

  public static ByteArrayInputStream cloneByteInputStream(ByteArrayInputStream streamIn) throws IOException
  {
    ByteArrayInputStream streamInCloned = null;
    if (streamIn != null)
    {
      streamInCloned = new ByteArrayInputStream(Convert.arrayInputStreamToByteArray(streamIn));
    }
    return streamInCloned;
  }

  /**
   * Append a target array string into another array string
   * @param targetOne reference array to concat
   * @param targetTwo reference array to concat
   * @return String[] Modified reference array that contain the array to concat
   */
  public static String[] concatArrayString(String[] targetOne, String[] targetTwo)
  {
    ArrayList newList = new ArrayList();
    if (targetOne != null)
    {
      for (int index = 0; index < targetOne.length; index++)
      {
        newList.add(targetOne[index]);
      }
    }
    if (targetTwo != null)
    {
      for (int index = 0; index < targetTwo.length; index++)
      {
        newList.add(targetTwo[index]);
      }
    }
    return downCastingObjectToStringArray(newList.toArray());
  }

  /**
   * Append a String into another array string
   * @param targetOne reference array to concat
   * @param targetTwo reference array to concat
   * @return String[] Modified reference array that contain the array to concat
   */
  public static String[] concatArrayString(String targetOne, String[] targetTwo)
  {
    ArrayList newList = new ArrayList();
    if (targetOne != null)
    {
      newList.add(targetOne);
    }
    if (targetTwo != null)
    {
      for (int index = 0; index < targetTwo.length; index++)
      {
        newList.add(targetTwo[index]);
      }
    }
    return downCastingObjectToStringArray(newList.toArray());
  }

  /**
   * Append a String into another array string
   * @param targetOne reference array to concat
   * @param targetTwo reference array to concat
   * @return String[] Modified reference array that contain the array to concat
   */
  public static String[] concatArrayString(String[] targetOne, String targetTwo)
  {
    ArrayList newList = new ArrayList();
    if (targetOne != null)
    {
      for (int index = 0; index < targetOne.length; index++)
      {
        newList.add(targetOne[index]);
      }
    }
    if (targetTwo != null)
    {
      newList.add(targetTwo);
    }
    return downCastingObjectToStringArray(newList.toArray());
  }


  /**
   * Cast an object array to String array.
   * @param anyObjects reference array to downcasting
   * @return String[] Modified reference array
   */
  public static String[] downCastingObjectToStringArray(Object[] anyObjects)
  {
    if (anyObjects == null)
    {
      return null;
    }

    String[] strObjects = new String[anyObjects.length];
    for (int index = 0; index < strObjects.length; index++)
    {
      strObjects[index] = (String) anyObjects[index];
    }
    return strObjects;
  }

  /**
   * Cast an object array to Double array.
   * @param anyObjects reference array to downcasting
   * @return Double[] Modified reference array
   */
  public static Double[] downCastingObjectToDoubleArray(Object[] anyObjects)
  {
    if (anyObjects == null)
    {
      return null;
    }

    Double[] dblObjects = new Double[anyObjects.length];
    for (int index = 0; index < dblObjects.length; index++)
    {
      dblObjects[index] = (Double) anyObjects[index];
    }
    return dblObjects;
  }

  /**
   * Converts a list of String on an array of String
   * @param list input list
   * @return Strings[] Modified reference array
   */
  public static String[] getStringArrayFromList( List list )
  {
    if( list == null || list.size() == 0 )
    {
      return null;
    }

    return downCastingObjectToStringArray(list.toArray());
  }

  /**
   * aligns a path with an appropriate path separator
   * @param path String with the path with whatever separator you can find in it
   * @param separator return path with the separator type or char passed by param
   * @return return a new String with the separator passed by param
   */
  public static String alignSlashPath(String path, String separator)
  {
    if (path == null)
    {
      return path;
    }
    String pathSep = new String(path);
    pathSep = pathSep.replace('\\', separator.charAt(0));
    pathSep = pathSep.replace('/', separator.charAt(0));
    return pathSep;
  }

  /**
   * Matches the beggining of a string to see if its start with a Path separator (/ or \)
   */
  public static boolean isStartsWithPathSeparator(String path)
  {
    boolean isStartsWith = false;

    if (path != null)
    {
      if (path.startsWith("\\") || path.startsWith("/"))
      {
        isStartsWith = true;
      }
    }
    return isStartsWith;
  }

  /**
   * Matches the end of a string to see if its ends with a Path separator (/ or \)
   */
  public static boolean isEndsWithPathSeparator(String path)
  {
    boolean isEndsWith = false;

    if (path != null)
    {
      if (path.endsWith("\\") || path.endsWith("/"))
      {
        isEndsWith = true;
      }
    }
    return isEndsWith;
  }

  //<editor-fold desc="Compare Utilities">
  /**
   * Compares source against value.
   *
   * @param from from orginal source
   * @param value from have to find
   * @return true source contains value, false otherwise
   */
  public static boolean isEqualTo( String from, String value )
  {
    boolean isOk = false;
    if( from != null && value != null )
    {
      isOk = from.equalsIgnoreCase( value );
    }
    return isOk;
  }

  /**
   * Compares source against list values.
   *
   * @param from  original source
   * @param value from have to find
   * @return true source contains value, false otherwise
   */
  public static boolean isEqualTo( String[] from, String value )
  {
    boolean isOk = false;
    if( from != null && value != null )
    {
      for (int i = 0; i < from.length; i++)
      {
        if( value.equalsIgnoreCase( from[ i ] ) )
        {
          isOk = true;
          break;
        }
      }
    }
    return isOk;
  }

  /**
   * Builds a String comma separated with the elements of the array
   *
   * @param from array whose elements are joined
   *
   * @return String   String comma separated with the elements of the array
   */
  public static String toArrayString( String[] from )
  {
    String tmp = "";

    if( from != null )
    {
      for (int i = 0; i < from.length; i++)
      {
        tmp += from[ i ];

        if( i < (from.length - 1) )
        {
          tmp += ",";
        }
      }
    }

    return tmp;
  }

  /**
   * Common method used to normalize a path pass as arguments
   * 1. \ are replaced to /
   * 2. remotes // duplicated separator
   * 3. add initial separator
   *
   * @param path full path directory and file.
   */
  public static String normalizePath(String path)
  {
    String tempPath = path;

    if (tempPath != null)
    {
      boolean isStartWithDriveLetter = false;

      //If the path contains a Drive letter and begins the following path with
      //a separator the path remains as it is.
      tempPath = tempPath.replace('/', Utils.getFileSeparator().charAt(0));
      tempPath = tempPath.replace('\\', Utils.getFileSeparator().charAt(0));

      if (tempPath.length() > 1)
      {
        if (tempPath.charAt(1) == ':')
        {
          isStartWithDriveLetter = true;
        }
      }

      if (!isStartWithDriveLetter &&
          !tempPath.toUpperCase().startsWith("JAR:HTTP:") &&
          !tempPath.toUpperCase().startsWith("JAR:FILE:") &&
          !tempPath.toUpperCase().startsWith("FILE:") &&
          !tempPath.toUpperCase().startsWith("HTTP:") &&
          !tempPath.startsWith(Utils.getFileSeparator()))
      {
        tempPath = Utils.getFileSeparator() + tempPath;
      }

      tempPath = tempPath.replaceAll("\\\\", "/");
      if (tempPath.toUpperCase().startsWith("FILE://") ||
          tempPath.toUpperCase().startsWith("HTTP://"))
      {
        tempPath = tempPath.substring(0, 7) +
          tempPath.substring(7).replaceAll("//", "/");
      }
      else if (tempPath.toUpperCase().startsWith("JAR:FILE://") ||
               tempPath.toUpperCase().startsWith("JAR:HTTP://"))
      {
        tempPath = tempPath.substring(0, 11) +
          tempPath.substring(11).replaceAll("//", "/");
      }
      else
      {
        tempPath = tempPath.replaceAll("//", "/");
      }

      tempPath = removeEndSlash(tempPath);
    }
    return tempPath;
  }

  /**
   * Common method to return the file separator.
   *
   * @return  String containing the resource separator, always '/'.
   */
  public static String getFileSeparator()
  {
    return PATH_SEPARATOR;
  }

    /**
   * Verifies if a string is empty
   *
   * @param value element to verify
   * @return true element is empty, false otherwise
   */
  public static boolean isEmptyString(String value)
  {
    boolean isEmpty = true;

    if (value != null)
    {
      if (value.length() > 0)
      {
        isEmpty = false;
      }
    }

    return isEmpty;
  }


  /**
   * Verifies if an array of string is empty
   *
   * @param values array of String to verify
   * @return true array is empty, false otherwise
   */
  public static boolean isEmptyString(String[] values)
  {
    return isEmptyObject((Object[])values);
  }

  /**
   * Verifies if an array of object is empty
   *
   * @param values array of object to verify
   * @return true array is empty, false otherwise
   */
  public static boolean isEmptyObject(Object[] values)
  {
    boolean isEmpty = true;
    if (values != null)
    {
      if (values.length > 0)
      {
        for (int i = 0; i < values.length; i++)
        {
          if (values[i] != null)
          {
            isEmpty = false;
            break;
          }
        }
      }
    }
    return isEmpty;
  }
  //</editor-fold>

  //<editor-fold desc="Server Utilities">

  /**
   * Concats the server url name to the servlet url pattern name
   * @param serverName server url name
   * @param urlPattern url pattern
   * @return (String) with both strings concat
   */
  public static String getServerServletName( String serverName, String urlPattern )
  {
    String completeServerNameContext = "";
    if( serverName != null )
    {
      completeServerNameContext = Utils.removeStartSlash( Utils.removeEndSlash( serverName ) );
      if( urlPattern != null )
      {
        completeServerNameContext = completeServerNameContext.concat(
          Utils.getFileSeparator() + Utils.removeStartSlash(
            Utils.removeEndSlash( urlPattern ) ) );
      }
    }

    return completeServerNameContext;
  }

  /**
   * Deletes the '?' character found in the url string passed as argument.
   * @param urlValue url string from delete the '?' character
   * @return a string without '?' character if found in urlValue attribute
   */
  public static String decodeAndRemoveQuestionMark(String urlValue)
  {
    String newUrlValue = null;

    if( urlValue!=null )
    {
      newUrlValue = Io.URLDecoder( urlValue );
      int posQuestionMark = newUrlValue.indexOf( "?" );
      if( posQuestionMark!=-1 )
      {
        newUrlValue = newUrlValue.substring( 0, posQuestionMark ) + newUrlValue.substring( posQuestionMark+1 ).replaceAll(" ", "%20");
      }
    }

    return newUrlValue;
  }


  /**
   * Removes the last end slash from a module name.
   *
   * @param name Module name
   * @return (String) module name without the last end slash
   */
  public static String removeEndSlash( String name )
  {
    String endSlash = name;

    if( (name != null) && (name.length() != 0) )
    {
      if ((name.endsWith("/") || name.endsWith("\\")))
      {
        endSlash = name.substring(0, name.length() - 1);
      }
    }

    return endSlash;
  }

  /**
   * Removes the first start slash from a module name.
   *
   * @param name Module name
   * @return (String) module name without the first start slash
   */
  public static String removeStartSlash( String name )
  {
    String noStartSlash = name;

    if( (name != null) && (name.length() != 0) )
    {
      if ((name.startsWith("/") || name.startsWith("\\")))
      {
        noStartSlash = name.substring(1);
      }
    }

    return noStartSlash;
  }

  /**
   * Method that add a '/' to a path passe dy parameter
   *
   * @param directory directory where you will add '/'
   * @return String the directory source concat by '/'
   */
  public static String setEndBackslash(String directory)
  {
    if (!(directory.endsWith("\\") || directory.endsWith("/")))
    {
      directory += "/";
    }
    return directory;
  }

  /**
   * Returns message of the exception object or the exception object name in
   * case the object has no message.
   *
   * @param e Exception
   * @return error message
   */
  public static String getExceptionMessage(Throwable e)
  {
    String text = null;

    if (!isEmptyString(e.getMessage()))
    {
      text = "[" + e.getClass().getName() + "]:" + e.getMessage();
    }
    else if (e.getCause() != null)
    {
      Throwable errorLinked = e.getCause();
      if (errorLinked.getMessage() != null)
      {
        text = "[" + e.getClass().getName() + "]:" + errorLinked.getMessage();
      }
    }

    if (text == null)
    {
      if (!isEmptyString(e.toString()))
      {
        text = e.toString();
      }
      else if (e.getCause() != null)
      {
        Throwable errorLinked = e.getCause();
        if (errorLinked.toString() != null)
        {
          text = errorLinked.toString();
        }
      }
    }

    return text;
  }

  /**
   * Get the current Date and time in a friendly way to headers and log files
   *
   * @return String containing the current date and time
   */
  public static String getCurrentDate()
  {
    Calendar rightNow = Calendar.getInstance();
    return rightNow.getTime().toString();
  }

  /**
   * Insert a new message into a message arrray list if it does not exists into
   * the list previously.
   *
   * @param msgList arraylist containing messages
   * @param message message to insert
   */
  public static void insertNonDuplicateMessage( List msgList, String message )
  {
    if( !isDuplicateErrorMessage( msgList, message ) )
    {
      msgList.add( new String( message ) );
    }
  }

  /**
   * Verifies if a message is already stored into the list message.
   *
   * @param msgList arraylist containing messages
   * @param message message to verify duplication
   * @return true if message has been already stored into the list
   */
  public static boolean isDuplicateErrorMessage( List msgList, String message )
  {
    boolean isOk = false;
    if( msgList != null && message != null )
    {
      message = message.toUpperCase();
      String msgStored;
      ListIterator listMsg = msgList.listIterator();
      while( listMsg.hasNext() )
      {
        msgStored = (String)listMsg.next();
        if( msgStored != null && msgStored.toUpperCase().indexOf( message ) != -1 )
        {
          isOk = true;
          break;
        }
      }
    }

    return isOk;
  }

  //</editor-fold>

  public static Object expandArray(Object a, int addToLength)
  {
    Class cl = a.getClass();
    if (!cl.isArray()) return null;
    int length = Array.getLength(a);
    int newLength = length + addToLength;
    Class componentType = a.getClass().getComponentType();
    Object newArray = Array.newInstance(componentType, newLength);
    System.arraycopy(a, 0, newArray, 0, length);
    return newArray;
  }

  public static void copyByte(byte[] fromBytes, byte[] toBytes,
                              int start, int len)
  {
    for (int i = start; i < start + len; i++) toBytes[i - start] = fromBytes[i];
  }

  /**
   * Determines if an input string from a CheckBox HTML control is selected or NOT.
   * @param checkBox value sent from HTML CheckBox
   * @return boolean TRUE if the value of the CheckBox is selected, FALSE otherwise.
   */
  public static boolean isCheckBoxSelected(String checkBox)
  {
    if (checkBox != null)
    {
      if (checkBox.equalsIgnoreCase("") ||
          checkBox.equalsIgnoreCase("1") ||
          checkBox.equalsIgnoreCase("CHECKED") ||
          checkBox.equalsIgnoreCase("TRUE"))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Determine is a input string contains a numeric characters or floating data.
   * @param value string to contains no length
   * @return boolean True if the string contains a valid numeric or floating data, False otherwise.
   */
  public static boolean isNumeric(String value)
  {
    return (isInteger(value) || isFloat(value)) ? true : false;
  }

  public static boolean isInteger(String value)
  {
    try
    {
      Integer.parseInt(value);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
    return true;
  }

    public static boolean isLong(String value)
  {
    try
    {
      Long.parseLong(value);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
    return true;
  }

  public static boolean isDouble(String value)
  {
    try
    {
      Double.parseDouble(value);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
    return true;
  }

  public static boolean isFloat(String value)
  {
    try
    {
      Float.parseFloat(value);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
    return true;
  }

  public static boolean isBigInteger(String value)
  {
    boolean isValid = false;
    try
    {
     Convert.stringToBigInteger(value);
     isValid = true;
    }
    catch (Exception ex)
    {
    }
    return isValid;
  }

  public static boolean isDoubleArray(String[] doubleList)
  {
    boolean isValid = false;
    try
    {
    if (doubleList!=null && doubleList.length > 0)
    {
      for (int index = 0; index < doubleList.length; index++)
      {
        new Double( doubleList[index] );
        isValid = true;
      }
    }
    }
    catch (Exception ex)
    {
      isValid = false;
    }

    return isValid;
  }

  public static int getNumDigits4Precision(String value)
  {
    int precision = 0;
    if( isNumeric( value ) )
    {
      int pos = value.indexOf( "." );
      if( pos > -1 )
      {
        precision = value.length() - pos - 1;
      }
    }
    return precision;
  }

  public static synchronized String getUniqueID()
  {
    try
    {
      Thread.sleep( 10 );
    }
    catch( Throwable ex )
    {
      // Ignore since is not critic.
    }
    return String.valueOf( System.currentTimeMillis() );
  }

  static class ExtensionFilter implements FilenameFilter {
    private String extension;

    public ExtensionFilter(String extension) {
      this.extension = extension;
    }

    public boolean accept(File dir, String name) {
      return (name.endsWith(extension));
    }
  }
}
