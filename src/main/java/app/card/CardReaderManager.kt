/*
 * Connects a USB card reader, turns its status reports into success or error callbacks on the main
 * thread while updating CardSessionState, and reads card data for a listener. attach must run
 * first, because it sets usbReader, which both readCard and status handling use.
 */
package app.card

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import usbreader.UsbCardReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recharge.ErrorCallback
import recharge.SuccessCallback

class CardReaderManager {

    val commands = Sle4428Communication()
    private val scope = MainScope()
    /**
     * Reading this before attach has run throws UninitializedPropertyAccessException.
     */
    lateinit var usbReader : UsbCardReader
    var successCallback: SuccessCallback? = null
    var errorCallback: ErrorCallback? = null


    fun attach(usbManager : UsbManager, device : UsbDevice){
        usbReader = UsbCardReader(usbManager)
        usbReader.connect(device)
        // Only the third value of each status report is used; the first two are ignored.
        usbReader.statusListener = { _: Int, _: Int, status: Int -> setupStatusListener(status) }
    }

    // Only status 2 is treated as a usable card; any other status is reported as a disconnect.
    private fun setupStatusListener(status: Int) {
        scope.launch {

            withContext(Dispatchers.IO) {
                try {
                    if (status != 2) {
                        //Invalid card
                        throw CardException("Card disconnected")
                    }

                    usbReader.setMode(0, 2)
                    // Set only after setMode returns without throwing, so a failed mode change
                    // falls through to the catch block.
                    CardSessionState.verified = true

                    withContext(Dispatchers.Main) {
                        successCallback?.onSuccess()
                    }

                } catch (ex: Exception) {

                    // Every failure, including a status other than 2, adds one to attemptCount and
                    // clears verified.
                    CardSessionState.attemptCount += 1
                    CardSessionState.verified = false

                    withContext(Dispatchers.Main) {
                        errorCallback?.onError(ex.message ?: "Unknown card error. Please insert card properly.")
                    }
                }

            }

        }
    }

    suspend fun readCard(listener: CardEventListener){
        try{
            val data = withContext(Dispatchers.IO) {
                ReadCardDataAction(this@CardReaderManager, usbReader, null).invokeSuspend(Unit) as String?
            }
            // A null read becomes a CardException, which the catch below turns into the listener
            // error "Could not read from card".
            data?.let {
                listener.onMessage(it)
            } ?: throw CardException("Could not read from card")
        } catch (th: Throwable) {
            val msg = if (th is CardException) th.message
            else th.message ?: "Unknown error, Try again"
            listener.onError(msg)
        }
    }

    // Compares two strings character by character, ignoring case.
    fun matchesIgnoringCase(first: String, second: String): Boolean {
        // Strings of different lengths fail at once; for example, "Ab" and "aB" match, while "Ab"
        // and "Abc" do not.
        if (first.length != second.length) {
            return false
        }
        for (index in first.indices) {
            if (first[index].toString().lowercase() != second[index].toString().lowercase()) {
                return false
            }
        }
        return true
    }

}
