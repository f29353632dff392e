package kz;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

/**
 * A random 32-byte secret kept in a file of the app, wrapped by a KeyCipher under the same alias.
 * get() creates it on first use and returns it as Base64 text.
 */
public class KeyStoreHelper {

    private final KeyCipher cipher;
    private final File file;

    private KeyStoreHelper(KeyCipher cipher, File file) {
        this.cipher = cipher;
        this.file = file;
    }

    public static KeyStoreHelper obtain(Context context, String alias) throws Exception {
        return new KeyStoreHelper(new KeyCipher(context, alias), new File(context.getFilesDir(), alias + ".key"));
    }

    public String get() throws Exception {
        if (!file.exists()) {
            byte[] secret = new byte[32];
            new SecureRandom().nextBytes(secret);
            FileStore.write(file, cipher.encrypt(new SecretKeySpec(secret, "AES")));
        }
        return Base64.encodeToString(cipher.decrypt(FileStore.read(file)).getEncoded(), Base64.NO_WRAP);
    }
}
