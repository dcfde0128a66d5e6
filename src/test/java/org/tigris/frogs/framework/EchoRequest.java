package org.tigris.frogs.framework;

/**
 * Request class of the test plug-in (the context object of each call).
 */
public class EchoRequest {
}
