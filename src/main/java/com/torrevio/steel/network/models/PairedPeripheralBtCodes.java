package com.torrevio.steel.network.models;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PairedPeripheralBtCodes {

    /**
     * List of paired BTCodes
     */
    protected ArrayList<String> paired_peripheral_btcodes;

    protected String bluetooth_in_sync;

    /**
     * Constructor
     *
     * @param pairedPeripheralBTCodes list of paired BTCodes
     */
    public PairedPeripheralBtCodes(ArrayList<String> pairedPeripheralBTCodes) {
        this.paired_peripheral_btcodes = pairedPeripheralBTCodes;
    }

    public PairedPeripheralBtCodes(ArrayList<String> pairedPeripheralBTCodes, String bluetoothInSync){
        this.paired_peripheral_btcodes = pairedPeripheralBTCodes;
        this.bluetooth_in_sync = bluetoothInSync;
    }

    /**
     * Builds the param HashMap for this request
     *
     * @return  HashMap built from the JSON form of this object
     */
    public HashMap<String, String> toHashMap() {
        // Round-trips through JSON so the keys match the field names. Gson skips null fields by
        // default, so a null bluetooth_in_sync is left out.
        Gson gson = new Gson();
        String root = gson.toJson(this, PairedPeripheralBtCodes.class);
        HashMap<String, Object> raw = gson.fromJson(root, HashMap.class);
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : raw.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

}
