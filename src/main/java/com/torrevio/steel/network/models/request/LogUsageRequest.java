/*
 * Request body for one usage log entry: its time and an int flag named anonymous.
 */
package com.torrevio.steel.network.models.request;

public class LogUsageRequest {
    public String log_time;
    public int anonymous;
}
