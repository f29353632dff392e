/*
 * Defines the Moshi model of a page settings payload: one root object whose nine properties map to
 * screen and dialog sections, each a nested data class. The generated adapters read the root and
 * then recurse into the nested classes, so one parse yields the whole tree or fails as a whole. No
 * property has a default, and only InfoWidget.isCopyable is nullable. A missing or null key
 * anywhere below the root therefore makes Moshi throw JsonDataException, and no partial object
 * comes back. Keys that are not declared here are skipped by default.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSettingsResponse(
    @Json(name = "customerInputScreen")
    val customerInputScreen: CustomerInputScreen,
    @Json(name = "srnInputScreen")
    val srnInputScreen: SrnInputScreen,
    @Json(name = "faceScanningInstructionsScreen")
    val faceScanningInstructionsScreen: FaceScanningInstructionsScreen,
    @Json(name = "livelinessCheckScreen")
    val livelinessCheckScreen: LivelinessCheckPage,
    @Json(name = "acknowledgementScreen")
    val acknowledgementScreen: AcknowledgementScreen,
    @Json(name = "documentsScreen")
    val documentsScreen: DocumentsScreen,
    @Json(name = "submissionSuccessScreen")
    val submissionSuccessScreen: SubmissionSuccessScreen,
    @Json(name = "zalviViaScreen")
    val zalviViaScreen: ZalviViaScreen,
    @Json(name = "confirmationDialog")
    val confirmationDialog: ConfirmationDialog
) {
    /**
     * All four strings are required. An empty string parses fine; only an absent key or a JSON
     * null fails.
     */
    @JsonClass(generateAdapter = true)
    data class AcknowledgementScreen(
        @Json(name = "title")
        val title: String,
        @Json(name = "messageBody")
        val messageBody: String,
        @Json(name = "positiveBtnLabel")
        val positiveBtnLabel: String,
        @Json(name = "negativeBtnLabel")
        val negativeBtnLabel: String
    )

    /**
     * Holds one message and two button labels, with no title, unlike AcknowledgementScreen. All
     * three keys must be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class ConfirmationDialog(
        @Json(name = "message")
        val message: String,
        @Json(name = "positiveBtnLabel")
        val positiveBtnLabel: String,
        @Json(name = "negativeBtnLabel")
        val negativeBtnLabel: String
    )

    /**
     * widgets keeps JSON array order. Each Widget's displayOrder is carried as-is, and nothing
     * here sorts by it. An empty array parses to an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class CustomerInputScreen(
        @Json(name = "headerLabel")
        val headerLabel: String,
        @Json(name = "widgets")
        val widgets: List<Widget>,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * maxDocumentCount is read into an Int. Moshi rejects a fractional value such as 3.5 or one
     * beyond Int range, but accepts 3.0 as 3. Nothing here checks for zero or negatives, so 0
     * reaches callers unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentsScreen(
        @Json(name = "documentsPhotoHeader")
        val documentsPhotoHeader: String,
        @Json(name = "customerPhotoHeader")
        val customerPhotoHeader: String,
        @Json(name = "tapToAttachText")
        val tapToAttachText: String,
        @Json(name = "tapToAttachMoreText")
        val tapToAttachMoreText: String,
        @Json(name = "deletePhotoText")
        val deletePhotoText: String,
        @Json(name = "retryPhotoText")
        val retryPhotoText: String,
        @Json(name = "retryMsgText")
        val retryMsgText: String,
        @Json(name = "maxDocumentCount")
        val maxDocumentCount: Int,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * tutorial is a required nested object, so its key must exist even when its show flag is
     * false. instructions is a plain string list kept in JSON order.
     */
    @JsonClass(generateAdapter = true)
    data class FaceScanningInstructionsScreen(
        @Json(name = "title")
        val title: String,
        @Json(name = "tutorial")
        val tutorial: Tutorial,
        @Json(name = "instructions")
        val instructions: List<String>,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    ) {
        // show and showToggle are independent required booleans, and nothing here ties one to the
        // other. For example, show=false with showToggle=true parses exactly as given.
        @JsonClass(generateAdapter = true)
        data class Tutorial(
            @Json(name = "show")
            val show: Boolean,
            @Json(name = "toggleLabel")
            val toggleLabel: String,
            @Json(name = "showToggle")
            val showToggle: Boolean
        )
    }

    /**
     * isCopyable is the only nullable property in this response. An absent or null value stays
     * null, so callers must treat null as distinct from false. Both SubmissionSuccessScreen and
     * ZalviViaScreen reuse this row type.
     */
    @JsonClass(generateAdapter = true)
    data class InfoWidget(
        @Json(name = "id")
        val id: String,
        @Json(name = "displayOrder")
        val displayOrder: Int,
        @Json(name = "label")
        val label: String,
        @Json(name = "valueKey")
        val valueKey: String,
        @Json(name = "isCopyable")
        val isCopyable: Boolean?
    )

    /**
     * Groups four text styles, a UiText bag of strings and a BEyeConfig object, and all six keys
     * are required. The trailing comma after bEyeConfig is legal Kotlin and has no effect on
     * parsing.
     */
    @JsonClass(generateAdapter = true)
    data class LivelinessCheckPage(
        @Json(name = "actionsTextStyle")
        val actionsTextStyle: UiTextStyle,
        @Json(name = "instructionsTextStyle")
        val instructionsTextStyle: UiTextStyle,
        @Json(name = "progressTextStyle")
        val progressTextStyle: UiTextStyle,
        @Json(name = "challengesTextStyle")
        val challengesTextStyle: UiTextStyle,
        @Json(name = "uiText")
        val uiText: UiText,
        @Json(name = "bEyeConfig")
        val bEyeConfig: BEyeConfig,
    ) {
        /**
         * fontSize is a Long, so 14 parses but 14.5 is rejected. fontWeight and hexColor stay raw
         * strings and are not turned into weights or colors here, so a bad color string only
         * surfaces where it is used.
         */
        @JsonClass(generateAdapter = true)
        data class UiTextStyle(
            @Json(name = "fontSize")
            val fontSize: Long,
            @Json(name = "fontWeight")
            val fontWeight: String,
            @Json(name = "hexColor")
            val hexColor: String,
        )

        /**
         * Holds 28 required strings, mixing message texts with color values, all typed as plain
         * String. Omitting any one key fails the whole PageSettingsResponse parse. A new property
         * added here must either be sent by the payload or be given a default or nullable type.
         */
        @JsonClass(generateAdapter = true)
        data class UiText(
            @Json(name = "automaticNormalFaceInstruction")
            val automaticNormalFaceInstruction: String,
            @Json(name = "cameraErrorReason")
            val cameraErrorReason: String,
            @Json(name = "defaultBackgroundColor")
            val defaultBackgroundColor: String,
            @Json(name = "defaultError")
            val defaultError: String,
            @Json(name = "defaultErrorReason")
            val defaultErrorReason: String,
            @Json(name = "defaultInstruction")
            val defaultInstruction: String,
            @Json(name = "defaultProgressBackgroundColor")
            val defaultProgressBackgroundColor: String,
            @Json(name = "defaultProgressBarColor")
            val defaultProgressBarColor: String,
            @Json(name = "defaultShimmerBaseColor")
            val defaultShimmerBaseColor: String,
            @Json(name = "defaultShimmerHighlightColor")
            val defaultShimmerHighlightColor: String,
            @Json(name = "faceOutsideReason")
            val faceOutsideReason: String,
            @Json(name = "farDistanceReason")
            val farDistanceReason: String,
            @Json(name = "formatErrorReason")
            val formatErrorReason: String,
            @Json(name = "gestureEmptyReason")
            val gestureEmptyReason: String,
            @Json(name = "learnInstruction")
            val learnInstruction: String,
            @Json(name = "multipleFaceErrorReason")
            val multipleFaceErrorReason: String,
            @Json(name = "nearDistanceReason")
            val nearDistanceReason: String,
            @Json(name = "noFaceReason")
            val noFaceReason: String,
            @Json(name = "orientationErrorReason")
            val orientationErrorReason: String,
            @Json(name = "percentCompleteText")
            val percentCompleteText: String,
            @Json(name = "permissionAllowText")
            val permissionAllowText: String,
            @Json(name = "permissionCancelDescription")
            val permissionCancelDescription: String,
            @Json(name = "permissionDescription")
            val permissionDescription: String,
            @Json(name = "permissionHeader")
            val permissionHeader: String,
            @Json(name = "permissionReason")
            val permissionReason: String,
            @Json(name = "permissionCancelText")
            val permissionCancelText: String,
            @Json(name = "submitImage")
            val submitImage: String,
            @Json(name = "timerTemplate")
            val timerTemplate: String
        )

        /**
         * cameraType stays a raw string. curveTop is a Double, so a JSON integer such as 1 is
         * accepted and read as 1.0.
         */
        @JsonClass(generateAdapter = true)
        data class BEyeConfig(
            @Json(name = "cameraType")
            val cameraType: String,
            @Json(name = "curveTop")
            val curveTop: Double
        )
    }

    /**
     * Combines the Srn field definition, a message object and three further texts.
     * ongoingTimerText and finishTimerText are stored exactly as received, with no formatting
     * applied here.
     */
    @JsonClass(generateAdapter = true)
    data class SrnInputScreen(
        @Json(name = "headerLabel")
        val headerLabel: String,
        @Json(name = "srn")
        val srn: Srn,
        @Json(name = "message")
        val message: SrnMessage,
        @Json(name = "ongoingTimerText")
        val ongoingTimerText: String,
        @Json(name = "finishTimerText")
        val finishTimerText: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    ) {
        /**
         * regex is kept as a String and never compiled here. A malformed pattern therefore parses
         * fine and only fails where a caller builds a Regex from it. Nothing checks that maxLen is
         * positive. sample must be present even when showSample is false.
         */
        @JsonClass(generateAdapter = true)
        data class Srn(
            @Json(name = "keyboardType")
            val keyboardType: String,
            @Json(name = "label")
            val label: String,
            @Json(name = "maxLen")
            val maxLen: Int,
            @Json(name = "regex")
            val regex: String,
            @Json(name = "validate")
            val validate: Boolean,
            @Json(name = "showSample")
            val showSample: Boolean,
            @Json(name = "sample")
            val sample: Sample,
            @Json(name = "isPastable")
            val isPastable: Boolean

            ) {
            /**
             * imageUrl is a plain string. Nothing here checks that it is well formed, and an empty
             * string is accepted.
             */
            @JsonClass(generateAdapter = true)
            data class Sample(
                @Json(name = "label")
                val label: String,
                @Json(name = "imageUrl")
                val imageUrl: String
            )
        }

        /**
         * customerMsisdnKey and value arrive as two independent required strings. How they are
         * combined is not decided in this class.
         */
        @JsonClass(generateAdapter = true)
        data class SrnMessage(
            @Json(name = "customerMsisdnKey")
            val customerMsisdnKey: String,
            @Json(name = "value")
            val value: String
        )
    }

    /**
     * items keeps JSON array order. InfoWidget.displayOrder is carried but not applied here, so
     * any sorting is left to callers.
     */
    @JsonClass(generateAdapter = true)
    data class ZalviViaScreen(
        @Json(name = "title")
        val title: String,
        @Json(name = "items")
        val items: List<InfoWidget>,
        @Json(name = "footer")
        val footer: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * Same shape as ZalviViaScreen plus statusBtnLabel. A change to the shared InfoWidget
     * rows affects both screens.
     */
    @JsonClass(generateAdapter = true)
    data class SubmissionSuccessScreen(
        @Json(name = "title")
        val title: String,
        @Json(name = "items")
        val items: List<InfoWidget>,
        @Json(name = "footer")
        val footer: String,
        @Json(name = "statusBtnLabel")
        val statusBtnLabel: String,
        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * The JSON key mandatory maps to the property isMandatory, so {"mandatory": true} yields
     * isMandatory = true. A payload that sends isMandatory instead has that key skipped, and the
     * parse then fails because mandatory is missing. isPastable, by contrast, uses the same name
     * on the wire and in Kotlin. validator and allowedCharacters stay raw strings and are not
     * interpreted here.
     */
    @JsonClass(generateAdapter = true)
    data class Widget(
        @Json(name = "displayOrder")
        val displayOrder: Int,
        @Json(name = "hint")
        val hint: String,
        @Json(name = "id")
        val id: String,
        @Json(name = "keyboardType")
        val keyboardType: String,
        @Json(name = "label")
        val label: String,
        @Json(name = "maxLen")
        val maxLen: Int,
        @Json(name = "mandatory")
        val isMandatory: Boolean,
        @Json(name = "validator")
        val validator: String,
        @Json(name = "allowedCharacters")
        val allowedCharacters: String,
        @Json(name = "requestKey")
        val requestKey: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "isPastable")
        val isPastable: Boolean
    )
}
