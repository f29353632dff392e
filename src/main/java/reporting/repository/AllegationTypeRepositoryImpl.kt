/*
 * Fetches the allegation types available for a report type from a remote service. fetchReports
 * builds a request body from the session's wallet, fingerprint ID and SIM serial values and sends
 * it along with the report type. It then maps each returned entry to an AllegationType, and any
 * thrown error becomes a Result.Failure instead of propagating.
 */
package reporting.repository

import app.jalnenor.model.AllegationType
import javax.inject.Inject
import app.model.UserSession
import app.result.Result
import app.util5.ErrorWrapper
import auth.dashboard.ReportSource
import com.prinonia.businessapp.reporting.data.remote.allegation.AllegationTypeRequest
import com.prinonia.businessapp.reporting.data.remote.allegation.AllegationTypeService

class AllegationTypeRepositoryImpl @Inject constructor(
    private val errorMapper: ErrorWrapper,
    private val allegationTypeService: AllegationTypeService
) : ReportSource {

    override suspend fun fetchReports(
        session: UserSession,
        reportType: String
    ): Result<List<AllegationType>> {
        return try {
            val request = buildRequest(session)
            val response = allegationTypeService.getAllegationTypes(
                reportType = reportType,
                requestBody = request
            )
            // Only type and displayName are kept from each entry, in response order; an empty data
            // list gives Success with an empty list.
            Result.Success(response.data.map { AllegationType(it.type, it.displayName) })
        } catch (innerException: Throwable) {
            Result.Failure(errorMapper.toFailure(innerException))
        }
    }

    //<editor-fold desc="Private Helpers">
    private fun buildRequest(session: UserSession) = AllegationTypeRequest(
        session.walletValue,
        session.fingerPrintIdValue,
        session.simSerialValue
    )
    //</editor-fold>
}
