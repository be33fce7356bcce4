/*
 * Keeps product lot data in public fields, apart from the entries JSONObject itself stores.
 */
package com.torrevio.steel.network.models;

import org.json.JSONObject;

public class ProductLot extends JSONObject {

    public Integer id;

    public Integer tested_quantity;

    public Float tested_percentage;

    public String tag;

    public Integer insert_time;

    public Integer quantity;

}
