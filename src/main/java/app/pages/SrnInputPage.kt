/*
 * Groups the label, SRN widget config, message pair and two timer texts for an SRN input page into
 * one immutable value, with a companion factory for an empty placeholder.
 */
package app.pages

import androidx.compose.ui.text.input.KeyboardType
import app.widgets.SrnConfig

/**
 * As a data class, equality and copy cover all six properties, including the nested SrnMessage.
 */
data class SrnInputPage(val label: String,
                        val srn: SrnConfig,
                        val srnMessage: SrnMessage,
                        val ongoingTimerText: String,
                        val finishTimerText: String,
                        val proceedBtnText: String,
) {

    companion object {
        /**
         * All texts are empty; only the SRN config carries a value, the keyboard type Text by
         * name.
         */
        fun createPlaceholder() = SrnInputPage(
            label = "",
            srn = SrnConfig(KeyboardType.Text.toString(), "", true, "", 0, true, SrnConfig.Sample("", ""), false),
            srnMessage = SrnMessage("", ""),
            ongoingTimerText = "",
            finishTimerText = "",
            proceedBtnText = "",
        )
    }

    /**
     * Compares by both strings.
     */
    data class SrnMessage(val customerMsisdnKey: String, val value: String)

}
