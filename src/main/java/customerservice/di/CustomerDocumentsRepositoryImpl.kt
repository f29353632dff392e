/*
 * Submits a customer's document references and uploads document images to the remote
 * customer-documents API. Each call first fetches the current Session from TokenApi and copies its
 * wallet, fingerprint id and SIM serial into the request. Both calls also read a session id from
 * SessionStore under the key "sessionId", which CustomerValidationRepositoryImpl.validateCustomer
 * writes, so that value must already be stored. Submission returns a Result and caches the
 * response map in SessionStore, while image uploads go through an UploadManagerImpl that yields a
 * Flow of UploadState.
 */
package customerservice.di

import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import api.session.SessionStore
import api.session.TokenApi
import app.model.Session
import app.model.UploadState
import app.customerservice.api.CustomerDocumentService
import app.util5.ErrorWrapper
import com.prinonia.businessapp.customerservice.data.remote.customerdocuments.CustomerDocumentsApiService
import com.prinonia.businessapp.customerservice.data.remote.customerdocuments.CustomerDocumentsRequest
import com.prinonia.businessapp.customerservice.data.remote.customerdocuments.ImageUploadRequest
import customer.params.CustomerDocumentsParam
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repository.UploadManager as FileUploader
import repository.UploadManagerImpl
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class CustomerDocumentsRepositoryImpl @Inject constructor(
    private val sessionRepository: TokenApi,
    private val apiService: CustomerDocumentsApiService,
    private val aggregatorCacheRepository: SessionStore,
    private val errorMapper: ErrorWrapper,
) : CustomerDocumentService, FileUploader<String> {

    private fun buildSubmitRequest(
        session: Session,
        customerDocumentsParam: CustomerDocumentsParam
    ): CustomerDocumentsRequest = CustomerDocumentsRequest(
        wallet = session.walletValue,
        fingerPrintId = session.fingerPrintIdValue,
        simSerial = session.simSerialValue,
        customerPhoto = customerDocumentsParam.customerPhotoId,
        documents = customerDocumentsParam.documents,
    )

    private fun buildImageUploadFields(session: Session): Map<String, RequestBody> =
        ImageUploadRequest(
            wallet = session.walletValue,
            fingerPrintId = session.fingerPrintIdValue,
            simSerial = session.simSerialValue,
        ).toRequestBodyMap

    /**
     * Whatever lookup returns is turned into text with toString, and the id is read again from the
     * store on every request rather than held in this class.
     */
    private fun getSessionId(): String = aggregatorCacheRepository.get().lookup("sessionId").toString()

    override suspend fun fetchCustomerDocuments(customerDocumentsParam: CustomerDocumentsParam): Result<Unit> {
        // A session failure is returned as it is, without passing through errorMapper.
        val session = when (val sessionResult = sessionRepository.fetchSession()) {
            is Success -> sessionResult.data
            is Failure -> return sessionResult
        }
        return try {
            val response = apiService.submitRequest(
                sessionId = getSessionId(),
                requestBody = buildSubmitRequest(session, customerDocumentsParam),
            )
            // The response entries are merged into SessionStore only after a successful call; on
            // an exception nothing is saved, and the error is logged and mapped instead.
            aggregatorCacheRepository.saveValues(response.toMap())
            Success(Unit)
        } catch (e: Throwable) {
            Timber.e(e)
            Failure(errorMapper.map(e))
        }
    }

    /**
     * Typed on String because the doUpload lambda below returns the uploaded image id.
     */
    private val sessionHolder = UploadManagerImpl<String>()

    override suspend fun uploadFile(
        file: File,
        contentType: String,
        requestKey: String,
        doUpload: suspend (multipartFn: () -> MultipartBody.Part) -> String
    ) =
        sessionHolder.uploadFile(file, contentType, requestKey, doUpload)

    override suspend fun uploadDocument(file: File): Flow<UploadState> =
        uploadFile(
            file = file,
            contentType = "image/jpg",
            requestKey = "image",
            doUpload = { onMultipart ->
                val session = when (val sessionResult = sessionRepository.fetchSession()) {
                    is Failure -> throw sessionResult.error
                    is Success -> sessionResult.data
                }
                try {
                    // onMultipart is called here as an argument, after the session fetch succeeded
                    // and the session id was read, so the file part is built only when the request
                    // is sent.
                    val response = apiService.uploadImage(
                        sessionId = getSessionId(),
                        image = onMultipart(),
                        requestMap = buildImageUploadFields(session),
                    )
                    response.id
                } catch (e: Throwable) {
                    Timber.e(e)
                    // Rethrown rather than mapped, which leaves failure handling to the upload
                    // manager; a session failure is likewise thrown as its error.
                    throw e
                }
            },
        )
}
