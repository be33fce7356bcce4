/*
 * Holds string constants, each made by putting the shared separator before a label, so every tag
 * reads as " #" followed by its name, such as " #Latching".
 */
package com.torrevio.ble.utils;

public class SteelTags {
    /**
     * Every tag below is concatenated from this value, so changing it changes them all; as
     * compile-time constants they are inlined into callers, which must be recompiled to see a
     * change.
     */
    public static final String separator = " #";

    public static final String BenchmarkTAG = separator + "BenchmarkTAG";
    public static final String PINCodesSync = separator + "PINCodesSync";
    public static final String PINInstallation = separator + "PINInstallation";
    public static final String DecibelPower = separator + "DecibelPower";
    public static final String AutoOpenList = separator + "AutoOpenList";
    public static final String ServerDate = separator + "ServerDate";
    public static final String CreateUser = separator + "CreateUser";
    public static final String ConnectionStateChange = separator + "ConnectionStateChange";
    public static final String PeripheralReset = separator + "PeripheralReset";
    public static final String BlinkingScanMode = separator + "BlinkingScanMode";
    public static final String Latching = separator + "Latching";
    public static final String ShouldRestartScan = separator + "ShouldRestartScan";
    public static final String BluetoothEvents = separator + "BluetoothEvents";
    public static final String SentReceivedCommands = separator + "SentReceivedCommands";
    public static final String InfoPanelScroll = separator + "InfoPanelScroll";
    public static final String ENTRProcedure = separator + "ENTRProcedure";
}
