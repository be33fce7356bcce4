package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes each model class of this Realm module to its generated proxy. Every model must appear in
 * both dispatch chains below. A model listed in one chain but not the other works for one kind of
 * JSON input and throws for the other.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    /**
     * Builds an object of the requested model from an already parsed JSONObject by handing it to
     * that model's proxy. The update flag is passed through unchanged. Deciding between inserting
     * a new row and updating one with a matching primary key happens in the proxy, not here.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Rejects a null class before the chain runs, so the first equals comparison always has a
        // class to compare against.
        checkClass(clazz);
        // Branches compare with equals, not isAssignableFrom, so each test matches one class
        // exactly. Since the listed classes are distinct, reordering the chain changes only how
        // many comparisons run. With 47 models, an unknown class costs 47 comparisons before the
        // throw.
        if (clazz.equals(DateTime.class)) {
            // clazz.cast checks the proxy's result at runtime. A branch paired with the wrong
            // proxy still compiles, but it fails here with a ClassCastException, and only once
            // that model is first parsed.
            return clazz.cast(hirondelle_date4j_DateTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrivilegeRef.class)) {
            // The refs models are separate classes from Privilege, PeripheralType, Peripheral and
            // PeripheralGroup, each with its own proxy. Similar names must not be paired with the
            // other's proxy, or the cast below fails at runtime.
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
            // From here on the network models follow the same pattern: one exact class match, then
            // its proxy's static method with the same arguments.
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
            // Peripheral is matched only here. PeripheralRef and the other Peripheral-prefixed
            // models have their own branches and never fall through to this one.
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
            // Badges and Badge, like ScanToOpen and ScanToOpenItem or Place and PlaceItem, are
            // different models with different proxies. Each keeps its own branch.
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
            // Reached by any class not listed above. That includes a subclass of a listed model
            // and a generated proxy class itself, because matching is by exact equality. The
            // exception is thrown, not returned, so callers never receive null for an unknown
            // class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Stream counterpart of createOrUpdateUsingJsonObject. It takes no update flag, so this path
     * only creates. The proxy reads the object from the reader, so the reader's position after the
     * call depends on the proxy. Any IOException from the reader propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Same null guard as the JSONObject path. It runs before any branch touches the reader.
        checkClass(clazz);
        if (clazz.equals(DateTime.class)) {
            // DateTime comes from the date4j library rather than this app's models. It still has
            // its own generated proxy and is created like any other model of this module.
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
            // SkuDetails sits in the billing package, apart from the network models, yet belongs
            // to the same module and is dispatched the same way.
            return clazz.cast(com_torrevio_steel_billing_SkuDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Keep this chain listing the same classes as createOrUpdateUsingJsonObject. A model
            // dropped from only one chain fails only on this input path.
            throw getMissingProxyClassException(clazz);
        }
    }

}
