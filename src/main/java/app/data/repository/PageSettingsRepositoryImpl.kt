package app.data.repository

import app.checkout2.AcknowledgementPage
import app.checkout2.AmountInputPage
import app.checkout2.CustomerInputPage
import app.checkout2.PinInputPage
import app.checkout2.SelneNixPage
import app.checkout2.SubmissionFailedPage
import app.checkout2.SubmissionSuccessPage
import app.checkout2.VerificationFailedPageState
import app.model.UserSession
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsApiService
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsRequest
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse
import javax.inject.Inject
import repository.PageSettingsRepository

/**
 * Remittance page settings of each partner, fetched once from [PageSettingsApiService] and kept
 * in memory until [refresh] (the partner list's version changed). Each page is mapped from its
 * part of the response; failures are mapped by [ErrorWrapper].
 */
class PageSettingsRepositoryImpl @Inject constructor(
    private val pageSettingsApiService: PageSettingsApiService,
    private val errorMapper: ErrorWrapper
) : PageSettingsRepository {

    /**
     * Keyed by partner code; one response per partner serves every later call until refresh.
     */
    private val settings = mutableMapOf<String, PageSettingsResponse>()

    override suspend fun refresh() {
        // After clearing, the next call for each partner fetches again.
        settings.clear()
    }

    private suspend fun <T> page(
        session: UserSession,
        partnerCode: String,
        map: (PageSettingsResponse) -> T
    ): Result<T> = try {
        // A cached response skips the request, so the session's ids are only sent on the first
        // fetch for a partner. Only a successful response is stored, so a failed fetch is tried
        // again on the next call.
        val response = settings[partnerCode] ?: pageSettingsApiService.getPageSettings(
            partnerCode,
            PageSettingsRequest(session.walletValue, session.fingerPrintIdValue, session.simSerialValue)
        ).also { settings[partnerCode] = it }
        // Mapping runs inside the try, so an error while mapping also becomes a Failure.
        Result.Success(map(response))
    } catch (t: Throwable) {
        // Any throwable from the fetch or the mapping becomes a Failure through errorMapper.
        Result.Failure(errorMapper.toFailure(t))
    }

    /**
     * Only loads or fetches the settings; true on success.
     */
    override suspend fun getPageSettings(session: UserSession, partnerCode: String): Result<Boolean> =
        page(session, partnerCode) { true }

    override suspend fun getAcknowledgementPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.acknowledgement) { AcknowledgementPage(title, body, posBtnText, negBtnText) }
        }

    override suspend fun getCustomerInfoPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.customer) {
                // Every widget is made visible and pastable, with no allowed characters, and the
                // list is sorted before use.
                CustomerInputPage(
                    partnerLabel,
                    CustomerInputPage.Wallet(wallet.keyboardType, wallet.label, wallet.hint, wallet.validate, wallet.regex, wallet.maxLen),
                    CustomerInputPage.Nid(nid.keyboardType, nid.label, nid.hint, nid.validate, nid.regex, nid.maxLen),
                    widgets.map { w ->
                        widget.InputBoxWidget(
                            id = w.id, displayOrder = w.order, mandatory = w.validate, visibility = true,
                            requestKey = w.requestKey, type = w.type, label = w.label, hint = w.hint,
                            validator = w.regex, allowedCharacters = "", maxLen = w.maxLen,
                            keyboardType = w.keyboardType, isPastable = true
                        )
                    }.sorted(),
                    proceedBtnText
                )
            }
        }

    override suspend fun getAmountInputPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.partner) {
                // These widgets are app.widgets.InputBoxWidget, not widget.InputBoxWidget as on
                // the customer page.
                AmountInputPage(
                    customerLabel, partnerLabel,
                    with(partnerSecret) {
                        AmountInputPage.PartnerSecret(keyboardType, label, hint, validate, regex, maxLen, visualFormat)
                    },
                    with(amount) { AmountInputPage.Amount(keyboardType, label, hint, validate, regex, maxLen, min, max) },
                    widgets.map { w ->
                        app.widgets.InputBoxWidget(
                            id = w.id, displayOrder = w.order, keyboardType = w.keyboardType, label = w.label,
                            hint = w.hint, isMandatory = w.validate, validator = w.regex, allowedCharacters = "",
                            requestKey = w.requestKey, maxLen = w.maxLen, isPastable = true
                        )
                    }.sorted(),
                    termsAndConditions, proceedBtnText
                )
            }
        }

    override suspend fun getPinInputPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.pin) { PinInputPage(customerLabel, partnerLabel, partnerSecretLabel, proceedBtnText) }
        }

    override suspend fun getSelneNixPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.selneNix) { SelneNixPage(title, partnerLabel, partnerSecretLabel, selneNixBtnText) }
        }

    override suspend fun getSubmissionSuccessPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.submissionSuccess) {
                SubmissionSuccessPage(title, partnerLabel, partnerSecretLabel, requestIdLabel, footer, proceedBtnText)
            }
        }

    override suspend fun getSubmissionFailedPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            with(it.submissionFailed) {
                SubmissionFailedPage(title, partnerLabel, partnerSecretLabel, requestIdLabel, footer, proceedBtnText)
            }
        }

    override suspend fun getVerificationFailedPage(session: UserSession, partnerCode: String) =
        page(session, partnerCode) {
            // Only the title and the proceed button text of this section are used.
            with(it.verificationFailed) { VerificationFailedPageState(title, proceedBtnText) }
        }
}
