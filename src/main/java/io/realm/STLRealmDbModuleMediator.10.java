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
import java.util.Set;

/**
 * The set of classes checked in updateEmbeddedObject is expected to match the set of models this
 * module covers. A model that is added or removed should be reflected in that chain.
 */
@RealmModule
class STLRealmDbModuleMediator extends RealmProxyMediator {

    /**
     * Every path through this method throws, because none of the classes this module handles is
     * treated as embedded. Only managedObject is ever read; realm, unmanagedObject, cache and
     * flags go unused since no copy is ever made. Callers must not expect a normal return.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed instance is a generated proxy subclass of its model class, so the superclass
        // is the model class the checks below compare against. If a plain model instance is passed
        // instead, its superclass is not one of the listed models and the call ends in the
        // missing-proxy exception at the bottom.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        // Matching uses exact class equality, not assignability, so a subclass of a listed model
        // is not caught here and falls through to the missing-proxy exception. Because each branch
        // names a distinct class, the order of the branches does not change the result.
        if (clazz.equals(DateTime.class)) {
            // The string passed to each exception is the fully qualified name of the class in its
            // condition. When a model is renamed or moved, the condition and the string must be
            // updated together, or the message will name the wrong class.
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
            throw getNotEmbeddedClassException("com.torrevio.steel.billing.SkuDetails");
        } else {
            // This branch is reached by any class that is not listed above. That includes model
            // classes added to the module without a branch here, so every new model needs its own
            // branch to get the not-embedded error rather than this one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The answer is fixed at true and does not depend on any state. The Realm runtime receives the
     * same value on every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
