/*
 * Fetches one page of campaigns for the current session on the IO dispatcher. It first reads
 * session data, then builds a request from the session's wallet, fingerprint and SIM serial values
 * plus the caller's page size and token. It calls the remote service and maps the response into
 * domain campaigns. A session failure is returned unchanged, and any exception thrown while
 * requesting or mapping is turned into a failure by the error mapper.
 */
package app.campaign.repository

import app.result.Result
import app.common.DispatcherProvider
import app.common.parseDate
import javax.inject.Inject
import app.util5.ErrorWrapper
import api.session.TokenApi
import campaign.Campaign
import campaign.ExpirationDetails
import campaign.ServiceDetails
import campaign.Target
import app.campaign.CampaignParam
import com.prinonia.businessapp.campaign.data.remote.CampaignApiService
import com.prinonia.businessapp.campaign.data.remote.CampaignRequest
import com.prinonia.businessapp.campaign.domain.entities.enums.Status
import com.prinonia.businessapp.campaign.domain.entities.enums.TargetType
import com.prinonia.businessapp.core.utils.DateFormat
import kotlinx.coroutines.withContext
import app.campaign.domain.CampaignRepository

class CampaignRepositoryImpl @Inject constructor(
    private val campaignApiService: CampaignApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider
) : CampaignRepository {

    /**
     * The first value of the pair is the token for the next page, and the second is the mapped
     * campaigns.
     */
    override suspend fun getCampaigns(campaignParam: CampaignParam): Result<Pair<String, List<Campaign>>> =
        withContext(dispatcherProvider.ioDispatcher()) {
            // A failed session lookup is passed through unchanged.
            val missionData = when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success -> sessionResult.data!!
                is Result.Failure -> return@withContext sessionResult
            }
            // The try block covers the network call and all mapping, so a status or target type
            // that does not match an enum constant makes valueOf throw, and the call returns a
            // Failure.
            try {
                val request =
                    CampaignRequest(
                        missionData.walletValue,
                        missionData.fingerPrintIdValue,
                        missionData.simSerialValue,
                        campaignParam.pageSize,
                        campaignParam.pageToken
                    )
                val response = campaignApiService.getCampaigns(request)
                // A missing next-page token becomes an empty string, so callers never receive
                // null.
                val pageToken = response.pageToken ?: ""
                // Campaigns, their tags and their targets are each ordered by ascending
                // displayOrder. For example, orders 3, 1, 2 come out as 1, 2, 3. Every campaign
                // gets the same terms-and-conditions URL from the response.
                val campaigns = response.campaigns.sortedBy { it.displayOrder }.map { campaign ->
                    Campaign(
                        campaign.campaignId,
                        campaign.title,
                        ExpirationDetails(
                            campaign.expirationDetails.dateTime.parseDate(DateFormat.yyyyMMddTHHmmssSSSZ),
                            campaign.expirationDetails.label
                        ),
                        Status.valueOf(campaign.status),
                        campaign.aggregateIncentiveAmount,
                        campaign.tags.sortedBy { it.displayOrder }.map { it.name },
                        response.termsAndConditionUrl,
                        ServiceDetails(campaign.serviceDetails.label, campaign.serviceDetails.detail),
                        campaign.targets.sortedBy { it.displayOrder }.map { target ->
                            Target(
                                target.targetToReach,
                                TargetType.valueOf(target.targetType),
                                target.label,
                                target.incentiveAmount
                            )
                        }
                    )
                }
                Result.Success(pageToken to campaigns)
            } catch (e: Throwable) {
                // The error mapper turns the exception into the failure value.
                Result.Failure(errorMapper.toFailure(e))
            }
        }
}
