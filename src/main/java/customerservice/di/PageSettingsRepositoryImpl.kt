/*
 * Serves customer-service screen configurations for a service code. It fetches one page-settings
 * response per service code and locale through the API and caches it as JSON through a shared
 * AppDataStore. Each public getter first obtains the user session from TokenApi. It then builds a
 * key from the locale-specific file name plus the service code and session, reads that key through
 * a store built by getStore, and maps the one response to a single page model. Session failures
 * are returned unchanged, and any exception from reading, fetching or parsing becomes a
 * Result.Failure through ErrorWrapper.
 */
package customerservice.di

import android.content.Context
import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsApiService
import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsRequest
import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse
import app.result.Result
import app.prefs.CorePreferenceContract
import dagger.hilt.android.qualifiers.ApplicationContext
import app.customerservice.api.ServiceConfigService
import app.util5.ErrorWrapper
import java.io.IOException
import javax.inject.Inject
import app.common.GsonHelper
import mappers.toDashboardPage
import mappers.toFooterSettings
import mappers.toHeaderSettings
import mappers.toHomePage
import mappers.toInfoPageSettings
import mappers.toLivelinessCheckPage
import mappers.toMenuPage
import mappers.toInfoPage as toSubmissionFailPage
import mappers.toTermsPage
import app.model.UserSession
import app.pages.AcknowledgementPage
import app.pages.ConfirmationDialogPage
import app.pages.CustomerInputPage
import app.pages.FaceScanningInstructionsPage
import app.pages.LivelinessCheckPage
import app.pages.SrnInputPage
import app.pages.ZalviViaPage
import app.pages.SubmissionSuccessPage
import app.pages.UploadCustomerDocumentsPage
import app.customerservice2.CustomerServicePreferences
import com.dropbox.android.external.store4.get as b
import com.dropbox.android.external.store4.Store
import kotlin.time.Duration
import api.session.TokenApi
import store.AppDataStore
import store.BaseStore

/**
 * Implements both the config-service API and BaseStore; both BaseStore methods, buildStore and
 * store, forward to the same cache instance.
 */
class PageSettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pageSettingsApiService: PageSettingsApiService,
    private val corePreference:CorePreferenceContract,
    private val customerServicePreference: CustomerServicePreferences,

    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
) : ServiceConfigService, BaseStore<Pair<String, UserSession>, PageSettingsResponse> {

    /**
     * One AppDataStore per repository instance, created with the injected application context;
     * getStore, buildStore and store all go through it.
     */
    private val cache = AppDataStore<Pair<String, UserSession>, PageSettingsResponse>(context)

    /**
     * Cache file names combine the service code and the current locale language, e.g. service
     * "ABC" under lang "en" gives "ABC_en.json", so switching locale reads and writes a different
     * entry instead of reusing the other language's data.
     */
    private fun buildFileName(serviceCode: String): String {
        return "${serviceCode}_${corePreference.getLocale().lang}.json"
    }

    /**
     * Copies the session's wallet, fingerprint id and SIM serial values into the request body that
     * doFetch sends alongside the service code.
     */
    private fun UserSession.toPageSettingsRequest(): PageSettingsRequest {
        return PageSettingsRequest(
            wallet = this.walletValue,
            fingerPrintId = this.fingerPrintIdValue,
            simSerial = this.simSerialValue
        )
    }

    // Store keys pair the cache file name with the (service code, session) pair handed to the fetcher
    @Throws(IOException::class)
    private suspend fun getStore() = store(
        dir = PAGE_DIR,
        fromJson = { json -> GsonHelper.fromJson(json.orEmpty(), PageSettingsResponse::class.java)?: throw NullPointerException("Page Settings Response is null!") },
        toJson = { str -> GsonHelper.toJson2(str, PageSettingsResponse::class.java) },
        doFetch = { session ->
            pageSettingsApiService.getPageSettings(
                session.first,
                session.second.toPageSettingsRequest()
            )
        }
    )
    /**
     * Clears every cached page-settings entry through clearAll and returns Success(true) once that
     * completes; an exception from building or clearing the store comes back as a mapped
     * Result.Failure.
     */
    override suspend fun isEnabled(): Result<Boolean> {
        return try {
            getStore().clearAll()
            Result.Success(true)
        } catch (f: Throwable) {
            Result.Failure(errorMapper.map(f))
        }
    }

    /**
     * Writes the flag into the tutorial-shown preference; updateEnabled later passes a value to
     * isTutorialShown on the same preferences object.
     */
    override fun setEnabled(enabled: Boolean) {
        customerServicePreference.setTutorialShown(enabled)
    }

    /**
     * Loads the page settings for the service code into the store and discards them, so
     * Success(true) means the response was read or fetched and parsed; later getters with the same
     * service code, locale and session build the same key, e.g. "ABC_en.json" to ("ABC" to
     * session).
     */
    override suspend fun checkServiceAvailable(serviceCode: String): Result<Boolean> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                // The file name is the outer half of the key, while the inner (serviceCode,
                // session) pair is what doFetch receives: the first part as the API's service-code
                // argument, the second converted to the request body.
                return try {
                    // b is the store4 get extension imported under an alias; it suspends until the
                    // store yields a response for the key from cache or from doFetch, and throws
                    // if it cannot, including the NullPointerException getStore's fromJson raises
                    // when Gson parses nothing.
                    getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(true)
                } catch (f: Throwable) {
                    // Catching Throwable means a network, storage or parse error all end up here
                    // and are mapped to the same Result.Failure shape.
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Same session-then-store path as the other getters; only the mapper differs, here toMenuPage
     * producing the CustomerInputPage.
     */
    override suspend fun getServiceConfig(serviceCode: String): Result<CustomerInputPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toMenuPage())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Same path as getServiceConfig, mapping the whole response with toDashboardPage into an
     * SrnInputPage.
     */
    override suspend fun getServiceDetails(serviceCode: String): Result<SrnInputPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toDashboardPage())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Unlike the sibling getters, maps only the livelinessCheckScreen part of the response rather
     * than the whole response.
     */
    override suspend fun getServiceLimits(serviceCode: String): Result<LivelinessCheckPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.livelinessCheckScreen.toLivelinessCheckPage())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Same path again, mapping the response with toHeaderSettings into an AcknowledgementPage.
     */
    override suspend fun getServiceFees(serviceCode: String): Result<AcknowledgementPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toHeaderSettings())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * toSubmissionFailPage is the import alias of mappers.toInfoPage, applied here to the whole
     * response.
     */
    override suspend fun getServiceRules(serviceCode: String): Result<ZalviViaPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toSubmissionFailPage())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Same path, mapping with toFooterSettings into a ConfirmationDialogPage.
     */
    override suspend fun getServiceSchedule(serviceCode: String): Result<ConfirmationDialogPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toFooterSettings())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Same path, mapping with toInfoPageSettings into a SubmissionSuccessPage.
     */
    override suspend fun getServiceBanner(serviceCode: String): Result<SubmissionSuccessPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toInfoPageSettings())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Returns whatever isTutorialShown gives for the passed value; getServiceTerms feeds it the
     * tutorial's showTutorial from the response.
     */
    override fun updateEnabled(enabled: Boolean): Boolean {
        return customerServicePreference.isTutorialShown(enabled)
    }

    /**
     * Mapped with toHomePage like the others, then post-processed so the tutorial flag comes from
     * preferences instead of straight from the cached response.
     */
    override suspend fun getServiceTerms(serviceCode: String): Result<FaceScanningInstructionsPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    val serviceTerms = settingsResponse.toHomePage()
                    // Replaces only showTutorial inside the tutorial page with updateEnabled's
                    // answer for the response's value, leaving every other field of the mapped
                    // page as it was; getTutorialPage is called twice on the same mapped object.
                    Result.Success(serviceTerms.copy(tutorial = serviceTerms.getTutorialPage().copy(showTutorial = updateEnabled(serviceTerms.getTutorialPage().showTutorial))))
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Same path, mapping with toTermsPage into an UploadCustomerDocumentsPage.
     */
    override suspend fun getServiceOptions(serviceCode: String): Result<UploadCustomerDocumentsPage> {
        val sessionResult = sessionRepository.fetchSession()
        return when (sessionResult) {
            is Result.Failure -> sessionResult
            is Result.Success -> {
                return try {
                    val settingsResponse = getStore().b(
                        buildFileName(serviceCode) to (serviceCode to sessionResult.value)
                    )
                    Result.Success(settingsResponse.toTermsPage())
                } catch (f: Throwable) {
                    Result.Failure(errorMapper.map(f))
                }
            }
        }
    }

    /**
     * Forwards the expiration time and fetcher to cache unchanged; the returned Store is keyed by
     * a String paired with the fetcher's parameter pair, the same shape the getters build.
     */
    override fun buildStore(
        expirationTime: Duration,
        fetcher: suspend (params: Pair<String, UserSession>) -> PageSettingsResponse
    ): Store<Pair<String, Pair<String, UserSession>>, PageSettingsResponse> {
       return cache.buildStore(
            expirationTime = expirationTime,
            fetcher = fetcher
        )
    }

    /**
     * getStore calls this once per public request with PAGE_DIR, the Gson converters and the API
     * fetcher, so each request gets its Store from cache.store rather than the repository holding
     * one in a field.
     */
    @Throws(IOException::class)
    override suspend fun store(
        dir: String,
        fromJson: suspend (String?) -> PageSettingsResponse,
        toJson: suspend (PageSettingsResponse) -> String,
        doFetch: suspend (Pair<String, UserSession>) -> PageSettingsResponse
    ): Store<Pair<String, Pair<String, UserSession>>, PageSettingsResponse> {
       // Passes straight through to cache; keyed, like buildStore, by the file name paired with the fetch parameters.
       return cache.store(
            dir = dir,
            fromJson = fromJson,
            toJson = toJson,
            doFetch = doFetch
        )
    }

    companion object {
        /**
         * Directory name passed as dir for every store getStore builds.
         */
        private const val PAGE_DIR = "customer_service/pages"
    }
}
