package org.tigris.frogs;

/**
 * Callers give a response its language and server name through this interface.
 */
public interface InvokeResponseType {
  /**
   * Set the Language of a OGC/OWS service.
   * 
   * @param language The Language to Set
   */
  void setLanguage(String language);

  /**
   * Set the server name used to define the xmlns name spaces of a OGC/OWS operation.
   * 
   * @param serverName The Server name to define xmlns name spaces.
   */
  void setServerName(String serverName);

}
