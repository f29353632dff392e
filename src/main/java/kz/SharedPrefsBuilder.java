package kz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds SharedPreferences over one preferences file whose keys and values can be encrypted with
 * a key derived from the master key: key names become Base64 HMAC-SHA256 digests, values AES/GCM
 * cipher text of a typed string ("s:", "b:", "i:", "l:", "f:" and the value).
 */
public class SharedPrefsBuilder {

    private Context context;
    private boolean encryptedKeys;
    private boolean encryptedValues;
    private String fileName;
    private String masterKey;

    public SharedPrefsBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public SharedPrefsBuilder withEncryptedKeys(boolean encryptedKeys) {
        this.encryptedKeys = encryptedKeys;
        return this;
    }

    public SharedPrefsBuilder withEncryptedValues(boolean encryptedValues) {
        this.encryptedValues = encryptedValues;
        return this;
    }

    public SharedPrefsBuilder withFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public SharedPrefsBuilder withMasterKey(String masterKey) {
        this.masterKey = masterKey;
        return this;
    }

    public SharedPreferences build() {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(masterKey.getBytes(StandardCharsets.UTF_8));
            return new Prefs(context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                    new SecretKeySpec(key, "AES"), encryptedKeys, encryptedValues);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot build the preferences " + fileName, e);
        }
    }

    private static final class Prefs implements SharedPreferences {
        private final SharedPreferences store;
        private final SecretKeySpec key;
        private final boolean encryptedKeys;
        private final boolean encryptedValues;

        Prefs(SharedPreferences store, SecretKeySpec key, boolean encryptedKeys, boolean encryptedValues) {
            this.store = store;
            this.key = key;
            this.encryptedKeys = encryptedKeys;
            this.encryptedValues = encryptedValues;
        }

        String name(String plain) {
            if (!encryptedKeys) {
                return plain;
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(key);
                return Base64.encodeToString(mac.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        String seal(String typed) {
            if (!encryptedValues) {
                return typed;
            }
            try {
                byte[] iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(typed.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** The typed string stored under the key, or null when none is (or it cannot be read). */
        private String open(String plainKey) {
            String stored = store.getString(name(plainKey), null);
            if (stored == null || !encryptedValues) {
                return stored;
            }
            try {
                byte[] data = Base64.decode(stored, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
                return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }

        private String value(String plainKey, String type) {
            String typed = open(plainKey);
            return typed != null && typed.startsWith(type) ? typed.substring(type.length()) : null;
        }

        @Override
        public Map<String, ?> getAll() {
            // the stored form: names and values as they are in the file
            return store.getAll();
        }

        @Override
        public String getString(String k, String defValue) {
            String v = value(k, "s:");
            return v != null ? v : defValue;
        }

        @Override
        public Set<String> getStringSet(String k, Set<String> defValues) {
            String v = value(k, "t:");
            if (v == null) {
                return defValues;
            }
            Set<String> set = new HashSet<>();
            for (String item : v.split("\u0000", -1)) {
                if (!item.isEmpty()) {
                    set.add(item);
                }
            }
            return set;
        }

        @Override
        public int getInt(String k, int defValue) {
            String v = value(k, "i:");
            return v != null ? Integer.parseInt(v) : defValue;
        }

        @Override
        public long getLong(String k, long defValue) {
            String v = value(k, "l:");
            return v != null ? Long.parseLong(v) : defValue;
        }

        @Override
        public float getFloat(String k, float defValue) {
            String v = value(k, "f:");
            return v != null ? Float.parseFloat(v) : defValue;
        }

        @Override
        public boolean getBoolean(String k, boolean defValue) {
            String v = value(k, "b:");
            return v != null ? Boolean.parseBoolean(v) : defValue;
        }

        @Override
        public boolean contains(String k) {
            return store.contains(name(k));
        }

        @Override
        public Editor edit() {
            return new PrefsEditor(this, store.edit());
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            store.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            store.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    private static final class PrefsEditor implements SharedPreferences.Editor {
        private final Prefs prefs;
        private final SharedPreferences.Editor editor;

        PrefsEditor(Prefs prefs, SharedPreferences.Editor editor) {
            this.prefs = prefs;
            this.editor = editor;
        }

        private SharedPreferences.Editor put(String k, String typed) {
            editor.putString(prefs.name(k), prefs.seal(typed));
            return this;
        }

        @Override
        public SharedPreferences.Editor putString(String k, String value) {
            return value == null ? remove(k) : put(k, "s:" + value);
        }

        @Override
        public SharedPreferences.Editor putStringSet(String k, Set<String> values) {
            return values == null ? remove(k) : put(k, "t:" + String.join("\u0000", values));
        }

        @Override
        public SharedPreferences.Editor putInt(String k, int value) {
            return put(k, "i:" + value);
        }

        @Override
        public SharedPreferences.Editor putLong(String k, long value) {
            return put(k, "l:" + value);
        }

        @Override
        public SharedPreferences.Editor putFloat(String k, float value) {
            return put(k, "f:" + value);
        }

        @Override
        public SharedPreferences.Editor putBoolean(String k, boolean value) {
            return put(k, "b:" + value);
        }

        @Override
        public SharedPreferences.Editor remove(String k) {
            editor.remove(prefs.name(k));
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
