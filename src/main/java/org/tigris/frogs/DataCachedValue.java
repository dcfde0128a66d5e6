/*
 * Holds one name and value pair for DataCached; the constructor rejects names that
 * Utils.isEmptyString flags, but setName assigns without that check, so only construction guards
 * the name.
 */
package org.tigris.frogs;

import org.tigris.frogs.commons.Utils;

/**
 * Stores data needed to improve CPU usage
 */
public class DataCachedValue {

  private String name = null;
  private Object value = null;

  protected DataCachedValue(String name, Object value) throws DataCachedNameEmptyException {
    super();

    if (Utils.isEmptyString(name)) {
      throw new DataCachedNameEmptyException("You must have a cache name");
    }

    this.value = value;
    this.name = name;

  }

  protected String getName() {
    return this.name;
  }

  protected Object getValue() {
    return this.value;
  }

  protected void setName(String name) {
    this.name = name;
  }

  protected void setValue(Object value) {
    this.value = value;

  }

}
