package entity;

import io.realm.RealmObject;

/** A stored history entry row (io.RealmStore.getAllEntries, deleteEntries). */
public class HistoryEvent extends RealmObject {
}
