/*
 * Installs a peripheral in two steps through a process-wide singleton. performQuickInstall cancels
 * any earlier attempt, resets shared state and starts an STLLocationManager. proceedQuickInstall
 * is then triggered by one of three events: the first non-null fix, a permission denial (without
 * coordinates), or a 5-second timeout (also without coordinates). The proceedQuickInstallCalled
 * flag lets only the first of these through. proceedQuickInstall builds a JSON privileges payload
 * and posts it through STLFacade. On success it stores and persists the returned peripheral and
 * starts postInstallation, and in every case the caller's callback is told the outcome.
 */
package com.torrevio.steelsdk.managers;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;

import com.torrevio.steel.enums.PeripheralStatus;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.request.InstallationRequest;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class STLPeripheralInstallationManager {
    private static final String TAG = STLPeripheralInstallationManager.class.getSimpleName();
    /**
     * Created lazily by getInstance on its first call.
     */
    private static STLPeripheralInstallationManager INSTANCE;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper. The timeout runnable runs on it.
     */
    private final Handler handler = new Handler();

    private boolean quickInstalling;
    private Location currentLocation;
    private STLLocationManager locationManager;
    private Peripheral installPeripheral;
    private SCKPeripheralInstallationCallback callback;
    /**
     * Set once proceedQuickInstall has run for the current attempt, and cleared only by
     * performQuickInstall.
     */
    private boolean proceedQuickInstallCalled;

    public interface SCKPeripheralInstallationCallback {
        void onInstallationCompleted(boolean success, ResponseObject errorResponse);
    }

    private STLPeripheralInstallationManager() {
    }

    public static STLPeripheralInstallationManager getInstance() {
        if (INSTANCE == null) INSTANCE = new STLPeripheralInstallationManager();
        return INSTANCE;
    }

    public boolean isQuickInstalling() {
        return quickInstalling;
    }

    public void setQuickInstalling(boolean quickInstall) {
        this.quickInstalling = quickInstall;
    }

    public Peripheral getInstallPeripheral() {
        return installPeripheral;
    }

    public void setInstallPeripheral(Peripheral peripheral) {
        this.installPeripheral = peripheral;
    }

    /**
     * This is the first step to call for installing a peripheral. This is the first point where
     * the GPS location is retrieved.
     */
    public void performQuickInstall(Peripheral peripheral, String activationCode, final Activity activity,
                                    SCKPeripheralInstallationCallback callback) {
        // Clears a pending timeout and stops the manager left over from an earlier attempt, so
        // neither can proceed with stale arguments.
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) locationManager.stop();
        currentLocation = null;
        proceedQuickInstallCalled = false;
        installPeripheral = peripheral;
        this.callback = callback;
        LogHelperSdk.i(TAG, "1/2. get GPS location");
        locationManager = new STLLocationManager(activity, false, new STLLocationManager.STLLocationListener() {
            @Override
            public void onLocationChanged(Location location, Location currentLocation) {
                // Ignores any fix after the first one, since the first already triggered
                // proceedQuickInstall.
                if(STLPeripheralInstallationManager.this.currentLocation != null) return;
                if(currentLocation == null) {
                    LogHelperSdk.w(TAG, "onLocationChanged received null current location. skipping...");
                    return;
                }

                STLPeripheralInstallationManager.this.currentLocation = currentLocation;
                // The manager is stopped before proceeding, so no further fixes arrive for this
                // attempt.
                locationManager.stop();
                proceedQuickInstall(activity, peripheral, activationCode, currentLocation, callback);
            }

            @Override
            public void onReverseGeocode(String address) {

            }

            @Override
            public void onReverseGeocodeFailure(Exception e) {

            }

            @Override
            public void onStopped(boolean reachedTimeout, String address, Location location) {

            }

            @Override
            public void onGpsStatusChanged(boolean enabled) {

            }

            @Override
            public void onNetworkStatusChanged(boolean enabled) {

            }

            @Override
            public void onPermissionGranted(boolean locationPermissionsGranted) {
                // A denial proceeds at once with no location. The later timeout then finds the
                // flag set and does nothing.
                if(!locationPermissionsGranted) {
                    proceedQuickInstall(activity, peripheral, activationCode, null, callback);
                }
            }
        });
        locationManager.start();

        //If in 5 secs we haven't received any location event, pass it as null
        handler.postDelayed(() -> {
            // The posted runnable is removed only when a new install starts. It is this flag that
            // stops it from starting a second install after a fix or a denial has already proceeded.
            if(!proceedQuickInstallCalled) {
                proceedQuickInstall(activity, peripheral, activationCode, null, callback);
            }
        }, 5000);
    }

    /**
     * This is the second step to call for installing a peripheral after getting
     * the GPS. Post peripheral status update to the server. If the action was
     * successful the peripheral will be created on database and `postInstallation`
     * method will be called to post installation activity on back end
     */
    private void proceedQuickInstall(Activity activity, Peripheral peripheral,
                                     String activationCode, Location location,
                                     SCKPeripheralInstallationCallback callback) {
        // Guards against a second trigger. For example, a fix at 2 s proceeds, and the runnable at
        // 5 s or a late denial is refused here.
        if(proceedQuickInstallCalled) {
            LogHelperSdk.e(TAG, "proceedQuickInstall ILLEGAL STATE: already called. skipping...");
            return;
        }
        proceedQuickInstallCalled = true;
        STLFacade facade = STLFacade.getInstance();

        JSONObject modifyActions = new JSONObject();
        try {
            JSONArray userIds = new JSONArray();
            // An exception anywhere in this block, including a missing user, is reported as a
            // failure with a null error response.
            userIds.put(facade.getUser().getId());
            modifyActions.put("user_ids", userIds);

            JSONArray groupTags = new JSONArray();
            groupTags.put("installer");
            groupTags.put("admin");
            groupTags.put("owner");
            modifyActions.put("group_tags", groupTags);

            JSONArray activationCodes = new JSONArray();
            activationCodes.put(activationCode);
            modifyActions.put("activation_codes", activationCodes);

            modifyActions.put("target_type", "peripheral");
            modifyActions.put("target_field", "id");
            // The target value is the peripheral id converted to a string.
            modifyActions.put("target_value", String.valueOf(peripheral.getId()));

            JSONObject peripheralJsonObject = new JSONObject();
            // Without a fix, the latitude and longitude keys are left out entirely rather than
            // sent as null.
            if (location != null)
                peripheralJsonObject.put("latitude", String.valueOf(location.getLatitude()));
            if (location != null)
                peripheralJsonObject.put("longitude", String.valueOf(location.getLongitude()));
            // The status is set to installed in the same request that grants the privileges.
            peripheralJsonObject.put("status", PeripheralStatus.PeripheralStatusInstalled.getValue());
            peripheralJsonObject.put("name", peripheral.getName());
            peripheralJsonObject.put("desc", peripheral.getDesc());
            modifyActions.put("peripheral", peripheralJsonObject);
        }
        catch (Exception ex) {
            // The flag stays set after this failure, so no other trigger retries. Only a new
            // performQuickInstall can.
            if(callback != null) callback.onInstallationCompleted(false, null);
            return;
        }

        LogHelperSdk.i(TAG, "2/2. activate peripheral, call privileges/multi API.");
        STLFacade.getInstance().proceedQuickInstall(modifyActions, (success, multi, errorResponse) -> {
            if(success) {
                // The first peripheral in the response replaces installPeripheral and supplies the
                // btcode for postInstallation.
                installPeripheral = multi.peripherals.get(0);
                PeripheralDAO.createOrUpdate(multi.peripherals);
                // The completion callback below does not depend on the outcome of
                // postInstallation.
                postInstallation(installPeripheral.getBtcode());
            }
            // Called on both success and failure, passing the facade's error response through
            // unchanged.
            if(callback != null) callback.onInstallationCompleted(success, errorResponse);
        });
    }

    /**
     * After `proceedQuickInstall` has been called successfully this method will post a confirmation
     * about installation activity to back end
     */
    private void postInstallation(final String btcode) {
        LogHelperSdk.d(TAG, "Start postInstallation...");

        STLFacade facade = STLFacade.getInstance();
        InstallationRequest input = new InstallationRequest();
        // The installer and the admin contact fields all come from the current facade user.
        input.installer_id = facade.getUser().getId();
        input.admin_email = facade.getUser().getPrimaryEmail();
        input.admin_phone = facade.getUser().getPhoneNumber();
        // The btcode list carries only the single btcode just installed.
        input.btcodes = new ArrayList<>();
        input.btcodes.add(btcode);
        InstallationRequest.postInstallationCallback(input, (success, peripherals, errorResponse) -> {

        });
    }
}
