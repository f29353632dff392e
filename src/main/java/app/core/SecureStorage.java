/*
 * Contract for managing an AES key and encrypting input with it.
 */
package app.core;

import io.reactivex.Observable;

public interface SecureStorage {
    void setKey(String key);

    void clearKey();

    Observable<String> encrypt(String cipher);

    void persist(String key);
}
