/*
 * Declares the get and set pairs through which Constraint's field and values columns are read and
 * written.
 */
package io.realm;

public interface com_torrevio_steel_network_models_ConstraintRealmProxyInterface {

    public String realmGet$field();
    public void realmSet$field(String value);
    public RealmList<java.lang.String> realmGet$values();
    public void realmSet$values(RealmList<java.lang.String> value);
}
