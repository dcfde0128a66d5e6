/*
 * Builds OWS key-value request pairs and joins them into a URL query string. Each make*KVP method
 * returns a {name, value} pair whose name is found by subtracting KVP_FirstIndex from a 1-based
 * KVP_* position to index into BasedKVP, and convertKVPsToUrlString encodes and joins the pairs.
 * Subclasses extend the name list through getEnum and getLastIndex and map 1-based positions
 * themselves in getKVP and isValid.
 */
package org.tigris.frogs;

import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;

public abstract class KvpBased {

	//**** KEY VALUE PAIR **************************************************************************
	public final static String _KEY_VALUE_DELIM = "=";
	public final static String _NEW_KEY_VALUE = "&";
	public final static String _KVP_URL_SEPARATOR = "?";

	/**
	 * Positions inside one {key, value} pair.
	 */
	private static final int _KEY = 0;
	/**
	 * Fixed order inside each pair array, which convertKVPsToUrlString relies on.
	 */
	private static final int _VALUE = 1;

	//**** Key Based Value Pair **********************************************************************
 	private static final String [] BasedKVP = {
		"SERVICE"
		,"REQUEST"
		,"VERSION"
		,"LANG"
	};

	/**
	 * 1-based positions matching the order in BasedKVP; KVP_VersionName 3 minus KVP_FirstIndex 1
	 * gives index 2, which selects VERSION.
	 */
	public final static int KVP_ServiceName = 1;
	public final static  int KVP_FirstIndex = 1;
	public final static  int KVP_RequestName = 2;
	public final static  int KVP_VersionName = 3;
	public final static  int KVP_Lang = 4;


	/**
	 * Make the existing OWS Query. i.e : SERVICE=WFS&REQUEST=GETCapabilities&VERSION=1.0.0
	 * 
	 * @param sServiceName Service name (WFS, WPS, ...)
	 * @param sVersion Service version
	 * @return array of KVP
	 */
	public static String [][] makeGETCapabilitiesStandardKVP(
			String sServiceName, String sVersion
	) {
		return makeGETRequestStandardKVP( sServiceName, Kvp.REQUEST_GETCapabilities, sVersion );

	}


	public static String [][] makeGETRequestStandardKVP(
			String sServiceName
			, String sRequestName
			, String sVersion )
	{
		// Only three pairs are built here, so no LANG parameter is emitted; the four-argument
		// overload adds it.
		String [][] kvp =  new String [][] {
				KvpBased.makeServiceNameKVP(sServiceName)
				, KvpBased.makeRequestKVP(sRequestName)
				, KvpBased.makeVersionKVP(sVersion)
		};

		return kvp;

	}


	public static String [][] makeGETRequestStandardKVP(
			String sServiceName // WMS, WFS or WPS
			, String sRequestName
			, String sVersion
			, String sLang
	) {
		String [][] kvp = new String [][] {
			KvpBased.makeServiceNameKVP( sServiceName )
			, KvpBased.makeRequestKVP( sRequestName )
			, KvpBased.makeVersionKVP( sVersion )
			, KvpBased.makeLangKVP( sLang )
		};
	
		return kvp;
	}


	public static String[] makeServiceNameKVP( String sServiceName )
	{
	
		// A null service name becomes an empty value, so the pair always holds two non-null
		// strings.
		String [] kvp = new String [] {
				BasedKVP[KvpBased.KVP_ServiceName - KvpBased.KVP_FirstIndex ]
				,( sServiceName == null ? "" : sServiceName )
		};
	
		return kvp;
	}


	public static String[] makeVersionKVP( String sVersion  )
	{
		String [] kvp = new String [] {
				BasedKVP[KvpBased.KVP_VersionName - KvpBased.KVP_FirstIndex ]
				,( sVersion == null ? "" : sVersion )
		};
	
		return kvp;
	}


	public static String[] makeRequestKVP( String sRequestName ) {
		String [] kvp = new String [] {
				BasedKVP[KvpBased.KVP_RequestName - KvpBased.KVP_FirstIndex ]
				,( sRequestName == null ? "" : sRequestName )
		};
	
		return kvp;
	}


	// Invalid languages fall back to the default language code
	public static String[] makeLangKVP( String sLang ) {
	
		String [] kvp =  new String [] {
				BasedKVP[KvpBased.KVP_Lang - KvpBased.KVP_FirstIndex ]
				,( Language.isValid( sLang ) ? sLang : Language.getDefaultCode() )
		};

		return kvp;
	}


	public static String convertKVPsToUrlString(
			String[][] Kvps
			, String sStartWith
	) {
		String post = "";

		// Null or empty input returns "" without the prefix, while input whose pairs are all
		// skipped still returns the prefix alone.
		if ( ( Kvps == null ) || ( Kvps.length == 0 ) ) {
			return post;
		}

		// sStartWith manages ? or nothing
		StringBuffer sb = new StringBuffer ( ( sStartWith == null ? "" : sStartWith ) );

		String new_pair = "";

		for ( int i=0 ; i < Kvps.length ; i++ )
		{
			// Entries that are null or not exactly two long are skipped; new_pair stays empty
			// until the first pair is written, so "&" appears only between pairs.
			if ( ( Kvps[i] != null ) && ( Kvps[i].length == 2 ) )
			{
				sb.append( new_pair );
				sb.append( Io.URLEncoder( Kvps[i][ _KEY ] ) );
				sb.append( _KEY_VALUE_DELIM );
				sb.append( Io.URLEncoder( Kvps[i][ _VALUE ] ) );
				new_pair = _NEW_KEY_VALUE;
			}
		}

		post = sb.toString();

		return post;
	}

	public String [] getEnum() { return BasedKVP; }


	public String toString() { return Convert.formatArrayToString( this.getEnum() ); }


	public int getLastIndex() { return BasedKVP.length; }


	public int getIndex( String kvpName ) { return getIndex( kvpName, getEnum() ) ; }


	public abstract String getKVP( int inxKVP );


	public abstract boolean	isValid( int inxKVP );


	public abstract boolean	isValid( String kvpName );
	
	
	/**
	 * Returns the 0-based position of the first match ignoring case, or -1 when nothing matches or
	 * when Utils.isEmptyString rejects either argument; this is one less than the matching KVP_*
	 * constant.
	 */
	public static int getIndex( String kvpName, String [] kvpNames )
	{
		int inx = -1;
	
		if ( ! Utils.isEmptyString( kvpName ) && ! Utils.isEmptyString( kvpNames ) ) {
			for ( int i = 0; i < kvpNames.length; i++ ) {
				if ( kvpName.equalsIgnoreCase( kvpNames[i] ) ) {
					inx = i;
					break;
				}
			}
		}
		return inx;
	}


	public static void main(String[] args) {
		// Prints the four pairs built from "a", "b", "c" and "d", joined after "?", with each key
		// and value passed through Io.URLEncoder; the LANG value is "d" only if Language accepts
		// it.
		String [][] test = KvpBased.makeGETRequestStandardKVP(
				"a", "b", "c", "d"
		);

		String urlKvp = KvpBased.convertKVPsToUrlString( test, _KVP_URL_SEPARATOR );

		System.out.println( urlKvp );

	}

}
