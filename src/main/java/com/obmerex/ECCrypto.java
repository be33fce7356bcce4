/*
 * Verifies P-256 ECDSA signatures over SHA-256 digests and derives ECDH shared secrets, using
 * BouncyCastle to check signatures and JCA to build keys and run the agreement. Keys are held as
 * raw bytes: the public key as a 65-byte uncompressed point and the private key as a big-endian
 * scalar, and each must be set before the call that needs it. hashSHA256AndVerifySignature hashes
 * the input, then verifySignature builds the public key and checks r and s;
 * sharedSecretForPublicKey combines the stored private key with a caller-supplied point. Failures
 * are logged and reported as false or null rather than thrown.
 */
package com.obmerex;

import android.util.Log;

import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Security;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class ECCrypto {
    private static final String TAG = ECCrypto.class.getSimpleName();
    /**
     * Unsigned big-endian scalar, set by setPrivateKey and read only through buildPrivateKey
     * during sharedSecretForPublicKey.
     */
    private byte[] privateKey;
    /**
     * Expected as 0x04 followed by a 32-byte X and a 32-byte Y; any other shape makes
     * buildPublicKey fail.
     */
    private byte[] publicKey;

    public ECCrypto() {
        // Security.addProvider does nothing when a provider named "BC" is already registered, so
        // removing it first makes this BouncyCastle instance the one installed; the change affects
        // the whole process.
        Security.removeProvider("BC");
        Security.addProvider(new BouncyCastleProvider());
    }

    public void setPublicKey(String hexString) {
        this.publicKey = HexStringUtils.hexStringToByteArray(hexString);
    }

    public void setPublicKey(byte[] buffer) {
        this.publicKey = buffer;
    }

    /**
     * The signer checks a prehashed value, so the input is reduced to its 32-byte SHA-256 digest
     * here; verifySignature catches its own errors, which leaves this catch for the digest lookup.
     */
    public boolean hashSHA256AndVerifySignature(byte[] signature, byte[] input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(input);
            return verifySignature(signature, digest);
        } catch (Exception ex) {
            LogHelperLib.e(TAG, "digest not found");
            return false;
        }
    }

    private ECPrivateKey buildPrivateKey() {
        try {
            KeyFactory kf = KeyFactory.getInstance("EC");
            AlgorithmParameters algParams = AlgorithmParameters.getInstance("EC");
            algParams.init(new ECGenParameterSpec("prime256v1"));
            ECParameterSpec ecParameters = algParams.getParameterSpec(ECParameterSpec.class);
            // Signum 1 reads the bytes as an unsigned number, so a leading byte such as 0x80 is
            // not taken as negative; an unset key throws here and the method returns null.
            BigInteger privateKey = new BigInteger(1, this.privateKey);
            return (ECPrivateKey) kf.generatePrivate(new ECPrivateKeySpec(privateKey, ecParameters));
        } catch (Exception e) {
            Log.e(TAG, "buildPrivateKey Exception", e);
            return null;
        }
    }

    private ECPublicKey buildPublicKey() {
        return buildPublicKey(this.publicKey);
    }

    private ECPublicKey buildPublicKey(byte[] publicKeyBuffer) {
        try {
            AlgorithmParameters algParams = AlgorithmParameters.getInstance("EC");
            algParams.init(new ECGenParameterSpec("secp256r1"));
            ECParameterSpec ecParameters = algParams.getParameterSpec(ECParameterSpec.class);
            // The layout is 1 + 32 + 32 bytes: the 0x04 prefix, then X from bytes 1–32 and Y from
            // bytes 33–64; the InvalidKeyExceptions thrown below land in the catch and return
            // null.
            if (publicKeyBuffer.length == 65) {
                if (publicKeyBuffer[0] == 4) {
                    byte[] x = Arrays.copyOfRange(publicKeyBuffer, 1, 33);
                    byte[] y = Arrays.copyOfRange(publicKeyBuffer, 33, 65);
                    ECPoint pubKeyPoint = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
                    ECPublicKeySpec keySpec = new ECPublicKeySpec(pubKeyPoint, ecParameters);
                    KeyFactory kf = KeyFactory.getInstance("EC");
                    return (ECPublicKey) kf.generatePublic(keySpec);
                }
                throw new InvalidKeyException("EC uncompressed point indicator with byte value 0x04 missing");
            }
            throw new InvalidKeyException("EC point size invalid");
        } catch (Exception e) {
            Log.e(TAG, "buildPublicKey Exception", e);
            return null;
        }
    }

    private boolean verifySignature(byte[] signature, byte[] signedHash) {
        try {
            ECPublicKey ecPublicKey = buildPublicKey();
            // The DER form is built only for the debug log below; if it comes back null, the log
            // line throws and the method returns false.
            byte[] signatureDEROpenSSL = DEREncodeSignature(signature);
            LogHelperLib.d(TAG, "signature der: " + signatureDEROpenSSL.length + " bytes\n" + HexStringUtils.printHexBinary(signatureDEROpenSSL));
            LogHelperLib.d(TAG, "signed hash: " + signedHash.length + " bytes\n" + HexStringUtils.printHexBinary(signedHash));
            ECDSASigner signer = new ECDSASigner();
            ECPublicKeyParameters params = (ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(ecPublicKey);
            signer.init(false, params);
            // Splits the signature in half: for 64 bytes, r is bytes 0–31 and s is bytes 32–63,
            // each read as unsigned.
            BigInteger r = new BigInteger(1, Arrays.copyOfRange(signature, 0, signature.length / 2));
            return signer.verifySignature(signedHash, r, new BigInteger(1, Arrays.copyOfRange(signature, signature.length / 2, signature.length)));
        } catch (Exception e) {
            LogHelperLib.e(TAG, "verifySignature Exception", e);
            return false;
        }
    }

    private byte[] DEREncodePrivateKey(byte[] buffer) {
        try {
            // Wraps one unsigned INTEGER in a SEQUENCE; ASN1Integer adds a 0x00 byte when the top
            // bit is set, so {0x80} encodes as 30 04 02 02 00 80.
            BigInteger rInt = new BigInteger(1, buffer);
            ASN1EncodableVector v3 = new ASN1EncodableVector();
            v3.add(new ASN1Integer(rInt));
            DERSequence seq = new DERSequence(v3);
            return seq.getEncoded("DER");
        } catch (Exception e) {
            Log.e(TAG, "DEREncodePrivateKey Exception", e);
            return null;
        }
    }

    private byte[] DEREncodeSignature(byte[] buffer) {
        try {
            byte[] r = Arrays.copyOfRange(buffer, 0, 32);
            byte[] s = Arrays.copyOfRange(buffer, 32, 64);
            BigInteger rInt = new BigInteger(1, r);
            BigInteger sInt = new BigInteger(1, s);
            ASN1EncodableVector v3 = new ASN1EncodableVector();
            v3.add(new ASN1Integer(rInt));
            v3.add(new ASN1Integer(sInt));
            DERSequence seq = new DERSequence(v3);
            return seq.getEncoded("DER");
        } catch (Exception e) {
            Log.e(TAG, "DEREncodeSignature Exception", e);
            return null;
        }
    }

    public void setPrivateKey(byte[] buffer) {
        this.privateKey = buffer;
    }

    /**
     * The peer point is parsed the same way as the stored public key, so it must be a 65-byte
     * uncompressed point on the same P-256 curve as the private scalar.
     */
    public byte[] sharedSecretForPublicKey(byte[] publicKeyBuffer) {
        try {
            KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
            ECPrivateKey ecPrivateKey = buildPrivateKey();
            ECPublicKey ecPublicKey = buildPublicKey(publicKeyBuffer);
            keyAgreement.init(ecPrivateKey);
            keyAgreement.doPhase(ecPublicKey, true);
            // For P-256 the secret is the 32-byte X coordinate of the shared point, returned
            // unhashed.
            return keyAgreement.generateSecret();
        } catch (Exception e) {
            Log.e(TAG, "sharedSecretForPublicKey Exception", e);
            return null;
        }
    }
}
