/*
 * Both return the very array they receive, so changing the result changes the caller's array too.
 */
package app.crypto;

/**
 * wrap runs on a packet before encryption and unwrap after decryption. Packets travel as they
 * are, so both return their argument.
 */
public abstract class CipherUtil {
    public static byte[] wrap(byte[] data) {
        return data;
    }

    public static byte[] unwrap(byte[] data) {
        return data;
    }
}
