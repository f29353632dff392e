/*
 * Runs the screen where a customer uploads document photos and one customer photo, then submits
 * them. On creation it parses the service passed in SavedStateHandle and loads page settings,
 * which set how many document slots exist. handleEvent logs each event in the background and sends
 * it to a private method. Each upload collects a flow of UploadState values into State, and
 * updateSubmitState recomputes canProceed after changes. Upload jobs and local files are kept in
 * two maps under the slot key, or under year for the customer photo, so removal can cancel and
 * delete them.
 */
package ui.customerdocuments

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.CustomerDocumentService
import app.customerservice.api.ServiceConfigService
import javax.inject.Inject
import app.midator.model.ServiceItem
import app.error2.ApiException
import app.error2.NavigationArgsException
import app.logging.AppLogger as CrashLogger
import app.qualifiers.GenericErrorMessage
import app.result.Result
import app.model.Event as AnalyticsEvent
import app.model.UploadState
import com.prinonia.businessapp.customerservice.domain.entities.Photo
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import customer.params.CustomerDocumentsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ui.base.BaseViewModel
import ui.customerdocuments.DocumentUploadContract.Effect
import ui.customerdocuments.DocumentUploadContract.Event
import ui.customerdocuments.DocumentUploadContract.State
import viewmodel.AssistedModule
import java.io.File

/**
 * State, events and one-shot effects come from BaseViewModel; this class only changes state
 * through updateState and setEffect.
 */
@AssistedModule
class UploadCustomerDocumentsViewModel @Inject constructor(
    private val pageSettingsRepository: ServiceConfigService,
    private val customerDocumentsRepository: CustomerDocumentService,
    private val eventRepository: EventApi,
    @GenericErrorMessage private val genericErrorMessage: String,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher) {
    /**
     * Running upload coroutines by slot key, so removing a photo can cancel the upload still in
     * progress for it.
     */
    private val uploadJobs = hashMapOf<Int, Job>()
    /**
     * Local files handed in for upload, by the same keys as uploadJobs; they are deleted on
     * removal, after submission and when the ViewModel is cleared.
     */
    private val uploadedFiles = hashMapOf<Int, File>()
    /**
     * Assigned only in loadService; methods that read it rely on that parse having succeeded.
     */
    private lateinit var _service: ServiceItem
    /**
     * Next unused slot key; it only grows, so a slot added after a removal never reuses an old
     * key.
     */
    private var photoIndex = 0
    // Key under which the customer photo's upload job and file are stored
    private val year = 2023

    /**
     * loadService runs at construction, so page settings start loading before any event arrives.
     */
    init {
        loadService()
    }

    /**
     * canProceed is true only when at least one document slot finished with a non-empty response
     * string, no slot is Uploading or Failed, and the customer photo finished with a non-empty
     * response. For example, two finished documents and one failed one still give false.
     */
    private fun updateSubmitState() {
        val uploadedFileCount = uiState.value.documentPhotoMap.filter {
            it.value.uploadState is UploadState.Finished<*> && ((it.value.uploadState as UploadState.Finished<*>).response as String).isNotEmpty()
        }
        val uploadingFileCount = uiState.value.documentPhotoMap.filter {
            it.value.uploadState is UploadState.Uploading || it.value.uploadState is UploadState.Failed
        }
        val customerPhotoUploaded = uiState.value.customerPhoto.uploadState is UploadState.Finished<*> && ((uiState.value.customerPhoto.uploadState as UploadState.Finished<*>).response as String).isNotEmpty()
        updateState {
            copy(canProceed = uploadedFileCount.isNotEmpty() && uploadingFileCount.isEmpty() && customerPhotoUploaded)
        }
    }

    /**
     * A new IO scope is used instead of viewModelScope because this also runs from onCleared,
     * after viewModelScope has been cancelled.
     */
    private fun deleteAllPhotoFiles() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Entries stay in uploadedFiles after deletion; only the files on disk are
                // removed.
                uploadedFiles.forEach { (_, file) ->
                    file.delete()
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
    }

    /**
     * Enables the first slot without a file, in the map's iteration order. Callers pass a copy of
     * a LinkedHashMap-backed map, so that is the lowest remaining slot in insertion order.
     */
    private fun applyPhotoMap(map: MutableMap<Int, Photo>) {
        val availableSlots: Map<Int, Photo> = map.filter { it.value.file == null }
        if (availableSlots.isNotEmpty()) {
            map[availableSlots.keys.first()]?.selectionState = Photo.SelectionState.ENABLE
        }
    }

    /**
     * Creates slots keyed from photoIndex up to maxSize and advances photoIndex past them. With
     * photoIndex 0 and maxSize 3 it returns keys 0, 1 and 2, with only key 0 enabled, and leaves
     * photoIndex at 3.
     */
    private fun createPhotoSlots(maxSize: Int): MutableMap<Int, Photo> {
        return mutableMapOf<Int, Photo>().apply {
            for (index in photoIndex until maxSize) {
                this[photoIndex] = Photo(
                    key = photoIndex,
                    selectionState = if (index == 0) Photo.SelectionState.ENABLE else Photo.SelectionState.DISABLE
                )
                photoIndex++
            }
        }
    }

    /**
     * Both requests run one after the other; the document slots are built only when both succeed.
     */
    private fun fetchPageSettings() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            updateState { copy(isLoading = true) }
            val pageSettingsResponse = pageSettingsRepository.getServiceOptions(_service.serviceCode)
            val furtherProceedTextPage = pageSettingsRepository.getServiceSchedule(_service.serviceCode)
            // A failure of either call clears the loading flag and shows the generic error instead
            // of the page.
            if (pageSettingsResponse is Result.Success && furtherProceedTextPage is Result.Success) {
                val pageSettings = pageSettingsResponse.data
                updateState {
                    copy(
                        isLoading = false,
                        isPageSettingsLoaded = true,
                        documentPhotoMap = createPhotoSlots(pageSettings.maxDocumentCount),
                        uploadCustomerDocumentsPage = pageSettings,
                        confirmationDialogPage = furtherProceedTextPage.data
                    )
                }
            } else {
                updateState { copy(isLoading = false) }
                setEffect {
                    Effect.GenericError(ApiException(desc = genericErrorMessage, message = genericErrorMessage))
                }
            }
        }
    }

    /**
     * A missing "service" argument or a null parse throws through the !! operators and is reported
     * as a navigation-argument error; page settings are then never fetched.
     */
    private fun loadService() {
        try {
            _service = GsonHelper.fromJson(
                savedStateHandle.get<String>("service")!!,
                ServiceItem::class.java
            )!!
            fetchPageSettings()
        } catch (e: Exception) {
            setEffect {
                Effect.GenericError(NavigationArgsException(desc = genericErrorMessage, message = genericErrorMessage))
            }
        }
    }

    /**
     * Cancels the customer photo upload and deletes its file, then resets the photo to an empty
     * enabled slot. canProceed is set false directly because no customer photo is left.
     */
    private fun removeCustomerPhoto() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            try {
                uploadJobs[year]?.cancel()
                uploadedFiles[year]?.delete()
                updateState {
                    copy(
                        customerPhoto = Photo().copy(
                            selectionState = Photo.SelectionState.ENABLE
                        ),
                        canProceed = false
                    )
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
    }

    /**
     * Removing a slot adds a fresh empty one under a new key, so the slot count stays the same.
     * For example, keys 0, 1, 2 with 1 removed and photoIndex 3 become 0, 2, 3, and photoIndex
     * becomes 4.
     */
    private fun removeDocumentPhoto(key: Int) {
        // Works on a copy and publishes a new SnapshotStateMap at the end, so observers see one
        // state change.
        val map = uiState.value.documentPhotoMap.toMutableMap()
        try {
            uploadJobs[key]?.cancel()
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        // File deletion runs on the IO dispatcher while the map update goes on without waiting for
        // it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            try {
                uploadedFiles[key]?.delete()
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
        map.remove(key)
        map[photoIndex] = Photo(key = photoIndex)
        photoIndex++
        applyPhotoMap(map)
        updateState {
            copy(documentPhotoMap = SnapshotStateMap<Int, Photo>().apply {
                putAll(
                    map
                )
            })
        }
        updateSubmitState()
    }

    /**
     * Expects the customer photo to be Finished, as canProceed requires; otherwise the cast below
     * throws.
     */
    private fun submitRequest() {
        // Document IDs are the string responses of finished uploads, taken in map order.
        val uploadedDocuments = uiState.value.documentPhotoMap.filter {
            it.value.uploadState is UploadState.Finished<*> && ((it.value.uploadState as UploadState.Finished<*>).response as String).isNotEmpty()
        }
        val documentIds = uploadedDocuments.values.map {
            (it.uploadState as UploadState.Finished<*>).response as String
        }
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            updateState { copy(isLoading = true) }
            val customerDocumentRequestBody = CustomerDocumentsParam(
                customerPhotoId = (uiState.value.customerPhoto.uploadState as UploadState.Finished<*>).response as String,
                documents = documentIds
            )
            val result =
                customerDocumentsRepository.fetchCustomerDocuments(customerDocumentRequestBody)
            // Local files are deleted once the request returns, whether it succeeded or not.
            deleteAllPhotoFiles()
            updateState {
                copy(isLoading = false)
            }
            // A result that is neither Success nor Failure only clears the loading flag and sets
            // no navigation effect.
            if (result is Result.Success) {
                setEffect {
                    Effect.Navigation.ToSuccessScreen(_service)
                }
            } else if (result is Result.Failure) {
                setEffect {
                    Effect.Navigation.ToFailScreen(_service)
                }
            }
        }
    }


    /**
     * The file and job are stored under year so that removeCustomerPhoto can find them.
     */
    private fun uploadCustomerPhoto(file: File) {
        uploadedFiles[year] = file
        uploadJobs[year] = viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            // Each emitted upload state replaces customerPhoto as a whole, with the file and
            // CUSTOMER type.
            customerDocumentsRepository.uploadDocument(file).onEach { uploadState ->
                updateState {
                    copy(
                        customerPhoto = Photo(
                            file = file,
                            type = Photo.Type.CUSTOMER,
                            uploadState = uploadState
                        )
                    )
                }
                updateSubmitState()
            }.catch {
                val response =
                    uiState.value.customerPhoto.copy(uploadState = UploadState.Failed(Exception(it.message)))
                updateState {
                    copy(customerPhoto = response)
                }
            }.collect()
        }
    }

    /**
     * The same Photo instance is changed on every emission, and the slot is replaced in a copied
     * map each time.
     */
    private fun uploadDocumentPhoto(key: Int, file: File) {
        uploadedFiles[key] = file
        uploadJobs[key] = viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            val photo = Photo(file, key = key, type = Photo.Type.DOCUMENTS)
            customerDocumentsRepository.uploadDocument(file).onEach {
                val map = uiState.value.documentPhotoMap.toMutableMap()
                photo.uploadState = it
                map[key] = photo
                // When the slot reports Idle, it is disabled and the next empty slot is enabled,
                // so the user can pick the following photo.
                if (it is UploadState.Idle) {
                    map[key]?.selectionState = Photo.SelectionState.DISABLE
                    applyPhotoMap(map)
                }
                updateState {
                    copy(documentPhotoMap = SnapshotStateMap<Int, Photo>().apply { putAll(map) })
                }
                updateSubmitState()
            }.catch {
                val map = uiState.value.documentPhotoMap.toMutableMap()
                photo.uploadState = UploadState.Failed(Exception(it.message))
                map[key] = photo
                updateState {
                    copy(documentPhotoMap = SnapshotStateMap<Int, Photo>().apply { putAll(map) })
                }
                updateSubmitState()
            }.collect()
        }
    }

    override fun handleEvent(event: Event) {
        // Analytics is started on its own coroutine first, so sending the event does not hold up
        // handling it.
        trackEvent(event)
        when (event) {
            is Event.OnRetry, is Event.OnScreenLoaded -> {
                updateState { copy(showConfirmationDialog = true) }
            }

            is Event.OnBack -> {
                // OnBack submits the uploaded photos instead of leaving the screen.
                submitRequest()
            }

            is Event.UploadDocumentPhoto -> {
                uploadDocumentPhoto(event.key, event.file)
            }

            is Event.RemoveDocumentPhoto -> {
                removeDocumentPhoto(event.key)
            }

            is Event.RetryDocumentPhoto -> {
                // Retry starts a new upload under the same key, which replaces the stored job and
                // file for that slot.
                uploadDocumentPhoto(event.key, event.file)
            }

            is Event.UploadCustomerPhoto -> {
                uploadCustomerPhoto(event.file)
            }

            is Event.OnClose -> {
                removeCustomerPhoto()
            }

            is Event.RetryCustomerPhoto -> {
                uploadCustomerPhoto(event.file)
            }

            is Event.OnConfirm -> {
                // The dialog is hidden before the navigation effect is sent.
                updateState { copy(showConfirmationDialog = false) }
                setEffect {
                    Effect.Navigation.ToHomeScreen
                }
            }

            is Event.OnCancel -> {
                updateState { copy(showConfirmationDialog = false) }
            }

        }
    }


    override fun createInitialState(): State {
        return State()
    }

    private fun trackEvent(event: Event) {
        // Each event type sends a fixed analytics name; photo events also carry a photo-type entry
        // of Documents or Customer.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            when (event) {
                is Event.OnRetry -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.NavigateBack.toString()))
                }

                is Event.OnBack -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Proceed.toString()))
                }

                is Event.UploadDocumentPhoto -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Upload.toString(), data = buildMap { put("photo-type", "Documents") }))
                }

                is Event.RemoveDocumentPhoto -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Remove.toString(), data = buildMap { put("photo-type", "Documents") }))
                }

                is Event.RetryDocumentPhoto -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Retry.toString(), data = buildMap { put("photo-type", "Documents") }))
                }

                is Event.UploadCustomerPhoto -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Upload.toString(), data = buildMap { put("photo-type", "Customer") }))
                }

                is Event.OnClose -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Remove.toString(), data = buildMap { put("photo-type", "Customer") }))
                }

                is Event.RetryCustomerPhoto -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.Retry.toString(), data = buildMap { put("photo-type", "Customer") }))
                }

                is Event.OnCancel -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.CancelDialog.toString()))
                }

                is Event.OnConfirm -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.ConfirmDialog.toString()))
                }

                is Event.OnScreenLoaded -> {
                    eventRepository.sendEvent(AnalyticsEvent(CustomerServiceEventType.BackPress.toString()))
                }
            }
        }
    }

    /**
     * Deletes any local photo files still held when the ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        deleteAllPhotoFiles()
    }
}
