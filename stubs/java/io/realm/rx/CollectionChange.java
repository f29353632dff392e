package io.realm.rx;

/** Stand-in for Realm's collection change event (see io.realm.Realm): the collection as it is now. */
public class CollectionChange<E> {
    private final E collection;

    public CollectionChange(E collection) {
        this.collection = collection;
    }

    public E getCollection() {
        return collection;
    }
}
