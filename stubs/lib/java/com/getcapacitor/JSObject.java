// Stand-in for Capacitor (the host that loads the plug-in): a JSON object whose put and getString throw nothing.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    public JSObject() {
        super();
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public String getString(String name) {
        return has(name) && !isNull(name) ? optString(name) : null;
    }

    @Override
    public JSObject put(String name, boolean value) {
        return putObject(name, value);
    }

    @Override
    public JSObject put(String name, int value) {
        return putObject(name, value);
    }

    public JSObject put(String name, String value) {
        return putObject(name, value);
    }

    @Override
    public JSObject put(String name, Object value) {
        return putObject(name, value);
    }

    /**
     * Unlike Capacitor, whose JSObject.put swallows a JSONException and returns the object, this
     * stub throws IllegalArgumentException.
     */
    private JSObject putObject(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
