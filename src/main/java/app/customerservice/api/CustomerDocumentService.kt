/*
 * Declares suspend calls that fetch a customer's documents and upload one document file.
 */
package app.customerservice.api

import app.result.Result
import app.model.UploadState
import customer.params.CustomerDocumentsParam
import kotlinx.coroutines.flow.Flow
import java.io.File

interface CustomerDocumentService {
    suspend fun fetchCustomerDocuments(
        customerDocumentsParam: CustomerDocumentsParam,
    ): Result<Unit>

   /**
    * The upload yields a Flow, so callers collect successive UploadState values.
    */
   suspend fun uploadDocument(
        file: File,
    ): Flow<UploadState>
}
