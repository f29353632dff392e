/*
 * Serves microfinance screen models from one cached page-settings response per page code and
 * locale. Each getter asks the store built by getStore for that response, which is read from a
 * JSON entry under the pages directory or fetched from the page-settings API, and then maps one
 * section of it to a page model. The request sent to the API carries only the session's wallet,
 * fingerprint id and SIM serial. In every public method, errors are caught and handed to the error
 * mapper, and the caller receives them as Result.Error instead of an exception.
 */
package app.microfinance.pagesettings

import android.content.Context
import com.dropbox.android.external.store4.get
import app.common.GsonHelper
import sq.mapCustomer
import sq.mapPin
import sq.mapPreview
import sq.mapProductDetails
import sq.mapProducts
import sq.mapZalviVia
import sq.mapSubmissionSuccess
import sq.mapSelneNix
import app.model.Session
import app.pages2.ProductDetailsPage
import app.pages2.ProductsPage
import app.pages2.PinInputPage
import app.pages2.CustomerInputPage
import app.pages2.GardaLinPage
import app.pages2.ZalviViaPage
import app.pages2.SubmissionSuccessPage
import app.pages2.SelneNixPage
import app.prefs.CorePreferenceContract
import app.result.Result
import app.store.TransactionGateway
import app.util5.ErrorWrapper
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsApiService
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsRequest
import com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlin.time.Duration
import store.AppDataStore
import store.BaseStore

/**
 * Implements both the gateway and the store contracts, and forwards the BaseStore calls unchanged
 * to the cache field, so all getters share one cache instance.
 */
internal class PageSettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pageSettingsApiService: PageSettingsApiService,
    private val corePreference: CorePreferenceContract,
    private val errorMapper: ErrorWrapper
) : TransactionGateway, BaseStore<Pair<String, Session>, PageSettingsResponse> {

    companion object {
        /**
         * Store directory for the page-settings JSON entries; every page code and locale uses it.
         */
        private const val PAGES_DIR = "microfinance/pages"
    }

    private val cache = AppDataStore<Pair<String, Session>, PageSettingsResponse>(context)

    override fun buildStore(
        expirationTime: Duration,
        fetcher: suspend (Pair<String, Session>) -> PageSettingsResponse
    ) = cache.buildStore(expirationTime, fetcher)

    @Throws(IOException::class)
    override suspend fun store(
        dir: String,
        fromJson: suspend (String?) -> PageSettingsResponse,
        toJson: suspend (PageSettingsResponse) -> String,
        doFetch: suspend (Pair<String, Session>) -> PageSettingsResponse
    ) = cache.store(dir, fromJson, toJson, doFetch)

    /**
     * The locale is part of the entry name, so each language has its own entry. For example, code
     * "loan" with lang "en" gives "loan_en.json", and switching to another language names a
     * different entry.
     */
    private fun pageFileName(code: String): String =
        "${code}_${corePreference.getLocale().lang}.json"

    /**
     * Only these three session fields reach the API.
     */
    private fun buildRequest(session: Session) = PageSettingsRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial
    )

    // Entries are keyed by cache file name; the fetch uses the page code and session.
    @Throws(IOException::class)
    private suspend fun getStore() = store(
        dir = PAGES_DIR,
        fromJson = {
            GsonHelper.fromJson(it.orEmpty(), PageSettingsResponse::class.java)
                ?: throw NullPointerException("PageSettingsResponse is null!")
        },
        toJson = { GsonHelper.toJson2(it, PageSettingsResponse::class.java) }
    ) { pair ->
        pageSettingsApiService.getPageSettings(pair.first, buildRequest(pair.second))
    }

    /**
     * Calls clearAll on the store, so a Success(true) result means the cache was cleared. A
     * failure here, or in building the store, becomes Result.Error.
     */
    override suspend fun isAvailable(): Result<Boolean> = try {
        getStore().clearAll()
        Result.Success(true)
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderStatus(
        code: String,
        session: Session
    ): Result<ZalviViaPage> = try {
        // The same read serves every getter below; they differ only in which response section they
        // map. Errors from the store, the JSON reader or the mapper all land in the catch.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .zalviVia.mapZalviVia()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderDetails(
        code: String,
        session: Session
    ): Result<SubmissionSuccessPage> = try {
        // Maps the submissionSuccess section of the response that getOrderStatus also reads.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .submissionSuccess.mapSubmissionSuccess()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderSummary(
        code: String,
        session: Session
    ): Result<CustomerInputPage> = try {
        // Maps the customer section to the customer-input page.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .customer.mapCustomer()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun cancelOrder(
        code: String,
        session: Session
    ): Result<Boolean> = try {
        // The response is loaded and discarded, so Success(true) only says the load did not throw.
        getStore()
            .get(pageFileName(code) to (code to session))
        Result.Success(true)
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderHistory(
        code: String,
        session: Session
    ): Result<SelneNixPage> = try {
        // Maps the selneNix section.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .selneNix.mapSelneNix()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderItems(
        code: String,
        session: Session
    ): Result<ProductsPage> = try {
        // Maps the products section to the products page.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .products.mapProducts()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderPayment(
        code: String,
        session: Session
    ): Result<PinInputPage> = try {
        // Maps the pin section to the PIN-input page.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .pin.mapPin()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderShipping(
        code: String,
        session: Session
    ): Result<GardaLinPage> = try {
        // The preview section maps to GardaLinPage.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .preview.mapPreview()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }


    override suspend fun getOrderRefund(
        code: String,
        session: Session
    ): Result<ProductDetailsPage> = try {
        // Maps the productDetails section to the product-details page.
        Result.Success(
            getStore()
                .get(pageFileName(code) to (code to session))
                .productDetails.mapProductDetails()
        )
    } catch (e: Throwable) {
        Result.Error(errorMapper.map(e))
    }

}
