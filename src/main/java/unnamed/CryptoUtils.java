/*
 * Turns JCA key objects into fixed-length byte arrays and back, so that peers can exchange keys as
 * plain bytes. generateKeyPair emits a 65-byte uncompressed point and a 32-byte scalar.
 * sharedSecret rebuilds both from those layouts on the same named curve and derives the key that
 * encrypt and decrypt use. The class holds no state: each call looks up its generator, factory,
 * cipher or digest afresh.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * End-to-end encryption between two peers: P-256 key pairs, an ECDH shared key and AES-GCM, with the JDK's
 * own providers. A sealed payload is Base64 of a 12-byte IV followed by the ciphertext and its tag.
 */
public final class CryptoUtils {
    private static final String CURVE = "secp256r1";

    private CryptoUtils() {
    }

    public static KeyPairBytes generateKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec(CURVE));
        KeyPair pair = generator.generateKeyPair();
        ECPoint point = ((ECPublicKey) pair.getPublic()).getW();
        // The uncompressed point is a 0x04 prefix, then X in bytes 1 to 32 and Y in bytes 33 to
        // 64, each left-padded to 32 bytes by putUnsigned.
        byte[] publicKey = new byte[65];
        publicKey[0] = 4;
        putUnsigned(point.getAffineX(), publicKey, 1);
        putUnsigned(point.getAffineY(), publicKey, 33);
        byte[] privateKey = new byte[32];
        putUnsigned(((ECPrivateKey) pair.getPrivate()).getS(), privateKey, 0);
        return new KeyPairBytes(publicKey, privateKey);
    }

    /**
     * ECDH of the own private scalar with the peer's point, hashed with SHA-256 together with both ids in
     * sorted order, so that both sides derive the same 256-bit key.
     */
    public static byte[] sharedSecret(byte[] privateKey, byte[] publicKey, String selfId, String peerId)
            throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(CURVE));
        ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
        KeyFactory factory = KeyFactory.getInstance("EC");
        // Rebuilds the point from that layout and ignores the prefix byte. Signum 1 reads each
        // half as unsigned, so a coordinate whose top bit is set is not taken as negative.
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(publicKey, 1, 33)),
                new BigInteger(1, Arrays.copyOfRange(publicKey, 33, 65)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(factory.generatePrivate(new ECPrivateKeySpec(new BigInteger(1, privateKey), spec)));
        agreement.doPhase(factory.generatePublic(new ECPublicKeySpec(point, spec)), true);
        // Orders the ids so that both sides hash the same string: with ids "a" and "b", self "a"
        // hashes "a:b", and self "b" also hashes "a:b".
        boolean selfFirst = selfId.compareTo(peerId) <= 0;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(agreement.generateSecret());
        digest.update(((selfFirst ? selfId : peerId) + ":" + (selfFirst ? peerId : selfId)).getBytes(StandardCharsets.UTF_8));
        return digest.digest();
    }

    public static String encrypt(byte[] key, byte[] plain) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Each message gets a fresh random 12-byte IV, because AES-GCM must not reuse an IV under
        // the same key.
        byte[] iv = new byte[12];
        StatusCodec.random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        // The output is the IV followed by the ciphertext, with doFinal's 16-byte tag at the end.
        // A 5-byte message gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** The plain bytes, or null when the payload is malformed or fails authentication. */
    public static byte[] decrypt(byte[] key, String payload) {
        try {
            byte[] in = Base64.getDecoder().decode(payload);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes and decryption covers the rest. Bad Base64, a
            // null or too-short payload, or a tag mismatch all throw, and each ends in null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, in, 0, 12));
            return cipher.doFinal(in, 12, in.length - 12);
        } catch (Throwable error) {
            return null;
        }
    }

    private static void putUnsigned(BigInteger value, byte[] out, int offset) {
        // toByteArray is minimal two's complement. It may carry an extra leading zero (33 bytes
        // when the top bit is set), which copying only the last 32 bytes drops. It may also be
        // shorter, in which case the value lands right-aligned and the zeroed leading bytes of out
        // stay as padding.
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }
}
