package repository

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

/** Texts and widgets of the remittance pages of each partner, from the back end's page settings. */
interface PageSettingsRepository {
    /** Drops the kept settings, so that the next read fetches them again. */
    suspend fun refresh()

    /**
     * Only a Boolean comes back. The pages themselves are read with the getters below.
     */
    suspend fun getPageSettings(session: UserSession, partnerCode: String): Result<Boolean>

    /**
     * Each getter returns one page of the partner given by partnerCode, wrapped in a Result.
     */
    suspend fun getAcknowledgementPage(session: UserSession, partnerCode: String): Result<AcknowledgementPage>

    suspend fun getCustomerInfoPage(session: UserSession, partnerCode: String): Result<CustomerInputPage>

    suspend fun getAmountInputPage(session: UserSession, partnerCode: String): Result<AmountInputPage>

    suspend fun getPinInputPage(session: UserSession, partnerCode: String): Result<PinInputPage>

    suspend fun getSelneNixPage(session: UserSession, partnerCode: String): Result<SelneNixPage>

    suspend fun getSubmissionSuccessPage(session: UserSession, partnerCode: String): Result<SubmissionSuccessPage>

    suspend fun getSubmissionFailedPage(session: UserSession, partnerCode: String): Result<SubmissionFailedPage>

    suspend fun getVerificationFailedPage(session: UserSession, partnerCode: String): Result<VerificationFailedPageState>
}
