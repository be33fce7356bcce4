/*
 * Receives the pass or fail outcome of a security level check on a privilege.
 */
package com.torrevio.steelsdk.managers.security;

public interface OnSecurityLevelCheckPassedListener {
    void onSecurityLevelCheckPassed(boolean isSecurityLevelCheckPassed);

}
