/*
 * Checks STLSecretManager's certificate check and its secret store on Robolectric. setUp makes a
 * new P-256 server key pair and installs its public key on a new central manager.
 * signedCertificate builds a certificate signed with the matching private key, which
 * isEDCCSecretValid must accept and must refuse once a byte changes. The store test resets the
 * secret manager's singleton and sets a master code before storing.
 */
package com.torrevio.ble.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.HexStringUtils;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.BigIntegers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

@RunWith(RobolectricTestRunner.class)
public class STLSecretManagerTest {
    /**
     * Regenerated before each test, so each test signs with a new key.
     */
    private KeyPair serverKeys;

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        serverKeys = generator.generateKeyPair();

        ECPublicKey publicKey = (ECPublicKey) serverKeys.getPublic();
        // Builds the uncompressed point as hex: "04" then X and Y, each left-padded to 32 bytes,
        // for 65 bytes or 130 hex characters; without the padding, a coordinate with leading zero
        // bytes would come out shorter.
        String serverPublicKey = "04" + HexStringUtils.printHexBinary(BigIntegers.asUnsignedByteArray(32, publicKey.getW().getAffineX()))
                + HexStringUtils.printHexBinary(BigIntegers.asUnsignedByteArray(32, publicKey.getW().getAffineY()));
        // one central manager per test, holding this test's application
        ReflectionHelpers.setStaticField(STLCentralManager.class, "INSTANCE", null);
        // The server key goes on the instance created here, which is why the singleton is nulled
        // first.
        STLCentralManager.getInstanceForApplication(RuntimeEnvironment.getApplication()).setServerPublicKey(serverPublicKey);
    }

    /**
     * EDSC fields (client public key, unique id, btcode) followed by the raw r|s signature.
     */
    private byte[] signedCertificate() throws Exception {
        ByteArrayOutputStream fields = new ByteArrayOutputStream();
        // The fields take 1 + 64 + 1 + 6 + 1 + 6 = 79 bytes, with the single bytes 0x01, 0x00 and
        // 0x0C ahead of the three groups; the signature covers all 79.
        fields.write(0x01);
        // 64 zero bytes fill the client public key field.
        fields.write(new byte[64], 0, 64);
        fields.write(0x00);
        fields.write(new byte[]{1, 2, 3, 4, 5, 6}, 0, 6);
        fields.write(0x0C);
        fields.write(HexStringUtils.hexStringToByteArray("4CE2F1000001"), 0, 6);

        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(serverKeys.getPrivate());
        signer.update(fields.toByteArray());
        // Java's SHA256withECDSA returns a DER SEQUENCE of two INTEGERs, r and s, which are
        // unpacked because the certificate carries them raw.
        ASN1Sequence der = ASN1Sequence.getInstance(signer.sign());
        fields.write(BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(der.getObjectAt(0)).getValue()), 0, 32);
        // r and s are each written unsigned in 32 bytes, adding 64 for a 143-byte certificate; a
        // DER integer can be 33 bytes with a sign byte or shorter than 32, so the fixed width
        // keeps the layout.
        fields.write(BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(der.getObjectAt(1)).getValue()), 0, 32);
        return fields.toByteArray();
    }

    @Test
    public void acceptsCertificateSignedByTheServerKey() throws Exception {
        assertTrue(STLSecretManager.isEDCCSecretValid(HexStringUtils.printHexBinary(signedCertificate())));
    }

    @Test
    public void refusesCertificateWithAFlippedByte() throws Exception {
        byte[] certificate = signedCertificate();
        // Index 70 lies in the six-byte unique id (indices 66 to 71), inside the signed fields, so
        // the signature no longer matches.
        certificate[70] ^= 0x01;
        assertFalse(STLSecretManager.isEDCCSecretValid(HexStringUtils.printHexBinary(certificate)));
    }

    @Test
    public void aSecretIsKeptUnderTheMasterCodeUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        // The secret manager is a separate singleton from the central manager and is reset on its
        // own.
        ReflectionHelpers.setStaticField(STLSecretManager.class, "INSTANCE", null);
        STLSecretManager secrets = STLSecretManager.getInstance();
        String secret = "00112233445566778899AABBCCDDEEFF";
        // The master code is set before any secret is stored; the secret is 32 hex characters,
        // kept under btcode 4CE2F1000101.
        secrets.setMasterCode(context, "1234");

        assertTrue(secrets.setSecretForBtcode(context, "4CE2F1000101", secret));
        assertEquals(secret, secrets.secretForBtcode(context, "4CE2F1000101"));
        assertTrue(secrets.removeSecretForBtcode(context, "4CE2F1000101"));
        // After removal the lookup returns null rather than an empty string.
        assertNull(secrets.secretForBtcode(context, "4CE2F1000101"));
    }
}
