/*
 * Bundles the text styles, UI strings and eye configuration for the liveliness check screen. Its
 * properties are private, so callers read them through the getters or the extension properties
 * below, which forward to those getters.
 */
package app.pages

import com.prinonia.businessapp.customerservice.domain.entities.pages.BEyeConfig

data class LivelinessCheckPage(
    private val actionsTextStyle: UiTextStyle,
    private val instructionsTextStyle: UiTextStyle,
    private val progressTextStyle: UiTextStyle,
    private val challengesTextStyle: UiTextStyle,
    private val uiText: UiText,
    private val bEyeConfig: BEyeConfig
) {
    /**
     * The no-argument constructor fills in placeholders: each style gets size 14 with two empty
     * strings, UiText gets 28 empty strings, and BEyeConfig gets "BACK" and 0.0.
     */
    constructor() : this(
        UiTextStyle(14L, "", ""),
        UiTextStyle(14L, "", ""),
        UiTextStyle(14L, "", ""),
        UiTextStyle(14L, "", ""),
        UiText(
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        ),
        BEyeConfig("BACK", 0.0)
    )

    fun getProgressStyle()=progressTextStyle
    fun getChallengesStyle()=challengesTextStyle
    fun getUiTextAlias() = uiText
    fun getActionsStyle() = actionsTextStyle
    fun getInstructionsStyle() = instructionsTextStyle
    fun getEyeConfig() = bEyeConfig
}

/** The liveliness view model reads the page's parts as properties. */
val LivelinessCheckPage.actionsStyle get() = getActionsStyle()
val LivelinessCheckPage.instructionsStyle get() = getInstructionsStyle()
val LivelinessCheckPage.progressStyle get() = getProgressStyle()
val LivelinessCheckPage.uiTextAlias get() = getUiTextAlias()
val LivelinessCheckPage.eyeConfig get() = getEyeConfig()
