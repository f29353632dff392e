/*
 * Supplies the activity-reporting settings and submits an activity report. fetchDashboard reads
 * its settings from a bundled raw resource rather than the network and converts the transaction
 * types and photo ID types into domain models. reportActivity turns session and report fields into
 * a map of multipart text parts, adds an optional image part built from a file path, and returns
 * the server's reference ID. On both paths any Throwable is converted through errorMapper into
 * Result.Failure.
 */
package reporting.repository

import app.jalnenor.model.JalneNor
import app.jalnenor.model.JalneNorSettings
import app.jalnenor.model.PhotoIdType
import app.jalnenor.model.TransactionType
import app.common.formatDate
import javax.inject.Inject
import app.model.UserSession
import app.reporting.di.ReportingRawResources
import localfile.RawResourceReader
import app.result.Result
import app.util5.ErrorWrapper
import auth.dashboard.DashboardSource
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.reporting.data.local.JalneNorSettingsDto
import com.prinonia.businessapp.reporting.data.remote.sar.JalneNorService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class JalneNorRepositoryImpl @Inject constructor(
    private val jalneNorService: JalneNorService,
    private val localSource: RawResourceReader,
    private val errorMapper: ErrorWrapper
) : DashboardSource {

    override suspend fun fetchDashboard(): Result<JalneNorSettings> = try {
        // The DTO comes from a local raw resource, so changing the offered transaction or photo ID
        // types means changing that resource rather than the service.
        val dto = localSource.readRawResource(
            ReportingRawResources.ACTIVITY_REPORTING_SETTINGS,
            JalneNorSettingsDto::class.java
        )
        Result.Success(
            JalneNorSettings(
                transactionTypes = dto.transactionTypes.map { TransactionType(it.id, it.displayName) },
                photoIdTypes = dto.photoIdTypes.map { PhotoIdType(it.id, it.displayName) }
            )
        )
    } catch (throwable: Throwable) {
        Result.Failure(errorMapper.toFailure(throwable))
    }

    override suspend fun reportActivity(
        session: UserSession,
        jalneNor: JalneNor
    ): Result<String> {
        return try {
            val formFields = buildFormFields(session, jalneNor)
            // The image part is built only when a path is set; a null path sends the submission
            // with no image part.
            val imagePart = jalneNor.accountHolderImagePath?.let { path ->
                createImagePart(path)
            }

            val response = jalneNorService.submitJalneNor(
                requestMap = formFields,
                accountHolderImage = imagePart
            )
            Result.Success(response.referenceId)
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Private Helpers">
    private fun buildFormFields(
        session: UserSession,
        jalneNor: JalneNor
    ): HashMap<String, RequestBody> {
        // Required fields (session identifiers, account number, transaction date and reason) are
        // always added. Each nullable report field is added only when non-null, so the server sees
        // a missing key rather than an empty value. Dates are formatted with DateFormat.ddMMyyyy
        // before being sent as text, and msisdn carries the session's walletValue.
        return hashMapOf<String, RequestBody>().apply {
            put("msisdn", session.walletValue.toRequestBody())
            put("fingerPrintId", session.fingerPrintIdValue.toRequestBody())
            put("simSerial", session.simSerialValue.toRequestBody())
            put("accountNumber", jalneNor.accountNumber.toRequestBody())
            put(
                "transactionDate",
                jalneNor.transactionDate.formatDate(DateFormat.ddMMyyyy)
                    .toRequestBody()
            )

            jalneNor.allegationType?.let {
                put("allegationType", it.type.toRequestBody())
            }
            jalneNor.transactionType?.let {
                put("transactionTypeId", it.id.toString().toRequestBody())
            }
            jalneNor.amount?.let { put("amount", it.toString().toRequestBody()) }
            jalneNor.accountHolderName?.let { put("accountHolderName", it.toRequestBody()) }
            jalneNor.dateOfBirth?.let {
                put("dateOfBirth", it.formatDate(DateFormat.ddMMyyyy).toRequestBody())
            }
            jalneNor.accountHolderAddress?.let {
                put("accountHolderAddress", it.toRequestBody())
            }
            // The form keys differ from the property names here: photoIdType is sent as
            // personalIdType and photoId as personalId.
            jalneNor.photoIdType?.let { put("personalIdType", it.id.toString().toRequestBody()) }
            jalneNor.photoId?.let { put("personalId", it.toRequestBody()) }
            put("reason", jalneNor.reason.toRequestBody())
        }
    }

    private fun createImagePart(imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("accountHolderImage", file.name, requestFile)
    }
    //</editor-fold>
}
