/*
 * An empty request body: the class declares no fields at all.
 */
package com.torrevio.steel.network.models.request;

public class SequenceRequest {
}
