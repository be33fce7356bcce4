/*
 * Volley request that returns the response body as raw bytes, with no decoding, and sends the
 * given map as its parameters. Volley calls getParams when it builds the request body, then
 * parseNetworkResponse on its network thread, and finally deliverResponse with the result.
 */
package com.torrevio.steel.network.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that delivers the raw bytes of the response body.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;
    private final Map<String, String> params;

    public InputStreamVolleyRequest(int method, String url, HashMap<String, String> params,
                                    Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // For POST or PUT, Volley encodes these as a form body; a null map sends no body.
        return params;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The bytes are passed on exactly as received, and the parsed cache headers still let
        // Volley cache them.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
