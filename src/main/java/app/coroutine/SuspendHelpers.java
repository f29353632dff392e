/*
 * Static helpers built around a HomeContract come in two forms. Await methods return an Object,
 * and read methods return a long. Each has a Forward twin that only calls it, and each await
 * method then calls its Impl version. The read methods return Clock.SYSTEM.now(). The Impl methods
 * pass SessionState.FACTORY.create() to SessionState.of and return the result.
 */
package app.coroutine;

import app.clock.Clock;
import app.session.SessionState;
import app.suspend.Continuation2;

public abstract class SuspendHelpers {
    /**
     * Calls awaitRangeImpl directly, so any change there reaches both this method and
     * awaitRangeForward.
     */
    public static Object awaitRange(HomeContract homeContract, long start, long end, Continuation2 continuation) {
        return awaitRangeImpl(homeContract, start, end, continuation);
    }

    /**
     * The result is Clock.SYSTEM.now() whatever range or options are passed.
     */
    public static long readRangeLength(HomeContract homeContract, long start, long end, int options) {
        return Clock.SYSTEM.now();
    }

    public static Object awaitKey(HomeContract homeContract, long key, Continuation2 continuation) {
        return awaitKeyImpl(homeContract, key, continuation);
    }

    /**
     * Like readRangeLength, this returns Clock.SYSTEM.now() whatever key or options are given.
     */
    public static long readKeyLength(HomeContract homeContract, long key, int options) {
        return Clock.SYSTEM.now();
    }

    /**
     * The Forward variants add one call level; a change to awaitRange or readRangeLength also
     * changes what these return.
     */
    public static Object awaitRangeForward(HomeContract homeContract, long start, long end, Continuation2 continuation) {
        return awaitRange(homeContract, start, end, continuation);
    }

    public static long readRangeForward(HomeContract homeContract, long start, long end, int options) {
        return readRangeLength(homeContract, start, end, options);
    }

    public static Object awaitKeyForward(HomeContract homeContract, long key, Continuation2 continuation) {
        return awaitKey(homeContract, key, continuation);
    }

    public static long readKeyForward(HomeContract homeContract, long key, int options) {
        return readKeyLength(homeContract, key, options);
    }

    /**
     * Builds the value returned along the awaitRangeForward, awaitRange and awaitRangeImpl chain
     * by passing a FACTORY product to SessionState.of.
     */
    public static Object awaitRangeImpl(HomeContract homeContract, long start, long end, Continuation2 continuation) {
        return SessionState.of(SessionState.FACTORY.create());
    }

    /**
     * The end of the awaitKeyForward and awaitKey chain; it builds its result the same way as
     * awaitRangeImpl.
     */
    public static Object awaitKeyImpl(HomeContract homeContract, long key, Continuation2 continuation) {
        return SessionState.of(SessionState.FACTORY.create());
    }
}
