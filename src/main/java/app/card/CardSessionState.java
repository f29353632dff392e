/*
 * Keeps session flags and counters in static fields, one copy shared by every caller; each reset
 * method returns a single field to its starting value.
 */
package app.card;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardSessionState {
    /**
     * Boxed, so it stays null until assigned, a third state beside true and false.
     */
    @Nullable
    public static Boolean authenticated;
    @Nullable
    public static Boolean verified;
    @NotNull
    public static String lastUid = "";
    @NotNull
    public static String pendingData = "";
    public static boolean writeInProgress;
    public static int attemptCount;
    public static int maxAttempts;
    public static boolean busy;

    public static void resetAttemptCount() {
        attemptCount = 0;
    }

    public static void resetWriteInProgress() {
        writeInProgress = false;
    }

    public static void resetPendingData() {
        pendingData = "";
    }

    public static void resetBusy() {
        busy = false;
    }
}
