/*
 * Three security levels with no extra data.
 */
package com.torrevio.steelsdk.enums;

public enum SecurityLevel {
    SecurityLevelLow,
    SecurityLevelMedium,
    SecurityLevelHigh
}
