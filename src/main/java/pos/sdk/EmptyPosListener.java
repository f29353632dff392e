/*
 * A do-nothing implementation of PosCore.PosListener: every callback it declares has an empty body
 * and ignores its arguments. Setting it as the device listener makes the result tasks find a
 * non-null listener. Their "listener is null" error logs are then skipped and each callback
 * quietly does nothing. Because every method here is final, a subclass can add new members but
 * cannot override any of these callbacks. To react to an event, the listener must be a different
 * PosListener implementation, not a subclass of this one.
 */
package pos.sdk;

public class EmptyPosListener implements PosCore.PosListener {
    /**
     * ShutDownTimeTask calls this callback when it runs, so with this listener a connected
     * shutdown-time result is dropped.
     */
    @Override
    public final void onRequestSetPin() {

    }

    @Override
    public final void onReturnDeviceInfo() {

    }

    /**
     * The powerOff flag is accepted and discarded.
     */
    @Override
    public final void onReturnPowerOffIccResult(boolean powerOff) {

    }

    @Override
    public final void onSetConnectedShutDownTimeResult() {

    }

    @Override
    public final void onReturnSetMasterKeyResult() {

    }

    @Override
    public final void onReturnTransportKeyRequest() {

    }

    @Override
    public final void onPinKeyError() {

    }

    @Override
    public final void onReturnPowerOffNFC() {

    }

    @Override
    public final void onWaitingReprintOrPrint() {

    }

    @Override
    public final void onGetShutDownTime() {

    }

    @Override
    public final void onReturnRSAResult() {

    }

    @Override
    public final void onReturnGetPOSComm() {

    }

    @Override
    public final void onReturnBatchData() {

    }

    @Override
    public final void onReturnQposInfo() {

    }

    /**
     * SignatureRequestTask calls this; the signature bytes handed to that task never reach this
     * method, because it takes no arguments.
     */
    @Override
    public final void onRequestSignatureResult() {

    }

    @Override
    public final void onUpdatePosMode() {

    }

    @Override
    public final void onReturnGetPinResult() {

    }

    @Override
    public final void onReturnScanResult() {

    }

    @Override
    public final void onWaitingForData() {

    }

    @Override
    public final void onInputOfflinePinOk() {

    }

    @Override
    public final void onInputPinResult() {

    }

    @Override
    public final void onRequestPrintDataWithFormat() {

    }

    @Override
    public final void onRequestGetCardNo() {

    }

    @Override
    public final void onReturnAmount() {

    }

    @Override
    public final void onReadEmvData() {

    }

    @Override
    public final void onRequestCheckServerResult() {

    }

    @Override
    public final void onReturnVerifyDeviceConnectedResult() {

    }

    @Override
    public final void onReturnAesEncryptData() {

    }

    @Override
    public final void onSetShutDownTimeResult() {

    }

    @Override
    public final void onReturnGetEMVList() {

    }

    @Override
    public final void onReturnGetPinRandom() {

    }

    @Override
    public final void onReturnReadGasCard() {

    }

    @Override
    public final void onEncryptData() {

    }

    @Override
    public final void onRequestQposIsPlugged() {

    }

    @Override
    public final void onRequestQposConnected() {

    }

    @Override
    public final void onReturnCvmResult() {

    }

    @Override
    public final void onReturnConfirmRefundResult() {

    }

    @Override
    public final void onReturnListOfApps() {

    }

    @Override
    public final void onReturnPowerOffQPOSResult() {

    }

    @Override
    public final void onReturnGetEmvResult() {

    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onQposInfoResult() {

    }

    /**
     * Both the APDU data string and the flag are discarded; nothing is stored or returned.
     */
    @Override
    public final void onReturnApduResult(String data, boolean enabled) {

    }

    @Override
    public final void onReturnSignature() {

    }

    /**
     * PosBluConfigTask calls this callback, so with this listener the result of the Bluetooth
     * configuration is ignored.
     */
    @Override
    public final void onSetPosBluConfig() {

    }

    /**
     * Target of BuzzerStatusTask; with this listener installed, a buzzer-status result produces
     * neither a callback effect nor a null-listener log.
     */
    @Override
    public final void onGetBuzzerStatusResult() {

    }

    @Override
    public final void onReturnPowerOffIccCTResult() {

    }

    @Override
    public final void onDeviceConnected() {

    }

    @Override
    public final void onEmvICCExceptionData() {

    }

    @Override
    public final void onGetShutDownTimeResult() {

    }

    /**
     * UpdateKeyByTr31Task, posted by KeyCommands.updateKeyByTr31 after the device disconnects,
     * calls this; the success flag given to that task does not reach it.
     */
    @Override
    public final void onUpdateKeyByTr31Result() {

    }

    @Override
    public final void playSound() {

    }

    @Override
    public final void onIssuerScriptResult() {

    }

    @Override
    public final void getQposId() {

    }

    @Override
    public final void tradeCancelled() {

    }

    /**
     * CheckCardResultTask calls this, so a check-card result table is neither received nor kept
     * here.
     */
    @Override
    public final void onCheckCardResult() {

    }

    @Override
    public final void onOnlineProcessResult() {

    }

    @Override
    public final void onReturnEnableInputAmountResult() {

    }

    @Override
    public final void onQposDoErrorStatusTradeResult() {

    }

    @Override
    public final void onReturnUpdateEMVRIDResult() {

    }

    @Override
    public final void onSerialPortTest() {

    }

    /**
     * The confirmation flag is ignored, so nothing is recorded either way.
     */
    @Override
    public final void onConfirmAmountResult(boolean isConfirmed) {

    }

    @Override
    public final void onRequestPinKey() {

    }

    @Override
    public final void onPinResult() {

    }

    @Override
    public final void onBatchRequest() {

    }

    @Override
    public final void onReturnRandomNumber() {

    }

    @Override
    public final void onCancelTrade() {

    }

    /**
     * KeyCommands.setAesKey posts SetAesResultTask, which calls this; the success flag and failure
     * message are not passed through.
     */
    @Override
    public final void onSetAesResult() {

    }

    @Override
    public final void onRequestSetAmount() {

    }

    @Override
    public final void onRequestSelectEmvApp() {

    }

    @Override
    public final void onRequestTime() {

    }

    @Override
    public final void onRequestDisplay() {

    }

    @Override
    public final void onRequestFinalConfirm() {

    }

    @Override
    public final void onRequestOnlineProcess() {

    }

    @Override
    public final void onRequestBatchData() {

    }

    @Override
    public final void onRequestTransactionResult() {

    }

    @Override
    public final void onRequestTransactionLog() {

    }

    /**
     * WriteGasCardResultTask calls this with no arguments, so the write outcome is not visible
     * here.
     */
    @Override
    public final void onWriteGasCardResult() {

    }

    @Override
    public final void onRequestUpdateWorkKeyResult() {

    }

    @Override
    public final void onRequestCalculateMac() {

    }

    @Override
    public final void onRequestNoQposDetected() {

    }

    /**
     * DoInputCustomStrTask calls this; the input string and success flag it was built with are not
     * delivered.
     */
    @Override
    public final void onDoInputCustomStr() {

    }

    @Override
    public final void onRequestQposDisconnected() {

    }

    @Override
    public final void onRequestIsServerConnected() {

    }

    @Override
    public final void onRequestDeviceScanFinished() {

    }

    @Override
    public final void onRequestWaitingUser() {

    }

    @Override
    public final void onDeviceFound() {

    }

    @Override
    public final void onReturnReversalData() {

    }

    /**
     * KsnResultTask calls this callback; the KSN table given to that task is not passed along.
     */
    @Override
    public final void onQposKsnResult() {

    }

    @Override
    public final void onReturnUpdateIPEKResult() {

    }

    @Override
    public final void onReturnNFCApduResult() {

    }

    @Override
    public final void onReturnPowerOnNFCResult() {

    }

    /**
     * The power-on success flag is discarded.
     */
    @Override
    public final void onReturnPowerOnIccResult(boolean success) {

    }

    /**
     * CustomConfigResultTask calls this without its success flag or result string.
     */
    @Override
    public final void onCustomConfigResult() {

    }

    @Override
    public final void onSetSleepModeTimeResult() {

    }

    @Override
    public final void onSetBuzzerResult() {

    }

    @Override
    public final void onSetParamsResult() {

    }

    @Override
    public final void onUpdatePosFirmwareResult() {

    }

    /**
     * The card-presence flag is discarded, so presence is neither tracked nor reported.
     */
    @Override
    public final void onQposIsCardExist(boolean exists) {

    }
}
