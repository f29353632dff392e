package app.telrodor;

import hm0.k0_2;
import hm0.l_2;

import io.realm.RealmQuery;
import io.realm.b0_2;
import io.realm.c2_2;
import io.realm.d0_2;
import io.realm.m2_2;
import io.realm.r1_2;

import on0.r_2;

/**
 * Turns realm lists, objects, results, queries and whole realms into observable streams. Methods
 * taking r1_2 are the Dynamic variants of those taking b0_2. The WithChanges methods emit an
 * ObjectChange or ResultsChange wrapper instead of the bare value.
 */
public interface TelroDorOperations {
    <E> l_2<m2_2<E>> observeList(final b0_2 realm, final m2_2<E> list);

    <E extends r_2> l_2<E> observeCopy(final r1_2 realm, final E object);

    l_2<d0_2> observeObject(final b0_2 realm, final d0_2 object);

    /**
     * Emits the realm itself rather than any object read from it.
     */
    l_2<b0_2> observeRealm(final b0_2 realm);

    <E> l_2<m2_2<E>> observeDynamicList(final r1_2 realm, final m2_2<E> list);

    <E> k0_2<RealmQuery<E>> observeDynamicQuery(final r1_2 realm, final RealmQuery<E> query);

    l_2<r1_2> observeDynamicRealm(final r1_2 realm);

    <E extends r_2> hm0.b0_2<ObjectChange<E>> observeDynamicObject(final r1_2 realm, final E object);

    <E> l_2<c2_2<E>> observeResults(final b0_2 realm, final c2_2<E> results);

    <E> hm0.b0_2<ResultsChange<m2_2<E>>> observeListWithChanges(final b0_2 realm, final m2_2<E> list);

    <E> l_2<c2_2<E>> observeDynamicResults(final r1_2 realm, final c2_2<E> results);

    <E> k0_2<RealmQuery<E>> observeQuery(final b0_2 realm, final RealmQuery<E> query);

    <E> hm0.b0_2<ResultsChange<c2_2<E>>> observeResultsWithChanges(final b0_2 realm, final c2_2<E> results);

    <E> hm0.b0_2<ResultsChange<c2_2<E>>> observeDynamicResultsWithChanges(final r1_2 realm, final c2_2<E> results);

    /**
     * Same source as observeObject, but each emission is wrapped in ObjectChange.
     */
    hm0.b0_2<ObjectChange<d0_2>> observeObjectWithChanges(final b0_2 realm, final d0_2 object);

    <E> hm0.b0_2<ResultsChange<m2_2<E>>> observeDynamicListWithChanges(final r1_2 realm, final m2_2<E> list);
}
