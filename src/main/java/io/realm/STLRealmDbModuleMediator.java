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

/*
 * Registry of the module's model classes; maps each model to its expected schema and column info.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    /**
     * Every model class is named in three places that must stay in step: this set, the schema map,
     * and the branches of createColumnInfo. A class that appears here but has no map entry gets no
     * expected schema. A class with no branch makes createColumnInfo throw.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 47 matches the 47 classes added below. HashSet rounds the capacity up to
        // a table of 64, which resizes only past 64 × 0.75 = 48 entries, so filling the set never
        // rehashes. If models are added and the count goes past 48, raise this number too, or the
        // set will resize once; the contents are still correct either way.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(47);
        // DateTime comes from the date4j library, not from the app's own model packages. It is
        // still registered like any other model, with a matching proxy in the schema map and a
        // matching branch in createColumnInfo.
        modelClasses.add(DateTime.class);
        modelClasses.add(PrivilegeRef.class);
        modelClasses.add(PeripheralTypeRef.class);
        modelClasses.add(PeripheralRef.class);
        modelClasses.add(PeripheralGroupRef.class);
        modelClasses.add(AirbnbReservation.class);
        modelClasses.add(AirbnbListingKey.class);
        modelClasses.add(AirbnbListing.class);
        modelClasses.add(User.class);
        modelClasses.add(Sender.class);
        modelClasses.add(ScanToOpenItem.class);
        modelClasses.add(ScanToOpen.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(QrCodeItem.class);
        modelClasses.add(Project.class);
        modelClasses.add(PrivilegeOption.class);
        modelClasses.add(Privilege.class);
        modelClasses.add(PlaceItem.class);
        modelClasses.add(Place.class);
        modelClasses.add(PinSync.class);
        modelClasses.add(PinCode.class);
        modelClasses.add(PhoneNumber.class);
        modelClasses.add(PeripheralVersion.class);
        modelClasses.add(PeripheralType.class);
        modelClasses.add(PeripheralStatisticsCounters.class);
        modelClasses.add(PeripheralStatisticsCounterPrivilege.class);
        modelClasses.add(PeripheralStatistics.class);
        modelClasses.add(PeripheralSetting.class);
        modelClasses.add(PeripheralReplacement.class);
        modelClasses.add(PeripheralGroup.class);
        modelClasses.add(PeripheralCharacteristic.class);
        modelClasses.add(PeripheralBattery.class);
        modelClasses.add(Peripheral.class);
        modelClasses.add(MemorySetting.class);
        modelClasses.add(FirmwareFile.class);
        modelClasses.add(Firmware.class);
        modelClasses.add(Features.class);
        modelClasses.add(FeaturePrivilege.class);
        modelClasses.add(Email.class);
        modelClasses.add(Device.class);
        modelClasses.add(Coupon.class);
        modelClasses.add(Constraint.class);
        modelClasses.add(Badges.class);
        modelClasses.add(Badge.class);
        modelClasses.add(Action.class);
        modelClasses.add(Accessory.class);
        modelClasses.add(SkuDetails.class);
        // Wrapped as unmodifiable so callers cannot add or remove models at run time. Only the
        // static block above writes to the underlying set, and it does so once, when the class
        // loads.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns one entry per class in MODEL_CLASSES, each key paired with the schema its proxy
     * expects. The 47 keys here must be the same 47 classes as in the set above.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap()
    {
        // Sized to 47 for the same reason as the model set: a table of 64 holds 48 entries before
        // resizing. A new map is built on every call, so each caller gets its own instance, and
        // changes to it do not reach MODEL_CLASSES or later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(47);
        // Each proxy name is the model's package with dots replaced by underscores, followed by
        // the class name and "RealmProxy". For example, com.torrevio.steel.network.models.User maps
        // to com_torrevio_steel_network_models_UserRealmProxy. Keys and proxies must pair one to one:
        // if a key points at another model's proxy, that class gets the wrong schema.
        map.put(DateTime.class, hirondelle_date4j_DateTimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrivilegeRef.class, com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralTypeRef.class, com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralRef.class, com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PeripheralGroupRef.class, com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AirbnbReservation.class, com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AirbnbListingKey.class, com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AirbnbListing.class, com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, com_torrevio_steel_network_models_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sender.class, com_torrevio_steel_network_models_SenderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScanToOpenItem.class, com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScanToOpen.class, com_torrevio_steel_network_models_ScanToOpenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, com_torrevio_steel_network_models_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QrCodeItem.class, com_torrevio_steel_network_models_QrCodeItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Project.class, com_torrevio_steel_network_models_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrivilegeOption.class, com_torrevio_steel_network_models_PrivilegeOptionRealmProxy.getExpectedObjectSchemaInfo());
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
        map.put(SkuDetails.class, com_torrevio_steel_billing_SkuDetailsRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Gives the column info for one model class, built by that class's proxy from the supplied
     * schema info. Only classes in this module are accepted.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison, so the class is validated first and only then matched
        // against the branches below.
        checkClass(clazz);

        // Each branch uses equals on the exact class, so a subclass of a model matches no branch
        // and falls through to the exception at the end. No two branches name the same class, so
        // the order of the checks does not change the result. It only sets how many comparisons
        // run before a match: DateTime is found after one, and SkuDetails only after all 47.
        if (clazz.equals(DateTime.class)) {
            return hirondelle_date4j_DateTimeRealmProxy.createColumnInfo(schemaInfo);
        }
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
        // Reached only when the class gets past checkClass but matches none of the branches above.
        // This happens when a class is added to MODEL_CLASSES but no matching branch is written
        // here. The exception is built by the base class and thrown here, so this method never
        // returns null.
        throw getMissingProxyClassException(clazz);
    }

}
