/*
 * Response model holding a peripheral type code, export parameter names and an edit time.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class GetPeripheralExportOptions extends ResponseObject {

    public String peripherals_type_code;
    public ArrayList<String> export_params;
    public Long edit_time;
}
