/*
 * Declares RxJava wrappers that expose Realm and DynamicRealm realms, objects, results, lists and
 * queries as streams. Names containing Dynamic take a plain Realm, and all the others take a
 * DynamicRealm except observeCopy, which takes a Realm. Flowable methods emit the value itself,
 * Observable methods emit CollectionChange or ObjectChange with change details, and Single methods
 * emit a query once.
 */
package app.telrodor;

import io.reactivex.Single;
import io.reactivex.Flowable;

import io.realm.RealmQuery;
import io.realm.DynamicRealm;
import io.realm.RealmList;
import io.realm.DynamicRealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmModel;
import io.realm.rx.CollectionChange;
import io.realm.rx.ObjectChange;
import io.reactivex.Observable;

public interface TelroDorOperations {
    <E> Flowable<RealmResults<E>> observeList(final DynamicRealm realm, final RealmResults<E> list);

    <E extends RealmModel> Flowable<E> observeCopy(final Realm realm, final E object);

    /**
     * DynamicRealm counterpart of observeCopy.
     */
    Flowable<DynamicRealmObject> observeObject(final DynamicRealm realm, final DynamicRealmObject object);

    /**
     * Emits the realm itself; observeDynamicRealm does the same for a plain Realm.
     */
    Flowable<DynamicRealm> observeRealm(final DynamicRealm realm);

    <E> Flowable<RealmResults<E>> observeDynamicList(final Realm realm, final RealmResults<E> list);

    <E> Single<RealmQuery<E>> observeDynamicQuery(final Realm realm, final RealmQuery<E> query);

    Flowable<Realm> observeDynamicRealm(final Realm realm);

    <E extends RealmModel> Observable<ObjectChange<E>> observeDynamicObject(final Realm realm, final E object);

    <E> Flowable<RealmList<E>> observeResults(final DynamicRealm realm, final RealmList<E> results);

    <E> Observable<CollectionChange<RealmResults<E>>> observeListWithChanges(final DynamicRealm realm, final RealmResults<E> list);

    <E> Flowable<RealmList<E>> observeDynamicResults(final Realm realm, final RealmList<E> results);

    <E> Single<RealmQuery<E>> observeQuery(final DynamicRealm realm, final RealmQuery<E> query);

    <E> Observable<CollectionChange<RealmList<E>>> observeResultsWithChanges(final DynamicRealm realm, final RealmList<E> results);

    <E> Observable<CollectionChange<RealmList<E>>> observeDynamicResultsWithChanges(final Realm realm, final RealmList<E> results);

    /**
     * Change-carrying form of observeObject; observeDynamicObject is its Realm counterpart.
     */
    Observable<ObjectChange<DynamicRealmObject>> observeObjectWithChanges(final DynamicRealm realm, final DynamicRealmObject object);

    <E> Observable<CollectionChange<RealmResults<E>>> observeDynamicListWithChanges(final Realm realm, final RealmResults<E> list);
}
