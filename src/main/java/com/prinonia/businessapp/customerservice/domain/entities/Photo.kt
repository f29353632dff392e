package com.prinonia.businessapp.customerservice.domain.entities

import app.model.UploadState
import java.io.File

/**
 * This class is used to store the information of a photo
 *
 * @property file The file of a photo.
 * @property key The key of a photo.
 * @property type The type of a photo.
 * @property selectionState The selection state of a photo.
 * @property uploadState The upload state of a photo.
 */

data class Photo(
    var file: File? = null,
    var key: Int = -1,
    val type: Type = Type.DOCUMENTS,
    var selectionState: SelectionState = SelectionState.DISABLE,
    var uploadState: UploadState = UploadState.Idle
) {
    /**
     * type is fixed at construction, unlike the other properties; a default Photo is DOCUMENTS
     * with key -1 and no file.
     */
    enum class Type {
        DOCUMENTS,
        CUSTOMER
    }

    enum class SelectionState {
        ENABLE,
        DISABLE
    }
}
