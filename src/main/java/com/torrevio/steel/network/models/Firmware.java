/*
 * Realm-stored firmware release for a peripheral type, with a server call that fetches the latest
 * release for a peripheral and helpers that compare versions. Versions are compared as integers
 * built by deleting every dot, so "2.1.0" becomes 210. updateRequiredForPeripheralVersion and the
 * greater/lesser family all use this rule. Integer flags such as support_battery and
 * upgrade_mandatory count as true only when exactly 1.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Firmware extends RealmObject {

  private final static String TAG = Firmware.class.getSimpleName();

  @PrimaryKey
  protected Integer id;
  protected String version;
  protected String checksum;
  protected String peripheral_type_code;
  protected Long insert_time;
  protected Long edit_time;
  protected String notes;

  protected Integer support_battery;
  protected Integer support_upgrade;
  protected Integer upgrade_mandatory;
  protected Integer support_pin;

  public Firmware() {
  }

  // region Accessors

  public Integer getId() {
    return id;
  }
  public String getVersion() {
    return version;
  }
  public String getChecksum() {
    return checksum;
  }
  public String getPeripheralTypeCode() {
    return peripheral_type_code;
  }

  // endregion

  // region Server calls

  public static void lastVersionForPeripheralCallback(final Peripheral p, final ResponseCallback<Firmware> memberCallback) {

    // With no peripheral or no id, the method returns without invoking memberCallback, so the
    // caller gets no answer.
    if (p == null || p.getId() == null) {
      LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheral/id");
      return;
    }

    STLFacade facade = STLFacade.getInstance();

    String url = "/firmwares/last_version_for_peripheral/" + p.getId();
    LogHelperFacade.d(TAG, "lastVersionForPeripheralCallback with url: " + url);

    STLRetrofit.getClient().getFirmware(url, facade.authHeaders())
        .enqueue(new STLRCallback<Firmware>(memberCallback, "lastVersionForPeripheralCallback") {
      // A retry repeats the request for the same peripheral and callback.
      @Override
      public void onRetry() {
        Firmware.lastVersionForPeripheralCallback(p, memberCallback);
      }
    });
  }

  // endregion

  /**
   * Data di modifica della versione di firmware
   */
  public Long getEditTime() {
    return edit_time;
  }

  /**
   * Indica se il firmware supporta la feature battery o no
   */
  public boolean supportBattery() {
    return support_battery != null && 1 == support_battery;
  }

  /**
   * Ritorna il nome del file del firmware
   */
  public String getFilename() {
    // Joins type code, version and id with underscores: code "X", version "1.2" and id 7 give
    // "X_1.2_7.img", and null fields print as "null".
    return String.format("%s_%s_%s.img", peripheral_type_code, version, id);
  }

  /**
   * Indica se un firmware ha una versione maggiore di quella di peripheral
   */
  public boolean updateRequiredForPeripheralVersion(String peripheralVersion) {
    // A null or empty version on either side logs an error and returns false, so no update is
    // reported.
    if (version == null || version.length() == 0) {
      LogHelperFacade.e(TAG, "ILLEGAL STATE: version");
      return false;
    }

    if (peripheralVersion == null || peripheralVersion.length() == 0) {
      LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheralVersion");
      return false;
    }

    boolean updateRequired = false;
    // Dotted versions become integers: firmware "1.3.0" is 130 and peripheral "1.2.9" is 129, so
    // an update is required. Text with any other non-digit characters makes Integer.valueOf throw
    // NumberFormatException.
    Integer firmwareVersion = Integer.valueOf(this.version.replace(".", ""));
    Integer pVersion = Integer.valueOf(peripheralVersion.replace(".", ""));
    LogHelperFacade.i(TAG, "latest version: " + firmwareVersion + " peripheral version: " + pVersion);
    if (firmwareVersion > pVersion) {
      updateRequired = true;
    }

    return updateRequired;
  }

  /**
   * Unlike updateRequiredForPeripheralVersion, these four comparisons do no null or empty checks,
   * so otherVersion and this.version must both be non-empty strings of digits and dots.
   */
  public boolean greater(String otherVersion) {
    Integer otherFirmware = Integer.valueOf(otherVersion.replace(".", ""));
    Integer thisFirmware = Integer.valueOf(this.version.replace(".", ""));
    // For example, version "2.0" against "1.9" compares 20 with 19 and returns true.
    return thisFirmware > otherFirmware;
  }

  public boolean greaterOrEqual(String otherVersion) {
    Integer otherFirmware = Integer.valueOf(otherVersion.replace(".", ""));
    Integer thisFirmware = Integer.valueOf(this.version.replace(".", ""));
    return thisFirmware >= otherFirmware;
  }

  public boolean lesser(String otherVersion) {
    Integer otherFirmware = Integer.valueOf(otherVersion.replace(".", ""));
    Integer thisFirmware = Integer.valueOf(this.version.replace(".", ""));
    return thisFirmware < otherFirmware;
  }

  public boolean lesserOrEqual(String otherVersion) {
    Integer otherFirmware = Integer.valueOf(otherVersion.replace(".", ""));
    Integer thisFirmware = Integer.valueOf(this.version.replace(".", ""));
    return thisFirmware <= otherFirmware;
  }

  /**
   * Indica se un peripheral deve andare ad upgrade oppure no
   */
  public boolean isMandatoryUpgrade() {
    return upgrade_mandatory != null && 1 == upgrade_mandatory;
  }

  /**
   * Ritorna la descrizione del firmware
   */
  @Override
  public String toString() {
    return peripheral_type_code + " " + version + " (" + id + ")";
  }
}
