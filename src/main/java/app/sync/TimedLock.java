/*
 * Lock whose lock waits in 50 ms tryLock rounds instead of blocking without end, running
 * checkCancelled between rounds so that a check which throws can end the wait. If the thread is
 * interrupted while waiting, the InterruptedException goes to the handler instead of propagating.
 * In that case lock returns without the lock held, unless the handler throws. The two-argument
 * constructor supplies a ReentrantLock, and getLock on AbstractLock exposes it.
 */
package app.sync;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TimedLock extends AbstractLock {

    @org.jetbrains.annotations.NotNull
    private final Runnable checkCancelled;

    @org.jetbrains.annotations.NotNull
    private final Function1<InterruptedException, Unit> interruptHandler;

    public TimedLock(@org.jetbrains.annotations.NotNull Lock lock, @org.jetbrains.annotations.NotNull Runnable checkCancelled, @org.jetbrains.annotations.NotNull Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        super(lock);
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        // The cast narrows the handler's parameter type; it is only invoked with an
        // InterruptedException, which a handler taking any supertype accepts.
        this.interruptHandler = (Function1<InterruptedException, Unit>) interruptedExceptionHandler;
    }

    public TimedLock(@org.jetbrains.annotations.NotNull Runnable checkCancelled, @org.jetbrains.annotations.NotNull Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
    }

    @Override
    public void lock() {
        try {
            // If checkCancelled returns normally, the loop keeps retrying, so waiting lasts until
            // the lock is free or the check throws.
            while (!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run();
            }
        } catch (InterruptedException e) {
            // The handler alone decides whether to rethrow or restore the thread's interrupted
            // status.
            interruptHandler.invoke(e);
        }
    }
}
