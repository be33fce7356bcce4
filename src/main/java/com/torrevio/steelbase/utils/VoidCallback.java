/*
 * Single-method callback told that something finished, with no result passed.
 */
package com.torrevio.steelbase.utils;

public interface VoidCallback {

    void onCompletion();
}
