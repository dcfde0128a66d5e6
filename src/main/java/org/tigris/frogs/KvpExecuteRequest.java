package org.tigris.frogs;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Vector;

import org.tigris.frogs.commons.Convert;

/**
 * Container managing all kvp parameters for one request.
 */
public class KvpExecuteRequest implements KvpExecuteRequestType
{
    /**
     * Entries keep insertion order, and lookups return the first entry whose name matches ignoring
     * case. setValue and addMultipart remove every match before appending, but
     * add(KvpExecuteRequestType) appends without that check, so the list can hold several entries
     * for one name.
     */
    private Vector<KvpValueType> kvpList = new Vector<KvpValueType>();

    /**
     * Add all kvp parameters in the current class. Parameters are cloned into
     * the list. Source of parameters are not affected. Parameters can be null,
     * in this case nothing is done.
     * @param kvpParameters The requested parameters to add. All keys are cloned.
     */
    public synchronized void add(KvpExecuteRequestType kvpParameters)
        throws KvpInvalidKeyNameException
    {
        ensureListCreated();
        // A null source, or one with no entries, leaves this instance unchanged.
        if ((kvpParameters != null) && (kvpParameters.count() > 0)) {
            ListIterator listValue = kvpParameters.getIterator();
            while (listValue.hasNext()) {
                KvpValueType valueTest = (KvpValueType) listValue.next();
                try {
                    // Each entry is cloned, so later changes to the source entry's value list
                    // don't show here, while the value objects themselves stay shared. Existing
                    // entries with the same name are not removed: if this instance holds "WIDTH"
                    // and the source holds "width", both stay, and lookups keep returning the
                    // older one. An entry whose clone throws is skipped, and the remaining entries
                    // are still copied.
                    kvpList.add(valueTest.clone()) ;
                }
                catch (Exception e) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Add an ArrayList of objects as a key value. Values from this ArrayList
     * will be copied into the instance. Source ArrayList is not affected.
     * If the key name already exist, then the previous value is overwritten.
     * @param key The key to add.
     * @param values Values to add as an ArrayList of objects.
     */
    public void add(String key, ArrayList values) 
        throws KvpInvalidKeyNameException
    {
        // The overload that runs depends on the static type of values. An ArrayList declared as
        // Object goes to add(String, Object) and is stored as one single value, not expanded into
        // its elements.
        setValue(key, values);;
    }

    /**
     * Add an object array as a key value. Values are copied into the instance.
     * Source array is not affected. If the key name already exist, the
     * previous value is overwritten.
     * @param key The key to add.
     * @param values Values to add as an object array.
     */
    public void add(String key, Object[] values) 
        throws KvpInvalidKeyNameException
    {
        // KvpValue.setKey drops null array elements, so {"a", null} stores one value.
        setValue(key, values);;
    }


    /**
     * Add an object as a key value. If the key name already exist, the
     * previous value is overwritten.
     * @param key The key to add.
     * @param values Value to add as an object.
     */
    public void add(String key, Object values)
        throws KvpInvalidKeyNameException
    {
        // A null value still creates the key, with zero values. Getters then return their default,
        // because they treat an empty entry the same as a missing one.
        setValue(key, values);;
    }

    /**
     * Set an ArrayList of objects as a key value. Values from this ArrayList
     * will be copied into the instance. Source ArrayList is not affected.
     * If the key name already exist, then the previous value is overwritten.
     * This method is equivalent to add in this implementation.
     * @param key The key to add.
     * @param values Values to add as an ArrayList of objects.
     */
    public synchronized void setValue(String key, ArrayList values)
        throws KvpInvalidKeyNameException
    {
        // Removing before appending moves a replaced key to the end of the list. A null key finds
        // nothing to remove, and setKey then throws before anything is appended, so the list is
        // left as it was.
        if (isKeyExist(key))
            remove(key);
        KvpValueType kvpValue = new KvpValue();
        // Elements are appended one by one, null elements included, so later changes to the
        // caller's ArrayList don't reach this entry.
        kvpValue.setKey(key, values);
        kvpList.add(kvpValue);
    }

    /**
     * Set an object array as a key value. Values are copied into the instance.
     * Source array is not affected. If the key name already exist, the
     * previous value is overwritten.
     * This method is equivalent to add in this implementation.
     * @param key The key to add.
     * @param values Values to add as an object array.
     */
    public synchronized void setValue(String key, Object[] values)
        throws KvpInvalidKeyNameException
    {
        // Same remove-then-append order as the ArrayList overload, so a replaced key also moves to
        // the end.
        if (isKeyExist(key))
            remove(key);
        KvpValueType kvpValue = new KvpValue();
        // Unlike the ArrayList path, null elements are skipped here; an all-null array gives an
        // entry with zero values.
        kvpValue.setKey(key, values);
        kvpList.add(kvpValue);
    }

    /**
     * Set an object as a key value. If the key name already exist, the
     * previous value is overwritten.
     * This method is equivalent to add in this implementation.
     * @param key The key to add.
     * @param values Value to add as an object.
     */
    public synchronized void setValue(String key, Object values)
        throws KvpInvalidKeyNameException
    {
        // Same remove-then-append order as the other setValue overloads.
        if (isKeyExist(key))
            remove(key);
        KvpValueType kvpValue = new KvpValue();
        // The object is stored as one value even if it is a collection; a null value leaves the
        // new entry empty.
        kvpValue.setKey(key, values);
        kvpList.add(kvpValue);
    }

    /**
     * Remove a key value in the instance. If value is not in instance,
     * nothing is made. All key values list that matches the key to remove
     * will be deleted.
     * @param key The key value to remove The key is compared ignoring the case.
     */
    public synchronized void remove(String key)
    {
        // A null key is a no-op. Matching ignores case, so remove("Layers") also drops "LAYERS",
        // and every match is removed, not just the first.
        ensureListCreated();
        if (key != null) {
            ListIterator listValue = kvpList.listIterator();
            while (listValue.hasNext()) {
                KvpValueType valueTest = (KvpValueType) listValue.next();
                // Deleting through the iterator keeps the loop valid; calling kvpList.remove here
                // would make the next iterator call throw ConcurrentModificationException.
                if (valueTest.isKeyExist(key))
                    listValue.remove();
            }
        }
    }

    /**
     * Is the key value exist in the instance.
     * @param key The key to test
     * @return true if key name exist, false otherwise.
     */
    public synchronized boolean isKeyExist(String key)
    {
        boolean isOk = false;

        ensureListCreated();
        if (key != null) {
            ListIterator listValue = kvpList.listIterator();
            while (listValue.hasNext()) {
                KvpValueType valueTest = (KvpValueType) listValue.next();
                // Stops at the first match, so duplicate entries don't change the answer.
                if (valueTest.isKeyExist(key)) {
                    isOk = true;
                    break;
                }
            }
        }
        return isOk;
    }

    /**
     * Get a kvp value from the instance. This method does not clone the
     * object. If the key does not exist, null is returned. If more than
     * one key is found, then the first key is selected.
     * @param key The key to get. The key is matched ignoring case. If key is
     * null, then null is returned.
     * @return null of the kvp value if found.
     */
    public synchronized KvpValueType getKVPValue(String key)
    {
        // Returns the stored entry itself, not a copy, so changing its values changes this
        // request.
        return getValue(key);
    }

    /**
     * Get how many keys object exist in the instance.
     * @return The number of keys exist in the instance.
     */
    public synchronized int count()
    {
        ensureListCreated();
        // Counts entries, not distinct names; duplicates left by add(KvpExecuteRequestType) are
        // each counted.
        return kvpList.size();
    }

    /**
     * Get an iterator over all keys exist in the instance. If more than
     * one key exist with the same name, then the iterator will not filter
     * the result.
     * @return An iterator over all keys. Key are not cloned with this method.
     */
    public synchronized ListIterator getIterator()
    {
        ensureListCreated();
        // The iterator runs over the internal Vector itself, and the lock is released on return.
        // Changing this request through any other call while iterating makes the iterator throw
        // ConcurrentModificationException; the iterator's own remove is allowed.
        return kvpList.listIterator();
    }

    /**
     * Duplicate the current instance. The key list is copied but the key
     * values are shared with the current instance.
     * @return A new instance holding the same key values.
     */
    @Override
    public Object clone()
    {
        // Only the list is copied and the entries are shared. setKey on an entry shows in both
        // instances, whereas setValue or remove on one instance leaves the other's list alone.
        ensureListCreated();

        // Create a new one
        KvpExecuteRequest copy = new KvpExecuteRequest();

        // Copy the key list
        copy.kvpList = (Vector<KvpValueType>) kvpList.clone();

        return copy;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a ByteArrayInputStream (if not already the
     * case). If the key is not found, null is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a ByteArrayInputStream
     * object. This method is equivalent to getByteArrayInputStreamValue(key, null).
     * @param key The name of the key value to get.
     * @return null or the first value found.
     */
    public ByteArrayInputStream getByteArrayInputStreamValue(String key)
    {
        return getByteArrayInputStreamValue(key, null);
    }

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
    public ByteArrayInputStream getByteArrayInputStreamValue(String key, ByteArrayInputStream defaultValue)
    {
        ByteArrayInputStream value = defaultValue;
        // Passing a null default to the plural getter lets a missing key and a key with zero
        // values both fall back to defaultValue.
        ByteArrayInputStream values[] = getByteArrayInputStreamValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a ByteArrayInputStream (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a ByteArrayInputStream object. This method is equivalent to getByteArrayInputStreamValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public ByteArrayInputStream[] getByteArrayInputStreamValues(String key)
    {
        return getByteArrayInputStreamValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a ByteArrayInputStream (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a ByteArrayInputStream object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public synchronized ByteArrayInputStream[] getByteArrayInputStreamValues(String key, ByteArrayInputStream[] defaultValue)
    {
        ByteArrayInputStream[] strValues = defaultValue;
        // A null default here makes "missing" and "present but empty" both return the caller's
        // defaultValue.
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            strValues = new ByteArrayInputStream[values.length];
            for (int index = 0; index < values.length; index++) {
                // Each element is converted on its own; the result keeps the stored order and
                // length, so two stored values give a two-element array.
                strValues[index] = Convert.objectToArrayInputStream(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a boolean (if not already the
     * case). If the key is not found, false is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a boolean
     * object. This method is equivalent to getBooleanValue(key, false).
     * @param key The name of the key value to get.
     * @return false or the first value found.
     */
    public boolean getBooleanValue(String key)
    {
        return getBooleanValue(key, false);
    }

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
    public boolean getBooleanValue(String key, boolean defaultValue)
    {
        boolean value = defaultValue;
        // Every stored value is converted, but only element 0 is returned; e.g. stored {"true",
        // "false"} gives the first converted value.
        boolean values[] = getBooleanValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a boolean (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a boolean object. This method is equivalent to getBooleanValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public boolean[] getBooleanValues(String key)
    {
        return getBooleanValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a boolean (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a boolean object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public boolean[] getBooleanValues(String key, boolean[] defaultValue)
    {
        boolean[] strValues = defaultValue;
        // Raw objects are fetched with a null default so that defaultValue covers both a missing
        // key and an empty one.
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // The result length equals the number of stored values; e.g. three stored strings give
            // a three-element boolean array.
            strValues = new boolean[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToBoolean(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a byte (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a byte
     * object. This method is equivalent to getByteValue(key, 0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public byte getByteValue(String key)
    {
        return getByteValue(key, (byte) 0);
    }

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
    public byte getByteValue(String key, byte defaultValue)
    {
        byte value = defaultValue;
        // Only the first converted value is used; later values are converted and then discarded.
        byte values[] = getByteValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a byte (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a byte object. This method is equivalent to getByteValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public byte[] getByteValues(String key)
    {
        return getByteValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a byte (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a byte object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public byte[] getByteValues(String key, byte[] defaultValue)
    {
        byte[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // Sized from the stored value count, so the result never has unfilled slots.
            strValues = new byte[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToByte(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a short (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a short
     * object. This method is equivalent to getShortValue(key, 0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public short getShortValue(String key)
    {
        return getShortValue(key, (short) 0);
    }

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
    public short getShortValue(String key, short defaultValue)
    {
        short value = defaultValue;
        // First stored value wins; e.g. stored {"3", "9"} returns the conversion of "3".
        short values[] = getShortValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a short (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a short object. This method is equivalent to getShortValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public short[] getShortValues(String key)
    {
        return getShortValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a short (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a short object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public short[] getShortValues(String key, short[] defaultValue)
    {
        short[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // One short per stored value, in stored order.
            strValues = new short[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToShort(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a float (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a float
     * object. This method is equivalent to getFloatValue(key, 0F).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public float getFloatValue(String key)
    {
        return getFloatValue(key, 0F);
    }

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
    public float getFloatValue(String key, float defaultValue)
    {
        float value = defaultValue;
        // Only element 0 is kept; a key with zero values returns defaultValue rather than 0F.
        float values[] = getFloatValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a float (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a float object. This method is equivalent to getFloatValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public float[] getFloatValues(String key)
    {
        return getFloatValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a float (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a float object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public float[] getFloatValues(String key, float[] defaultValue)
    {
        float[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // One float per stored value, in stored order.
            strValues = new float[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToFloat(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a long (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a long
     * object. This method is equivalent to getLongValue(key, 0L).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public long getLongValue(String key)
    {
        return getLongValue(key, 0L);
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a long (if not already the
     * case). If the key is not found, the default value is returned.
     * The key is matched ignoring case. The object associated to this key is converted
     * to a long object.
     * @param key The name of the key to get.
     * @param defaultValue The default value to set if the key is not found.
     * @return defaultValue or the first value found.
     */
    public long getLongValue(String key, long defaultValue)
    {
        long value = defaultValue;
        // Only the first converted value is returned.
        long values[] = getLongValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a long (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a long object. This method is equivalent to getLongValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public long[] getLongValues(String key)
    {
        return getLongValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a long (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a long object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public long[] getLongValues(String key, long[] defaultValue)
    {
        long[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // One long per stored value, in stored order.
            strValues = new long[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToLong(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a int (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a int
     * object. This method is equivalent to getIntegerValue(key, 0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public int getIntegerValue(String key)
    {
        return getIntegerValue(key, 0);
    }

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
    public int getIntegerValue(String key, int defaultValue)
    {
        int value = defaultValue;
        // First stored value wins; e.g. stored {"5", "7"} returns the conversion of "5", and an
        // empty key returns defaultValue.
        int values[] = getIntegerValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a int (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a int object. This method is equivalent to getIntegerValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public int[] getIntegerValues(String key)
    {
        return getIntegerValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a int (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a int object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public int[] getIntegerValues(String key, int[] defaultValue)
    {
        int[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // One int per stored value, in stored order.
            strValues = new int[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToInteger(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a double (if not already the
     * case). If the key is not found, 0 is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a double
     * object. This method is equivalent to getDoubleValue(key, 0.0).
     * @param key The name of the key value to get.
     * @return 0 or the first value found.
     */
    public double getDoubleValue(String key)
    {
        return getDoubleValue(key, 0.0);
    }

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
    public double getDoubleValue(String key, double defaultValue)
    {
        double value = defaultValue;
        // Only element 0 is used; later values are ignored.
        double values[] = getDoubleValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a double (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a double object. This method is equivalent to getDoubleValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public double[] getDoubleValues(String key)
    {
        return getDoubleValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a double (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a double object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public double[] getDoubleValues(String key, double[] defaultValue)
    {
        double[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // One double per stored value, in stored order.
            strValues = new double[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToDouble(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Getg a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a String (if not already the
     * case). If the key is not found, null is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a String
     * object. This method is equivalent to getStringValue(key, null).
     * @param key The name of the key value to get.
     * @return null or the first value found.
     */
    public String getStringValue(String key)
    {
        return getStringValue(key, null);
    }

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
    public String getStringValue(String key, String defaultValue)
    {
        String value = defaultValue;
        // Returns the first converted string; a key with zero values returns defaultValue, not an
        // empty string.
        String values[] = getStringValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a String (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a String object. This method is equivalent to getStringValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public String[] getStringValues(String key)
    {
        return getStringValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a String (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a String object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public String[] getStringValues(String key, String[] defaultValue)
    {
        String[] strValues = defaultValue;
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            // One string per stored value, in stored order.
            strValues = new String[values.length];
            for (int index = 0; index < values.length; index++) {
                strValues[index] = Convert.objectToString(values[index]);
            }
        }
        return strValues;
    }

    /**
     * Get a value for this key. If multiple instance exist, then the first one is
     * selected. The key is converted to a Object (if not already the
     * case). If the key is not found, null is returned. The key is matched ignoring
     * case. The object associated to this key is converted to a Object
     * object. This method is equivalent to getObjectValue(key, null).
     * @param key The name of the key value to get.
     * @return null or the first value found.
     */
    public Object getObjectValue(String key)
    {
        return getObjectValue(key, null);
    }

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
    public Object getObjectValue(String key, Object defaultValue)
    {
        Object value = defaultValue;
        // Returns the first stored object itself, without conversion or copying.
        Object values[] = getObjectValues(key, null);
        if ((values != null) && (values.length > 0)) {
            value = values[0];
        }
        return value;
    }

    /**
     * Get all values for this key. If not found, null is returned. The key is
     * converted to a Object (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a Object object. This method is equivalent to getObjectValues(key, null).
     * @param key The name of the key value to get.
     * @return null or the list of values
     */
    public Object[] getObjectValues(String key)
    {
        return getObjectValues(key, null);
    }

    /**
     * Get all values for this key. If not found, default value is returned. The key is
     * converted to a Object (if not already the case). The key is 
     * matched ignoring case. The object associated to this key is converted to 
     * a Object object. 
     * @param key The name of the key value to get.
     * @param defaultValue This is the default to return if the key is not found.
     * @return defaultValue or the list of values
     */
    public synchronized Object[] getObjectValues(String key, Object[] defaultValue)
    {
        // Only the first entry whose name matches is read; values held in later duplicate entries
        // are never returned.
        Object[] objValues = defaultValue;
        KvpValueType values = getValue(key);
        if (values != null) {
            if (values.count() > 0) {
                int index = 0;
                // The array is sized from count() and filled from the same entry's iterator, so
                // index ends equal to the array length.
                objValues = new Object[values.count()];
                ListIterator list = values.getIterator();
                while (list.hasNext()) {
                    // Get the current value
                    Object value = list.next();
                    // Elements are the stored objects themselves, not copies.
                    objValues[index++] = value;
                }
            }
        }
        return objValues;
    }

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
    public synchronized void addMultipart(String key, byte[] value, String contentType, String originalFilename)
        throws KvpInvalidKeyNameException
    {
        // Same remove-then-append order as setValue. With a null key nothing is removed, and
        // setMultipartKey throws before anything is appended.
        if (isKeyExist(key))
            remove(key);
        KvpValueType kvpValue = new KvpValue();
        // A null value still marks the entry as multipart, but the entry then holds no data.
        kvpValue.setMultipartKey(key, value, contentType, originalFilename);
        kvpList.add(kvpValue);
    }

    /**
     * Is the key a multipart one
     *
     * @param key
     * 
     * @return boolean true if multipart, false otherwise
     */
    public synchronized boolean isMultipart(String key)
    {
        boolean isMultipart = false;
        // Checked first so that an unknown or null key returns false instead of dereferencing the
        // null that getKVPValue returns. Both calls take this instance's lock again, which Java
        // monitors allow.
        if (isKeyExist(key))
            isMultipart = this.getKVPValue(key).isMultipart();

        return isMultipart;
    }

    /**
     * Ensure the vector objects is created. If not, it is created here.
     */
    private void ensureListCreated()
    {
	// Every accessor calls this first, so the rest of the class can treat kvpList as non-null.
	if (kvpList == null) {
	    kvpList = new Vector<KvpValueType>();
	}
    }

    /**
     * Get a kvp value object from the internal list. The value is not cloned
     * into the new object.
     * @param key The key name to get. The key name is matched ignoring case. If the
     * key is null, null is returned.
     * @return the first object with the key value requested is returned. Null
     * is returned if not found. The parameter is not cloned before return.
     */
    private KvpValueType getValue(String key)
    {
        KvpValueType valueFound = null;

        ensureListCreated();
        // A null key returns null without scanning.
        if (key != null) {
            ListIterator listValue = kvpList.listIterator();
            while (listValue.hasNext()) {
                KvpValueType valueTest = (KvpValueType) listValue.next();
                // The first match in list order wins, which is why the oldest of several duplicate
                // entries is the one getters see.
                if (valueTest.isKeyExist(key)) {
                    valueFound = valueTest;
                    break;
                }
            }
        }
        return valueFound;
    }

    /**
     * Get a String representation of all data from the internal vector.
     * @return a String representation.
     */
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        ensureListCreated();
        // The count is the number of entries, duplicates included.
        buf.append("KvpExecuteRequest count=" + kvpList.size() + "\n");
        ListIterator listValue = kvpList.listIterator();
        while (listValue.hasNext()) {
            KvpValueType kvpKey = (KvpValueType) listValue.next();
            // Null entries are skipped instead of failing the whole dump.
            if (kvpKey == null)
                continue;
            buf.append("\nKey name is '" + kvpKey.getKey() +
                      "' and contains " + kvpKey.count() + " value(s). Here are they:\n");
            ListIterator listKvpValues = kvpKey.getIterator();
            while (listKvpValues.hasNext()) {
                Object value = listKvpValues.next();
                // Nested requests are printed through their own toString.
                if (value instanceof KvpExecuteRequest)
                    buf.append("    Evaluate Recursive KvpExecuteRequest=" + ((KvpExecuteRequest)value).toString());
                else
                    buf.append("    Value=" + Convert.objectToString(value));
            }
        }
        return buf.toString();
    }
}
