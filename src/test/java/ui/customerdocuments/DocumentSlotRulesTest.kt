package ui.customerdocuments

import androidx.lifecycle.SavedStateHandle
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.customerservice.api.CustomerDocumentService
import app.customerservice.api.ServiceConfigService
import app.error2.ApiException
import app.midator.model.Service
import app.model.UploadState
import app.pages.ConfirmationDialogPage
import app.pages.UploadCustomerDocumentsPage
import app.result.Result
import com.prinonia.businessapp.customerservice.domain.entities.Photo.SelectionState
import customer.params.CustomerDocumentsParam
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.customerdocuments.DocumentUploadContract.Effect
import ui.customerdocuments.DocumentUploadContract.Event

/** The customer's documents and photo: the slots, when Proceed opens, and the request (Robolectric: SavedStateHandle reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class DocumentSlotRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Serialized into the saved state under "service". The result screens' effects carry this same
     * object.
     */
    private val service = Service("", "Account update", "ACC_UPDATE")

    private object Pages : ServiceConfigService by unused() {
        override suspend fun getServiceOptions(serviceCode: String) =
            Result.Success(UploadCustomerDocumentsPage("", "", "", "", "", "", "", "", 3))
        override suspend fun getServiceSchedule(serviceCode: String) = Result.Success(ConfirmationDialogPage("", "", ""))
    }

    /** Each file's upload goes through the states the test sets for it. */
    private class Uploads(val request: Result<Unit> = Result.Success(Unit)) : CustomerDocumentService {
        /**
         * Keyed by file name, and every upload of a file gets the same flow, so a retry sees
         * whatever state the test last set.
         */
        val states = mutableMapOf<String, MutableStateFlow<UploadState>>()
        var sent: CustomerDocumentsParam? = null
        /**
         * A file with no state set yet stays at Uploading(0).
         */
        fun of(file: File) = states.getOrPut(file.name) { MutableStateFlow(UploadState.Uploading(0)) }
        override suspend fun uploadDocument(file: File): Flow<UploadState> = of(file)
        override suspend fun fetchCustomerDocuments(customerDocumentsParam: CustomerDocumentsParam): Result<Unit> {
            sent = customerDocumentsParam
            return request
        }
    }

    private fun viewModel(uploads: Uploads) = UploadCustomerDocumentsViewModel(
        Pages, uploads, NoEvents, "Something went wrong", TestDispatchers,
        SavedStateHandle(mapOf("service" to GsonHelper.toJson2(service, Service::class.java))),
    )

    private val UploadCustomerDocumentsViewModel.slots get() = uiState.value.documentPhotoMap
    private val UploadCustomerDocumentsViewModel.canProceed get() = uiState.value.canProceed

    @Test
    fun slotsFollowTheMaximumAndAnAttachedSlotPassesTheChoiceOn() {
        val uploads = Uploads()
        val vm = viewModel(uploads)
        assertEquals(listOf(0, 1, 2), vm.slots.keys.toList())
        // Only the first slot is open at the start.
        assertEquals(listOf(SelectionState.ENABLE, SelectionState.DISABLE, SelectionState.DISABLE), vm.slots.values.map { it.selectionState })

        val doc = folder.newFile("doc0.jpg")
        // Idle, so the slot is attached without its upload finishing.
        uploads.of(doc).value = UploadState.Idle
        vm.setEvent(Event.UploadDocumentPhoto(0, doc))
        assertEquals(SelectionState.DISABLE, vm.slots[0]!!.selectionState)
        assertEquals(SelectionState.ENABLE, vm.slots[1]!!.selectionState)

        vm.setEvent(Event.RemoveDocumentPhoto(0))
        // Removing a slot renumbers the slots: keys shift up by one and are never reused, and
        // there are always three slots. Removing 0 from 0,1,2 gives 1,2,3; removing 1 then gives
        // 2,3,4.
        assertEquals(listOf(1, 2, 3), vm.slots.keys.toList())
        vm.setEvent(Event.RemoveDocumentPhoto(1))
        assertEquals(listOf(2, 3, 4), vm.slots.keys.toList())
    }

    @Test
    fun proceedNeedsAFinishedDocumentNoneUnfinishedAndAFinishedCustomerPhoto() {
        val uploads = Uploads()
        val vm = viewModel(uploads)
        val doc0 = folder.newFile("doc0.jpg")
        val doc1 = folder.newFile("doc1.jpg")
        val photo = folder.newFile("customer.jpg")

        vm.setEvent(Event.UploadDocumentPhoto(0, doc0))
        vm.setEvent(Event.UploadCustomerPhoto(photo))
        uploads.of(photo).value = UploadState.Finished("P1")
        // The customer photo is finished, but the document is still at Uploading(0), so Proceed
        // stays closed.
        assertFalse(vm.canProceed)

        // Finished with an empty id does not count as finished.
        uploads.of(doc0).value = UploadState.Finished("")
        assertFalse(vm.canProceed)
        uploads.of(doc0).value = UploadState.Finished("D0")
        assertTrue(vm.canProceed)

        // A second document that has not finished, or that has failed, closes Proceed even though
        // another document has finished.
        vm.setEvent(Event.UploadDocumentPhoto(1, doc1))
        assertFalse(vm.canProceed)
        uploads.of(doc1).value = UploadState.Failed(Exception("lost"))
        assertFalse(vm.canProceed)
        uploads.of(doc1).value = UploadState.Uploading(10)
        vm.setEvent(Event.RetryDocumentPhoto(1, doc1))
        uploads.of(doc1).value = UploadState.Finished("D1")
        assertTrue(vm.canProceed)

        vm.setEvent(Event.OnClose)
        // OnClose clears the customer photo: Proceed closes and the photo slot opens again.
        assertFalse(vm.canProceed)
        assertEquals(SelectionState.ENABLE, vm.uiState.value.customerPhoto.selectionState)
    }

    @Test
    fun aFailedRequestLeadsToTheFailScreenAndTheCopiesAreDeletedEitherWay() = runTest {
        // The same steps are run for a failed request and for a successful one, each with a fresh
        // view model and fresh uploads.
        for (request in listOf<Result<Unit>>(Result.Failure(ApiException(message = "down", desc = "")), Result.Success(Unit))) {
            val uploads = Uploads(request)
            val vm = viewModel(uploads)
            val doc = folder.newFile()
            val photo = folder.newFile()
            // The states are set before the upload events, so both ids are ready as soon as the
            // files are attached.
            uploads.of(doc).value = UploadState.Finished("D0")
            uploads.of(photo).value = UploadState.Finished("P1")
            vm.setEvent(Event.UploadDocumentPhoto(0, doc))
            vm.setEvent(Event.UploadCustomerPhoto(photo))

            // OnBack sends the request. The effect chosen depends only on the request's result.
            vm.setEvent(Event.OnBack)

            val expected = if (request is Result.Failure) Effect.Navigation.ToFailScreen(service) else Effect.Navigation.ToSuccessScreen(service)
            assertEquals(expected, vm.effects.first())
            // The request carries the customer photo's id first, then the list of document ids.
            assertEquals(CustomerDocumentsParam("P1", listOf("D0")), uploads.sent)
            // The files are deleted after both outcomes, though not necessarily before the effect
            // arrives, so the test polls for up to 5 s.
            runBlocking { withTimeout(5000) { while (doc.exists() || photo.exists()) delay(5) } }
        }
    }
}
