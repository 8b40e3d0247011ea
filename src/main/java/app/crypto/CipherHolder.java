/*
 * create builds a cipher in the given mode from KEY and wraps any GeneralSecurityException in an
 * IllegalStateException; the shared cipher field is built through it when the class loads, so a
 * failure there surfaces as an ExceptionInInitializerError on first use of the class.
 */
package app.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the packet cipher: AES/ECB/PKCS5Padding with the fixed key below, the same in both
 * directions. cipher decrypts received packets and is used only by the receiving thread; every
 * other user builds its own instance with create, because a Cipher is not thread-safe.
 */
public abstract class CipherHolder {
    static final byte[] KEY = "0123456789abcdef".getBytes();

    public static final Cipher cipher = create(Cipher.DECRYPT_MODE);

    public static Cipher create(int mode) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(KEY, "AES"));
            return c;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
