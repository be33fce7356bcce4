/*
 * Batches usage events into one request body and sends it to the peripherals usage-log endpoint.
 * The batch can be posted as an object through the shared Retrofit client, or flattened into a map
 * or a JSONObject. Each form nests the per-event rendering of LogUsagePost under the key usages.
 */
package com.torrevio.steel.network.models;

import com.google.gson.annotations.SerializedName;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUsagesPost {
	private static final String TAG = "LogUsages";
	private static final String url_logUsagesPeripheral = "/peripherals/log_usages";

	@SerializedName("usages")
	public ArrayList<LogUsagePost> usages;

	/**
	 * Constructor
	 *
	 * @param usage the usage
	 */
	public LogUsagesPost(LogUsagePost usage) {
		// Builds a fresh single-element list, so the batch owns its own list.
		this.usages = new ArrayList<>();
		this.usages.add(usage);
	}

	/**
	 * Constructor
	 *
	 * @param usages the array of usages
	 */
	public LogUsagesPost(ArrayList<LogUsagePost> usages) {
		// Keeps the caller's list itself, so later changes to that list show up in the batch. A
		// null list stays null.
		this.usages = usages;
	}

	/**
	 * Post log usages to the backend
	 */
	public static void postLogUsagesCallback(final LogUsagesPost usages, final ResponseCallback<ResponseObject> callback) {
		final STLFacade stl = STLFacade.getInstance();
		// Authentication headers are read from the facade singleton at call time. The request is
		// queued with enqueue, so the result reaches callback later through an anonymous
		// STLRCallback tagged postLogUsagesPeripheral.
		STLRetrofit.getClient().postLogUsagesPeripheral(url_logUsagesPeripheral,  stl.authHeaders(), usages)
				.enqueue(new STLRCallback<ResponseObject>(callback, "postLogUsagesPeripheral") {});
	}

	public HashMap toHashMap() {
		HashMap data = new HashMap<>();
		ArrayList<HashMap> usagesHashMap = new ArrayList<>();
		// This loop has no null check, so usages must be non-null when toHashMap is called.
		for(LogUsagePost usage : usages) {
			usagesHashMap.add(usage.toHashMap());
		}
		data.put("usages", usagesHashMap);
		return data;
	}

    /**
     * @return the json object
     */
    public JSONObject toJSONObject() {
        JSONObject data = new JSONObject();
        try {
            JSONArray usagesJSONObject = new JSONArray();
            // A null list produces an empty usages array rather than a missing key.
            if(usages != null) {
                for (LogUsagePost usage : usages) {
                    usagesJSONObject.put(usage.toJSONObject());
                }
            }
            data.put("usages", usagesJSONObject);
        } catch (JSONException e) {
            // It should not happen
        }
        return data;
    }

}
