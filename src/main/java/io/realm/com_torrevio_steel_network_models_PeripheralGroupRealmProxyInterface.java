/*
 * Declares the accessor pairs through which Realm reads and writes a peripheral group's persisted
 * fields. These include lists of privileges, peripheral references and scan-to-open codes. On a
 * managed object each setter writes straight to the database, so it must run inside a write
 * transaction.
 */
package io.realm;

import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.refs.PeripheralRef;

public interface com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface {

    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    /**
     * Group tags are a list of plain Strings here, while the peripheral accessors store them as a
     * list of RealmString objects.
     */
    public RealmList<String> realmGet$group_tags();
    public void realmSet$group_tags(RealmList<String> value);
    public RealmList<Privilege> realmGet$privileges();
    public void realmSet$privileges(RealmList<Privilege> value);
    public RealmList<Privilege> realmGet$sent_privileges();
    public void realmSet$sent_privileges(RealmList<Privilege> value);
    public RealmList<PeripheralRef> realmGet$peripherals();
    public void realmSet$peripherals(RealmList<PeripheralRef> value);
    public RealmList<ScanToOpen> realmGet$qrcodes();
    public void realmSet$qrcodes(RealmList<ScanToOpen> value);
    /**
     * user_id, page and page_size are primitive ints, so they read as 0, never null, when unset.
     */
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$page();
    public void realmSet$page(int value);
    public int realmGet$page_size();
    public void realmSet$page_size(int value);
    /**
     * isBeingSaved is a boxed Boolean and can be null; unboxing a null value throws
     * NullPointerException.
     */
    public Boolean realmGet$isBeingSaved();
    public void realmSet$isBeingSaved(Boolean value);
}
