package com.torrevio.steel.network.models;

import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * Group tags are matched case-insensitively everywhere except latestGuestPacksExpireTime, which
 * uses exact equals.
 */
public class Features extends RealmObject {

  private final static String TAG = Features.class.getName();

  public RealmList<FeaturePrivilege> privileges;

  /**
   * Ritorna tutte la lista di feature con quel taggroup
   */
  public ArrayList<FeaturePrivilege> getPrivilegesForGroupTag(String groupTag) {
    ArrayList<FeaturePrivilege> list = new ArrayList<>();
    for (FeaturePrivilege privilege : this.privileges) {
      // Privileges with a null group tag are skipped.
      if (privilege.group_tag != null && privilege.group_tag.compareToIgnoreCase(groupTag) == 0) {
        list.add(privilege);
      }
    }
    return list;
  }

  /**
   * Ritorna la lista di guest pack disponibili, per cui non scadute e con quantitativo maggiore di zero o infinito
   */
  public ArrayList<FeaturePrivilege> getAvailableGuestPacks(Date currentDate) {
    ArrayList<FeaturePrivilege> list = new ArrayList<>();
    for (FeaturePrivilege privilege : this.privileges) {
      if (privilege.group_tag != null &&
          privilege.group_tag.compareToIgnoreCase(GroupTags.Guest.getValue()) == 0
          && !privilege.isExpired(currentDate)
          && (privilege.availability > 0 || privilege.infiniteQuantity())
          ) {
        list.add(privilege);
      }
    }
    return list;
  }

  /**
   * Ritorna la quantità disponibile in totale
   */
  public int getAvailabilityForGroupTag(String groupTag, Date currentDate) {

    // Milliseconds to Unix seconds, the unit expire_time is compared in: 1700000000123 ms becomes
    // 1700000000.
    long currentTime = currentDate.getTime() / 1000;

    int availability = 0;
    if (this.privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        // Privileges with a null expire_time are left out of the sum, although isExpired treats
        // them as not expired.
        if (privilege.group_tag.compareToIgnoreCase(groupTag) == 0 && privilege.expire_time != null) {
          boolean expired = currentTime > privilege.expire_time;
          if (privilege.hasNoExpiration() || !expired) {
            availability += privilege.availability;
          }
        }
      }
    }
    return availability;
  }

  /**
   * Indica se ha una quantità infinita per quel groupTag
   */
  public boolean hasUnlimitedQuantityForGroupTag(String groupTag) {
    if (privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        if (privilege.group_tag.compareToIgnoreCase(groupTag) == 0 && privilege.infiniteQuantity()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Ritorna false se tra le privileges c'è un feature acquistato con quel groupTag, altrimenti true.
   */
  public boolean hasPurchasedFeatureForGroupTag(String groupTag) {
    if (privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        // Returns false on the first matching privilege with a nonzero purchase_id; true when none
        // match or privileges is null.
        if (privilege.group_tag.compareToIgnoreCase(groupTag) == 0 && !privilege.includedLicense()) {
          return false;
        }
      }
    } else {
      return true;
    }
    return true;
  }

  /**
   * Ritorna false se almeno una guest pack non è scaduta, altrimenti true
   */
  public boolean isGuestPackExpired(Date currentDate) {
    // A null date is treated as expired.
    if (currentDate == null) {
      LogHelperFacade.e(TAG, "isGuestPackExpired Illegal argument: currentDate");
      return true;
    }

    boolean isExpired = true;
    if (privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        if (privilege.group_tag.compareToIgnoreCase(GroupTags.Guest.getValue()) == 0) {
          // Stops at the first guest pack that has not expired; with no guest packs the result
          // stays true.
          isExpired = privilege.isExpired(currentDate);
          if (!isExpired) {
            break;
          }
        }
      }
    }
    return isExpired;
  }

  /**
   * Largest expire_time among matching privileges; 0 when none match, and packs without expiry (<=
   * 0) never raise it, so 0 covers both cases.
   */
  public long getExpireTimeForGroupTag(String groupTag) {
    long expireTime = 0;
    if (this.privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        if (privilege.group_tag.compareToIgnoreCase(groupTag) == 0 && privilege.expire_time > expireTime) {
          expireTime = privilege.expire_time;
        }
      }
    }
    return expireTime;
  }

  /**
   * Indica se ha un purchased feature con quel groupTag
   */
  public boolean isPurchasedFeatureForGroupTag(String groupTag) {
    if (this.privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        if (privilege.group_tag.compareToIgnoreCase(groupTag) == 0 && privilege.isPurchased()) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Indica l'ultima expire time delle guest pack, 0 se una non ha scadenza, -1 se non ce ne sono
   */
  public long latestGuestPacksExpireTime() {
    // -1 means no guest pack with a non-null expire_time was found.
    long expireTime = -1;
    if (this.privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        if (privilege.group_tag.equals(GroupTags.Guest.getValue()) && privilege.expire_time != null) {
          if (privilege.hasNoExpiration()) {
            // One guest pack without expiry makes the whole result 0 right away, whatever the
            // other packs hold.
            return 0;
          }

          if (privilege.expire_time > expireTime) {
            expireTime = privilege.expire_time;
          }
        }
      }
    }
    return expireTime;
  }

  /**
   * Indica se disponibilità infinite di Guest Pack
   */
  public boolean hasInfiniteQuantity() {
    if (privileges != null) {
      for (FeaturePrivilege privilege : this.privileges) {
        if (privilege.group_tag.compareToIgnoreCase(GroupTags.Guest.getValue()) == 0 && privilege.infiniteQuantity()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Può comprare guest pack solo se non ha quantità infinita
   */
  public boolean canPurchaseGuestPack(Date currentDate) {
    // Purchase is blocked only by an unlimited-quantity guest pack.
    return !hasInfiniteQuantity();
  }
}
