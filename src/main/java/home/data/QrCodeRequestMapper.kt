/*
 * Builds a QR code request by copying the session's wallet, fingerprint id and SIM serial values.
 */
package home.data

import app.model.Session
import com.prinonia.businessapp.home.data.remote.qrcode.QrCodeRequest

fun Session.toQrCodeRequest(): QrCodeRequest{
   return QrCodeRequest(
        wallet = this.walletValue,
        fingerPrintId = this.fingerPrintIdValue,
        simSerial = this.simSerialValue
    )
}
