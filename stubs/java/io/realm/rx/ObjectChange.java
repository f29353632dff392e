package io.realm.rx;

/** Stand-in for Realm's object change event (see io.realm.Realm): the object as it is now. */
public class ObjectChange<E> {
    private final E object;

    public ObjectChange(E object) {
        this.object = object;
    }

    public E getObject() {
        return object;
    }
}
