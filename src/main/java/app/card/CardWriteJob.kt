package app.card

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recharge.WriteFailure
import recharge.WriteSuccess

/**
 * Returns WriteFailure or WriteSuccess. It throws CardException only when the readback is null.
 */
suspend fun CardReaderManager.writeCardData (password: String, data: String, pin: String): Any{

    //1) send verify command with old card password
    val response = Sle4428Communication.sendApdu("FF20000002$password", usbReader)
    // Nothing is written unless the verify response is exactly "90FF".
    if (response != "90FF") {
        return WriteFailure("PSC Verify failed")
    }

    //2) Update card data and PIN here
    //actual card writing happens here
    Sle4428Communication.writeCardData(commands, data, usbReader)

    Sle4428Communication.verifyPassword(pin, usbReader)

    //3) Verify that card write was successful
    val now = System.currentTimeMillis()

    // substring(8, 2040) drops the first 8 characters and keeps 2032. A readback shorter than 2040
    // throws.
    val cardString = withContext(Dispatchers.IO) {
        ReadCardDataAction(this@writeCardData, usbReader, null).invokeSuspend(Unit) as String?
    }?.substring(8, 2040)
      ?: throw CardException("Could not read from card to verify write")

    // A readback that differs only in letter case still counts as success.
    return if(matchesIgnoringCase(data, cardString)){
        WriteSuccess("Card write successful")
    } else {
        WriteFailure("Card write failed")
    }
}
