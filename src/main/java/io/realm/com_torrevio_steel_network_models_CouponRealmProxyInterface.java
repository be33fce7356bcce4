/*
 * Declares get and set pairs for a Coupon model: several String fields plus links to User,
 * Peripheral, PeripheralGroupRef and Privilege objects. Each field is reached only through its own
 * pair. Both the privilege link and a separate privilege_id string are declared, so each can be
 * set on its own. The interface does not require the two to agree.
 */
package io.realm;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;

public interface com_torrevio_steel_network_models_CouponRealmProxyInterface {

    public User realmGet$account();
    public void realmSet$account(User value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$group_tag();
    public void realmSet$group_tag(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Peripheral realmGet$peripheral();
    public void realmSet$peripheral(Peripheral value);
    public PeripheralGroupRef realmGet$peripheral_group();
    public void realmSet$peripheral_group(PeripheralGroupRef value);
    public Privilege realmGet$privilege();
    public void realmSet$privilege(Privilege value);
    public String realmGet$privilege_id();
    public void realmSet$privilege_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * used is typed String rather than Boolean, so it carries whatever text is stored.
     */
    public String realmGet$used();
    public void realmSet$used(String value);
}
