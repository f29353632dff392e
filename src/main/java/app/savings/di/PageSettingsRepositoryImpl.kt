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
import app.savings.prefs.SavingsPreference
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
import savings.pagesettings.mapper.toFinancialInstitutionsScreen
import savings.pagesettings.mapper.toGenericPageSettings
import savings.pagesettings.mapper.toNomineeInformationScreen
import savings.pagesettings.mapper.toSavingsSummaryScreen
import savings.pagesettings.mapper.toSchemeScreen
import savings.pagesettings.mapper.toZalviViaScreen
import savings.pagesettings.mapper.toSubmissionSuccessScreen
import store.AppDataStore
import store.SavingsPageSettingsStore

class PageSettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pageSettingsApiService: PageSettingsApiService,
    private val savingsPreference: SavingsPreference,
    private val corePreference: CorePreferenceContract,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
) : SessionStore,
    SavingsPageSettingsStore<Triple<String, String, Session>, SavingsPageSettingsResponse> {

    /**
     * Keys pair a cache file name with the triple needed to fetch that entry. Only the triple
     * reaches the API.
     */
    private val store = AppDataStore<Triple<String, String, Session>, SavingsPageSettingsResponse>(context)

    override fun isLoggedIn(): Boolean = savingsPreference.isLoggedIn()

    override fun setLoggedIn(value: Boolean) {
        savingsPreference.setLoggedIn(value)
    }

    /**
     * A failed session lookup is returned as is, and no request is sent.
     */
    override suspend fun fetchGenericPageSettings(): Result<Metadata> {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                return try {
                    val response = pageSettingsApiService.getGenericPageSettings(
                        request = sessionResult.data.toMetadataRequest(),
                    )

                    Result.Success(response.toGenericPageSettings())
                } catch (e: Throwable) {
                    Result.Failure(failure = errorMapper.toFailure(throwable = e))
                }
            }

            is Result.Failure -> return sessionResult
        }
    }

    override fun buildStore(
        expirationTime: Long,
        fetcher: suspend (Triple<String, String, Session>) -> SavingsPageSettingsResponse,
    ): BaseStore<Pair<String, Triple<String, String, Session>>, SavingsPageSettingsResponse> = store.buildStore(
        expirationTime = expirationTime,
        fetcher = fetcher,
    )

    override suspend fun fetchSavingsPageSettings(
        versionCode: Int,
        schemeId: String,
        sessionId: String,
    ): Result<SavingsPageSettings> {
        // A session is needed before the cache is read, because the fetcher may need it on a cache
        // miss.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                try {
                    val cacheKey = cacheKey(
                        versionCode = versionCode,
                        schemeId = schemeId,
                    )

                    // A changed version drops the cached settings and forces a fresh fetch.
                    val response: SavingsPageSettingsResponse =
                        if (versionCode != savingsPreference.getVersion()) {
                            // Clearing the whole store drops entries for older version codes,
                            // which the new version's cache key would never reach again. Its
                            // Result is ignored, so a failed clear does not stop the refresh.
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
                            // The version is saved only after the refresh returns. If the fetch
                            // throws, the stored version stays old, so the next call takes this
                            // branch and retries instead of serving stale cache.
                            savingsPreference.setVersion(versionCode = versionCode)
                            refreshed
                        } else {
                            // With the same version, a cached entry is served if present, and the
                            // API is called only on a miss or expiry.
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

                    // Mapping runs inside the try, so a malformed response also becomes a Failure.
                    Result.Success(data = response.toSavingsPageSettings())
                } catch (e: Throwable) {
                    Result.Failure(failure = errorMapper.toFailure(throwable = e))
                }
            }

            is Result.Failure -> return sessionResult
        }
    }

    /**
     * Returns Success(true) once the store is cleared, or a Failure if clearing throws.
     */
    override suspend fun clearPageSettings(): Result<Boolean> {
        return try {
            getStore().clear()
            Result.Success(data = true)
        } catch (e: Throwable) {
            Result.Failure(failure = errorMapper.toFailure(throwable = e))
        }
    }

    override suspend fun store(
        dir: String,
        fromJson: suspend (json: String) -> SavingsPageSettingsResponse,
        toJson: suspend (model: SavingsPageSettingsResponse) -> String?,
        doFetch: suspend (param: Triple<String, String, Session>) -> SavingsPageSettingsResponse,
    ): BaseStore<Pair<String, Triple<String, String, Session>>, SavingsPageSettingsResponse> = store.store(
        dir = dir,
        fromJson = fromJson,
        toJson = toJson,
        doFetch = doFetch,
    )

    /**
     * The locale is part of the key, so each language is cached as its own file. For example,
     * versionCode 12, schemeId "S1" and lang "en" give "12_S1_en.json".
     */
    private fun cacheKey(
        versionCode: Int,
        schemeId: String,
    ) = "${versionCode}_${schemeId}_${corePreference.locale.lang}" + ".json"

    private fun Session.toMetadataRequest(): MetadataRequest = MetadataRequest(
        wallet = walletValue,
        fingerPrint = fingerPrintIdValue,
        simSerialNumber = simSerialValue,
    )

    private fun Session.toSavingsPageSettingsRequest(): SavingsPageSettingsRequest = SavingsPageSettingsRequest(
        wallet = walletValue,
        fingerPrint = fingerPrintIdValue,
        simSerialNumber = simSerialValue,
    )

    private fun MetadataResponse.toGenericPageSettings(): Metadata = Metadata(
        isNomineeEnabled = nomineePageEnabled,
        version = version,
        genericPageSettings = genericPageSettings.toGenericPageSettings(),
    )

    private fun SavingsPageSettingsResponse.toSavingsPageSettings() = SavingsPageSettings(
        schemeScreen = schemeScreenAlias.toSchemeScreen(),
        financialInstitutionsScreen = financialInstitutionsScreenAlias.toFinancialInstitutionsScreen(),
        nomineeInformationScreen = nomineeInformationScreenAlias.toNomineeInformationScreen(),
        savingsSummaryScreen = savingsSummaryScreenAlias.toSavingsSummaryScreen(),
        submissionSuccessScreen = submissionSuccessScreenAlias.toSubmissionSuccessScreen(),
        zalviViaScreen = zalviViaScreenAlias.toZalviViaScreen(),
    )

    /**
     * A new store is built on every call, always over the same directory, so all callers share the
     * same cached files.
     */
    private suspend fun getStore(): BaseStore<Pair<String, Triple<String, String, Session>>, SavingsPageSettingsResponse> {
        return store(
            dir = pageSettingsPath,
            fromJson = { json ->
                GsonHelper.fromJson<SavingsPageSettingsResponse?>(
                    json = json,
                    clazz = SavingsPageSettingsResponse::class.java,
                ) ?: throw NullPointerException("SavingsPageSettingsResponse is null!")
            },
            toJson = { model ->
                GsonHelper.toJson2(
                    model = model,
                    clazz = SavingsPageSettingsResponse::class.java,
                )
            },
            doFetch = { key: Triple<String, String, Session> ->
                pageSettingsApiService.getSavingsPageSettings(
                    sessionId = key.second,
                    schemeId = key.first,
                    request = key.third.toSavingsPageSettingsRequest(),
                )
            },
        )
    }

    companion object {
        private const val pageSettingsPath = "savings/page-settings"
    }
}
