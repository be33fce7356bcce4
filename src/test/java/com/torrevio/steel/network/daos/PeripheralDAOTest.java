/*
 * Stores hand-built Peripheral objects through PeripheralDAO and checks the usable queries,
 * replacement by btcode, clearing, and removal of sent privileges. storeEachCase() stores one
 * usable peripheral, one peripheral per failing condition, a semiauto peripheral that passes
 * another way, and an unlisted usable one. The tests compare the btcodes returned, in order. setUp
 * opens and clears the facade's Realm and fixes usableGroupTags to Guest and Owner.
 */
package com.torrevio.steel.network.daos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PeripheralStatus;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.ScanToOpen;

import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The stored-peripheral rules the plug-in's lists rest on, run through PeripheralDAO on the
 * facade's Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class PeripheralDAOTest {

    /**
     * The int form of the installed status, which is what setStatus takes.
     */
    private static final int INSTALLED = PeripheralStatus.PeripheralStatusInstalled.getValue();

    /**
     * Static and never reset, so each privilege built in this JVM gets a distinct id.
     */
    private static int nextId;

    @Before
    public void setUp() {
        STLFacadeRealm.init(RuntimeEnvironment.getApplication());
        STLFacadeRealm.clear();
        // SteelSDK.init, run by other test classes in this JVM, widens the tags; these cases are for the default.
        PeripheralDAO.usableGroupTags = new String[]{GroupTags.Guest.getValue(), GroupTags.Owner.getValue()};
    }

    /** The stores outlive a test (they last as long as the process), so the next test class starts empty. */
    @After
    public void tearDown() {
        STLFacadeRealm.clear();
    }

    /** Installed, administered, a guest with the use privilege and no master: usable. */
    private static Peripheral usable(String btcode, String name) {
        Peripheral peripheral = new Peripheral(btcode);
        peripheral.setName(name);
        peripheral.setStatus(INSTALLED);
        peripheral.setHasAdmin(true);
        peripheral.setGroupTags(Collections.singletonList(GroupTags.Guest.getValue()));
        peripheral.setPrivileges(privileges(PrivilegeAction.UsePeripheral.getValue()));
        return peripheral;
    }

    /**
     * Builds a single Privilege that holds every given action.
     */
    private static RealmList<Privilege> privileges(String... actions) {
        Privilege privilege = new Privilege(String.valueOf(++nextId));
        privilege.setActions(Arrays.asList(actions));
        RealmList<Privilege> list = new RealmList<>();
        list.add(privilege);
        return list;
    }

    private static List<String> btcodes(List<Peripheral> peripherals) {
        List<String> btcodes = new ArrayList<>();
        for (Peripheral peripheral : peripherals) {
            btcodes.add(peripheral.getBtcode());
        }
        return btcodes;
    }

    /** One peripheral per condition of queryAllUsable that fails it, and the two ways to pass. */
    private static String[] storeEachCase() {
        List<Peripheral> all = new ArrayList<>();
        all.add(usable("A1", "Alpha"));

        // Each of the following peripherals differs from usable() in one field only, so each one
        // fails exactly one condition.
        Peripheral notInstalled = usable("B1", "Beta");
        notInstalled.setStatus(PeripheralStatus.PeripheralStatusInstalling.getValue());
        all.add(notInstalled);

        Peripheral noAdmin = usable("C1", "Gamma");
        noAdmin.setHasAdmin(false);
        all.add(noAdmin);

        Peripheral testOnly = usable("D1", "Delta");
        testOnly.setPrivileges(privileges(PrivilegeAction.TestPeripheral.getValue()));
        all.add(testOnly);

        Peripheral installer = usable("E1", "Epsilon");
        installer.setGroupTags(Collections.singletonList(GroupTags.Installer.getValue()));
        all.add(installer);

        Peripheral slave = usable("F1", "Zeta");
        // A non-zero master id marks this peripheral as slave to another, which excludes it.
        slave.realmSet$master_peripheral_id(7);
        all.add(slave);

        // No use privilege, but a semiauto QR code passes the other branch of the group.
        Peripheral semiauto = usable("G1", "Eta");
        // Clearing the privileges removes the use privilege, so only the semiauto QR code can let
        // it pass.
        semiauto.setPrivileges(new RealmList<>());
        ScanToOpen qrcode = new ScanToOpen();
        qrcode.realmSet$id(1);
        qrcode.type = "semiauto";
        RealmList<ScanToOpen> qrcodes = new RealmList<>();
        qrcodes.add(qrcode);
        semiauto.setQrcodes(qrcodes);
        all.add(semiauto);

        // H1 is usable but not in the returned list, which shows the list filter in one query and
        // the exclusion in the other.
        all.add(usable("H1", "Theta"));
        PeripheralDAO.createOrUpdate(all);
        return new String[]{"A1", "B1", "C1", "D1", "E1", "F1", "G1"};
    }

    @Test
    public void queryAllUsableWithBtCodesKeepsOnlyUsableListedPeripheralsByName() {
        String[] listed = storeEachCase();

        // Of the listed btcodes, only A1 (Alpha) and G1 (Eta) pass, and they come back in name
        // order.
        assertEquals(Arrays.asList("A1", "G1"), btcodes(PeripheralDAO.queryAllUsableWithBtCodes(listed, null)));
        // The filter "ET" matches Eta but not Alpha, so case is ignored in the name match.
        assertEquals(Collections.singletonList("G1"), btcodes(PeripheralDAO.queryAllUsableWithBtCodes(listed, "ET")));
    }

    @Test
    public void queryAllUsableWithoutBtCodesLeavesOutTheListedOnes() {
        storeEachCase();

        // Leaving out A1 leaves G1 and H1, sorted by name: Eta before Theta.
        assertEquals(Arrays.asList("G1", "H1"), btcodes(PeripheralDAO.queryAllUsableWithoutBtCodes(new String[]{"A1"}, null)));
    }

    @Test
    public void createOrUpdateReplacesThePeripheralWithTheSameBtcode() {
        PeripheralDAO.createOrUpdate(usable("A1", "Old name"));
        Peripheral replacement = new Peripheral("A1");
        replacement.setName("New name");
        replacement.setStatus(INSTALLED);
        // The replacement carries no privileges. The stored object is replaced whole, not merged,
        // so the old privilege is gone.
        PeripheralDAO.createOrUpdate(replacement);

        List<Peripheral> stored = PeripheralDAO.findAll();
        assertEquals(1, stored.size());
        assertEquals("New name", stored.get(0).getName());
        assertTrue(stored.get(0).getPrivileges().isEmpty());
    }

    @Test
    public void clearEmptiesTheStore() {
        storeEachCase();

        // After clearing, findAll is empty and find gives null for a btcode that was stored.
        STLFacadeRealm.clear();

        assertTrue(PeripheralDAO.findAll().isEmpty());
        assertNull(PeripheralDAO.find("A1"));
    }

    @Test
    public void removingAGuestsPrivilegeTakesItFromTheSentPrivileges() {
        // Works on an object that is never stored: removal takes the matching sent privilege from
        // the peripheral's own list and returns it.
        Peripheral peripheral = usable("4CE2F1000301", "Door");
        Privilege sent = new Privilege();
        sent.setUserId("7");
        sent.setGroupTag(GroupTags.Guest.getValue());
        peripheral.getSentPrivileges().add(sent);

        assertEquals(sent, peripheral.removePrivilegeWithUserIdAndGroup("7", GroupTags.Guest.getValue()));
        assertTrue(peripheral.getSentPrivileges().isEmpty());
    }
}
