/*
 * Maps the result byte of an ECC authentication reply to named outcomes and back.
 */
package com.torrevio.ble.auth;

public enum ECCAuthResult {
	 ecc_auth_ok					((byte) 0x00),
	 ecc_auth_missing_data			((byte) 0x10),
	 ecc_auth_wrong_btcode_or_group_id	((byte) 0x11),
	 ecc_auth_datetime_validity_error	((byte) 0x12),
	 ecc_auth_no_more_contexts_error 	((byte) 0x13),
	 ecc_auth_public_key_not_found	((byte) 0x14),
	 ecc_auth_ecdsa_failed			((byte) 0x20),
	 ecc_auth_ecdh_failed			((byte) 0x21),
     ecc_auth_ecdh_unknown          ((byte) 0xFF);

	private final byte value;
	
	ECCAuthResult(byte value) {
	
		this.value = value;
	}
	
    public byte getValue() {  
    	
		return value;
	}
    
    /**
     * Searches the constants in order; any byte without a match, such as 0x30, falls back to
     * ecc_auth_ecdh_unknown, which is also the constant that 0xFF yields.
     */
    public static ECCAuthResult withValue(byte value) {
    	
    	for (ECCAuthResult d : ECCAuthResult.values())
    		if (d.value == value)
    			return d;

        // a fallback
    	return ecc_auth_ecdh_unknown;
    }
}
