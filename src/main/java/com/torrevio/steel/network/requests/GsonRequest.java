/*
 * Volley request that decodes the response bytes to a string using the charset from the response
 * headers. It maps that JSON onto a class the caller chooses, using the shared facade Gson, and
 * passes the object to a listener. Headers come from the constructor map when one is given.
 */
package com.torrevio.steel.network.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.torrevio.steel.network.generic.STLVolleyFacade;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request whose response body is parsed with the facade's Gson into the given class.
 */
public class GsonRequest<T> extends Request<T> {
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    /**
     * A null headers map sends Volley's default headers; getHeaders can be overridden instead.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset reads the charset from Content-Type; when none is given, Volley falls
            // back to its default charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The cache entry built from the response headers lets Volley's cache serve this
            // result later. An empty body makes Gson return null, which is delivered as the
            // response.
            return Response.success(STLVolleyFacade.gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // An unknown charset name or malformed JSON becomes a ParseError, which Volley sends
            // to the error listener instead of the listener.
            return Response.error(new ParseError(e));
        }
    }
}
