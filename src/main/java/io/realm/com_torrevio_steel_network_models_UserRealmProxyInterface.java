/*
 * Declares matching read and write accessors for each stored field of a user record, so that Realm
 * code can read and write those fields through one interface. The fields are plain strings,
 * nullable integer flags and counters, and lists of strings or of related model objects. Each
 * field has exactly one realmGet$ and one realmSet$ method, and the pair shares the same value
 * type.
 */
package io.realm;

import com.torrevio.steel.network.models.Device;
import com.torrevio.steel.network.models.Email;
import com.torrevio.steel.network.models.PhoneNumber;
import com.torrevio.steel.network.models.refs.PeripheralRef;

public interface com_torrevio_steel_network_models_UserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$opcode_hash();
    public void realmSet$opcode_hash(String value);
    public String realmGet$opcode_setted();
    public void realmSet$opcode_setted(String value);
    public String realmGet$metadata();
    public void realmSet$metadata(String value);
    /**
     * These fields use boxed Integer instead of int, so a getter may return null when no value is
     * stored, and callers must check for null before unboxing.
     */
    public Integer realmGet$random_password();
    public void realmSet$random_password(Integer value);
    public Integer realmGet$ghost();
    public void realmSet$ghost(Integer value);
    public Integer realmGet$two_factor_enabled();
    public void realmSet$two_factor_enabled(Integer value);
    public Integer realmGet$log_access_enabled();
    public void realmSet$log_access_enabled(Integer value);
    public Integer realmGet$otau_beta_enabled();
    public void realmSet$otau_beta_enabled(Integer value);
    public String realmGet$user_private_key();
    public void realmSet$user_private_key(String value);
    public String realmGet$user_public_key();
    public void realmSet$user_public_key(String value);
    public String realmGet$phone_number();
    public void realmSet$phone_number(String value);
    /**
     * This list holds plain strings, while the lists declared after it hold Realm model objects.
     */
    public RealmList<String> realmGet$actions();
    public void realmSet$actions(RealmList<String> value);
    public RealmList<PeripheralRef> realmGet$peripherals();
    public void realmSet$peripherals(RealmList<PeripheralRef> value);
    public RealmList<Device> realmGet$devices();
    public void realmSet$devices(RealmList<Device> value);
    public RealmList<PhoneNumber> realmGet$phone_numbers();
    public void realmSet$phone_numbers(RealmList<PhoneNumber> value);
    /**
     * The last list pair links email model objects to the user.
     */
    public RealmList<Email> realmGet$emails();
    public void realmSet$emails(RealmList<Email> value);
}
