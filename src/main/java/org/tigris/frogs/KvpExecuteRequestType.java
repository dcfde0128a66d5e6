package org.tigris.frogs;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Container managing all kvp parameters for one request.
 */
public interface KvpExecuteRequestType
{
    /**
     * Add an ArrayList of objects as a key value. Values from this ArrayList
     * will be copied into the instance. Source ArrayList is not affected.
     * If the key name already exist, then the previous value is overwritten.
     * @param key The key to add.
     * @param values Values to add as an ArrayList of objects.
     */
    public void add(String key, ArrayList values) 
        throws KvpInvalidKeyNameException;

    /**
     * Add an object array as a key value. Values are copied into the instance.
     * Source array is not affected. If the key name already exist, the
     * previous value is overwritten.
     * @param key The key to add.
     * @param values Values to add as an object array.
     */
    public void add(String key, Object[] values) 
        throws KvpInvalidKeyNameException;

    /**
     * Add an object as a key value. If the key name already exist, the
     * previous value is overwritten.
     * @param key The key to add.
     * @param values Value to add as an object.
     */
    public void add(String key, Object values)
        throws KvpInvalidKeyNameException;

    /**
     * Add all kvp parameters in the current class. Parameters are cloned into
     * the list. Source of parameters are not affected. Parameters can be null,
     * in this case nothing is done.
     * @param kvpParameters The requested parameters to add. All keys are cloned.
     */
    public void add(KvpExecuteRequestType kvpParameters)
        throws KvpInvalidKeyNameException;

    /**
     * Add a multipart key. If the key name already exist, the previous
     * value is overwritten.
     *
     * @param key The key to add.
     * @param value The multipart data.
     * @param contentType The content type of the data.
     * @param originalFilename The original file name of the data.
     * 
     * @throws KvpInvalidKeyNameException if the key is invalid
     */
    public void addMultipart(String key, byte[] value, String contentType, String originalFilename)
        throws KvpInvalidKeyNameException;

    /**
     * Is the key a multipart one
     */
    public boolean isMultipart(String key);

    /**
     * Remove a key value in the instance. If value is not in instance,
     * nothing is made. All key values list that matches the key to remove
     * will be deleted.
     * @param key The key value to remove The key is compared ignoring the case.
     */
    public void remove(String key);

    /**
     * Is the key value exist in the instance.
     * @param key The key to test
     * @return true if key name exist, false otherwise.
     */
    public boolean isKeyExist(String key);

    /**
     * Get how many keys object exist in the instance.
     * @return The number of keys exist in the instance.
     */
    public int count();

    /**
     * Get an iterator over all keys exist in the instance. If more than
     * one key exist with the same name, then the iterator will not filter
     * the result.
     * @return An iterator over all keys. Key are not cloned with this method.
     */
    public ListIterator getIterator();

    /**
     * Get a kvp value from the instance. This method does not clone the
     * object. If the key does not exist, null is returned. If more than
     * one key is found, then the first key is selected.
     * @param key The key to get. The key is matched ignoring case. If key is
     * null, then null is returned.
     * @return null of the kvp value if found.
     */
    public KvpValueType getKVPValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a ByteArrayInputStream (if not already the
     * case). If the key is not found, null is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a ByteArrayInputStream
     * object. This method is equivalent to getByteArrayInputStreamValue(key, null).
     * @param key The name of the key value to get.
     * @return null or the first value found.
     */
    public ByteArrayInputStream getByteArrayInputStreamValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a ByteArrayInputStream (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a ByteArrayInputStream object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public ByteArrayInputStream getByteArrayInputStreamValue(String key, ByteArrayInputStream defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a ByteArrayInputStream (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a ByteArrayInputStream object. This method is equivalent to getByteArrayInputStreamValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public ByteArrayInputStream[] getByteArrayInputStreamValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a ByteArrayInputStream (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a ByteArrayInputStream object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public ByteArrayInputStream[] getByteArrayInputStreamValues(String key, ByteArrayInputStream[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a byte (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a byte
     * object. This method is equivalent to getByteValue(key, 0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public byte getByteValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a byte (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a byte object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public byte getByteValue(String key, byte defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a byte (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a byte object. This method is equivalent to getByteValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public byte[] getByteValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a byte (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a byte object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public byte[] getByteValues(String key, byte[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a boolean (if not already the
     * case). If the key is not found, false is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a boolean
     * object. This method is equivalent to getBooleanValue(key, false).
     * @param key The name of the key value to get.
     * @return false or the first value found.
     */
    public boolean getBooleanValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a boolean (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a boolean object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public boolean getBooleanValue(String key, boolean defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a boolean (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a boolean object. This method is equivalent to getBooleanValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public boolean[] getBooleanValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a boolean (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a boolean object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public boolean[] getBooleanValues(String key, boolean[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a short (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a short
     * object. This method is equivalent to getShortValue(key, 0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public short getShortValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a short (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a short object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public short getShortValue(String key, short defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a short (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a short object. This method is equivalent to getShortValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public short[] getShortValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a short (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a short object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public short[] getShortValues(String key, short[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a int (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a int
     * object. This method is equivalent to getIntegerValue(key, 0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public int getIntegerValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a int (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a int object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public int getIntegerValue(String key, int defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a int (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a int object. This method is equivalent to getIntegerValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public int[] getIntegerValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a int (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a int object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public int[] getIntegerValues(String key, int[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a float (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a float
     * object. This method is equivalent to getFloatValue(key, 0F).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public float getFloatValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a float (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a float object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public float getFloatValue(String key, float defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a float (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a float object. This method is equivalent to getFloatValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public float[] getFloatValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a float (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a float object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public float[] getFloatValues(String key, float[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a double (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a double
     * object. This method is equivalent to getDoubleValue(key, 0.0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public double getDoubleValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a double (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a double object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public double getDoubleValue(String key, double defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a double (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a double object. This method is equivalent to getDoubleValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public double[] getDoubleValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a double (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a double object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public double[] getDoubleValues(String key, double[] defaultValue);

    /**
     * Getg a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a String (if not already the
     * case). If the key is not found, null is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a String
     * object. This method is equivalent to getStringValue(key, null).
     * @param key The name of the key value to get.
     * @return null or the first value found.
     */
    public String getStringValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a String (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a String object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public String getStringValue(String key, String defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a String (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a String object. This method is equivalent to getStringValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public String[] getStringValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a String (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a String object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public String[] getStringValues(String key, String[] defaultValue);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a Object (if not already the
     * case). If the key is not found, null is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a Object
     * object. This method is equivalent to getObjectValue(key, null).
     * @param key The name of the key value to get.
     * @return null or the first value found.
     */
    public Object getObjectValue(String key);

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a Object (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a Object object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public Object getObjectValue(String key, Object defaultValue);

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a Object (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a Object object. This method is equivalent to getObjectValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public Object[] getObjectValues(String key);

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a Object (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a Object object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public Object[] getObjectValues(String key, Object[] defaultValue);

    /**
     * Duplicate the current instance. The key list is copied but the key
     * values are shared with the current instance.
     * @return A new instance holding the same key values.
     */
    public Object clone();
    
}
