/*
 * Contract for exposing Realm data as Kotlin coroutine Flows. Methods vary by realm kind, typed
 * Realm or DynamicRealm, and by what is watched: the realm itself, a list, query results, a typed
 * object or a dynamic row. The open and save methods emit the watched value itself, while the
 * observe methods emit change wrappers. RealmDataSourceImpl backs every method with one
 * RealmFlowFactory.
 */
package app.realm.datasource;

import io.realm.rx.CollectionChange;
import io.realm.rx.ObjectChange;

import kotlinx.coroutines.flow.Flow;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import io.realm.RealmModel;

import org.jetbrains.annotations.NotNull;

public interface RealmDataSource {
    /**
     * Takes a DynamicRealm, and the flow emits that realm type. The typed Realm variant is
     * openDynamicRealm.
     */
    Flow<DynamicRealm> openRealm(final @NotNull DynamicRealm realm);

    /**
     * Takes a typed Realm, and the flow emits Realm, which is the reverse of the pairing in
     * openRealm.
     */
    Flow<Realm> openDynamicRealm(final @NotNull Realm realm);

    <T> Flow<RealmList<T>> saveList(final @NotNull DynamicRealm realm, final @NotNull RealmList<T> list);

    <T extends RealmModel> Flow<T> saveObject(final @NotNull Realm realm, final @NotNull T obj);

    <T> Flow<RealmResults<T>> saveResults(final @NotNull DynamicRealm realm,
            final @NotNull RealmResults<T> results);

    /**
     * Schema-less counterpart of saveObject: it works on a DynamicRealmObject, whereas saveObject
     * requires a RealmModel.
     */
    Flow<DynamicRealmObject> saveRow(final @NotNull DynamicRealm realm, final @NotNull DynamicRealmObject row);

    <T> Flow<RealmList<T>> saveListDynamic(final @NotNull Realm realm, final @NotNull RealmList<T> list);

    <T> Flow<RealmResults<T>> saveResultsDynamic(final @NotNull Realm realm,
            final @NotNull RealmResults<T> results);

    <T> Flow<CollectionChange<RealmResults<T>>> observeResults(final @NotNull Realm realm,
            final @NotNull RealmResults<T> results);

    /**
     * Row and object observers emit ObjectChange. List and results observers emit CollectionChange
     * wrapping the observed collection.
     */
    Flow<ObjectChange<DynamicRealmObject>> observeRow(final @NotNull DynamicRealm realm, final @NotNull DynamicRealmObject row);

    <T> Flow<CollectionChange<RealmResults<T>>> observeResultsAsync(final @NotNull DynamicRealm realm,
            final @NotNull RealmResults<T> results);


    <T extends RealmModel> Flow<ObjectChange<T>> observeObject(final @NotNull Realm realm,
            final @NotNull T obj);

    <T> Flow<CollectionChange<RealmList<T>>> observeList(final @NotNull DynamicRealm realm,
            final @NotNull RealmList<T> list);

    <T> Flow<CollectionChange<RealmList<T>>> observeListDynamic(final @NotNull Realm realm,
            final @NotNull RealmList<T> list);
}
