// Stand-in for Capacitor (the host that loads the plug-in): one call from JavaScript, with its data.
package com.getcapacitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginCall {

    private final Host host;
    private final String methodName;
    private final JSObject data;

    public PluginCall(Host host, String methodName, JSObject data) {
        this.host = host;
        this.methodName = methodName;
        this.data = data;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getString(String name) {
        return data.getString(name);
    }

    public JSObject getObject(String name) {
        JSONObject value = data.optJSONObject(name);
        try {
            return value == null ? null : new JSObject(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public JSArray getArray(String name) {
        JSONArray value = data.optJSONArray(name);
        try {
            return value == null ? null : new JSArray(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public void resolve() {
        host.resolve(this, null);
    }

    public void resolve(JSObject data) {
        host.resolve(this, data);
    }

    public void reject(String message) {
        reject(message, null);
    }

    public void reject(String message, String code) {
        host.reject(this, message, code);
    }
}
