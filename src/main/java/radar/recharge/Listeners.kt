package radar.recharge

/** Told whether the app may use the card reader (the USB permission). */
interface PermissionListener {
    fun onPermissionGranted()
    fun onPermissionDenied(message: String)
}

/** Told when the reader is ready to use. */
interface ReaderConnectListener {
    fun onReaderConnect()
}

/** Told when the reader is gone or failed, with why. */
interface ReaderDisconnectListener {
    fun onReaderDisconnect(message: String)
}

/** Told when a card is inserted and verified. */
interface CardConnectListener {
    fun onCardConnect()
}

/** Told when the card can't be used or is taken out, with why. */
interface CardDisconnectListener {
    fun onCardDisconnect(message: String)
}

/**
 * Answers disconnect. Failure means the receiver was already unregistered.
 */
interface CleanUpListener {
    fun onCleanUpSuccess()
    fun onCleanUpFailed(message: String)
}

/**
 * Success carries a 32-character hex one-time token. Failure means the agent id was blank.
 */
interface AuthRequestListener {
    fun onAuthRequestSuccess(initToken: String)
    fun onAuthRequestFailed(message: String)
}

/**
 * Failure means no token was pending or the answer was blank.
 */
interface AuthValidationListener {
    fun onAuthValidationSuccess()
    fun onAuthValidationFailed(message: String)
}

/**
 * Success carries the agent id passed in and the data read from the card.
 */
interface RequestCardValidationListener {
    fun onRequestCardValidationSuccess(agentId: String, cardData: String)
    fun onRequestCardValidationFailed(message: String)
}

interface CardValidationListener {
    fun onCardValidationSuccess()
    fun onCardValidationFailed(message: String)
}

/**
 * Success echoes the amount, phone and agent id, together with the card data just read.
 */
interface PayBillListener {
    fun onPayBillProceedSuccess(amount: Double, phone: String, agentId: String, cardData: String)
    fun onPayBillProceedFailed(message: String)
}

/** value: 0 when the card was written and read back equal, 1 when refused or different, 2 on a reader error. */
interface RechargeListener {
    fun onRechargeSuccess(value: Int)
    fun onRechargeFailed(message: String, value: Int)
}
