package com.torrevio.ble.peripherals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.obmerex.CRC16;
import com.torrevio.ble.utils.SHA256Utils;
import com.torrevio.ble.utils.SteelGattAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

/**
 * Plays an ECC peripheral on the shadow GATT: Nordic service, seed authentication, then one
 * configuration read over the secure channel.
 */
@RunWith(RobolectricTestRunner.class)
public class ECCPeripheralTest extends CentralManagerTestBase {
    private static final String BTCODE = "4CE2F1000301";
    private final byte[] seed = "0123456789abcdef".getBytes();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    private void offerNordicService(BluetoothGatt newGatt) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SteelGattAttributes.serviceNordic), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(SteelGattAttributes.characteristicNordicWrite),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(UUID.fromString(SteelGattAttributes.characteristicNordicReadNotify),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        gatt = newGatt;
        new android.os.Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(newGatt.getDevice().getAddress()));
    }


    private static byte[] frame(int opcode, byte[] payload) {
        byte[] body = new byte[2 + payload.length];
        body[0] = (byte) opcode;
        body[1] = (byte) payload.length;
        System.arraycopy(payload, 0, body, 2, payload.length);
        CRC16 crc = new CRC16();
        crc.update(body);
        byte[] out = Arrays.copyOf(body, body.length + 2);
        System.arraycopy(crc.getRawValue(), 0, out, body.length, 2);
        return out;
    }

    /** The one-time key of a secure frame: SHA-256(session key | direction | counter | 0). */
    private byte[] xorKey(byte[] data, int direction, byte counter) {
        byte[] sessionKey = SHA256Utils.getHash(seed);
        byte[] input = Arrays.copyOf(sessionKey, 35);
        input[32] = (byte) direction;
        input[33] = counter;
        byte[] key = SHA256Utils.getHash(input);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i]);
        }
        return out;
    }

    private byte[] written() {
        return ((ShadowBluetoothGatt) Shadow.extract(gatt)).getLatestWrittenBytes();
    }

    private void notifyPhone(byte[] value) {
        ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, notify, value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void seedAuthenticationThenSecureConfigurationRead() {
        ECCPeripheral peripheral = manager.getOrRestorePeripheralWithBtcode(ECCPeripheral.class, BTCODE);
        shadowOf(peripheral.device).setGattConnectionInterceptor(this::offerNordicService);

        peripheral.connectCallback(record("connected"), record("authenticated"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // no EDCC for the btcode: AUTH_REQ carries the options byte alone
        assertArrayEquals(frame(0xA0, new byte[]{0x00}), written());
        byte[] answer = new byte[17];
        System.arraycopy(seed, 0, answer, 1, 16);
        notifyPhone(frame(0x20, answer));
        assertEquals("[connected:true, authenticated:true]", results.toString());
        assertTrue(peripheral.isEccPeripheral());

        peripheral.readConnectionConfigurationCallback(record("configuration"));
        byte[] request = written();
        assertEquals((byte) 0xEC, request[0]);
        byte[] inner = xorKey(Arrays.copyOfRange(request, 3, request.length - 2), 0, request[2]);
        assertArrayEquals(frame(0x93, new byte[0]), inner);

        byte[] cipher = xorKey(frame(0x13, new byte[]{0x03, 0x01, 0x2C}), 1, (byte) 0);
        byte[] response = new byte[1 + cipher.length];
        System.arraycopy(cipher, 0, response, 1, cipher.length);
        notifyPhone(frame(0x6C, response));

        assertEquals("[connected:true, authenticated:true, configuration:true]", results.toString());
        assertTrue(peripheral.connectionConfiguration.notifyOutputChanges);
        assertEquals(300, peripheral.connectionConfiguration.timeoutAuth);
    }
}
