package com.torrevio.steel.callbacks;

/**
 * Answer to a runtime permission check or request.
 */
public interface OnPermissionGrantedCallback {
    void onPermissionGranted(boolean granted);
}
