/*
 * Request body wrapping one TimeConstraints object in the time_constraints field.
 */
package com.torrevio.steel.network.models.request;

import com.torrevio.steel.network.models.TimeConstraints;

public class TimeConstraintsRequest {
    public TimeConstraints time_constraints;
}
