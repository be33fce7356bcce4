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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes each insert to the proxy that matches the object's exact model class.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    /*
     * Finds the proxy for a model's class and delegates the insert
     * to that proxy.
     */
    @Override
    @SuppressWarnings("unchecked")
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a RealmObjectProxy subclass of its model, so its own
        // class would match no branch below; the superclass is the model class. An unmanaged
        // object is already the model class. A null object fails here with a NullPointerException
        // from getClass().
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses equals, not instanceof, so a plain subclass of a listed model matches
        // nothing and reaches the exception at the end. Because the match is exact, the order of
        // the branches never changes which proxy is chosen; it only sets how many comparisons run,
        // about 47 for the last entries. DateTime is dispatched the same way as the application's
        // own models.
        if (clazz.equals(DateTime.class)) {
            // The cast cannot fail, since the class was matched exactly in the condition above.
            // The proxy's return value, the row index of the written object, is passed back
            // unchanged.
            return hirondelle_date4j_DateTimeRealmProxy.insert(realm, (DateTime) object, cache);
        } else if (clazz.equals(PrivilegeRef.class)) {
            // The same cache map goes to every proxy, so an object reached twice in one insert,
            // for example through references between models, can be looked up there instead of
            // being written again. Callers that insert several objects in one pass should reuse
            // one map.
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
            // SkuDetails comes from the billing package, not the network models, but it belongs to
            // this module and is dispatched the same way.
            return com_torrevio_steel_billing_SkuDetailsRealmProxy.insert(realm, (SkuDetails) object, cache);
        } else {
            // Any model class without a branch above ends here, including one newly added to the
            // module. Each new model needs its own branch pointing to its proxy, or every insert
            // of it throws.
            throw getMissingProxyClassException(clazz);
        }
    }

}
