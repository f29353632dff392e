/*
 * Holds the content of a nominee screen: two labels, a list of widgets, a footer and proceed text.
 */
package app.home3

import kotlinx.collections.immutable.ImmutableList
import widget.Widget

/**
 * No parameter has a default, so every field must be supplied.
 */
data class NomineeInformationPage(
    val customerLabel: String,
    val nomineeInfoLabel: String,
    val widgets: ImmutableList<Widget>,
    val footer: Footer,
    val proceedBtnText: String
) {
    data class Footer(
        val title: String,
        val details: Details,
    ) {
        data class Details(
            val title: String,
            val information: List<Information>,
        ) {
            /**
             * Footer details are kept as question and answer text pairs.
             */
            data class Information(
                val question: String,
                val answer: String,
            )
        }
    }
}
