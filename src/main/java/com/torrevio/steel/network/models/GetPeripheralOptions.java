/*
 * Collects filter, paging and export switches for a peripheral query, and toHashMap flattens them
 * into a parameter map. Null fields are left out of the map, so callers set only the filters they
 * need. The three export flags start with defaults of 1, 1 and 0.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;
import java.util.HashMap;

public class GetPeripheralOptions {

	public ArrayList<String> btcodes;
	public ArrayList<String> group_tags;
	public String lot;
	public Integer status;
	public Integer user_id;

	/**
	 * With these defaults, privileges and features are requested unless a caller changes them.
	 * Setting a flag to null drops its key from the map entirely.
	 */
	public Integer export_privileges = 1;
	public Integer export_features = 1;
	public Integer export_statistics = 0;
	public Integer export_firmware_update;

	public Integer page_number;
	public Integer page_size;
	// only sent when greater than 0
	public Long edit_time;
	public String peripherals_type_code;

	public HashMap<String, Object> toHashMap() {
		HashMap<String, Object> data = new HashMap<>();

		if (btcodes != null) {
			data.put("btcodes", btcodes);
		}
		if (group_tags != null) {
			data.put("group_tags", group_tags);
		}

		if (lot != null) {
			data.put("lot", lot);
		}

		if (status != null) {
			data.put("status", status);
		}

		if (user_id != null) {
			data.put("user_id", user_id);
		}

		if (page_number != null) {
			data.put("page_number", page_number);
		}
		if (page_size != null) {
			data.put("page_size", page_size);
		}

		// Null, zero and negative values are all omitted. For example, 0 sends nothing, while 1500
		// sends edit_time=1500.
		if (edit_time != null && edit_time > 0) {
			data.put("edit_time", edit_time);
		}

		if (peripherals_type_code != null) {
			data.put("peripherals_type_code", peripherals_type_code);
		}

		if (export_privileges != null) {
			data.put("export_privileges", export_privileges);
		}
		if (export_features != null) {
			data.put("export_features", export_features);
		}
		if (export_statistics != null) {
			data.put("export_statistics", export_statistics);
		}
		// Unlike every other key, this one is put even when the field is null, so the map always
		// contains export_firmware_update, possibly with a null value.
		data.put("export_firmware_update", export_firmware_update);
		return data;
	}
}
