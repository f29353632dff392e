/*
 * Supplies statement download metadata, meaning the allowed and selectable month ranges, duration
 * options and summary date spans, through a Store whose entries are saved as JSON under a fixed
 * directory. fetchMetadata first looks up the session, then either forces a network fetch or reads
 * through the cache, depending on whether the requested month range matches the one saved in
 * preferences. The response is mapped into the domain model, with labels localized for the current
 * locale. A failed session lookup is returned unchanged, and thrown exceptions become failures
 * through the error wrapper.
 */
package app.statement.history

import android.content.Context
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.model.Session
import app.prefs.CorePreferenceContract
import app.result.Result
import app.statement.preference.StatementPreference
import app.statement.repository.DownloadMetadataRepository
import app.statement2.DownloadMetadata
import app.util5.ErrorWrapper
import app.util5.findLocalizedValue
import api.session.TokenApi
import com.prinonia.businessapp.statement.data.remote.download.DownloadMetadataRequest
import com.prinonia.businessapp.statement.data.remote.download.DownloadMetadataResponse
import com.prinonia.businessapp.statement.data.remote.download.DownloadStatementApiService
import kotlinx.coroutines.withContext
import store.AppDataStore
import store.BaseStore

/**
 * The store(...) and clearAll calls come from AppDataStore through the BaseStore delegation.
 */
class DownloadMetadataRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val statementApi: DownloadStatementApiService,
    private val sessionRepository: TokenApi,
    private val statementPreference: StatementPreference,
    private val corePreference: CorePreferenceContract,
    private val dispatcherProvider: DispatcherProvider,
    private val errorMapper: ErrorWrapper,
) : DownloadMetadataRepository,
    BaseStore<Session, DownloadMetadataResponse> by AppDataStore(context) {

    /**
     * This name is the first half of every Store key, so entries differ only by the session paired
     * with it.
     */
    private val cacheFileName
        get() = "$CACHE_KEY.json"

    /**
     * Only session identifiers are sent and the month range is not, so a range change matters here
     * only for cache invalidation.
     */
    private fun buildRequest(session: Session) = DownloadMetadataRequest(
        wallet = session.walletValue,
        fingerPrintId = session.fingerPrintIdValue,
        simSerial = session.simSerialValue,
    )

    override suspend fun fetchMetadata(rangeInMonths: Int): Result<DownloadMetadata> =
        withContext(dispatcherProvider.ioDispatcher()) {
            when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success -> runCatching {
                    // A changed range invalidates the cached metadata, so it is fetched fresh.
                    if (rangeInMonths != statementPreference.cachedRangeInMonths) {
                        clearMetadata()
                        val result = getStore().fresh(key = cacheFileName to sessionResult.data)
                        // The range is saved only after fresh succeeds, so a failed fetch leaves
                        // the old value and the next call bypasses the cache again. For example,
                        // with 3 cached and 6 requested, the call clears and fetches, then saves
                        // 6, and a later request for 6 uses get.
                        statementPreference.cachedRangeInMonths = rangeInMonths
                        Result.Success(result.mapToStatement())
                    } else {
                        // With Store's get, a cached entry is returned, and the fetcher runs only
                        // when none exists.
                        Result.Success(
                            getStore().get(key = cacheFileName to sessionResult.data)
                                .mapToStatement(),
                        )
                    }
                }.getOrElse { Result.Failure(errorMapper.map(it)) }
                is Result.Failure -> sessionResult
            }
        }

    /**
     * Any exception from building or clearing the store is returned as a mapped Failure rather
     * than thrown.
     */
    override suspend fun clearMetadata(): Result<Unit> {
        return runCatching {
            val store = getStore()
            store.clearAll()
            Result.Success(Unit)
        }.getOrElse { Result.Failure(errorMapper.map(it)) }
    }

    /**
     * A new store is built on each call, and fromJson throws when the text is null or parses to
     * null. Callers wrap that in runCatching.
     */
    private suspend fun getStore(): Store<Pair<String, Session>, DownloadMetadataResponse> {
        return store(
            dir = METADATA_PATH,
            fromJson = {
                GsonHelper.fromJson(it!!, DownloadMetadataResponse::class.java)
                    ?: throw NullPointerException("Metadata Response is null!")
            },
            toJson = { GsonHelper.toJson2(it, DownloadMetadataResponse::class.java) },
            doFetch = { session -> statementApi.getDownloadMetadata(buildRequest(session)) },
        )
    }

    /**
     * The locale is read again for each duration item, in both the detail and the summary lists.
     */
    private fun DownloadMetadataResponse.mapToStatement(): DownloadMetadata {
        return DownloadMetadata(
            detail = DownloadMetadata.Detail(
                maxAllowedRangeInMonths = detail.maxAllowedRangeInMonths,
                maxSelectionRangeInMonths = detail.maxSelectionRangeInMonths,
                durations = detail.durationItems.map {
                    DownloadMetadata.Detail.DetailsDuration(
                        label = it.label.findLocalizedValue(corePreference.getLocale()),
                        unit = it.unit,
                        value = it.value,
                    )
                },
            ),
            summary = DownloadMetadata.Summary(
                durations = summary.durationItems.map {
                    DownloadMetadata.Summary.SummaryDuration(
                        label = it.label.findLocalizedValue(corePreference.getLocale()),
                        dateFrom = it.dateFrom,
                        dateTo = it.dateTo,
                    )
                },
            ),
        )
    }

    private companion object {
        const val METADATA_PATH = "statement/download/metadata"
        const val CACHE_KEY = "statement_download_metadata"
    }
}
