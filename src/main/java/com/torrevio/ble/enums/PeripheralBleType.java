/*
 * Sorts BLE peripherals into the enum constants below and links each kind to a short name token, a
 * peripheral class and a UUID string. Lookups can start from an advertised name (fromName,
 * classFromName), from a hex code string (classFromBtcode) or from a peripheral class (fromClass).
 * Each lookup falls back to Unknown, null or SteelPeripheral instead of throwing. The name lookups
 * test tokens with case-sensitive String.contains in a fixed order, and the first token found
 * wins, so the order of the branches is part of the behaviour. The static name constants are the
 * shared vocabulary: the same strings feed the matchers, allTypes and toString, so editing one
 * changes every lookup that uses it.
 */
package com.torrevio.ble.enums;

import android.text.TextUtils;

import com.torrevio.ble.peripherals.DHandPeripheral;
import com.torrevio.ble.peripherals.EntrematicPeripheral;
import com.torrevio.ble.peripherals.MifarePeripheral;
import com.torrevio.ble.peripherals.ParkeyPeripheral;
import com.torrevio.ble.peripherals.S2RPeripheral;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.SteelCylinderEPeripheral;
import com.torrevio.ble.peripherals.SteelCylinderPeripheral;
import com.torrevio.ble.peripherals.SteelFleetPeripheral;
import com.torrevio.ble.peripherals.SteelLDimmPeripheral;
import com.torrevio.ble.peripherals.SteelLockerPeripheral;
import com.torrevio.ble.peripherals.SteelNearPeripheral;
import com.torrevio.ble.peripherals.SteelSafePeripheral;
import com.torrevio.ble.peripherals.SteelWiegandPeripheral;
import com.torrevio.ble.peripherals.TPSPeripheral;
import com.torrevio.ble.peripherals.UlockPeripheral;
import com.torrevio.ble.peripherals.WittkoppPeripheral;
import com.torrevio.ble.peripherals.ZTFPeripheral;
import com.torrevio.ble.peripherals.bwg.BWGPeripheral;
import com.torrevio.ble.peripherals.cemo.CemoPeripheral;
import com.torrevio.ble.peripherals.crlock.CRLockPeripheral;
import com.torrevio.ble.peripherals.crlockm.CRLockMPeripheral;
import com.torrevio.ble.peripherals.crs.CRSPeripheral;
import com.torrevio.ble.peripherals.driver.SteelDriverPeripheral;
import com.torrevio.ble.peripherals.fob.SteelFobPeripheral;
import com.torrevio.ble.peripherals.gear.SteelGearAPeripheral;
import com.torrevio.ble.peripherals.gear.SteelGearPeripheral;
import com.torrevio.ble.peripherals.gear.SteelGearRPeripheral;
import com.torrevio.ble.peripherals.givik.GivikPeripheral;
import com.torrevio.ble.peripherals.handle.SteelHandleKeypadPeripheral;
import com.torrevio.ble.peripherals.handle.SteelHandlePeripheral;
import com.torrevio.ble.peripherals.handle.SteelHandleTagPeripheral;
import com.torrevio.ble.peripherals.kde.KDEPeripheral;
import com.torrevio.ble.peripherals.keypad.SteelKeypadPeripheral;
import com.torrevio.ble.peripherals.lock.SteelLockPeripheral;
import com.torrevio.ble.peripherals.mbolt.MBoltPeripheral;
import com.torrevio.ble.peripherals.nrs.NRSPeripheral;
import com.torrevio.ble.peripherals.padlock.SteelPadlockPeripheral;
import com.torrevio.ble.peripherals.steel.SteelBatteryPeripheral;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.peripherals.tag.SteelTagPeripheral;
import com.torrevio.ble.peripherals.tagpresence.SteelTagPresencePeripheral;
import com.torrevio.ble.peripherals.ufoe.UFOePeripheral;
import com.torrevio.ble.utils.LogHelperLib;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enum constants are serialized by name(), not by toString, so the overridden toString below does
 * not affect serialization. Reordering the constants changes only their ordinal() values.
 */
public enum PeripheralBleType implements Serializable {
    /**
     * Fallback returned by fromName and fromClass for null or unmatched input; toString reaches
     * its default branch only for this constant and prints "Unknown".
     */
    Unknown,
    Steel,
    Handle,
    HandleTag,
    HandleKeypad,
    Ulock,
    Safe,
    Parkey,
    Wittkopp,
    Near,
    ZTF,
    Fob,
    Keypad,
    LDimm,
    /**
     * fromName returns this for the "Coll_SHA256" token, but classFromName gives SteelPeripheral
     * for the same token and fromClass has no branch that returns it.
     */
    Collaudo_SHA256,
    Cemo,
    /**
     * classFromName returns null for the "ODL" token, so this kind has no peripheral class and
     * fromClass never returns it.
     */
    SistemaIdea_ODL,
    /**
     * No branch of fromName or fromClass yields this constant, classFromName has no "OTA" test,
     * and allUUIDs has no key for it; it shows up only through toString and the "OTA" entry of
     * allTypes.
     */
    OTAU,
    Battery,
    Entrematic,
    Mifare,
    Tag,
    Lock,
    Wiegand,
    /**
     * fromName never returns Cabinet: names holding the cabinet token resolve to CRLock. It shares
     * its toString text and its UUID string with CRLock.
     */
    Cabinet,
    CRLock,
    Cylinder,
    DHand,
    S2R,
    SAM,

    LKR,
    Gear,
    UFOe,
    Givik,
    GearA,
    GearR,
    TagPresence,
    Driver,
    Padlock,
    CRLockM,
    MBolt,
    KDE,
    TPS,
    BWG,
    CylinderE,
    NRS,
    CRS,
    /**
     * fromName returns DL2, but classFromName and classFromBtcode code 45 give
     * SteelLockPeripheral, which fromClass turns into Lock. allUUIDs gives it the same string as
     * Lock.
     */
    DL2;

    /**
     * The tokens below are compared against advertised names with case-sensitive String.contains,
     * so a token matches anywhere inside a longer name; a name such as "XSafe2" matches the "Safe"
     * token.
     */
    public final static String PeripheralNameUnknown = "Unknown";
    /**
     * This token is a prefix of the battery token "SclakB", which is why both Steel branches also
     * require the battery token to be absent.
     */
    public final static String PeripheralNameSteel = "Sclak";
    /**
     * "DHand" does not contain "Handle", so DIN handle names are not caught by the earlier Handle
     * branch and reach their own test.
     */
    public final static String PeripheralNameSteelHandle = "Handle";
    public final static String PeripheralNameSteelHandleTag = "H_Tag";
    public final static String PeripheralNameSteelHandleKeyboard = "H_Keyb";
    public final static String PeripheralNameUlock = "Ulock";
    public final static String PeripheralNameParkey = "Parkey";
    public final static String PeripheralNameNear = "Near";
    public final static String PeripheralNameWittkopp = "Witt";
    public final static String PeripheralNameZTF = "ZTF";
    public final static String PeripheralNameKeyFob = "KeyFob";
    /**
     * "KeyFob" does not contain "Keyb" (capital F), so testing "Keyb" first does not hide fobs;
     * "H_Keyb" does contain it, but that token is matched earlier as HandleKeypad.
     */
    public final static String PeripheralNameKeyb = "Keyb";
    public final static String PeripheralNameLDimm = "L-Dimm";
    public final static String PeripheralNameCollaudo = "Coll_SHA256";
    public final static String PeripheralNameCemo = "Cemo";
    public final static String PeripheralNameODL = "ODL";
    public final static String PeripheralNameOTAU = "OTA";
    public final static String PeripheralNameSteelBattery = "SclakB";
    public final static String PeripheralNameEntrematic = "Ditec";
    public final static String PeripheralNameDriver = "SDR";
    public final static String PeripheralNameSteelTag = "S_Tag";
    public final static String PeripheralNameSafe = "Safe";
    public final static String PeripheralNameMifare = "Mifare";
    public final static String PeripheralNameSteelLock = "S_Lock";
    public final static String PeripheralNameWiegand = "Wieg";
    /**
     * Matched in the same branch as the "CRlock" token; both lead to CRLock and CRLockPeripheral.
     */
    public final static String PeripheralNameSteelCabinet = "SCab_L";
    public final static String PeripheralNameCRLock = "CRlock";
    public final static String PeripheralNameCylinder = "SCyl";
    /**
     * Tested before the "SCyl" token, so a name holding both tokens resolves to CylinderE.
     */
    public final static String PeripheralNameCylinderE = "CYE";
    public final static String PeripheralNameHandleDIN = "DHand";
    public final static String PeripheralNameS2R = "S2R";
    public final static String PeripheralNameSAM = "SAM";
    public final static String PeripheralNameLKR = "LKR";
    public final static String PeripheralNameGear = "GEAR";
    public final static String PeripheralNameUFOe = "UFOe";
    /**
     * This token is contained in "GIVIK", so a name with either token resolves to Givik whichever
     * branch fires.
     */
    public final static String PeripheralNameGivi = "GIVI";
    public final static String PeripheralNameGivik = "GIVIK";
    public final static String PeripheralNameGearA = "GRA";
    public final static String PeripheralNameGearR = "GRR";
    public final static String PeripheralNameTagPresence = "TAGP";
    public final static String PeripheralNamePadlock = "PLK";
    public final static String PeripheralNameCRLockM = "YAZ";
    public final static String PeripheralNameMBolt = "ARL";
    public final static String PeripheralNameKDE = "KDE";
    public static final String PeripheralNameTPS = "TPS";
    public static final String PeripheralNameBWG = "BWG";
    public static final String PeripheralNameNRS = "NRS";
    public static final String PeripheralNameCRS = "CRS";
    public static final String PeripheralNameDL2 = "DL2";

    /**
     * Walks the token branches from top to bottom and returns the kind of the first token found in
     * the name. Trace: for "SclakB" the first branch is skipped because the battery token is
     * present, and no other token matches until the battery test, which returns Battery. Because
     * order decides, a name holding both "Sclak" and "Safe" returns Steel. Names with no known
     * token are logged and give Unknown.
     */
    public static PeripheralBleType fromName(String name) {
        if (name == null) {
            return Unknown;
        } else if (name.contains(PeripheralNameSteel) && !name.contains(PeripheralNameSteelBattery)) {
            return Steel;
        } else if (name.contains(PeripheralNameSteelHandle)) {
            return Handle;
        } else if (name.contains(PeripheralNameSteelHandleTag)) {
            return HandleTag;
        } else if (name.contains(PeripheralNameSteelHandleKeyboard)) {
            return HandleKeypad;
        } else if (name.contains(PeripheralNameUlock)) {
            return Ulock;
        } else if (name.contains(PeripheralNameSafe)) {
            return Safe;
        } else if (name.contains(PeripheralNameParkey)) {
            return Parkey;
        } else if (name.contains(PeripheralNameNear)) {
            return Near;
        } else if (name.contains(PeripheralNameWittkopp)) {
            return Wittkopp;
        } else if (name.contains(PeripheralNameZTF)) {
            return ZTF;
        } else if (name.contains(PeripheralNameKeyb)) {
            return Keypad;
        } else if (name.contains(PeripheralNameKeyFob)) {
            return Fob;
        } else if (name.contains(PeripheralNameLDimm)) {
            return LDimm;
        } else if (name.contains(PeripheralNameCollaudo)) {
            return Collaudo_SHA256;
        } else if (name.contains(PeripheralNameCemo)) {
            return Cemo;
        } else if (name.contains(PeripheralNameODL)) {
            return SistemaIdea_ODL;
        } else if (name.contains(PeripheralNameSteelBattery)) {
            return Battery;
        } else if (name.contains(PeripheralNameEntrematic)) {
            return Entrematic;
        } else if (name.contains(PeripheralNameMifare)) {
            return Mifare;
        } else if (name.contains(PeripheralNameSteelTag)) {
            return Tag;
        } else if (name.contains(PeripheralNameSteelLock)) {
            return Lock;
        } else if (name.contains(PeripheralNameWiegand)) {
            return Wiegand;
        } else if (name.contains(PeripheralNameSteelCabinet) || name.contains(PeripheralNameCRLock)) {
            return CRLock;
        } else if (name.contains(PeripheralNameCylinderE)) {
            return CylinderE;
        } else if (name.contains(PeripheralNameCylinder)) {
            return Cylinder;
        } else if (name.contains(PeripheralNameHandleDIN)) {
            return DHand;
        } else if (name.contains(PeripheralNameS2R)) {
            return S2R;
        } else if (name.contains(PeripheralNameSAM)) {
            return SAM;
        } else if (name.contains(PeripheralNameLKR)) {
            return LKR;
        } else if (name.contains(PeripheralNameGear)) {
            return Gear;
        } else if (name.contains(PeripheralNameUFOe)) {
            return UFOe;
        } else if (name.contains(PeripheralNameGivik)) {
            return Givik;
        } else if (name.contains(PeripheralNameGivi)) {
            return Givik;
        } else if (name.contains(PeripheralNameGearA)) {
            return GearA;
        } else if (name.contains(PeripheralNameGearR)) {
            return GearR;
        } else if (name.contains(PeripheralNameTagPresence)) {
            return TagPresence;
        } else if (name.contains(PeripheralNameDriver)) {
            return Driver;
        } else if (name.contains(PeripheralNamePadlock)) {
            return Padlock;
        } else if (name.contains(PeripheralNameCRLockM)) {
            return CRLockM;
        } else if (name.contains(PeripheralNameMBolt)) {
            return MBolt;
        } else if (name.contains(PeripheralNameKDE)) {
            return KDE;
        } else if (name.contains(PeripheralNameTPS)) {
            return TPS;
        } else if (name.contains(PeripheralNameBWG)) {
            return BWG;
        } else if (name.contains(PeripheralNameNRS)) {
            return NRS;
        } else if (name.contains(PeripheralNameCRS)) {
            return CRS;
        } else if (name.contains(PeripheralNameDL2)) {
            return DL2;
        } else {
            // Logs at debug level and returns Unknown instead of throwing, so callers receive
            // Unknown for every unsupported name.
            LogHelperLib.d("PeripheralBleType", String.format("peripheral name not supported yet: %s", name));
            return Unknown;
        }
    }

    /**
     * Compares the class object by identity, so only the exact classes listed match. A subclass of
     * a listed class falls to the last branch and gives Unknown. Collaudo_SHA256, SistemaIdea_ODL,
     * OTAU, Cabinet and DL2 have no branch here, and null also returns Unknown.
     */
    public static PeripheralBleType fromClass(Class<? extends STLDiscoveredPeripheral> c) {
        if (c == null) {
            return Unknown;
        } else if (c == SteelPeripheral.class) {
            return Steel;
        } else if (c == SteelHandlePeripheral.class) {
            return Handle;
        } else if (c == SteelHandleKeypadPeripheral.class) {
            return HandleKeypad;
        } else if (c == SteelHandleTagPeripheral.class) {
            return HandleTag;
        } else if (c == UlockPeripheral.class) {
            return Ulock;
        } else if (c == SteelSafePeripheral.class) {
            return Safe;
        } else if (c == ParkeyPeripheral.class) {
            return Parkey;
        } else if (c == WittkoppPeripheral.class) {
            return Wittkopp;
        } else if (c == SteelNearPeripheral.class) {
            return Near;
        } else if (c == ZTFPeripheral.class) {
            return ZTF;
        } else if (c == SteelFobPeripheral.class) {
            return Fob;
        } else if (c == SteelKeypadPeripheral.class) {
            return Keypad;
        } else if (c == SteelLDimmPeripheral.class) {
            return LDimm;
        } else if (c == CemoPeripheral.class) {
            return Cemo;
        } else if (c == SteelBatteryPeripheral.class) {
            return Battery;
        } else if (c == EntrematicPeripheral.class) {
            return Entrematic;
        } else if (c == MifarePeripheral.class) {
            return Mifare;
        } else if (c == SteelTagPeripheral.class) {
            return Tag;
        } else if (c == SteelLockPeripheral.class) {
            // SteelLockPeripheral always gives Lock, including when it came from a "DL2" name or
            // from btcode 45. A DL2 name taken through classFromName and then fromClass therefore
            // ends as Lock.
            return Lock;
        } else if (c == SteelWiegandPeripheral.class) {
            return Wiegand;
        } else if (c == CRLockPeripheral.class) {
            return CRLock;
        } else if (c == SteelCylinderPeripheral.class) {
            return Cylinder;
        } else if (c == SteelCylinderEPeripheral.class) {
            return CylinderE;
        } else if (c == DHandPeripheral.class) {
            return DHand;
        } else if (c == S2RPeripheral.class) {
            return S2R;
        } else if (c == SteelFleetPeripheral.class) {
            // SteelFleetPeripheral maps to SAM, the same pairing classFromName uses for the "SAM"
            // token and classFromBtcode uses for code 27.
            return SAM;
        } else if (c == SteelLockerPeripheral.class) {
            return LKR;
        } else if (c == SteelGearPeripheral.class) {
            return Gear;
        } else if (c == UFOePeripheral.class) {
            return UFOe;
        } else if (c == GivikPeripheral.class) {
            return Givik;
        } else if (c == SteelGearAPeripheral.class) {
            return GearA;
        } else if (c == SteelGearRPeripheral.class) {
            return GearR;
        } else if (c == SteelTagPresencePeripheral.class) {
            return TagPresence;
        } else if (c == SteelDriverPeripheral.class) {
            return Driver;
        } else if (c == SteelPadlockPeripheral.class) {
            return Padlock;
        } else if (c == CRLockMPeripheral.class) {
            return CRLockM;
        } else if (c == MBoltPeripheral.class) {
            return MBolt;
        } else if (c == KDEPeripheral.class) {
            return KDE;
        } else if (c == TPSPeripheral.class) {
            return TPS;
        } else if (c == BWGPeripheral.class) {
            return BWG;
        } else if (c == NRSPeripheral.class) {
            return NRS;
        } else if (c == CRSPeripheral.class) {
            return CRS;
        } else {
            // String concatenation calls c.toString(), which for a Class prints "class " followed
            // by the binary class name.
            LogHelperLib.d("PeripheralBleType", "peripheral class not supported yet: " + c);
            return Unknown;
        }
    }

    /**
     * Follows the same tokens in the same order as fromName, but returns the peripheral class to
     * use for the name, or null. Several tokens share a class: "L-Dimm" and "Coll_SHA256" give
     * SteelPeripheral, which fromClass turns into Steel, and "DL2" gives SteelLockPeripheral.
     * "ODL" gives null. Unlike fromName, this test is done through TextUtils.isEmpty.
     */
    public static Class classFromName(String name) {
        // Null and empty names both return null here, so by the result alone a caller cannot tell
        // empty input from an ODL name or an unsupported one.
        if (TextUtils.isEmpty(name))
            return null;
        else if (name.contains(PeripheralNameSteel) && !name.contains(PeripheralNameSteelBattery))
            return SteelPeripheral.class;
        else if (name.contains(PeripheralNameSteelHandle))
            return SteelHandlePeripheral.class;
        else if (name.contains(PeripheralNameSteelHandleTag))
            return SteelHandleTagPeripheral.class;
        else if (name.contains(PeripheralNameSteelHandleKeyboard))
            return SteelHandleKeypadPeripheral.class;
        else if (name.contains(PeripheralNameUlock))
            return UlockPeripheral.class;
        else if (name.contains(PeripheralNameSafe))
            return SteelSafePeripheral.class;
        else if (name.contains(PeripheralNameParkey))
            return ParkeyPeripheral.class;
        else if (name.contains(PeripheralNameNear))
            return SteelNearPeripheral.class;
        else if (name.contains(PeripheralNameWittkopp))
            return WittkoppPeripheral.class;
        else if (name.contains(PeripheralNameZTF))
            return ZTFPeripheral.class;
        else if (name.contains(PeripheralNameKeyb))
            return SteelKeypadPeripheral.class;
        else if (name.contains(PeripheralNameKeyFob))
            return SteelFobPeripheral.class;
        else if (name.contains(PeripheralNameLDimm))
            return SteelPeripheral.class;
        else if (name.contains(PeripheralNameCollaudo))
            return SteelPeripheral.class;
        else if (name.contains(PeripheralNameCemo))
            return CemoPeripheral.class;
        else if (name.contains(PeripheralNameODL))
            return null;
        else if (name.contains(PeripheralNameSteelBattery))
            return SteelBatteryPeripheral.class;
        else if (name.contains(PeripheralNameEntrematic))
            return EntrematicPeripheral.class;
        else if (name.contains(PeripheralNameMifare))
            return MifarePeripheral.class;
        else if (name.contains(PeripheralNameSteelTag))
            return SteelTagPeripheral.class;
        else if (name.contains(PeripheralNameSteelLock))
            return SteelLockPeripheral.class;
        else if (name.contains(PeripheralNameWiegand))
            return SteelWiegandPeripheral.class;
        else if (name.contains(PeripheralNameSteelCabinet) || name.contains(PeripheralNameCRLock))
            return CRLockPeripheral.class;
        else if (name.contains(PeripheralNameCylinderE))
            return SteelCylinderEPeripheral.class;
        else if (name.contains(PeripheralNameCylinder))
            return SteelCylinderPeripheral.class;
        else if (name.contains(PeripheralNameHandleDIN))
            return DHandPeripheral.class;
        else if (name.contains(PeripheralNameS2R))
            return S2RPeripheral.class;
        else if (name.contains(PeripheralNameSAM))
            return SteelFleetPeripheral.class;
        else if (name.contains(PeripheralNameLKR))
            return SteelLockerPeripheral.class;
        else if (name.contains(PeripheralNameGear))
            return SteelGearPeripheral.class;
        else if (name.contains(PeripheralNameUFOe))
            return UFOePeripheral.class;
        else if (name.contains(PeripheralNameGivik))
            return GivikPeripheral.class;
        else if (name.contains(PeripheralNameGivi))
            return GivikPeripheral.class;
        else if (name.contains(PeripheralNameGearA))
            return SteelGearAPeripheral.class;
        else if (name.contains(PeripheralNameGearR))
            return SteelGearRPeripheral.class;
        else if (name.contains(PeripheralNameTagPresence))
            return SteelTagPresencePeripheral.class;
        else if (name.contains(PeripheralNameDriver))
            return SteelDriverPeripheral.class;
        else if (name.contains(PeripheralNamePadlock))
            return SteelPadlockPeripheral.class;
        else if (name.contains(PeripheralNameCRLockM))
            return CRLockMPeripheral.class;
        else if (name.contains(PeripheralNameMBolt))
            return MBoltPeripheral.class;
        else if (name.contains(PeripheralNameKDE))
            return KDEPeripheral.class;
        else if (name.contains(PeripheralNameTPS))
            return TPSPeripheral.class;
        else if (name.contains(PeripheralNameBWG))
            return BWGPeripheral.class;
        else if (name.contains(PeripheralNameNRS))
            return NRSPeripheral.class;
        else if (name.contains(PeripheralNameCRS))
            return CRSPeripheral.class;
        else if (name.contains(PeripheralNameDL2))
            return SteelLockPeripheral.class;
        else {
            LogHelperLib.d("PeripheralBleType", String.format("peripheral name not supported yet: %s", name));
            // Unsupported names give null, the same result as ODL names and empty input; callers
            // must check for null before using the class.
            return null;
        }
    }

    /**
     * Reads the two characters at indices 6 and 7 of the code as a hex device type and switches on
     * its value. Every failure maps to SteelPeripheral: a null or empty code, a code shorter than
     * eight characters, characters that are not hex digits, and values above 0x7F. Example: "1A"
     * parses to 26 and returns S2RPeripheral; "2C" parses to 44 and returns CRSPeripheral; "2B"
     * parses to 43, has no case and falls to the default.
     */
    public static Class classFromBtcode(String btcode) {
        if (TextUtils.isEmpty(btcode))
            return SteelPeripheral.class;

        // Because this is a byte, the parse below must fit -128..127; "80" to "FF" throw
        // NumberFormatException and take the catch path instead of wrapping to negative values.
        byte deviceType;
        try {
            // substring(6, 8) throws StringIndexOutOfBoundsException when the code has fewer than
            // eight characters; the catch below turns that into SteelPeripheral.
            String deviceTypeString = btcode.substring(6, 8);
            // Radix 16 accepts upper- and lower-case digits, so "2c" and "2C" both give 44. A
            // leading minus is also accepted: "-1" gives -1, which has no case and reaches the
            // default.
            deviceType = Byte.parseByte(deviceTypeString, 16);
        } catch (Exception ex) {
            return SteelPeripheral.class;
        }

        // Several codes share a class: 6, 9 and 11 give SteelSafePeripheral; 1, 10, 13, 14 and the
        // default give SteelPeripheral; 22 and 45 give SteelLockPeripheral.
        switch (deviceType) {
            // Zero is a listed case rather than a failure marker; a code with "00" at those
            // positions gives UlockPeripheral.
            case 0:
                return UlockPeripheral.class;
            case 1:
                return SteelPeripheral.class;
            case 2:
                return ParkeyPeripheral.class;
            case 3:
                return WittkoppPeripheral.class;
            case 4:
                return SteelNearPeripheral.class;
            case 5:
                return ZTFPeripheral.class;
            case 6:
                return SteelSafePeripheral.class;
            case 7:
                return SteelKeypadPeripheral.class;
            case 8:
                return SteelFobPeripheral.class;
            case 9:
                return SteelSafePeripheral.class;
            case 10:
                return SteelPeripheral.class;
            case 11:
                return SteelSafePeripheral.class;
            case 12:
                return CemoPeripheral.class;
            case 13:
                return SteelPeripheral.class;
            case 14:
                return SteelPeripheral.class;
            case 15:
                return SteelHandlePeripheral.class;
            case 16:
                return MifarePeripheral.class;
            case 17:
                return EntrematicPeripheral.class;
            case 18:
                return SteelHandleTagPeripheral.class;
            case 19:
                return SteelHandleKeypadPeripheral.class;
            case 20:
                return SteelTagPeripheral.class;
            case 21:
                return SteelWiegandPeripheral.class;
            case 22:
                return SteelLockPeripheral.class;
            case 23:
                return CRLockPeripheral.class;
            case 24:
                return SteelCylinderPeripheral.class;
            case 25:
                return DHandPeripheral.class;
            case 26:
                return S2RPeripheral.class;
            case 27:
                return SteelFleetPeripheral.class;
            case 28:
                return SteelLockerPeripheral.class;
            case 29:
                return SteelGearPeripheral.class;
            case 30:
                return UFOePeripheral.class;
            case 31:
                return GivikPeripheral.class;
            case 32:
                return SteelGearAPeripheral.class;
            case 33:
                return SteelGearRPeripheral.class;
            case 34:
                return SteelTagPresencePeripheral.class;
            case 35:
                return SteelDriverPeripheral.class;
            case 36:
                return SteelPadlockPeripheral.class;
            case 37:
                return CRLockMPeripheral.class;
            case 38:
                return MBoltPeripheral.class;
            case 39:
                return KDEPeripheral.class;
            case 40:
                return TPSPeripheral.class;
            case 41:
                return BWGPeripheral.class;
            case 42:
                return SteelCylinderEPeripheral.class;
            case 44:
                return CRSPeripheral.class;
            // Shares SteelLockPeripheral with code 22, the same class classFromName returns for
            // the "DL2" token.
            case 45:
                return SteelLockPeripheral.class;
            // Any unlisted value, including the negative results of the signed parse, yields
            // SteelPeripheral, the same class used for the failure paths above.
            default:
                return SteelPeripheral.class;
        }
    }

    /**
     * Returns a new fixed-size list of 44 name tokens on each call; Arrays.asList allows set, but
     * add and remove throw UnsupportedOperationException. The list leaves out the Unknown,
     * "Handle", "H_Tag", "H_Keyb" and "GIVI" tokens. It includes "OTA", which no matcher tests.
     */
    public static List<String> allTypes() {
        return Arrays.asList(
                PeripheralNameSteel,
                PeripheralNameUlock,
                PeripheralNameSafe,
                PeripheralNameParkey,
                PeripheralNameNear,
                PeripheralNameWittkopp,
                PeripheralNameZTF,
                PeripheralNameKeyb,
                PeripheralNameKeyFob,
                PeripheralNameLDimm,
                PeripheralNameCollaudo,
                PeripheralNameCemo,
                PeripheralNameODL,
                PeripheralNameOTAU,
                PeripheralNameSteelBattery,
                PeripheralNameEntrematic,
                PeripheralNameMifare,
                PeripheralNameSteelTag,
                PeripheralNameSteelLock,
                PeripheralNameWiegand,
                PeripheralNameSteelCabinet,
                PeripheralNameCRLock,
                PeripheralNameCylinder,
                PeripheralNameHandleDIN,
                PeripheralNameS2R,
                PeripheralNameSAM,
                PeripheralNameLKR,
                PeripheralNameGear,
                PeripheralNameUFOe,
                PeripheralNameGivik,
                PeripheralNameGearA,
                PeripheralNameGearR,
                PeripheralNameTagPresence,
                PeripheralNameDriver,
                PeripheralNamePadlock,
                PeripheralNameCRLockM,
                PeripheralNameMBolt,
                PeripheralNameKDE,
                PeripheralNameTPS,
                PeripheralNameBWG,
                PeripheralNameCylinderE,
                PeripheralNameNRS,
                PeripheralNameCRS,
                PeripheralNameDL2
        );
    }

    /**
     * Builds a new HashMap on each call with double-brace initialization: an anonymous HashMap
     * subclass whose instance initializer runs the puts. Because this is a static method, the map
     * holds no enclosing instance. Callers may change the returned map without affecting later
     * calls. Unknown, Handle, Collaudo_SHA256, SistemaIdea_ODL and OTAU have no entry, so get
     * returns null for them.
     */
    public static Map<PeripheralBleType, String> allUUIDs() {
        return new HashMap<PeripheralBleType, String>() {{
            put(Ulock, "9D8B2C33-3D43-4DB4-863D-E0FCED9F7E13");
            put(Steel, "25E1452D-6402-4182-9AAA-C64936B7C487");
            put(Parkey, "F770EA12-A335-49F8-8AEB-69FAC0E4E2EC");
            put(Wittkopp, "345D8F92-469A-4628-93EB-30640A38BE1B");
            put(Near, "C2ED3763-2E99-45E5-9CAB-61633A3330F5");
            put(ZTF, "95AD538E-950F-488A-AE7F-3924CAB95CBF");
            put(Safe, "CB6DD6B0-7552-451B-8128-3F4E42C960C8");
            // Safe and Keypad share one UUID string, so a reverse lookup from this value cannot
            // single out one kind. The same is true for Cabinet and CRLock, and for Lock and DL2.
            put(PeripheralBleType.Keypad, "CB6DD6B0-7552-451B-8128-3F4E42C960C8");
            put(Fob, "2EC211A8-3B12-40D3-BEBD-C8BAD4A85699");
            put(LDimm, "37876E7A-1A34-43A7-A131-8E53EAA6E53F");
            put(Cemo, "72F86079-4C9E-47D2-AB13-1F5E6A31F355");
            put(Battery, "046C8D1C-BE51-4450-A1F1-81ED92CF0165");
            put(HandleKeypad, "353E46DC-0DF1-41F9-A5FA-51C95101F3FB");
            put(Mifare, "3EF3C7D0-844D-4E9A-ACF1-5D8E72CD9B3B");
            put(Entrematic, "5C33B6CC-F5F9-4E69-841E-C97887A82741");
            put(HandleTag, "8DC0910E-4FC7-461C-8602-5C6D68EA5C8F");
            put(Tag, "0918FC07-A20B-41DF-B2B5-A742E55B804A");
            put(Wiegand, "352711CE-D266-4615-8FEF-8393EC31FA13");
            put(Lock, "8F7A103B-0BCE-46EA-8D52-543B2175FABD");
            // Same string as CRLock on the next line; both kinds also print "CRlock" from
            // toString.
            put(Cabinet, "5C07680B-4312-4E3C-A26F-DD20D202834B");
            put(CRLock, "5C07680B-4312-4E3C-A26F-DD20D202834B");
            put(Cylinder, "76516A6D-3366-4629-A8AA-818BCA835A9D");
            put(CylinderE, "AC8F87F8-F338-460F-82F5-515081338B97");
            put(DHand, "7ED59028-E8F3-45F8-B295-5A37867FADA6");
            put(S2R, "122A7AC3-D98F-4C60-A8E5-59E205E75BAE");
            put(SAM, "1ACE10B6-2D96-4B74-B6CF-EA332FD3B879");

            put(LKR, "9E2E2E3F-19E8-46A0-BD8D-C33B1025C6BF");
            put(Gear, "5F80FF10-07D8-476C-A697-9901231D151C");
            put(UFOe, "CC93D717-0D9A-48FE-8F20-2D2E9ACF6FBB");
            put(Givik, "B103EDC6-26D7-4AC0-8186-0803C7BD6854");
            put(GearA, "B1C1897D-B123-4DF1-A83C-F2956A9B41E9");
            put(GearR, "36582A4E-F730-418B-A09B-35EC204AF3E5");
            put(TagPresence, "331258E0-DF29-4EAF-AB3C-212CBA94E80E");
            put(Driver, "6B7C0D3A-85E9-4420-8D9C-C5D291835F03");
            put(Padlock, "F96F4850-5847-46CC-A673-DB1B67478C49");
            put(CRLockM, "C29103CC-C1C8-4642-8BA5-F671C4A0CE31");
            put(MBolt, "7C840854-8813-47DE-B48F-5B9BFF31358D");
            put(KDE, "62F11B38-43D5-43AC-AD8D-56FE95EB6F50");
            put(TPS, "ED3FF8D7-F56D-4ACA-A374-DA0A9E019CE6");
            put(BWG, "85F5771F-17A5-44C9-A444-71556AD53650");
            put(NRS, "64914077-D219-4251-8693-A63238F33B5B");
            put(CRS, "9CE96970-52AF-4408-9E20-1472B870AF9B");
            // Same string as Lock above, in line with DL2 names and code 45 resolving to
            // SteelLockPeripheral.
            put(DL2, "8F7A103B-0BCE-46EA-8D52-543B2175FABD");
        }};
    }

    /**
     * Returns the name token rather than the constant name, so Enum.valueOf(type.toString()) fails
     * for most constants: valueOf("Sclak") throws IllegalArgumentException. fromName reads most
     * tokens back. Trace: Cabinet prints "CRlock", which fromName reads back as CRLock; OTAU
     * prints "OTA", which fromName does not match, so it returns Unknown.
     */
    @Override
    public String toString() {
        // Every constant except Unknown has its own case, so only Unknown reaches the default
        // branch.
        switch (this) {
            case Steel:
                return PeripheralNameSteel;
            case Handle:
                return PeripheralNameSteelHandle;
            case HandleTag:
                return PeripheralNameSteelHandleTag;
            case HandleKeypad:
                return PeripheralNameSteelHandleKeyboard;
            case Ulock:
                return PeripheralNameUlock;
            case Safe:
                return PeripheralNameSafe;
            case Parkey:
                return PeripheralNameParkey;
            case Near:
                return PeripheralNameNear;
            case Wittkopp:
                return PeripheralNameWittkopp;
            case ZTF:
                return PeripheralNameZTF;
            case Keypad:
                // Keypad prints "Keyb", which fromName reads back as Keypad because no earlier
                // token is contained in it.
                return PeripheralNameKeyb;
            case Fob:
                return PeripheralNameKeyFob;
            case LDimm:
                return PeripheralNameLDimm;
            case Collaudo_SHA256:
                return PeripheralNameCollaudo;
            case Cemo:
                return PeripheralNameCemo;
            case SistemaIdea_ODL:
                return PeripheralNameODL;
            case OTAU:
                return PeripheralNameOTAU;
            case Battery:
                return PeripheralNameSteelBattery;
            case Entrematic:
                return PeripheralNameEntrematic;
            case Mifare:
                return PeripheralNameMifare;
            case Tag:
                return PeripheralNameSteelTag;
            case Lock:
                return PeripheralNameSteelLock;
            case Wiegand:
                return PeripheralNameWiegand;
            case Cabinet:
            // Cabinet falls through to the CRLock case, so both print "CRlock" and fromName reads
            // either back as CRLock.
            case CRLock:
                return PeripheralNameCRLock;
            case Cylinder:
                return PeripheralNameCylinder;
            case CylinderE:
                return PeripheralNameCylinderE;
            case DHand:
                return PeripheralNameHandleDIN;
            case S2R:
                return PeripheralNameS2R;
            case SAM:
                return PeripheralNameSAM;
            case LKR:
                return PeripheralNameLKR;
            case Gear:
                return PeripheralNameGear;
            case UFOe:
                return PeripheralNameUFOe;
            // Prints "GIVIK" and never "GIVI"; fromName reads either token back as Givik.
            case Givik:
                return PeripheralNameGivik;
            case GearA:
                return PeripheralNameGearA;
            case GearR:
                return PeripheralNameGearR;
            case TagPresence:
                return PeripheralNameTagPresence;
            case Driver:
                return PeripheralNameDriver;
            case Padlock:
                return PeripheralNamePadlock;
            case CRLockM:
                return PeripheralNameCRLockM;
            case MBolt:
                return PeripheralNameMBolt;
            case KDE:
                return PeripheralNameKDE;
            case TPS:
                return PeripheralNameTPS;
            case BWG:
                return PeripheralNameBWG;
            case NRS:
                return PeripheralNameNRS;
            case CRS:
                return PeripheralNameCRS;
            // Prints "DL2", which fromName reads back as DL2, while fromClass has no branch that
            // returns this constant.
            case DL2:
                return PeripheralNameDL2;
            default:
                return PeripheralNameUnknown;
        }
    }

}
