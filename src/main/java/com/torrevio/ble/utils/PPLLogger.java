package com.torrevio.ble.utils;

/**
 * Level-filtered logging on top of LogHelperLib: a message is written only
 * when its level does not exceed the configured level.
 */
public class PPLLogger {
    public static LogLevel level = LogLevel.LogLevelInfo; // default

    public static void log(LogLevel lvl, String tag, String message) {
        if (level.ordinal() >= lvl.ordinal()) {
            switch (lvl) {
                case LogLevelInfo:
                    LogHelperLib.i(tag, message);
                    break;
                case LogLevelDebug:
                    LogHelperLib.d(tag, message);
                    break;
                case LogLevelVerbose:
                    LogHelperLib.v(tag, message);
                    break;
            }
        }
    }
}
