package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Realm's query results (see Realm): the matching stored rows, in order. */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        super(rows);
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, this);
    }

    /** Deletes every row of these results from the Realm; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        // Unlike Realm, needs no write transaction.
        boolean any = !isEmpty();
        for (E row : this) {
            realm.remove(row);
        }
        clear();
        return any;
    }
}
