package data.mappers

import app.midator.model.InfoItem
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
 * Tutorial is built positionally from showToggle, showTutorial and toggleLabel, in that order.
 */
internal fun PageSettingsResponse.toHomePage(): app.pages.FaceScanningInstructionsPage {
    return app.pages.FaceScanningInstructionsPage(
        title = faceScanningInstructionsScreenAlt.title,
        tutorial = Tutorial(
            faceScanningInstructionsScreenAlt.tutorial.showToggle,
            faceScanningInstructionsScreenAlt.tutorial.showTutorial,
            faceScanningInstructionsScreenAlt.tutorial.toggleLabel
        ),
        instructions = faceScanningInstructionsScreenAlt.instructions,
        proceedBtnText = faceScanningInstructionsScreenAlt.proceedBtnText
    )
}

/**
 * maxDocumentCount is passed through as received, with no bound applied here.
 */
internal fun PageSettingsResponse.toTermsPage(): app.pages.UploadCustomerDocumentsPage {
    return app.pages.UploadCustomerDocumentsPage(
        documentsPhotoHeader = documentsScreenAlt.documentsPhotoHeader,
        customerPhotoHeader = documentsScreenAlt.customerPhotoHeader,
        proceedBtnText = documentsScreenAlt.proceedBtnText,
        tapToAttachMoreText = documentsScreenAlt.tapToAttachMoreText,
        tapToAttachText = documentsScreenAlt.tapToAttachText,
        tapToAttachMoreDocText = documentsScreenAlt.tapToAttachDeleteText,
        tapToAttachRetryText = documentsScreenAlt.tapToAttachRetryText,
        tapToAttachRetryMsgText = documentsScreenAlt.tapToAttachRetryMsgText,
        maxDocumentCount = documentsScreenAlt.maxDocumentCount
    )
}

/**
 * A null isCopyableAlt becomes false, so an item without the flag is not copyable. All other
 * fields pass through unchanged.
 */
internal fun PageSettingsResponse.InfoWidget.toInfoWidget() =
    InfoItem(
        id = this.idAlt,
        displayOrder = this.displayOrderAlt,
        label = this.labelAlt,
        valueKey = this.valueKeyAlt,
        isCopyable = this.isCopyableAlt ?: false
    )

/**
 * Every typeAlt value yields an InputBoxWidget with the same fields, including values other than
 * "InputBox". A new widget type needs its own branch to map differently.
 */
internal fun com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.Widget.toWidget(): Widget {
    return when (this.typeAlt) {
        "InputBox" -> {
            InputBoxWidget(
                id = this.idAlt,
                displayOrder = this.displayOrderAlt,
                keyboardType = this.keyboardTypeAlt,
                label = this.labelAlt,
                hint = this.hintAlt,
                mandatory = this.mandatoryAlt,
                validator = this.validatorAlt,
                allowedCharacters = this.allowedCharactersAlt,
                requestKey = this.requestKeyAlt,
                maxLen = this.maxLenAlt,
                pastable = this.pastableAlt
            )
        }

        else -> {
            InputBoxWidget(
                id = this.idAlt,
                displayOrder = this.displayOrderAlt,
                keyboardType = this.keyboardTypeAlt,
                label = this.labelAlt,
                hint = this.hintAlt,
                mandatory = this.mandatoryAlt,
                validator = this.validatorAlt,
                allowedCharacters = this.allowedCharactersAlt,
                requestKey = this.requestKeyAlt,
                maxLen = this.maxLenAlt,
                pastable = this.pastableAlt
            )
        }
    }
}

/**
 * Widgets are sorted ascending by displayOrderAlt before mapping, so the server's list order does
 * not matter. For example, orders 3, 1, 2 become 1, 2, 3. sortedBy is stable, so equal orders keep
 * their original relative order. It returns a new list and leaves the response untouched.
 */
internal fun com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.toMenuPage(): app.pages.CustomerInputPage {
    return app.pages.CustomerInputPage(
        title = this.customerInputScreenAlt.title,
        widgets = this.customerInputScreenAlt.widgets.sortedBy { it.displayOrderAlt }.map { it.toWidget() },
        proceedBtnText = this.customerInputScreenAlt.proceedBtnText
    )
}

/**
 * SrnConfig, Sample and SrnMessage are built positionally. Reordering their constructor parameters
 * could silently swap values of the same type, such as the label and regex strings.
 */
internal fun com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.toDashboardPage(): app.pages.SrnInputPage {
    return app.pages.SrnInputPage(
        label = this.srnInputScreenAlt.label,
        srnConfig = app.widgets.SrnConfig(
            this.srnInputScreenAlt.srnConfig.keyboardType,
            this.srnInputScreenAlt.srnConfig.label,
            this.srnInputScreenAlt.srnConfig.validate,
            this.srnInputScreenAlt.srnConfig.regex,
            this.srnInputScreenAlt.srnConfig.maxLen,
            this.srnInputScreenAlt.srnConfig.showSample,
            SrnConfig.Sample(
                this.srnInputScreenAlt.srnConfig.sample.label,
                this.srnInputScreenAlt.srnConfig.sample.imageUrl,
            ),
            this.srnInputScreenAlt.srnConfig.isPastable
        ),
        srnMessage = SrnInputPage.SrnMessage(
            this.srnInputScreenAlt.srnMessage.customerMsisdnKey,
            this.srnInputScreenAlt.srnMessage.value
        ),
        inProgressTimerText = this.srnInputScreenAlt.ongoingTimerText,
        finishTimerText = this.srnInputScreenAlt.finishTimerText,
        proceedBtnText = this.customerInputScreenAlt.proceedBtnText
    )
}

/**
 * Positional arguments follow the order title, body, positive label, negative label.
 */
internal fun PageSettingsResponse.toHeaderSettings(): AcknowledgementPage {
    return AcknowledgementPage(
        this.acknowledgementScreenAlt.title,
        this.acknowledgementScreenAlt.messageBody,
        this.acknowledgementScreenAlt.positiveBtnLabel,
        this.acknowledgementScreenAlt.negativeBtnLabel
    )
}

/**
 * Positional arguments follow the order message, positive label, negative label.
 */
internal fun PageSettingsResponse.toFooterSettings(): ConfirmationDialogPage {
    return ConfirmationDialogPage(
        this.confirmationDialogAlt.message,
        this.confirmationDialogAlt.positiveBtnLabel,
        this.confirmationDialogAlt.negativeBtnLabel
    )
}

/**
 * infoList is sorted by displayOrderAlt like the input widgets, so items appear in that order
 * whatever order they arrive in. The constructor takes positional arguments, so its parameter
 * order must match this list.
 */
internal fun PageSettingsResponse.toInfoPageSettings(): SubmissionSuccessPage {
    return SubmissionSuccessPage(
        this.submissionSuccessScreenAlt.title,
        this.submissionSuccessScreenAlt.infoList.sortedBy { it.displayOrderAlt }.map { it.toInfoWidget() },
        this.submissionSuccessScreenAlt.footer,
        this.submissionSuccessScreenAlt.statusBtnLabel,
        this.submissionSuccessScreenAlt.proceedBtnText
    )
}

/**
 * Uses the same ascending displayOrderAlt sort as the success page. There is no status button
 * here, only four positional arguments.
 */
internal fun PageSettingsResponse.toInfoPage(): ZalviViaPage {
    return ZalviViaPage(
        this.zalviViaScreenAlt.title,
        this.zalviViaScreenAlt.infoList.sortedBy { it.displayOrderAlt }.map { it.toInfoWidget() },
        this.zalviViaScreenAlt.footer,
        this.zalviViaScreenAlt.proceedBtnText
    )
}

/**
 * The four text styles are copied field by field from fontSize, fontWeight and hexColor, with no
 * defaults or conversion. UiText and BEyeConfig use named arguments, so their order is free.
 */
internal fun PageSettingsResponse.LivelinessCheckPage.toLivelinessCheckPage(): app.pages.LivelinessCheckPage = app.pages.LivelinessCheckPage(
    actionsTextStyle = UiTextStyle(
        this.actionsTextStyleAlt.fontSize,
        this.actionsTextStyleAlt.fontWeight,
        this.actionsTextStyleAlt.hexColor
    ),
    instructionsTextStyle = UiTextStyle(
        this.instructionsTextStyleAlt.fontSize,
        this.instructionsTextStyleAlt.fontWeight,
        this.instructionsTextStyleAlt.hexColor
    ),
    progressTextStyle = UiTextStyle(
        this.progressTextStyleAlt.fontSize,
        this.progressTextStyleAlt.fontWeight,
        this.progressTextStyleAlt.hexColor
    ),
    challengesTextStyle = UiTextStyle(
        this.challengesTextStyleAlt.fontSize,
        this.challengesTextStyleAlt.fontWeight,
        this.challengesTextStyleAlt.hexColor
    ),
    uiText = UiText(
        gestureEmptyReason = this.uiTextAlt.gestureEmptyReason,
        automaticNormalFaceInstruction = this.uiTextAlt.automaticNormalFaceInstruction,
        cameraErrorReason = this.uiTextAlt.cameraErrorReason,
        defaultBackgroundColor = this.uiTextAlt.defaultBackgroundColor,
        defaultError = this.uiTextAlt.defaultError,
        defaultErrorReason = this.uiTextAlt.defaultErrorReason,
        defaultInstruction = this.uiTextAlt.defaultInstruction,
        defaultProgressBackgroundColor = this.uiTextAlt.defaultProgressBackgroundColor,
        defaultProgressBarColor = this.uiTextAlt.defaultProgressBarColor,
        defaultShimmerBaseColor = this.uiTextAlt.defaultShimmerBaseColor,
        defaultShimmerHighlightColor = this.uiTextAlt.defaultShimmerHighlightColor,
        faceOutsideReason = this.uiTextAlt.faceOutsideReason,
        farDistanceReason = this.uiTextAlt.farDistanceReason,
        formatErrorReason = this.uiTextAlt.formatErrorReason,
        gestureEmptyReason2 = this.uiTextAlt.gestureEmptyReason2,
        learnInstruction = this.uiTextAlt.learnInstruction,
        multipleFaceErrorReason = this.uiTextAlt.multipleFaceErrorReason,
        nearDistanceReason = this.uiTextAlt.nearDistanceReason,
        noFaceReason = this.uiTextAlt.noFaceReason,
        orientationErrorReason = this.uiTextAlt.orientationErrorReason,
        percentCompleteText = this.uiTextAlt.percentCompleteText,
        permissionAllowText = this.uiTextAlt.permissionAllowText,
        permissionCancelDescription = this.uiTextAlt.permissionCancelDescription,
        permissionCancelText = this.uiTextAlt.permissionCancelText,
        permissionDescription = this.uiTextAlt.permissionDescription,
        permissionHeader = this.uiTextAlt.permissionHeader,
        permissionReason = this.uiTextAlt.permissionReason,
        submitImage = this.uiTextAlt.submitImage
    ),
    bEyeConfig = BEyeConfig(
        cameraType = this.bEyeConfigAlt.cameraType,
        curveTop = this.bEyeConfigAlt.curveTop,
    )
)
