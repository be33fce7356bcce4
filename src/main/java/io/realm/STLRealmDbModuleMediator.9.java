package io.realm;

import java.util.Map;

/**
 * Mediator for this module: every model class in the module needs one branch in createDetachedCopy
 * and one in isEmbedded. Each class is matched by exact equality, so the order of the branches
 * does not change the result. A class listed in one method but not the other makes that other
 * method throw for it.
 */
@io.realm.annotations.RealmModule
class STLRealmDbModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Produces an unmanaged copy of realmObject by handing it to the proxy class generated for its
     * model type. maxDepth bounds how far linked objects are followed from the starting object.
     * The cache map belongs to the caller and is passed through unchanged to whichever proxy
     * handles the object. An unrecognised type never returns null here; it always ends in the
     * exception at the bottom.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Matching is done on the superclass, not on the object's own class, so the object is
        // expected to be an instance of a generated subclass of a model class. An instance whose
        // own class is the model class itself would be matched on that model's parent instead.
        // With no listed class equal to that parent, it falls through to the exception. A null
        // realmObject fails here with a NullPointerException before any branch is tried.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Equality is exact, so a subclass of a listed model class will not match its parent's
        // branch and must have its own entry. This type is matched and copied the same way as the
        // application's own models below.
        if (clazz.equals(hirondelle.date4j.DateTime.class)) {
            // The copy always starts at depth 0, so maxDepth counts levels below this object. With
            // maxDepth 0, only this object is copied; with maxDepth 1, objects it links to
            // directly are copied too. clazz.cast checks the proxy's result against the matched
            // model class at run time. The further cast to E is unchecked and relies on E being
            // that same model class.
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
        // Last branch before the fallthrough; a new model type can go in any position, since
        // exactly one branch can match.
        if (clazz.equals(com.torrevio.steel.billing.SkuDetails.class)) {
            return (E) clazz.cast(com_torrevio_steel_billing_SkuDetailsRealmProxy.createDetachedCopy((com.torrevio.steel.billing.SkuDetails) realmObject, 0, maxDepth, cache));
        }
        // Reached only when the superclass equals none of the listed classes. This covers an
        // object from a model type outside this module and an instance of a model class that is
        // not a subclass. The exception is built from the superclass, so it names the class that
        // was compared, not the object's own class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Unlike createDetachedCopy, this compares the given class itself, not its superclass. Callers
     * must therefore pass the model class; passing a generated proxy class reaches the exception
     * at the end. Every class in this module answers false, so none of them is stored as an
     * embedded object.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each branch returns the same value, but a branch per class is still needed. Without it,
        // the class falls through to the exception rather than defaulting to false. A new model
        // type added to createDetachedCopy needs a matching branch here.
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
            // Last known class; all known classes report false, so any class reaching the final
            // else is outside this module.
            return false;

        } else {
            // An unknown class is reported as an error instead of being treated as non-embedded. A
            // caller cannot use this method to test whether a class belongs to the module, because
            // that test ends in an exception rather than a false result.
            throw getMissingProxyClassException(clazz);
        }
    }

}
