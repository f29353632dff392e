/*
 * Requests the session's organization list from the server and returns it as display models sorted
 * by each organization's display order. Before mapping the list, it compares the server version
 * with the stored one. On a mismatch it calls the page settings gateway and then stores the new
 * version. Any exception along the way, from the network call, the gateway or the mapping, becomes
 * a Failure through errorMapper.
 */
package app.microfinance.pagesettings

import com.prinonia.businessapp.microfinance.data.remote.organization.OrganizationsApiService
import com.prinonia.businessapp.microfinance.data.remote.organization.OrganizationsRequest
import com.prinonia.businessapp.microfinance.data.remote.organization.OrganizationsResponse
import app.result.Result
import app.store.PurchaseHistoryService
import app.store.TransactionGateway
import app.util5.ErrorWrapper
import javax.inject.Inject
import app.model.Organization
import app.context2.PreferenceStore
import app.model.Session

/**
 * Loads the organizations available for the session, sorted by display order.
 *
 * When the version sent by the server differs from the stored one, the page settings
 * repository is called before the new version is stored.
 */
class OrganizationsRepositoryImpl @Inject constructor(
    private val organizationsApiService: OrganizationsApiService,
    private val preference: PreferenceStore,
    private val pageSettingsRepository: TransactionGateway,
    private val errorMapper: ErrorWrapper
) : PurchaseHistoryService {

    /**
     * Sends only the wallet, fingerprint id and SIM serial from the session.
     */
    private fun buildParams(session: Session): OrganizationsRequest {
        return OrganizationsRequest(
            wallet = session.wallet,
            fingerPrintId = session.fingerPrintId,
            simSerial = session.simSerial,
        )
    }

    override suspend fun listPurchases(session: Session): Result<List<Organization>> {
        return try {
            val response = organizationsApiService.getOrganizations(
                organizationsRequest = buildParams(session)
            )
            if (preference.storedVersion() != response.readVersion()) {
                // The result is ignored. If this throws, the new version is not stored, so the
                // next call sees the mismatch again and retries.
                pageSettingsRepository.isAvailable()
                preference.updateVersion(response.readVersion())
            }
            val data: List<Organization> = response.readOrganizations()
                .let {
                    // sortedWith is stable, so items with equal display orders keep their response
                    // order; display orders 3, 1, 2 come out as 1, 2, 3.
                    it.sortedWith(OrganizationComparator())
                }
                .map { item ->
                    Organization(
                        id = item.readCode(),
                        name = item.readDisplayName(),
                        imageUrl = item.readLogoUrl(),
                        termsAndConditions = item.readTermsAndConditions()
                    )
                }
            Result.Success(data)

        } catch (t: Throwable) {
            Result.Failure(errorMapper.toFailure(t))
        }
    }

    /**
     * T is unchecked, so the casts require every compared element to be an
     * OrganizationsResponse.Organization. compareValues puts a null display order before any
     * value.
     */
    private class OrganizationComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as OrganizationsResponse.Organization).readDisplayOrder(),
                (o2 as OrganizationsResponse.Organization).readDisplayOrder()
            )
        }
    }
}
