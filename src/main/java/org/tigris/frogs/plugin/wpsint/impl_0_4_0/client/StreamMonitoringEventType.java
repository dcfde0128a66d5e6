package org.tigris.frogs.plugin.wpsint.impl_0_4_0.client;

/**
 * Receives the raw data sent to and received from the server.
 */
public interface StreamMonitoringEventType
{

    /**
     * Called once per server tried, and only when that server returned bytes.
     */
    void onResponseFromServerEvent(byte[] data);

    /**
     * Called once with the marshalled request, before any server is contacted.
     */
    void onRequestToServerEvent(byte[] data);

}
