/*
 * Decodes raw QR content for a session into QrData wrapped in Result.
 */
package api.session

import app.model.QrData
import app.model.UserSession
import app.result.Result

interface QrApi {

    suspend fun decodeQrCode(session: UserSession, qrContent: String): Result<QrData>
}
