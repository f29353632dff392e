package entity;

import io.realm.RealmObject;

/** A stored item row, deleted by its id (io.RealmStore.deleteItem). */
public class ItemEntity extends RealmObject {

    private int id;
}
