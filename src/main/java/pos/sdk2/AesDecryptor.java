package pos.sdk2;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import pos.sdk.PosUtils;

/**
 * Decrypts the reader's AES-encrypted answers: key and data in hex, AES in ECB mode with no
 * padding (the reader pads to whole blocks), the result in hex.
 */
public final class AesDecryptor {

    public static String decryptAes(String keyHex, String dataHex) throws Exception {
        // With no padding the data must be a multiple of 16 bytes (32 hex characters), or doFinal
        // throws.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        // The key must be 16, 24 or 32 bytes (32, 48 or 64 hex characters), or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PosUtils.hexToBytes(keyHex), "AES"));
        return PosUtils.bytesToHexString(cipher.doFinal(PosUtils.hexToBytes(dataHex)));
    }
}
