package org.tigris.frogs.commons;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;

import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * The Io class contain basics input / output management utilities methods
 */
public class Io {
    /**
     * Used whenever a caller passes a chunk size below 1.
     */
    private static int kDEFAULT_CHUNK_SIZE = 256;

    /**
     * Reads all the bytes of a stream using the default chunk size.
     *
     * @param in the stream to read
     * @return the bytes read
     * @exception IOException
     */
    public static byte[] loadBytesFromStream(java.io.InputStream in)
            throws java.io.IOException {
        return loadBytesFromStream(in, kDEFAULT_CHUNK_SIZE);
    }

    /**
     * Reads all the bytes of a stream, chunk by chunk.
     *
     * @param in the stream to read
     * @param chunkSize the read chunk size, the default is used when lower than 1
     * @return the bytes read
     * @exception IOException
     */
    public static byte[] loadBytesFromStream(
            java.io.InputStream in, int chunkSize) throws java.io.IOException {
        if (chunkSize < 1) {
            chunkSize = kDEFAULT_CHUNK_SIZE;
        }
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[chunkSize];
        try {
            int count;
            // Each pass appends only the count actually read, so a short read never copies stale
            // bytes from an earlier chunk.
            while ((count = in.read(b, 0, chunkSize)) > 0) {
                bo.write(b, 0, count);
            }
            return bo.toByteArray();
        } finally {
            bo.close();
            bo = null;
        }
    }

    /**
     * Read a stream into a byte array.
     */
    public static byte[] readStream(InputStream in, int size) throws IOException {
        if (in == null) {
            return null;
        }

        if (size == 0) {
            return new byte[0];
        }
        byte[] data = new byte[size];
        int bytesRead;
        int currentTotal = 0;

        while (currentTotal < data.length) {
            bytesRead =
                    in.read(data, currentTotal, data.length - currentTotal);

            // A negative count means end of stream and stops filling early.
            if (bytesRead >= 0) {
                currentTotal += bytesRead;
            } else {
                break;
            }
        }

        in.close();
        return data;
    }

    /**
     * Open a text file from a URL resource using logical file paths.
     * The source file could be specified as URI "file:/D:/somHome/bin/here.xml",
     * as URL or as an external file path.
     *
     * @param source the source file
     * @return String return a string containing the file content
     * @exception IOException and URLSyntaxException
     */
    public static String readTextFile(String source)
            throws IOException, URISyntaxException {
        return readTextFile(source, System.getProperty("line.separator"));
    }

    /**
     * Open a text file from a URL resource using logical file paths.
     * The source file could be specified as URI "file:/D:/somHome/bin/here.xml",
     * as URL or as an external file path.
     *
     * @param source the source file
     * @param lineSeparator the line separator of the string building method
     * @return String return a string containing the file content
     * @exception IOException and URLSyntaxException
     */
    public static String readTextFile(String source, String lineSeparator) throws IOException, URISyntaxException {
        // create a URL for the source file
        URL utlSource = org.tigris.frogs.commons.Io.getUrlFrom(org.tigris.frogs.commons.Io.URLDecoder(source));
        // open a URLConnection to the source URL
        URLConnection urlConnSource = utlSource.openConnection();
        //Buffer reading
        BufferedReader inBuff = new BufferedReader(new
                InputStreamReader(urlConnSource.getInputStream()));
        String nextLine = "";
        // use the readLine method of the "in" object to read each line
        StringBuffer sb = new StringBuffer();
        try {
            while ((nextLine = inBuff.readLine()) != null) {
                sb.append(nextLine);
                sb.append(lineSeparator);
            }
        } finally {
            inBuff.close();
        }
        return sb.toString();
    }

    /**
     *  This method returns a byte array stream from a specified file
     *@param  file the file to read
     *@return A byte array stream of the file content
     */
    public static ByteArrayInputStream getByteArrayFromFile(File file)
            throws IOException {
        byte[] fileBytes = getBytesFromFile(file);
        return new java.io.ByteArrayInputStream(fileBytes);
    }// getByteArrayFromFile


    /**
     *  This method returns the content of a specified file as String
     *@param  file the file to read and return as String
     *@return The file content as String
     */

    public static String getStringFromFile(File file) throws IOException {
        return org.tigris.frogs.commons.Convert.arrayInputStreamToString(getByteArrayFromFile(file));
    }// getStringFromFile

    /**
     *  This method returns a byte array stream from a specified file name
     *@param  filename the file name to read
     *@return A byte array stream of the file content
     */
    public static ByteArrayInputStream getByteArrayFromFile(String filename) throws IOException {
        byte[] fileBytes = getBytesFromFile(filename);
        return new java.io.ByteArrayInputStream(fileBytes);
    }// getByteArrayFromFile

    /**
     *  This method returns the content of a specified file name as String
     *@param  filename the file name to read
     *@return The file content as String
     */

    public static String getStringFromFile(String filename) throws IOException {
        return org.tigris.frogs.commons.Convert.arrayInputStreamToString(getByteArrayFromFile(filename));
    }// getStringFromFile

    /**
     * Gets all the bytes from a specified file
     *
     * @param filename Path name to the file
     * @return Array of bytes containing the file content
     */
    public static byte[] getBytesFromFile(String filename)
            throws IOException {
        File srcFile = new File(filename);
        return getBytesFromFile(srcFile);
    }// getBytesFromFile

    /**
     *  Gets all the bytes from a specified file
     *@param  file File Path name to the file reference
     *@return  bytes Array of bytes containing the file content
     */
    public static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);

        // Get the size of the file
        long length = file.length();

        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        try {
            // Stops once the array is full or the stream reports end, so a file that grows while being
            // read is cut at its earlier length.
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < bytes.length) {
                throw new IOException("Could not completely read file "
                        + file.getName());
            }
        } finally {
            // Close the input stream
            is.close();
        }
        return bytes;
    }// getBytesFromFile

    /**
     * This routine return URL object from given URL string, or URI string or external file path
     *@param  filename String the file name to get the URL objec associated.
     *@return     URL the filename as URL object
     *@exception IOException and URLSyntaxException
     */
    public static URL getUrlFrom(String filename)
            throws MalformedURLException, URISyntaxException {
        URL urlFilename = null;
        if (isURLPatternValid(filename)) {
            urlFilename = new URL(filename);
        } else if (isUriExistValid(filename)) {
            urlFilename = (new URI(filename)).toURL();
        } else {
            urlFilename = (new File(filename)).toURL();
        }
        return urlFilename;
    }

    /**
     * This routine return URL object from given URI
     *
     *@param  filename URI the file name to get the URL objec associated.
     *@return     URL the filename as URL object
     *@exception IOException and URLSyntaxException
     */
    public static URL getUrlFrom(URI filename)
            throws MalformedURLException, URISyntaxException {
        return filename.toURL();
    }


    /**
     * This routine validate if URL pattern is valid
     *
     *@param  url String the URL string non formatted to validate
     *@return     boolean return true if URL pattern specified is valid
     */
    public static boolean isURLPatternValid(String url) {
        boolean isURL = false;
        try {
            new URL(url);
            isURL = true;
        } catch (Throwable ex) {
            isURL = false;
        }
        return isURL;
    }

    /**
     * Validate if a local file exist
     *
     * @param filename String file name to validate if local resource exist
     * @return boolean return true if the file name represent a local resource and exist
     */
    public static boolean isFileExistValid(String filename) {
        File hnd = null;
        boolean isFileExist = false;
        try {
            hnd = new File(filename);
            isFileExist = hnd.exists();
        } catch (Throwable Ex) {
            isFileExist = false;
        }
        return isFileExist;
    }

    /**
     * True only for a URI that java.io.File accepts, an absolute file: URI, and that names an
     * existing file. Every other URI, relative text or null gives false.
     */
    public static boolean isUriExistValid(String uriResource) {
        URI uri = null;
        File hnd = null;
        boolean isFileExist = false;
        try {
            uri = new URI(uriResource);
            hnd = new File(uri);
            isFileExist = hnd.exists();
        } catch (Exception Ex) {
            isFileExist = false;
        }
        return isFileExist;
    }

    /**
     * Get state of the text describing a TEXT/BINARY content or an URL pattern
     * the text source TYPE is determined by verifying if there is an URL pattern,
     *
     * @param source String the source string to validate
     * @return boolean true if the source is known as TEXT
     */
    public static boolean isSourceText(String source) {
        boolean isText = true;
        try {
            String decodedSource = URLDecoder(source);

            if (isURLPatternValid(decodedSource)) {
                isText = false;
            } else if (isUriExistValid(decodedSource)) {
                isText = false;
            } else if (isFileExistValid(source)) {
                isText = false;
            } else {
                isText = true;
            }
        } catch (Throwable ex) {
            isText = true;
        }
        return isText;
    }// isSourceText

    /**
     * True only if the file existed and was removed.
     */
    public static boolean deleteFile(String filename) {
        File file = new File(filename);
        return file.delete();
    }

    /**
     * This routine deletes the files of a directory having the given extension
     *
     *@param  pattern    the directory path, the file names are appended to it
     *@param  extention  the extension of the files to delete
     */
    public static void deleteFiles(String pattern, String extention) {
        org.tigris.frogs.commons.Utils.ExtensionFilter filter = new org.tigris.frogs.commons.Utils.ExtensionFilter(extention);
        File dir = new File(pattern);
        String list[] = dir.list(filter);
        if (list == null || list.length == 0) {
            return;
        }
        for (int i = 0; i < list.length; i++) {
            File file = new File(pattern + list[i]);
            file.delete();
        }
    }

    /**
     * The charset only decodes outData into text, and null uses the platform default. The
     * PrintStream always re-encodes that text with the platform default. Nothing is written when
     * the name or data is null.
     */
    public static void writeToStream(String filename, ByteArrayOutputStream outData, String charset) throws Exception {
        if ((filename != null) && (outData != null)) {
            PrintStream p = new PrintStream(new FileOutputStream(filename));
            if (charset == null) {
                p.print(outData.toString());
            } else {
                p.print(outData.toString(charset));
            }
            p.flush();
            p.close();
        }
    }
    // writeToStream

    public static void writeToStream(String filename, java.io.ByteArrayInputStream outData, String charset) throws Exception {
        if ((filename != null) && (outData != null)) {
            writeToStream(filename, Convert.arrayInputStreamToArrayOutputStream(outData), charset);
        }
    }
    // writeToStream

    public static void writeToStream(String filename, java.io.ByteArrayInputStream outData) throws Exception {
        if (outData != null) {
            writeToStream(filename, Convert.arrayInputStreamToArrayOutputStream(outData), null);
        }
    }
    // writeToStream

    public static void writeToStream(String filename, ByteArrayOutputStream outData) throws Exception {
        writeToStream(filename, outData, null);
    }

    /**
     * The file is created or truncated even when outData is null, because the stream opens before
     * the null check in the overload it calls.
     */
    public static void writeToStream(String filename, String outData, String charset) throws Exception {
        writeToStream(new FileOutputStream(filename), outData, charset);
    }
    // writeToStream

    public static void writeToStream(java.io.FileOutputStream fileResponse, ByteArrayOutputStream outData, String charset) throws Exception {
        if ((fileResponse != null) && (outData != null)) {
            writeToStream(fileResponse, outData.toString(charset), charset);
        }
    }
    // writeToStream

    public static void writeToStream(java.io.FileOutputStream fileResponse, String outData, String charset) throws Exception {
        if ((fileResponse != null) && (outData != null)) {
            PrintStream p = (charset == null) ? new PrintStream(fileResponse) : new PrintStream(fileResponse, false, charset);
            p.print(outData);
            p.flush();
            p.close();
        }
    }
    // writeToStream

    /**
     * Write data to a Java FileOutputStream
     * <p>
     *
     * @param fileResponse       The Java FileOutputStream to write data to
     * @param outData        Data to writes
     * @exception Exception  If an error occurs while writing data.
     **/
    public static void writeToStream(java.io.FileOutputStream fileResponse, byte[] outData) throws Exception {
        if (fileResponse != null) {
            writeToStream((OutputStream) fileResponse, outData);
        }
    }
    // writeToStream

    /**
     * Write data to a file
     * <p>
     *
     * @param filename       The name of the file to write data to
     * @param outData        Data to writes
     * @exception Exception  If an error occurs while writing data.
     **/
    public static void writeToStream(String filename, byte[] outData) throws Exception {
        writeToStream(new FileOutputStream(filename), outData);
    }

    /**
     * Write data to a file
     * <p>
     *
     * @param filename       The name of the file to write data to
     * @param outData        Data to writes
     * @param bof  bof is the position to begin of the byte array data that will be written
     * @param eof  eof is the position to end of the byte array data that will be written
     * @exception Exception  If an error occurs while writing data.
     **/
    public static void writeToStream(String filename, byte[] outData, int bof, int eof) throws Exception {
        writeToStream(new FileOutputStream(filename), outData, bof, eof);
    }

    /**
     * Write data to a Java OutputStream
     * <p>
     *
     * @param outputResponse       The Java OutputStream to write data to
     * @param outData        Data to writes
     * @param bof For parsing and writing back bytes to the output stream: <br>
     * 					 bof is the position to begin of the byte array data that will be written back
     * @param eof  eof is the position to end of the byte array data that will be written back
     * @exception Exception  If an error occurs while writing data.
     **/
    public static void writeToStream(OutputStream outputResponse, byte[] outData, int bof, int eof) throws Exception {
        if ((outputResponse != null) && (outData != null)) {
            Writer outStream = new OutputStreamWriter(outputResponse);
            PrintWriter outToBrowser = new PrintWriter(outStream, true);
            if ((bof != -1) && (eof != -1)) {
                outToBrowser.write(new String(outData).toCharArray(), bof, eof - bof);
            } else {
                outToBrowser.print(new String(outData));
            }
            outToBrowser.flush();
            outToBrowser.close();
        }
    }
    // writeToStream

    /**
     * Write data to a Java PrintWriter
     * <p>
     *
     * @param writer       The Java PrintWriter to write data to
     * @param outData        Data to writes
     * @param bof For parsing and writing back bytes to the writer: <br>
     * 					 bof is the position to begin of the byte array data that will be written back
     * @param eof  eof is the position to end of the byte array data that will be written back
     * @exception Exception  If an error occurs while writing data.
     **/
    public static void writeToStream(PrintWriter writer, byte[] outData, int bof, int eof) throws Exception {
        if ((writer != null) && (outData != null)) {
            if ((bof != -1) && (eof != -1)) {
                writer.write(new String(outData).toCharArray(), bof, eof - bof);
            } else {
                writer.print(new String(outData));
            }
        }
    }
    // writeToStream

    /**
     * Write data to a Java OutputStream
     * <p>
     *
     * @param outputResponse   The Java OutputStream to write data to
     * @param outData          Data to writes
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(OutputStream outputResponse, byte[] outData) throws Exception {
        writeToStream(outputResponse, outData, -1, -1);
    }

    /**
     * Write data to a Java PrintWriter
     * <p>
     *
     * @param writer   The Java PrintWriter to write data to
     * @param outData          Data to writes
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(PrintWriter writer, byte[] outData) throws Exception {
        writeToStream(writer, outData, -1, -1);
    }

    /**
     * Write data to a Java OutputStream
     * <p>
     *
     * @param outputResponse - The Java OutputStream to write data to
     * @param outData  - The content to write
     * @param charset  - Character set encoding
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(OutputStream outputResponse, ByteArrayOutputStream outData, String charset) throws Exception {
        if (outData != null) {
            writeToStream(outputResponse, outData.toString(charset), charset);
        }
    }
    // writeToStream

    /**
     * Write data to a Java PrintWriter
     * <p>
     *
     * @param writer - The PrintWriter to write data to
     * @param outData  - The content to write
     * @param charset  - Character set encoding of the content
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(PrintWriter writer, ByteArrayOutputStream outData, String charset) throws Exception {
        if (outData != null) {
            writeToStream(writer, outData.toString(charset));
        }
    }
    // writeToStream

    /**
     * Write data to a Java OutputStream
     * <p>
     *
     * @param outputResponse - The Java OutputStream to write data to
     * @param outData  - The content to write
     * @param charset  - Character set encoding
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(OutputStream outputResponse, String outData, String charset) throws Exception {

        if ((outputResponse != null) && (outData != null)) {
            Writer outStream = new OutputStreamWriter(outputResponse, charset);
            PrintWriter outToBrowser = new PrintWriter(outStream, true);
            outToBrowser.print(outData);
            outToBrowser.flush();
            outToBrowser.close();
        }
    }
    // writeToStream

    /**
     * Write data to a Java PrintWriter
     * <p>
     *
     * @param writer  - The PrintWriter to write data to
     * @param outData  - The content to write
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(PrintWriter writer, String outData) throws Exception {
        if ((writer != null) && (outData != null)) {
            writer.print(outData);
        }
    }
    // writeToStream

    /**
     * Write data to a Java OutputStream
     * <p>
     *
     * @param outputResponse - The Java OutputStream to write data to
     * @param doc  - The xml doc content to write
     * @param charset  - Character set encoding
     * @exception  Exception            If an error occurs while writing data.
     * @see Constants Charsets
     **/
    public static void writeToStream(OutputStream outputResponse, Document doc, String charset) throws Exception {
        if ((outputResponse != null) && (doc != null)) {
            XMLSerializer xmlSerializer = new XMLSerializer();
            Writer outStream = new OutputStreamWriter(outputResponse, Constants.Charsets.getCorresponding(charset));
            PrintWriter outToBrowser = new PrintWriter(outStream, true);
            xmlSerializer.setOutputCharStream(outToBrowser);
            xmlSerializer.serialize(doc);
            outToBrowser.flush();
            outToBrowser.close();
        }
    }
    // writeToStream

    /**
     * Write data to a Java PrintWriter
     * <p>
     *
     * @param writer - The PrintWriter to write data to
     * @param doc  - The xml doc content to write
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(PrintWriter writer, Document doc) throws Exception {
        if ((writer != null) && (doc != null)) {
            XMLSerializer xmlSerializer = new XMLSerializer();
            xmlSerializer.setOutputCharStream(writer);
            xmlSerializer.serialize(doc);
        }
    }
    // writeToStream

    /**
     * Write data to a Java FileOutputStream
     * <p>
     *
     * @param fileResponse - The Java FileOutputStream to write data to
     * @param doc  - The xml doc content to write
     * @param charset  - Character set encoding
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(java.io.FileOutputStream fileResponse, org.w3c.dom.Document doc, String charset) throws Exception {
        writeToStream((OutputStream) fileResponse, doc, charset);
    }
    // writeToStream

    /**
     * Write data to a file
     * <p>
     *
     * @param filename - The name of the file to write data to
     * @param doc  - The xml doc content to write
     * @param charset  - Character set encoding
     * @exception  Exception            If an error occurs while writing data.
     **/
    public static void writeToStream(String filename, org.w3c.dom.Document doc, String charset) throws Exception {
        writeToStream((OutputStream) new FileOutputStream(filename), doc, charset);
    }
    // writeToStream

    /**
     * Method getTempFilename ...
     *
     * @param prefix of type String
     * @param extension of type String
     * @return String
     */
    public static synchronized String getTempFilename(String prefix, String extension) {
        return prefix + org.tigris.frogs.commons.Utils.getUniqueID() + extension;
    }

    /**
     * Method URLDecoder ...
     *
     * @param url of type String
     * @return String
     */
    public static String URLDecoder(String url) {
        return java.net.URLDecoder.decode(url);
    }

    /**
     * Method URLDecoder ...
     *
     * @param url of type String
     * @param enc of type String
     * @return String
     * @throws UnsupportedEncodingException when the encoding is not supported
     */
    public static String URLDecoder(String url, String enc)
            throws UnsupportedEncodingException {
        return java.net.URLDecoder.decode(url, enc);
    }

    /**
     * Method URLEncoder ...
     *
     * @param url of type String
     * @return String
     */
    public static String URLEncoder(String url) {
        return java.net.URLEncoder.encode(url);
    }

    /**
     * Method URLEncoder ...
     *
     * @param url of type String
     * @param enc of type String
     * @return String
     * @throws UnsupportedEncodingException when the encoding is not supported
     */
    public static String URLEncoder(String url, String enc)
            throws UnsupportedEncodingException {
        return java.net.URLEncoder.encode(url, enc);
    }

    /**
     * Uses only URL.getFile(), so any query string stays on the name.
     */
    public static String getFilenameOnly(URL filename) {
        return getFilenameOnly(filename.getFile());
    }

    /**
     * Method getFilenameOnly ...
     *
     * @param filename of type String
     * @return String
     */
    public static String getFilenameOnly(String filename) {
        String filenameOnly = "";
        if (filename != null) {

            filenameOnly = new String(filename);
            // extract the filename without the path
            // is this a DOS or UNIX file name, this extract the pure filename
            if (filenameOnly.lastIndexOf("\\") > -1)
                filenameOnly = filenameOnly.substring(filenameOnly.lastIndexOf("\\") + 1);
            if (filenameOnly.lastIndexOf("/") > -1)
                filenameOnly = filenameOnly.substring(filenameOnly.lastIndexOf("/") + 1);
        }
        return filenameOnly;
    }

    public static String getPathOnly(URL filename) {
        return getPathOnly(filename.getFile());
    }

    /**
     * Cuts at the last backslash, then at the last slash: "C:\\dir\\file.txt" gives "C:\\dir". A
     * name with neither separator is returned unchanged, and null gives "".
     */
    public static String getPathOnly(String filename) {
        String pathOnly = "";
        if (filename != null) {
            pathOnly = new String(filename);
            // extract the path without the filename
            // is this a DOS or UNIX file name, this extract the pure path
            if (pathOnly.lastIndexOf("\\") > -1)
                pathOnly = pathOnly.substring(0, pathOnly.lastIndexOf("\\"));
            if (pathOnly.lastIndexOf("/") > -1)
                pathOnly = pathOnly.substring(0, pathOnly.lastIndexOf("/"));
        }
        return pathOnly;
    }

    /**
     * Method getFilenameOnlyNoExt ...
     *
     * @param filename of type URL
     * @return String
     */
    public static String getFilenameOnlyNoExt(URL filename) {
        return getFilenameOnlyNoExt(filename.getFile());
    }

    /**
     * Method getFilenameOnlyNoExt ...
     *
     * @param filename of type String
     * @return String
     */
    public static String getFilenameOnlyNoExt(String filename) {
        String filenameOnly = null;
        if (filename != null) {
            // filename without path and without extension
            filenameOnly = getFilenameOnly(filename);
            if (filenameOnly.lastIndexOf(".") != -1)
                filenameOnly = filenameOnly.substring(0, filenameOnly.lastIndexOf("."));

        }
        return filenameOnly;
    }

    /**
     * Method getCurrentDirLocal ...
     *
     * @return String
     */
    public static String getCurrentDirLocal() {
        String dir = "";
        try {
            File dir1 = new File(".");
            dir = dir1.getCanonicalPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * Method getCurrentDirParentLocal ...
     *
     * @return String
     */
    public static String getCurrentDirParentLocal() {
        String dir = "";
        try {
            File dir1 = new File("..");
            dir = dir1.getCanonicalPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * Method copyFile ...
     *
     * @param in of type File
     * @param out of type File
     * @throws Exception when the copy fails
     */
    public static void copyFile(File in, File out) throws Exception {
        FileChannel sourceChannel = new FileInputStream(in).getChannel();
        try {
            FileChannel destinationChannel = new FileOutputStream(out).getChannel();
            try {
                sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
            } finally {
                destinationChannel.close();
            }
        } finally {
            sourceChannel.close();
        }
    }

    /**
     * Same contract as the File form, but the copy is pulled by the destination channel.
     */
    public static void copyFile(String strSrc, String strDst)
            throws IOException {
        FileChannel srcChannel = new FileInputStream(strSrc).getChannel();
        try {
            FileChannel dstChannel = new FileOutputStream(strDst).getChannel();
            try {
                dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
            } finally {
                dstChannel.close();
            }
        } finally {
            srcChannel.close();
        }
    }

    public static void main(String[] args) {
        boolean isFileExist = false;
        java.net.URI uri = null;
        java.io.File hnd = null;
        try {
            uri = new java.net.URI("file:/C:/TomcatFrogs55/Sandbox/webapps/nlwis_ws/WEB-INF/../../../FrogsPlugIns/config/XLST/TexturalClasses.xslt");
            hnd = new File(uri);
            isFileExist = hnd.exists();
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        // Three threads each ask for 100 temporary names, so the printed output can be checked for
        // duplicates.
        TempUniqueFilenameRun p = new TempUniqueFilenameRun();
        TempUniqueFilenameRun p1 = new TempUniqueFilenameRun();
        TempUniqueFilenameRun p2 = new TempUniqueFilenameRun();
        Thread t1 = new Thread(p);
        t1.start();
        Thread t2 = new Thread(p1);
        t2.start();
        Thread t3 = new Thread(p2);
        t3.start();
    }

    protected static class TempUniqueFilenameRun implements Runnable {

        TempUniqueFilenameRun() {
        }

        public void run() {
            for (int i = 0; i < 100; i++) {
                System.out.println("i=" + i + org.tigris.frogs.commons.Io.getTempFilename("C:\\temp\\model_", ".xml"));
            }
        }
    }
}
// Io
