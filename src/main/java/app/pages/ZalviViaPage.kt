/*
 * Holds a title, Info items, footer and proceed-button text as one immutable value.
 */
package app.pages

import app.midator.model.Info as InfoItem

data class ZalviViaPage(val title: String,
                              val infoList: List<InfoItem>,
                              val footer: String,
                              val proceedBtnText: String,)
