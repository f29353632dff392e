/*
 * Describes a document-upload screen: events flow in from the user and lifecycle, navigation and
 * error effects flow out, and one immutable State snapshot describes what to render. Events that
 * carry a key target one entry of the document photo map, while customer-photo events act on the
 * single customer photo.
 */
package ui.customerdocuments

import app.annotations4.TypeTag
import app.error2.ApiException
import app.midator.model.ServiceItem
import app.pages.ConfirmationDialogPage
import app.pages.UploadCustomerDocumentsPage
import com.prinonia.businessapp.customerservice.domain.entities.Photo
import java.io.File
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class DocumentUploadContract {
    sealed class Event : UiEvent {
        object OnScreenLoaded : Event()
        object OnConfirm : Event()
        object OnCancel : Event()
        object OnRetry : Event()
        object OnBack : Event()
        object OnClose : Event()
        /**
         * The key picks the slot in documentPhotoMap for this file; RetryDocumentPhoto and
         * RemoveDocumentPhoto address slots by the same key.
         */
        data class UploadDocumentPhoto(val key: Int, val file: File) : Event()
        data class UploadCustomerPhoto(val file: File) : Event()
        data class RetryDocumentPhoto(val key: Int, val file: File) : Event()
        data class RetryCustomerPhoto(val file: File) : Event()
        data class RemoveDocumentPhoto(val key: Int) : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object ToHomeScreen : Navigation()
            object ToDashboardScreen : Navigation()
            data class ToFailScreen(val service: ServiceItem) : Navigation()
            data class ToSuccessScreen(val service: ServiceItem) : Navigation()
        }
        /**
         * Carries the ApiException as a one-off effect, kept apart from the persistent State.
         */
        data class GenericError(
            val exception: ApiException
        ) : Effect()
    }

    /**
     * Defaults describe the screen before page settings load: blank page texts, no document
     * photos, and an enabled customer photo.
     */
    @TypeTag
    data class State(
        val isLoading: Boolean = false,
        val isPageSettingsLoaded: Boolean = false,
        val documentPhotoMap: Map<Int, Photo> = emptyMap(),
        val customerPhoto: Photo = Photo(selectionState = Photo.SelectionState.ENABLE),
        val uploadCustomerDocumentsPage: UploadCustomerDocumentsPage = UploadCustomerDocumentsPage("", "", "","", "", "", "", "", 0),
        val confirmationDialogPage: ConfirmationDialogPage = ConfirmationDialogPage("", "", ""),
        val showConfirmationDialog: Boolean = false,
        val canProceed: Boolean = false,
    ) : UiState
}
