/*
 * Holds a success page's title, Info items, footer and two button labels as one immutable value.
 */
package app.pages

import app.midator.model.Info as InfoItem

data class SubmissionSuccessPage(val title: String,
                                 val infoList: List<InfoItem>,
                                 val footer: String,
                                 val statusBtnLabel: String,
                                 val proceedBtnText: String,)
