/*
 * Wraps the list of QR privilege requests; it is null until assigned.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class PrivilegeQrRequests {

    public ArrayList<PrivilegeQrRequest> list;

}
