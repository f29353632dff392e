package bank.transfer.api

import app.result.Result
import app.model.Geofence
import app.model.Session
import com.prinonia.businessapp.cashmanagement.domain.entities.Account

interface ConfirmTransferService {
    /**
     * Takes the fields that SelneNixComplete carries, minus charge, plus an explicit amount.
     */
    suspend fun confirmTransfer(
        session: Session,
        account: Account,
        reference: String,
        amount: Double,
        pinNonce: String,
        encryptedPin: String,
        geofence: Geofence
    ): Result<String>
}
