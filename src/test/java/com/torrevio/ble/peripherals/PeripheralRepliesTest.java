/*
 * Exercises door-controller peripheral classes in two ways: over a live link to a LockDevice, and
 * by passing reply bytes straight into their receive methods. Tests that need the link call
 * connected(), which starts a lock, registers its secret, connects and runs the main looper until
 * authentication finishes. The other tests fetch a peripheral from the manager and set
 * isAuthenticated by hand, so the reply handlers act without any link. Callbacks made by
 * record(...) append "label:success" entries to the shared results list, and the assertions read
 * that list as text.
 */
package com.torrevio.ble.peripherals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.cemo.CemoPeripheral;
import com.torrevio.ble.peripherals.crlockm.CRLockMPeripheral;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.stubs.host.LockDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Door-controller peripherals: their commands going out to the lock, and their replies read back. */
@RunWith(RobolectricTestRunner.class)
public class PeripheralRepliesTest extends CentralManagerTestBase {

    private <T extends STLDiscoveredPeripheral> T connected(Class<T> type, String btcode) {
        // The same secret goes to the lock and to STLSecretManager under this btcode, so
        // authentication can succeed. Every test that uses this helper therefore sees results
        // start with connected:true, authenticated:true.
        String secret = "0123456789ABCDEF".repeat(9);
        LockDevice.start(btcode, "Lock 1.00", secret, -50);
        STLSecretManager.getInstance().setTemporarySecretForBtcode(btcode, secret);
        // The raw Class cast lets the caller's Class<T> through, and the result is cast back to T
        // without a check.
        T peripheral = (T) manager.getOrRestorePeripheralWithBtcode((Class) type, btcode);
        peripheral.connectCallback(record("connected"), record("authenticated"));
        // Three seconds of looper time lets both the connect callback and the authenticate
        // callback run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return peripheral;
    }

    /** The lock stand-in answers these telegrams as unknown, so the awaited reply never comes. */
    @Test
    public void telegramCommandsGoOutAndAnUnansweredOneTimesOut() throws Exception {
        ZTFPeripheral ztf = connected(ZTFPeripheral.class, "4CE2F1000401");
        // The idle of two seconds that follows is longer than this timeout, so the timeout
        // callback fires and records timeout:false.
        ztf.setTimeoutCallback(1, record("timeout"));
        ztf.openAutocloseCallback(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[connected:true, authenticated:true, timeout:false]", results.toString());
        // Only checks that sending a dataset of 20 zero bytes leaves the link up; nothing about a
        // reply is asserted.
        ztf.uploadDataset(new byte[20], 20, null);
        assertTrue(ztf.isConnected());

        WittkoppPeripheral wittkopp = connected(WittkoppPeripheral.class, "4CE2F1000402");
        wittkopp.openAutocloseCallback(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(wittkopp.isConnected());
    }

    /** Telegram replies: STX, length, command, ACK or NAK, then the data or the error byte. */
    @Test
    public void telegramRepliesAreReadPastTheirAcknowledgeAndARefusalIsHeard() throws Exception {
        // Each reply's second byte equals the array's full length (8, 7 and 9). The byte after
        // 0x06 starts the data: 10 and 20 for 0xC1, 30 for 0xC2, and status 0x20 followed by 40
        // and 50 for 0xC0.
        byte[][] replies = {
                {0x02, 0x08, (byte) 0xC1, 0x06, 10, 20, 0, 0x03},
                {0x02, 0x07, (byte) 0xC2, 0x06, 30, 0, 0x03},
                {0x02, 0x09, (byte) 0xC0, 0x06, 0x20, 40, 50, 0, 0x03}};
        ZTFPeripheral ztf = connected(ZTFPeripheral.class, "4CE2F1000407");
        // Replies are fed in directly, so the asserted fields come from parsing alone and not from
        // any exchange with the lock.
        for (byte[] reply : replies) ztf.didReceiveTelegram(reply);
        assertEquals(10, ztf.timeDelay);
        assertEquals(20, ztf.openingWindow);
        assertEquals(30, ztf.autocloseTime);
        // ZTF reads status byte 0x20 as ZTFTimeDelayRunning and has no check on the two bytes
        // after it.
        assertEquals(ZTFPeripheral.ZTFLockStatus.ZTFTimeDelayRunning, ztf.lockStatus);

        WittkoppPeripheral wittkopp = connected(WittkoppPeripheral.class, "4CE2F1000408");
        for (byte[] reply : replies) wittkopp.didReceiveTelegram(reply);
        assertEquals(10, wittkopp.timeDelay);
        assertEquals(20, wittkopp.openingWindow);
        assertEquals(30, wittkopp.autocloseTime);
        // Unlike ZTF, Wittkopp also reads the two bytes after the status byte of the 0xC0 reply,
        // 40 and 50, as remaining times.
        assertEquals(40, wittkopp.timeDelayRemainingTime);
        assertEquals(50, wittkopp.openingWindowRemainingTime);

        // Both status requests are left pending so that the refusal fed in below has a waiting
        // callback to answer. Results are cleared after the idle, so only the refusal's answers
        // are counted.
        ztf.requestLockStatusCallback(record("ztf status"));
        wittkopp.requestLockStatusCallback(record("wittkopp status"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.clear();
        // 0x15 sits where the earlier replies have ACK 0x06, and 0xF3 is the error byte. A
        // peripheral waiting on 0xC0 must report failure.
        byte[] refused = {0x02, 0x06, (byte) 0xC0, 0x15, (byte) 0xF3, 0, 0x03};
        ztf.didReceiveTelegram(refused);
        wittkopp.didReceiveTelegram(refused);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ztf status:false, wittkopp status:false]", results.toString());
    }

    /** The lock answers each of the three packets; the next goes out on that answer, not after a wait. */
    @Test
    public void groupSecretGoesOutInPacketsTheLockAnswers() throws Exception {
        SteelPeripheral lock = connected(SteelPeripheral.class, "4CE2F1000406");
        lock.setSecretCodeWithCallback("FEDCBA9876543210".repeat(9), record("secret"));
        // Idles in steps of 100 ms with real sleeps in between, so work off the main thread can
        // answer each packet. The loop stops at three results or after ten seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("[connected:true, authenticated:true, secret:true]", results.toString());
    }

    /**
     * Checks that the Cemo handler reads its door and key sensors from a status reply, with no
     * link made.
     */
    @Test
    public void cemoStatusReplySetsItsSensors() throws Exception {
        CemoPeripheral cemo = manager.getOrRestorePeripheralWithBtcode(CemoPeripheral.class, "4CE2F1000403");
        // Set by hand because no connection is made; the reply handler is tested on its own.
        cemo.isAuthenticated = true;

        // The third byte is CemoPeripheral.kSTS_SERR_DAY and the fourth 0x05. From these the
        // handler sets doorOpen and clears keyInside.
        cemo.didReceiveCommand((byte) 0x10, new byte[]{0x10, 0x10, CemoPeripheral.kSTS_SERR_DAY, 0x05});

        assertTrue(cemo.doorOpen);
        assertFalse(cemo.keyInside);
    }

    @Test
    public void lockStatusChangesCountAgainstThePreviousReply() throws Exception {
        CRLockMPeripheral lock = manager.getOrRestorePeripheralWithBtcode(CRLockMPeripheral.class, "4CE2F1000404");
        lock.isAuthenticated = true;
        byte[] unlocked = {0x11, 0x11, 0x00, 0x00};

        // No earlier reply exists, so this first one counts as a lock status change.
        lock.didReceiveCommand((byte) 17, unlocked);
        assertTrue(lock.getStatus().lockStatusChanged);
        // An identical second reply clears both change flags, since each reply is compared against
        // the one just before it.
        lock.didReceiveCommand((byte) 17, unlocked);
        assertFalse(lock.getStatus().lockStatusChanged);
        assertFalse(lock.getStatus().doorStatusChanged);
        // Bytes 1,1 differ from 0,0 in both places, so both the lock change flag and the door
        // change flag are set.
        lock.didReceiveCommand((byte) 17, new byte[]{0x11, 0x11, 0x01, 0x01});
        assertTrue(lock.getStatus().lockStatusChanged);
        assertTrue(lock.getStatus().doorStatusChanged);
    }

    @Test
    public void receivedTelegramHoldsOnlyItsOwnBytes() throws Exception {
        EntrematicPeripheral entrematic = manager.getOrRestorePeripheralWithBtcode(EntrematicPeripheral.class, "4CE2F1000405");
        entrematic.isAuthenticated = true;
        List<ByteBuffer> telegrams = new ArrayList<>();
        // Collects every buffer handed to the response callback; only the first is asserted.
        entrematic.setRespSendCallback((success, data, error) -> telegrams.add(data));

        entrematic.didReceiveCommand((byte) 0x60, new byte[]{0x60, 0x60, 0x01, 1, 2});
        // The data bytes of both 0x60 frames reach the callback as one telegram.
        entrematic.didReceiveCommand((byte) 0x60, new byte[]{0x60, 0x60, (byte) 0xFF, 3});
        shadowOf(Looper.getMainLooper()).idle();

        // array() returns the whole backing array, so this equality also shows the buffer holds
        // exactly three bytes with no spare capacity.
        assertArrayEquals(new byte[]{1, 2, 3}, telegrams.get(0).array());
    }
}
