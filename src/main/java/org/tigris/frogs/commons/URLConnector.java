/*
 * Builds and drives HTTP connections through HttpURLConnection. A caller opens a connection with
 * one of the open methods, which only set the method, caching and content type. It then writes a
 * body with sendKVPPost or a sendXMLPost overload, reads the reply with
 * getURLConnectionInputStream and finally calls closeConnection. getServer and getServerKVP split
 * a URL at its first '?' into the part before it and the query after it.
 */
package org.tigris.frogs.commons;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLConnector
{
  // Internal tag defined to determine the HTTP Post's method Content Type
  private static final String _TYPE            = "Content-Type";
  private static final String _HTTP_POST_METHOD = "POST";
  private static final String _HTTP_GET_METHOD = "GET";

  /**
   * Gets the server name.
   *
   * @param url server name
   * @return (String) server url without its parameters.
   */
  public static String getServer(String url)
  {
    String serverNameOnly = "";

    if (!Utils.isEmptyString(url))
    {
      if (url.indexOf("?") > -1)
      {
        serverNameOnly = url.substring(0, url.indexOf("?"));
      }
      else
      {
        serverNameOnly = url;
      }
    }

    return serverNameOnly;
  }

  /**
   * Gets the Key/Value Pairs URL source.
   *
   * @param url server name
   * @return (String) server url KVPs only.
   */
  public static String getServerKVP(String url)
  {
    String serverNameOnly = "";

    if (!Utils.isEmptyString(url))
    {
      if (url.indexOf("?") > -1)
      {
        serverNameOnly = url.substring(url.indexOf("?") + 1);
      }
    }

    return serverNameOnly;
  }


  public static HttpURLConnection openKVPPostConnection(String urlSource)
    throws IOException {
    URL url = new URL(urlSource);

    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    // Output is enabled so a request body can be written; the network connection is made later,
    // when a stream is first requested or connect is called.
    conn.setDoOutput(true);
    conn.setDoInput(true);
    conn.setUseCaches(false);
    conn.setDefaultUseCaches(false);
    conn.setRequestMethod(_HTTP_POST_METHOD);
    conn.setRequestProperty(_TYPE,
          Constants.Mimetypes.getFormUrlEncoded());

    return conn;
  }

  public static HttpURLConnection openGetConnection(String urlSource)
    throws IOException {
    URL url = new URL(urlSource);

    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    conn.setDoOutput(true);
    conn.setDoInput(true);
    conn.setUseCaches(false);
    conn.setDefaultUseCaches(false);
    conn.setRequestMethod(_HTTP_GET_METHOD);

    return conn;
  }

  public static HttpURLConnection openXMLPostConnection(String urlSource)
    throws IOException {
    URL url = new URL(urlSource);

    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    conn.setDoOutput(true);
    conn.setDoInput(true);
    conn.setUseCaches(false);
    conn.setDefaultUseCaches(false);
    conn.setRequestMethod(_HTTP_POST_METHOD);
    conn.setRequestProperty(_TYPE, Constants.Mimetypes.getXml());

    return conn;
  }

  public static void closeConnection(HttpURLConnection http)
  {
    // Null is accepted, and any exception from disconnect is swallowed, so this can be called from
    // cleanup code.
    if (http != null) {
      try {
        http.disconnect();
      } catch (Exception ex) {
      }
    }
  }

  public static void sendKVPPost(String get, HttpURLConnection conn)
    throws IOException {
    DataOutputStream output = new DataOutputStream(conn.getOutputStream());

    // writeBytes keeps only the low eight bits of each char, so the body must already be
    // URL-encoded ASCII text.
    output.writeBytes(get);
    output.flush();
    // Closing the stream ends the request body; the connection stays usable for reading the reply.
    output.close();
  }

  public static void sendXMLPost(ByteArrayOutputStream xmlStream, HttpURLConnection conn)
    throws IOException {
    // The buffer is decoded with the charset named by Constants.Charsets.getUTF_8(), and the
    // String overload re-encodes it with the same name.
    sendXMLPost(xmlStream.toString(Constants.Charsets.getUTF_8()), conn);
  }

  public static void sendXMLPost(byte[] byteStream, HttpURLConnection conn)
    throws IOException {
    DataOutputStream output = new DataOutputStream(conn.getOutputStream());

    output.write(byteStream);
    output.flush();
    output.close();
  }

  public static void sendXMLPost(String strStream, HttpURLConnection conn)
    throws IOException {
    sendXMLPost(strStream.getBytes(Constants.Charsets.getUTF_8()), conn);
  }

  public static byte[] getURLConnectionInputStream(HttpURLConnection conn)
    throws IOException {
    return getInputStream(conn.getInputStream());
  }

  public static byte[] getInputStream(InputStream is) throws IOException {
    byte[] postedBytes = null;

    ByteArrayOutputStream baos = null;

    if (is != null) {
      baos = new ByteArrayOutputStream();

      //
      // Read the whole byte stream into postedBytes
      //
      byte[] ba = new byte[1];

      // Copies one byte per read call until end of stream and closes the stream afterwards; a null
      // stream returns null rather than an empty array.
      while (is.read(ba, 0, 1) != -1) {
        baos.write(ba, 0, 1);
      }

      baos.flush();
      is.close();

      postedBytes = baos.toByteArray();
    }

    return postedBytes;
  }


}
