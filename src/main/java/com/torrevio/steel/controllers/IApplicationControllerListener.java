package com.torrevio.steel.controllers;

import com.torrevio.steel.network.models.ResponseObject;

/**
 * Listener of a get-data run. fetched is false when nothing was downloaded (skipped, no
 * connection or already running); success tells whether the run went well; result holds the
 * server answer or the error.
 */
public class IApplicationControllerListener {

    public IApplicationControllerListener() {
    }

    public void gotData(boolean fetched, boolean success, ResponseObject result) {
    }
}
