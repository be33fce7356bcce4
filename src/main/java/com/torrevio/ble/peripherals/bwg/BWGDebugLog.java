/*
 * Holds one debug log line from a BWG peripheral with its counter and insert time. It flags the
 * line as important when it fully matches one of the peripheral's regex filters. The four-argument
 * constructor normalizes the counter and text, then runs that check and stores the matching
 * filter's localized text. For filters containing "CME ERROR", the error code is substituted into
 * that text. Instances travel as Serializable or Parcelable, while toJSON and toString expose only
 * counter, log and insert time.
 */
package com.torrevio.ble.peripherals.bwg;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrevio.ble.utils.LogHelperLib;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class BWGDebugLog implements Serializable, Parcelable {

    private int counter;
    private String log;
    private String insertTime;

    private boolean important;
    private String localizedString;

    public BWGDebugLog() {

    }

    public BWGDebugLog(int counter, String log, String insertTime) {
        // Values above 127 become 255 minus the value, so 250 gives 5 and 128 gives 127. Values of
        // 127 and below are kept.
        this.counter = counter > 127 ? 255 - counter : counter;
        // Removes every NUL character. The log must be non-null, or replace throws
        // NullPointerException.
        this.log = log.replace("\0", "");
        this.insertTime = insertTime;
    }

    public BWGDebugLog(int counter, String log, String insertTime, BWGPeripheral device) {
        this.counter = counter > 127 ? 255 - counter : counter;
        this.log = log.replace("\0", "");
        this.insertTime = insertTime;
        // Runs last because it matches against the cleaned log text.
        checkIfImportant(device);
    }

    /**
     * Reads fields in the order writeToParcel writes them, so any change on one side needs the
     * same change on the other.
     */
    protected BWGDebugLog(Parcel in) {
        counter = in.readInt();
        log = in.readString();
        insertTime = in.readString();
        important = in.readByte() != 0;
        localizedString = in.readString();
    }

    public int getCounter() {
        return counter;
    }

    public String getLog() {
        return log;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public boolean isImportant() {
        return important;
    }

    public String getLocalizedString() {
        return localizedString;
    }

    private void checkIfImportant(BWGPeripheral peripheral) {
        important = false;
        // Each key is a regex and its value the localized text. matches() requires the whole log
        // to match, and the first match ends the loop. With no match, important stays false and
        // localizedString keeps its earlier value.
        for (String filter : peripheral.debugLogsRegexFilters.keySet()) {
            Pattern p = Pattern.compile(filter);
            Matcher m = p.matcher(log);

            if (m.matches()) {
                LogHelperLib.d("BWGPeripheral", "found important log");
                important = true;

                String baseLocalized = peripheral.debugLogsRegexFilters.get(filter);
                // The code is the last space-separated token, e.g. "+CME ERROR: 10" yields "10",
                // formatted into the template with the default locale.
                if (filter.contains("CME ERROR")) {
                    String[] parts = log.split(" ");
                    String code = parts[parts.length -1];
                    localizedString = String.format(Locale.getDefault(), baseLocalized, code);
                } else {
                    localizedString = baseLocalized;
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Produces e.g. "T 5] boot" for insert time "T", counter 5 and log "boot".
        return insertTime + " " + counter + "] " + log;
    }

    public JSONObject toJSON() {
        // Leaves out important and localizedString, so they are lost when rebuilding from this
        // JSON.
        JSONObject o = new JSONObject();

        try {
            o.put("counter", counter);
            o.put("log", log);
            o.put("insert_time", insertTime);
        } catch (Exception e) {
            LogHelperLib.e("BWGDebugLog", "Exception", e);
        }

        return o;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setLocalizedString(String localizedString) {
        this.localizedString = localizedString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(counter);
        dest.writeString(log);
        dest.writeString(insertTime);
        dest.writeInt(important ? 1 : 0);
        dest.writeString(localizedString);
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR to rebuild instances
     * through the Parcel constructor.
     */
    public static final Creator<BWGDebugLog> CREATOR = new Creator<BWGDebugLog>() {
        @Override
        public BWGDebugLog createFromParcel(Parcel in) {
            return new BWGDebugLog(in);
        }

        @Override
        public BWGDebugLog[] newArray(int size) {
            return new BWGDebugLog[size];
        }
    };
}
