package cashin.service

import app.model.Session
import app.result.Result
import com.prinonia.businessapp.cashin.domain.entities.CashInType

/**
 * Interface for the Cash In confirm API service
 */
interface CashInConfirmService {

    /**
     * Confirm the Cash-In transaction
     * @param session The session context for API calls
     * @param customerWallet The wallet of the customer
     * @param amount The amount to cash in
     * @param cashInType The type of Cash-in
     * @return API Result containing Unit if successful
     */
    suspend fun confirm(
        session: Session,
        customerWallet: String,
        amount: Double,
        cashInType: CashInType
    ): Result<Unit>
}
