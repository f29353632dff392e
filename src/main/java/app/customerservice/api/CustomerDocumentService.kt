package app.customerservice.api

import app.result.Result
import app.model.UploadState
import customer.params.CustomerDocumentsParam
import du0.i_2
import java.io.File

interface CustomerDocumentService {
    /**
     * Success carries no data; callers learn only whether the fetch completed.
     */
    suspend fun fetchCustomerDocuments(
        customerDocumentsParam: CustomerDocumentsParam,
    ): Result<Unit>

   suspend fun uploadDocument(
        file: File,
    ): i_2<UploadState>
}
