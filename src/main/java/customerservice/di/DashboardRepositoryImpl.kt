/*
 * Loads a paged dashboard summary and a paged service-history list for the signed-in user. Each
 * public method first asks sessionRepository for the session. If that fails, the failure is
 * returned untouched. Otherwise it builds a request from the session's fingerprint, wallet and SIM
 * values, calls dashboardApiService and maps the response to domain models, all inside
 * runCatching, so any exception is turned into Result.Failure by errorMapper. Both methods pair
 * the mapped data with the next page token, which the caller passes back in to get the following
 * page.
 */
package customerservice.di

import api.session.SessionStore
import api.session.TokenApi
import app.common.reformatDateString
import app.customerservice.api.ServiceHistoryService
import app.midator.model.Summary
import app.model.UserSession
import app.util5.ErrorWrapper
import com.prinonia.businessapp.customerservice.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.customerservice.data.remote.dashboard.requests.ServiceHistoryRequest
import com.prinonia.businessapp.customerservice.data.remote.dashboard.summary.SummaryRequest
import com.prinonia.businessapp.customerservice.data.remote.dashboard.summary.SummaryResponse
import com.prinonia.businessapp.customerservice.domain.entities.ServiceHistory
import models.DashboardSummary
import models.ServiceHistoryParam
import javax.inject.Inject
import app.result.Result

class DashboardRepositoryImpl @Inject internal constructor(
    private val dashboardApiService: DashboardApiService,
    private val sessionRepository: TokenApi,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper,
) : ServiceHistoryService {

    /**
     * Combines the session's device and wallet identifiers with the caller's page size, search key
     * and page token. The page token is forwarded as given.
     */
    private fun UserSession.buildServiceHistoryRequest(serviceHistoryParam: ServiceHistoryParam): ServiceHistoryRequest {
        return ServiceHistoryRequest(
            fingerPrintId = fingerPrintIdValue,
            msisdn = walletValue,
            simSerial = simSerialValue,
            pageSize = serviceHistoryParam.pageSize,
            searchKey = serviceHistoryParam.searchKey,
            pageToken = serviceHistoryParam.pageToken
        )
    }

    /**
     * Carries the same identifiers as buildServiceHistoryRequest but only a page token, with no
     * page size or search key.
     */
    private fun UserSession.buildSummaryRequest(pageToken: String): SummaryRequest {
        return SummaryRequest(
            fingerPrintId = fingerPrintIdValue,
            msisdn = walletValue,
            pageToken = pageToken,
            simSerial = simSerialValue
        )
    }

    override suspend fun fetchServiceHistoryPage(
        pageToken: String
    ): Result<Pair<String, DashboardSummary>> = when (val userSession = sessionRepository.fetchSession()) {
        is Result.Success -> {
            // Inside runCatching the receiver is the UserSession, so buildSummaryRequest resolves
            // against it. An exception from the request build, the network call or the mapping
            // ends up in the onFailure branch below.
            userSession.value.runCatching {
                val summaryRequest = this.buildSummaryRequest(pageToken)
                val response: SummaryResponse = dashboardApiService.getSummary(summaryRequest)
                // A null token from the response becomes an empty string and is returned as the
                // next-page value.
                val nextPageToken = response.pageToken.orEmpty()

                val summaries: List<Summary> = response.summaries.map { summary ->
                    val month = summary.month
                    val year = summary.year
                    // Each month's entries are sorted by displayOrder before mapping. sortedWith
                    // is stable, so entries with equal order keep their response order; for
                    // example, A=2, B=1, C=2 becomes B, A, C.
                    val dataSummary: List<Summary.Data> = summary.data
                        .sortedWith(SummaryDataComparator())
                        .map { data ->
                            Summary.Data(
                                id = data.id,
                                displayName = data.displayName,
                                failed = data.failed,
                                pending = data.pending,
                                success = data.success
                            )
                        }
                    // Month and year are copied unchanged, and the months keep the order the
                    // response gave them.
                    Summary(month, year, dataSummary)
                }
                // The first element is the next page token. The summary's pageInfo is the
                // response's updateTime passed through reformatDateString.
                Pair(
                    nextPageToken,
                    DashboardSummary(
                        serviceHistories = summaries,
                        pageInfo = response.updateTime.reformatDateString()
                    ),
                )
            }.fold(
                onSuccess = { aggregatorResult -> Result.Success(aggregatorResult) },
                onFailure = { error -> Result.Failure(errorMapper.toFailure(error)) }
            )
        }

        is Result.Failure -> {
            // The session lookup failed, so no dashboard request is made and that failure is
            // returned as is.
            userSession
        }
    }

    override suspend fun fetchServiceHistory(
        serviceHistoryParam: ServiceHistoryParam
    ): Result<Pair<String, List<ServiceHistory>>> = when (val userSession = sessionRepository.fetchSession()) {
        is Result.Success -> {
            userSession.value.runCatching {
                val serviceHistoryRequest = this.buildServiceHistoryRequest(serviceHistoryParam)
                val serviceHistoryResponse =
                    dashboardApiService.getServiceHistory(serviceHistoryRequest)
                // As in fetchServiceHistoryPage, a null token becomes an empty string.
                val pageToken = serviceHistoryResponse.pageToken.orEmpty()
                // An empty requests list gives an empty result with the token still returned.
                val serviceHistoryList: List<ServiceHistory> = serviceHistoryResponse.requests
                    .map { request ->
                        ServiceHistory(
                            displayName = request.displayName,
                            iconUrl = request.iconUrl,
                            customerMsisdn = request.customerMsisdn,
                            serviceRequestNo = request.serviceRequestNo,
                            status = request.status,
                            remarks = request.remarks,
                            createdTime = request.createdTime.reformatDateString(),
                            updatedTime = request.updatedTime.reformatDateString()
                        )
                    }
                // The token comes first and the mapped list second, matching the declared
                // Pair<String, List<ServiceHistory>>.
                Pair(pageToken, serviceHistoryList)
            }.fold(
                onSuccess = { aggregatorResult -> Result.Success(aggregatorResult) },
                onFailure = { error -> Result.Failure(errorMapper.toFailure(error)) }
            )
        }

        is Result.Failure -> {
            // A failed session lookup is returned unchanged without calling getServiceHistory.
            userSession
        }
    }
    /**
     * Puts the smaller displayOrder first, using compareValues to return a negative, zero or
     * positive result.
     */
    class SummaryDataComparator: Comparator<SummaryResponse.Summary.Data> {
        override fun compare(o1: SummaryResponse.Summary.Data, o2: SummaryResponse.Summary.Data): Int {
            return compareValues(o1.displayOrder, o2.displayOrder)
        }
    }
}
