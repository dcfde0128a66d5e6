package org.tigris.frogs.framework;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;

public class Services implements RunnableWorker {

    /**
     * Holds PlugInInfo entries, in the order getOGCServiceEncoding searches them.
     */
    private ArrayList priorityPlugIn = null;
    /**
     * This report version is used when a request's OWS version is missing or unsupported.
     */
    private String errorDefaultVersion = Analyse.getDefault();
    /**
     * Must be set before checkGetCapabilitiesPackageReady runs. It supplies one loader per plug-in
     * version and another per operation.
     */
    private ClassLoaderList classLoaderList = null;

    /**
     * This routine is checking the duplication of the url pattern for the service.
     */
    private synchronized void checkURLPatternDuplicated(int currentIndex, String urlPatternName) throws URLPatternNameDuplicatedException {
        log("Checking URL Pattern Duplicated in the same service");

        int count = 0;
        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
            // After next(), nextIndex() is one past the element just returned, so this picks the
            // plug-in at zero-based position currentIndex - 1; currentIndex 1 checks the first
            // plug-in. An index outside 1..size matches nothing, so nothing is thrown.
            if (listServices.nextIndex() == currentIndex) {
                ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
                while (listOperations.hasNext()) {
                    FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
                    if (ogcOperation.getUrlPattern() != null) {
                        // The match ignores case, so "WMS" and "wms" collide. Operations without a
                        // pattern are skipped. urlPatternName must not be null once an operation
                        // has a pattern.
                        if (urlPatternName.equalsIgnoreCase(ogcOperation.getUrlPattern())) {
                            count++;
                        }
                    }
                }
                break;
            }
        }
        log("Checking URL Pattern Duplicated done");
        // The pattern being checked is counted once among its own operations, so a duplicate is
        // reported only at a second match.
        if (count > 1) {
            throwURLPatternNameDuplicatedException(urlPatternName);
        }
    }

    /**
     * This routine is just counting how many time we have the same service for the most recent option.
     */
    private synchronized void countMostRecent(String serviceName) throws MoreThanOneMostRecentPerServiceException {
        log("Counting the number of Most Recent option by Service '" + serviceName + "'");

        int count = 0;
        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

            if (ogcServiceFramework != null) {
                if (serviceName != null) {
                    // The match ignores case. A null serviceName counts nothing and does not
                    // throw.
                    if (ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)) {
                        if (ogcServiceFramework.isIsMostRecentPlugIn()) {
                            count++;
                        }
                    }
                }
            }
        }
        log("Counting the number of Most Recent option done");
        // Throws only when two or more plug-ins with this name are flagged most recent. None or
        // one is accepted.
        if (count > 1) {
            throwMoreThanOneMostRecentPerServiceException(serviceName);
        }
    }

    /**
     * Instantiates each active plug-in and runs one GetCapabilities request per requested
     * operation, to confirm it loads and matches its configured name and version. The response is
     * only logged.
     */
    private synchronized void checkGetCapabilitiesPackageReady()
            throws
            InstantiationException,
            NoClassDefFoundError,
            ClassNotFoundException,
            IllegalAccessException,
            Throwable {
        info("Checking OGC Standard Get Capabilities");

        StringBuffer listError = new StringBuffer();
        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

            // Plug-ins marked for validation only are never instantiated here.
            if (!ogcServiceFramework.isIsPlugInForValidationOnly()) {
                ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
                while (listOperations.hasNext()) {
                    FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
                    // Operations that are not requested are skipped, and their init parameters are
                    // never read.
                    if (this.isThereOperationRequested(ogcOperation)) {
                        InitParameters initParamList = this.getOperationInitParamList(ogcOperation);
                        ListIterator listRequests = ogcOperation.getRequest().listIterator();
                        while (listRequests.hasNext()) {
                            FrogsPlugInOperationRequest ogcRequest = (FrogsPlugInOperationRequest) listRequests.next();
                            if (isRequestedGetCapabilities(ogcRequest)) {
                                ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
                                ClassLoader classLoader = null;
                                Object ogcPlugIn = null;
                                try {
                                    long startTime = System.currentTimeMillis();
                                    info("Testing PlugIn '" + ogcServiceFramework.getPlugInName() + "', "
                                            + "Class name '" + ogcServiceFramework.getPlugInClassName() + "', "
                                            + "Server Path '" + findAndReplaceCurrentPath(this.getWebApp().getServerPath()) + "'");
                                    classLoader = classLoaderList.getPlugIns(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion());
                                    // A missing loader only gives a warning. The plug-in is left
                                    // out of the check and nothing is added to listError.
                                    if (classLoader == null) {
                                        warn("The Service '" + ogcServiceFramework.getPlugInName() + "' Version '" + ogcServiceFramework.getPlugInVersion() + "' *may* be disabled or not loaded");
                                    } else {
                                        ogcPlugIn = createNewInstanceOfPlugIn(classLoader, ogcServiceFramework.getPlugInClassName());
                                        if (isPlugInInterface(ogcPlugIn.getClass())) {
                                            PlugInType ogcRequestGetCapabilities = (PlugInType) ogcPlugIn;
                                            presetServiceRequest(ogcRequestGetCapabilities, initParamList, ogcServiceFramework, null, ogcOperation);
                                            // The version is checked before the name, so each
                                            // operation adds at most one mismatch entry.
                                            if (!ogcRequestGetCapabilities.isVersionValid(ogcServiceFramework.getPlugInVersion())) {
                                                listError.append(getErrorSubsResourceText("VersionNotMatchImplementation", ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName()));
                                                warn("CheckOGCGetCapabilitiesPackageReady failed to match the version for " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion());
                                            } else if (!ogcRequestGetCapabilities.isPlugInNameValid(ogcServiceFramework.getPlugInName())) {
                                                listError.append(getErrorSubsResourceText("ServiceNotMatchImplementation", ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName()));
                                                warn("CheckOGCGetCapabilitiesPackageReady failed to match the service for " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion());
                                            } else {
                                                try {
                                                    //The request classes are loaded from the operation's own class loader.
                                                    classLoader = null;
                                                    classLoader = classLoaderList.getOperation(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion(), ogcOperation.getOperationName());
                                                    info("Instantiating KVP Request");
                                                    KvpExecuteRequestType kvpValues = createNewInstanceOfKVPExecuteRequest(classLoader);
                                                    info("Instanciating Plug-In");
                                                    Object ogcPlugInOperation = createNewInstanceOfPlugIn(classLoader, ogcRequest.getRequestClassName());
                                                    // The same server name fills both of the first two
                                                    // fields.
                                                    OutputResponseType capabilitiesResponse = ogcRequestGetCapabilities.invokeGetCapabilitiesRequest(
                                                            new StandardSessionDataRequested(
                                                            setProperServerName(ogcOperation),
                                                            setProperServerName(ogcOperation),
                                                            "GetCapabilities",
                                                            ogcOperation.getUrlPattern(),
                                                            ogcOperation.getOperationStaticUrl(),
                                                            ogcOperation.getOperationName(),
                                                            ogcOperation.getOperationDescription(),
                                                            ogcOperation.isIsOperationNegociated(),
                                                            ogcOperation.isIsGetCapabilitiesPublishable(),
                                                            false, this.getLanguage()),
                                                            kvpValues,
                                                            ogcPlugInOperation);
                                                    if (capabilitiesResponse != null) {
                                                        log("Done. Look the header:");
                                                        log("Charset: " + capabilitiesResponse.getCharset());
                                                        log("Mime Type: " + capabilitiesResponse.getMimeTypes());
                                                        log("To be Returned to client: " + capabilitiesResponse.getIsReturned());
                                                        ByteArrayOutputStream outData = capabilitiesResponse.getOut();
                                                        if (outData == null) {
                                                            log("Data: none");
                                                        } else {
                                                            log("Data size:" + outData.size());
                                                            log("Data:" + outData.toString(capabilitiesResponse.getCharset()));
                                                        }
                                                    } else {
                                                        log("Done. No object returned?");
                                                    }
                                                    capabilitiesResponse = null;
                                                } finally {
                                                    // This runs even when the invocation throws.
                                                    // startTime was taken before the loader lookup, so
                                                    // the elapsed time also covers loading and
                                                    // instantiation.
                                                    long endTime = System.currentTimeMillis();
                                                    String elapse = Long.toString(endTime - startTime);
                                                    info("CheckOGCGetCapabilitiesPackageReady has intialized " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion() + ". Elapse time " + elapse + " ms");
                                                }
                                            }
                                        } else {
                                            warn("Failed to find 'FrogsPlugIn' for " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion());
                                            listError.append(getErrorSubsResourceText("InvalidInterface", ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName()));
                                        }

                                    }
                                } catch (Throwable ex) {
                                    warn("checkGetCapabilitiesPackageReady failed. Throw back the same error.");
                                    // Any Throwable stops the whole check at once, so mismatches
                                    // already in listError are not reported.
                                    throw ex;
                                }
                                finally {
                                    ogcPlugIn = null;
                                    classLoader = null;
                                    // This runs whether the test succeeds or throws, so a context
                                    // class loader changed while plug-in code ran does not carry
                                    // over to the caller's thread.
                                    Thread.currentThread().setContextClassLoader(clsLoaderBackup);
                                }
                                // Only the first GetCapabilities request of each operation is
                                // tested. Later ones in the same operation are skipped.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Mismatches from all plug-ins are gathered first and raised together as one document, so
        // one bad plug-in does not hide the others.
        if (listError.length() != 0) {
            throwXmlDocumentException(listError.toString());
        }
    }

    private void raiseOWSExceptionError(String owsVersion,
            OutputStream outputResponse,
            FileOutputStream fileResponse,
            PrintWriter writer,
            String filename,
            DocumentErrors docError,
            Throwable otherLinkedException,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {
        // This also covers the null version passed by callers without an OWSException. Any version
        // Analyse does not support falls back to the default read at construction.
        if (!Analyse.isOwsVersionSupported(owsVersion)) {
            owsVersion = this.errorDefaultVersion;
        }

        // An invalid language falls back to the instance language.
        if (!Language.isValid(language)) {
            language = getLanguage();
        }

        // docError is used only on this path, when no output of any kind is given.
        if ((fileResponse == null) &&
                (outputResponse == null) &&
                (Utils.isEmptyString(filename)) &&
                (writer == null)) {
            this.error("MAJOR PROBLEM! There is no output that we can serve an xml");
            throwNoStreamException(docError, language);
        }
        try {
            XMLExceptionDocument xmlDoc = new XMLExceptionDocument(owsVersion);
            xmlDoc.setCharset(this.getOGCServiceEncoding());
            xmlDoc.setCodeError(exceptionCode);
            xmlDoc.setLanguage(language);
            xmlDoc.setLocator(locator);
            xmlDoc.setText(exceptionText);
            xmlDoc.setThrowable(otherLinkedException);

            // Only one output is written, in this order: stream, file name, writer, file stream.
            // Both fallbacks below keep the same order.
            if (outputResponse != null) {
                xmlDoc.serialize(outputResponse);
            } else if (filename != null) {
                xmlDoc.serialize(filename);
            } else if (writer != null) {
                xmlDoc.serialize(writer);
            } else if (fileResponse != null) {
                xmlDoc.serialize(fileResponse);
            }
        } catch (Throwable ex) {
            // This is the first fallback. It writes the same code, text and locator in the fixed
            // OWS layout, without the charset and version set above.
            try {
                if (outputResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, outputResponse);
                } else if (filename != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, filename);
                } else if (writer != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, writer);
                } else if (fileResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, fileResponse);
                }
            } catch (Throwable ex2) {
                //Ok. We have a huge problem. Let's use our hardcode version.
                String codeError = "Throwable";
                String codeLocate = "raiseOWSExceptionError";
                String codetext = null;
                if (isFrench(language)) {
                    codetext = "Erreur fatale lors de la g\u00e9n\u00e9ration d'un rapport d'exception";
                } else {
                    codetext = "Fatal error in generating ows exception report";
                }
                // This is the second fallback, with a fixed code and locator and a message chosen
                // by language. The linked throwable is the first serialization failure ex, not
                // ex2. If this also fails, the Throwable goes to the caller.
                if (outputResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, outputResponse);
                } else if (filename != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, filename);
                } else if (writer != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, writer);
                } else if (fileResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, fileResponse);
                }
            }
        }
    }//raiseOWSExceptionError

    public void raiseOWSExceptionError(String filename,
            Throwable otherLinkedException) throws Throwable {
        // The file is opened, created or truncated, before anything else, so a path that cannot be
        // opened fails with the stream exception and writes no report. The cast picks the
        // OutputStream overload, so the file is written through the stream branch.
        raiseOWSExceptionError((OutputStream) (new FileOutputStream(filename)), otherLinkedException);
    }

    public void raiseOWSExceptionError(OutputStream outputResponse,
            Throwable otherLinkedException) throws Throwable {
        // For an OWSException, its version, code, message, language and locator fill the report.
        // Any other throwable is only linked, with the instance language and the default version.
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException) otherLinkedException;
            raiseOWSExceptionError(owsBased.getOwsVersion(),
                    outputResponse,
                    (FileOutputStream) null,
                    (PrintWriter) null,
                    (String) null,
                    owsBased.getDocumentErrors(),
                    otherLinkedException,
                    owsBased.getCodeError(),
                    owsBased.getMessage(),
                    owsBased.getLanguage(),
                    owsBased.getLocator());
        } else {
            raiseOWSExceptionError((String) null,
                    outputResponse,
                    (FileOutputStream) null,
                    (PrintWriter) null,
                    (String) null,
                    (DocumentErrors) null,
                    otherLinkedException,
                    (String) null,
                    (String) null,
                    this.getLanguage(),
                    (String) null);
        }
    }

    public void raiseOWSExceptionError(FileOutputStream fileResponse,
            Throwable otherLinkedException) throws Throwable {
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException) otherLinkedException;
            raiseOWSExceptionError(owsBased.getOwsVersion(),
                    (OutputStream) null,
                    fileResponse,
                    (PrintWriter) null,
                    (String) null,
                    owsBased.getDocumentErrors(),
                    otherLinkedException,
                    owsBased.getCodeError(),
                    owsBased.getMessage(),
                    owsBased.getLanguage(),
                    owsBased.getLocator());
        } else {
            raiseOWSExceptionError((String) null,
                    (OutputStream) null,
                    fileResponse,
                    (PrintWriter) null,
                    (String) null,
                    (DocumentErrors) null,
                    otherLinkedException,
                    (String) null,
                    (String) null,
                    this.getLanguage(),
                    (String) null);
        }
    }

    public void raiseOWSExceptionError(PrintWriter writer,
            Throwable otherLinkedException) throws Throwable {
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException) otherLinkedException;
            raiseOWSExceptionError(owsBased.getOwsVersion(),
                    (OutputStream) null,
                    (FileOutputStream) null,
                    writer,
                    (String) null,
                    owsBased.getDocumentErrors(),
                    otherLinkedException,
                    owsBased.getCodeError(),
                    owsBased.getMessage(),
                    owsBased.getLanguage(),
                    owsBased.getLocator());
        } else {
            raiseOWSExceptionError((String) null,
                    (OutputStream) null,
                    (FileOutputStream) null,
                    writer,
                    (String) null,
                    (DocumentErrors) null,
                    otherLinkedException,
                    (String) null,
                    (String) null,
                    this.getLanguage(),
                    (String) null);
        }
    }

    public void raiseOWSExceptionError(String filename,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {
        // This opens the file before the report is built, and the cast routes it through the
        // OutputStream overload.
        raiseOWSExceptionError((OutputStream) (new FileOutputStream(filename)), otherLinkedException,
                docError, exceptionCode, exceptionText, language, locator);
    }

    public void raiseOWSExceptionError(OutputStream outputResponse,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {
        // Code, text and language are used as given. Only the version comes from the linked
        // exception.
        String owsVersion = getOwsVersion(otherLinkedException);

        raiseOWSExceptionError(owsVersion,
                outputResponse,
                (FileOutputStream) null,
                (PrintWriter) null,
                (String) null,
                docError,
                otherLinkedException,
                exceptionCode,
                exceptionText,
                language,
                locator);
    }

    public void raiseOWSExceptionError(PrintWriter writer,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {

        String owsVersion = getOwsVersion(otherLinkedException);

        raiseOWSExceptionError(owsVersion,
                (OutputStream) null,
                (FileOutputStream) null,
                writer,
                (String) null,
                docError,
                otherLinkedException,
                exceptionCode,
                exceptionText,
                language,
                locator);
    }

    public void raiseOWSExceptionError(FileOutputStream fileResponse,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {

        String owsVersion = getOwsVersion(otherLinkedException);

        raiseOWSExceptionError(owsVersion,
                (OutputStream) null,
                fileResponse,
                (PrintWriter) null,
                (String) null,
                docError,
                otherLinkedException,
                exceptionCode,
                exceptionText,
                language,
                locator);
    }

    /**
     * Returns the linked OWSException's version, or the default for null or any other throwable.
     * An unsupported version from the exception is replaced later by the private
     * raiseOWSExceptionError.
     */
    private String getOwsVersion(Throwable otherLinkedException) {

        String owsVersion = this.errorDefaultVersion;

        if (otherLinkedException != null) {
            if (otherLinkedException instanceof OWSException) {
                owsVersion = ((OWSException) otherLinkedException).getOwsVersion();
            }
        }
        return owsVersion;
    }

    public String getOGCServiceEncoding() {
        // With no service name the plug-in lookup is skipped, and only the web app default or
        // UTF-8 applies.
        return getOGCServiceEncoding((String) null);
    }

    public String getOGCServiceEncoding(String serviceName) {
        String encoding = null;
        this.log("Getting the encoding service:");
        //Look if we have a service. If not, just don't look deeper.
        if ((this.getWebApp() != null) && (serviceName != null)) {
            // priorityPlugIn holds PlugInInfo entries and must be filled before a call with a
            // service name. The first name match, ignoring case, wins, so list order decides
            // between versions of one service.
            ListIterator listPlugIn = this.priorityPlugIn.listIterator();
            while (listPlugIn.hasNext()) {
                PlugInInfo plugInInfo = (PlugInInfo) listPlugIn.next();
                FrogsPlugIn ogcServiceFramework = plugInInfo.getPlugIn();
                if (ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)) {
                    encoding = ogcServiceFramework.getPlugInEncoding();
                    break;
                }
            }
        }

        // The fallback order is plug-in encoding, then web app encoding, then UTF-8. A null or
        // invalid value at any step moves on to the next.
        if (!Constants.Charsets.isValid(encoding)) {
            //Ok. Now, just try to return the web app default encoding.
            if (this.getWebApp() != null) {
                encoding = this.getWebApp().getServiceEncoding();
            }
            //At last, just take a guess, it will be UTF-8
            if (!Constants.Charsets.isValid(encoding)) {
                encoding = Constants.Charsets.getUTF_8();
            }
        }
        //Log and return the encoding.
        this.log("Got the encoding service " + encoding);
        return encoding;
    }

    /**
     * True only if some entry with this name and version, both compared ignoring case, is
     * disabled. An unknown service or version counts as enabled. Entries without a name or version
     * are skipped.
     */
    public boolean isServiceDisabled(String serviceName, String versionNumber) {
        boolean isDisabled = false;
        this.log("Looking if the service=" + serviceName + " and version=" + versionNumber + " is disabled");

        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

            if (ogcServiceFramework.getPlugInVersion() != null) {
                if (ogcServiceFramework.getPlugInName() != null) {
                    if (ogcServiceFramework.getPlugInVersion().equalsIgnoreCase(versionNumber)) {
                        if (ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)) {
                            if (ogcServiceFramework.isIsPlugInDisabled()) {
                                isDisabled = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.log("Looking disabled found " + Boolean.toString(isDisabled));

        return isDisabled;
    }
}
