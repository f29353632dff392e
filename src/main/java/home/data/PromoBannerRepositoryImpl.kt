/*
 * Loads promotional banners for the current session through a keyed cache and turns the response
 * into PromoBanner items. fetchPromoBanners first gets the session, builds a request from it and
 * reads bannerStore, which is built over bannerCache with the API call as its fetcher. buildStore
 * and store only hand their arguments on to bannerCache. Session failures are passed through, and
 * exceptions from the cached read or from mapping become a Failure.
 */
package home.data

import android.content.Context
import com.dropbox.android.external.store4.Store as KeyedStore
import com.dropbox.android.external.store4.get
import dagger.hilt.android.qualifiers.ApplicationContext as AppContext
import javax.inject.Inject
import app.model.UserSession
import app.promo.PromoBanner
import app.home.data.PromoBannerRepository
import app.common.formatTimestamp
import app.result.Result
import app.util5.ErrorWrapper
import api.session.TokenApi
import com.prinonia.businessapp.home.data.remote.promobanner.PromoBannerApiService
import com.prinonia.businessapp.home.data.remote.promobanner.PromoBannerRequest
import com.prinonia.businessapp.home.data.remote.promobanner.PromoBannerResponse
import java.io.IOException
import store.AppDataStore
import store.BaseStore

class PromoBannerRepositoryImpl @Inject constructor(
    @AppContext context: Context,
    private val promoBannerApiService: PromoBannerApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper
) : PromoBannerRepository,
    BaseStore<PromoBannerRequest, PromoBannerResponse> {

    /**
     * Must stay declared above bannerStore: properties initialize in order and buildStore reads
     * this field, which would still be null if it were declared later.
     */
    private val bannerCache = AppDataStore<PromoBannerRequest, PromoBannerResponse>(
        context
    )

    companion object {
        private const val bannerStoreKey =
            "promo_banner_store_key"
    }

    /**
     * expirationTime is omitted, so the default declared on BaseStore applies; the lambda is the
     * network call handed to the cache as its fetcher.
     */
    private val bannerStore = this.buildStore { request ->
        promoBannerApiService.getPromoBanners(request)
    }

    private fun buildRequest(
        session: UserSession
    ): PromoBannerRequest {
        return PromoBannerRequest(
            wallet = session.wallet,
            fingerPrintId = session.fingerPrintId,
            simSerial = session.simSerial
        )
    }

    /**
     * A null promoBanners list gives an empty list, and null optional text fields become empty
     * strings; title, imageUrl and the modal flag are passed through as they are.
     */
    private fun toBannerItems(
        response: PromoBannerResponse
    ): List<PromoBanner> {
        return response.promoBanners?.map {
            PromoBanner(
                bottomSheetTitle = it.bottomModalTitle ?: "",
                bottomSheetBody = it.bottomModalBody ?: "",
                bottomSheetImageUrl = it.bottomModalImageUrl ?: "",
                title = it.bannerName,
                imageUrl = it.imageUrl,
                isBottomModalAvailable = it.isBottomModalAvailable,
                expiryDate = it.expiryDate.formatTimestamp(),
                actionType = it.actionType ?: "",
                actionLink = it.actionLink ?: ""
            )
        } ?: emptyList()
    }

    override suspend fun fetchPromoBanners(): Result<List<PromoBanner>> {
        // A failed session lookup is returned unchanged, so no banner request is made without a
        // session.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                try {
                    // Each store key pairs the same constant string with the request built from
                    // the session's wallet, fingerPrintId and simSerial.
                    bannerStore.get(Pair(bannerStoreKey, buildRequest(sessionResult.data))).let { res ->
                        Result.Success(toBannerItems(res))
                    }
                } catch (throwable: Throwable) {
                    // Catching Throwable turns errors from both the store read and toBannerItems
                    // into a Failure via errorMapper instead of letting them propagate.
                    Result.Failure(errorMapper.toFailure(throwable))
                }
            }

            is Result.Failure -> sessionResult
        }
    }

    override fun buildStore(
        expirationTime: kotlin.time.Duration,
        fetcher: suspend (PromoBannerRequest) -> PromoBannerResponse
    ): KeyedStore<Pair<String, PromoBannerRequest>, PromoBannerResponse> {
        return bannerCache.buildStore(
            expirationTime = expirationTime,
            fetcher = fetcher
        )
    }

    @Throws(IOException::class)
    override suspend fun store(
        dir: String,
        fromJson: suspend (String?) -> PromoBannerResponse,
        toJson: suspend (PromoBannerResponse) -> String,
        doFetch: suspend (PromoBannerRequest) -> PromoBannerResponse
    ): KeyedStore<Pair<String, PromoBannerRequest>, PromoBannerResponse> {
        return bannerCache.store(
            dir = dir,
            fromJson = fromJson,
            toJson = toJson,
            doFetch = doFetch
        )
    }
}
