package io.realm;

/**
 * Stand-in for Realm's model base class (see Realm): a stored row knows its Realm and can delete
 * itself.
 */
public abstract class RealmObject implements RealmModel {
    private transient Realm realm;

    void attach(Realm realm) {
        this.realm = realm;
    }

    public final boolean isManaged() {
        return realm != null;
    }

    /**
     * Unlike Realm, needs no write transaction.
     */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
        realm = null;
    }
}
