/*
 * Decodes a connection-status packet from a BWG peripheral into GSM, WiFi and MQTT states plus two
 * signal readings, and renders them as text or JSON. The ByteBuffer constructor reads five bytes
 * after a skipped leading byte. It uses each status byte as an ordinal into its enum and keeps the
 * RSSI bytes as signed ints. The *String methods map those fields to labels, and toString joins
 * all five; the constructor logs that text once parsing succeeds. The no-argument constructor
 * keeps the defaults: GSM and WiFi not used, MQTT inactive, both RSSI values zero.
 */
package com.torrevio.ble.peripherals.bwg;

import com.torrevio.ble.utils.LogHelperLib;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONArray;

public class BWGConnectionStatus implements Serializable
{
    public BWG_GSM_Status gsmStatus = BWG_GSM_Status.gsm_not_used;
    /**
     * Holds a signed byte from the packet, so parsed values lie in -128 to 127.
     */
    public int gsmRssi;

    public BWG_WiFi_Status wifiStatus = BWG_WiFi_Status.wifi_not_used;
    public int wifiRssi;

    public BWG_MQTT_Status mqttStatus = BWG_MQTT_Status.mqtt_connection_inactive;

    public BWGConnectionStatus()
    {
    }

    public BWGConnectionStatus(ByteBuffer payload)
    {
        // Any failure is caught and logged, such as a buffer shorter than six bytes or an index
        // outside an enum's range. Fields assigned before the failing step keep their parsed
        // values, and later ones keep their defaults.
        try
        {
            ((Buffer) payload).position(1); // skip first byte

            byte gsmStatusInteger = payload.get();
            byte gsmRssiInteger = payload.get();
            byte wifiStatusInteger = payload.get();
            byte wifiRssiInteger = payload.get();
            byte mqttStatusInteger = payload.get();

            // The byte is used directly as the ordinal, so 14 gives gsm_connection_ok. A byte of
            // 16 or more, or any negative byte, throws ArrayIndexOutOfBoundsException.
            gsmStatus = BWG_GSM_Status.values()[gsmStatusInteger];
            gsmRssi = gsmRssiInteger;

            wifiStatus = BWG_WiFi_Status.values()[wifiStatusInteger];
            wifiRssi = wifiRssiInteger;

            // The MQTT enum has six constants, so only bytes 0 to 5 decode.
            mqttStatus = BWG_MQTT_Status.values()[mqttStatusInteger];

            LogHelperLib.d("BWGConnectionStatus", this.toString());
        }
        catch (Exception e)
        {
            LogHelperLib.e("BWGConnectionStatus", "Exception", e);
        }
    }

    public String gsmStatusString()
    {
        String value;
        // switch on the raw status code
        switch (gsmStatus.ordinal())
        {
            case 0: value = "GSM Non Utilizzato"; break;
            case 1: value = "GSM in fase di configurazione"; break;
            case 2: value = "GSM in fase di configurazione"; break;
            case 3: value = "Errore, SIM non inserita o bloccata con PIN"; break;
            case 4: value = "GSM in fase di configurazione"; break;
            case 5: value = "GSM in fase di configurazione"; break;
            case 10: value = "GSM in fase di connessione alla rete"; break;
            case 11: value = "GSM in fase di connessione al server"; break;
            case 12: value = "GSM in fase di disconnessione dal server"; break;
            case 13: value = "Errore di connessione GSM"; break;
            case 14: value = "Connessione GSM OK"; break;
            case 15: value = "GSM in fase di disconnessione per cambio mezzo di comunicazione"; break;
            // Ordinals 6 to 9, the unused constants, land here and produce e.g. "Unknown (7)".
            default: value = "Unknown"; break;
        }

        // Appends the ordinal in parentheses, e.g. "Connessione GSM OK (14)".
        return value + " (" + gsmStatus.ordinal() + ")";
    }

    public String gsmRssiString()
    {
        String value;

        // The branches are checked in order, so 15 falls in the third and gives "(15) 109-53 dBm".
        // Any value above 31, such as 99, reaches the last branch.
        if (gsmRssi == 0)
        {
            value = "113 dBm or less";
        }
        else if (gsmRssi == 1)
        {
            value = "111 dBm";
        }
        else if (gsmRssi <= 30)
        {
            value = "109-53 dBm";
        }
        else if (gsmRssi == 31)
        {
            value = "51 dBm or greater";
        }
        else
        {
            value = "Not know or not detectable (99)";
        }

        return "(" + gsmRssi + ") " + value;
    }

    public String wifiStatusString()
    {
        String value;
        // switch on the raw status code
        switch (wifiStatus.ordinal())
        {
            case 0: value = "WiFi Non Utilizzato"; break;
            case 1: value = "WiFi in fase di Reset e verifica presenza"; break;
            case 2: value = "WiFi in fase di configurazione"; break;
            case 3: value = "WiFi configurato OK"; break;
            case 10: value = "WiFi in fase di connessione alla rete"; break;
            case 11: value = "WiFi in fase di connessione al server"; break;
            case 12: value = "WiFi in fase di disconnessione dal server"; break;
            case 13: value = "Errore di connessione WiFi"; break;
            case 14: value = "Connessione WiFi OK"; break;
            case 15: value = "WiFi in fase di disconnessione per cambio mezzo di comunicazione"; break;
            default: value = "unknown"; break;
        }

        return value + " (" + wifiStatus.ordinal() + ")";
    }

    public String wifiRssiString()
    {
        int tmp = wifiRssi;

        // Values of 128 or more are read as an unsigned byte and shifted down by 256, so 200
        // prints "-56 dBm". Smaller values print unchanged, e.g. -70 gives "-70 dBm".
        if (wifiRssi >= 128)
        {
            tmp = wifiRssi - 256;
        }

        return tmp + " dBm";
    }

    public String mqttStatusString()
    {
        String value;
        // This switch uses the constants themselves rather than ordinals, and each of the six
        // constants has its own label.
        switch (mqttStatus)
        {
            case mqtt_connection_inactive: value = "Connessione MQTT non attiva"; break;
            case mqtt_connection_error: value = "Connessione MQTT in errore"; break;
            case mqtt_connecting: value = "Connessione con il server MQTT in corso"; break;
            case mqtt_subscribing: value = "Fase di Subscription MQTT in corso"; break;
            case mqtt_pinging: value = "Fase di Ping MQTT in corso"; break;
            case mqtt_connection_ok: value = "Connessione MQTT Attiva"; break;
            default: value = "unknown"; break;
        }

        return value + " (" + mqttStatus.ordinal() + ")";
    }

    public JSONArray toJSON()
    {
        // Builds a positional array of five entries: GSM status, GSM RSSI, WiFi status, WiFi RSSI,
        // MQTT status. Readers depend on this order, and the statuses go in as enum objects rather
        // than labels.
        JSONArray o = new JSONArray();
        try
        {
            o.put(gsmStatus);
            o.put(gsmRssi);
            o.put(wifiStatus);
            o.put(wifiRssi);
            o.put(mqttStatus);
        }
        catch (Exception e)
        {
            LogHelperLib.e("BWGConnectionStatus", "Exception", e);
        }
        return o;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("gsm status: ").append(gsmStatusString()).append("\n");
        builder.append("gsm rssi: ").append(gsmRssiString()).append("\n");
        builder.append("wifi status: ").append(wifiStatusString()).append("\n");
        builder.append("wifi rssi: ").append(wifiRssiString()).append("\n");
        builder.append("mqtt status: ").append(mqttStatusString());
        return builder.toString();
    }

    /**
     * Constant order is the decoding table, because each status byte is an ordinal. The unused
     * constants fill ordinals 6 to 9 so that 10 to 15 line up. Inserting or reordering constants
     * changes how every later byte decodes.
     */
    public enum BWG_GSM_Status
    {
        gsm_not_used,
        gsm_configuring_core,
        gsm_configuring_sim,
        gsm_error_sim,
        gsm_configuring_advanced,
        gsm_accessing_network,
        gms_unused_6,
        gms_unused_7,
        gms_unused_8,
        gms_unused_9,
        gsm_attaching_gprs,
        gsm_connecting_mqtt,
        gsm_disconnecting_mqtt,
        gsm_error_connecting_mqtt,
        gsm_connection_ok,
        gsm_disconnecting_change_medium
    }

    /**
     * The same ordinal rule as the GSM enum applies, with the unused constants filling 4 to 9 so
     * that attaching stays at 10.
     */
    public enum BWG_WiFi_Status
    {
        wifi_not_used,
        wifi_resetting,
        wifi_configuring,
        wifi_configured_ok,
        wifi_unused_4,
        wifi_unused_5,
        wifi_unused_6,
        wifi_unused_7,
        wifi_unused_8,
        wifi_unused_9,
        wifi_attaching,
        wifi_connecting,
        wifi_disconnecting,
        wifi_connection_error,
        wifi_connection_ok,
        wifi_disconnecting_change_medium
    }

    public enum BWG_MQTT_Status
    {
        mqtt_connection_inactive,
        mqtt_connection_error,
        mqtt_connecting,
        mqtt_subscribing,
        mqtt_pinging,
        mqtt_connection_ok
    }
}
