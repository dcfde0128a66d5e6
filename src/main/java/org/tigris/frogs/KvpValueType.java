package org.tigris.frogs;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * A Kvp Value manage a full key element. It contains a key name and the
 * corresponding value.
 */
public interface KvpValueType
{
    /**
     * Get the key name set into this instance.
     */
    public String getKey();

    /**
     * Return true if the KVP is a multipart one
     */
    public boolean isMultipart();

    /**
     * Return the multipart content file.
     */
    public String getMultipartContentType();

    /**
     * Return the multipart original filename.
     */
    public String getMultipartOriginalFilename();

    /**
     * Reset the object to his first state.
     */
    public void clear();

    /**
     * Set a key value in the current object. All values from the ArrayList
     * are added to the object.
     * @param key The key name to set. The key is kept case sensitive. If the
     * key is null, an exception is fired.
     * @param values An ArrayList of values to add.
     */
    public void setKey(String key, ArrayList values)
        throws KvpInvalidKeyNameException;

    /**
     * Set a key value in the current object. All non null values from the
     * object array are added to the object.
     * @param key The key name to set. The key name is kept case sensitive. If it
     * is null, an exception is fired.
     * @param values An array of values to add.
     */
    public void setKey(String key, Object[] values)
        throws KvpInvalidKeyNameException;

    /**
     * Set a key value in the current object. A non null object is added to
     * the object.
     * @param key The key name to set. The key name is kept case sensitive. If key
     * is null, an exception is fired.
     * @param values The object to add.
     */
    public void setKey(String key, Object values)
        throws KvpInvalidKeyNameException;

    /**
     * Set a multipart key in the current object.
     *
     * @param key The key name to set.
     * @param value The multipart data.
     * @param contentType The content type of the data.
     * @param originalFilename The original file name of the data.
     * 
     * @throws KvpInvalidKeyNameException if the key is invalid
     */
    public void setMultipartKey(String key, byte[] value, String contentType, String originalFilename)
        throws KvpInvalidKeyNameException;

    /**
     * Is key the same as the current one. If the current key is null, false
     * is returned. If the match key is null, false is returned. The key name is
     * compared ignoring case.
     * @param key The key to match.
     * @return true is the match key name is the same as current instance. False
     * otherwise.
     */
    public boolean isKeyExist(String key);

    /**
     * Get how many values are set in the object.
     * @return The number of values set in the object.
     */
    public int count();

    /**
     * Get an iterator over all values exist in the object. Values can be null
     * None of them are cloned.
     * @return An iterator on all values object. Cannot be null.
     */
    public ListIterator getIterator();

    /**
     * Get all values into an array of string. If the array cannot be casted
     * into String, it is converted using the toString method.
     * @return An array of string with all values. 
     */
    public String[] toArray();

    /**
     * Clone the current instance by duplicating all data into a new instance. 
     * The value list is copied but the values themselves are shared.
     * @return A new instance with the same data as the current one.
     */
    public KvpValueType clone();
}
