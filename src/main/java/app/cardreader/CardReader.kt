/*
 * Wraps a RadarCardReader so callers can use plain lambdas instead of listener objects. The caller
 * creates one instance with a Context and calls initRadar first to build the reader. After that it
 * registers connection handlers and issues operations such as pay-bill, recharge, card validation
 * and auth token requests. Each operation wraps the caller's lambdas in a small listener class and
 * hands that to the reader. When the reader calls the listener back, the listener forwards the
 * reader's values plus a CallbackLogger as the VoidReply, named after that event. Every method
 * except getContext reads the single radar field, so calling any of them before initRadar throws.
 */
package app.cardreader

import android.content.Context
import logging.AppLogger
import pigeon.PigeonMessages.VoidReply
import radar.recharge.AuthRequestListener
import radar.recharge.AuthValidationListener
import radar.recharge.CardConnectListener
import radar.recharge.CardDisconnectListener
import radar.recharge.CardValidationListener
import radar.recharge.CleanUpListener
import radar.recharge.PayBillListener
import radar.recharge.PermissionListener
import radar.recharge.RadarCardReader
import radar.recharge.ReaderConnectListener
import radar.recharge.ReaderDisconnectListener
import radar.recharge.RechargeListener
import radar.recharge.RequestCardValidationListener

class CardReader(private val context: Context) {

    /**
     * Assigned only in initRadar. Reading it before then throws
     * UninitializedPropertyAccessException. A second initRadar call replaces the instance, and
     * handlers set through the setters below are not carried over to the new one.
     */
    private lateinit var radar: RadarCardReader

    /**
     * Forwards the result of notifyCardValidation. The constructor takes the failure lambda first
     * and the success lambda last, and every other two-lambda adapter in this class uses the same
     * order, so arguments swapped at a call site would still compile.
     */
    class CardValidationCallback(
        private val failedCallBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (VoidReply) -> Unit
    ) : CardValidationListener {

        override fun onCardValidationSuccess() {
            // The string given to CallbackLogger becomes the prefix of the log line written when
            // the receiver of the reply reports success or error.
            successCallBack.invoke(app.cardreader.CallbackLogger("onCardValidationSuccess"))
        }

        override fun onCardValidationFailed(message: String) {
            failedCallBack.invoke(
                message,
                app.cardreader.CallbackLogger("onCardValidationFailed")
            )
        }
    }

    /**
     * Adapter for the disconnect started by cleanUp. Its log names carry a CallBack suffix, so
     * they differ from the listener method names.
     */
    class CleanUpCallback(
        private val failedCallBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (VoidReply) -> Unit
    ) : CleanUpListener {
        override fun onCleanUpSuccess() {
            successCallBack(app.cardreader.CallbackLogger("onCleanUpSuccessCallBack"))
        }

        override fun onCleanUpFailed(message: String) {
            failedCallBack(
                message,
                app.cardreader.CallbackLogger("onCleanUpFailedCallBack")
            )
        }

    }

    /**
     * Installed once through setCardConnectCallBack rather than passed with a single operation.
     * Its lambda receives only the reply.
     */
    class CardConnectCallback(
        private val callBack: (VoidReply) -> Unit,
        private val cardReader: CardReader,
    ) : CardConnectListener {


        override fun onCardConnect() {
            callBack.invoke(app.cardreader.CallbackLogger("onCardConnect"))
        }
    }


    /**
     * Passes the reader's disconnect message to the lambda as its first argument, with the reply
     * second.
     */
    class CardDisconnectCallback(
        private val callBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader
    ) : CardDisconnectListener {

        override fun onCardDisconnect(message: String) {
            callBack.invoke(
                message,
                app.cardreader.CallbackLogger("onCardDisconnect")
            )
        }
    }

    /**
     * Installed through setReadyListener, so the reader's ready signal reaches the caller as a
     * reader-connect event.
     */
    class ReaderConnectCallback(
        private val callBack: (VoidReply) -> Unit,
        private val cardReader: CardReader
    ) : ReaderConnectListener {


        override fun onReaderConnect() {
            callBack.invoke(app.cardreader.CallbackLogger("onReaderConnect"))
        }
    }

    /**
     * Installed through setErrorListener, so whatever the reader reports on that listener reaches
     * the caller as a reader-disconnect message.
     */
    class ReaderDisconnectCallback(
        private val callBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader
    ) : ReaderDisconnectListener {


        override fun onReaderDisconnect(message: String) {
            callBack.invoke(
                message, app.cardreader.CallbackLogger("onReaderDisconnect")
            )
        }
    }

    /**
     * On success the reader's amount, phone, agentId and cardData are forwarded in that order,
     * followed by the reply. The caller's five-argument lambda must expect exactly that order.
     */
    class PayBillCallback(
        private val failedCallBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (Double, String, String, String, VoidReply) -> Unit
    ) : PayBillListener {

        override fun onPayBillProceedSuccess(
            amount: Double,
            phone: String,
            agentId: String,
            cardData: String
        ) {
            successCallBack.invoke(
                amount, phone, agentId, cardData,
                app.cardreader.CallbackLogger("onPayBillProceedSuccess")
            )
        }

        override fun onPayBillProceedFailed(message: String) {
            failedCallBack.invoke(
                message, app.cardreader.CallbackLogger("onPayBillProceedFailed")
            )
        }
    }

    class RechargeCallback(
        private val failedCallBack: (String, Int, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (Int, VoidReply) -> Unit
    ) : RechargeListener {


        /**
         * The Int from the reader is passed through unchanged, ahead of the reply.
         */
        override fun onRechargeSuccess(value: Int) {
            successCallBack.invoke(value, app.cardreader.CallbackLogger("onRechargeSuccessfulCallback"))
        }

        /**
         * Unlike the other failure paths, a recharge failure carries an Int value next to the
         * message, so the failure lambda takes three arguments.
         */
        override fun onRechargeFailed(message: String, value: Int) {
            failedCallBack.invoke(
                message, value, app.cardreader.CallbackLogger("onRechargeFailedCallback")
            )
        }
    }

    class AuthRequestCallback(
        private val failedCallBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (String, VoidReply) -> Unit
    ) : AuthRequestListener {


        override fun onAuthRequestFailed(message: String) {
            failedCallBack.invoke(
                message,
                app.cardreader.CallbackLogger("onAuthRequestFailed")
            )
        }

        /**
         * Hands the reader's initToken string to the success lambda as its first argument.
         */
        override fun onAuthRequestSuccess(initToken: String) {
            successCallBack.invoke(initToken, app.cardreader.CallbackLogger("onAuthRequestSuccess"))
        }
    }

    class RequestCardValidationCallback(
        private val failedCallBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (String, String, VoidReply) -> Unit
    ) : RequestCardValidationListener {


        override fun onRequestCardValidationFailed(message: String) {
            failedCallBack.invoke(
                message,
                app.cardreader.CallbackLogger("onRequestCardValidationFailed")
            )
        }

        /**
         * Success yields two strings, agentId then cardData, which the lambda receives before the
         * reply.
         */
        override fun onRequestCardValidationSuccess(agentId: String, cardData: String) {
            successCallBack.invoke(
                agentId, cardData,
                app.cardreader.CallbackLogger("onRequestCardValidationSuccess")
            )
        }
    }

    /**
     * The only adapter with no VoidReply and no CardReader reference. Its lambdas are the ones
     * passed to initRadar and are invoked with just the denial message or nothing.
     */
    class PermissionCallback(
        private val deniedCallBack: (String) -> Unit,
        private val grantedCallBack: () -> Unit
    ) : PermissionListener {

        override fun onPermissionGranted() {
            grantedCallBack.invoke()
        }

        override fun onPermissionDenied(message: String) {
            deniedCallBack.invoke(
                message
            )
        }
    }

    /**
     * Reports the result of setAuthToken, which validateAuth starts.
     */
    class AuthValidationCallback(
        private val failedCallBack: (String, VoidReply) -> Unit,
        private val cardReader: CardReader,
        private val successCallBack: (VoidReply) -> Unit
    ) : AuthValidationListener {


        override fun onAuthValidationSuccess() {
            successCallBack.invoke(app.cardreader.CallbackLogger("onAuthValidationSuccess"))
        }

        override fun onAuthValidationFailed(message: String) {
            failedCallBack.invoke(
                message,
                app.cardreader.CallbackLogger("onAuthValidationFailed")
            )
        }
    }




    /**
     * Asks the reader to disconnect. Success or failure is reported only through the two lambdas,
     * never by a return value.
     */
    fun cleanUp(
        cleanUpSuccessfulCallBack: (VoidReply) -> Unit,
        cleanUpFailedCallBack: (String, VoidReply) -> Unit
    ) {

        radar.disconnect(
            CleanUpCallback(cleanUpFailedCallBack, this, cleanUpSuccessfulCallBack)
        )
    }

    /**
     * Returns the reader's bluetoothConnected flag. It is nullable, so callers must treat null
     * separately from false.
     */
    fun checkCardPresent(): Boolean? {
        return radar.bluetoothConnected
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Returns the reader's cardConnected flag, which is also nullable.
     */
    fun checkCardValid(): Boolean? {
        return radar.cardConnected
    }


    /**
     * Must run before any other method, because it creates the reader that all of them use. The
     * permission outcome arrives later through PermissionCallback and calls one of the two
     * lambdas.
     */
    fun initRadar(
        onPermissionGranted: () -> Unit,
        onPermissionDenied: (String) -> Unit
    ) {

        radar = RadarCardReader(
            context, PermissionCallback(onPermissionDenied, onPermissionGranted)
        )

    }

    /**
     * The status string is passed to notifyCardValidation unchanged. The result comes back through
     * the success or failure lambda.
     */
    fun updateStatus(
        status: String,
        notifyCardValidationSuccessfullCallBack: (VoidReply) -> Unit,
        notifyCardValidationFailedCallBack: (String, VoidReply) -> Unit
    ) {

        radar.notifyCardValidation(
            status,
            CardValidationCallback(
                notifyCardValidationFailedCallBack,
                this,
                notifyCardValidationSuccessfullCallBack
            )
        )

    }

    /**
     * Each setter wraps the lambda and installs it on the current reader. Calling a setter again
     * installs a new adapter for the same event.
     */
    fun setCardConnectCallBack(cardConnectCallBack: (VoidReply) -> Unit) {

        radar.setCardConnectListener(
            CardConnectCallback(cardConnectCallBack, this)
        )
    }

    fun setCardDisconnectCallBack(cardDisconnectCallBack: (String, VoidReply) -> Unit) {

        radar.setCardDisconnectListener(
            CardDisconnectCallback(cardDisconnectCallBack, this)
        )
    }

    fun setReaderConnectedCallBack(readerConnectedCallBack: (VoidReply) -> Unit) {
        radar.setReadyListener(
            ReaderConnectCallback(readerConnectedCallBack, this)
        )
    }

    fun setReaderDisconnectCallBack(readerDisconnectCallBack: (String, VoidReply) -> Unit) {
        radar.setErrorListener(
            ReaderDisconnectCallback(readerDisconnectCallBack, this)
        )
    }

    /**
     * Starting a scan is done by calling the reader's onAttached hook.
     */
    fun startScan() {
        radar.onAttached()
    }

    /**
     * Calls onDetached on the reader and then logs the denial, in that order.
     */
    fun denyUsbPermission() {
        radar.onDetached()
        AppLogger.info("Usb permission denied")
    }

    /**
     * Stopping a scan is done by calling the reader's onCancel hook.
     */
    fun stopScan() {
        radar.onCancel()
    }

    /**
     * d1 is passed to the reader as the bill amount, along with phone and agentId. On success the
     * lambda receives the amount back together with phone, agentId and cardData.
     */
    fun proceedPayBill(
        d1: Double,
        phone: String,
        agentId: String,
        proceedPayBillSuccessfulCallBack: (Double, String, String, String, VoidReply) -> Unit,
        proceedPayBillFailedCallBack: (String, VoidReply) -> Unit,
    ) {

        radar.proceedPayBill(
            d1, phone, agentId,
            PayBillCallback(proceedPayBillFailedCallBack, this, proceedPayBillSuccessfulCallBack)
        )
    }


    /**
     * Passes cardData, oldPassword and newPassword to rechargeCard in that order. The success
     * lambda receives an Int from the reader; the failure lambda receives a message and an Int.
     */
    fun writeRecharge(
        cardData: String,
        oldPassword: String,
        newPassword: String,
        writeRechargeSuccessfulCallBack: (Int, VoidReply) -> Unit,
        writeRechargeFailedCallBack: (String, Int, VoidReply) -> Unit
    ) {

        radar.rechargeCard(
            cardData, oldPassword, newPassword,
            RechargeCallback(writeRechargeFailedCallBack, this, writeRechargeSuccessfulCallBack)
        )
    }

    /**
     * Asks the reader for an auth token for agentId. The token arrives as the first argument of
     * the success lambda.
     */
    fun requestAuth(
        agentId: String,
        requestAuthSuccessfulCalBack: (String, VoidReply) -> Unit,
        requestAuthFailedCallBack: (String, VoidReply) -> Unit
    ) {

        radar.generateAuthToken(
            agentId, AuthRequestCallback(
                requestAuthFailedCallBack, this, requestAuthSuccessfulCalBack
            )
        )
    }


    fun requestCardValidation(
        agentId: String,
        cardValidationSuccessfulCallBack: (String, String, VoidReply) -> Unit,
        cardValidationFailedCallBack: (String, VoidReply) -> Unit
    ) {

        radar.requestCardValidation(
            agentId, RequestCardValidationCallback(
                cardValidationFailedCallBack, this, cardValidationSuccessfulCallBack
            )
        )

    }

    /**
     * Hands the auth string to the reader's setAuthToken. The lambdas report whether the reader
     * accepted it.
     */
    fun validateAuth(
        auth: String,
        validateAuthSuccessfulCallBack: (VoidReply) -> Unit,
        validateAuthFailedCallBack: (String, VoidReply) -> Unit
    ) {

        radar.setAuthToken(
            auth, AuthValidationCallback(
                validateAuthFailedCallBack, this, validateAuthSuccessfulCallBack
            )
        )
    }


}

// Reply handed to the callbacks; it only logs the outcome under the callback's name.
class CallbackLogger(private val methodName: String) : VoidReply {
    override fun onSuccess() {
        AppLogger.info("$methodName <-> success")
    }

    /**
     * The Throwable is passed to AppLogger.error together with the event name, so the log entry
     * keeps the cause.
     */
    override fun onError(error: Throwable) {
        AppLogger.error(error, "$methodName <!~> error")
    }

}
