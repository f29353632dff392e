package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Seals a text for the server (app.core.SecureStorageImpl: the PIN token under the pre-login RSA public
 * key): RSA/ECB/PKCS1Padding with the public key given as Base64 of its X.509 encoding. The result is
 * Base64 (no wrap) of the cipher text, which only the server's private key opens.
 */
public class PinCipher {

    private final Cipher cipher;

    public PinCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }

    /**
     * Synchronized because the one Cipher is shared; a concurrent init between another call's init
     * and doFinal would encrypt with the wrong key.
     */
    public synchronized String encrypt(String text, String publicKey) throws Exception {
        byte[] encoded = Base64.decode(publicKey, Base64.NO_WRAP);
        // PKCS#1 v1.5 padding caps the text at key size minus 11 bytes, e.g. 245 UTF-8 bytes for a
        // 2048-bit key; longer text makes doFinal throw.
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
