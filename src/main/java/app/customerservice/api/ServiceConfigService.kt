/*
 * Describes a per-service configuration source with an on/off flag, an availability check, and one
 * suspend getter per page model. Each getter takes a service code and wraps its page in a Result,
 * so callers choose a getter by the page class it returns.
 */
package app.customerservice.api

import app.result.Result
import app.pages.AcknowledgementPage
import app.pages.ConfirmationDialogPage
import app.pages.CustomerInputPage
import app.pages.FaceScanningInstructionsPage
import app.pages.LivelinessCheckPage
import app.pages.SrnInputPage
import app.pages.ZalviViaPage
import app.pages.SubmissionSuccessPage
import app.pages.UploadCustomerDocumentsPage

interface ServiceConfigService {
    suspend fun isEnabled(): Result<Boolean>
    /**
     * Setting the flag does not suspend and returns nothing, while reading it through isEnabled
     * suspends and may fail.
     */
    fun setEnabled(enabled: Boolean)
    suspend fun checkServiceAvailable(serviceCode: String): Result<Boolean>

    suspend fun getServiceConfig(serviceCode: String): Result<CustomerInputPage>

    suspend fun getServiceDetails(serviceCode: String): Result<SrnInputPage>
    suspend fun getServiceLimits(serviceCode: String): Result<LivelinessCheckPage>
    suspend fun getServiceFees(serviceCode: String): Result<AcknowledgementPage>
    suspend fun getServiceRules(serviceCode: String): Result<ZalviViaPage>
    suspend fun getServiceSchedule(serviceCode: String): Result<ConfirmationDialogPage>
    suspend fun getServiceBanner(serviceCode: String): Result<SubmissionSuccessPage>
    suspend fun getServiceTerms(serviceCode: String): Result<FaceScanningInstructionsPage>
    suspend fun getServiceOptions(serviceCode: String): Result<UploadCustomerDocumentsPage>

    /**
     * Unlike setEnabled, this hands a Boolean back to the caller.
     */
    fun updateEnabled(value: Boolean): Boolean
}
