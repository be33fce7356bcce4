/*
 * Sends combined door and immobilizer commands over the inherited SteelPeripheral connection and
 * tracks the states the device reports back. execute connects and waits for authentication. It
 * then sends one SEND_OUT message that sets both outputs and, if that succeeds, sends a GET_IN_OUT
 * read before reporting to the caller. didReceiveCommand parses both replies, updates doorStatus
 * and immobilizerStatus, and hands the result to the callback registered for that response byte;
 * any other response goes to the base class. The command methods refuse to run until the inherited
 * isAuthenticated flag is set.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.models.PeripheralBleUsage;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelFleetPeripheral extends SteelPeripheral {

    /**
     * Changed only by response bytes 1 (Activated) or 2 (Deactivated). Any other byte leaves the
     * previous value, so the field stays Unknown until the device reports one of those two.
     */
    public FleetStatus doorStatus = FleetStatus.Unknown;
    public FleetStatus immobilizerStatus = FleetStatus.Unknown;
    /**
     * Overwritten from the usage at the start of every execute call. It decides whether execute
     * puts a non-zero immobilizer byte into the command.
     */
    public boolean immobilizerInstalled = false;

    /**
     * Encoded on the wire as 0 for None, 1 for Activate and 2 for Deactivate.
     */
    public enum FleetCommand {
        None, Activate, Deactivate
    }

    public enum FleetStatus {
        Unknown, Activated, Deactivated
    }


    /**
     * Each request byte is written twice at the start of its outgoing message. The response bytes
     * below serve as keys for the expected response and for its registered callback.
     */
    public static final byte kPhoneToDevice_GET_IN_OUT_AM  =   (byte)0x98;
    public static final byte kPhoneToDevice_SEND_OUT_AM  =      (byte)0x97;

    public static final byte kDeviceToPhone_RESP_GET_IN_OUT_AM  =   (byte)0x18;
    public static final byte kDeviceToPhone_RESP_SEND_OUT_AM  =      (byte)0x17;


    public SteelFleetPeripheral(final BluetoothDevice device,
                                final String code, final Context context, final STLCentralManager centralManager) {
        super(device, code, context, centralManager);
    }


    /**
     * A failed authentication is reported only through authCallback. commandCallback is called
     * only after authentication succeeds: it receives either the GET_IN_OUT result or the SEND_OUT
     * failure.
     */
    @Override
    public <T extends PeripheralBleUsage> void execute(T usage, BluetoothResponseCallback connectCallback, BluetoothResponseCallback authCallback, BluetoothResponseCallback commandCallback, BluetoothResponseCallback disconnectCallback) {
        this.immobilizerInstalled = usage.immobilizerInstalled;

        connectCallback(connectCallback, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean authentication_success, BluetoothResponseException authentication_error) {
                if(authCallback != null) {
                    authCallback.callback(authentication_success, authentication_error);
                }
                if(authentication_success) {
                    // Open, Activate and Impulse map to Activate. Every other command, including a
                    // null one, maps to Deactivate, so the door byte is never 0 on this path.
                    boolean authorized = usage.command == SteelCommand.Open ||
                            usage.command == SteelCommand.Activate ||
                            usage.command == SteelCommand.Impulse;
                    FleetCommand command = authorized ? FleetCommand.Activate : FleetCommand.Deactivate;

                    // the immobilizer follows the door command only when installed
                    FleetCommand commandAlarm = FleetCommand.None;
                    if (immobilizerInstalled) {
                        commandAlarm =  authorized ? FleetCommand.Activate : FleetCommand.Deactivate;
                    }

                    // The immobilizer byte stays 0 unless one is installed. For example, an Open
                    // usage without an immobilizer sends door 1 and immobilizer 0.
                    commandDoorImmobilizerCallback(
                            command,
                            commandAlarm,
                            new BluetoothResponseCallback() {
                                @Override
                                public void callback(boolean success, BluetoothResponseException error) {
                                    if(success) {
                                        // A successful SEND_OUT is followed by a status read, and
                                        // the caller sees the outcome of that read rather than the
                                        // outcome of SEND_OUT.
                                        getInOutCallback(new BluetoothResponseCallback() {
                                            @Override
                                            public void callback(boolean success, BluetoothResponseException error) {
                                                if(commandCallback != null) {
                                                    commandCallback.callback(success, error);
                                                }
                                            }
                                        });
                                    } else {
                                        if(commandCallback != null) {
                                            commandCallback.callback(false, error);
                                        }
                                    }
                                }
                            });
                }
            }
        }, disconnectCallback);
    }

    /**
     * Registers the GET_IN_OUT request and its expected response byte through the inherited
     * sendResultCommand. The reply is handled in the second branch of didReceiveCommand.
     */
    @Override
    public void getInOutCallback(final BluetoothResponseCallback callback) {
        this.sendResultCommand("GET_IN_OUT", kPhoneToDevice_GET_IN_OUT_AM, kDeviceToPhone_RESP_GET_IN_OUT_AM, callback);
    }

    /**
     * The four single-output helpers below send None for the other output, so only one of the two
     * output bytes is non-zero.
     */
    public void unlockDoorCallback(final BluetoothResponseCallback callback) {
        commandDoorImmobilizerCallback(FleetCommand.Activate, FleetCommand.None, callback);
    }

    public void lockDoorCallback(final BluetoothResponseCallback callback) {
        commandDoorImmobilizerCallback(FleetCommand.Deactivate, FleetCommand.None, callback);
    }

    public void unlockImmobilizerCallback(final BluetoothResponseCallback callback) {
        commandDoorImmobilizerCallback(FleetCommand.None, FleetCommand.Activate, callback);
    }

    public void lockImmobilizerCallback(final BluetoothResponseCallback callback) {
        commandDoorImmobilizerCallback(FleetCommand.None, FleetCommand.Deactivate, callback);
    }

    public void commandDoorImmobilizerCallback(FleetCommand door, FleetCommand immobilizer, final BluetoothResponseCallback callback) {
        // Refuses before touching any shared command state and reports error code 13 to the
        // callback.
        if(!isAuthenticated) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated");
            if(callback != null) {
                callback.callback(false, new BluetoothResponseException(13, "ILLEGAL STATE: not authenticated"));
            }
            return;
        }
        // didReceiveCommand later fetches the callback registered under the response byte through
        // getCommandResultCallback. All of this state is set before the message is handed to
        // sendSecureCommand.
        commandToSend = kPhoneToDevice_SEND_OUT_AM;
        setExpectedCommandResponse(kDeviceToPhone_RESP_SEND_OUT_AM);
        commandToSendRequiresAuthentication = true;
        setCommandResponseCallback(kDeviceToPhone_RESP_SEND_OUT_AM, callback);
        // Duration is always sent as 0.
        byte duration = 0;
        byte active_door = 0;
        if(FleetCommand.Activate == door) {
            active_door = 1;
        } else if (FleetCommand.Deactivate == door) {
            active_door = 2;
        }

        byte active_imm = 0;
        if(FleetCommand.Activate == immobilizer) {
            active_imm = 1;
        } else if (FleetCommand.Deactivate == immobilizer) {
            active_imm = 2;
        }

        ByteBuffer pin_buffer = SteelPeripheralPin.pinCodeWithString("FFFFFF");
        // The eight-byte layout is: request byte twice, door byte, immobilizer byte, duration,
        // then the PIN buffer's remaining bytes. ByteBuffer.put(ByteBuffer) throws
        // BufferOverflowException if more than three bytes remain, and any unfilled trailing bytes
        // stay zero because array() returns the whole backing array. Example: unlockDoorCallback
        // yields 0x97, 0x97, 1, 0, 0 followed by the PIN bytes.
        ByteBuffer bb = ByteBuffer.allocate(8);
        byte[] b = bb.
                put(commandToSend).
                put(commandToSend).
                put(active_door).put(active_imm).put(duration).
                put(pin_buffer). // PIN code
                array();

        LogHelperLib.print_d("SEND_OUT_AM ", b);
        sendSecureCommand("SEND_OUT_AM", b);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] body) throws Exception {
        // Takes a snapshot of the flag so that both branch tests use the same value.
        boolean isAuthenticated = this.isAuthenticated;

        if (kDeviceToPhone_RESP_SEND_OUT_AM == command && isAuthenticated) {
            // door status byte at body[2]
            // immobilizer status byte at body[3]
            // StatusCode byte at body[4]
            LogHelperLib.print_d("RESP_SEND_OUT_AM", body);

            // Bytes other than 1 or 2 leave the stored status unchanged; the same holds for the
            // immobilizer byte below.
            byte ad = body[2];
            if (1 == ad) {
                this.doorStatus = FleetStatus.Activated;
            } else if (2 == ad) {
                this.doorStatus = FleetStatus.Deactivated;
            }

            byte ai = body[3];
            if (1 == ai) {
                this.immobilizerStatus = FleetStatus.Activated;
            } else if (2 == ai) {
                this.immobilizerStatus = FleetStatus.Deactivated;
            }

            // The status byte indexes SteelCommandStatus.values() directly. A negative or
            // out-of-range byte throws ArrayIndexOutOfBoundsException, which is caught and
            // reported as UNKNOWN STATUS with the raw byte as its code. Example: 0xFF is -1 as a
            // Java byte and lands in the catch.
            final byte status_byte = body[4];
            try {
                this.commandStatus = SteelCommandStatus.values()[status_byte];
            } catch (Exception e) {
                LogHelperLib.e("PPLPeripheral", "Exception", e);
                this.bluetoothBenchmark.setOperationTime(System.currentTimeMillis());
                // In this branch the result callback runs later on the handler, not on the thread
                // that received the response.
                handler.post(() -> {
                    BluetoothResponseCallback cr = getCommandResultCallback(command);
                    if (cr != null) {
                        cr.callback(false, new BluetoothResponseException(status_byte, "UNKNOWN STATUS"));
                    }
                });
                return;
            }
            this.bluetoothBenchmark.setOperationTime(System.currentTimeMillis());

            handler.post(() -> {
                boolean success;
                BluetoothResponseException error = null;

                switch (commandStatus) {
                    case OK: {
                        success = true;
                        break;
                    }

                    case KO_PIN_OR_PUK_NOT_VALID: {
                        success = false;
                        error = new BluetoothResponseException(status_byte, "PIN (OR PUK) NOT VALID");
                        break;
                    }
                    case KO_PIN_OR_PUK_NOT_FOUND: {
                        success = false;
                        error = new BluetoothResponseException(status_byte, "PIN (OR PUK) NOT FOUND");
                        break;
                    }

                    case KO_PIN_OR_PUK_VALID_WRONG_TIME: {
                        success = false;
                        error = new BluetoothResponseException(status_byte, "PIN (OR PUK) VALID BUT WRONG TIME");
                        break;
                    }

                    // Any other status fails with a null error, so these statuses reach the
                    // callback only as a bare false.
                    default: {
                        success = false;
                        break;
                    }
                }
                BluetoothResponseCallback cr = getCommandResultCallback(command);
                if (cr != null) {
                    cr.callback(success, error);
                }
            });
        } else if (kDeviceToPhone_RESP_GET_IN_OUT_AM == command && isAuthenticated) {

            // Bytes 2 and 3 have the same meaning as in the SEND_OUT response. No status byte is
            // read from this reply.
            LogHelperLib.print_d("RESP_GET_OUT_AM", body);

            byte ad = body[2];
            if (1 == ad) {
                this.doorStatus = FleetStatus.Activated;
            } else if (2 == ad) {
                this.doorStatus = FleetStatus.Deactivated;
            }

            byte ai = body[3];
            if (1 == ai) {
                this.immobilizerStatus = FleetStatus.Activated;
            } else if (2 == ai) {
                this.immobilizerStatus = FleetStatus.Deactivated;
            }

            // operation ends always ok at this point
            if(getInOutCallback != null) {
                // Both the inherited getInOutCallback field and any callback registered for this
                // response byte are told; only the registered one is removed afterwards. Unlike
                // the SEND_OUT branch, these callbacks run directly on the current thread, not
                // through the handler.
                getInOutCallback.callback(true, null);
            }
            BluetoothResponseCallback cr = getCommandResultCallback(command);
            if (cr != null) {
                cr.callback(true, null);
                removeCommandResultCallback(command);
            }
        } else {
            // Responses that arrive while not authenticated, and all other command bytes, are
            // passed to SteelPeripheral.
            super.didReceiveCommand(command, body);
        }
    }
}
