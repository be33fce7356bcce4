package com.torrevio.steel.network.models;

import com.torrevio.steel.utilities.STLDateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class FeaturePrivilege extends RealmObject {

  @PrimaryKey
  public String insert_time;

  public String btcode;
  public Integer quantity;
  public Integer availability;
  public Integer expire_time;
  public Integer purchase_id;
  public String group_tag;

  // region Boolean flags

  public boolean isPurchased() {
    // purchase_id is unboxed, so it must be non-null; any nonzero value counts as purchased.
    return purchase_id != 0;
  }
  public boolean includedLicense() {
    return purchase_id == 0;
  }

  /**
   * Indica che la quantità è infinita
   */
  public boolean infiniteQuantity() {
    // -1 marks unlimited quantity; quantity must be non-null.
    return quantity == -1;
  }

  /**
   * Indica che non c'è scadenza
   */
  public boolean hasNoExpiration() {
    // Zero or negative means no expiry; expire_time must be non-null here.
    return expire_time <= 0;
  }

  /**
   * Indica se il feature è scaduta oppure no
   */
  public boolean isExpired(Date currentDate) {
    // Checked before hasNoExpiration, which unboxes expire_time; a null time counts as not
    // expired.
    if (expire_time == null) {
      return false;
    }

    if (hasNoExpiration()) {
      return false;
    }

    return STLDateUtils.dateIsBefore(STLDateUtils.getDate(expire_time), currentDate);
  }

  // endregion
}
