package org.tigris.frogs.plugin.wpsint;

/**
 * Read-only view: only getters are declared, so implementations decide how values are set.
 */
public interface IntervalType
{
	/**
	 * 
	 * Property : SemanticAttribute
	 * 
	 */
	public String  getSemanticAttribute();	

	/**
	 * 
	 * Property : Closure
	 * 
	 */
	public String  getClosureAttribute();	

	/**
	 * 
	 * Property : Max
	 * 
	 */
	public ValueType  getMax();	
	
	/**
	 * 
	 * Property : Res
	 * 
	 */
	public ValueType  getRes();	
	
	
}
