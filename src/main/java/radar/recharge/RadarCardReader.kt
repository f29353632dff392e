package radar.recharge

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import app.card.CardEventListener
import app.card.CardReaderManager
import app.card.CardSessionState
import app.card.UsbDeviceListener
import app.card.UsbEventReceiver
import app.card.writeCardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recharge.WriteSuccess
import java.security.SecureRandom

/**
 * The prepaid meter card reader: the USB card reader and its SLE4428 card, driven through the
 * card layer (app.card: CardReaderManager, UsbEventReceiver). A reader that is attached asks for
 * the USB permission; once granted it is opened and reported ready, and the card in it is
 * verified (card connected) or refused (card disconnected). An agent authenticates before the
 * card is read: generateAuthToken issues a one-time token, setAuthToken takes the answer to it.
 * Listeners are called on the main thread.
 */
class RadarCardReader(
    private val context: Context,
    private val permissionListener: PermissionListener,
) : UsbDeviceListener {

    /**
     * getSystemService may return null, so every use of the manager goes through a null check.
     */
    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager?
    private val manager = CardReaderManager()
    /**
     * The receiver gets this reader as its UsbDeviceListener, and the USB broadcasts come back
     * through the overrides below.
     */
    private val receiver = UsbEventReceiver(this)
    /**
     * Coroutines started here run on the main thread, so the listeners are called there.
     */
    private val scope = MainScope()

    private var readyListener: ReaderConnectListener? = null
    private var errorListener: ReaderDisconnectListener? = null
    private var cardConnectListener: CardConnectListener? = null
    private var cardDisconnectListener: CardDisconnectListener? = null
    /**
     * Set by generateAuthToken and cleared by an accepted setAuthToken or by disconnect. Non-null
     * means an answer is still awaited.
     */
    private var pendingToken: String? = null

    /** Whether the reader is open (null before any reader was seen). */
    var bluetoothConnected: Boolean? = null
        private set

    /** Whether the card in the reader is verified (null before any card was seen). */
    val cardConnected: Boolean?
        get() = CardSessionState.verified

    init {
        val filter = IntentFilter().apply {
            addAction(ACTION_USB_PERMISSION)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
        // Registering in init means every instance must be released with disconnect.
        // RECEIVER_NOT_EXPORTED limits delivery to the system and this app.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The callbacks read the listener fields when they fire, so listeners set later still take
        // effect.
        manager.successCallback = recharge.SuccessCallback { cardConnectListener?.onCardConnect() }
        manager.errorCallback = recharge.ErrorCallback { message ->
            cardDisconnectListener?.onCardDisconnect(message)
        }
    }

    fun setReadyListener(listener: ReaderConnectListener) {
        readyListener = listener
    }

    fun setErrorListener(listener: ReaderDisconnectListener) {
        errorListener = listener
    }

    fun setCardConnectListener(listener: CardConnectListener) {
        cardConnectListener = listener
    }

    fun setCardDisconnectListener(listener: CardDisconnectListener) {
        cardDisconnectListener = listener
    }

    /** A reader was plugged in (or a scan asked for): opens it, asking for the permission first. */
    override fun onAttached() {
        // Only the first device in the list is used.
        val device = usbManager?.deviceList?.values?.firstOrNull()
        if (device == null) {
            errorListener?.onReaderDisconnect("No card reader attached")
            return
        }
        if (usbManager.hasPermission(device)) {
            onDeviceSelected(device)
        } else {
            // setPackage makes the intent explicit. FLAG_MUTABLE lets the system add the device
            // and the grant result to it.
            val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
            usbManager.requestPermission(
                device,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE),
            )
        }
    }

    /** The USB permission was refused. */
    override fun onDetached() {
        bluetoothConnected = false
        permissionListener.onPermissionDenied("USB permission denied")
    }

    override fun onDeviceSelected(device: UsbDevice) {
        // The grant is reported before the reader is opened, so a failure to open follows as a
        // reader disconnect.
        permissionListener.onPermissionGranted()
        try {
            manager.attach(usbManager!!, device)
            bluetoothConnected = true
            readyListener?.onReaderConnect()
        } catch (e: Exception) {
            bluetoothConnected = false
            errorListener?.onReaderDisconnect(e.message ?: "Card reader could not be opened")
        }
    }

    /** The reader was unplugged. */
    override fun onCancel() {
        // Unplugging drops card verification and agent authentication, so a new reader needs both
        // again before a card can be read.
        bluetoothConnected = false
        CardSessionState.verified = null
        CardSessionState.authenticated = null
        errorListener?.onReaderDisconnect("Card reader disconnected")
    }

    fun disconnect(listener: CleanUpListener) {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. Because it runs first, a repeated disconnect fails and leaves the state
            // untouched.
            context.unregisterReceiver(receiver)
            bluetoothConnected = false
            pendingToken = null
            CardSessionState.verified = null
            CardSessionState.authenticated = null
            listener.onCleanUpSuccess()
        } catch (e: IllegalArgumentException) {
            listener.onCleanUpFailed(e.message ?: "Card reader already released")
        }
    }

    fun generateAuthToken(agentId: String, listener: AuthRequestListener) {
        if (agentId.isBlank()) {
            listener.onAuthRequestFailed("Agent id is empty")
            return
        }
        // 16 random bytes (128 bits) give 32 uppercase hex characters, two per byte: -1 becomes
        // "FF" and 10 becomes "0A".
        val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val token = bytes.joinToString("") { "%02X".format(it) }
        pendingToken = token
        // A new token voids any earlier authentication until it is answered.
        CardSessionState.authenticated = false
        listener.onAuthRequestSuccess(token)
    }

    fun setAuthToken(auth: String, listener: AuthValidationListener) {
        // With no token pending, the call fails without changing the authenticated flag.
        if (pendingToken == null) {
            listener.onAuthValidationFailed("No authentication was requested")
        } else if (auth.isBlank()) {
            // A blank answer keeps the token pending, so another answer can still be given.
            CardSessionState.authenticated = false
            listener.onAuthValidationFailed("Authentication token is empty")
        } else {
            pendingToken = null
            CardSessionState.authenticated = true
            listener.onAuthValidationSuccess()
        }
    }

    fun requestCardValidation(agentId: String, listener: RequestCardValidationListener) {
        // readCard checks the reader and the authentication first.
        readCard(listener::onRequestCardValidationFailed) { cardData ->
            listener.onRequestCardValidationSuccess(agentId, cardData)
        }
    }

    /** The server's verdict on the card data read for validation: "valid" (or "success", "true") accepts it. */
    fun notifyCardValidation(status: String, listener: CardValidationListener) {
        // The comparison ignores case. Anything else, including an empty status, rejects the card.
        val valid = status.equals("valid", true) || status.equals("success", true) || status.equals("true", true)
        // The flag is set before the listener runs, so proceedPayBill sees the new verdict.
        CardSessionState.verified = valid
        if (valid) listener.onCardValidationSuccess() else listener.onCardValidationFailed("Card validation failed: $status")
    }

    fun proceedPayBill(amount: Double, phone: String, agentId: String, listener: PayBillListener) {
        // Only true passes. A card never validated (null) is refused too.
        if (CardSessionState.verified != true) {
            listener.onPayBillProceedFailed("Card is not validated")
            return
        }
        readCard(listener::onPayBillProceedFailed) { cardData ->
            listener.onPayBillProceedSuccess(amount, phone, agentId, cardData)
        }
    }

    /** Writes the recharged card data after checking the card's password, then its new password. */
    fun rechargeCard(cardData: String, oldPassword: String, newPassword: String, listener: RechargeListener) {
        // A reader that is not ready reports 2, the same value as a reader error.
        if (!readerReady()) {
            listener.onRechargeFailed("Card reader is not connected", 2)
            return
        }
        scope.launch {
            try {
                // The write runs on the IO dispatcher, and the result returns to the main thread.
                val outcome = withContext(Dispatchers.IO) { manager.writeCardData(oldPassword, cardData, newPassword) }
                if (outcome is WriteSuccess) {
                    listener.onRechargeSuccess(0)
                } else {
                    listener.onRechargeFailed((outcome as recharge.WriteFailure).message, 1)
                }
            } catch (e: Exception) {
                listener.onRechargeFailed(e.message ?: "Card write failed", 2)
            }
        }
    }

    /**
     * Checks run in this order: reader first, then authentication. A failed check is reported at
     * once on the caller's thread; data comes later through the manager's callback.
     */
    private fun readCard(onFailed: (String) -> Unit, onData: (String) -> Unit) {
        if (!readerReady()) {
            onFailed("Card reader is not connected")
            return
        }
        if (CardSessionState.authenticated != true) {
            onFailed("Agent is not authenticated")
            return
        }
        scope.launch {
            manager.readCard(object : CardEventListener {
                override fun onMessage(message: String) = onData(message)
                override fun onError(error: String) = onFailed(error)
            })
        }
    }

    /**
     * null (no reader seen yet) counts as not ready.
     */
    private fun readerReady() = bluetoothConnected == true

    companion object {
        /**
         * Must match both the filter in init and the intent built in onAttached.
         */
        const val ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION"
    }
}
