package app.core;

import hm0.b0_2;

/**
 * The key from setKey is used by encrypt, clearKey and persist.
 */
public interface SecureStorage {
    void setKey(String key);

    void clearKey();

    b0_2<String> encrypt(String cipher);

    void persist(String key);
}
