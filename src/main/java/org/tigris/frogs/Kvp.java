/*
 * Extends the base KVP name list with four GetCapabilities names, using 1-based positions where
 * the base names come first and this class's names follow at adjustIndex + 1 to + 4.
 */
package org.tigris.frogs;

import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Utils;

public class Kvp extends KvpBased {

	public static final String REQUEST_GETCapabilities = "GetCapabilities";

	public static final String REQUEST_WSDL = "WSDL";

	// Hint : Carefull of the concatArrayString method
	private static final String [] BasedKVP = {
		"UPDATESEQUENCE"
		,"SECTIONS"
		,"ACCEPTFORMATS"
		,"ACCEPTVERSIONS"
	};
	
	private String [] KVPs = null;
	private int adjustIndex = 0;

	public Kvp()
	{
		// Both calls go through super because the overrides read KVPs, which is still null here;
		// adjustIndex becomes the base length, 4, so KVP_UpdateSequenceName() returns 5.
		KVPs = Utils.concatArrayString( super.getEnum() , BasedKVP );
		adjustIndex = super.getLastIndex();
	}

	// Indexes of this class's KVPs follow those of the base class
	public int KVP_UpdateSequenceName() { return adjustIndex + 1; }

	public int KVP_Sections() { return adjustIndex + 2; }

	public int KVP_AcceptFormats() { return adjustIndex + 3; }

	public int KVP_AcceptVersions() { return adjustIndex + 4; }

	/**
	 * Checks only the four names added here, ignoring case; base names such as SERVICE return
	 * false.
	 */
	public static boolean isKVPBasedNameValid( String kvpName )
	{
		boolean bOk = false;
	
		if ( kvpName != null ) {
		 	for ( int i = 0; i < BasedKVP.length; i++ )
		 	{
				if ( kvpName.equalsIgnoreCase( BasedKVP[i] ) )
				{
					bOk = true;
					break;
				}
		 	}
		}
		return bOk;
	}

	public String[] getEnum() { return KVPs; }

	public String toString() { return Convert.formatArrayToString( getEnum() ); }

	/**
	 * Returns a 0-based array position or -1, whereas getKVP and isValid(int) take 1-based
	 * positions, so add 1 before passing the result back.
	 */
	public int getIndex( String kvpName ) { return getIndex( kvpName, getEnum() ) ; }

	public String getKVP( int inxKVP )
	{
		String s = null;

		if ( isValid( inxKVP ) ) s = getEnum()[ inxKVP - 1 ];

		return s;
	}

	public int getLastIndex() { return KVPs.length; }

	public boolean isValid( int inxKVP )
	{
		boolean b = false;

		if ( ( inxKVP >= 1 ) && ( inxKVP <= getLastIndex() ) )
			b = true;

		return b;
	}

	public boolean isValid( String kvpName )
	{
		boolean b = false;

		if ( getIndex( kvpName ) == -1 ) b = false; else b = true;

		return b;
	}

	/**
	 * With eight names, isValid(5) is true, isValid(10) is false, and getKVP(1) is the first base
	 * name.
	 */
	public static void main(String[] args) {
		Kvp kvp = new Kvp();

		System.out.println( kvp.toString() );
		System.out.println( kvp.getKVP( 1 ) );
		System.out.println( kvp.getKVP( 2 ) );
		System.out.println( kvp.getKVP( 3 ) );
		System.out.println( kvp.getKVP( kvp.KVP_UpdateSequenceName() ) );
		System.out.println( kvp.getKVP( kvp.KVP_AcceptFormats() ) );
		System.out.println( kvp.getKVP( kvp.KVP_AcceptVersions() ) );
		System.out.println( kvp.getKVP( kvp.KVP_Sections() ) );
		System.out.println( "Should be false:" + kvp.isValid( 0 ) );
		System.out.println( "Should be true:" + kvp.isValid( 5 ) );
		System.out.println( "Should be false:" + kvp.isValid( 10 ) );
		System.out.println( "Should be true:" + kvp.isValid( kvp.getKVP( 1 ) ) );
		System.out.println( "Should be false:" + kvp.isValid( kvp.getKVP( 0 ) ) );
	}

}
