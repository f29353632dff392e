package io.realm.internal;

/**
 * Stand-in for the interface of Realm's generated managed proxies (see io.realm.Realm). The
 * in-memory stand-in makes no proxies, so nothing implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
