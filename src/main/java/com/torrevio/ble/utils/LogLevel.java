/*
 * Levels run from least to most verbose; PPLLogger compares their ordinals.
 */
package com.torrevio.ble.utils;

public enum LogLevel {
    LogLevelNone,
    LogLevelInfo,
    LogLevelDebug,
    LogLevelVerbose
}
