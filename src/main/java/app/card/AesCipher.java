/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding under a key that setKey derives from a
 * passphrase with SHA-256. setKey must run first, since both methods throw while the key field is
 * unset. encrypt writes a fresh IV and the ciphertext as hex joined by a colon, and decrypt splits
 * that form and decodes each half with hexToBytes, so each undoes the other.
 */
package app.card;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AesCipher {
    public SecretKeySpec key;

    /**
     * Packs each pair of hex digits into a byte, high digit first: "0a1f" gives 0*16+10 = 10 and
     * 1*16+15 = 31. An odd length makes the last pair read past the end, and the caught exception
     * turns the whole result into an empty array.
     */
    public static byte[] hexToBytes(String hexString) {
        try {
            byte[] bytes = new byte[hexString.length() / 2];
            Iterator<Integer> indices = RangesKt.step(RangesKt.until(0, hexString.length()), 2).iterator();

            while (indices.hasNext()) {
                int index = indices.next();
                bytes[index / 2] = (byte) ((Character.digit(hexString.charAt(index), 16) << 4) + Character.digit(hexString.charAt(index + 1), 16));
            }

            return bytes;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * Without a colon parts.get(1) throws IndexOutOfBoundsException, and an IV half that does not
     * decode to 16 bytes makes init throw InvalidAlgorithmParameterException.
     */
    @NotNull
    public final String decrypt(@NotNull String encryptedText) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        List parts = StringsKt.split(encryptedText, new String[]{":"}, false, 0);
        byte[] iv = hexToBytes((String) parts.get(0));
        byte[] encryptedBytes = hexToBytes((String) parts.get(1));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKey = this.key;
        if (secretKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("key");
            secretKey = null;
        }

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        Charset charset = Charsets.UTF_8;
        return new String(decryptedBytes, charset);
    }

    // Returns the hex IV and the hex ciphertext joined by ":"
    @NotNull
    public final String encrypt(@NotNull String text) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // A new random IV on every call makes the same text encrypt differently each time.
        byte[] iv = new byte[16];
        (new SecureRandom()).nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKey = this.key;
        if (secretKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("key");
            secretKey = null;
        }

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        Charset charset = Charsets.UTF_8;
        byte[] plainBytes = text.getBytes(charset);

        // Padding rounds up to whole 16-byte blocks, so a 2-byte text gives 16 bytes of
        // ciphertext.
        byte[] encryptedBytes = cipher.doFinal(plainBytes);
        // Limit -1 disables truncation, so each byte becomes two lowercase hex digits, giving 32
        // for the 16-byte IV.
        String encryptedHex = ArraysKt.joinToString(encryptedBytes, "", "", "", -1, "...", CipherHexFormatter.INSTANCE);
        return ArraysKt.joinToString(iv, "", "", "", -1, "...", IvHexFormatter.INSTANCE) + ":" + encryptedHex;
    }

    /**
     * Any input hashes to 32 bytes, so the key is always a 256-bit AES key.
     */
    public final void setKey(@NotNull String myKey) throws NoSuchAlgorithmException {
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = myKey.getBytes(charset);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyBytes);
        this.key = new SecretKeySpec(digest, "AES");
    }

}
