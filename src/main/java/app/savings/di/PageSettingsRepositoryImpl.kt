/*
 * Serves the savings page settings and the generic page metadata, each fetched with the session
 * obtained from the TokenApi. Savings page settings go through a keyed store built over the
 * "savings/page-settings" directory, with a key made of version code, scheme id and locale. A
 * version code that differs from the saved one clears that store and refreshes before the new
 * version is saved. A failed session fetch is returned as is, and any Throwable from the later
 * steps becomes a Result.Failure built by the ErrorWrapper.
 */
package app.savings.di

import android.content.Context
import store.BaseStore
import app.cache.fetchOrCache
import app.cache.refreshCache
import app.common.GsonHelper
import app.finance.Metadata
import app.home3.SavingsPageSettings
import app.model.Session
import app.prefs.CorePreferenceContract
import app.result.Result
import preference.SavingsPreferenceSource
import app.session.api.SessionStore
import app.util5.ErrorWrapper
import api.session.TokenApi
import com.prinonia.businessapp.savings.data.remote.pagesettings.PageSettingsApiService
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsRequest
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse
import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataRequest
import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration
import savings.pagesettings.mapper.toDto
import store.AppDataStore
import com.dropbox.android.external.store4.Store

class PageSettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pageSettingsApiService: PageSettingsApiService,
    private val savingsPreference: SavingsPreferenceSource,
    private val corePreference: CorePreferenceContract,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
) : SessionStore,
    BaseStore<Triple<String, String, Session>, SavingsPageSettingsResponse> {

    /**
     * Built with the application context, and both buildStore and store only hand their arguments
     * to it.
     */
    private val store = AppDataStore<Triple<String, String, Session>, SavingsPageSettingsResponse>(context)

    override fun isLoggedIn(): Boolean = savingsPreference.isLoggedIn()

    override fun setLoggedIn(value: Boolean) {
        savingsPreference.setLoggedIn(value)
    }

    /**
     * Makes no network call when the session fetch fails; that same Failure is returned unchanged.
     */
    override suspend fun fetchGenericPageSettings(): Result<Metadata> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                return try {
                    val response = pageSettingsApiService.getGenericPageSettings(
                        metadataRequest = sessionResult.data.toMetadataRequest(),
                    )

                    // No caching on this path: every successful call hits the API and maps the
                    // MetadataResponse directly.
                    Result.Success(response.toGenericPageSettings())
                } catch (e: Throwable) {
                    Result.Failure(failure = errorMapper.toFailure(throwable = e))
                }
            }

            is Result.Failure -> return sessionResult
        }
    }

    override fun buildStore(
        expirationTime: Duration,
        fetcher: suspend (Triple<String, String, Session>) -> SavingsPageSettingsResponse,
    ): Store<Pair<String, Triple<String, String, Session>>, SavingsPageSettingsResponse> = store.buildStore(
        expirationTime = expirationTime,
        fetcher = fetcher,
    )

    /**
     * The sessionId and schemeId passed here end up inside the store key, so the store's fetcher
     * can read them back when it has to call the API.
     */
    override suspend fun fetchSavingsPageSettings(
        versionCode: Int,
        schemeId: String,
        sessionId: String,
    ): Result<SavingsPageSettings> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                try {
                    // For example, versionCode 12, schemeId "abc" and locale lang "en" give
                    // "12_abc_en.json".
                    val cacheKey = cacheKey(
                        versionCode = versionCode,
                        schemeId = schemeId,
                    )

                    // A changed version drops the cached settings and forces a fresh fetch.
                    val response: SavingsPageSettingsResponse =
                        if (versionCode != savingsPreference.getVersion()) {
                            // The returned Result is not checked, so a failed clear still goes on
                            // to the refresh below.
                            clearPageSettings()
                            val refreshed = getStore().refreshCache(
                                key = Pair(
                                    first = cacheKey,
                                    second = Triple(
                                        first = schemeId,
                                        second = sessionId,
                                        third = sessionResult.data,
                                    ),
                                ),
                            )
                            // Saved only after refreshCache returns, so if the refresh throws, the
                            // old version stays stored and the next call again takes the clearing
                            // branch.
                            savingsPreference.setVersion(versionCode = versionCode)
                            refreshed
                        } else {
                            // Uses the same Triple order (schemeId, sessionId, session) as the
                            // refresh branch, which the doFetch lambda in getStore relies on.
                            getStore().fetchOrCache(
                                key = Pair(
                                    first = cacheKey,
                                    second = Triple(
                                        first = schemeId,
                                        second = sessionId,
                                        third = sessionResult.data,
                                    ),
                                ),
                            )
                        }

                    Result.Success(data = response.toSavingsPageSettings())
                } catch (e: Throwable) {
                    Result.Failure(failure = errorMapper.toFailure(throwable = e))
                }
            }

            is Result.Failure -> return sessionResult
        }
    }

    /**
     * Any exception from clearAll is caught and turned into a Failure rather than thrown to the
     * caller.
     */
    override suspend fun clearPageSettings(): Result<Boolean> {
        return try {
            getStore().clearAll()
            Result.Success(data = true)
        } catch (e: Throwable) {
            Result.Failure(failure = errorMapper.toFailure(throwable = e))
        }
    }

    override suspend fun store(
        dir: String,
        fromJson: suspend (json: String?) -> SavingsPageSettingsResponse,
        toJson: suspend (model: SavingsPageSettingsResponse) -> String,
        doFetch: suspend (param: Triple<String, String, Session>) -> SavingsPageSettingsResponse,
    ): Store<Pair<String, Triple<String, String, Session>>, SavingsPageSettingsResponse> = store.store(
        dir = dir,
        fromJson = fromJson,
        toJson = toJson,
        doFetch = doFetch,
    )

    /**
     * Includes the current locale, so switching language gives a different key for the same
     * version and scheme.
     */
    private fun cacheKey(
        versionCode: Int,
        schemeId: String,
    ) = "${versionCode}_${schemeId}_${corePreference.getLocale().lang}" + ".json"

    /**
     * Copies the same three session values as toSavingsPageSettingsRequest, only into the metadata
     * request type.
     */
    private fun Session.toMetadataRequest(): MetadataRequest = MetadataRequest(
        wallet = walletValue,
        fingerPrintId = fingerPrintIdValue,
        simSerial = simSerialValue,
    )

    private fun Session.toSavingsPageSettingsRequest(): SavingsPageSettingsRequest = SavingsPageSettingsRequest(
        wallet = walletValue,
        fingerPrintId = fingerPrintIdValue,
        simSerial = simSerialValue,
    )

    private fun MetadataResponse.toGenericPageSettings(): Metadata = Metadata(
        isNomineePageEnabled = nomineePageEnabled,
        version = version,
        genericPage = genericPageSettings.toDto(),
    )

    /**
     * Each of the six screens in the response is mapped with its own toDto into the matching page
     * field.
     */
    private fun SavingsPageSettingsResponse.toSavingsPageSettings() = SavingsPageSettings(
        schemePage = schemeScreen.toDto(),
        productsPage = financialInstitutionsScreen.toDto(),
        nomineeInformationPage = nomineeInformationScreen.toDto(),
        summaryPage = savingsSummaryScreen.toDto(),
        submissionSuccessPage = submissionSuccessScreen.toDto(),
        zalviViaPage = zalviViaScreen.toDto(),
    )

    /**
     * Calls store afresh on each use, passing the directory, the JSON converters and the fetcher.
     */
    private suspend fun getStore(): Store<Pair<String, Triple<String, String, Session>>, SavingsPageSettingsResponse> {
        // A null json string is read as empty, and a null parse result throws instead of letting a
        // null response through.
        return store(
            dir = pageSettingsPath,
            fromJson = { json ->
                GsonHelper.fromJson(
                    json = json.orEmpty(),
                    clazz = SavingsPageSettingsResponse::class.java,
                ) ?: throw NullPointerException("SavingsPageSettingsResponse is null!")
            },
            toJson = { model ->
                GsonHelper.toJson2(
                    value = model,
                    clazz = SavingsPageSettingsResponse::class.java,
                )
            },
            doFetch = { key: Triple<String, String, Session> ->
                pageSettingsApiService.getSavingsPageSettings(
                    sessionId = key.second,
                    schemeId = key.first,
                    savingsPageSettingsRequest = key.third.toSavingsPageSettingsRequest(),
                )
            },
        )
    }

    companion object {
        /**
         * The directory handed to store for the cached savings page settings.
         */
        private const val pageSettingsPath = "savings/page-settings"
    }
}
