package app.zennebex

import app.model.Balance
import app.model.Geofence
import app.model.User2

/**
 * One B2B transfer as the processing screen hands it to ZenneBexUseCase.
 */
data class ZenneBexParam(
    val user: User2,
    val balance: Balance?,
    val inputAmount: String,
    val pinNonce: String,
    val encryptedPin: String,
    val geofence: Geofence?,
)
