package org.tigris.frogs;

import java.util.ArrayList;
import java.util.ListIterator;

import org.tigris.frogs.commons.Utils;

/**
 * A Kvp Value manage a full key element. It contains a key name and the
 * corresponding value.
 */
public class KvpValue implements KvpValueType
{
    private String key = null;
    /**
     * Created lazily; every method that touches it goes through ensureListCreated first.
     */
    private ArrayList values = null;
    
    /** Used for multipart data */
    private String multipartContentType = null;
    /** Used for multipart data */
    private String multipartOriginalFilename = null;
    /** Used for multipart data. If so, we need a byte[]. This is
     * how to identify in the values ArrayList that data are binary.
     */
    private boolean isMultipart = false;

    /**
     * Get the key name set into this instance.
     */
    public String getKey()
    {
	return this.key;
    }

    /**
     * Reset the object to his first state.
     */
    public void clear()
    {
        // Only the values are reset; the key and the multipart fields keep their current values.
        if (values != null) {
            values.clear();
            values = null;
        }
        ensureListCreated();
    }

    /**
     * Set a key value in the current object. All values from the ArrayList
     * are added to the object.
     * @param key The key name to set. The key is kept case sensitive. If the
     * key is null, an exception is fired.
     * @param values An ArrayList of values to add.
     */
    public void setKey(String key, ArrayList values)
        throws KvpInvalidKeyNameException
    {
        // The null check runs before any state changes, so a rejected call leaves the instance
        // untouched.
        if (key == null) 
            throw new KvpInvalidKeyNameException("Cannot set a null key");

        ensureListCreated();
        this.key = key;
        // Values are appended, not replaced: calling setKey twice keeps the values from both calls
        // while the key takes the latest name. Null elements of the ArrayList are kept.
        if (values != null && values.size() > 0) {
            ListIterator list = values.listIterator();
            while (list.hasNext()) {
                Object value = list.next();
                this.values.add(value);
            }
        }
    }

    /**
     * Set a key value in the current object. All non null values from the
     * object array are added to the object.
     * @param key The key name to set. The key name is kept case sensitive. If it
     * is null, an exception is fired.
     * @param values An array of values to add.
     */
    public void setKey(String key, Object[] values)
        throws KvpInvalidKeyNameException
    {
        if (key == null) 
            throw new KvpInvalidKeyNameException("Cannot set a null key");

        ensureListCreated();
        this.key = key;
        if (values != null) {
            for (int index = 0; index < values.length; index++) {
                if (values[index] != null)
                    this.values.add(values[index]);
            }
        }
    }

    /**
     * Set a key value in the current object. A non null object is added to
     * the object.
     * @param key The key name to set. The key name is kept case sensitive. If key
     * is null, an exception is fired.
     * @param value The object to add.
     */
    public void setKey(String key, Object value)
        throws KvpInvalidKeyNameException
    {
        if (key == null) 
            throw new KvpInvalidKeyNameException("Cannot set a null key");

        ensureListCreated();
        this.key = key;
        // A null value sets the key but adds nothing, leaving count() unchanged.
        if (value != null)
            values.add(value);
    }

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
        throws KvpInvalidKeyNameException
    {
        if (key == null) 
            throw new KvpInvalidKeyNameException("Cannot set a null key");

        ensureListCreated();
        this.key = key;
        if (value != null)
            values.add(value);
        
        this.multipartContentType = contentType;
        this.multipartOriginalFilename = originalFilename;
        // The flag is set even when value is null, so getMultipartData can return null for a
        // multipart entry.
        this.isMultipart = true;
    }

    /**
     * Is key the same as the current one. If the current key is null, false
     * is returned. If the match key is null, false is returned. The key name is
     * compared ignoring case.
     * @param key The key to match.
     * @return true is the match key name is the same as current instance. False
     * otherwise.
     */
    public boolean isKeyExist(String key)
    {
        boolean isOk = false;
        ensureListCreated();
        if (key != null) {
            // String.equalsIgnoreCase returns false for a null argument, so an instance whose key
            // was never set matches no name.
            if (key.equalsIgnoreCase(this.key)) 
                isOk = true;
        }
        return isOk;
    }

    /**
     * Get how many values are set in the object.
     * @return The number of values set in the object.
     */
    public int count()
    {
        ensureListCreated();
        return values.size();
    }

    /**
     * Get an iterator over all values exist in the object. Values can be null
     * None of them are cloned.
     * @return An iterator on all values object. Cannot be null.
     */
    public ListIterator getIterator()
    {
        ensureListCreated();
        return values.listIterator();
    }

    /**
     * Get all values into an array of string. If the array cannot be casted
     * into String, it is converted using the toString method.
     * @return An array of string with all values. 
     */
    public String[] toArray()
    {
        ensureListCreated();
        return Utils.downCastingObjectToStringArray(values.toArray());
    }

    /**
     * Ensure the vector objects is created. If not, it is created here.
     */
    private void ensureListCreated()
    {
        if (values == null) {
            values = new ArrayList();
        }
    }

    /**
     * Return the multipart content file.
     */
    public String getMultipartContentType()
    {
	return this.multipartContentType;
    }

    /**
     * Return the multipart original filename.
     */
    public String getMultipartOriginalFilename()
    {
	return this.multipartOriginalFilename;
    }

    /**
     * Is this key a multipart one ?
     * 
     * @return boolean : true if the KvpValue is a multipart
     */
    public boolean isMultipart()
    {
	return this.isMultipart;
    }
	
    /**
     * Get the multipart data.
     * @return multipart data or null. Data are not cloned.
     */
    public byte[] getMultipartData()
    {
	byte[] data   = null;
	
	if (isMultipart() && values != null && values.size() > 0)
	    {
		// The data is read from the first stored value, which must be a byte[].
		data = (byte[]) values.get(0);
	    }
	
	return data;
    }

    /**
     * Clone the current instance by duplicating all data into a new instance. 
     * The value list is copied but the values themselves are shared.
     * @return A new instance with the same data as the current one.
     */
    @Override
    public KvpValueType clone()
    {
	// Create a new one with all data
	KvpValue copy = new KvpValue();
	
	// Copy data in the class and return the instance.
	ensureListCreated();
	copy.values = (ArrayList) values.clone();
	if (key != null) {
	    // Makes a separate String object with the same text.
	    copy.key = new String(key);
	}
	if (multipartContentType != null) {
	    copy.multipartContentType = new String(multipartContentType);
	}
	if (multipartOriginalFilename != null) {
	    copy.multipartOriginalFilename = new String(multipartOriginalFilename);
	}
	// Copied so that the clone reports the same multipart state as the source.
	copy.isMultipart = isMultipart;
	
	return copy;
    }
}
