/*
 * Declares suspend calls that validate an SRN request and yield a Mode, and that fetch a
 * RetrySrnResult.
 */
package app.customerservice.api

import app.result.Result
import app.midator.model.RetrySrnResult
import com.prinonia.businessapp.customerservice.domain.entities.Mode
import models.SrnValidationRequest

interface SrnValidationService {
    suspend fun validateSrn(
        validateSrnParam: SrnValidationRequest,
    ): Result<Mode>

    suspend fun fetchSrnInfo(): Result<RetrySrnResult>
}
