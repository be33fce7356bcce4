/*
 * Routes every Realm operation for 47 model classes to the proxy class paired with each model. The
 * static MODEL_CLASSES set lists the models, and most methods test the incoming Class, class name
 * or object against those same classes in one fixed order before calling the matching proxy's
 * static method. Schema building, column info, object creation, inserts, JSON import and detached
 * copies therefore all share one class-to-proxy pairing. Methods that receive an object derive its
 * model class from it, taking the superclass when the object is a RealmObjectProxy. Every lookup
 * given a class or name outside the list throws getMissingProxyClassException, except
 * hasPrimaryKeyImpl, which answers false.
 */
package io.realm;

import com.torrevio.steel.billing.SkuDetails;
import com.torrevio.steel.network.models.Accessory;
import com.torrevio.steel.network.models.Action;
import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.Badges;
import com.torrevio.steel.network.models.Constraint;
import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.Device;
import com.torrevio.steel.network.models.Email;
import com.torrevio.steel.network.models.FeaturePrivilege;
import com.torrevio.steel.network.models.Features;
import com.torrevio.steel.network.models.Firmware;
import com.torrevio.steel.network.models.FirmwareFile;
import com.torrevio.steel.network.models.MemorySetting;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralBattery;
import com.torrevio.steel.network.models.PeripheralCharacteristic;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.PeripheralReplacement;
import com.torrevio.steel.network.models.PeripheralSetting;
import com.torrevio.steel.network.models.PeripheralStatistics;
import com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege;
import com.torrevio.steel.network.models.PeripheralStatisticsCounters;
import com.torrevio.steel.network.models.PeripheralType;
import com.torrevio.steel.network.models.PeripheralVersion;
import com.torrevio.steel.network.models.PhoneNumber;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PinSync;
import com.torrevio.steel.network.models.Place;
import com.torrevio.steel.network.models.PlaceItem;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeOption;
import com.torrevio.steel.network.models.Project;
import com.torrevio.steel.network.models.QrCodeItem;
import com.torrevio.steel.network.models.RealmString;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.ScanToOpenItem;
import com.torrevio.steel.network.models.Sender;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.models.airbnb.AirbnbListing;
import com.torrevio.steel.network.models.airbnb.AirbnbListingKey;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PeripheralTypeRef;
import com.torrevio.steel.network.models.refs.PrivilegeRef;
import hirondelle.date4j.DateTime;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import io.realm.internal.Row;
import java.util.List;
import io.realm.internal.RealmObjectProxy;
import java.util.Collection;
import java.util.Iterator;
import android.util.JsonReader;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Registry of the module's model classes; maps each model to its expected schema and column info.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 47 model classes this mediator serves. It is filled once in the static block below
     * and wrapped as unmodifiable, so it never changes afterwards. The set only says which classes
     * exist. Every dispatch method keeps its own branch per class, so a model added here without
     * matching branches elsewhere would still reach getMissingProxyClassException in each of those
     * methods.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 47 equals the number of add calls below. With the default 0.75
        // load factor, HashSet rounds the capacity up to a 64-slot table with a resize threshold
        // of 48. Up to 48 entries fit without rehashing, so the 47 here never trigger a resize.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(47);
        // The date4j DateTime type is in this set alongside the app's own classes, so it takes
        // part in every dispatch chain like any other model. The add order has no effect on
        // lookups, because a HashSet keeps no insertion order and only membership matters.
        modelClasses.add(DateTime.class);
        // The four reference classes from the models.refs subpackage are added first. Of these,
        // only PeripheralRef is in the primary-key list of hasPrimaryKeyImpl. PrivilegeRef,
        // PeripheralTypeRef and PeripheralGroupRef all answer false there.
        modelClasses.add(PrivilegeRef.class);
        modelClasses.add(PeripheralTypeRef.class);
        modelClasses.add(PeripheralRef.class);
        modelClasses.add(PeripheralGroupRef.class);
        modelClasses.add(AirbnbReservation.class);
        modelClasses.add(AirbnbListingKey.class);
        modelClasses.add(AirbnbListing.class);
        // User is one of the 22 classes that hasPrimaryKeyImpl lists. Sender, added next, is not,
        // so the two get different answers wherever that method is consulted.
        modelClasses.add(User.class);
        modelClasses.add(Sender.class);
        modelClasses.add(ScanToOpenItem.class);
        modelClasses.add(ScanToOpen.class);
        // RealmString is in the primary-key list of hasPrimaryKeyImpl. QrCodeItem on the next line
        // is not.
        modelClasses.add(RealmString.class);
        modelClasses.add(QrCodeItem.class);
        // Project, PrivilegeOption and Privilege, added here and on the next two lines, are all
        // primary-key classes according to hasPrimaryKeyImpl. PlaceItem and Place, which follow,
        // are not.
        modelClasses.add(Project.class);
        modelClasses.add(PrivilegeOption.class);
        modelClasses.add(Privilege.class);
        modelClasses.add(PlaceItem.class);
        modelClasses.add(Place.class);
        modelClasses.add(PinSync.class);
        // PinCode and PinSync answer false in hasPrimaryKeyImpl, and so does PhoneNumber, added
        // next. None of the three appears in its list.
        modelClasses.add(PinCode.class);
        modelClasses.add(PhoneNumber.class);
        modelClasses.add(PeripheralVersion.class);
        modelClasses.add(PeripheralType.class);
        // These three statistics classes have overlapping names, and PeripheralStatistics is a
        // prefix of the other two. Every comparison in this file is exact, on Class objects or
        // whole strings, so the three never match one another. None of them is in the primary-key
        // list.
        modelClasses.add(PeripheralStatisticsCounters.class);
        modelClasses.add(PeripheralStatisticsCounterPrivilege.class);
        modelClasses.add(PeripheralStatistics.class);
        modelClasses.add(PeripheralSetting.class);
        modelClasses.add(PeripheralReplacement.class);
        modelClasses.add(PeripheralGroup.class);
        modelClasses.add(PeripheralCharacteristic.class);
        modelClasses.add(PeripheralBattery.class);
        // Peripheral and PeripheralRef are separate models with separate proxies, and both are in
        // the primary-key list. PeripheralTypeRef and PeripheralGroupRef are not.
        modelClasses.add(Peripheral.class);
        modelClasses.add(MemorySetting.class);
        modelClasses.add(FirmwareFile.class);
        modelClasses.add(Firmware.class);
        modelClasses.add(Features.class);
        // Features and FeaturePrivilege are distinct models despite the shared stem. Only
        // FeaturePrivilege is in the primary-key list of hasPrimaryKeyImpl.
        modelClasses.add(FeaturePrivilege.class);
        modelClasses.add(Email.class);
        modelClasses.add(Device.class);
        // Coupon is a primary-key class. Constraint, Badges, Badge and Action, added after it, all
        // answer false in hasPrimaryKeyImpl, while Accessory does not.
        modelClasses.add(Coupon.class);
        modelClasses.add(Constraint.class);
        modelClasses.add(Badges.class);
        modelClasses.add(Badge.class);
        modelClasses.add(Action.class);
        modelClasses.add(Accessory.class);
        // SkuDetails is the only class here from the app's billing package, and DateTime is the
        // only one from an outside library. All the others come from the network models package or
        // its subpackages. SkuDetails is also one of the 22 primary-key classes.
        modelClasses.add(SkuDetails.class);
        // Publishing only the unmodifiable view lets getModelClasses return this one object to
        // every caller without copying it. Any add or remove attempted through the view throws
        // UnsupportedOperationException. Once the static block ends, the underlying HashSet is
        // reachable only through this wrapper.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a map from each model class to the schema description its proxy declares, calling
     * each proxy's static getExpectedObjectSchemaInfo exactly once. The keys are the same 47
     * classes as MODEL_CLASSES. A new map is created on every call, so a caller may modify the
     * result without affecting this mediator or later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap()
    {
        // The capacity of 47 matches the number of put calls. HashMap sizes its table to 64 slots
        // with a threshold of 48, so filling the map never rehashes.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(47);
        // Each proxy name is the model's package with dots replaced by underscores, followed by
        // the class name and "RealmProxy". For example, com.torrevio.steel.network.models.User maps
        // to com_torrevio_steel_network_models_UserRealmProxy. Keys and proxies must pair one to one:
        // if a key points at another model's proxy, that class gets the wrong schema.
        map.put(DateTime.class, hirondelle_date4j_DateTimeRealmProxy.getExpectedObjectSchemaInfo());
        // Models in the refs subpackage keep the refs segment in their proxy name, as in the
        // _models_refs_PrivilegeRefRealmProxy suffix here. Each key must be the model whose proxy
        // is called on the same line.
        map.put(PrivilegeRef.class, com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralTypeRef.class, com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralRef.class, com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralGroupRef.class, com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AirbnbReservation.class, com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AirbnbListingKey.class, com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AirbnbListing.class, com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.getExpectedObjectSchemaInfo());
        // Each put calls the proxy while the map is being built, so one call of this method
        // touches all 47 proxies. An exception from any of them escapes this method, and no
        // partial map is returned.
        map.put(User.class, com_torrevio_steel_network_models_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sender.class, com_torrevio_steel_network_models_SenderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScanToOpenItem.class, com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScanToOpen.class, com_torrevio_steel_network_models_ScanToOpenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, com_torrevio_steel_network_models_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QrCodeItem.class, com_torrevio_steel_network_models_QrCodeItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Project.class, com_torrevio_steel_network_models_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrivilegeOption.class, com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.getExpectedObjectSchemaInfo());
        // Privilege, PrivilegeOption and PrivilegeRef are three separate keys. Because HashMap
        // keys compare by Class equality, putting a second entry under one of these keys would
        // replace the first, leaving one model without a schema entry.
        map.put(Privilege.class, com_torrevio_steel_network_models_PrivilegeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlaceItem.class, com_torrevio_steel_network_models_PlaceItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Place.class, com_torrevio_steel_network_models_PlaceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PinSync.class, com_torrevio_steel_network_models_PinSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PinCode.class, com_torrevio_steel_network_models_PinCodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PhoneNumber.class, com_torrevio_steel_network_models_PhoneNumberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralVersion.class, com_torrevio_steel_network_models_PeripheralVersionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralType.class, com_torrevio_steel_network_models_PeripheralTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralStatisticsCounters.class, com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralStatisticsCounterPrivilege.class, com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralStatistics.class, com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralSetting.class, com_torrevio_steel_network_models_PeripheralSettingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralReplacement.class, com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralGroup.class, com_torrevio_steel_network_models_PeripheralGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralCharacteristic.class, com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralBattery.class, com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.getExpectedObjectSchemaInfo());
        // Peripheral and PeripheralRef are distinct keys with distinct proxies. If one put reused
        // the other's key, it would overwrite the earlier entry, leaving 46 entries and one model
        // with no schema description.
        map.put(Peripheral.class, com_torrevio_steel_network_models_PeripheralRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MemorySetting.class, com_torrevio_steel_network_models_MemorySettingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FirmwareFile.class, com_torrevio_steel_network_models_FirmwareFileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Firmware.class, com_torrevio_steel_network_models_FirmwareRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Features.class, com_torrevio_steel_network_models_FeaturesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FeaturePrivilege.class, com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Email.class, com_torrevio_steel_network_models_EmailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Device.class, com_torrevio_steel_network_models_DeviceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Coupon.class, com_torrevio_steel_network_models_CouponRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Constraint.class, com_torrevio_steel_network_models_ConstraintRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Badges.class, com_torrevio_steel_network_models_BadgesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Badge.class, com_torrevio_steel_network_models_BadgeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Action.class, com_torrevio_steel_network_models_ActionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Accessory.class, com_torrevio_steel_network_models_AccessoryRealmProxy.getExpectedObjectSchemaInfo());
        // The last put brings the map to 47 entries, one for each member of MODEL_CLASSES.
        map.put(SkuDetails.class, com_torrevio_steel_billing_SkuDetailsRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the ColumnInfo that the matching proxy's static createColumnInfo builds from the
     * caller's schemaInfo; this method adds nothing to it. Branches are tried from top to bottom
     * and each returns at once, so at most one proxy runs per call. A class near the end, such as
     * SkuDetails, passes 46 failed equals tests first.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so anything it rejects never reaches the
        // branches. A class it accepts that matches no branch still ends at the throw after the
        // last one.
        checkClass(clazz);

        // equals on Class is an exact match. A subclass of DateTime, including a proxy subclass,
        // does not take this branch and falls through to the exception. hasPrimaryKeyImpl is
        // different, because it uses isAssignableFrom and does accept subclasses.
        if (clazz.equals(DateTime.class)) {
            return hirondelle_date4j_DateTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        // PrivilegeRef and Privilege are separate branches with separate proxies. Privilege is
        // tested much later, after PrivilegeOption. The order does not affect which branch is
        // taken, because every test is an exact class match.
        if (clazz.equals(PrivilegeRef.class)) {
            return com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralTypeRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralGroupRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AirbnbReservation.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AirbnbListingKey.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AirbnbListing.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createColumnInfo(schemaInfo);
        }
        // Eight tests fail before User matches: DateTime, the four refs classes and the three
        // classes of the other models subpackage. The UserRealmProxy result is then returned
        // unchanged.
        if (clazz.equals(User.class)) {
            return com_torrevio_steel_network_models_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Sender.class)) {
            return com_torrevio_steel_network_models_SenderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ScanToOpenItem.class)) {
            return com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ScanToOpen.class)) {
            return com_torrevio_steel_network_models_ScanToOpenRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmString.class)) {
            return com_torrevio_steel_network_models_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(QrCodeItem.class)) {
            return com_torrevio_steel_network_models_QrCodeItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Project.class)) {
            return com_torrevio_steel_network_models_ProjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PrivilegeOption.class)) {
            return com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Privilege.class)) {
            return com_torrevio_steel_network_models_PrivilegeRealmProxy.createColumnInfo(schemaInfo);
        }
        // PlaceItem is tested before Place. With exact equals, PlaceItem.class never falls into
        // the Place branch and Place.class never into this one, so swapping the two would change
        // only the number of tests run.
        if (clazz.equals(PlaceItem.class)) {
            return com_torrevio_steel_network_models_PlaceItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Place.class)) {
            return com_torrevio_steel_network_models_PlaceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PinSync.class)) {
            return com_torrevio_steel_network_models_PinSyncRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PinCode.class)) {
            return com_torrevio_steel_network_models_PinCodeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PhoneNumber.class)) {
            return com_torrevio_steel_network_models_PhoneNumberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralVersion.class)) {
            return com_torrevio_steel_network_models_PeripheralVersionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralType.class)) {
            return com_torrevio_steel_network_models_PeripheralTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        // PeripheralStatisticsCounters, PeripheralStatisticsCounterPrivilege and
        // PeripheralStatistics follow one another here. Each is matched only by its own Class
        // object, whatever the order or the shared name prefix.
        if (clazz.equals(PeripheralStatisticsCounters.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralStatistics.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralSetting.class)) {
            return com_torrevio_steel_network_models_PeripheralSettingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralReplacement.class)) {
            return com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralGroup.class)) {
            return com_torrevio_steel_network_models_PeripheralGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralCharacteristic.class)) {
            return com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PeripheralBattery.class)) {
            return com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.createColumnInfo(schemaInfo);
        }
        // Peripheral comes after the other Peripheral-prefixed classes. Since comparisons are
        // exact, moving it earlier would change only how many tests run before it, not which
        // branch a class takes.
        if (clazz.equals(Peripheral.class)) {
            return com_torrevio_steel_network_models_PeripheralRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MemorySetting.class)) {
            return com_torrevio_steel_network_models_MemorySettingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FirmwareFile.class)) {
            return com_torrevio_steel_network_models_FirmwareFileRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Firmware.class)) {
            return com_torrevio_steel_network_models_FirmwareRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Features.class)) {
            return com_torrevio_steel_network_models_FeaturesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FeaturePrivilege.class)) {
            return com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Email.class)) {
            return com_torrevio_steel_network_models_EmailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Device.class)) {
            return com_torrevio_steel_network_models_DeviceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Coupon.class)) {
            return com_torrevio_steel_network_models_CouponRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Constraint.class)) {
            return com_torrevio_steel_network_models_ConstraintRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Badges.class)) {
            return com_torrevio_steel_network_models_BadgesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Badge.class)) {
            return com_torrevio_steel_network_models_BadgeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Action.class)) {
            return com_torrevio_steel_network_models_ActionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Accessory.class)) {
            return com_torrevio_steel_network_models_AccessoryRealmProxy.createColumnInfo(schemaInfo);
        }
        // SkuDetails lives in the billing package rather than the network model packages. Its
        // proxy name follows the same rule, using com.torrevio.steel.billing as the prefix.
        if (clazz.equals(SkuDetails.class)) {
            return com_torrevio_steel_billing_SkuDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when checkClass accepts a class that none of the 47 branches matches. The
        // exception from the base class helper is thrown, not returned, so this method never
        // yields null.
        throw getMissingProxyClassException(clazz);
    }


    /**
     * Maps a model class to a fixed string equal to its simple name, for example Peripheral.class
     * to "Peripheral" and the date4j DateTime to "DateTime". The package never appears in the
     * result. The names must therefore be unique across all 47 models for getClazzImpl, the
     * inverse below, to turn each string back into the right class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This is the same entry check as in createColumnInfo. A class it accepts that matches
        // nothing reaches the final else branch.
        checkClass(clazz);

        // The names are string literals, not calls to clazz.getSimpleName(). Renaming a model
        // class therefore does not change the string returned here. The literal must be edited by
        // hand, together with the matching literal in getClazzImpl.
        if (clazz.equals(DateTime.class)) {
            return "DateTime";
        } else if (clazz.equals(PrivilegeRef.class)) {
            return "PrivilegeRef";
        } else if (clazz.equals(PeripheralTypeRef.class)) {
            return "PeripheralTypeRef";
        } else if (clazz.equals(PeripheralRef.class)) {
            return "PeripheralRef";
        } else if (clazz.equals(PeripheralGroupRef.class)) {
            return "PeripheralGroupRef";
        } else if (clazz.equals(AirbnbReservation.class)) {
            return "AirbnbReservation";
        } else if (clazz.equals(AirbnbListingKey.class)) {
            return "AirbnbListingKey";
        } else if (clazz.equals(AirbnbListing.class)) {
            return "AirbnbListing";
        } else if (clazz.equals(User.class)) {
            // "User" is the ninth literal, in the same position as User in MODEL_CLASSES and in
            // every other dispatch chain. Keeping one order across the methods makes a missing
            // case easier to spot when comparing the chains.
            return "User";
        } else if (clazz.equals(Sender.class)) {
            return "Sender";
        } else if (clazz.equals(ScanToOpenItem.class)) {
            return "ScanToOpenItem";
        } else if (clazz.equals(ScanToOpen.class)) {
            return "ScanToOpen";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(QrCodeItem.class)) {
            return "QrCodeItem";
        } else if (clazz.equals(Project.class)) {
            return "Project";
        } else if (clazz.equals(PrivilegeOption.class)) {
            return "PrivilegeOption";
        } else if (clazz.equals(Privilege.class)) {
            return "Privilege";
        } else if (clazz.equals(PlaceItem.class)) {
            return "PlaceItem";
        } else if (clazz.equals(Place.class)) {
            return "Place";
        } else if (clazz.equals(PinSync.class)) {
            return "PinSync";
        } else if (clazz.equals(PinCode.class)) {
            return "PinCode";
        } else if (clazz.equals(PhoneNumber.class)) {
            return "PhoneNumber";
        } else if (clazz.equals(PeripheralVersion.class)) {
            return "PeripheralVersion";
        } else if (clazz.equals(PeripheralType.class)) {
            return "PeripheralType";
        } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
            // "PeripheralStatisticsCounters" and "PeripheralStatisticsCounterPrivilege" share the
            // prefix "PeripheralStatisticsCounter", and "PeripheralStatistics" is a prefix of
            // both. The three literals must stay distinct so that the round trip through
            // getClazzImpl returns the class it started from.
            return "PeripheralStatisticsCounters";
        } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            return "PeripheralStatisticsCounterPrivilege";
        } else if (clazz.equals(PeripheralStatistics.class)) {
            return "PeripheralStatistics";
        } else if (clazz.equals(PeripheralSetting.class)) {
            return "PeripheralSetting";
        } else if (clazz.equals(PeripheralReplacement.class)) {
            return "PeripheralReplacement";
        } else if (clazz.equals(PeripheralGroup.class)) {
            return "PeripheralGroup";
        } else if (clazz.equals(PeripheralCharacteristic.class)) {
            return "PeripheralCharacteristic";
        } else if (clazz.equals(PeripheralBattery.class)) {
            return "PeripheralBattery";
        } else if (clazz.equals(Peripheral.class)) {
            return "Peripheral";
        } else if (clazz.equals(MemorySetting.class)) {
            return "MemorySetting";
        } else if (clazz.equals(FirmwareFile.class)) {
            return "FirmwareFile";
        } else if (clazz.equals(Firmware.class)) {
            return "Firmware";
        } else if (clazz.equals(Features.class)) {
            return "Features";
        } else if (clazz.equals(FeaturePrivilege.class)) {
            return "FeaturePrivilege";
        } else if (clazz.equals(Email.class)) {
            return "Email";
        } else if (clazz.equals(Device.class)) {
            return "Device";
        } else if (clazz.equals(Coupon.class)) {
            return "Coupon";
        } else if (clazz.equals(Constraint.class)) {
            return "Constraint";
        } else if (clazz.equals(Badges.class)) {
            return "Badges";
        } else if (clazz.equals(Badge.class)) {
            return "Badge";
        } else if (clazz.equals(Action.class)) {
            return "Action";
        } else if (clazz.equals(Accessory.class)) {
            return "Accessory";
        } else if (clazz.equals(SkuDetails.class)) {
            // SkuDetails yields "SkuDetails" with no trace of the billing package, so it shares
            // one flat name space with the network models and the date4j DateTime.
            return "SkuDetails";
        } else {
            // An unmatched class throws rather than getting null or a derived name. Every string
            // this method returns is therefore one of the 47 literals above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The inverse of getSimpleClassNameImpl: it turns one of the 47 name literals back into its
     * model Class. For example, "PinCode" fails the first 20 equals tests and returns
     * PinCode.class on the 21st.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first. The comparisons below call equals on className itself, so
        // they depend on the name being non-null at this point.
        checkClassName(className);

        // String.equals is case-sensitive and compares the whole string. "datetime", or "DateTime"
        // with a trailing space, matches nothing and reaches the exception.
        if (className.equals("DateTime")) {
            return DateTime.class;
        } else if (className.equals("PrivilegeRef")) {
            return PrivilegeRef.class;
        } else if (className.equals("PeripheralTypeRef")) {
            return PeripheralTypeRef.class;
        } else if (className.equals("PeripheralRef")) {
            return PeripheralRef.class;
        } else if (className.equals("PeripheralGroupRef")) {
            return PeripheralGroupRef.class;
        } else if (className.equals("AirbnbReservation")) {
            return AirbnbReservation.class;
        } else if (className.equals("AirbnbListingKey")) {
            return AirbnbListingKey.class;
        } else if (className.equals("AirbnbListing")) {
            return AirbnbListing.class;
        } else if (className.equals("User")) {
            // "User" maps back to User.class. The literal here and the one in
            // getSimpleClassNameImpl must stay identical for a class-to-name-to-class round trip
            // to return the same class.
            return User.class;
        } else if (className.equals("Sender")) {
            return Sender.class;
        } else if (className.equals("ScanToOpenItem")) {
            return ScanToOpenItem.class;
        } else if (className.equals("ScanToOpen")) {
            return ScanToOpen.class;
        } else if (className.equals("RealmString")) {
            return RealmString.class;
        } else if (className.equals("QrCodeItem")) {
            return QrCodeItem.class;
        } else if (className.equals("Project")) {
            return Project.class;
        } else if (className.equals("PrivilegeOption")) {
            return PrivilegeOption.class;
        } else if (className.equals("Privilege")) {
            // Exact matching keeps "Privilege" apart from "PrivilegeRef" and "PrivilegeOption". A
            // prefix or substring test here would send one of those names to the wrong class,
            // depending on which branch came first.
            return Privilege.class;
        } else if (className.equals("PlaceItem")) {
            return PlaceItem.class;
        } else if (className.equals("Place")) {
            return Place.class;
        } else if (className.equals("PinSync")) {
            return PinSync.class;
        } else if (className.equals("PinCode")) {
            return PinCode.class;
        } else if (className.equals("PhoneNumber")) {
            return PhoneNumber.class;
        } else if (className.equals("PeripheralVersion")) {
            return PeripheralVersion.class;
        } else if (className.equals("PeripheralType")) {
            return PeripheralType.class;
        } else if (className.equals("PeripheralStatisticsCounters")) {
            return PeripheralStatisticsCounters.class;
        } else if (className.equals("PeripheralStatisticsCounterPrivilege")) {
            return PeripheralStatisticsCounterPrivilege.class;
        } else if (className.equals("PeripheralStatistics")) {
            return PeripheralStatistics.class;
        } else if (className.equals("PeripheralSetting")) {
            return PeripheralSetting.class;
        } else if (className.equals("PeripheralReplacement")) {
            return PeripheralReplacement.class;
        } else if (className.equals("PeripheralGroup")) {
            return PeripheralGroup.class;
        } else if (className.equals("PeripheralCharacteristic")) {
            return PeripheralCharacteristic.class;
        } else if (className.equals("PeripheralBattery")) {
            return PeripheralBattery.class;
        } else if (className.equals("Peripheral")) {
            // The name is the only input, so two models with the same simple name in different
            // packages could not both be reached. The 47 names handled here are all distinct.
            return Peripheral.class;
        } else if (className.equals("MemorySetting")) {
            return MemorySetting.class;
        } else if (className.equals("FirmwareFile")) {
            return FirmwareFile.class;
        } else if (className.equals("Firmware")) {
            return Firmware.class;
        } else if (className.equals("Features")) {
            return Features.class;
        } else if (className.equals("FeaturePrivilege")) {
            return FeaturePrivilege.class;
        } else if (className.equals("Email")) {
            return Email.class;
        } else if (className.equals("Device")) {
            return Device.class;
        } else if (className.equals("Coupon")) {
            return Coupon.class;
        } else if (className.equals("Constraint")) {
            return Constraint.class;
        } else if (className.equals("Badges")) {
            return Badges.class;
        } else if (className.equals("Badge")) {
            return Badge.class;
        } else if (className.equals("Action")) {
            return Action.class;
        } else if (className.equals("Accessory")) {
            return Accessory.class;
        } else if (className.equals("SkuDetails")) {
            // "SkuDetails" is the last name tested. A name not found by this point goes to the
            // else branch.
            return SkuDetails.class;
        } else {
            // This exception is built from the unmatched name rather than from a Class, because no
            // Class is known here. The method never returns null.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers whether a model class has a primary key by testing it against a fixed list of 22
     * classes with isAssignableFrom. Unlike the other lookups, it never throws for a class outside
     * the module; such a class simply yields false. A null clazz does throw, as
     * NullPointerException from the first isAssignableFrom call.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is true for the class itself and for any subclass, so a proxy subclass
        // of User answers true just as User.class does. The equals-based methods, by contrast,
        // need the exact model class. The other 25 models, including Sender, PinCode, Place,
        // Features and all three statistics classes, answer false, and the || chain stops at the
        // first test that is true.
        return PeripheralRef.class.isAssignableFrom(clazz) || User.class.isAssignableFrom(clazz) || ScanToOpenItem.class.isAssignableFrom(clazz) || ScanToOpen.class.isAssignableFrom(clazz) || RealmString.class.isAssignableFrom(clazz) || Project.class.isAssignableFrom(clazz) || PrivilegeOption.class.isAssignableFrom(clazz) || Privilege.class.isAssignableFrom(clazz) || PeripheralVersion.class.isAssignableFrom(clazz) || PeripheralType.class.isAssignableFrom(clazz) || PeripheralSetting.class.isAssignableFrom(clazz) || PeripheralGroup.class.isAssignableFrom(clazz) || PeripheralBattery.class.isAssignableFrom(clazz) || Peripheral.class.isAssignableFrom(clazz) || FirmwareFile.class.isAssignableFrom(clazz) || Firmware.class.isAssignableFrom(clazz) || FeaturePrivilege.class.isAssignableFrom(clazz) || Email.class.isAssignableFrom(clazz) || Device.class.isAssignableFrom(clazz) || Coupon.class.isAssignableFrom(clazz) || Accessory.class.isAssignableFrom(clazz) || SkuDetails.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy for clazz while the object context holds the realm, row, column info,
     * default-value flag and excluded fields passed in. Each proxy is built with a no-argument
     * constructor, so inside this method those arguments reach the new object only through that
     * context. baseRealm is typed Object and cast to BaseRealm when stored, so any other type
     * fails with ClassCastException before a proxy is made.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try, so the finally block can always reach it to clear
        // it, whichever way the method exits.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The set call is inside the try. A ClassCastException from the (BaseRealm) cast, or a
            // rejection by checkClass on the next line, therefore still runs the clear in finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checking after set rather than before does not leave stale values behind, because
            // finally clears the context whether checkClass passes or throws.
            checkClass(clazz);

            // Each branch constructs its proxy while the context is filled. clazz.cast then checks
            // at runtime that the new object is an instance of the requested model class and
            // returns it typed as E.
            if (clazz.equals(DateTime.class)) {
                return clazz.cast(new hirondelle_date4j_DateTimeRealmProxy());
            } else if (clazz.equals(PrivilegeRef.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy());
            } else if (clazz.equals(PeripheralTypeRef.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy());
            } else if (clazz.equals(PeripheralRef.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy());
            } else if (clazz.equals(PeripheralGroupRef.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy());
            } else if (clazz.equals(AirbnbReservation.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy());
            } else if (clazz.equals(AirbnbListingKey.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy());
            } else if (clazz.equals(AirbnbListing.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy());
            } else if (clazz.equals(User.class)) {
                // For User the result is a new UserRealmProxy typed as User. Callers receive a
                // proxy subclass, which is why the object-based methods further down take
                // getSuperclass() of a RealmObjectProxy to get User.class back.
                return clazz.cast(new com_torrevio_steel_network_models_UserRealmProxy());
            } else if (clazz.equals(Sender.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_SenderRealmProxy());
            } else if (clazz.equals(ScanToOpenItem.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_ScanToOpenItemRealmProxy());
            } else if (clazz.equals(ScanToOpen.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_ScanToOpenRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_RealmStringRealmProxy());
            } else if (clazz.equals(QrCodeItem.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_QrCodeItemRealmProxy());
            } else if (clazz.equals(Project.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_ProjectRealmProxy());
            } else if (clazz.equals(PrivilegeOption.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PrivilegeOptionRealmProxy());
            } else if (clazz.equals(Privilege.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PrivilegeRealmProxy());
            } else if (clazz.equals(PlaceItem.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PlaceItemRealmProxy());
            } else if (clazz.equals(Place.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PlaceRealmProxy());
            } else if (clazz.equals(PinSync.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PinSyncRealmProxy());
            } else if (clazz.equals(PinCode.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PinCodeRealmProxy());
            } else if (clazz.equals(PhoneNumber.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PhoneNumberRealmProxy());
            } else if (clazz.equals(PeripheralVersion.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralVersionRealmProxy());
            } else if (clazz.equals(PeripheralType.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralTypeRealmProxy());
            } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy());
            } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy());
            } else if (clazz.equals(PeripheralStatistics.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy());
            } else if (clazz.equals(PeripheralSetting.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralSettingRealmProxy());
            } else if (clazz.equals(PeripheralReplacement.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralReplacementRealmProxy());
            } else if (clazz.equals(PeripheralGroup.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralGroupRealmProxy());
            } else if (clazz.equals(PeripheralCharacteristic.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy());
            } else if (clazz.equals(PeripheralBattery.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralBatteryRealmProxy());
            } else if (clazz.equals(Peripheral.class)) {
                // This chain is ordered like MODEL_CLASSES, so Peripheral is the 33rd class
                // tested. The 14 classes after it, up to SkuDetails, pay for correspondingly more
                // failed comparisons.
                return clazz.cast(new com_torrevio_steel_network_models_PeripheralRealmProxy());
            } else if (clazz.equals(MemorySetting.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_MemorySettingRealmProxy());
            } else if (clazz.equals(FirmwareFile.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_FirmwareFileRealmProxy());
            } else if (clazz.equals(Firmware.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_FirmwareRealmProxy());
            } else if (clazz.equals(Features.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_FeaturesRealmProxy());
            } else if (clazz.equals(FeaturePrivilege.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy());
            } else if (clazz.equals(Email.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_EmailRealmProxy());
            } else if (clazz.equals(Device.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_DeviceRealmProxy());
            } else if (clazz.equals(Coupon.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_CouponRealmProxy());
            } else if (clazz.equals(Constraint.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_ConstraintRealmProxy());
            } else if (clazz.equals(Badges.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_BadgesRealmProxy());
            } else if (clazz.equals(Badge.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_BadgeRealmProxy());
            } else if (clazz.equals(Action.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_ActionRealmProxy());
            } else if (clazz.equals(Accessory.class)) {
                return clazz.cast(new com_torrevio_steel_network_models_AccessoryRealmProxy());
            } else if (clazz.equals(SkuDetails.class)) {
                // The proxy name is the model's fully qualified name with dots replaced by
                // underscores, plus RealmProxy. For example, com.torrevio.steel.billing.SkuDetails
                // becomes com_torrevio_steel_billing_SkuDetailsRealmProxy. The billing package is the
                // only one outside network.models here.
                return clazz.cast(new com_torrevio_steel_billing_SkuDetailsRealmProxy());
            } else {
                // The throw leaves the try, so the finally below still clears the context before
                // the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing runs on every exit path, whether the method returns or throws, so the five
            // values set above do not outlive this call.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built in the static block. The same non-null instance comes
     * back on every call, and callers cannot change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }


    /**
     * Passes obj to the matching proxy's static copyOrUpdate, together with that model's column
     * info from the realm's schema, the update flag, the cache and the import flags, and returns
     * the proxy's result typed as E. Unlike newInstance and the JSON methods, it does not call
     * checkClass. The class is derived from obj itself, and an obj of any class outside the list
     * reaches the final throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                    ? (Class<E>) obj.getClass().getSuperclass()
                    : (Class<E>) obj.getClass();

        // An unmanaged User and a managed UserRealmProxy both land in the User branch, because the
        // proxy's superclass is User. A null obj is not a RealmObjectProxy, so the class
        // expression calls obj.getClass() and throws NullPointerException before any branch is
        // tried.
        if (clazz.equals(DateTime.class)) {
            // The column info is looked up on each call with
            // realm.getSchema().getColumnInfo(DateTime.class) and cast to the DateTime proxy's own
            // column info type. If the schema held a different ColumnInfo subtype for this class,
            // the cast would throw ClassCastException before the proxy is called.
            return clazz.cast(hirondelle_date4j_DateTimeRealmProxy.copyOrUpdate(realm, (hirondelle_date4j_DateTimeRealmProxy.DateTimeColumnInfo) realm.getSchema().getColumnInfo(DateTime.class), (DateTime) obj, update, cache, flags));
        } else if (clazz.equals(PrivilegeRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.PrivilegeRefColumnInfo) realm.getSchema().getColumnInfo(PrivilegeRef.class), (PrivilegeRef) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralTypeRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class), (PeripheralTypeRef) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), (PeripheralRef) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralGroupRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.PeripheralGroupRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroupRef.class), (PeripheralGroupRef) obj, update, cache, flags));
        } else if (clazz.equals(AirbnbReservation.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.AirbnbReservationColumnInfo) realm.getSchema().getColumnInfo(AirbnbReservation.class), (AirbnbReservation) obj, update, cache, flags));
        } else if (clazz.equals(AirbnbListingKey.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.AirbnbListingKeyColumnInfo) realm.getSchema().getColumnInfo(AirbnbListingKey.class), (AirbnbListingKey) obj, update, cache, flags));
        } else if (clazz.equals(AirbnbListing.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.AirbnbListingColumnInfo) realm.getSchema().getColumnInfo(AirbnbListing.class), (AirbnbListing) obj, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            // For User the proxy receives a UserColumnInfo and obj cast to User. The update flag,
            // cache and flags go through exactly as the caller passed them; this method neither
            // reads nor modifies them.
            return clazz.cast(com_torrevio_steel_network_models_UserRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        } else if (clazz.equals(Sender.class)) {
            return clazz.cast(com_torrevio_steel_network_models_SenderRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_SenderRealmProxy.SenderColumnInfo) realm.getSchema().getColumnInfo(Sender.class), (Sender) obj, update, cache, flags));
        } else if (clazz.equals(ScanToOpenItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class), (ScanToOpenItem) obj, update, cache, flags));
        } else if (clazz.equals(ScanToOpen.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ScanToOpenRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ScanToOpenRealmProxy.ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class), (ScanToOpen) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_torrevio_steel_network_models_RealmStringRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(QrCodeItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_QrCodeItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_QrCodeItemRealmProxy.QrCodeItemColumnInfo) realm.getSchema().getColumnInfo(QrCodeItem.class), (QrCodeItem) obj, update, cache, flags));
        } else if (clazz.equals(Project.class)) {
            // Project follows the same pattern as every branch: one schema lookup, two casts and
            // one delegated call. Only the proxy, the ColumnInfo subtype and the model type change
            // from branch to branch.
            return clazz.cast(com_torrevio_steel_network_models_ProjectRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), (Project) obj, update, cache, flags));
        } else if (clazz.equals(PrivilegeOption.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.PrivilegeOptionColumnInfo) realm.getSchema().getColumnInfo(PrivilegeOption.class), (PrivilegeOption) obj, update, cache, flags));
        } else if (clazz.equals(Privilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PrivilegeRealmProxy.PrivilegeColumnInfo) realm.getSchema().getColumnInfo(Privilege.class), (Privilege) obj, update, cache, flags));
        } else if (clazz.equals(PlaceItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PlaceItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PlaceItemRealmProxy.PlaceItemColumnInfo) realm.getSchema().getColumnInfo(PlaceItem.class), (PlaceItem) obj, update, cache, flags));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PlaceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PlaceRealmProxy.PlaceColumnInfo) realm.getSchema().getColumnInfo(Place.class), (Place) obj, update, cache, flags));
        } else if (clazz.equals(PinSync.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PinSyncRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PinSyncRealmProxy.PinSyncColumnInfo) realm.getSchema().getColumnInfo(PinSync.class), (PinSync) obj, update, cache, flags));
        } else if (clazz.equals(PinCode.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PinCodeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PinCodeRealmProxy.PinCodeColumnInfo) realm.getSchema().getColumnInfo(PinCode.class), (PinCode) obj, update, cache, flags));
        } else if (clazz.equals(PhoneNumber.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PhoneNumberRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PhoneNumberRealmProxy.PhoneNumberColumnInfo) realm.getSchema().getColumnInfo(PhoneNumber.class), (PhoneNumber) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralVersion.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralVersionRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralVersionRealmProxy.PeripheralVersionColumnInfo) realm.getSchema().getColumnInfo(PeripheralVersion.class), (PeripheralVersion) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralType.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralTypeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralTypeRealmProxy.PeripheralTypeColumnInfo) realm.getSchema().getColumnInfo(PeripheralType.class), (PeripheralType) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.PeripheralStatisticsCountersColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatisticsCounters.class), (PeripheralStatisticsCounters) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.PeripheralStatisticsCounterPrivilegeColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatisticsCounterPrivilege.class), (PeripheralStatisticsCounterPrivilege) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralStatistics.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.PeripheralStatisticsColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatistics.class), (PeripheralStatistics) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralSetting.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralSettingRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralSettingRealmProxy.PeripheralSettingColumnInfo) realm.getSchema().getColumnInfo(PeripheralSetting.class), (PeripheralSetting) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralReplacement.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.PeripheralReplacementColumnInfo) realm.getSchema().getColumnInfo(PeripheralReplacement.class), (PeripheralReplacement) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralGroup.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralGroupRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralGroupRealmProxy.PeripheralGroupColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroup.class), (PeripheralGroup) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralCharacteristic.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.PeripheralCharacteristicColumnInfo) realm.getSchema().getColumnInfo(PeripheralCharacteristic.class), (PeripheralCharacteristic) obj, update, cache, flags));
        } else if (clazz.equals(PeripheralBattery.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.PeripheralBatteryColumnInfo) realm.getSchema().getColumnInfo(PeripheralBattery.class), (PeripheralBattery) obj, update, cache, flags));
        } else if (clazz.equals(Peripheral.class)) {
            // Peripheral and PeripheralRef take different branches and use different column info
            // types, PeripheralColumnInfo and PeripheralRefColumnInfo. The exact equals test is
            // what keeps their column layouts apart.
            return clazz.cast(com_torrevio_steel_network_models_PeripheralRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralRealmProxy.PeripheralColumnInfo) realm.getSchema().getColumnInfo(Peripheral.class), (Peripheral) obj, update, cache, flags));
        } else if (clazz.equals(MemorySetting.class)) {
            return clazz.cast(com_torrevio_steel_network_models_MemorySettingRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_MemorySettingRealmProxy.MemorySettingColumnInfo) realm.getSchema().getColumnInfo(MemorySetting.class), (MemorySetting) obj, update, cache, flags));
        } else if (clazz.equals(FirmwareFile.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FirmwareFileRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_FirmwareFileRealmProxy.FirmwareFileColumnInfo) realm.getSchema().getColumnInfo(FirmwareFile.class), (FirmwareFile) obj, update, cache, flags));
        } else if (clazz.equals(Firmware.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FirmwareRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_FirmwareRealmProxy.FirmwareColumnInfo) realm.getSchema().getColumnInfo(Firmware.class), (Firmware) obj, update, cache, flags));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FeaturesRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_FeaturesRealmProxy.FeaturesColumnInfo) realm.getSchema().getColumnInfo(Features.class), (Features) obj, update, cache, flags));
        } else if (clazz.equals(FeaturePrivilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.FeaturePrivilegeColumnInfo) realm.getSchema().getColumnInfo(FeaturePrivilege.class), (FeaturePrivilege) obj, update, cache, flags));
        } else if (clazz.equals(Email.class)) {
            return clazz.cast(com_torrevio_steel_network_models_EmailRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_EmailRealmProxy.EmailColumnInfo) realm.getSchema().getColumnInfo(Email.class), (Email) obj, update, cache, flags));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(com_torrevio_steel_network_models_DeviceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_DeviceRealmProxy.DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class), (Device) obj, update, cache, flags));
        } else if (clazz.equals(Coupon.class)) {
            return clazz.cast(com_torrevio_steel_network_models_CouponRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_CouponRealmProxy.CouponColumnInfo) realm.getSchema().getColumnInfo(Coupon.class), (Coupon) obj, update, cache, flags));
        } else if (clazz.equals(Constraint.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ConstraintRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ConstraintRealmProxy.ConstraintColumnInfo) realm.getSchema().getColumnInfo(Constraint.class), (Constraint) obj, update, cache, flags));
        } else if (clazz.equals(Badges.class)) {
            return clazz.cast(com_torrevio_steel_network_models_BadgesRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_BadgesRealmProxy.BadgesColumnInfo) realm.getSchema().getColumnInfo(Badges.class), (Badges) obj, update, cache, flags));
        } else if (clazz.equals(Badge.class)) {
            return clazz.cast(com_torrevio_steel_network_models_BadgeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_BadgeRealmProxy.BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class), (Badge) obj, update, cache, flags));
        } else if (clazz.equals(Action.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ActionRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ActionRealmProxy.ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class), (Action) obj, update, cache, flags));
        } else if (clazz.equals(Accessory.class)) {
            return clazz.cast(com_torrevio_steel_network_models_AccessoryRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_AccessoryRealmProxy.AccessoryColumnInfo) realm.getSchema().getColumnInfo(Accessory.class), (Accessory) obj, update, cache, flags));
        } else if (clazz.equals(SkuDetails.class)) {
            // The billing model's column info type is nested in its proxy in the same way as the
            // network models', here as SkuDetailsColumnInfo.
            return clazz.cast(com_torrevio_steel_billing_SkuDetailsRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_billing_SkuDetailsRealmProxy.SkuDetailsColumnInfo) realm.getSchema().getColumnInfo(SkuDetails.class), (SkuDetails) obj, update, cache, flags));
        } else {
            // A subclass of a model that is not itself a proxy, or any class outside the list,
            // ends here, because every test above is exact.
            throw getMissingProxyClassException(clazz);
        }
    }


    /*
     * Finds the proxy for a model's class and delegates the insert
     * to that proxy.
     */
    @Override
    @SuppressWarnings("unchecked")
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Derives the model class as copyOrUpdate does: a RealmObjectProxy reports its superclass,
        // and anything else reports its own class. For a managed Badge proxy, getClass() is the
        // proxy type and getSuperclass() is Badge.class, which the Badge branch then matches.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // No checkClass runs here. The long returned by the matching proxy's insert is passed back
        // unchanged, and the caller's cache map is handed to the proxy as it is.
        if (clazz.equals(DateTime.class)) {
            return hirondelle_date4j_DateTimeRealmProxy.insert(realm, (DateTime) object, cache);
        } else if (clazz.equals(PrivilegeRef.class)) {
            return com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, (PrivilegeRef) object, cache);
        } else if (clazz.equals(PeripheralTypeRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insert(realm, (PeripheralTypeRef) object, cache);
        } else if (clazz.equals(PeripheralRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, (PeripheralRef) object, cache);
        } else if (clazz.equals(PeripheralGroupRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, (PeripheralGroupRef) object, cache);
        } else if (clazz.equals(AirbnbReservation.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.insert(realm, (AirbnbReservation) object, cache);
        } else if (clazz.equals(AirbnbListingKey.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insert(realm, (AirbnbListingKey) object, cache);
        } else if (clazz.equals(AirbnbListing.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insert(realm, (AirbnbListing) object, cache);
        } else if (clazz.equals(User.class)) {
            // User is a primary-key class according to hasPrimaryKeyImpl, yet it is routed to
            // insert like every other class. This method does not look at primary keys itself.
            return com_torrevio_steel_network_models_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(Sender.class)) {
            return com_torrevio_steel_network_models_SenderRealmProxy.insert(realm, (Sender) object, cache);
        } else if (clazz.equals(ScanToOpenItem.class)) {
            return com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insert(realm, (ScanToOpenItem) object, cache);
        } else if (clazz.equals(ScanToOpen.class)) {
            return com_torrevio_steel_network_models_ScanToOpenRealmProxy.insert(realm, (ScanToOpen) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            return com_torrevio_steel_network_models_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(QrCodeItem.class)) {
            return com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, (QrCodeItem) object, cache);
        } else if (clazz.equals(Project.class)) {
            return com_torrevio_steel_network_models_ProjectRealmProxy.insert(realm, (Project) object, cache);
        } else if (clazz.equals(PrivilegeOption.class)) {
            return com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.insert(realm, (PrivilegeOption) object, cache);
        } else if (clazz.equals(Privilege.class)) {
            return com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, (Privilege) object, cache);
        } else if (clazz.equals(PlaceItem.class)) {
            return com_torrevio_steel_network_models_PlaceItemRealmProxy.insert(realm, (PlaceItem) object, cache);
        } else if (clazz.equals(Place.class)) {
            return com_torrevio_steel_network_models_PlaceRealmProxy.insert(realm, (Place) object, cache);
        } else if (clazz.equals(PinSync.class)) {
            return com_torrevio_steel_network_models_PinSyncRealmProxy.insert(realm, (PinSync) object, cache);
        } else if (clazz.equals(PinCode.class)) {
            return com_torrevio_steel_network_models_PinCodeRealmProxy.insert(realm, (PinCode) object, cache);
        } else if (clazz.equals(PhoneNumber.class)) {
            return com_torrevio_steel_network_models_PhoneNumberRealmProxy.insert(realm, (PhoneNumber) object, cache);
        } else if (clazz.equals(PeripheralVersion.class)) {
            return com_torrevio_steel_network_models_PeripheralVersionRealmProxy.insert(realm, (PeripheralVersion) object, cache);
        } else if (clazz.equals(PeripheralType.class)) {
            return com_torrevio_steel_network_models_PeripheralTypeRealmProxy.insert(realm, (PeripheralType) object, cache);
        } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insert(realm, (PeripheralStatisticsCounters) object, cache);
        } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.insert(realm, (PeripheralStatisticsCounterPrivilege) object, cache);
        } else if (clazz.equals(PeripheralStatistics.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.insert(realm, (PeripheralStatistics) object, cache);
        } else if (clazz.equals(PeripheralSetting.class)) {
            return com_torrevio_steel_network_models_PeripheralSettingRealmProxy.insert(realm, (PeripheralSetting) object, cache);
        } else if (clazz.equals(PeripheralReplacement.class)) {
            return com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.insert(realm, (PeripheralReplacement) object, cache);
        } else if (clazz.equals(PeripheralGroup.class)) {
            return com_torrevio_steel_network_models_PeripheralGroupRealmProxy.insert(realm, (PeripheralGroup) object, cache);
        } else if (clazz.equals(PeripheralCharacteristic.class)) {
            return com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.insert(realm, (PeripheralCharacteristic) object, cache);
        } else if (clazz.equals(PeripheralBattery.class)) {
            return com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.insert(realm, (PeripheralBattery) object, cache);
        } else if (clazz.equals(Peripheral.class)) {
            // Routing is the same for all 47 classes; only the proxy and the cast change. The
            // (Peripheral) cast holds once this branch is taken, because the class test showed
            // that object is a Peripheral or a proxy subclass of one.
            return com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, (Peripheral) object, cache);
        } else if (clazz.equals(MemorySetting.class)) {
            return com_torrevio_steel_network_models_MemorySettingRealmProxy.insert(realm, (MemorySetting) object, cache);
        } else if (clazz.equals(FirmwareFile.class)) {
            return com_torrevio_steel_network_models_FirmwareFileRealmProxy.insert(realm, (FirmwareFile) object, cache);
        } else if (clazz.equals(Firmware.class)) {
            return com_torrevio_steel_network_models_FirmwareRealmProxy.insert(realm, (Firmware) object, cache);
        } else if (clazz.equals(Features.class)) {
            return com_torrevio_steel_network_models_FeaturesRealmProxy.insert(realm, (Features) object, cache);
        } else if (clazz.equals(FeaturePrivilege.class)) {
            return com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.insert(realm, (FeaturePrivilege) object, cache);
        } else if (clazz.equals(Email.class)) {
            return com_torrevio_steel_network_models_EmailRealmProxy.insert(realm, (Email) object, cache);
        } else if (clazz.equals(Device.class)) {
            return com_torrevio_steel_network_models_DeviceRealmProxy.insert(realm, (Device) object, cache);
        } else if (clazz.equals(Coupon.class)) {
            return com_torrevio_steel_network_models_CouponRealmProxy.insert(realm, (Coupon) object, cache);
        } else if (clazz.equals(Constraint.class)) {
            return com_torrevio_steel_network_models_ConstraintRealmProxy.insert(realm, (Constraint) object, cache);
        } else if (clazz.equals(Badges.class)) {
            return com_torrevio_steel_network_models_BadgesRealmProxy.insert(realm, (Badges) object, cache);
        } else if (clazz.equals(Badge.class)) {
            return com_torrevio_steel_network_models_BadgeRealmProxy.insert(realm, (Badge) object, cache);
        } else if (clazz.equals(Action.class)) {
            return com_torrevio_steel_network_models_ActionRealmProxy.insert(realm, (Action) object, cache);
        } else if (clazz.equals(Accessory.class)) {
            return com_torrevio_steel_network_models_AccessoryRealmProxy.insert(realm, (Accessory) object, cache);
        } else if (clazz.equals(SkuDetails.class)) {
            return com_torrevio_steel_billing_SkuDetailsRealmProxy.insert(realm, (SkuDetails) object, cache);
        } else {
            // A null object fails earlier, with NullPointerException at getClass() in the class
            // expression. Only non-null objects of unlisted classes reach this throw.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Inserts a collection by passing the first element to its proxy's single-object insert and
     * the rest of the iterator to that same proxy's iterator-based insert, with one cache map
     * shared by both. The first element's class picks the proxy for every element, so the
     * collection is expected to hold a single model class. An empty collection does nothing and
     * returns normally.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first next() below consumes element one, so the
        // bulk call later sees only the remaining elements.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to the collection. For 100 objects, HashMap gets capacity 100,
        // rounded up to a 128-slot table with a threshold of 96, so it grows once only if more
        // than 96 entries are cached. A null collection throws NullPointerException at
        // objects.iterator() on the line before.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // When hasNext is false the whole block is skipped, so an empty collection makes no insert
        // calls and throws no exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // These branches name classes by their fully qualified names, while other methods use
            // the imported simple names. Both refer to the same Class objects, so the two styles
            // are interchangeable. The long from the single-object insert is discarded, since this
            // method returns void.
            if (clazz.equals(hirondelle.date4j.DateTime.class)) {
                hirondelle_date4j_DateTimeRealmProxy.insert(realm, (hirondelle.date4j.DateTime) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.refs.PrivilegeRef.class)) {
                com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, (com.torrevio.steel.network.models.refs.PrivilegeRef) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralTypeRef.class)) {
                com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insert(realm, (com.torrevio.steel.network.models.refs.PeripheralTypeRef) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralRef.class)) {
                com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, (com.torrevio.steel.network.models.refs.PeripheralRef) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralGroupRef.class)) {
                com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, (com.torrevio.steel.network.models.refs.PeripheralGroupRef) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbReservation.class)) {
                com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.insert(realm, (com.torrevio.steel.network.models.airbnb.AirbnbReservation) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListingKey.class)) {
                com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insert(realm, (com.torrevio.steel.network.models.airbnb.AirbnbListingKey) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListing.class)) {
                com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insert(realm, (com.torrevio.steel.network.models.airbnb.AirbnbListing) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.User.class)) {
                // For a collection of three User objects, this call inserts the first one, and the
                // iterator-based UserRealmProxy insert further down inserts the other two.
                com_torrevio_steel_network_models_UserRealmProxy.insert(realm, (com.torrevio.steel.network.models.User) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Sender.class)) {
                com_torrevio_steel_network_models_SenderRealmProxy.insert(realm, (com.torrevio.steel.network.models.Sender) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpenItem.class)) {
                com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insert(realm, (com.torrevio.steel.network.models.ScanToOpenItem) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpen.class)) {
                com_torrevio_steel_network_models_ScanToOpenRealmProxy.insert(realm, (com.torrevio.steel.network.models.ScanToOpen) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.RealmString.class)) {
                com_torrevio_steel_network_models_RealmStringRealmProxy.insert(realm, (com.torrevio.steel.network.models.RealmString) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.QrCodeItem.class)) {
                com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, (com.torrevio.steel.network.models.QrCodeItem) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Project.class)) {
                com_torrevio_steel_network_models_ProjectRealmProxy.insert(realm, (com.torrevio.steel.network.models.Project) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PrivilegeOption.class)) {
                com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.insert(realm, (com.torrevio.steel.network.models.PrivilegeOption) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Privilege.class)) {
                com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, (com.torrevio.steel.network.models.Privilege) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PlaceItem.class)) {
                com_torrevio_steel_network_models_PlaceItemRealmProxy.insert(realm, (com.torrevio.steel.network.models.PlaceItem) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Place.class)) {
                com_torrevio_steel_network_models_PlaceRealmProxy.insert(realm, (com.torrevio.steel.network.models.Place) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PinSync.class)) {
                com_torrevio_steel_network_models_PinSyncRealmProxy.insert(realm, (com.torrevio.steel.network.models.PinSync) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PinCode.class)) {
                com_torrevio_steel_network_models_PinCodeRealmProxy.insert(realm, (com.torrevio.steel.network.models.PinCode) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PhoneNumber.class)) {
                com_torrevio_steel_network_models_PhoneNumberRealmProxy.insert(realm, (com.torrevio.steel.network.models.PhoneNumber) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralVersion.class)) {
                com_torrevio_steel_network_models_PeripheralVersionRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralVersion) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralType.class)) {
                com_torrevio_steel_network_models_PeripheralTypeRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralType) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounters.class)) {
                com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralStatisticsCounters) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege.class)) {
                com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatistics.class)) {
                com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralStatistics) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralSetting.class)) {
                com_torrevio_steel_network_models_PeripheralSettingRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralSetting) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralReplacement.class)) {
                com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralReplacement) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralGroup.class)) {
                com_torrevio_steel_network_models_PeripheralGroupRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralGroup) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralCharacteristic.class)) {
                com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralCharacteristic) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralBattery.class)) {
                com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.insert(realm, (com.torrevio.steel.network.models.PeripheralBattery) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Peripheral.class)) {
                com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, (com.torrevio.steel.network.models.Peripheral) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.MemorySetting.class)) {
                com_torrevio_steel_network_models_MemorySettingRealmProxy.insert(realm, (com.torrevio.steel.network.models.MemorySetting) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.FirmwareFile.class)) {
                com_torrevio_steel_network_models_FirmwareFileRealmProxy.insert(realm, (com.torrevio.steel.network.models.FirmwareFile) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Firmware.class)) {
                com_torrevio_steel_network_models_FirmwareRealmProxy.insert(realm, (com.torrevio.steel.network.models.Firmware) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Features.class)) {
                com_torrevio_steel_network_models_FeaturesRealmProxy.insert(realm, (com.torrevio.steel.network.models.Features) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.FeaturePrivilege.class)) {
                com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.insert(realm, (com.torrevio.steel.network.models.FeaturePrivilege) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Email.class)) {
                com_torrevio_steel_network_models_EmailRealmProxy.insert(realm, (com.torrevio.steel.network.models.Email) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Device.class)) {
                com_torrevio_steel_network_models_DeviceRealmProxy.insert(realm, (com.torrevio.steel.network.models.Device) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Coupon.class)) {
                com_torrevio_steel_network_models_CouponRealmProxy.insert(realm, (com.torrevio.steel.network.models.Coupon) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Constraint.class)) {
                com_torrevio_steel_network_models_ConstraintRealmProxy.insert(realm, (com.torrevio.steel.network.models.Constraint) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Badges.class)) {
                com_torrevio_steel_network_models_BadgesRealmProxy.insert(realm, (com.torrevio.steel.network.models.Badges) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Badge.class)) {
                com_torrevio_steel_network_models_BadgeRealmProxy.insert(realm, (com.torrevio.steel.network.models.Badge) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Action.class)) {
                com_torrevio_steel_network_models_ActionRealmProxy.insert(realm, (com.torrevio.steel.network.models.Action) object, cache);
            } else if (clazz.equals(com.torrevio.steel.network.models.Accessory.class)) {
                com_torrevio_steel_network_models_AccessoryRealmProxy.insert(realm, (com.torrevio.steel.network.models.Accessory) object, cache);
            } else if (clazz.equals(com.torrevio.steel.billing.SkuDetails.class)) {
                com_torrevio_steel_billing_SkuDetailsRealmProxy.insert(realm, (com.torrevio.steel.billing.SkuDetails) object, cache);
            } else {
                // An unknown first element throws before any insert is made and before the
                // iterator is passed on, so no element is written by this method.
                throw getMissingProxyClassException(clazz);
            }

            // Checking hasNext again skips the bulk call for a one-element collection. With
            // exactly one element, only the insert above runs.
            if (iterator.hasNext()) {
                if (clazz.equals(hirondelle.date4j.DateTime.class)) {
                    // The iterator-based insert receives the same cache map that the first element
                    // was inserted with, so both phases of the batch share it.
                    hirondelle_date4j_DateTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.refs.PrivilegeRef.class)) {
                    com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralTypeRef.class)) {
                    com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralRef.class)) {
                    com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralGroupRef.class)) {
                    com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbReservation.class)) {
                    com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListingKey.class)) {
                    com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListing.class)) {
                    com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.User.class)) {
                    // Every element that reaches the User bulk insert was routed by the first
                    // element's class alone. This method does not inspect the classes of the later
                    // elements.
                    com_torrevio_steel_network_models_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Sender.class)) {
                    com_torrevio_steel_network_models_SenderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpenItem.class)) {
                    com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpen.class)) {
                    com_torrevio_steel_network_models_ScanToOpenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.RealmString.class)) {
                    com_torrevio_steel_network_models_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.QrCodeItem.class)) {
                    com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Project.class)) {
                    com_torrevio_steel_network_models_ProjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PrivilegeOption.class)) {
                    com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Privilege.class)) {
                    com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PlaceItem.class)) {
                    com_torrevio_steel_network_models_PlaceItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Place.class)) {
                    com_torrevio_steel_network_models_PlaceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PinSync.class)) {
                    com_torrevio_steel_network_models_PinSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PinCode.class)) {
                    com_torrevio_steel_network_models_PinCodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PhoneNumber.class)) {
                    com_torrevio_steel_network_models_PhoneNumberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralVersion.class)) {
                    com_torrevio_steel_network_models_PeripheralVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralType.class)) {
                    com_torrevio_steel_network_models_PeripheralTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounters.class)) {
                    com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege.class)) {
                    com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatistics.class)) {
                    com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralSetting.class)) {
                    com_torrevio_steel_network_models_PeripheralSettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralReplacement.class)) {
                    com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralGroup.class)) {
                    com_torrevio_steel_network_models_PeripheralGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralCharacteristic.class)) {
                    com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralBattery.class)) {
                    com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Peripheral.class)) {
                    com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.MemorySetting.class)) {
                    com_torrevio_steel_network_models_MemorySettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.FirmwareFile.class)) {
                    com_torrevio_steel_network_models_FirmwareFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Firmware.class)) {
                    com_torrevio_steel_network_models_FirmwareRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Features.class)) {
                    com_torrevio_steel_network_models_FeaturesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.FeaturePrivilege.class)) {
                    com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Email.class)) {
                    com_torrevio_steel_network_models_EmailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Device.class)) {
                    com_torrevio_steel_network_models_DeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Coupon.class)) {
                    com_torrevio_steel_network_models_CouponRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Constraint.class)) {
                    com_torrevio_steel_network_models_ConstraintRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Badges.class)) {
                    com_torrevio_steel_network_models_BadgesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Badge.class)) {
                    com_torrevio_steel_network_models_BadgeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Action.class)) {
                    com_torrevio_steel_network_models_ActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.network.models.Accessory.class)) {
                    com_torrevio_steel_network_models_AccessoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.torrevio.steel.billing.SkuDetails.class)) {
                    com_torrevio_steel_billing_SkuDetailsRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Routes like the single-object insert above, but each branch calls the proxy's insertOrUpdate
     * and returns its long. Objects are matched on their model class, so a managed proxy and an
     * unmanaged instance of the same model take the same branch.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // For example, a PhoneNumber object, managed or not, reaches the PhoneNumber branch, and
        // this method returns whatever PhoneNumberRealmProxy.insertOrUpdate returns.
        if (clazz.equals(hirondelle.date4j.DateTime.class)) {
            return hirondelle_date4j_DateTimeRealmProxy.insertOrUpdate(realm, (hirondelle.date4j.DateTime) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PrivilegeRef.class)) {
            return com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.refs.PrivilegeRef) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralTypeRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.refs.PeripheralTypeRef) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.refs.PeripheralRef) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralGroupRef.class)) {
            return com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.refs.PeripheralGroupRef) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbReservation.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.airbnb.AirbnbReservation) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListingKey.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.airbnb.AirbnbListingKey) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListing.class)) {
            return com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.airbnb.AirbnbListing) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.User.class)) {
            // User is listed in hasPrimaryKeyImpl, while Sender in the next branch is not. This
            // method passes both to their proxies in the same way and leaves any difference to
            // them.
            return com_torrevio_steel_network_models_UserRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.User) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Sender.class)) {
            return com_torrevio_steel_network_models_SenderRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Sender) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpenItem.class)) {
            return com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.ScanToOpenItem) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpen.class)) {
            return com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.ScanToOpen) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.RealmString.class)) {
            return com_torrevio_steel_network_models_RealmStringRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.RealmString) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.QrCodeItem.class)) {
            return com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.QrCodeItem) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Project.class)) {
            return com_torrevio_steel_network_models_ProjectRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Project) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PrivilegeOption.class)) {
            return com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PrivilegeOption) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Privilege.class)) {
            return com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Privilege) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PlaceItem.class)) {
            return com_torrevio_steel_network_models_PlaceItemRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PlaceItem) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Place.class)) {
            return com_torrevio_steel_network_models_PlaceRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Place) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PinSync.class)) {
            return com_torrevio_steel_network_models_PinSyncRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PinSync) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PinCode.class)) {
            return com_torrevio_steel_network_models_PinCodeRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PinCode) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PhoneNumber.class)) {
            return com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PhoneNumber) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralVersion.class)) {
            return com_torrevio_steel_network_models_PeripheralVersionRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralVersion) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralType.class)) {
            return com_torrevio_steel_network_models_PeripheralTypeRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralType) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounters.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralStatisticsCounters) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatistics.class)) {
            return com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralStatistics) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralSetting.class)) {
            return com_torrevio_steel_network_models_PeripheralSettingRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralSetting) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralReplacement.class)) {
            return com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralReplacement) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralGroup.class)) {
            return com_torrevio_steel_network_models_PeripheralGroupRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralGroup) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralCharacteristic.class)) {
            return com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralCharacteristic) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralBattery.class)) {
            return com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.PeripheralBattery) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Peripheral.class)) {
            return com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Peripheral) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.MemorySetting.class)) {
            return com_torrevio_steel_network_models_MemorySettingRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.MemorySetting) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.FirmwareFile.class)) {
            return com_torrevio_steel_network_models_FirmwareFileRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.FirmwareFile) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Firmware.class)) {
            return com_torrevio_steel_network_models_FirmwareRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Firmware) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Features.class)) {
            return com_torrevio_steel_network_models_FeaturesRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Features) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.FeaturePrivilege.class)) {
            return com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.FeaturePrivilege) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Email.class)) {
            return com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Email) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Device.class)) {
            return com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Device) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Coupon.class)) {
            return com_torrevio_steel_network_models_CouponRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Coupon) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Constraint.class)) {
            return com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Constraint) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Badges.class)) {
            return com_torrevio_steel_network_models_BadgesRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Badges) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Badge.class)) {
            return com_torrevio_steel_network_models_BadgeRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Badge) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Action.class)) {
            return com_torrevio_steel_network_models_ActionRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Action) object, cache);
        } else if (clazz.equals(com.torrevio.steel.network.models.Accessory.class)) {
            return com_torrevio_steel_network_models_AccessoryRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.network.models.Accessory) object, cache);
        } else if (clazz.equals(com.torrevio.steel.billing.SkuDetails.class)) {
            return com_torrevio_steel_billing_SkuDetailsRealmProxy.insertOrUpdate(realm, (com.torrevio.steel.billing.SkuDetails) object, cache);
        } else {
            // A null object fails earlier, at getClass() in the class expression. Only non-null
            // objects of unlisted classes reach this throw.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * The batch form of insertOrUpdate. The first element goes to its proxy's single-object
     * insertOrUpdate and the rest of the iterator to that proxy's iterator-based insertOrUpdate,
     * with one cache shared by both. The first element's class chooses the proxy for the whole
     * collection.
     */
    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. After next() consumes the first element, only the rest
        // remain for the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is created before the emptiness check, so even an empty collection allocates
        // it. Its size hint is the element count.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns at once, with no insert, no class lookup and no exception.
        // That matches the plain insert above, which reaches the same result through an if block
        // instead of an early return.
        if (!iterator.hasNext()) {
            return;
        }
        // The first element alone decides the model class for the whole batch.
        RealmModel object = iterator.next();
        // clazz is a raw Class here, unlike the generic Class<RealmModel> in the single-object
        // method; equals works the same either way. A RealmObjectProxy gives its superclass, so a
        // managed Email proxy yields Email.class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each branch casts the element to the matched model type before the call. The cast holds
        // because clazz is either the element's own class or its superclass.
        if (clazz.equals(DateTime.class)) {
            hirondelle_date4j_DateTimeRealmProxy.insertOrUpdate(realm, (DateTime) object, cache);
        } else            if (clazz.equals(PrivilegeRef.class)) {
            com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, (PrivilegeRef) object, cache);
        } else            if (clazz.equals(PeripheralTypeRef.class)) {
            com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insertOrUpdate(realm, (PeripheralTypeRef) object, cache);
        } else            if (clazz.equals(PeripheralRef.class)) {
            com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, (PeripheralRef) object, cache);
        } else            if (clazz.equals(PeripheralGroupRef.class)) {
            com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, (PeripheralGroupRef) object, cache);
        } else            if (clazz.equals(AirbnbReservation.class)) {
            com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.insertOrUpdate(realm, (AirbnbReservation) object, cache);
        } else            if (clazz.equals(AirbnbListingKey.class)) {
            com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insertOrUpdate(realm, (AirbnbListingKey) object, cache);
        } else            if (clazz.equals(AirbnbListing.class)) {
            com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insertOrUpdate(realm, (AirbnbListing) object, cache);
        } else            if (clazz.equals(User.class)) {
            // User is handled like every other class here. Its proxy's insertOrUpdate receives the
            // element and the shared cache, and its result is discarded because this method
            // returns void.
            com_torrevio_steel_network_models_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
        } else            if (clazz.equals(Sender.class)) {
            com_torrevio_steel_network_models_SenderRealmProxy.insertOrUpdate(realm, (Sender) object, cache);
        } else            if (clazz.equals(ScanToOpenItem.class)) {
            com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, (ScanToOpenItem) object, cache);
        } else            if (clazz.equals(ScanToOpen.class)) {
            com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, (ScanToOpen) object, cache);
        } else            if (clazz.equals(RealmString.class)) {
            com_torrevio_steel_network_models_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
        } else            if (clazz.equals(QrCodeItem.class)) {
            com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, (QrCodeItem) object, cache);
        } else            if (clazz.equals(Project.class)) {
            com_torrevio_steel_network_models_ProjectRealmProxy.insertOrUpdate(realm, (Project) object, cache);
        } else            if (clazz.equals(PrivilegeOption.class)) {
            com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.insertOrUpdate(realm, (PrivilegeOption) object, cache);
        } else            if (clazz.equals(Privilege.class)) {
            com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, (Privilege) object, cache);
        } else            if (clazz.equals(PlaceItem.class)) {
            com_torrevio_steel_network_models_PlaceItemRealmProxy.insertOrUpdate(realm, (PlaceItem) object, cache);
        } else            if (clazz.equals(Place.class)) {
            com_torrevio_steel_network_models_PlaceRealmProxy.insertOrUpdate(realm, (Place) object, cache);
        } else            if (clazz.equals(PinSync.class)) {
            com_torrevio_steel_network_models_PinSyncRealmProxy.insertOrUpdate(realm, (PinSync) object, cache);
        } else            if (clazz.equals(PinCode.class)) {
            com_torrevio_steel_network_models_PinCodeRealmProxy.insertOrUpdate(realm, (PinCode) object, cache);
        } else            if (clazz.equals(PhoneNumber.class)) {
            com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, (PhoneNumber) object, cache);
        } else            if (clazz.equals(PeripheralVersion.class)) {
            com_torrevio_steel_network_models_PeripheralVersionRealmProxy.insertOrUpdate(realm, (PeripheralVersion) object, cache);
        } else            if (clazz.equals(PeripheralType.class)) {
            com_torrevio_steel_network_models_PeripheralTypeRealmProxy.insertOrUpdate(realm, (PeripheralType) object, cache);
        } else            if (clazz.equals(PeripheralStatisticsCounters.class)) {
            com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insertOrUpdate(realm, (PeripheralStatisticsCounters) object, cache);
        } else            if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.insertOrUpdate(realm, (PeripheralStatisticsCounterPrivilege) object, cache);
        } else            if (clazz.equals(PeripheralStatistics.class)) {
            com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.insertOrUpdate(realm, (PeripheralStatistics) object, cache);
        } else            if (clazz.equals(PeripheralSetting.class)) {
            com_torrevio_steel_network_models_PeripheralSettingRealmProxy.insertOrUpdate(realm, (PeripheralSetting) object, cache);
        } else            if (clazz.equals(PeripheralReplacement.class)) {
            com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.insertOrUpdate(realm, (PeripheralReplacement) object, cache);
        } else            if (clazz.equals(PeripheralGroup.class)) {
            com_torrevio_steel_network_models_PeripheralGroupRealmProxy.insertOrUpdate(realm, (PeripheralGroup) object, cache);
        } else            if (clazz.equals(PeripheralCharacteristic.class)) {
            com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.insertOrUpdate(realm, (PeripheralCharacteristic) object, cache);
        } else            if (clazz.equals(PeripheralBattery.class)) {
            com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.insertOrUpdate(realm, (PeripheralBattery) object, cache);
        } else            if (clazz.equals(Peripheral.class)) {
            com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, (Peripheral) object, cache);
        } else            if (clazz.equals(MemorySetting.class)) {
            com_torrevio_steel_network_models_MemorySettingRealmProxy.insertOrUpdate(realm, (MemorySetting) object, cache);
        } else            if (clazz.equals(FirmwareFile.class)) {
            com_torrevio_steel_network_models_FirmwareFileRealmProxy.insertOrUpdate(realm, (FirmwareFile) object, cache);
        } else            if (clazz.equals(Firmware.class)) {
            com_torrevio_steel_network_models_FirmwareRealmProxy.insertOrUpdate(realm, (Firmware) object, cache);
        } else            if (clazz.equals(Features.class)) {
            com_torrevio_steel_network_models_FeaturesRealmProxy.insertOrUpdate(realm, (Features) object, cache);
        } else            if (clazz.equals(FeaturePrivilege.class)) {
            com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.insertOrUpdate(realm, (FeaturePrivilege) object, cache);
        } else            if (clazz.equals(Email.class)) {
            com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, (Email) object, cache);
        } else            if (clazz.equals(Device.class)) {
            com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, (Device) object, cache);
        } else            if (clazz.equals(Coupon.class)) {
            com_torrevio_steel_network_models_CouponRealmProxy.insertOrUpdate(realm, (Coupon) object, cache);
        } else            if (clazz.equals(Constraint.class)) {
            com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, (Constraint) object, cache);
        } else            if (clazz.equals(Badges.class)) {
            com_torrevio_steel_network_models_BadgesRealmProxy.insertOrUpdate(realm, (Badges) object, cache);
        } else            if (clazz.equals(Badge.class)) {
            com_torrevio_steel_network_models_BadgeRealmProxy.insertOrUpdate(realm, (Badge) object, cache);
        } else            if (clazz.equals(Action.class)) {
            com_torrevio_steel_network_models_ActionRealmProxy.insertOrUpdate(realm, (Action) object, cache);
        } else            if (clazz.equals(Accessory.class)) {
            com_torrevio_steel_network_models_AccessoryRealmProxy.insertOrUpdate(realm, (Accessory) object, cache);
        } else            if (clazz.equals(SkuDetails.class)) {
            com_torrevio_steel_billing_SkuDetailsRealmProxy.insertOrUpdate(realm, (SkuDetails) object, cache);
        } else {
            // An element whose class is not among the 47 throws here, before anything in the
            // collection has been written.
            throw getMissingProxyClassException(clazz);
        }
        // A second early return covers the one-element collection: after the first insertOrUpdate
        // there is nothing left to pass on.
        if (!iterator.hasNext()) {
            return;
        }
        // The second chain repeats the same 47 tests as the first. Since clazz has not changed, it
        // takes the branch that corresponds to the one chosen above.
        if (clazz.equals(DateTime.class)) {
            hirondelle_date4j_DateTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PrivilegeRef.class)) {
            com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralTypeRef.class)) {
            com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralRef.class)) {
            com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralGroupRef.class)) {
            com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(AirbnbReservation.class)) {
            com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(AirbnbListingKey.class)) {
            com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(AirbnbListing.class)) {
            com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(User.class)) {
            // For a batch of User objects, every element after the first goes through
            // UserRealmProxy.insertOrUpdate with the iterator. The classes of those later elements
            // are not checked here.
            com_torrevio_steel_network_models_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Sender.class)) {
            com_torrevio_steel_network_models_SenderRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(ScanToOpenItem.class)) {
            com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(ScanToOpen.class)) {
            com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(RealmString.class)) {
            com_torrevio_steel_network_models_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(QrCodeItem.class)) {
            com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Project.class)) {
            com_torrevio_steel_network_models_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PrivilegeOption.class)) {
            com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Privilege.class)) {
            com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PlaceItem.class)) {
            com_torrevio_steel_network_models_PlaceItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Place.class)) {
            com_torrevio_steel_network_models_PlaceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PinSync.class)) {
            com_torrevio_steel_network_models_PinSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PinCode.class)) {
            com_torrevio_steel_network_models_PinCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PhoneNumber.class)) {
            com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralVersion.class)) {
            com_torrevio_steel_network_models_PeripheralVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralType.class)) {
            com_torrevio_steel_network_models_PeripheralTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralStatisticsCounters.class)) {
            com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralStatistics.class)) {
            com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralSetting.class)) {
            com_torrevio_steel_network_models_PeripheralSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralReplacement.class)) {
            com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralGroup.class)) {
            com_torrevio_steel_network_models_PeripheralGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralCharacteristic.class)) {
            com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(PeripheralBattery.class)) {
            com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Peripheral.class)) {
            com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(MemorySetting.class)) {
            com_torrevio_steel_network_models_MemorySettingRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(FirmwareFile.class)) {
            com_torrevio_steel_network_models_FirmwareFileRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Firmware.class)) {
            com_torrevio_steel_network_models_FirmwareRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Features.class)) {
            com_torrevio_steel_network_models_FeaturesRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(FeaturePrivilege.class)) {
            com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Email.class)) {
            com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Device.class)) {
            com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Coupon.class)) {
            com_torrevio_steel_network_models_CouponRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Constraint.class)) {
            com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Badges.class)) {
            com_torrevio_steel_network_models_BadgesRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Badge.class)) {
            com_torrevio_steel_network_models_BadgeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Action.class)) {
            com_torrevio_steel_network_models_ActionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(Accessory.class)) {
            com_torrevio_steel_network_models_AccessoryRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else            if (clazz.equals(SkuDetails.class)) {
            com_torrevio_steel_billing_SkuDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Creates or updates an object of clazz from a JSONObject by delegating to the matching proxy,
     * passing the realm, the JSON and the update flag unchanged. Any JSONException raised while
     * the proxy reads the JSON propagates to the caller as declared, because this method catches
     * nothing.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike the object-based methods, this one takes the class from the caller, so checkClass
        // validates it first. The content of the JSON plays no part in choosing the proxy.
        checkClass(clazz);
        // JSON meant for one model but passed with another model's class goes to that other
        // model's proxy, because the class argument is the only routing input.
        if (clazz.equals(DateTime.class)) {
            return clazz.cast(hirondelle_date4j_DateTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrivilegeRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralTypeRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralGroupRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AirbnbReservation.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AirbnbListingKey.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AirbnbListing.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            // For User, the proxy's result passes through clazz.cast, which checks at runtime that
            // it is a User before returning it typed as E.
            return clazz.cast(com_torrevio_steel_network_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sender.class)) {
            return clazz.cast(com_torrevio_steel_network_models_SenderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ScanToOpenItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ScanToOpen.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ScanToOpenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_torrevio_steel_network_models_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QrCodeItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_QrCodeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrivilegeOption.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Privilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PrivilegeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PlaceItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PlaceItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinSync.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PinSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinCode.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PinCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PhoneNumber.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PhoneNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralVersion.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralType.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralStatistics.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralSetting.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralReplacement.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralGroup.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralCharacteristic.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeripheralBattery.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Peripheral.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MemorySetting.class)) {
            return clazz.cast(com_torrevio_steel_network_models_MemorySettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FirmwareFile.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FirmwareFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Firmware.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FirmwareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeaturePrivilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Email.class)) {
            return clazz.cast(com_torrevio_steel_network_models_EmailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(com_torrevio_steel_network_models_DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Coupon.class)) {
            return clazz.cast(com_torrevio_steel_network_models_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Constraint.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ConstraintRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Badges.class)) {
            return clazz.cast(com_torrevio_steel_network_models_BadgesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Badge.class)) {
            return clazz.cast(com_torrevio_steel_network_models_BadgeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Action.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Accessory.class)) {
            return clazz.cast(com_torrevio_steel_network_models_AccessoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuDetails.class)) {
            // Proxy names are the model's fully qualified name with dots turned into underscores
            // plus "RealmProxy". So com.torrevio.steel.billing.SkuDetails maps to
            // com_torrevio_steel_billing_SkuDetailsRealmProxy. Moving a model to another package
            // changes the proxy it must be paired with here.
            return clazz.cast(com_torrevio_steel_billing_SkuDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class that passes checkClass but is not one of the 47 throws here, without the
            // JSON being read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The streaming counterpart of createOrUpdateUsingJsonObject: the matching proxy reads from
     * the JsonReader and creates the object. This signature has no update flag, and an IOException
     * from the reader propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before anything is read, so a rejected class leaves the reader exactly
        // where the caller left it.
        checkClass(clazz);
        // Only the class argument selects the proxy. The reader is handed over untouched, so the
        // proxy starts reading wherever the caller positioned it.
        if (clazz.equals(DateTime.class)) {
            return clazz.cast(hirondelle_date4j_DateTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrivilegeRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralTypeRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralGroupRef.class)) {
            return clazz.cast(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AirbnbReservation.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AirbnbListingKey.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AirbnbListing.class)) {
            return clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            // For User, the result of UserRealmProxy.createUsingJsonStream is cast to the
            // requested type E by clazz.cast and returned. This branch does not read from the
            // reader itself.
            return clazz.cast(com_torrevio_steel_network_models_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sender.class)) {
            return clazz.cast(com_torrevio_steel_network_models_SenderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ScanToOpenItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ScanToOpen.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ScanToOpenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_torrevio_steel_network_models_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QrCodeItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_QrCodeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrivilegeOption.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Privilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PrivilegeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PlaceItem.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PlaceItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PlaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinSync.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PinSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinCode.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PinCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PhoneNumber.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PhoneNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralVersion.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralType.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralStatistics.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralSetting.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralReplacement.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralGroup.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralCharacteristic.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeripheralBattery.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Peripheral.class)) {
            return clazz.cast(com_torrevio_steel_network_models_PeripheralRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemorySetting.class)) {
            return clazz.cast(com_torrevio_steel_network_models_MemorySettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FirmwareFile.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FirmwareFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Firmware.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FirmwareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FeaturesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeaturePrivilege.class)) {
            return clazz.cast(com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Email.class)) {
            return clazz.cast(com_torrevio_steel_network_models_EmailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(com_torrevio_steel_network_models_DeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Coupon.class)) {
            return clazz.cast(com_torrevio_steel_network_models_CouponRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Constraint.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ConstraintRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Badges.class)) {
            return clazz.cast(com_torrevio_steel_network_models_BadgesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Badge.class)) {
            return clazz.cast(com_torrevio_steel_network_models_BadgeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Action.class)) {
            return clazz.cast(com_torrevio_steel_network_models_ActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Accessory.class)) {
            return clazz.cast(com_torrevio_steel_network_models_AccessoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SkuDetails.class)) {
            return clazz.cast(com_torrevio_steel_billing_SkuDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unmatched class throws before the reader is passed anywhere, so no tokens are
            // consumed.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Makes a detached copy of realmObject through the matching proxy's createDetachedCopy,
     * passing 0 as the starting depth together with maxDepth and the caller's cache. The model
     * class is always taken as getSuperclass() of realmObject's class, so realmObject is expected
     * to be a proxy instance. An object whose superclass is not one of the 47 models matches no
     * branch and reaches the final throw.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, there is no RealmObjectProxy test here. A UserRealmProxy gives
        // User.class, while a plain User gives whatever class User extends. A null realmObject
        // throws NullPointerException at getClass().
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each test is a separate if that returns. This behaves the same as the else-if chains
        // elsewhere, because each branch either returns or is skipped.
        if (clazz.equals(hirondelle.date4j.DateTime.class)) {
            // The 0 is the depth of this top-level object, and maxDepth is passed on as the limit.
            // clazz.cast checks that the result is a DateTime, and the (E) cast after it is
            // unchecked.
            return (E) clazz.cast(hirondelle_date4j_DateTimeRealmProxy.createDetachedCopy((hirondelle.date4j.DateTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.refs.PrivilegeRef.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.refs.PrivilegeRef) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralTypeRef.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.refs.PeripheralTypeRef) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralRef.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.refs.PeripheralRef) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralGroupRef.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.refs.PeripheralGroupRef) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbReservation.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.airbnb.AirbnbReservation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListingKey.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.airbnb.AirbnbListingKey) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListing.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.airbnb.AirbnbListing) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.User.class)) {
            // For User, the proxy receives the object cast to User, the starting depth 0, maxDepth
            // and the shared cache. The result is checked against User.class before it is
            // returned.
            return (E) clazz.cast(com_torrevio_steel_network_models_UserRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Sender.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_SenderRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Sender) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.ScanToOpenItem.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.ScanToOpenItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.ScanToOpen.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_ScanToOpenRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.ScanToOpen) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.RealmString.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_RealmStringRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.QrCodeItem.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_QrCodeItemRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.QrCodeItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Project.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_ProjectRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Project) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PrivilegeOption.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PrivilegeOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Privilege.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PrivilegeRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Privilege) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PlaceItem.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PlaceItemRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PlaceItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Place.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PlaceRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Place) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PinSync.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PinSyncRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PinSync) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PinCode.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PinCodeRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PinCode) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PhoneNumber.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PhoneNumberRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PhoneNumber) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralVersion.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralVersionRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralVersion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralType.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralTypeRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounters.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralStatisticsCounters) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatistics.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralStatistics) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralSetting.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralSettingRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralSetting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralReplacement.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralReplacementRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralReplacement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralGroup.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralGroupRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralCharacteristic.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralCharacteristic) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.PeripheralBattery.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralBatteryRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.PeripheralBattery) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Peripheral.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_PeripheralRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Peripheral) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.MemorySetting.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_MemorySettingRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.MemorySetting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.FirmwareFile.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_FirmwareFileRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.FirmwareFile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Firmware.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_FirmwareRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Firmware) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Features.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_FeaturesRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Features) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.FeaturePrivilege.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.FeaturePrivilege) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Email.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_EmailRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Email) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Device.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_DeviceRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Device) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Coupon.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_CouponRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Coupon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Constraint.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_ConstraintRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Constraint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Badges.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_BadgesRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Badges) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Badge.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_BadgeRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Badge) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Action.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_ActionRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Action) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.network.models.Accessory.class)) {
            return (E) clazz.cast(com_torrevio_steel_network_models_AccessoryRealmProxy.createDetachedCopy((com.torrevio.steel.network.models.Accessory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.torrevio.steel.billing.SkuDetails.class)) {
            return (E) clazz.cast(com_torrevio_steel_billing_SkuDetailsRealmProxy.createDetachedCopy((com.torrevio.steel.billing.SkuDetails) realmObject, 0, maxDepth, cache));
        }
        // Reached only after all 47 if blocks fall through. The exception names the superclass
        // computed above, which is what a caller passing a non-proxy object will see.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model class is embedded, and every one of the 47 listed classes answers
     * false, so none of this module's models is embedded. A class outside the list does not answer
     * false but throws, unlike in hasPrimaryKeyImpl.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching uses exact equals, so a proxy class passed here, such as UserRealmProxy,
        // matches no branch and throws. Callers need to pass the model class.
        if (clazz.equals(hirondelle.date4j.DateTime.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PrivilegeRef.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralTypeRef.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralRef.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.refs.PeripheralGroupRef.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbReservation.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListingKey.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.airbnb.AirbnbListing.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.User.class)) {
            // User answers false here even though hasPrimaryKeyImpl lists it as having a primary
            // key. The two properties are decided independently in this file.
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Sender.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpenItem.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.ScanToOpen.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.RealmString.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.QrCodeItem.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Project.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PrivilegeOption.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Privilege.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PlaceItem.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Place.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PinSync.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PinCode.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PhoneNumber.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralVersion.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralType.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounters.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralStatistics.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralSetting.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralReplacement.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralGroup.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralCharacteristic.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.PeripheralBattery.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Peripheral.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.MemorySetting.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.FirmwareFile.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Firmware.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Features.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.FeaturePrivilege.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Email.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Device.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Coupon.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Constraint.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Badges.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Badge.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Action.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.network.models.Accessory.class)) {
            return false;

        } else if (clazz.equals(com.torrevio.steel.billing.SkuDetails.class)) {
            // SkuDetails, the billing model, is also not embedded. This is the last of the 47
            // branches that answer false.
            return false;

        } else {
            // Reached only for classes outside the list, which are rejected rather than reported
            // as not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Never completes normally. Every listed class throws getNotEmbeddedClassException naming that
     * class, and any other class throws getMissingProxyClassException. This agrees with
     * isEmbedded, which answers false for all 47 classes. The realm, unmanagedObject, cache and
     * flags arguments are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from managedObject's superclass, so managedObject must be a proxy
        // instance for a listed branch to match. A null managedObject throws NullPointerException
        // here.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        // The message argument is the fully qualified name written as a literal. For DateTime it
        // names the date4j package rather than the app's.
        if (clazz.equals(DateTime.class)) {
            throw getNotEmbeddedClassException("hirondelle.date4j.DateTime");
        } else if (clazz.equals(PrivilegeRef.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.refs.PrivilegeRef");
        } else if (clazz.equals(PeripheralTypeRef.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.refs.PeripheralTypeRef");
        } else if (clazz.equals(PeripheralRef.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.refs.PeripheralRef");
        } else if (clazz.equals(PeripheralGroupRef.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.refs.PeripheralGroupRef");
        } else if (clazz.equals(AirbnbReservation.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.airbnb.AirbnbReservation");
        } else if (clazz.equals(AirbnbListingKey.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.airbnb.AirbnbListingKey");
        } else if (clazz.equals(AirbnbListing.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.airbnb.AirbnbListing");
        } else if (clazz.equals(User.class)) {
            // The literal has to be kept in step with the class it reports. If User moved to
            // another package, this branch would still report the old fully qualified name.
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.User");
        } else if (clazz.equals(Sender.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Sender");
        } else if (clazz.equals(ScanToOpenItem.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.ScanToOpenItem");
        } else if (clazz.equals(ScanToOpen.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.ScanToOpen");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.RealmString");
        } else if (clazz.equals(QrCodeItem.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.QrCodeItem");
        } else if (clazz.equals(Project.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Project");
        } else if (clazz.equals(PrivilegeOption.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PrivilegeOption");
        } else if (clazz.equals(Privilege.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Privilege");
        } else if (clazz.equals(PlaceItem.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PlaceItem");
        } else if (clazz.equals(Place.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Place");
        } else if (clazz.equals(PinSync.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PinSync");
        } else if (clazz.equals(PinCode.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PinCode");
        } else if (clazz.equals(PhoneNumber.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PhoneNumber");
        } else if (clazz.equals(PeripheralVersion.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralVersion");
        } else if (clazz.equals(PeripheralType.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralType");
        } else if (clazz.equals(PeripheralStatisticsCounters.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralStatisticsCounters");
        } else if (clazz.equals(PeripheralStatisticsCounterPrivilege.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege");
        } else if (clazz.equals(PeripheralStatistics.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralStatistics");
        } else if (clazz.equals(PeripheralSetting.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralSetting");
        } else if (clazz.equals(PeripheralReplacement.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralReplacement");
        } else if (clazz.equals(PeripheralGroup.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralGroup");
        } else if (clazz.equals(PeripheralCharacteristic.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralCharacteristic");
        } else if (clazz.equals(PeripheralBattery.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.PeripheralBattery");
        } else if (clazz.equals(Peripheral.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Peripheral");
        } else if (clazz.equals(MemorySetting.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.MemorySetting");
        } else if (clazz.equals(FirmwareFile.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.FirmwareFile");
        } else if (clazz.equals(Firmware.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Firmware");
        } else if (clazz.equals(Features.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Features");
        } else if (clazz.equals(FeaturePrivilege.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.FeaturePrivilege");
        } else if (clazz.equals(Email.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Email");
        } else if (clazz.equals(Device.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Device");
        } else if (clazz.equals(Coupon.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Coupon");
        } else if (clazz.equals(Constraint.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Constraint");
        } else if (clazz.equals(Badges.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Badges");
        } else if (clazz.equals(Badge.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Badge");
        } else if (clazz.equals(Action.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Action");
        } else if (clazz.equals(Accessory.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.network.models.Accessory");
        } else if (clazz.equals(SkuDetails.class)) {
            // SkuDetails is reported under the billing package, the only package here apart from
            // the network models and the date4j library.
            throw getNotEmbeddedClassException("com.torrevio.steel.billing.SkuDetails");
        } else {
            // A class outside the list gets the missing-proxy exception rather than the
            // not-embedded one, the same fallback used in every other lookup.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers true unconditionally; nothing in this class changes that answer at runtime.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
