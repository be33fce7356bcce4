/*
 * Describes one usage event for a peripheral and renders it either as a string map or as a
 * JSONObject with the same keys. Both renderers always emit btcode, log_time and usage_type as
 * strings. They add access_type, pin_code, puk and bl_code only when those fields are non-null.
 */
package com.torrevio.steel.network.models;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUsagePost {

	public String btcode;
	public long log_time;
	public Integer usage_type;
	/**
	 * Neither constructor sets access_type or bl_code, so callers assign them directly before
	 * rendering.
	 */
	public Integer access_type = null;
	public Integer bl_code;
	public String pin_code = null;
	public String puk = null;

	public LogUsagePost(String btcode, long log_time, Integer usage_type) {
		this.btcode = btcode;
		this.log_time = log_time;
		this.usage_type = usage_type;
	}
	
	/**
	 * Variant that also records a PIN code and PUK, which the renderers include only when
	 * non-null.
	 */
	public LogUsagePost(String btcode, long log_time, Integer usage_type, String pin_code, String puk) {
		this.btcode = btcode;
		this.log_time = log_time;
		this.usage_type = usage_type;
		this.pin_code = pin_code;
		this.puk = puk;
	}
	
	public HashMap<String, String> toHashMap() {
		HashMap<String, String> data = new HashMap<>();
		data.put("btcode", btcode);
		// Numbers are turned into text, so a log_time of 1700 becomes "1700". A null usage_type
		// becomes the text "null" through String.valueOf.
		data.put("log_time", String.valueOf(log_time));
		data.put("usage_type", String.valueOf(usage_type));
		if (access_type != null) {
			data.put("access_type", String.valueOf(access_type));
		}
		if (pin_code != null) {
			data.put("pin_code", pin_code);
		}
		if (puk != null) {
			data.put("puk", puk);
		}
		if (bl_code != null) {
			data.put("bl_code", String.valueOf(bl_code));
		}
		return data;
	}

	/**
	 * Mirrors toHashMap key for key, so both forms carry identical values. Any JSONException is
	 * caught and the partly filled object is still returned.
	 */
	public JSONObject toJSONObject() {
		JSONObject data = new JSONObject();
		try {
			data.put("btcode", btcode);
			data.put("log_time", String.valueOf(log_time));
			data.put("usage_type", String.valueOf(usage_type));
			if (access_type != null) {
				data.put("access_type", String.valueOf(access_type));
			}
			if (pin_code != null) {
				data.put("pin_code", pin_code);
			}
			if (puk != null) {
				data.put("puk", puk);
			}
			if (bl_code != null) {
				data.put("bl_code", String.valueOf(bl_code));
			}
		} catch (JSONException e) {
			// It should not happen
		}
		return data;
	}

}
