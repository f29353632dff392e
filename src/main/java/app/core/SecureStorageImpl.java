package app.core;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import app.util2.AesCipherHelper;
import app.util.PinCipher;

import hm0.b0_2;

import sx0.b_2;

public class SecureStorageImpl implements SecureStorage {
    /**
     * Stays null if construction fails; encrypt then returns an error stream.
     */
    private PinCipher cipher;
    private AesCipherHelper aesKey;

    public SecureStorageImpl() {
        try {
            cipher = new PinCipher();
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            b_2.f(e);
        }
    }

    @Override
    public void setKey(String key) {
        try {
            // On an invalid key, the previous helper is kept.
            aesKey = new AesCipherHelper(key);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
            b_2.f(e);
        }
    }

    @Override
    public void clearKey() {
        if (aesKey == null) {
            b_2.e("Aes Key is not set");
        } else {
            aesKey.reinitialize();
        }
    }

    @Override
    public b0_2<String> encrypt(String pin) {
        try {
            // Without setKey, aesKey is null; the exception becomes an error stream instead of
            // being thrown.
            String secure = aesKey.getToken();
            return b0_2.just(cipher.encrypt(secure, pin));
        } catch (Exception e) {
            return b0_2.error(e);
        }
    }

    @Override
    public void persist(String token) {
        // Like clearKey, this only logs when no key has been set.
        if (aesKey == null) {
            b_2.e("Aes Key is not set");
        } else {
            try {
                aesKey.updateCipher(token);
            } catch (UnsupportedEncodingException e) {
                b_2.f(e);
            }
        }
    }
}
