/*
 * Request type with no fields, so its instances carry no data.
 */
package com.torrevio.steel.network.models.airbnb.request;

public class AuthorizationRequest {
}
