/*
 * Wraps a PinCipher and an AesCipherHelper. setKey must run before clearKey, encrypt or persist,
 * because all three use the helper it creates. Setup failures are logged, and the affected field
 * is left as it was.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import app.util2.AesCipherHelper;
import app.util.PinCipher;

import io.reactivex.Observable;

import timber.log.Timber;

public class SecureStorageImpl implements SecureStorage {
    private PinCipher cipher;
    private AesCipherHelper aesKey;

    public SecureStorageImpl() {
        try {
            cipher = new PinCipher();
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            // If setup fails, cipher stays null, and later encrypt calls emit an error.
            Timber.e(e);
        }
    }

    @Override
    public void setKey(String key) {
        try {
            aesKey = new AesCipherHelper(key);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
            // A rejected key leaves any previous helper in place.
            Timber.e(e);
        }
    }

    @Override
    public void clearKey() {
        // Clearing with no key set only logs.
        if (aesKey == null) {
            Timber.e("Aes Key is not set");
        } else {
            aesKey.reinitialize();
        }
    }

    @Override
    public Observable<String> encrypt(String pin) {
        try {
            // Any exception here, including a missing key or cipher, becomes an error emission
            // instead of a throw.
            String secure = aesKey.getToken();
            return Observable.just(cipher.encrypt(secure, pin));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    @Override
    public void persist(String token) {
        if (aesKey == null) {
            // Persisting with no key set only logs; an encoding failure inside updateCipher is
            // also just logged.
            Timber.e("Aes Key is not set");
        } else {
            try {
                aesKey.updateCipher(token);
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
            }
        }
    }
}
