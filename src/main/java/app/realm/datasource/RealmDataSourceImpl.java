package app.realm.datasource;

import app.realm.core.RealmStore;
import app.telrodor.ListChange;
import app.telrodor.ObjectChange;

import flow.Flow;

import io.realm.b0_2;
import io.realm.c2_2;
import io.realm.d0_2;
import io.realm.m2_2;
import io.realm.r1_2;

import model.RealmEntity;

import nullness.NotNull;

/**
 * Every method passes its arguments unchanged to one RealmStore and returns that store's Flow.
 * Threading, errors and emission timing therefore all follow RealmStore.
 */
public class RealmDataSourceImpl implements RealmDataSource {

    /**
     * Set once in the constructor and never reassigned, so all calls on this instance share one
     * store.
     */
    private final RealmStore delegate;

    /**
     * The Boolean goes to RealmStore untouched, including a null; its meaning is decided there.
     */
    public RealmDataSourceImpl(final Boolean taskList) {
        this.delegate = new RealmStore(taskList);
    }

    @Override
    public Flow<b0_2> openRealm(final @NotNull b0_2 realm) {
        return delegate.openRealm(realm);
    }

    @Override
    public Flow<r1_2> openDynamicRealm(final @NotNull r1_2 realm) {
        return delegate.openDynamicRealm(realm);
    }

    @Override
    public <T> Flow<c2_2<T>> saveList(final @NotNull b0_2 realm, final @NotNull c2_2<T> list) {
        return delegate.saveList(realm, list);
    }

    @Override
    public <T extends RealmEntity> Flow<T> saveObject(final @NotNull r1_2 realm, final @NotNull T obj) {
        return delegate.saveObject(realm, obj);
    }

    @Override
    public <T> Flow<m2_2<T>> saveResults(final @NotNull b0_2 realm,
            final @NotNull m2_2<T> results) {
        return delegate.saveResults(realm, results);
    }

    @Override
    public Flow<d0_2> saveRow(final @NotNull b0_2 realm, final @NotNull d0_2 row) {
        return delegate.saveRow(realm, row);
    }

    @Override
    public <T> Flow<c2_2<T>> saveListDynamic(final @NotNull r1_2 realm,
            final @NotNull c2_2<T> list) {
        return delegate.saveListDynamic(realm, list);
    }

    @Override
    public <T> Flow<m2_2<T>> saveResultsDynamic(final @NotNull r1_2 realm,
            final @NotNull m2_2<T> results) {
        return delegate.saveResultsDynamic(realm, results);
    }

    @Override
    public <T> Flow<ListChange<m2_2<T>>> observeResults(final @NotNull r1_2 realm,
            final @NotNull m2_2<T> results) {
        return delegate.observeResults(realm, results);
    }

    @Override
    public Flow<ObjectChange<d0_2>> observeRow(final @NotNull b0_2 realm, final @NotNull d0_2 row) {
        return delegate.observeRow(realm, row);
    }

    @Override
    public <T> Flow<ListChange<m2_2<T>>> observeResultsAsync(final @NotNull b0_2 realm,
            final @NotNull m2_2<T> results) {
        return delegate.observeResultsAsync(realm, results);
    }

    @Override
    public <T extends RealmEntity> Flow<ObjectChange<T>> observeObject(final @NotNull r1_2 realm,
            final @NotNull T obj) {
        return delegate.observeObject(realm, obj);
    }

    @Override
    public <T> Flow<ListChange<c2_2<T>>> observeList(final @NotNull b0_2 realm,
            final @NotNull c2_2<T> list) {
        return delegate.observeList(realm, list);
    }

    @Override
    public <T> Flow<ListChange<c2_2<T>>> observeListDynamic(final @NotNull r1_2 realm,
            final @NotNull c2_2<T> list) {
        return delegate.observeListDynamic(realm, list);
    }
}
