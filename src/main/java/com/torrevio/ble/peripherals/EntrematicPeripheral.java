/*
 * Exchanges variable-length telegrams with the peripheral by splitting them into numbered packets.
 * sendCommCallback cuts the data into 14-byte pages and sends them one at a time on a
 * single-thread executor, 50 ms apart, each as [0xE0, 0xE0, sequencer, page]. Sequencers count
 * from 1, and 0xFF marks the last page. Incoming 0x60 replies are appended to a 256-byte buffer
 * until one carries sequencer 0xFF. The assembled telegram is then stored in dataFromPeripheral
 * and handed to the callback set with setRespSendCallback.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseDataCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EntrematicPeripheral extends SteelPeripheral {
    public EntrematicPeripheral(BluetoothDevice device, String mac, Context context, STLCentralManager manager) {
        super(device, mac, context, manager);

        commandToSendRequiresAuthentication = true;
    }

    // Public
    public ByteBuffer dataFromPeripheral = null;

    // Handlers
    public void sendCommCallback(ByteBuffer contentData, BluetoothResponseCallback callback) {
        // The callback fires once the last page has been handed to sendSecureCommand, not when the
        // device answers; the answer arrives through the callback set with setRespSendCallback.
        commandToSend = kPhoneToDevice_SEND_COMM;
        this.setExpectedCommandResponse(kDeviceToPhone_SEND_RESP);

        sendCommCallback = callback;

        sendTelegramWithCommand(commandToSend, contentData, callback);
    }

    /**
     * Registers the receiver of completed incoming telegrams; it is posted to handler and called
     * with success true and no exception.
     */
    public void setRespSendCallback(BluetoothResponseDataCallback callback) {
        respSendCallback = callback;
    }


    // Protected

    @Override
    public void didReceiveCommand(byte cmd, byte[] data) throws Exception {
        boolean isAuth = this.isAuthenticated;

        // Fragments are accepted only while authenticated; each has two header bytes, the
        // sequencer at index 2, then the payload.
        if(kDeviceToPhone_SEND_RESP == cmd && isAuth) {
            LogHelperLib.e("PPLPeripheral", "SEND_RESP");

            if (data == null || data.length < 3) {
                LogHelperLib.e("PPLPeripheral", "SEND_RESP: invalid packet length");
                return;
            }

            byte sequencer = data[2];
            byte[] payload = new byte[data.length-3];
            System.arraycopy(data, 3, payload, 0, data.length-3);
            LogHelperLib.print_d("RECEIVED PARTIAL TELEGRAM", payload);

            // Created on the first fragment and discarded after a complete or oversize telegram,
            // so each telegram starts at position 0.
            if (outputSequencer == null)
                outputSequencer = ByteBuffer.allocate(256);

            // A telegram whose fragments total more than 256 bytes is dropped whole, and any later
            // fragments start a new buffer.
            if (payload.length > outputSequencer.remaining()) {
                LogHelperLib.e("PPLPeripheral", "SEND_RESP: telegram exceeds buffer capacity " + outputSequencer.capacity());
                outputSequencer = null;
                return;
            }

            // Sequencer values other than 0xFF are not checked for order, so fragments join in the
            // order they arrive.
            if ((byte)0xFF == sequencer) {
                outputSequencer.put(payload);
                // Only the received bytes, not the whole 256-byte backing array.
                byte[] telegramData = Arrays.copyOf(outputSequencer.array(), outputSequencer.position());
                LogHelperLib.i("PPLPeripheral", "COMPLETED RECEIVE TELEGRAM");
                didReceiveTelegram(telegramData);
                outputSequencer = null;

            } else {
                LogHelperLib.i("PPLPeripheral", "RECEIVED PARTIAL TELEGRAM");

                LogHelperLib.i("PPLPeripheral", "telegram not exitedOTAU. using sequencer with total length: " + (inputSequencer != null ? inputSequencer.capacity() : 0));
                outputSequencer.put(payload);
            }

        } else {
            super.didReceiveCommand(cmd, data);
        }
    }

    // Private

    private void didReceiveTelegram(byte[] data) {
        dataFromPeripheral = ByteBuffer.wrap(data);

        if (respSendCallback != null)
            handler.post(() -> { respSendCallback.callback(true, dataFromPeripheral, null); });
    }

    private final static byte kPhoneToDevice_SEND_COMM = (byte) 0xE0;
    private final static byte kDeviceToPhone_SEND_RESP = (byte) 0x60;
    private ArrayList<byte[]> sendTelegramPackets;
    private byte sendTelegramNumPages;
    private byte sendTelegramPage;
    private ByteBuffer inputSequencer;
    private ByteBuffer outputSequencer;

    private BluetoothResponseCallback sendCommCallback;
    private BluetoothResponseDataCallback respSendCallback;

    /**
     * A single worker thread means pages never go out concurrently; each page schedules the next
     * only after its own send.
     */
    private final ExecutorService sendTelegramQueue = Executors.newSingleThreadExecutor();
    private static final boolean TEST_ECHO_MODE = false;
    /**
     * Payload bytes per page; with the three header bytes each packet is at most 17 bytes.
     */
    private static final byte MAX_SEQUENCER_SIZE = 14;
    private void sendTelegramNextPage() {
        byte[] packetData = sendTelegramPackets.get(sendTelegramPage);

        ByteBuffer output = ByteBuffer.allocate(3+packetData.length);
        output.put(kPhoneToDevice_SEND_COMM);
        output.put(kPhoneToDevice_SEND_COMM);
        // Pages are numbered 1, 2, ... and the last becomes 0xFF, so a three-page telegram sends
        // 1, 2, 0xFF and a one-page telegram sends only 0xFF.
        byte sequencer = (byte)((sendTelegramPage==(sendTelegramNumPages-1)) ? 0xFF : sendTelegramPage+1);
        output.put(sequencer);
        output.put(packetData);

        this.clearCallbackQueue();
        byte[] commandOutput = output.array();
        LogHelperLib.print_d("SENT TELEGRAM PACKET", commandOutput);

        commandToSendRequiresAuthentication = true;
        this.sendSecureCommand("SEND_COMM", commandOutput);
        this.waitForDelegate("didWriteValueForCharacteristic", 10);

        if (sendTelegramPage == (sendTelegramNumPages-1)) {

            if (sendCommCallback != null)
                handler.post(() -> { sendCommCallback.callback(true, null); });

        } else {
            sendTelegramPage++;
            // The delay runs on handler, and the next page then goes back onto the executor
            // thread.
            this.handler.postDelayed(() -> { sendTelegramQueue.execute(this::sendTelegramNextPage); }, 50);
        }
    }

    private void didReceiveInputTelegram() {
        didReceiveTelegram(inputSequencer.array());
    }

    /**
     * contentData must be backed by an accessible array, since array() throws otherwise; put
     * copies the bytes from its position to its limit and moves its position to the limit.
     */
    private void sendTelegramWithCommand(byte command, ByteBuffer contentData, BluetoothResponseCallback callback) {

        if (contentData == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: contentData");
            if (callback != null)
                callback.callback(false, new BluetoothResponseException(1001, "ILLEGAL ARGUMENT: contentData"));
            return;
        }
        inputSequencer = contentData;

        ByteBuffer inputData = ByteBuffer.allocate(contentData.array().length);
        inputData.put(contentData);

        byte[] data = inputData.array();

        sendTelegramPage = 0;
        // One page per full 14 bytes plus one: 30 bytes give 3 pages of 14, 14 and 2, 28 bytes
        // also give 3 with an empty last page, and empty data gives a single empty page.
        sendTelegramNumPages = (byte)((byte)(data.length / MAX_SEQUENCER_SIZE) + 1);
        ArrayList<byte[]> packets = new ArrayList<>();

        for (int i = 0; i < sendTelegramNumPages; i++) {
            int packetSize = MAX_SEQUENCER_SIZE;
            if (i == (sendTelegramNumPages-1))
                packetSize = (data.length - (sendTelegramNumPages-1)*MAX_SEQUENCER_SIZE);

            byte[] packet = new byte[packetSize];
            System.arraycopy(data, i*MAX_SEQUENCER_SIZE, packet, 0, packetSize);
            packets.add(packet);
        }
        sendTelegramPackets = packets;

        commandToSendRequiresAuthentication = false;
        sendTelegramQueue.execute(this::sendTelegramNextPage);
    }
}
