package cashin.service

import app.cashin.Commission
import app.model.Session
import app.result.Result
import com.prinonia.businessapp.cashin.domain.entities.CashInType

/**
 * Interface for the Cash In submit API service
 */
interface CashInSubmitService {

    /**
     * Submit the Cash-In transaction
     * 
     * @param session The session context for API calls
     * @param amount The amount to cash in
     * @param cashInType The type of Cash-in
     * @param serviceName The name of the service
     * @return API Result containing [Commission] if successful
     */
    suspend fun submit(
        session: Session,
        amount: Double,
        cashInType: CashInType,
        serviceName: String
    ): Result<Commission>
}
