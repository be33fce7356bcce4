/*
 * Single-method callback told whether an operation succeeded.
 */
package com.torrevio.steelbase.utils;

public interface CompletionCallback {
    void onCompletion(boolean success);
}
