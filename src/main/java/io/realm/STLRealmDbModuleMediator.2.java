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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class in this module to its simple name, its proxy class and its primary-key
 * flag. Adding or removing a model means editing every dispatch chain below together, or a class
 * will resolve in one direction and throw in another.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the simple name for a model class. It must stay the exact inverse of getClazzImpl,
     * so that "User" maps back to User.class, "Peripheral" back to Peripheral.class, and so on.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before the equality chain, so a class that fails the check never reaches the
        // missing-proxy exception below.
        checkClass(clazz);

        // Matching is by exact equality, and the first hit wins. No class appears twice, so the
        // order only changes how many comparisons a lookup takes.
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
            return "SkuDetails";
        } else {
            // Reached only for classes that passed checkClass but have no branch. Every
            // proxy-backed model needs its own branch here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl. Names are compared case-sensitively with String.equals,
     * so "user" does not resolve to User.class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // Each string must match the one returned for the same class above. If one side is renamed
        // and the other is not, a class can be named but not looked up again by that name.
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
            return SkuDetails.class;
        } else {
            // An unknown name ends here as an exception, never as a null class.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Unlike the other lookups, this one skips checkClass and tests with isAssignableFrom. A
     * subclass of a listed model therefore also reports a primary key, and an unknown class simply
     * yields false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Only the classes listed here report a primary key. DateTime, the three other Ref types,
        // the Airbnb types, Sender, QrCodeItem, PlaceItem, Place, PinSync, PinCode, PhoneNumber,
        // PeripheralStatisticsCounters, PeripheralStatisticsCounterPrivilege,
        // PeripheralStatistics, PeripheralReplacement, PeripheralCharacteristic, MemorySetting,
        // Features, Constraint, Badges, Badge and Action all return false.
        return PeripheralRef.class.isAssignableFrom(clazz) || User.class.isAssignableFrom(clazz) || ScanToOpenItem.class.isAssignableFrom(clazz) || ScanToOpen.class.isAssignableFrom(clazz) || RealmString.class.isAssignableFrom(clazz) || Project.class.isAssignableFrom(clazz) || PrivilegeOption.class.isAssignableFrom(clazz) || Privilege.class.isAssignableFrom(clazz) || PeripheralVersion.class.isAssignableFrom(clazz) || PeripheralType.class.isAssignableFrom(clazz) || PeripheralSetting.class.isAssignableFrom(clazz) || PeripheralGroup.class.isAssignableFrom(clazz) || PeripheralBattery.class.isAssignableFrom(clazz) || Peripheral.class.isAssignableFrom(clazz) || FirmwareFile.class.isAssignableFrom(clazz) || Firmware.class.isAssignableFrom(clazz) || FeaturePrivilege.class.isAssignableFrom(clazz) || Email.class.isAssignableFrom(clazz) || Device.class.isAssignableFrom(clazz) || Coupon.class.isAssignableFrom(clazz) || Accessory.class.isAssignableFrom(clazz) || SkuDetails.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a managed proxy for the given model class. The object context is filled before any
     * proxy constructor runs, so the new proxy can pick up the realm, row, column info,
     * default-value flag and excluded fields from it.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This comes before checkClass, so that check runs inside the try, and the finally
            // block still clears the context when the class is rejected.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // The dispatch uses exact class equality, so a subclass of a model is not matched here
            // and ends in the missing-proxy exception at the bottom.
            if (clazz.equals(DateTime.class)) {
                // clazz.cast checks that the proxy is really an instance of the requested model. A
                // proxy paired with the wrong branch would throw ClassCastException instead of
                // returning a mismatched object.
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
                // Classes with no branch here throw rather than returning null, so callers never
                // receive a half-built instance.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing runs on every exit, including the throw above. Without it, the row and
            // realm from this call would remain in the context and could be picked up by the next
            // proxy that is built.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared set itself on every call rather than building a new one.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }
}
