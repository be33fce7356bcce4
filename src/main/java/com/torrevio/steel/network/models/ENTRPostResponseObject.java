/*
 * Response body holding the Peripheral returned by a POST request.
 */
package com.torrevio.steel.network.models;

public class ENTRPostResponseObject {

  public Peripheral peripheral;
}
