package app.realm.datasource;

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
 * Contract for opening realms, saving lists, results, rows and objects, and observing their
 * changes. Every call returns a Flow, not a direct value.
 */
public interface RealmDataSource {
    Flow<b0_2> openRealm(final @NotNull b0_2 realm);

    Flow<r1_2> openDynamicRealm(final @NotNull r1_2 realm);

    <T> Flow<c2_2<T>> saveList(final @NotNull b0_2 realm, final @NotNull c2_2<T> list);

    <T extends RealmEntity> Flow<T> saveObject(final @NotNull r1_2 realm, final @NotNull T obj);

    <T> Flow<m2_2<T>> saveResults(final @NotNull b0_2 realm,
            final @NotNull m2_2<T> results);

    Flow<d0_2> saveRow(final @NotNull b0_2 realm, final @NotNull d0_2 row);

    <T> Flow<c2_2<T>> saveListDynamic(final @NotNull r1_2 realm, final @NotNull c2_2<T> list);

    <T> Flow<m2_2<T>> saveResultsDynamic(final @NotNull r1_2 realm,
            final @NotNull m2_2<T> results);

    <T> Flow<ListChange<m2_2<T>>> observeResults(final @NotNull r1_2 realm,
            final @NotNull m2_2<T> results);

    /**
     * Row and object observers emit ObjectChange. List and results observers emit ListChange
     * wrapping the observed collection.
     */
    Flow<ObjectChange<d0_2>> observeRow(final @NotNull b0_2 realm, final @NotNull d0_2 row);

    <T> Flow<ListChange<m2_2<T>>> observeResultsAsync(final @NotNull b0_2 realm,
            final @NotNull m2_2<T> results);


    <T extends RealmEntity> Flow<ObjectChange<T>> observeObject(final @NotNull r1_2 realm,
            final @NotNull T obj);

    <T> Flow<ListChange<c2_2<T>>> observeList(final @NotNull b0_2 realm,
            final @NotNull c2_2<T> list);

    <T> Flow<ListChange<c2_2<T>>> observeListDynamic(final @NotNull r1_2 realm,
            final @NotNull c2_2<T> list);
}
