/*
 * Runs the liveness-check screen. On creation it reads its navigation arguments, then fetches
 * three remote results and a cached session, and builds the initial state from them. From that
 * state it builds an init message for the Pigeon BEye API and then listens to the controller's
 * event stream. Each SDK event becomes a screen Event and goes through handleEvent, the same path
 * UI events take. That path starts a fire-and-forget analytics call and then updates state or
 * emits an Outcome. loadNavArgs must finish before getPageSettingsAndBEyeSession, because the
 * coroutine reads _service and _customerMsisdn. Any failure ends in a GenericError outcome.
 */
package app.liveliness

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.ServiceConfigService
import javax.inject.Inject
import app.midator.model.BEyeSession
import app.midator.model.ServiceItem
import app.error2.ApiException
import app.error2.NavigationArgsException
import app.liveliness.BeyeEvent.Completed
import app.liveliness.BeyeEvent.EventStream
import app.liveliness.BeyeEvent.FaceMatch
import app.liveliness.BeyeEvent.Finished
import app.liveliness.BeyeEvent.Loading
import app.liveliness.BeyeEvent.Ready
import app.liveliness.BeyeEvent.StopLoading
import app.liveliness.LivelinessCheckContract.Event
import app.liveliness.LivelinessCheckContract.Event.Back
import app.liveliness.LivelinessCheckContract.Event.Cancel
import app.liveliness.LivelinessCheckContract.Event.Close
import app.liveliness.LivelinessCheckContract.Event.Confirm
import app.liveliness.LivelinessCheckContract.Event.Dismiss
import app.liveliness.LivelinessCheckContract.Event.Next
import app.liveliness.LivelinessCheckContract.Event.Reset
import app.liveliness.LivelinessCheckContract.Event.Retry
import app.liveliness.LivelinessCheckContract.Event.Skip
import app.liveliness.LivelinessCheckContract.Event.Start
import app.liveliness.LivelinessCheckContract.Event.Stop
import app.liveliness.LivelinessCheckContract.Outcome
import app.liveliness.LivelinessCheckContract.Outcome.GenericError
import app.liveliness.LivelinessCheckContract.State
import app.prefs.CorePreferenceContract
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import api.session.AccountRepository
import api.session.EventApi
import api.session.SessionStore
import beye.model.LocalizationMessage
import com.prinonia.businessapp.flutter.beye.PigeonBEyeApi
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule
import app.result.Result
import app.pages.actionsStyle
import app.pages.instructionsStyle
import app.pages.progressStyle
import app.pages.uiTextAlias
import app.pages.eyeConfig

/**
 * genericErrorMessage is used as both desc and message in the two GenericError outcomes this class
 * emits. The base class receives the main dispatcher, which is also used to launch the loading
 * coroutine.
 */
@AssistedModule
class LivelinessCheckViewModel @Inject constructor(
    private val bEyeController: BEyeController,
    private val pageSettingsRepository: ServiceConfigService,
    private val aggregatorCacheRepository: SessionStore,
    private val appSettingsRepository: AccountRepository,
    private val eventRepository: EventApi,
    private val corePreference: CorePreferenceContract,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<Event, State, Outcome>(dispatcherProvider.mainDispatcher) {

    /**
     * Holds the ServiceItem parsed from navigation arguments. It is lateinit, so it must be set by
     * loadNavArgs before handleEvent reads it for the Cancel or Retry verdicts.
     */
    private lateinit var _service: ServiceItem
    private lateinit var _customerMsisdn: String
    /**
     * Stays false unless loadNavArgs overwrites it. It is copied into State and then sent to the
     * SDK as the tutorial flag.
     */
    private var showTutorial = false

    /**
     * Only exceptions thrown synchronously reach the catch below, such as a missing or unparsable
     * navigation argument. The launch call returns at once, so failures inside that coroutine do
     * not come here.
     */
    init {
        try {
            loadNavArgs()
            getPageSettingsAndBEyeSession()
        } catch (exception: Exception) {
            // Logs first, then emits the outcome, so the screen can leave instead of running with
            // uninitialised lateinit fields.
            Logger.error(exception)
            setEffect {
                GenericError(
                    NavigationArgsException(desc = genericErrorMessage, message = genericErrorMessage)
                )
            }
        }
    }

    /**
     * All three keys are required. Each !! throws NullPointerException when a key is absent, and
     * init catches it. The service value is a JSON string, and the second !! also throws if
     * GsonHelper returns null for it.
     */
    private fun loadNavArgs() {
        _service = GsonHelper.fromJson(savedStateHandle.get<String>("service")!!, ServiceItem::class.java)!!
        _customerMsisdn = savedStateHandle.get<String>("customer_msisdn")!!
        showTutorial = savedStateHandle.get<Boolean>("showTutorial")!!
    }

    /**
     * Sets isLoading before the three lookups and clears it on both branches. The lookups run one
     * after another in this coroutine on the main dispatcher.
     */
    private fun getPageSettingsAndBEyeSession() = viewModelScope.launch(dispatcherProvider.mainDispatcher) {
        setState { copy(isLoading = true) }
        val livelinessCheckPageResult = pageSettingsRepository.getServiceLimits(_service.serviceCode)
        val confirmationDialogPageResult = pageSettingsRepository.getServiceSchedule(_service.serviceCode)
        val accountProfileResult = appSettingsRepository.fetchProfile()
        // All three results must be Success. Any other result, even just one, takes the error
        // branch. The smart casts here let the branch read .data directly.
        if (livelinessCheckPageResult is Result.Success &&
            confirmationDialogPageResult is Result.Success &&
            accountProfileResult is Result.Success
        ) {
            // The BEye session is read from the SessionStore responses map under the "bEyeSession"
            // key. The cast throws inside this coroutine if the entry is missing or has another
            // type. appId becomes an empty string when the profile data or its appId is null.
            setState {
                copy(
                    isLoading = false,
                    language = corePreference.getLocale().lang,
                    customerMsisdn = _customerMsisdn,
                    showTutorial = showTutorial,
                    service = _service,
                    bEyeSession = aggregatorCacheRepository.get()
                        .responses
                        .get("bEyeSession") as BEyeSession,
                    deviceId = appSettingsRepository.config.deviceId,
                    appId = accountProfileResult.data?.appId.orEmpty(),
                    livelinessCheckPage = livelinessCheckPageResult.data,
                    confirmationDialogPage = confirmationDialogPageResult.data
                )
            }
            // initBEyeSdk collects the controller's event flow, so this coroutine stays suspended
            // here for as long as that flow is active.
            initBEyeSdk(uiState.value)
        } else {
            // Loading is cleared before the error outcome is emitted, so no spinner stays behind
            // the error.
            setState { copy(isLoading = false) }
            // Uses ApiException rather than NavigationArgsException, so this outcome reports that
            // one of the three fetches did not succeed, not bad arguments.
            setEffect {
                GenericError(ApiException(desc = genericErrorMessage, message = genericErrorMessage))
            }
        }
    }

    /**
     * Calls init with the built message, then maps SDK events onto screen events whose names
     * differ. Completed becomes Back and Finished becomes Dismiss, which toggle the toolbar
     * shadow. Loading becomes Close and StopLoading becomes Reset, which set and clear isLoading.
     * Ready becomes Next, which shows the confirmation dialog and stops liveness. For example,
     * FaceMatch with isSuccess true becomes Cancel, which is tracked as FaceMatched and emits
     * ToSuccess with the current service. With isSuccess false it becomes Retry, which emits
     * ToFail.
     */
    private suspend fun initBEyeSdk(state: State) {
        bEyeController.init(buildBEyeSession(state))
        // Translate SDK callbacks into screen events
        bEyeController.getEvents().collect { event ->
            when (event) {
                is Completed -> handleEvent(Back)
                is EventStream -> handleEvent(Event.EventStream(event.type, event.data))
                is FaceMatch -> if (event.isSuccess) handleEvent(Cancel) else handleEvent(Retry)
                is Finished -> handleEvent(Dismiss)
                is Loading -> handleEvent(Close)
                is Ready -> handleEvent(Next)
                is StopLoading -> handleEvent(Event.Reset)
                else -> Logger.debug("$event is not required to handle")
            }
        }
    }

    /**
     * Pure mapping from State to the SDK init message, with no side effects. The three TextStyle
     * objects come from the page's actions, instructions and progress style settings, each as font
     * size, hex colour and weight.
     */
    private fun buildBEyeSession(state: State): PigeonBEyeApi.InitializeMessage {
        // One style instance is shared by the dialog title, content and actions
        val actionsTextStyle = PigeonBEyeApi.TextStyle.Builder()
            .setFontSize(state.livelinessCheckPage.actionsStyle.fontSize)
            .setHexColor(state.livelinessCheckPage.actionsStyle.hexColor)
            .setWeight(state.livelinessCheckPage.actionsStyle.fontWeight)
            .build()
        // Used only as the default instruction text style in UiLocalizedText.
        val instructionsTextStyle = PigeonBEyeApi.TextStyle.Builder()
            .setFontSize(state.livelinessCheckPage.instructionsStyle.fontSize)
            .setHexColor(state.livelinessCheckPage.instructionsStyle.hexColor)
            .setWeight(state.livelinessCheckPage.instructionsStyle.fontWeight)
            .build()
        // Used only as the default progress text style in UiLocalizedText.
        val progressTextStyle = PigeonBEyeApi.TextStyle.Builder()
            .setFontSize(state.livelinessCheckPage.progressStyle.fontSize)
            .setHexColor(state.livelinessCheckPage.progressStyle.hexColor)
            .setWeight(state.livelinessCheckPage.progressStyle.fontWeight)
            .build()
        // The app name field takes the profile appId and the feature name takes the service code.
        // Locale is the language read from preferences, the same value that tags every challenge
        // text. Local assets are switched off.
        return PigeonBEyeApi.InitializeMessage.Builder()
            .setAppName(state.appId)
            .setFeatureName(state.service.serviceCode)
            .setDeviceID(state.deviceId)
            .setCurveTop(state.livelinessCheckPage.eyeConfig.curveTop)
            .setLocale(state.language)
            .setSdkLocalizedText(
                PigeonBEyeApi.SdkLocalizedText.Builder()
                    .setDialogActionStyle(actionsTextStyle)
                    .setDialogContentStyle(actionsTextStyle)
                    .setDialogTitleStyle(actionsTextStyle)
                    .setPermissionHeader(state.livelinessCheckPage.uiTextAlias.permissionHeader)
                    .setPermissionDescription(state.livelinessCheckPage.uiTextAlias.permissionDescription)
                    .setPermissionCancelDescription(state.livelinessCheckPage.uiTextAlias.permissionCancelDescription)
                    .setPermissionAllow(state.livelinessCheckPage.uiTextAlias.permissionAllowText)
                    .setPermissionCancel(state.livelinessCheckPage.uiTextAlias.permissionCancelText)
                    .build()
            )
            .setUiLocalizedText(
                PigeonBEyeApi.UiLocalizedText.Builder()
                    .setDefInstructionTextStyle(instructionsTextStyle)
                    .setDefProgressTextStyle(progressTextStyle)
                    .setDefInstruction(state.livelinessCheckPage.uiTextAlias.defaultInstruction)
                    .setDefaultError(state.livelinessCheckPage.uiTextAlias.defaultError)
                    .setDefaultErrorReason(state.livelinessCheckPage.uiTextAlias.defaultErrorReason)
                    .setMultipleFaceErrorReason(state.livelinessCheckPage.uiTextAlias.multipleFaceErrorReason)
                    .setNoFaceReas(state.livelinessCheckPage.uiTextAlias.noFaceReason)
                    .setFormatErrorReas(state.livelinessCheckPage.uiTextAlias.formatErrorReason)
                    .setOrientationErrorReas(state.livelinessCheckPage.uiTextAlias.orientationErrorReason)
                    .setGestureEmptyReas(state.livelinessCheckPage.uiTextAlias.gestureEmptyReason)
                    .setCameraErrorReas(state.livelinessCheckPage.uiTextAlias.cameraErrorReason)
                    .setPermissionReas(state.livelinessCheckPage.uiTextAlias.permissionReason)
                    .setFaceOutsideReas(state.livelinessCheckPage.uiTextAlias.faceOutsideReason)
                    .setFarDistanceReas(state.livelinessCheckPage.uiTextAlias.farDistanceReason)
                    .setNearDistanceReas(state.livelinessCheckPage.uiTextAlias.nearDistanceReason)
                    .setSubmitImage(state.livelinessCheckPage.uiTextAlias.submitImage)
                    .setLearnInstruction(state.livelinessCheckPage.uiTextAlias.learnInstruction)
                    .setPercentComplete(state.livelinessCheckPage.uiTextAlias.percentCompleteText)
                    .setAutomaticNormalFaceInstruction(state.livelinessCheckPage.uiTextAlias.automaticNormalFaceInstruction)
                    .setDefBackgroundColor(state.livelinessCheckPage.uiTextAlias.defaultBackgroundColor)
                    .setDefProgressBarColor(state.livelinessCheckPage.uiTextAlias.defaultProgressBarColor)
                    .setDefShimmerBaseColor(state.livelinessCheckPage.uiTextAlias.defaultShimmerBaseColor)
                    .setDefShimmerHighlightColor(state.livelinessCheckPage.uiTextAlias.defaultShimmerHighlightColor)
                    .setDefProgressBackgroundColor(state.livelinessCheckPage.uiTextAlias.defaultProgressBackgroundColor)
                    .build()
            )
            .setTimerTemplate(state.livelinessCheckPage.uiTextAlias.timerTemplate)
            .setNativeInitData(
                PigeonBEyeApi.NativeInitData.Builder()
                    .setMsisdn(state.customerMsisdn)
                    .setAccessToken(state.bEyeSession.accessToken)
                    .setChallengeList(buildList {
                        // Builds one ChallengeData per session challenge, in the session's order.
                        // Header, body and footer each become a one-element list tagged with the
                        // current language. Serial and tutorial seconds are widened to Long for
                        // the Pigeon setters.
                        state.bEyeSession.challenges.forEach { challenge ->
                            add(
                                PigeonBEyeApi.ChallengeData.Builder()
                                    .setChallengeName(challenge.challengeName)
                                    .setInstructionBodyText(
                                        toPigeonMessages(
                                            listOf(
                                                LocalizationMessage(
                                                    language = state.language,
                                                    value = challenge.instructionBodyText
                                                )
                                            )
                                        )
                                    )
                                    .setInstructionFooterText(
                                        toPigeonMessages(
                                            listOf(
                                                LocalizationMessage(
                                                    language = state.language,
                                                    value = challenge.instructionFooterText
                                                )
                                            )
                                        )
                                    )
                                    .setInstructionHeaderText(
                                        toPigeonMessages(
                                            listOf(
                                                LocalizationMessage(
                                                    language = state.language,
                                                    value = challenge.instructionHeaderText
                                                )
                                            )
                                        )
                                    )
                                    .setChallengeSubtitle(challenge.instructionImageUrl)
                                    .setSerial(challenge.serial.toLong())
                                    .setTutorialTimerSeconds(challenge.tutorialTimerSeconds.toLong())
                                    .build()
                            )
                        }
                    })
                    .setBaseUrl(state.bEyeSession.baseUrl)
                    .setExpireInSeconds(state.bEyeSession.expireInSeconds.toLong())
                    .build()
            )
            .setCameraType(state.livelinessCheckPage.eyeConfig.getHostCameraType())
            .setIsTutorialEnabled(state.showTutorial)
            .setShouldLoadLocalAsset(false)
            .build()
    }

    /**
     * A null list gives an empty list, and each message maps one-to-one to a LocalizedValue with
     * the same language and value. Every call in this class passes a one-element list, so the
     * result always has exactly one entry.
     */
    private fun toPigeonMessages(messages: List<LocalizationMessage>?): List<PigeonBEyeApi.LocalizedValue> {
        return messages?.map { message ->
            PigeonBEyeApi.LocalizedValue.Builder()
                .setLanguage(message.language)
                .setValue(message.value)
                .build()
        } ?: emptyList()
    }

    /**
     * Launched on the IO dispatcher and not awaited, so a slow sendEvent never delays the state
     * change that follows in handleEvent. Some analytics names differ from the event names: Next
     * sends NavigateBack, Skip sends Pause, Start sends CancelDialog and Stop sends ConfirmDialog.
     * For EventStream, the SDK type gets a fixed prefix. Null data becomes an empty map and null
     * values are dropped, so data {"a":1,"b":null} is sent as {"a":1}. Back, Close, Confirm,
     * Dismiss and Reset are not tracked.
     */
    private fun trackEvents(event: Event) = viewModelScope.launch(dispatcherProvider.ioDispatcher) {
        when (event) {
            is Cancel -> eventRepository.sendEvent(app.model.Event(CustomerServiceEventType.FaceMatched.toString()))
            is Event.EventStream -> eventRepository.sendEvent(
                app.model.Event(
                    type = "Walletly.agent.app.cs.${event.type}",
                    data = event.data.orEmpty().filterValues { it != null } as Map<String, Any>
                )
            )
            is Next -> eventRepository.sendEvent(app.model.Event(CustomerServiceEventType.NavigateBack.toString()))
            is Retry -> eventRepository.sendEvent(app.model.Event(CustomerServiceEventType.FaceNotMatched.toString()))
            is Skip -> eventRepository.sendEvent(app.model.Event(CustomerServiceEventType.Pause.toString()))
            is Start -> eventRepository.sendEvent(app.model.Event(CustomerServiceEventType.CancelDialog.toString()))
            is Stop -> eventRepository.sendEvent(app.model.Event(CustomerServiceEventType.ConfirmDialog.toString()))
            else -> Logger.debug("$event is not required to track")
        }
    }

    /**
     * Handles SDK-derived events and UI events alike. Tracking is started before the state or
     * outcome change.
     */
    override fun handleEvent(event: Event) {
        trackEvents(event)
        when (event) {
            is Back -> setState { copy(showToolbarShadow = false) }
            is Cancel -> setEffect { Outcome.Verdict.ToSuccess(_service) }
            is Retry -> setEffect { Outcome.Verdict.ToFail(_service) }
            is Close -> setState { copy(isLoading = true) }
            is Confirm -> {
                // Hides the dialog and then resumes the SDK. Unlike Start, this path sends no
                // analytics.
                setState { copy(showConfirmationDialog = false) }
                bEyeController.startLiveness()
            }
            is Dismiss -> setState { copy(showToolbarShadow = true) }
            is Next -> {
                // Shows the confirmation dialog and stops liveness, so the SDK stays stopped until
                // Confirm or Start resumes it.
                setState { copy(showConfirmationDialog = true) }
                bEyeController.stopLiveness()
            }
            is Reset -> setState { copy(isLoading = false) }
            is Skip -> {
                // Hides the dialog but leaves liveness stopped.
                setState { copy(showConfirmationDialog = false) }
                bEyeController.stopLiveness()
            }
            is Start -> {
                // Has the same state and controller effect as Confirm, but is tracked as
                // CancelDialog.
                setState { copy(showConfirmationDialog = false) }
                bEyeController.startLiveness()
            }
            is Stop -> {
                // Closes the dialog and emits the Initial verdict without calling the controller.
                setState { copy(showConfirmationDialog = false) }
                setEffect { Outcome.Verdict.Initial }
            }
            else -> Logger.debug("$event is not required to handle")
        }
    }

    /**
     * Starts from default State values. The loaded values arrive later from
     * getPageSettingsAndBEyeSession, which sets isLoading right away.
     */
    override fun createInitialState(): State = State()
}
