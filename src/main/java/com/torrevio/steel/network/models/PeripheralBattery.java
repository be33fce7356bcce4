/*
 * Realm-stored battery reading for one peripheral, with static helpers that fetch or upload a
 * reading through the shared Retrofit client. Both helpers build the same per-peripheral URL from
 * a template, attach the facade's auth headers and enqueue the call. Results therefore arrive
 * later through the given ResponseCallback. Only id, percentage and insert time have getters. The
 * other measurements are write-only here and travel with the object when it is posted.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PeripheralBattery extends RealmObject {
    private static final String TAG = PeripheralBattery.class.getSimpleName();
    /**
     * %s is filled with the peripheral id, so id 42 gives /peripherals/42/battery.
     */
    private static final transient String url_battery = "/peripherals/%s/battery";


    /**
     * Primary key, so Realm keeps at most one stored reading per id.
     */
    @PrimaryKey
    protected Integer id;
    protected Integer percentage;
    protected Integer count_open;
    protected Integer low_voltage;
    protected Integer residual_capacity;
    protected Integer standby_voltage;
    protected Integer insert_time;

    /**
     * Default constructor
     */
    public PeripheralBattery() {
    }

    /**
     * Gets the battery status from the backend
     *
     * @param peripheral_id id of peripheral
     * @param callback      response callback
     */
    public static void getBatteryStatusCallback(final String peripheral_id,
                                                final ResponseCallback<PeripheralBattery> callback) {

        final STLFacade stl = STLFacade.getInstance();
        // A null peripheral_id is formatted as the text null, which produces
        // /peripherals/null/battery.
        final String url = String.format(url_battery, peripheral_id);
        LogHelperFacade.d(TAG, "getBatteryStatusCallback with url: " + url);
        // The callback is handed to an anonymous STLRCallback together with a tag naming this
        // call. The empty subclass body adds no behaviour of its own.
        STLRetrofit.getClient().getBatteryStatus(url, stl.authHeaders())
                .enqueue(new STLRCallback<PeripheralBattery>(callback, "getBatteryStatusCallback") {
        });
    }

    /**
     * Posts the battery status to the backend
     *
     * @param peripheral_id id of peripheral
     * @param battery       battery status
     * @param callback      response callback
     */
    public static void postBatteryStatusCallback(final String peripheral_id, final
    PeripheralBattery battery, final ResponseCallback<ResponseObject> callback) {

        final STLFacade stl = STLFacade.getInstance();
        final String url = String.format(url_battery, peripheral_id);
        LogHelperFacade.d(TAG, "postBatteryStatusCallback with url: " + url);
        // The battery object itself is passed as the request body, and the reply is typed as a
        // plain ResponseObject rather than a battery reading.
        STLRetrofit.getClient().createBatteryStatus(url, stl.authHeaders(), battery)
                .enqueue(new STLRCallback<ResponseObject>(callback, "postBatteryStatusCallback") {
        });
    }

    //region Getters
    public Integer getId() {
        return id;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public Integer getInsertTime() {
        return insert_time;
    }
    //endregion

    //region Setters
    public void setId(Integer id) {
        this.id = id;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public void setCountOpen(Integer count_open) {
        this.count_open = count_open;
    }

    public void setLowVoltage(Integer low_voltage) {
        this.low_voltage = low_voltage;
    }

    public void setResidualCapacity(Integer residual_capacity) {
        this.residual_capacity = residual_capacity;
    }

    public void setStandbyVoltage(Integer standby_voltage) {
        this.standby_voltage = standby_voltage;
    }

    public void setInsertTime(Integer insert_time) {
        this.insert_time = insert_time;
    }
    //endregion


}
