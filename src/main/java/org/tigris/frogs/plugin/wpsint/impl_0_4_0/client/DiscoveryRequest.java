/*
 * Sends one WPS Execute request to a list of servers and keeps the first usable answer, either the
 * raw reply bytes or a parsed execute response. The caller sets the process description, the
 * execute request and the server list, then starts run() directly, through runThread with a
 * polling timeout, or in the background through runAsync. run() never throws: it records a failure
 * in lastException and always sets the volatile done flag, which runThread polls every 250 ms.
 * Optional monitor objects are told about the bytes sent and received and about the start,
 * progress, timeout and end of a threaded run.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import javax.xml.bind.JAXBException;

import net.opengeospatial.wps.impl0_4_0.Execute;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.URLConnector;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.ows.OWSTimeoutException;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.DocumentSerializer;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteRequest;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteResponseType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.JAXBConversion;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.PlugInErrorHandler;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WPSConversion;

/**
 * This class permits to make Discovery operation. Can be used with a java thread or a normal call.
 * Uses JAXB.
 */
public class DiscoveryRequest implements Runnable
{
    protected final Log logger = LogFactory.getLog(getClass());

    /**
     * runThread treats this value and anything below it as "no time limit".
     */
    protected static final int INFINITE_WAIT = 0;

    /**
     * Volatile because the worker thread sets it in run() while another thread polls it in
     * runThread or through isTaskDone.
     */
    private volatile boolean isthreaddone = false;

    private ExecuteRequest wpsExecuteRequest = null;

    private ExecuteResponseType wpsExecuteResponse = null;

    private ProcessDeclarationRunnable wpsDescribeProcess = null;

    /**
     * Derived by setDescribeProcess; when true the reply is kept as raw bytes instead of being
     * parsed into an execute response.
     */
    boolean isDirectResponseExpected = false;

    private ByteArrayInputStream bytesResponsed = null;

    /**
     * Cleared at the start of each run and set when it fails; runThread rethrows it in the
     * caller's thread.
     */
    private Throwable lastException = null;

    /**
     * Server URLs tried one after another, in array order, until one gives a usable reply.
     */
    private String[] postExecuteProcessServerRequestList = null;

    private String language = Language.getDefaultCode();
    
    private DocumentSerializer docSerializer = null;

    private StreamMonitoringEventType streamMonitoring = null;

    private TaskMonitoringEventType taskMonitoring = null;

    private String taskId = Utils.getUniqueID();

    /**
     * Thread started by StartTask; runThread uses a thread of its own and does not touch this
     * field.
     */
    private Thread myAsyncCall = null;

    /**
     * Building the serializer can throw JAXBException, so construction itself can fail.
     */
    public DiscoveryRequest() throws JAXBException
    {
        super();
        docSerializer = new DocumentSerializer();
    }

    public boolean isTaskDone()
    {
        return isthreaddone;
    }

    /**
     * Also true before any run, since nothing has been recorded yet.
     */
    public boolean isRanSuccesfully()
    {
        if (lastException == null)
            return true;

        return false;
    }
    
    public String getTaskID()
    {
        return taskId;
    }

    public void setTaskMonitoring(TaskMonitoringEventType taskMonitoring)
    {
        this.taskMonitoring = taskMonitoring;
    }

    protected TaskMonitoringEventType getTaskMonitoring()
    {
        return taskMonitoring;
    }

    protected void setStreamMonitoring(StreamMonitoringEventType streamMonitoring)
    {
        this.streamMonitoring = streamMonitoring;
    }

    protected void setExecuteServersNameList(String[] list)
    {
        postExecuteProcessServerRequestList = list;
    }

    protected void setLanguage(String language)
    {
        this.language = language;
    }

    public Throwable getLastExceptionOccured()
    {
        return lastException;
    }

    protected void setLastExceptionOccured(Throwable ex)
    {
        this.lastException = ex;
    }

    public void setExecuteRequest(ExecuteRequest wpsExecuteRequest)
    {
        this.wpsExecuteRequest = wpsExecuteRequest;
    }

    public ExecuteRequest getExecuteRequest()
    {
        return wpsExecuteRequest;
    }

    /**
     * Setting a null description also clears the direct-response flag, so an older value cannot
     * outlive its description.
     */
    public void setDescribeProcess(ProcessDeclarationRunnable wpsDescribeProcess)
    {
        this.wpsDescribeProcess = wpsDescribeProcess;
        if (wpsDescribeProcess != null)
        {
           isDirectResponseExpected = wpsDescribeProcess.isExecutedProcessMustBeReturnedDirectly();
        }
        else
          isDirectResponseExpected = false;  
        
    }
    
    public boolean isDirectResponseDataExpected()
    {
        return isDirectResponseExpected;
    }


    public ProcessDeclarationRunnable getDescribeProcess()
    {
        return wpsDescribeProcess;
    }

    public ByteArrayInputStream getRawData()
    {
        return bytesResponsed;
    }

    public ExecuteResponseType getExecuteResponse()
    {
        return wpsExecuteResponse;
    }
    
    /**
     * Only interrupts the thread from StartTask; run() does not check the interrupted flag itself,
     * and any error from interrupt is swallowed.
     */
    public void StopTask()
    {
        if (myAsyncCall != null) {
            try
            {
                myAsyncCall.interrupt();
            }
            catch (Throwable ex)
            {
                // Intercept error.
            }
        }
    }
    
    /**
     * Each call starts a new thread on the same fields, so two calls before the first finishes run
     * two requests that overwrite each other's results.
     */
    public void StartTask()
    {
        myAsyncCall = new Thread(this);
        myAsyncCall.start();
    }

    /**
     * Only forgets the thread reference; a running thread keeps going.
     */
    public void CleanTask()
    {
        myAsyncCall = null;
    }   

    /**
     * This method run the request in an asynchronous way.
     * The application must wait until the task is really finished
     * and it can stop it by calling the stop method.
     */
    public void runAsync()
    {
        // No pulse or timeout events are sent in this mode, so the monitor is told up front and
        // the caller polls isTaskDone.
        if (taskMonitoring != null)
            taskMonitoring.onCannotMonitorAsyncEvent(this);
        StartTask();    
    }
    
    
    public boolean isThreadDone()
    {
    	return isthreaddone ;
    }
    
    /**
     * Runs the request on a new thread and waits for it: with waitInSec 10, timeCountMax is 40
     * polls of 250 ms, about ten seconds, before the thread is interrupted and an
     * OWSTimeoutException is thrown.
     */
    public void runThread(int waitInSec) throws Throwable
    {

        Thread localThread = null;
        try
        {
            if (waitInSec > INFINITE_WAIT)
            {
                int timeCount = 0;
                int timeCountMax = 0;
                timeCountMax = waitInSec * 4;

                // Reset before the thread starts so the loop cannot exit early on a true value
                // left by an earlier run.
                isthreaddone = false;
                localThread = new Thread(this);
                log("Starting thread..");
                if (taskMonitoring != null)
                    taskMonitoring.onStartEvent(this);
                localThread.start();
                while ((isThreadDone() != true) && (timeCount < timeCountMax))
                {
                    // wait 250 milliseconds.
                    timeCount++;
                    Thread.sleep(250);
                    if (taskMonitoring != null)
                        taskMonitoring.onPulseEvent(this, timeCount, timeCountMax);
                }
                // The loop also ends when the poll count runs out, so the done flag is checked
                // again to tell a finish from a timeout.
                if (isThreadDone() != true)
                {
                    localThread.interrupt();
                    log("Thread timed out after " + String.valueOf(waitInSec) + " seconds");
                    OWSTimeoutException owsError = new OWSTimeoutException(null);
                    if (taskMonitoring != null)
                        taskMonitoring.onTimedoutEvent(this);
                    throw owsError;
                }
                // Seconds are counted by integer division, so 13 polls are logged as 3 seconds.
                log("Thread finished properly after " + String.valueOf((timeCount / 4)) + " seconds");
                if (taskMonitoring != null)
                    taskMonitoring.onSuccessEvent(this);
            }
            else
            {
                // Without a limit no start, pulse or success events are sent; only onEndEvent
                // below still fires.
                isthreaddone = false;
                localThread = new Thread(this);
                localThread.start();
                while ((isThreadDone() != true))
                {
                    // wait 250 milliseconds.
                    Thread.sleep(250);
                }
            }
            // The worker's failure is rethrown here so the caller sees it as if run() had thrown.
            if (getLastExceptionOccured() != null)
                throw getLastExceptionOccured();
        }
        catch (NoClassDefFoundError ex)
        {
            warn("runThread threw NoClassDefFoundError");
            throw ex;
        }   
        catch (JAXBException  ex)
        {
            warn("runThread threw JAXBException");
            throw ex;
        }
        catch (Throwable ex)
        {
            warn("runThread threw Throwable");
            throw ex;
        }
        finally
        {
            // Fires on every path, including timeout and failure.
            if (taskMonitoring != null)
                taskMonitoring.onEndEvent(this);
            localThread = null;
        }
    }
    
    public void run()
    {
        // init;
        wpsExecuteResponse = null;
        lastException = null;
        isthreaddone = false;
        bytesResponsed = null;
        try
        {
	            	log("Running...");
	                // The checks run in this order, description, execute request, server list, and
	                // the final else reports a missing server name.
	                if (wpsDescribeProcess == null)
	                    PlugInErrorHandler.throwMustHaveProcessDescription(language);
	                else if (wpsExecuteRequest == null)
	                    PlugInErrorHandler.throwMustHaveExecuteRequest(language);
	                else if (!Utils.isEmptyString(postExecuteProcessServerRequestList))
                    {
						// The store and status flags asked for are checked against what the
						// process supports before any network call.
						WPSConversion.validateFlagsRule(wpsDescribeProcess.getStoreSupported(), wpsExecuteRequest.getStore(),
						        wpsDescribeProcess.getStatusSupported(), wpsExecuteRequest.getStatus(), language);
    
					    Execute jaxbExecuteRequest = JAXBConversion.setExecuteRequest(wpsExecuteRequest);
    
						// Marshalled once and posted unchanged to every server tried.
						ByteArrayOutputStream xmlOut = docSerializer.marshallWPS(jaxbExecuteRequest);
    
                        if (streamMonitoring != null && xmlOut != null)
                            streamMonitoring.onRequestToServerEvent(xmlOut.toByteArray());

                        boolean isGotExecuteResponse = false;
                        byte[] xmlBytes = null;
                        Throwable lastServerException = null;
						// An OWSException thrown inside the loop leaves it at once; IOException
						// and any other Throwable are remembered and the next server is tried.
						for (int indexServer = 0; indexServer < postExecuteProcessServerRequestList.length; indexServer++)
                        {
                            xmlBytes = null;
                            HttpURLConnection connServer = null;
                            try
                            {
								connServer = URLConnector.openKVPPostConnection(postExecuteProcessServerRequestList[indexServer]);
								URLConnector.sendXMLPost(xmlOut, connServer);
	
								xmlBytes = URLConnector.getURLConnectionInputStream(connServer);

                                // Set to null once closed so the finally block, which also runs
                                // after a successful read, is not handed the same connection
                                // again.
                                URLConnector.closeConnection(connServer);
                                connServer = null;
                                
                                if (streamMonitoring != null && xmlBytes!=null)
                                  streamMonitoring.onResponseFromServerEvent(xmlBytes);                               
                                
                                // A raw reply is expected either from the description or from the
                                // request's outputs; the bytes are kept and only parsed to detect
                                // an exception document.
                                if (isDirectResponseDataExpected()
                                        || wpsExecuteRequest.isExecutedProcessMustBeReturnedDirectly(wpsDescribeProcess.getOutputs()) )
                                {
                                    isGotExecuteResponse = true;
                                    bytesResponsed = new ByteArrayInputStream(xmlBytes);
                                    //
                                    // I must check if I didn't get an exception...
                                    Object jaxbStreamError = docSerializer.unmarshall(bytesResponsed, false);
                                    if (jaxbStreamError != null)
                                    {
                                    	// A document parsed without errors is taken as an OWS
                                    	// exception report, and thrown as one.
                                    	if (docSerializer.getDocumentErrors().getCountErrorsAll() == 0)
                                    	{
	                                        // OWS exception as a document;
	                                        isGotExecuteResponse = false;
	                                        throw Analyse.createExceptionReport(jaxbStreamError);
                                    	}
                                    }
                                    // Rewinds the stream to its first byte after the check read
                                    // it, so getRawData returns the whole reply.
                                    bytesResponsed.reset();
                                    break;
                                }
								Object xmlStreamExecute = docSerializer.unmarshallWPS(new ByteArrayInputStream(xmlBytes), false);

								// The reply is not a WPS document; it is tried as a generic
								// document to find an exception report, otherwise the parse errors
								// are reported as an unsupported operation.
								if (xmlStreamExecute == null)
								{
								    Object jaxbStreamError = docSerializer.unmarshall(new ByteArrayInputStream(xmlBytes), false);
								    if (jaxbStreamError != null)
                                    {
                                    	if (docSerializer.getDocumentErrors().getCountErrorsAll() == 0)
                                    	{
                                            // OWS exception as a document;
                                            throw Analyse.createExceptionReport(jaxbStreamError);
                                    	}
                                    }
                                    throw new OWSOperationNotSupportedException(null, docSerializer.getDocumentErrors(), null, null, null); 
								}
                                else if (JAXBConversion.isExecuteResponseImpl(xmlStreamExecute))
                                {
									net.opengeospatial.wps.impl0_4_0.ExecuteResponseType jaxbExecuteResponse = 
								        JAXBConversion.getExecuteResponseImpl(xmlStreamExecute);
                                    
									// The parsed response is converted using the process inputs;
									// success ends the loop.
									wpsExecuteResponse = WPSConversion.setExecuteResponse(jaxbExecuteResponse,
									        wpsDescribeProcess.getInputs());
								    isGotExecuteResponse = true;
							    	break;
								}
								// A WPS document that is not an execute response is not accepted
								// from this server.
								throw new OWSOperationNotSupportedException(); 
                            }
							catch (OWSException exOWS)
							{
								throw exOWS;
							}
                            catch (IOException ex)
                            {
                                // The trace is printed and the loop moves on to the next server.
                                lastServerException = ex;
                                // Try again on another server.
                                ex.printStackTrace();
                            }
                            catch (Throwable ex)
                            {
                                lastServerException = ex;
                            }
                            finally
                            {
                                URLConnector.closeConnection(connServer);
                            }
								
                        }
                        // When no server answered usably, the last remembered failure is thrown,
                        // or an unsupported-operation error when none was remembered.
                        if (!isGotExecuteResponse)
                        {
                            if (lastServerException != null)
                                throw lastServerException;
                            
                            throw new OWSOperationNotSupportedException(); 
                        }
						
                   } else PlugInErrorHandler.throwMustHaveServerName(language); 
            
        }
        catch (NoClassDefFoundError ex)
        {
            warn( "NoClassDefFoundError");
            // Failures are recorded rather than thrown, and raw data is discarded so a failed run
            // exposes no partial reply.
            lastException = ex;
            bytesResponsed = null;
            return;
        }		
        
        catch (Throwable ex)
        {
            warn("run threw Exception and raise an error");
            lastException = ex;
            bytesResponsed = null;
            return;
        }
        finally
        {
            // Set on every path so a polling runThread always sees the end of the run.
            isthreaddone = true;
        }
    }

    private void log(String message)
    {
        // Messages are written at debug level but only when trace is enabled, so they show only
        // with trace logging on.
        if (logger.isTraceEnabled())
            logger.debug(message);
    }

    private void error(String message, Throwable ex)
    {
        logger.error(message, ex);
    }

    private void warn(String message)
    {
        logger.warn(message);
    }

}
