package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.ows.CodeType;

/**
 * ExecuteRequest As Simpler WPS to manage
 */
public interface ExecuteRequestType
{
  /**
   * Simplified view of a WPS Execute request, filled from a parsed Execute document by
   * WPSConversion.setExecuteRequest. ExecuteRequest rejects null session data with
   * OWSNullSessionException.
   */
  void setStatelessDataRequested(StandardSessionDataRequestedType clientData) throws OWSException;
  
  /**
   * @return the serviceName
   */
  public String getService();
  
  /**
   * @param serviceName the serviceName to set
   */
  public void setService(String serviceName);
  
  
  /**
   * @return the version
   */
  public String getVersion();
  
  
  /**
   * @param version the version to set
   */
  public void setVersion(String version);

  
  /**
   * Returns the flag store
   * @return the store
   */
  public boolean getStore();
  
  
  /**
   * @param store the flag to set
   */
  public void setStore(boolean store);
    
  
  /**
   * Returns the status
   * @return the status
   */
  public boolean getStatus();
  
  
  /**
   * @param status the status to set
   */
  public void setStatus(boolean status);

  
  /**
   * Simulation = Process will not be run and result will not be returned
   * @param simulated the simulated to set
   */
  public void setSimulation(boolean simulated);
  
  /**
   * @return simulation indicator : true if wanted
   */
  public boolean isSimulation();
   
  /**
   * Returns the identifier
   * @return the identifier
   */
  public CodeType getIdentifier();
  
  /**
   * @param codeType the identifier to set
   */
  public void setIdentifier(CodeType codeType);
  
  
  /**
   * Returns the inputs
   * @return the inputs
   */
  public DataInputsType[] getInputs();
  
  /**
   * @param inputs the inputs to be set
   */
  public void setInputs(DataInputsType[] inputs);
  
  
  
  /**
   * Returns the outputs
   * @return the outputs
   */  
  public OutputDefinitionsType[] getOutputs();
   
  /**
   * @param outputs the outputs to set
   */
  public void setOutputs(OutputDefinitionsType[] outputs);
}
