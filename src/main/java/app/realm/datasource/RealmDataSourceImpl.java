/*
 * Implements RealmDataSource on one RealmFlowFactory that is created in the constructor and kept
 * for the object's lifetime. The open and save methods call its from overloads, and the observe
 * methods call its changesetFrom overloads. Java picks each overload at compile time from the
 * static argument types. The factory is the only state, so calls do not depend on each other or on
 * their order.
 */
package app.realm.datasource;

import io.realm.coroutines.RealmFlowFactory;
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

/**
 * Every method passes its arguments unchanged to one RealmFlowFactory and returns that store's Flow.
 * Threading, errors and emission timing therefore all follow RealmFlowFactory.
 */
public class RealmDataSourceImpl implements RealmDataSource {

    /**
     * Created once per instance, and every Flow this object returns comes from it.
     */
    private final RealmFlowFactory delegate;

    /**
     * The Boolean goes to RealmFlowFactory untouched, including a null; its meaning is decided there.
     */
    public RealmDataSourceImpl(final Boolean taskList) {
        this.delegate = new RealmFlowFactory(taskList);
    }

    @Override
    public Flow<DynamicRealm> openRealm(final @NotNull DynamicRealm realm) {
        // The DynamicRealm parameter type selects the overload of from, so the flow emits
        // DynamicRealm.
        return delegate.from(realm);
    }

    @Override
    public Flow<Realm> openDynamicRealm(final @NotNull Realm realm) {
        // The typed Realm overload of from, so unlike openRealm this flow emits Realm.
        return delegate.from(realm);
    }

    @Override
    public <T> Flow<RealmList<T>> saveList(final @NotNull DynamicRealm realm, final @NotNull RealmList<T> list) {
        // Both list methods reach the list overload of from and differ only in which kind of realm
        // is passed with the list.
        return delegate.from(realm, list);
    }

    @Override
    public <T extends RealmModel> Flow<T> saveObject(final @NotNull Realm realm, final @NotNull T obj) {
        // The T extends RealmModel bound is what sends this call to the object overload instead of
        // a collection overload.
        return delegate.from(realm, obj);
    }

    @Override
    public <T> Flow<RealmResults<T>> saveResults(final @NotNull DynamicRealm realm,
            final @NotNull RealmResults<T> results) {
        return delegate.from(realm, results);
    }

    @Override
    public Flow<DynamicRealmObject> saveRow(final @NotNull DynamicRealm realm, final @NotNull DynamicRealmObject row) {
        // Row variant for DynamicRealm, and it emits the DynamicRealmObject itself, not a change
        // wrapper.
        return delegate.from(realm, row);
    }

    @Override
    public <T> Flow<RealmList<T>> saveListDynamic(final @NotNull Realm realm,
            final @NotNull RealmList<T> list) {
        return delegate.from(realm, list);
    }

    @Override
    public <T> Flow<RealmResults<T>> saveResultsDynamic(final @NotNull Realm realm,
            final @NotNull RealmResults<T> results) {
        return delegate.from(realm, results);
    }

    @Override
    public <T> Flow<CollectionChange<RealmResults<T>>> observeResults(final @NotNull Realm realm,
            final @NotNull RealmResults<T> results) {
        // The changesetFrom overloads wrap each emission in CollectionChange, which pairs the
        // collection with its change set.
        return delegate.changesetFrom(realm, results);
    }

    @Override
    public Flow<ObjectChange<DynamicRealmObject>> observeRow(final @NotNull DynamicRealm realm, final @NotNull DynamicRealmObject row) {
        // ObjectChange pairs the row with its field change set.
        return delegate.changesetFrom(realm, row);
    }

    @Override
    public <T> Flow<CollectionChange<RealmResults<T>>> observeResultsAsync(final @NotNull DynamicRealm realm,
            final @NotNull RealmResults<T> results) {
        // Delegates exactly like observeResults except for the realm type; nothing extra is
        // scheduled here.
        return delegate.changesetFrom(realm, results);
    }

    @Override
    public <T extends RealmModel> Flow<ObjectChange<T>> observeObject(final @NotNull Realm realm,
            final @NotNull T obj) {
        return delegate.changesetFrom(realm, obj);
    }

    @Override
    public <T> Flow<CollectionChange<RealmList<T>>> observeList(final @NotNull DynamicRealm realm,
            final @NotNull RealmList<T> list) {
        // Same list overload of changesetFrom as observeListDynamic, but called with a
        // DynamicRealm.
        return delegate.changesetFrom(realm, list);
    }

    @Override
    public <T> Flow<CollectionChange<RealmList<T>>> observeListDynamic(final @NotNull Realm realm,
            final @NotNull RealmList<T> list) {
        // Typed Realm counterpart of observeList, and it emits the same CollectionChange wrapper.
        return delegate.changesetFrom(realm, list);
    }
}
