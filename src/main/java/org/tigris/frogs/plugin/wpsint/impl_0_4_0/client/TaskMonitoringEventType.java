package org.tigris.frogs.plugin.wpsint.impl_0_4_0.client;

/**
 * This class permits to make monitor a DiscoveryRequest operation by
 * getting event during the request process. 
 */
public interface TaskMonitoringEventType
{
    void onStartEvent(DiscoveryRequest task);

    /**
     * timeCount counts 250 ms pulses, and timeCountMax is the wait in seconds times 4.
     */
    void onPulseEvent(DiscoveryRequest task, int timeCount, int timeCountMax);

    void onTimedoutEvent(DiscoveryRequest task);

    void onSuccessEvent(DiscoveryRequest task);

    /**
     * Fired at the end of every runThread call, including timeouts and failures.
     */
    void onEndEvent(DiscoveryRequest task);
    
    /**
     * runAsync sends this instead of start, pulse and end events.
     */
    void onCannotMonitorAsyncEvent(DiscoveryRequest task);

}
