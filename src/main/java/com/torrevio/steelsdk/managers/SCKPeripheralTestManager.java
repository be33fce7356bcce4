/*
 * Runs a hands-on test of a discovered peripheral and reports the outcome through one
 * BluetoothResponseCallback. performTest chooses a routine by the network model's type flags: the
 * automotive path reads the user configuration, then in/out, then toggles door and immobilizer;
 * the gear path authenticates, initializes and checks the init status; the KDE path picks open or
 * close from the cached lock status; any other peripheral gets an impulse. The automotive toggle
 * depends on lastCommand, which is held on the single shared instance and so spans every
 * automotive test. performSteelBistabileTest is a separate entry point that inverts the port-1
 * state.
 */
package com.torrevio.steelsdk.managers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.peripherals.SteelFleetPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.gear.SteelGearAPeripheral;
import com.torrevio.ble.peripherals.kde.KDEPeripheral;
import com.torrevio.ble.peripherals.kde.KDEStatus;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

public class SCKPeripheralTestManager {

    // singleton
    private static SCKPeripheralTestManager INSTANCE;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so
     * lastCommand survives between tests.
     */
    public static SCKPeripheralTestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SCKPeripheralTestManager();
        }
        return INSTANCE;
    }


    // helper vars
    private final static String TAG = SCKPeripheralTestManager.class.getSimpleName();

    /**
     * Last door command sent by the automotive test; it starts as null, so the first test sends
     * Activate.
     */
    private SteelFleetPeripheral.FleetCommand lastCommand;


    //<editor-fold defaultstate="collapsed" desc="SteelBi-Stabile Test">

    public void performSteelBistabileTest(final com.torrevio.steel.network.models.Peripheral networkPeripheral, final SteelPeripheral discoveredPeripheral,
                                          final BluetoothResponseCallback callback) {
        // check current status
        if (discoveredPeripheral.isPort1Status())
            discoveredPeripheral.operateCommandCallback(SteelCommand.Deactivate, callback);
        else
            discoveredPeripheral.operateCommandCallback(SteelCommand.Activate, callback);
    }

    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="Steel Test">

    /**
     * LOGIC FOR TEST PERIPHERAL, generic for all supported HW
     * <p/>
     * <ul>
     * <li>custom test for Automotive Peripheral</li>
     * <li>custom test for KDE</li>
     * <li>custom test for GearA/R</li>
     * <li>default test, with: impulse</li>
     * </ul>
     */
    public void performTest(final com.torrevio.steel.network.models.Peripheral networkPeripheral, final SteelPeripheral discoveredPeripheral,
                            final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "performSteelTest");
        // The checks run in order, so a model flagged both fleet/S2R and gear takes the automotive
        // path, and the KDE check is only reached when no gear flag is set.
        if (networkPeripheral.isFleet() || networkPeripheral.isS2R()) {
            testAutomotiveAction(networkPeripheral, discoveredPeripheral, callback);
            return;
        }

        // else check if is a Gear A or R
        else if (networkPeripheral.isGearA() || networkPeripheral.isGearR()) {
            testGearAction(discoveredPeripheral, callback);
            return;
        }

        // test keydrive with open/close, get status before
        else {
            if (networkPeripheral.isKDE()) {
                testKdeAction(discoveredPeripheral, callback);
                return;
            } else {
                LogHelperSdk.i(TAG, "test generic default begin");
                // The activation time is read once and used both as the impulse's time argument
                // and as the base of the reply delay.
                final int autoCloseTime = discoveredPeripheral.getUserConfiguration().getActivationTime();
                discoveredPeripheral.operateCommandWithPin(SteelCommand.Impulse, autoCloseTime, "FFFFFF", false, false, new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean success, BluetoothResponseException error) {
                        // The user callback runs on the main looper after autoCloseTime * 100 ms,
                        // whatever the result; for example, an activation time of 30 gives a 3000
                        // ms delay.
                        new Handler(Looper.getMainLooper()).postDelayed(() ->
                                callback.callback(success, error), autoCloseTime * 100);
                    }
                });
            }
        }
    }

    private void testAutomotiveAction(final com.torrevio.steel.network.models.Peripheral networkPeripheral, final SteelPeripheral discoveredPeripheral,
                                      final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "testAutomotiveAction begin");
        final SteelFleetPeripheral automotive = (SteelFleetPeripheral) discoveredPeripheral;
        // The cast lets a null peripheral through, and this return then ends the test without
        // invoking callback.
        if (automotive == null)
            return;
        // The steps are nested so that in/out is requested only after the configuration read
        // succeeds, and the door command only after in/out succeeds; any failure goes straight to
        // callback.
        automotive.getUserConfigurationCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException error) {
                LogHelperSdk.i(TAG, "testAutomotiveAction get user configuration " + success);
                if (success) {
                    // use InOut to get user privilege
                    automotive.getInOutCallback(new BluetoothResponseCallback() {
                        @Override
                        public void callback(boolean success, BluetoothResponseException error) {
                            LogHelperSdk.i(TAG, "testAutomotiveAction authenticated " + success);

                            // The command flips lastCommand: after Activate comes Deactivate, and
                            // after Deactivate or null comes Activate.
                            if (success) {
                                // toggle door when test is called
                                final SteelFleetPeripheral.FleetCommand command =
                                        SteelFleetPeripheral.FleetCommand.Activate == lastCommand
                                                ? SteelFleetPeripheral.FleetCommand.Deactivate
                                                : SteelFleetPeripheral.FleetCommand.Activate;
                                // If the model has no "immobilizer_installed" setting, false is
                                // used, so the immobilizer receives None and only the door is
                                // toggled.
                                boolean immobilizerInstalled = networkPeripheral.getBooleanPeripheralSettingWithKey("immobilizer_installed", false);
                                final SteelFleetPeripheral.FleetCommand immobilizerCommand = immobilizerInstalled ? command : SteelFleetPeripheral.FleetCommand.None;
                                // lastCommand is stored before the device replies, so the next
                                // test still flips even if this command fails.
                                lastCommand = command;
                                automotive.commandDoorImmobilizerCallback(command, immobilizerCommand, new BluetoothResponseCallback() {
                                    @Override
                                    public void callback(boolean success, BluetoothResponseException error) {
                                        // communicate result to user
                                        callback.callback(success, error);
                                    }
                                });
                            } else {
                                // communicate result to user
                                callback.callback(success, error);
                            }
                        }
                    });
                } else {
                    // communicate result to user
                    callback.callback(success, error);
                }
            }
        });

    }

    private void testGearAction(final SteelPeripheral discoveredPeripheral, final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "testGearAction begin");
        final SteelGearAPeripheral gear = (SteelGearAPeripheral) discoveredPeripheral;

        // The init step runs whatever the authentication result, and only initStatus decides what
        // callback receives.
        gear.connectAuthCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException error) {
                LogHelperSdk.i(TAG, "testGearAction authenticated" + success);
                gear.initializeCallback(new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean success, BluetoothResponseException error) {
                        // now check initAction
                        SteelGearAPeripheral.SteelGearAInitStatus status = gear.initStatus;
                        LogHelperSdk.i(TAG, "testGearAction: " + status);
                        // initStatus is read when the initialize callback runs, so the outcome
                        // reflects the gear's state at that moment.
                        switch (status) {
                            // For these two states the method returns without calling callback.
                            case Uninitialized:
                            case Initializing:
                                // ignore if previous command are still in progress
                                return;
                            // This is reported as a failure with the error from the initialize
                            // step, even if that step signalled success.
                            case Failure_movement_below_limit:
                                // in case of failure during init, return callback with fail status
                                callback.callback(false, error);
                                return;
                            // Every other status is treated as done: after autoCloseTime * 100 ms
                            // the initialize step's own success and error are forwarded; for
                            // example, 20 gives 2000 ms.
                            default:
                                // aggiorno il valore utilizzando il tempo massimo di attivazione
                                final int autoCloseTime = discoveredPeripheral.getUserConfiguration().getActivationTime();

                                // waitAfterInit
                                new Handler(Looper.getMainLooper()).postDelayed(() -> callback.callback(success, error), autoCloseTime * 100);
                                return;
                        }
                    }
                });
            }
        });
    }

    private void testKdeAction(final SteelPeripheral peripheral, final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "testKdeAction begin");

        final KDEPeripheral kde = (KDEPeripheral) peripheral;
        final SteelCommand command;
        // The command is chosen before connecting, from the cached status: a missing status or
        // lock status, or OPENED, gives CloseAuto, and any other lock state gives Open.
        if (kde.getStatus() == null || kde.getStatus().getLockStatus() == null) {
            // status unknown: assume open
            command = SteelCommand.CloseAuto;
        } else {
            command = kde.getStatus().getLockStatus() == KDEStatus.KDELockStatus.OPENED
                    ? SteelCommand.CloseAuto
                    : SteelCommand.Open;
        }

        // The command is sent only after authentication succeeds, and its result is passed to
        // callback unchanged.
        kde.connectAuthCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException error) {
                LogHelperSdk.i(TAG, "testKdeAction authenticated " + success);
                if (success) {
                    kde.operateCommandCallback(command, new BluetoothResponseCallback() {
                        @Override
                        public void callback(boolean success, BluetoothResponseException error) {
                            // comunico risultato all'utente
                            callback.callback(success, error);
                        }
                    });
                } else {
                    // On auth failure this logs and reports the failure to callback.
                    Log.e(TAG, "KDE: connect auth failed for " + kde.btcode);
                    // The failed flag and the authentication error are forwarded as received.
                    callback.callback(success, error);
                }
            }
        });
    }

    //</editor-fold>
}
