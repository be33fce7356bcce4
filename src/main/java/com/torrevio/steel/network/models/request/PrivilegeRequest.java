package com.torrevio.steel.network.models.request;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;

/**
 * Sent as the body of a privilege request and read back as its response, which carries the
 * peripheral and the privilege.
 */
public class PrivilegeRequest {
    public Integer privilege_id;
    public String btcode;
    public String user_name;
    public String user_surname;
    public String user_email;
    public String user_phone_number;
    public String scan_to_open_code;

    public Peripheral peripheral;
    public Privilege privilege;
}
