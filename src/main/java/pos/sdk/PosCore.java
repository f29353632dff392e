/*
 * Keeps the reader SDK's shared state and turns reader events into calls on the application's
 * listener. Most notify methods log their event through PosLog and post the matching Listener
 * method to the main thread through the static mainHandler, either through post or through a task
 * object. The values they log are not passed to the listener, whose calls mostly take no
 * arguments. Public fields such as tradeFlag, onlineFlag, appSelectState and awaitingResponse are
 * read and written directly by other classes, and resetDevice and disconnect clear some of them.
 */
package pos.sdk;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;

/**
 * The SDK's central object: holds the application's listener and the main-thread handler that
 * the result tasks post their callbacks through.
 */
public class PosCore {

    /** The main-thread handler; handlerRef is the same reference under the name some callers use. */
    public static SoftReference<Handler> mainHandler = new SoftReference<>(new Handler(Looper.getMainLooper()));
    /**
     * handlerRef is assigned once, when the class initialises, so a later reassignment of
     * mainHandler leaves handlerRef unchanged. Both are SoftReferences: if the Handler is cleared,
     * isHandlerNull turns true and every posting method here only logs.
     */
    public static SoftReference<Handler> handlerRef = mainHandler;

    /**
     * Null until an application sets it. post checks it when the queued call runs on the main
     * thread, not when the call is queued, so a listener set in between still receives that call.
     */
    public PosListener listener;

    /** Transport retry state that BasePosDevice reads while it waits for a reply. */
    public int retryCount;
    /**
     * Cleared by both resetDevice and disconnect.
     */
    public boolean awaitingResponse;
    public boolean cancelled2;

    /** The key label that RequestGuard checks before a key command. */
    public String keyLabel = "";

    /** Drives the four contactless status LEDs. */
    public LedController msrHandler;

    /** The open channel to the reader that the EMV steps write to and read from. */
    public PosSerialComm connection;

    /** EMV state that the trade flow and the kernel loop share: 1 the reader asks the PIN itself, 2 the app is asked. */
    public int appSelectState;
    public boolean bluetoothMode;
    /** Seconds the reader waits for the host's answer to an online request. */
    public int commandSize = 30;
    /** The PIN the app entered ("EMPTYPIN" for none), read once by the PIN step. */
    public String errorMessage = "";
    /**
     * Cleared by resetDevice together with tradeFlag.
     */
    public boolean onlineFlag;
    /** True while a trade runs; the app's cancel clears it. */
    public boolean tradeFlag;

    /**
     * Changes only the flag; no listener is told.
     */
    public void setTradeFlag(boolean tradeFlag) {
        this.tradeFlag = tradeFlag;
    }

    /**
     * Resets the host's side of a trade that ended without a usable result: the trade, online and
     * application-choice state, and whatever the channel had half received. The timeout (-1: none)
     * is how long a caller would wait for the reader to come back; the reader ends its own side.
     */
    public void resetDevice(PosSerialComm comm, int timeoutSeconds) {
        // The timeout is only logged; this method does not wait.
        PosLog.debug("resetDevice, timeout " + timeoutSeconds);
        tradeFlag = false;
        onlineFlag = false;
        // 0 is the field's initial value, so after a reset neither of the two modes is left set.
        appSelectState = 0;
        awaitingResponse = false;
        // A null channel is accepted: the flags are still cleared and only the channel reset is
        // skipped.
        if (comm != null) {
            comm.reset();
        }
    }

    public void logCallback(String callback) {
        PosLog.debug("callback: " + callback);
    }

    public void notifyPinResult(java.util.Hashtable<String, String> result) {
        PosLog.debug("onReturnGetPinResult: " + result);
        // The result table appears only in the log; onReturnGetPinResult receives none of it.
        post(() -> listener.onReturnGetPinResult());
    }

    /**
     * Both overloads, one for a CardEvent and one for a TradeResult, end in the same
     * onCheckCardResult call; only the logged line differs.
     */
    public void notifyTradeResult(CardEvent event, java.util.Hashtable<String, String> result) {
        PosLog.debug("onDoTradeResult: " + event + " " + result);
        post(() -> listener.onCheckCardResult());
    }

    public void notifyTradeResult(TradeResult result, java.util.Hashtable<String, String> data) {
        PosLog.debug("onDoTradeResult: " + result + " " + data);
        post(() -> listener.onCheckCardResult());
    }

    public void notifyEmvAppSelection(java.util.ArrayList<String> apps) {
        PosLog.debug("onRequestSelectEmvApp: " + apps);
        post(() -> listener.onRequestSelectEmvApp());
    }

    public void notifySetPin() {
        PosLog.debug("onRequestSetPin");
        post(() -> listener.onRequestSetPin());
    }

    public void notifyCardNo(String cardNo) {
        PosLog.debug("onRequestGetCardNo: " + cardNo);
        post(() -> listener.onRequestGetCardNo());
    }

    public void notifyBatchRequest(String iccData) {
        PosLog.debug("onRequestBatchData: " + iccData);
        post(() -> listener.onRequestBatchData());
    }

    public void notifyReversalData(String iccData) {
        PosLog.debug("onReturnReversalData: " + iccData);
        post(() -> listener.onReturnReversalData());
    }

    /**
     * onStateNotify has an empty default body in Listener, so a listener that does not override it
     * ignores this status.
     */
    public void notifyD20Status(String status) {
        PosLog.debug("onStateNotify: " + status);
        post(() -> listener.onStateNotify());
    }

    public static boolean isHandlerNull() {
        // True both when the reference field itself is null and when the SoftReference has been
        // cleared. Every posting method checks this before calling get(), so that a null Handler
        // is not dereferenced.
        return mainHandler == null || mainHandler.get() == null;
    }

    /** Reads a one-line status file of the terminal (e.g. a UART control line); "" if it can't be read. */
    public static String readChipStatus(String path) {
        // try-with-resources closes the reader on every path. Only the first line is read and
        // trimmed. An empty file also gives "", and a missing path throws FileNotFoundException,
        // an IOException, which gives "" as well.
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Beeps for the given number of milliseconds. */
    public void playSound(int durationMs) {
        // Each call builds a new ToneGenerator on the system stream at full volume. startTone
        // returns at once, and the tone stops by itself after durationMs.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, durationMs);
    }

    /** True when a command got its reply; a missing reply is reported as a timeout. */
    public boolean checkCmdId(ResponseFrame response) {
        // Only whether a reply exists is checked here; a null reply posts TIMEOUT to onError and
        // returns false.
        if (response == null) {
            notifyError(ErrorCode2.TIMEOUT);
            return false;
        }
        return true;
    }

    /** Ends the current exchange before its result is handed to the listener. */
    public void disconnect(String reason) {
        PosLog.debug("exchange done: " + reason);
        // Only this flag changes; the connection field and the listener are left as they are.
        awaitingResponse = false;
    }

    public void notifyError(ErrorCode2 error) {
        // Both error enums end in the same onError call, which takes no code, so the code shows up
        // only in this log line.
        PosLog.error("onError: " + error);
        post(() -> listener.onError());
    }

    public void notifyError(ErrorCode error) {
        PosLog.error("onError: " + error);
        post(() -> listener.onError());
    }

    public void notifyTransportKeyRequest(java.util.Hashtable result) {
        PosLog.debug("onReturnTransportKeyRequest: " + result);
        post(() -> listener.onReturnTransportKeyRequest());
    }

    public void notifyUpdateWorkKeyData(UpdateResult result, java.util.Hashtable<String, String> data) {
        PosLog.debug("onRequestUpdateWorkKeyResult: " + result + " " + data);
        post(() -> listener.onRequestUpdateWorkKeyResult());
    }

    public void notifyTransactionResult(TransactionResult result) {
        PosLog.debug("onRequestTransactionResult: " + result);
        post(() -> listener.onRequestTransactionResult());
    }

    /** Device info read by CertificateManager.queryDeviceInfo; empty strings when a read failed. */
    public void notifySignatureResult(String signature, String posSn, String customData) {
        PosLog.debug("onReturnDeviceInfo: " + signature + " " + posSn + " " + customData);
        post(() -> listener.onReturnDeviceInfo());
    }

    /** Params 1 and 4 read by CertificateManager.readTwoFields; nulls when a read failed. */
    public void notifyTwoFieldsResult(String first, String second) {
        PosLog.debug("onQposCertificateInfoResult: " + first + " " + second);
        post(() -> listener.onQposCertificateInfoResult());
    }

    /** Params 2 and 3 (the server certificate) read by CertificateManager.readTwoParts. */
    public void notifyServerCert(String first, String second) {
        PosLog.debug("onRequestCheckServerResult: " + first + " " + second);
        post(() -> listener.onRequestCheckServerResult());
    }

    public void notifyCustomConfigResult(String result, boolean success) {
        if (isHandlerNull()) {
            PosLog.error("onReturnCustomConfigResult; handler is null");
        } else {
            // Unlike post, this passes both values to CustomConfigResultTask, and the listener is
            // not checked here before the task is queued.
            mainHandler.get().post(new CustomConfigResultTask(this, success, result));
        }
    }

    public void requestDisplay(DisplayMessage message) {
        PosLog.debug("onRequestDisplay: " + message);
        post(() -> listener.onRequestDisplay());
    }

    /** Runs a listener call on the main thread; without a handler or listener it is only logged. */
    private void post(Runnable call) {
        if (isHandlerNull()) {
            PosLog.error("handler is null");
        } else {
            // The listener is read inside the posted runnable, so its null check happens on the
            // main thread at run time.
            mainHandler.get().post(() -> {
                if (listener != null) {
                    call.run();
                } else {
                    PosLog.error("listener is null");
                }
            });
        }
    }

    public void notifyPosComm(int mode, String message, String data) {
        if (isHandlerNull()) {
            PosLog.error("onGetPosComm; handler is null");
        } else {
            // Passes the mode, message and data to GetPosCommNotifier; no log line is written on
            // this path.
            mainHandler.get().post(new GetPosCommNotifier(this, mode, message, data));
        }
    }

    public void notifyDisconnected() {
        if (isHandlerNull()) {
            PosLog.error("onRequestQposDisconnected; handler is null");
        } else {
            // Posts directly rather than through post, so a null listener is skipped here without
            // any log line.
            mainHandler.get().post(() -> {
                if (listener != null) {
                    listener.onRequestQposDisconnected();
                }
            });
        }
    }

    public enum DisplayMessage { PIN_OK, PROCESSING, REMOVE_CARD, TRANSACTION_TERMINATED }

    public enum ErrorCode { INPUT_INVALID_FORMAT }

    /**
     * TIMEOUT is the code that checkCmdId raises; the other values are logged by
     * notifyError(ErrorCode2) when callers pass them.
     */
    public enum ErrorCode2 { APP_SELECT_TIMEOUT, DEVICE_RESET, ICC_ONLINE_TIMEOUT, INPUT_INVALID, MAC_ERROR, TIMEOUT, UNKNOWN }

    public enum FelicaResult { SUCCESS, FAIL }

    public enum TradeResult { NOT_ICC }

    public enum TransactionResult {
        APPROVED, CANCEL, CAPK_FAIL, CARD_BLOCKED_OR_NO_EMV_APPS, DECLINED, DEVICE_ERROR, NFC_TERMINATED,
        SELECT_APP_FAIL, TERMINATED
    }

    public enum UpdateResult { UPDATE_FAIL, UPDATE_SUCCESS }

    public enum CardEvent { BAD_SWIPE, ICC, MCR, NFC_DECLINED, NFC_OFFLINE, NFC_ONLINE, NONE }

    /** Every callback; those that EmptyPosListener does not list are no-ops unless overridden. */
    public interface Listener {
        /**
         * A listener may leave every default method as is; every method without a body, from
         * onRequestSetPin to the end, must be implemented by any concrete listener.
         */
        default void onDoSetRsaPublicKey() {
        }

        default void onEvent() {
        }

        default void onFelicaApduResult() {
        }

        default void onGetConnectedShutDownTimeResult() {
        }

        default void onGetDevicePubKey() {
        }

        default void onGetDeviceTestResult() {
        }

        default void onGetInputAmountResult() {
        }

        default void onGetPosComm() {
        }

        default void onLcdShowCustomDisplay() {
        }

        default void onLedColorResult() {
        }

        default void onLedOperateResult() {
        }

        default void onNotify() {
        }

        default void onPinInputResult() {
        }

        default void onPinKeyTdesResult() {
        }

        default void onPinStart() {
        }

        default void onQposCertificateInfoResult() {
        }

        default void onQposGenerateSessionKeysResult() {
        }

        default void onQposGetLEDColorResult() {
        }

        default void onQposIdResult() {
        }

        default void onQposPinMapSyncResult() {
        }

        default void onQposReturnRealTimeSelfDestructStatus() {
        }

        default void onQposReturnSelfDestructRecords() {
        }

        default void onReadBusinessCardResult() {
        }

        default void onReadGasCardResult() {
        }

        default void onRequestPinResult() {
        }

        default void onRequestSendTR31KeyResult() {
        }

        default void onReturnAESTransmissonKeyResult() {
        }

        default void onReturnConverEncryptedBlockFormat() {
        }

        default void onReturnD20SleepTimeResult() {
        }

        default void onReturnDisplayQRCodeResult() {
        }

        default void onReturnDownloadRsaPublicKey() {
        }

        default void onReturnGetKeyBoardInputResult() {
        }

        default void onReturnGetTr31Token() {
        }

        default void onReturnMPUCardInfo() {
        }

        default void onReturnPlayBuzzerByTypeResult() {
        }

        default void onReturnPowerOffCardResult() {
        }

        default void onReturnPowerOffFelicaResult() {
        }

        default void onReturnPowerOffNFCResult() {
        }

        default void onReturnPowerOnCardResult() {
        }

        default void onReturnPowerOnFelicaResult() {
        }

        default void onReturnReadCardResult() {
        }

        default void onReturnRsaResult() {
        }

        default void onReturnSearchCardResult() {
        }

        default void onReturnSetSleepTimeResult() {
        }

        default void onReturnSpLogResult() {
        }

        default void onReturnUpdatePosFirmwareProgress() {
        }

        default void onSetBuzzerStatusResult() {
        }

        default void onSetBuzzerTimeResult() {
        }

        default void onSetCustomLogoDisplay() {
        }

        default void onStateNotify() {
        }

        default void onTradeCancelled() {
        }

        default void onWriteBusinessCardResult() {
        }

        /**
         * From here to the end of the interface, no method has a body.
         */
        void onRequestSetPin();
        void onReturnDeviceInfo();
        void onReturnPowerOffIccResult(boolean powerOff);
        void onSetConnectedShutDownTimeResult();
        void onReturnSetMasterKeyResult();
        void onReturnTransportKeyRequest();
        void onPinKeyError();
        void onReturnPowerOffNFC();
        void onWaitingReprintOrPrint();
        void onGetShutDownTime();
        void onReturnRSAResult();
        void onReturnGetPOSComm();
        void onReturnBatchData();
        void onReturnQposInfo();
        void onRequestSignatureResult();
        void onUpdatePosMode();
        void onReturnGetPinResult();
        void onReturnScanResult();
        void onWaitingForData();
        void onInputOfflinePinOk();
        void onInputPinResult();
        void onRequestPrintDataWithFormat();
        void onRequestGetCardNo();
        void onReturnAmount();
        void onReadEmvData();
        void onRequestCheckServerResult();
        void onReturnVerifyDeviceConnectedResult();
        void onReturnAesEncryptData();
        void onSetShutDownTimeResult();
        void onReturnGetEMVList();
        void onReturnGetPinRandom();
        void onReturnReadGasCard();
        void onEncryptData();
        void onRequestQposIsPlugged();
        void onRequestQposConnected();
        void onReturnCvmResult();
        void onReturnConfirmRefundResult();
        void onReturnListOfApps();
        void onReturnPowerOffQPOSResult();
        void onReturnGetEmvResult();
        void onError();
        void onQposInfoResult();
        /**
         * One of the few callbacks that take parameters; no notify method in this class calls it.
         */
        void onReturnApduResult(String data, boolean enabled);
        void onReturnSignature();
        void onSetPosBluConfig();
        void onGetBuzzerStatusResult();
        void onReturnPowerOffIccCTResult();
        void onDeviceConnected();
        void onEmvICCExceptionData();
        void onGetShutDownTimeResult();
        void onUpdateKeyByTr31Result();
        void onIssuerScriptResult();
        void onCheckCardResult();
        void onOnlineProcessResult();
        void onReturnEnableInputAmountResult();
        void onQposDoErrorStatusTradeResult();
        void onReturnUpdateEMVRIDResult();
        void onSerialPortTest();
        void onConfirmAmountResult(boolean isConfirmed);
        void onRequestPinKey();
        void onPinResult();
        void onBatchRequest();
        void onReturnRandomNumber();
        void onCancelTrade();
        void onSetAesResult();
        void onRequestSetAmount();
        void onRequestSelectEmvApp();
        void onRequestTime();
        void onRequestDisplay();
        void onRequestFinalConfirm();
        void onRequestOnlineProcess();
        void onRequestBatchData();
        void onRequestTransactionResult();
        void onRequestTransactionLog();
        void onWriteGasCardResult();
        void onRequestUpdateWorkKeyResult();
        void onRequestCalculateMac();
        void onRequestNoQposDetected();
        void onDoInputCustomStr();
        void onRequestQposDisconnected();
        void onRequestIsServerConnected();
        void onRequestDeviceScanFinished();
        void onRequestWaitingUser();
        void onDeviceFound();
        void onReturnReversalData();
        void onQposKsnResult();
        void onReturnUpdateIPEKResult();
        void onReturnNFCApduResult();
        void onReturnPowerOnNFCResult();
        void onReturnPowerOnIccResult(boolean success);
        void onCustomConfigResult();
        void onSetSleepModeTimeResult();
        void onSetBuzzerResult();
        void onSetParamsResult();
        void onUpdatePosFirmwareResult();
        void onQposIsCardExist(boolean exists);
        void playSound();
        void getQposId();
        void tradeCancelled();
    }

    /** The listener type that applications and EmptyPosListener implement. */
    public interface PosListener extends Listener {
    }
}
