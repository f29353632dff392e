/*
 * Blocks the calling thread until an amount is set or cancelled. requestAmount posts a
 * SetAmountTask to the shared PosCore handler, then polls amountState every 20 ms until other code
 * moves it off "WAITING_AMOUNT".
 */
package pos.sdk;

import android.util.Log;

public final class AmountRequester {

    /**
     * Takes the values "WAITING_AMOUNT", "SET_AMOUNT" or "CANCEL_AMOUNT"; only another writer can
     * end the wait loop in requestAmount.
     */
    public String amountState;
    public final PosCore posCore;

    public AmountRequester(PosCore posCore) {

        this.amountState = "WAITING_AMOUNT";
        this.posCore = posCore;
    }

    public boolean requestAmount() {

        // If an amount is already marked as set, the call returns at once and posts no request.
        if (amountState.equals("SET_AMOUNT"))
            return true;

        amountState = "WAITING_AMOUNT";
        if (PosCore.isHandlerNull()) {
            Log.e("POS_SDK", "onRequestSetAmount; handler is null");
        } else {
            PosCore.handlerRef.get().post(new SetAmountTask(posCore));
        }
        // Because of trim(), a value with surrounding spaces still counts as waiting.
        while (amountState.trim().equals("WAITING_AMOUNT"))
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {}
        if (amountState
                .equals("CANCEL_AMOUNT"))
            return false;
        if (amountState
                .equals("SET_AMOUNT")) {
            // Resetting to waiting makes the next call post a fresh request instead of returning
            // early.
            amountState = "WAITING_AMOUNT";
            return true;
        }

        return false;
    }

}
