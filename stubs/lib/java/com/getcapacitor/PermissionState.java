// Stand-in for Capacitor (the host that loads the plug-in): the state of a permission alias.
package com.getcapacitor;

public enum PermissionState {
    GRANTED,
    DENIED
}
