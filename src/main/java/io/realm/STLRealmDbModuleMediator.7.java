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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Realm module mediator. The batch insert-or-update picks the proxy for the first
 * model's class, inserts that model, then hands the rest of the iterator to the same
 * proxy, using the inherited getMissingProxyClassException(Class) when no proxy matches.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    /**
     * Writes every object in the collection, inserting new rows or updating existing ones. The
     * class of the first element alone picks the proxy for the whole batch. The first element goes
     * through the single-object overload. The remaining elements go, still on the same iterator,
     * to the iterator overload of that same proxy. Later elements are never re-checked here, so a
     * collection is expected to hold one model class.
     */
    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is sized to the collection and created before the empty check. The same instance
        // is passed to the first call and to the batch call, so both proxies see one shared record
        // of model-to-row entries for the whole operation.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns here without any proxy being called, so nothing is written
        // to the realm.
        if (!iterator.hasNext()) {
            return;
        }
        // Taking the first element advances the iterator. The batch call further down therefore
        // starts at the second element, and the first is not written twice. A fresh iterator there
        // would repeat it.
        RealmModel object = iterator.next();
        // Objects that implement RealmObjectProxy are subclasses of a model class, so their
        // superclass is the model class. Plain objects are the model class itself. Either way the
        // comparisons below test against the model class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each branch uses equals on the class, not instanceof, so only an exact match counts. A
        // subclass of a model that is not a RealmObjectProxy matches nothing and falls through to
        // the exception. Because the matches are exact, the order of the branches does not change
        // which one is taken.
        if (clazz.equals(DateTime.class)) {
            // DateTime is dispatched in the same way as the application models, through its own
            // generated proxy.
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
            // A class with no proxy in this module throws before anything is written. The first
            // element is rejected, and the rest of the collection is never reached.
            throw getMissingProxyClassException(clazz);
        }
        // A one-element collection is finished once the first element is written, so the batch
        // overload is never called with an exhausted iterator.
        if (!iterator.hasNext()) {
            return;
        }
        // This chain must list the same classes as the one above, tested against the same clazz.
        // Given that, the branch taken here belongs to the same proxy that wrote the first
        // element.
        if (clazz.equals(DateTime.class)) {
            // The iterator overload receives the partly consumed iterator and the shared cache. It
            // continues with the second element and keeps using the entries recorded while writing
            // the first.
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
            // With both chains listing the same classes, any clazz that reaches here was already
            // rejected above. This exception only fires if a class is added to the first chain but
            // not to this one.
            throw getMissingProxyClassException(clazz);
        }
    }

}
