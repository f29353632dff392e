/*
 * Bridges the OTP web page back into the app: page script calls invoke with the bank's session
 * results, and the class wraps them, together with the account, charge and geofence flag fixed at
 * construction, into one OtpSubmitted intent.
 */
package addmoney.otp

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import timber.log.Timber

class AddMoneyOtpJsInterface(
    private val onEvent: (OtpFlow.Intent) -> Unit,
    private val account: Account2,
    private val charge: Charge,
    private val enableGeofence: Boolean
) : app.otp.WebSessionCallback {


    /**
     * The annotation makes this method callable from page JavaScript, and WebView runs such calls
     * on its own background thread, so onEvent is invoked off the main thread.
     */
    @JavascriptInterface
    @SuppressLint("BinaryOperationInTimber")
    override operator fun invoke(sessionKey: String, sessionId: String, resultCode: String, resultDesc: String) {
        Timber.tag("Compose").d("AddMoneyOtpJsInterface: invoke -> sessionId: $sessionId, resultCode: $resultCode, resultDesc: $resultDesc")
        onEvent(
            OtpFlow.Intent.OtpSubmitted(
                account = account,
                charge = charge,
                bankSession = BankSession(
                    sessionId = sessionId,
                    sessionKey = sessionKey,
                    resultCode = resultCode,
                    resultDesc = resultDesc
                ),
                enableGeofence = enableGeofence
            )
        )
    }

}
