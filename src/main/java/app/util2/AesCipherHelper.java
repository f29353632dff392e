/*
 * Builds an encrypted Base64 token with AES in CBC mode and PKCS5 padding, under a key derived by
 * PBKDF2 from the password. The constructor runs initCipher, which draws a random 16-character
 * session id and IV, keeps their hex forms, derives the key with the session id as salt and
 * readies the shared cipher for encryption. updateCipher feeds text into that cipher and keeps its
 * output in pendingBytes; getToken finishes the cipher and packs the IV, session id and ciphertext
 * into one string. reinitialize repeats initCipher, giving a new session id, IV and key.
 */
package app.util2;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherHelper {
    /**
     * Each random character is drawn uniformly from these 62 ASCII characters, so each one encodes
     * to exactly one UTF-8 byte.
     */
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * 16 characters give 16 bytes, the IV size AES-CBC requires; cipher.init would reject any
     * other IV length.
     */
    private static final int RANDOM_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * PBKDF2 output length in bits, giving an AES-128 key.
     */
    private static final int KEY_LENGTH_BITS = 128;
    private static final int ITERATIONS = 1000;

    private static final String CHARSET = "UTF-8";
    private static final String CIPHER_TRANSFORMATION =
            "AES/CBC/PKCS5PADDING";


    private String password;
    /**
     * Hex of the random salt string, 32 characters; toBytes decodes it back for deriveKey, and it
     * is also a token field.
     */
    private String sessionId;
    /**
     * Hex of the IV string, 32 characters, placed first in the token so the IV travels with the
     * ciphertext.
     */
    private String ivText;
    /**
     * Output of the most recent updateCipher call; null until the first call.
     */
    private byte[] pendingBytes;
    private Cipher cipher;

    public AesCipherHelper(String password) throws InvalidAlgorithmParameterException, InvalidKeyException {
        this.password = password;
        initCipher();
    }


    public String getToken() throws IllegalBlockSizeException, BadPaddingException {
        // Cipher.update returns null when its input does not complete a block, and pendingBytes is
        // also null before any update, so in both cases doFinal receives an empty array instead of
        // null.
        byte[] encryptedPendingBytes = cipher.doFinal(pendingBytes == null ? new byte[0] : pendingBytes);

        // Fields are joined with '::', which never appears in hex or Base64 text, so the parts can
        // be split apart again; with nothing buffered, doFinal emits one 16-byte padding block and
        // the last field is 24 Base64 characters.
        byte[] tokenInfo = (ivText + "::" + sessionId + "::" + encodeBase64(encryptedPendingBytes)).getBytes();
        String data = encodeBase64(tokenInfo);

        return data;
    }




    /**
     * Text is encoded as UTF-8 before entering the cipher, and each call replaces pendingBytes
     * with that call's output.
     */
    public void updateCipher(String text) throws IllegalArgumentException, UnsupportedEncodingException {
        pendingBytes = cipher.update(text.getBytes(CHARSET));
    }


    /**
     * Order matters: the session id is created first because deriveKey uses it as the salt, then
     * the IV, then the key and cipher; missing algorithm or padding support becomes an
     * IllegalStateException, while key and IV errors propagate as checked exceptions.
     */
    private void initCipher() throws InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            this.sessionId = toEncodedString(randomString(RANDOM_LENGTH));

            String iv = randomString(RANDOM_LENGTH);
            this.ivText = toEncodedString(iv);
            // The IV is the raw UTF-8 bytes of the 16-character string, not its hex form, so it is
            // exactly 16 bytes.
            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

            SecretKey key = deriveKey(this.sessionId, this.password);
            cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw toIllegalState(e);
        }
    }



    /**
     * The salt is hex-decoded, so passing sessionId yields the original 16 random bytes; the
     * PBKDF2 bytes are rewrapped as an AES SecretKeySpec so Cipher accepts them, and lookup or
     * spec failures become unchecked RuntimeExceptions.
     */
    private SecretKey deriveKey(String salt, String passphrase) {
        try {
            SecretKeyFactory kf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec spec = new PBEKeySpec(passphrase.toCharArray(), toBytes(salt), ITERATIONS, KEY_LENGTH_BITS);
            SecretKey key = kf.generateSecret(spec);
            SecretKey result = new SecretKeySpec(key.getEncoded(), "AES");
            return result;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }


    // Re-initialises the cipher with the given mode, key and encoded IV and processes the input in one step.
    private byte[] doCipher(int mode, SecretKey key, String iv, byte[] input) {
        try {
            // Re-initialising the shared cipher replaces the state set by initCipher, so later
            // updateCipher and getToken calls run under this mode, key and IV.
            cipher.init(mode, key, new IvParameterSpec(toBytes(iv)));
            return cipher.doFinal(input);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Hex decoding fails on odd length or non-hex characters; any such failure is rethrown as
     * IllegalStateException.
     */
    private static byte[] toBytes(String text) {
        try {
            return org.apache.commons.codec.binary.Hex.decodeHex(text.toCharArray());
        } catch (Exception e) {
            throw toIllegalState(e);
        }
    }


    private static byte[] decodeBase64(String base64) {
        return Base64.decode(base64.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }


    /**
     * NO_WRAP omits line breaks, so the token stays on one line and its '::' fields are not split
     * by newlines.
     */
    private static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }





    /**
     * Returns length characters, each picked from ALPHABET with SecureRandom; a length of 0 yields
     * an empty string.
     */
    private static String randomString(int length) {
        StringBuilder salt = new StringBuilder();
        for (int i = 0; i < length; i++) {
            salt.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return salt.toString();
    }


    /**
     * Hex-encodes the string's bytes in lowercase, doubling the length, so 16 random characters
     * become 32 hex characters.
     */
    private static String toEncodedString(String text) {
        return new String(org.apache.commons.codec.binary.Hex.encodeHex(text.getBytes()));
    }


    /**
     * Checked errors from initCipher are logged via Timber instead of being thrown to the caller.
     */
    public void reinitialize() {
        try {
            initCipher();
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            timber.log.Timber.e(e);
        }
    }


    /**
     * Wraps a checked exception so the helpers can throw it without declaring it.
     */
    private static IllegalStateException toIllegalState(Exception cause) {
        return new IllegalStateException(cause);
    }

}
