/*
 * Loads the list of customer services for the current session and turns each entry into a
 * ServiceItem. A session is fetched first, and a failure there is returned unchanged. On success,
 * the wallet, fingerprint and SIM serial values become the API request. When the response version
 * differs from the stored preference, pageSettingsRepository.isEnabled() runs before the version
 * is saved. Any exception from the API call, the version step or the mapping becomes a Failure
 * through errorMapper.
 */
package customerservice.di

import api.session.TokenApi
import app.customerservice.api.ServiceListService
import app.customerservice2.CustomerServicePreferences
import app.customerservice.api.ServiceConfigService
import javax.inject.Inject
import app.midator.model.ServiceItem
import app.model.Session
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.customerservice.data.remote.services.ServicesApiService
import com.prinonia.businessapp.customerservice.data.remote.services.ServicesRequest

class ServicesRepositoryImpl @Inject constructor(

    private val servicesApiService: ServicesApiService,
    private val sessionRepository: TokenApi,
    private val customerServicePreference: CustomerServicePreferences,
    private val pageSettingsRepository: ServiceConfigService,
    private val errorMapper: ErrorWrapper,
) : ServiceListService {

    /**
     * The three session values are passed in this order: wallet, fingerprint id, then SIM serial.
     */
    private fun Session.toServicesRequest() = ServicesRequest(walletValue, fingerPrintIdValue, simSerialValue)
    override suspend fun fetchServiceList(): Result<List<ServiceItem>> {
        return when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> try {
                val servicesResponse = servicesApiService.getServices(result.value.toServicesRequest())
                // A changed version triggers a page settings update before the new version is stored
                if (customerServicePreference.prefVersion != servicesResponse.version) {
                    servicesResponse.let {
                        pageSettingsRepository.isEnabled()
                        // The version is written only after isEnabled() returns, so if that call
                        // throws, the old version stays stored and the next fetch sees the
                        // difference again.
                        customerServicePreference.prefVersion = servicesResponse.version
                    }
                }
                // Each entry keeps its icon, display name, service code and display order, and the
                // list order of the response is kept.
                val items = servicesResponse.services
                Result.Success(
                    items.map {
                        ServiceItem(
                            iconUrl = it.icon,
                            name = it.displayName,
                            serviceCode = it.serviceCode,
                            displayOrder = it.displayOrder,
                        )
                    }
                )
            } catch (error: Throwable) {

                // Throwable is caught, so errors of any kind come back as a Failure value instead
                // of leaving this suspend function.
                Result.Failure(errorMapper.toFailure(error))
            }
            is Result.Failure -> result
        }
    }
}
