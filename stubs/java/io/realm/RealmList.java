package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's list (see Realm): an unmanaged list of models. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
