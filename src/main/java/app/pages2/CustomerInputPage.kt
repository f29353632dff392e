/*
 * Bundles a page label, its input widgets, disclaimer text and proceed-button text.
 */
package app.pages2

import app.widget2.WidgetBase

data class CustomerInputPage(
    val label: String,
    val widgets: List<WidgetBase>,
    val disclaimerText: String,
    val proceedBtnText: String
)
