package com.torrevio.steel.network.models;

/**
 * Connection-status reply that adds MQTT, GSM and Wi-Fi status codes and signal strengths, some
 * with text forms.
 */
@SuppressWarnings("unused")
public class STLRemoteConnectionStatus extends ResponseObject
{
	public int mqtt_status;
	public String mqtt_status_text;

	public int gsm_status;
	public String gsm_status_text;

	public int wifi_status;

	public int gsm_rssi;
	public String gsm_rssi_text;

	public int wifi_rssi;
}
