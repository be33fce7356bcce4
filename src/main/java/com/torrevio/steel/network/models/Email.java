/*
 * Realm-stored email address whose Integer status gives its verification state: 0 is pending, 1 is
 * verified.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Email extends RealmObject {

  @PrimaryKey
  public String id;

  public String email;

  // Indica lo status della verifica
  // 0 indica in pending
  // 1 indica verified
  public Integer status;

  public Email() {}

  public Email(String email) {
    this.email = email;
  }

  /**
   * A null status makes both isPending and isValidated false, as does any value other than 0 or 1.
   */
  public boolean isPending() {
    return status != null && status == 0;
  }

  public boolean isValidated() {
    return status != null && status == 1;
  }
}
