/*
 * Converts each history entry into one ApplicationItem, in list order. Icon, color and status code
 * come from exact matches on the status string, so any unlisted value falls back to the disabled
 * color and fallback icon and code.
 */
package app.history

import com.prinonia.businessapp.core.utils.DateFormat
import app.common.FormatUtils
import app.common.formatTimestamp
import app.ui.theme.ColorPalette
import resources.StatusResources
import summary.ApplicationHistory

/**
 * Maps history entries to display items. A known amount is shown formatted,
 * otherwise the entry's commission text is used as is.
 */
fun List<ApplicationHistory>.toApplicationItems(): List<ApplicationItem> {
    return map { app ->
        val icon = if (app.status == "SUCCESS") StatusResources.Icons.success else StatusResources.Icons.fallback
        val title = app.title
        val number = app.number
        val idType = app.idType
        val applicationId = app.applicationId
        
        val textColor = when (app.status) {
            "SUCCESS" -> ColorPalette.accent
            "PENDING", "PENDING_PARENT_CONSENT" -> ColorPalette.textSecondary
            else -> ColorPalette.disabled
        }
        
        val status = when (app.status) {
            "SUCCESS" -> StatusResources.StatusCodes.success
            "PENDING" -> StatusResources.StatusCodes.pending
            "PENDING_PARENT_CONSENT" -> StatusResources.StatusCodes.pendingParentConsent
            else -> StatusResources.StatusCodes.fallback
        }
        
        val commission = if (app.amount != null) {
            // The amount is formatted as taka first, then zero decimals are removed, then a plus
            // sign is prepended.
            FormatUtils.prependPlus(FormatUtils.removeZeroDecimals(FormatUtils.formatTaka(app.amount.toDouble())))
        } else {
            app.commission
        }
        val time = app.time.formatTimestamp(expectedDateFormat = DateFormat.hhMMAddMMyyyy)
        // The arguments are positional, so textColor fills iconColor and number fills
        // customerNumber.
        ApplicationItem(icon, textColor, status, title, number, idType, applicationId, commission, time)
    }
}
