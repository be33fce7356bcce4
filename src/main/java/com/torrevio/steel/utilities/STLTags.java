/*
 * Holds string constants, each made by prefixing the shared separator (a space followed by '#') to
 * a label. Appending one to other text therefore adds a marker such as ' #Latching'.
 */
package com.torrevio.steel.utilities;

public class STLTags {
    /**
     * Every constant below is built from this value when the class loads, so changing it changes
     * all of them at once.
     */
    public static final String separator = " #";
    public static final String ServerDate = separator + "ServerDate";
    public static final String Latching = separator + "Latching";
    public static final String ENTRProcedure = separator + "ENTRProcedure";
    public static final String CreateUser = separator + "CreateUser";
    public static final String PINCodesSync = separator + "PINCodesSync";
    public static final String PINInstallation = separator + "PINInstallation";
    public static final String PeripheralReset = separator + "PeripheralReset";
    public static final String PeripheralGroupInvite = separator + "PeripheralGroupInvite";
    public static final String GetAuthToken = separator + "GetAuthToken";
    public static final String SecurityLevel = separator + "SecurityLevel";
    public static final String AutoOpenList = separator + "AutoOpenList";
    public static final String ActionSemaphore = separator + "ActionSemaphore";
}
