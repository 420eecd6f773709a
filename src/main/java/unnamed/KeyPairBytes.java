package unnamed;

/**
 * A P-256 key pair as raw bytes: the public key as a 65-byte uncompressed point, the private key as its
 * 32-byte scalar.
 */
public final class KeyPairBytes {
    public final byte[] publicKey;
    public final byte[] privateKey;

    public KeyPairBytes(byte[] publicKey, byte[] privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
