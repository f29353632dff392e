/*
 * Converts a PageSettingsResponse from remote settings into the page models the screens render,
 * with one extension function per screen section. Each function reads one nested screen object of
 * the response and copies its fields into a newly built page. The mappers share no state, so they
 * may be called in any order and any number of times. Pages that carry lists sort their items by
 * displayOrder, then map each item through a per-item mapper. The return type, not the function
 * name, says which page is built: toHomePage, for example, yields a FaceScanningInstructionsPage.
 */
package mappers

import app.midator.model.Info as InfoItem
import app.midator.model.Tutorial
import app.pages.AcknowledgementPage
import app.pages.ConfirmationDialogPage
import app.pages.SrnInputPage
import app.pages.ZalviViaPage
import app.pages.SubmissionSuccessPage
import app.pages.UiText
import app.pages.UiTextStyle
import app.widgets.InputBoxWidget
import app.widgets.SrnConfig
import app.widgets.Widget
import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse
import com.prinonia.businessapp.customerservice.domain.entities.pages.BEyeConfig

/**
 * Builds the face scanning instructions page from faceScanningInstructionsScreen. Title,
 * instructions and button text pass straight through. The tutorial is rebuilt as a new Tutorial
 * from showToggle, show and toggleLabel, given as positional arguments, so their order must match
 * that constructor.
 */
internal fun PageSettingsResponse.toHomePage(): app.pages.FaceScanningInstructionsPage {
    return app.pages.FaceScanningInstructionsPage(
        title = faceScanningInstructionsScreen.title,
        tutorial = Tutorial(
            faceScanningInstructionsScreen.tutorial.showToggle,
            faceScanningInstructionsScreen.tutorial.show,
            faceScanningInstructionsScreen.tutorial.toggleLabel
        ),
        instructions = faceScanningInstructionsScreen.instructions,
        proceedBtnText = faceScanningInstructionsScreen.proceedBtnText
    )
}

/**
 * Builds the document upload page from documentsScreen. Three fields change name on the way:
 * deletePhotoText, retryPhotoText and retryMsgText feed tapToAttachDeleteText,
 * tapToAttachRetryText and tapToAttachRetryMsgText. maxDocumentCount is copied exactly as
 * received, with no bound applied here.
 */
internal fun PageSettingsResponse.toTermsPage(): app.pages.UploadCustomerDocumentsPage {
    return app.pages.UploadCustomerDocumentsPage(
        documentsPhotoHeader = documentsScreen.documentsPhotoHeader,
        customerPhotoHeader = documentsScreen.customerPhotoHeader,
        proceedBtnText = documentsScreen.proceedBtnText,
        tapToAttachMoreText = documentsScreen.tapToAttachMoreText,
        tapToAttachText = documentsScreen.tapToAttachText,
        tapToAttachDeleteText = documentsScreen.deletePhotoText,
        tapToAttachRetryText = documentsScreen.retryPhotoText,
        tapToAttachRetryMsgText = documentsScreen.retryMsgText,
        maxDocumentCount = documentsScreen.maxDocumentCount
    )
}

/**
 * A null isCopyable becomes false, so an item without the flag is not copyable. All other
 * fields pass through unchanged.
 */
internal fun PageSettingsResponse.InfoWidget.toInfoWidget() =
    InfoItem(
        id = this.id,
        displayOrder = this.displayOrder,
        label = this.label,
        valueKey = this.valueKey,
        isCopyable = this.isCopyable ?: false
    )

/**
 * Every type value yields an InputBoxWidget with the same fields, including values other than
 * "InputBox". A new widget type needs its own branch to map differently.
 */
internal fun com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.Widget.toWidget(): Widget {
    // The match is an exact, case-sensitive string comparison, so a value such as "inputbox" falls
    // to the else branch. Because both branches build the same widget, the outcome does not depend
    // on type.
    return when (this.type) {
        "InputBox" -> {
            // Fields are copied by name and nothing is checked here, so maxLen, validator and
            // allowedCharacters reach the widget exactly as the server sent them.
            InputBoxWidget(
                id = this.id,
                displayOrder = this.displayOrder,
                keyboardType = this.keyboardType,
                label = this.label,
                hint = this.hint,
                isMandatory = this.isMandatory,
                validator = this.validator,
                allowedCharacters = this.allowedCharacters,
                requestKey = this.requestKey,
                maxLen = this.maxLen,
                isPastable = this.isPastable
            )
        }

        else -> {
            InputBoxWidget(
                id = this.id,
                displayOrder = this.displayOrder,
                keyboardType = this.keyboardType,
                label = this.label,
                hint = this.hint,
                isMandatory = this.isMandatory,
                validator = this.validator,
                allowedCharacters = this.allowedCharacters,
                requestKey = this.requestKey,
                maxLen = this.maxLen,
                isPastable = this.isPastable
            )
        }
    }
}

/**
 * Widgets are sorted ascending by displayOrder before mapping, so the server's list order does
 * not matter. For example, orders 3, 1, 2 become 1, 2, 3. sortedBy is stable, so equal orders keep
 * their original relative order. It returns a new list and leaves the response untouched.
 */
internal fun com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.toMenuPage(): app.pages.CustomerInputPage {
    // An empty widgets list yields a page with no widgets rather than an error.
    return app.pages.CustomerInputPage(
        title = this.customerInputScreen.headerLabel,
        widgets = this.customerInputScreen.widgets.sortedBy { it.displayOrder }.map { it.toWidget() },
        proceedBtnText = this.customerInputScreen.proceedBtnText
    )
}

/**
 * Builds the SRN input page, taking its label from srnInputScreen.headerLabel. SrnConfig and its
 * nested Sample are built from positional arguments, so the order keyboardType, label, validate,
 * regex, maxLen, showSample, sample, isPastable must follow SrnConfig's constructor. The message
 * pairs customerMsisdnKey with value in an SrnInputPage.SrnMessage, and both timer texts and the
 * button text pass through unchanged.
 */
internal fun com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.toDashboardPage(): app.pages.SrnInputPage {
    return app.pages.SrnInputPage(
        label = this.srnInputScreen.headerLabel,
        srn = app.widgets.SrnConfig(
            this.srnInputScreen.srn.keyboardType,
            this.srnInputScreen.srn.label,
            this.srnInputScreen.srn.validate,
            this.srnInputScreen.srn.regex,
            this.srnInputScreen.srn.maxLen,
            this.srnInputScreen.srn.showSample,
            SrnConfig.Sample(
                this.srnInputScreen.srn.sample.label,
                this.srnInputScreen.srn.sample.imageUrl,
            ),
            this.srnInputScreen.srn.isPastable
        ),
        srnMessage = SrnInputPage.SrnMessage(
            this.srnInputScreen.message.customerMsisdnKey,
            this.srnInputScreen.message.value
        ),
        ongoingTimerText = this.srnInputScreen.ongoingTimerText,
        finishTimerText = this.srnInputScreen.finishTimerText,
        proceedBtnText = this.srnInputScreen.proceedBtnText
    )
}

/**
 * Builds the acknowledgement page from acknowledgementScreen. The arguments are positional, in the
 * order title, messageBody, positiveBtnLabel, negativeBtnLabel, which must match
 * AcknowledgementPage's parameters.
 */
internal fun PageSettingsResponse.toHeaderSettings(): AcknowledgementPage {
    return AcknowledgementPage(
        this.acknowledgementScreen.title,
        this.acknowledgementScreen.messageBody,
        this.acknowledgementScreen.positiveBtnLabel,
        this.acknowledgementScreen.negativeBtnLabel
    )
}

/**
 * Builds the confirmation dialog from confirmationDialog, passing message, then the positive
 * label, then the negative label as positional arguments. The dialog takes no title.
 */
internal fun PageSettingsResponse.toFooterSettings(): ConfirmationDialogPage {
    return ConfirmationDialogPage(
        this.confirmationDialog.message,
        this.confirmationDialog.positiveBtnLabel,
        this.confirmationDialog.negativeBtnLabel
    )
}

/**
 * infoList is sorted by displayOrder like the input widgets, so items appear in that order
 * whatever order they arrive in. The constructor takes positional arguments, so its parameter
 * order must match this list.
 */
internal fun PageSettingsResponse.toInfoPageSettings(): SubmissionSuccessPage {
    // Each item goes through toInfoWidget after sorting, and an empty items list gives a page with
    // no info rows.
    return SubmissionSuccessPage(
        this.submissionSuccessScreen.title,
        this.submissionSuccessScreen.items.sortedBy { it.displayOrder }.map { it.toInfoWidget() },
        this.submissionSuccessScreen.footer,
        this.submissionSuccessScreen.statusBtnLabel,
        this.submissionSuccessScreen.proceedBtnText
    )
}

/**
 * Uses the same ascending displayOrder sort as the success page. There is no status button
 * here, only four positional arguments.
 */
internal fun PageSettingsResponse.toInfoPage(): ZalviViaPage {
    // Items are mapped with toInfoWidget, as on the success page, so both pages read their info
    // items the same way.
    return ZalviViaPage(
        this.zalviViaScreen.title,
        this.zalviViaScreen.items.sortedBy { it.displayOrder }.map { it.toInfoWidget() },
        this.zalviViaScreen.footer,
        this.zalviViaScreen.proceedBtnText
    )
}

/**
 * Unlike the other mappers, this one is called on the nested LivelinessCheckPage section rather
 * than on the whole response. Each of the four text styles is rebuilt as a UiTextStyle from
 * fontSize, fontWeight and hexColor, in that positional order. The UiText fields are copied by
 * name, one to one. BEyeConfig is built from cameraType and curveTop.
 */
internal fun PageSettingsResponse.LivelinessCheckPage.toLivelinessCheckPage(): app.pages.LivelinessCheckPage = app.pages.LivelinessCheckPage(
    actionsTextStyle = UiTextStyle(
        this.actionsTextStyle.fontSize,
        this.actionsTextStyle.fontWeight,
        this.actionsTextStyle.hexColor
    ),
    instructionsTextStyle = UiTextStyle(
        this.instructionsTextStyle.fontSize,
        this.instructionsTextStyle.fontWeight,
        this.instructionsTextStyle.hexColor
    ),
    progressTextStyle = UiTextStyle(
        this.progressTextStyle.fontSize,
        this.progressTextStyle.fontWeight,
        this.progressTextStyle.hexColor
    ),
    challengesTextStyle = UiTextStyle(
        this.challengesTextStyle.fontSize,
        this.challengesTextStyle.fontWeight,
        this.challengesTextStyle.hexColor
    ),
    uiText = UiText(
        gestureEmptyReason = this.uiText.gestureEmptyReason,
        automaticNormalFaceInstruction = this.uiText.automaticNormalFaceInstruction,
        cameraErrorReason = this.uiText.cameraErrorReason,
        defaultBackgroundColor = this.uiText.defaultBackgroundColor,
        defaultError = this.uiText.defaultError,
        defaultErrorReason = this.uiText.defaultErrorReason,
        defaultInstruction = this.uiText.defaultInstruction,
        defaultProgressBackgroundColor = this.uiText.defaultProgressBackgroundColor,
        defaultProgressBarColor = this.uiText.defaultProgressBarColor,
        defaultShimmerBaseColor = this.uiText.defaultShimmerBaseColor,
        defaultShimmerHighlightColor = this.uiText.defaultShimmerHighlightColor,
        faceOutsideReason = this.uiText.faceOutsideReason,
        farDistanceReason = this.uiText.farDistanceReason,
        formatErrorReason = this.uiText.formatErrorReason,
        timerTemplate = this.uiText.timerTemplate,
        learnInstruction = this.uiText.learnInstruction,
        multipleFaceErrorReason = this.uiText.multipleFaceErrorReason,
        nearDistanceReason = this.uiText.nearDistanceReason,
        noFaceReason = this.uiText.noFaceReason,
        orientationErrorReason = this.uiText.orientationErrorReason,
        percentCompleteText = this.uiText.percentCompleteText,
        permissionAllowText = this.uiText.permissionAllowText,
        permissionCancelDescription = this.uiText.permissionCancelDescription,
        permissionCancelText = this.uiText.permissionCancelText,
        permissionDescription = this.uiText.permissionDescription,
        permissionHeader = this.uiText.permissionHeader,
        permissionReason = this.uiText.permissionReason,
        submitImage = this.uiText.submitImage
    ),
    bEyeConfig = BEyeConfig(
        cameraType = this.bEyeConfig.cameraType,
        curveTop = this.bEyeConfig.curveTop,
    )
)
