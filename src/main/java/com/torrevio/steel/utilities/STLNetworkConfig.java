package com.torrevio.steel.utilities;

/**
 * Build switches of the network layer. DEBUG_UUID and AUTH_TOKEN stay null unless a debug build
 * injects a device id or a token.
 */
public class STLNetworkConfig {

    public static boolean BUILD_PRODUCTION = true;
    public static String DEBUG_UUID = null;
    public static String AUTH_TOKEN = null;
}
