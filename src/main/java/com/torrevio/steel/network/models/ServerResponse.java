package com.torrevio.steel.network.models;

/**
 * Class raccoglitore per tutte le classi che rappresentano la prima parte delle risposte del server. Il parametro è la classe della risposta vera.
 */
public class ServerResponse<T> {

    /**
     * Status part of every server reply. The response field holds the typed payload.
     */
    public ResponseObject response_result;
    public T response;

    public ResponseObject getResult() {
        return response_result;
    }

    public T getResponse() {
        return response;
    }
}
