/*
 * Holds an ordered list of named string parameters with descriptions and expands %NAME%
 * placeholders in parameter values or in caller strings. Names are matched ignoring case through
 * getParameterValue, so add overwrites an existing entry instead of duplicating it, while modify
 * only touches entries that already exist. fireRecursiveSubstitution and replace each make one
 * pass in insertion order, so the order of adds decides which placeholders get resolved.
 * clearMemory sets the list to null; every method checks for null or recreates the list, so the
 * object stays usable afterwards.
 */
package org.tigris.frogs;

import java.util.ListIterator;
import java.util.Vector;

public class InitParameters {

  /**
   * List of parameters values.
   */
  protected Vector<ParameterValue> initParameters = new Vector<ParameterValue>();

  /**
   * Merges another set by replaying each entry through add(name, value, description), so names
   * already present get their value and description overwritten; if add throws partway, entries
   * copied before the failure stay.
   */
  public synchronized void add(InitParameters initParamsToBeAdded) throws ParameterNameEmptyException {

    if (initParamsToBeAdded != null && initParamsToBeAdded.initParameters != null) {
      if (initParameters == null) {
        initParameters = new Vector<ParameterValue>();
      }

      ListIterator listParams = initParamsToBeAdded.initParameters.listIterator();
      ParameterValue paramValue;

      while (listParams.hasNext()) {
        paramValue = (ParameterValue) listParams.next();
        if (paramValue != null) {
          add(paramValue.getName(), paramValue.getValue(), paramValue.getDescription());
        }
      }

    }

  }

  /**
   * Any exception is swallowed, so a failure on one entry silently leaves the entries after it
   * uncopied.
   */
  public synchronized void addIgnore(InitParameters initParamsToBeAdded) {
    if (initParamsToBeAdded != null) {

      try {
        add(initParamsToBeAdded);
      } catch (Exception ex) {
        // Ignoring the exception
      }

    }

  }

  /**
   * Notify the GC to free the memory
   */
  public synchronized void clearMemory() {
    if (initParameters != null) {
      ListIterator listParams = initParameters.listIterator();
      while (listParams.hasNext()) {
        // Notifies the Garbage Collection
        listParams.next();
        listParams.remove();
      }
      // From here the list is null; add recreates it on next use and the read methods treat it as
      // empty.
      initParameters = null;
    }
  }

  /**
   * One pass in list order, pasting each parameter's current value over its %NAME% in every other
   * parameter. In main, T4 "%T1%%T2%%T3%%T4%" ends as "T1T1T1T3%T4%": its own %T4% is never
   * replaced, and T5 inherits that leftover.
   */
  public synchronized void fireRecursiveSubstitution() {

    if (initParameters != null) {
      ListIterator listParams = initParameters.listIterator();
      ParameterValue paramValue;

      while (listParams.hasNext()) {
        paramValue = (ParameterValue) listParams.next();
        substituteValue(paramValue.getName(), paramValue.getValue());
      }
    }

  }

  private synchronized void substituteValue(String key, String value) {

    if (initParameters != null) {

      ListIterator listParams = initParameters.listIterator();
      ParameterValue paramValue;

      while (listParams.hasNext()) {
        paramValue = (ParameterValue) listParams.next();

        // The name test ignores case, but the %key% replacement below is case-sensitive, so %t2%
        // is not expanded by a parameter named T2.
        if (!paramValue.getName().equalsIgnoreCase(key)) {

          String newValue = paramValue.getValue().replace(convertStringToCharSequence("%" + key + "%"),
              convertStringToCharSequence(value));

          if (!paramValue.getValue().equals(newValue)) {
            paramValue.setValue(newValue);
          }

        }
      }

    }
  }

  /**
   * Unlike substituteValue, the pattern is used as given, with no % around it, and every parameter
   * is rewritten.
   */
  private synchronized void substituteValueNoPattern(String pattern, String value) {

    if (initParameters != null) {

      ListIterator listParams = initParameters.listIterator();
      ParameterValue paramValue;

      while (listParams.hasNext()) {
        paramValue = (ParameterValue) listParams.next();

        String newValue = paramValue.getValue().replace(convertStringToCharSequence(pattern), convertStringToCharSequence(value));

        if (!paramValue.getValue().equals(newValue)) {
          paramValue.setValue(newValue);
        }

      }

    }

  }

  /**
   * An existing name, found ignoring case, keeps its original spelling and takes the new value and
   * description; otherwise a new ParameterValue is appended.
   */
  public synchronized void add(String name, String value, String description) throws ParameterNameEmptyException {

    if (initParameters == null) {
      initParameters = new Vector<ParameterValue>();
    }

    ParameterValue paramValue;
    ParameterValue resultValue = getParameterValue(name);

    if (resultValue == null) {
      paramValue = new ParameterValue(name, value, description);
      initParameters.add(paramValue);
    } else {
      resultValue.setValue(value);
      resultValue.setDescription(description);
    }

  }

  public synchronized void addIgnore(String name, String value, String description) {

    try {
      add(name, value, description);
    } catch (Exception ex) {
      // We ignore the exception here.
    }

  }

  public void add(String name, String value) throws ParameterNameEmptyException {
    add(name, value, "");
  }

  public void addIgnore(String name, String value) {
    addIgnore(name, value, "");
  }

  /**
   * Expands placeholders in one pass in list order, so a value that introduces a placeholder is
   * expanded only if that placeholder's parameter comes later: with A="%B%" then B="x", "%A%"
   * becomes "x", but with B added first it stays "%B%". A null input is returned unchanged.
   */
  public synchronized String replace(String value) {
    String newValue = value;

    if (value != null && initParameters != null) {

      ListIterator listParams = initParameters.listIterator();
      ParameterValue paramValue;

      while (listParams.hasNext()) {
        paramValue = (ParameterValue) listParams.next();

        if (paramValue != null) {
          newValue = newValue.replace(convertStringToCharSequence("%" + paramValue.getName() + "%"),
              convertStringToCharSequence(paramValue.getValue()));
        }

      }
    }

    return newValue;

  }

  /**
   * Unlike add, a missing name is ignored rather than appended.
   */
  public synchronized void modify(String name, String newValue) {
    ParameterValue param = getParameterValue(name);
    if (param != null) {
      // Found the param, I modify
      param.setValue(newValue);
    }
  }

  public synchronized void modify(String name, String newValue, String newDescription) {
    ParameterValue param = getParameterValue(name);

    if (param != null) {
      // Found the param, I modify
      param.setValue(newValue);
      param.setDescription(newDescription);
    }
  }

  public void substitute(String pattern, String newValue) {
    substituteValueNoPattern(pattern, newValue);
  }

  /**
   * Get configuration value, return null if failed.
   * 
   * @param name local init parameter name
   * @return parameter value
   */
  public synchronized String getValue(String name) {

    String result = null;
    ParameterValue resultValue = getParameterValue(name);
    if (resultValue != null) {
      result = resultValue.getValue();
    }

    return result;
  }

  /**
   * Get configuration value's description, return null if failed.
   * 
   * @param name config name
   * @return description of configuration (maybe null)
   */
  public synchronized String getDescription(String name) {

    String description = null;

    ParameterValue resultValue = getParameterValue(name);

    if (resultValue != null) {
      description = resultValue.getDescription();
    }

    return description;
  }

  /**
   * Test if configuration name exists.
   * 
   * @param name configuration name
   * @return true if configuration name exists, false otherwise
   */
  public synchronized boolean isNameExist(String name) {

    ParameterValue resultValue = getParameterValue(name);
    return resultValue != null;
  }

  /**
   * Returns the first entry whose name matches ignoring case, or null; a null list or null name
   * yields null.
   */
  private synchronized ParameterValue getParameterValue(String name) {
    ListIterator listParams = null;
    ParameterValue paramValue;
    ParameterValue resultValue = null;

    if (initParameters != null) {
      listParams = initParameters.listIterator();

      while (listParams.hasNext()) {
        paramValue = (ParameterValue) listParams.next();
        if (paramValue.getName().equalsIgnoreCase(name)) {
          resultValue = paramValue;
          break;
        }
      }
    }
    return resultValue;
  }

  /**
   * Used to avoid the following warning : <code>[java] warning #1: Instantiating String for CharSequence argument.</code>
   */
  private static CharSequence convertStringToCharSequence(String text) {
    // Values passed here must be non-null, because length() is called on them.
    return text.subSequence(0, text.length());
  }

  /**
   * Demo that loads context-style parameters and chained T1 to T11 references, then runs one
   * substitution pass; it prints only "done", never the expanded values.
   */
  public static void main(String[] args) {
    InitParameters init = new InitParameters();

    try {

      init.addIgnore("CONTEXT_NAME", "CONTEXT_NAME_SET", "Global parameter gving some information about servlet");
      init.addIgnore("CONTEXT_PATH", "CONTEXT_NAME_SET", "Global parameter gving some information about servlet");
      init.addIgnore("CURRENT_PATH", "CONTEXT_NAME_SET", "Global parameter gving some information about servlet");
      init.addIgnore("IP_ADRESS", "IP_SET", "Global parameter gving some information about servlet");
      init.addIgnore("LOCALHOST", "LOCALHOST_SET", "Global parameter gving some information about servlet");
      init.addIgnore("SERVER_NAME", "SERVER_NAME_SET", "Global parameter gving some information about servlet");

      init.add("test", "WPS%CONTEXT_PATH%%CONTEXT_PATH%");
      init.add("T1", "%T2%%T2%");
      init.add("T5", "%T1%%T4%");
      init.add("T2", "T1");
      init.add("T3", "T3");
      init.add("T4", "%T1%%T2%%T3%%T4%");
      init.add("T6", "%CONTEXT_NAME%");
      init.add("T7", "%CONTEXT_PATH%");
      init.add("T8", "%CURRENT_PATH%");
      init.add("T9", "%IP_ADRESS%");
      init.add("T10", "%LOCALHOST%");
      init.add("T11", "%SERVER_NAME%");

      init.fireRecursiveSubstitution();

      System.out.println("done");

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
