/*
 * Realm-stored record of one client device with its server-sent metadata, plus a static logout
 * call. isDataChanged and isEnabled treat their Integer flags as true only when the value is
 * exactly 1. compareTo puts the device with the newest token request first. The logout call sends
 * this install's UUID to the users-devices logout endpoint and reports the outcome through a
 * ResponseCallback.
 */
package com.torrevio.steel.network.models;

import android.content.Context;
import android.text.TextUtils;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.request.UserDevicesRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Device extends RealmObject implements Comparable<Device> {

  @PrimaryKey
  public Integer id;

  public String unique_id;

  public String name;
  public String browser;
  public String browser_version;
  public String os;
  public String os_version;
  public String user_agent;
  public String brand;
  public String model;
  public String language;

  // Unix time dell'ultima volta che ha chiesto un token al server
  public Long last_get_token_time;
  public Long last_usage_time;

  public Long user_device_id;

  // 1 se i dati del device sono stati modificati
  public Integer data_changed;

  public Long data_changed_time;

  // 1 se il device è abilitato
  public Integer enabled;

  public Integer signed_out;

  /**
   * A null flag counts as false, the same as 0 or any value other than 1.
   */
  public boolean isDataChanged() {
    return data_changed != null && data_changed == 1;
  }

  public boolean isEnabled() {
    return enabled != null && enabled == 1;
  }

  /**
   * Serve per l'ordinamento
   */
  @Override
  public int compareTo(Device device) {
    // This gives descending order: with this at 100 and the other at 200, 200.compareTo(100) is
    // positive, so this device sorts after the other. If either time is null, the two count as
    // equal.
    if (last_get_token_time != null && device.last_get_token_time != null) {
      return device.last_get_token_time.compareTo(last_get_token_time);
    } else {
      return 0;
    }
  }

  // region server calls

  private final static String url_usersDevices = "/users_devices";

  private final static String TAG = Device.class.getSimpleName();

  public static void logoutWithUserDeviceCallback(Context context, final ResponseCallback<ResponseObject> memberCallback) {

    STLFacade facade = STLFacade.getInstance();
    String deviceUniqueId = facade.getUUID();
    // Without a UUID no request is sent, and the callback gets false with no response and no
    // error.
    if (TextUtils.isEmpty(deviceUniqueId)) {
      LogHelperFacade.e(TAG, "ILLEGAL STATE: udid is null");
      if (memberCallback != null) {
        memberCallback.requestCallback(false, null, null);
      }
      return;
    }

    // When offline, the callback gets a connection error object rather than a null one.
    if (!ConnectivityUtils.connectionIsOn(context)) {
      LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
      if (memberCallback != null) {
        memberCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
      }
      return;
    }

    UserDevicesRequest request = new UserDevicesRequest();
    request.device_unique_id = deviceUniqueId;

    STLRetrofit.getClient().logout(Device.url_usersDevices + "/logout", facade.authHeaders(), request)
        .enqueue(new STLRCallback<ResponseObject>(memberCallback, "logoutWithUserDeviceCallback") {
      // A retry re-runs the whole method, so the UUID and connectivity checks are made again
      // before the request is resent.
      @Override
      public void onRetry() {
        Device.logoutWithUserDeviceCallback(context, memberCallback);
      }
    });
  }

  // endregion
}
