package org.tigris.frogs.commons;

import java.net.InetAddress;

/**
 * Net.java - Network management utilities
 *
 */
public class Net {
    public Net() { }

    /**
     * This will get the default machine name on a network
     */
    public static String getMachineName() {
        try {
          InetAddress i = InetAddress.getLocalHost();
          return (i.getHostName());
        }
        catch (Exception e) {
          return ("localhost");
        }
    }

    /**
     * This will get the default machine IP on a network
     */
    public static String getMachineIP() {
        try {
          InetAddress i = InetAddress.getLocalHost();
          return (i.getHostAddress());
        }
        catch (Exception e) {
          return ("127.0.0.1");
        }
    }
}
