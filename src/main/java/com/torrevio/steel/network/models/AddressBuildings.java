package com.torrevio.steel.network.models;

/**
 * Response of the nearby-buildings request. Has no fields, so instances carry no data of their own.
 */
public class AddressBuildings {
}
