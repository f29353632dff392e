package home.domain

import app.result.Result

/** The agent's QR code (its image URL) for the session's wallet. */
interface QrCodeRepository {
    suspend fun getQrCode(): Result<String>
}
