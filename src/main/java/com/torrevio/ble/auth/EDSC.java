/*
 * Decodes a hex-encoded certificate into a device public key, identifiers, validity dates and a
 * trailing server signature. parse walks id-tagged records of fixed length from the start of the
 * binary. It stops at a Btcode or GroupId record, at an unknown id, or at the end of the data, and
 * then takes the signature from the last 64 bytes. getDevicePublicKey reparses on every call, so
 * the certificate field must be set first.
 */
package com.torrevio.ble.auth;

import android.util.Log;

import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.steelbase.utils.LogHelperBase;

import java.util.Arrays;

public class EDSC {
	
	private byte[] devicePublicKey;
	private byte[] serverSignature;
	private String uniqueId;
	private String btcode;
	private String groupId;
	private byte[] beginValidity;
	private byte[] endValidity;

	public String certificate;
	public String EDCC;
	
    /**
     * Record ids: the public key record carries 64 bytes after its id, and every other known
     * record carries 6 bytes.
     */
    private static final byte EDDevicePublicKey	= 0x01;
    private static final byte EDUniqueId		= 0x00;
    private static final byte EDBeginDate		= 0x10;
    private static final byte EDEndDate			= 0x11;
    private static final byte EDGroupId			= 0x0D;
    private static final byte EDBtcode			= 0x0C;
	

	public EDSC() { }
	
	public EDSC(String edscString) {

		this.certificate = edscString;		
	}
	
	public byte[] getDevicePublicKey() {
		
		parse();
		return devicePublicKey;
	}
	
	public void parse() {

        // With no certificate, nothing is parsed and every field keeps its previous value, which
        // is null on a new instance.
        if (this.certificate == null || this.certificate.length() == 0) {

            LogHelperBase.e("EDSC", "EDSC parse ERROR: invalid certificate field");
        }
        else {

            LogHelperBase.i("EDSC", "begin parsing");
            boolean isFinished = false;
            byte[] fEDCCbin = HexStringUtils.hexStringToByteArray(this.certificate);
            int idx = 0;
            do {

                byte fieldId = fEDCCbin[idx++];

                // Each record is one id byte followed by its data. For example, a public key
                // record at offset 0 leaves idx at 1 + 64 = 65, where the next id is read, and a
                // 6-byte record there moves idx to 66 + 6 = 72.
                int fieldLength = 64;

                try {

                    if (EDDevicePublicKey == fieldId) {

                        this.devicePublicKey = Arrays.copyOfRange(fEDCCbin, idx, idx + fieldLength);

                        LogHelperBase.d("EDSC", "read field EDDevicePublicKey of length: " + this.devicePublicKey.length);
                    }
                    else if (EDUniqueId == fieldId) {

                        fieldLength = 6;
                        // Identifiers are kept as hex text, while the two dates below are kept as
                        // their raw 6 bytes.
                        this.uniqueId = HexStringUtils.printHexBinary(Arrays.copyOfRange(fEDCCbin, idx, idx + fieldLength));

                        LogHelperBase.d("EDSC", "read field UniqueID with value " + this.uniqueId);
                    }
                    else if (EDBeginDate == fieldId) {

                        fieldLength = 6;
                        this.beginValidity = Arrays.copyOfRange(fEDCCbin, idx, idx + fieldLength);

                        LogHelperBase.d("EDSC", "read field EDBeginDate with value " + Arrays.toString(this.beginValidity));
                    }
                    else if (EDEndDate == fieldId) {

                        fieldLength = 6;
                        this.endValidity = Arrays.copyOfRange(fEDCCbin, idx, idx + fieldLength);

                        LogHelperBase.d("EDSC", "read field EDEndDate with value " + Arrays.toString(this.endValidity));
                    }
                    else if (EDBtcode == fieldId) {

                        fieldLength = 6;
                        this.btcode = HexStringUtils.printHexBinary(Arrays.copyOfRange(fEDCCbin, idx, idx + fieldLength));

                        Log.d("EDSC", "read field EDBtcode with value " + this.btcode);
                        isFinished = true;
                    }
                    else if (EDGroupId == fieldId) {

                        fieldLength = 6;
                        this.groupId = HexStringUtils.printHexBinary(Arrays.copyOfRange(fEDCCbin, idx, idx + fieldLength));

                        LogHelperBase.d("EDSC", "read field EDGroupId with value " + this.groupId);
                        isFinished = true;
                    }
                    else {

                        LogHelperBase.d("EDSC", "ERROR unknown field with token " + fieldId);
                        isFinished = true;
                        // Leaves the loop directly, so fieldLength is not added; an unknown id
                        // ends parsing just as the two terminal records do.
                        break;
                    }
                } catch (Exception ex) {
                    LogHelperBase.w("EDSC", "EDSC parse exception: " + ex);
                    // skip only the token byte of the failed field
                    fieldLength = 0;
                }

                idx += fieldLength;
            } while (fEDCCbin.length > idx && !isFinished);

            try {
                // Taken from the end of the whole binary, wherever the record walk stopped. With
                // fewer than 64 bytes the start index is negative and the copy throws, so
                // serverSignature keeps its old value.
                this.serverSignature = Arrays.copyOfRange(fEDCCbin, fEDCCbin.length - 64, fEDCCbin.length);

                LogHelperBase.d("EDSC", "read field serverSignature of length: " + this.serverSignature.length);
            }
            catch (Exception ex) {

                LogHelperBase.w("EDSC", "EDSC exception while reading server signature: " + ex);
            }
            LogHelperBase.i("EDSC", "end of parsing");
        }
	}
	
	
}
