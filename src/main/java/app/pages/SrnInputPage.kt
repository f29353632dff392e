package app.pages

import app.tasks.InputAmountResultTask
import app.widgets.SrnConfig

data class SrnInputPage(val label: String,
                        val srn: SrnConfig,
                        val srnMessage: SrnMessage,
                        val ongoingTimerText: String,
                        val finishTimerText: String,
                        val proceedBtnText: String,
) {

    companion object {
        /**
         * All texts are empty; only the SRN config carries a value, the formatted amount of the
         * current InputAmountResultTask, read anew on each call.
         */
        fun createPlaceholder() = SrnInputPage(
            label = "",
            srn = SrnConfig(InputAmountResultTask.current().formatValue(), "", true, "", 0, true, SrnConfig.Sample("", ""), false),
            srnMessage = SrnMessage("", ""),
            ongoingTimerText = "",
            finishTimerText = "",
            proceedBtnText = "",
        )
    }

    data class SrnMessage(val customerMsisdnKey: String, val value: String)

}
