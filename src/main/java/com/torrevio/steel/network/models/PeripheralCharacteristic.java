/*
 * Realm-stored description of one configurable characteristic: its type, key, bounds, default
 * value and accepted values, all kept as strings. The is* checks turn the stored type string into
 * a CharacteristicTypes constant through fromType and compare. The value, min, max and
 * acceptable-values getters parse those strings each time they are called. Every public getter and
 * setter goes through a realmGet$/realmSet$ pair, which a Realm proxy subclass overrides to reach
 * managed storage instead of the plain fields.
 */
package com.torrevio.steel.network.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeripheralCharacteristic extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxyInterface {

    /**
     * A Realm proxy instance injects its object context here; a plain unmanaged instance skips
     * this and works on the fields directly.
     */
    public PeripheralCharacteristic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Yields false when the type is null or matches no constant, because fromType then returns
     * null; the five checks below behave the same way with their own constant.
     */
    public boolean isBooleanConstant() {
        return CharacteristicTypes.compare(realmGet$type(), CharacteristicTypes.BooleanConstant);
    }

    public boolean isIntegerConstant() {
        return CharacteristicTypes.compare(realmGet$type(), CharacteristicTypes.IntegerConstant);
    }

    public boolean isStringConstant() {
        return CharacteristicTypes.compare(realmGet$type(), CharacteristicTypes.StringConstant);
    }

    public boolean isBoolean() {
        return CharacteristicTypes.compare(realmGet$type(), CharacteristicTypes.Boolean);
    }

    public boolean isInteger() {
        return CharacteristicTypes.compare(realmGet$type(), CharacteristicTypes.Integer);
    }

    public boolean isString() {
        return CharacteristicTypes.compare(realmGet$type(), CharacteristicTypes.String);
    }

    /**
     * Each constant carries the exact string stored in the type field, and matching is
     * case-sensitive, so "Int" matches nothing. The constants Boolean, Integer and String do not
     * hide the java.lang types, since Java looks up type names apart from constant names.
     */
    public enum CharacteristicTypes {
        BooleanConstant("boolean_constant"),
        IntegerConstant("int_constant"),
        StringConstant("string_constant"),
        Boolean("boolean"),
        Integer("int"),
        String("string");

        private final String characteristicType;

        CharacteristicTypes(String characteristicType) {
            this.characteristicType = characteristicType;
        }

        public String getCharacteristicType() {
            return characteristicType;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose string equals
         * the argument: "int_constant" gives IntegerConstant, while null or an unknown string
         * gives null.
         */
        public static CharacteristicTypes fromType(String type) {
            for (CharacteristicTypes characteristicType: CharacteristicTypes.values()) {
                if (characteristicType.characteristicType.equals(type)) {
                    return characteristicType;
                }
            }
            return null;
        }

        /**
         * Returns a boxed Boolean that is never null: compare("boolean",
         * CharacteristicTypes.Boolean) is true, and compare(null, CharacteristicTypes.Boolean) is
         * false because fromType yields null.
         */
        public static Boolean compare(String charType, CharacteristicTypes compType){
            CharacteristicTypes characteristicType = fromType(charType);
            return (characteristicType != null && characteristicType == compType);
        }
    }

    /**
     * Boolean.parseBoolean accepts only "true" in any letter case, so "1", "yes" or a null default
     * all read as false.
     */
    public boolean getBoolValue() {
        return Boolean.parseBoolean(realmGet$default_value());
    }

    /**
     * Integer.parseInt throws NumberFormatException when the default is null, empty or not a
     * decimal integer.
     */
    public int getIntValue() {
        return Integer.parseInt(realmGet$default_value());
    }

    public String getStringValue() {
        return realmGet$default_value();
    }

    /**
     * A null or empty value yields a zero-length array. Otherwise the text is split on commas
     * without trimming, so "a, b" gives "a" and " b". Trailing empty pieces are dropped, so "a,b,"
     * gives two entries.
     */
    public String[] getAcceptableValues() {
        if (TextUtils.isEmpty(realmGet$acceptable_values())) {
            return new String[0];
        }

        return realmGet$acceptable_values().split(",");
    }

    public void setAcceptableValues(String acceptableValues) {
        this.realmSet$acceptable_values(acceptableValues);
    }

    /**
     * Kept as strings even where numeric; getMin, getMax and getIntValue parse them on each call.
     */
    protected String name;
    protected String desc;
    protected String type;
    protected String key;
    protected String min;
    protected String max;
    protected String default_value;
    protected String acceptable_values;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        this.realmSet$desc(desc);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    /**
     * An empty or null bound reads as -1, so a stored "-1" looks the same as no bound. "10" gives
     * 10, and a non-numeric string throws NumberFormatException. getMax follows the same rule.
     */
    public int getMin() {
        return TextUtils.isEmpty(realmGet$min()) ? -1 : Integer.parseInt(realmGet$min());
    }

    public int getMax() {
        return TextUtils.isEmpty(realmGet$max()) ? -1 : Integer.parseInt(realmGet$max());
    }

    /**
     * These plain accessors serve unmanaged objects; a managed proxy overrides each pair, which is
     * why the public getters call them rather than the fields.
     */
    @Override
    public String realmGet$acceptable_values() {
        return acceptable_values;
    }

    @Override
    public String realmGet$default_value() {
        return default_value;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$max() {
        return max;
    }

    @Override
    public String realmGet$min() {
        return min;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$acceptable_values(String acceptable_values) {
        this.acceptable_values = acceptable_values;
    }

    @Override
    public void realmSet$default_value(String default_value) {
        this.default_value = default_value;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$max(String max) {
        this.max = max;
    }

    @Override
    public void realmSet$min(String min) {
        this.min = min;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
