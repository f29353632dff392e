package cashin.service

import app.cashin.CashIn
import app.model.Session
import app.result.Result
import cashin.params.CashInParams

/**
 * Interface for the Cash In inquiry API service
 */
interface CashInInquiryService {

    /**
     * Inquires about a Cash In
     * @param session The session context for API calls
     * @param params The Cash In request parameters
     * @return Result containing CashIn object or error
     */
    suspend fun inquire(
        session: Session,
        params: CashInParams
    ): Result<CashIn>
}
