package io.realm;

/** Stand-in for Realm's dynamic row object (see DynamicRealm). */
public class DynamicRealmObject extends RealmObject {
}
