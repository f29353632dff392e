package io.realm.coroutines;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.rx.CollectionChange;
import io.realm.rx.ObjectChange;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in for Realm's coroutine flow factory (see io.realm.Realm: the in-memory stand-in sends no
 * change notifications). Each flow emits the given realm, collection or object once, as it is now;
 * the changeset flows wrap it in a change event.
 */
public class RealmFlowFactory {
    /** The stand-in hands out its objects as they are; it has no frozen copies to choose. */
    public RealmFlowFactory(Boolean returnFrozenObjects) {
    }

    public Flow<Realm> from(Realm realm) {
        // flowOf completes after this one item; Realm's flows stay open, emitting on each change,
        // until cancelled.
        return FlowKt.flowOf(realm);
    }

    public Flow<DynamicRealm> from(DynamicRealm realm) {
        return FlowKt.flowOf(realm);
    }

    public <T> Flow<RealmResults<T>> from(Realm realm, RealmResults<T> results) {
        return FlowKt.flowOf(results);
    }

    public <T> Flow<RealmResults<T>> from(DynamicRealm realm, RealmResults<T> results) {
        return FlowKt.flowOf(results);
    }

    public <T> Flow<RealmList<T>> from(Realm realm, RealmList<T> list) {
        return FlowKt.flowOf(list);
    }

    public <T> Flow<RealmList<T>> from(DynamicRealm realm, RealmList<T> list) {
        return FlowKt.flowOf(list);
    }

    public <T extends RealmModel> Flow<T> from(Realm realm, T object) {
        return FlowKt.flowOf(object);
    }

    public Flow<DynamicRealmObject> from(DynamicRealm realm, DynamicRealmObject object) {
        return FlowKt.flowOf(object);
    }

    public <T> Flow<CollectionChange<RealmResults<T>>> changesetFrom(Realm realm, RealmResults<T> results) {
        return FlowKt.flowOf(new CollectionChange<>(results));
    }

    public <T> Flow<CollectionChange<RealmResults<T>>> changesetFrom(DynamicRealm realm, RealmResults<T> results) {
        return FlowKt.flowOf(new CollectionChange<>(results));
    }

    public <T> Flow<CollectionChange<RealmList<T>>> changesetFrom(Realm realm, RealmList<T> list) {
        return FlowKt.flowOf(new CollectionChange<>(list));
    }

    public <T> Flow<CollectionChange<RealmList<T>>> changesetFrom(DynamicRealm realm, RealmList<T> list) {
        return FlowKt.flowOf(new CollectionChange<>(list));
    }

    public <T extends RealmModel> Flow<ObjectChange<T>> changesetFrom(Realm realm, T object) {
        return FlowKt.flowOf(new ObjectChange<>(object));
    }

    public Flow<ObjectChange<DynamicRealmObject>> changesetFrom(DynamicRealm realm, DynamicRealmObject object) {
        return FlowKt.flowOf(new ObjectChange<>(object));
    }
}
