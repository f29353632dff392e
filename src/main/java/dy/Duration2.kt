/*
 * Pairs a duration type and display texts with the date span it covers.
 */
package dy

import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import java.util.Date

data class Duration(
    val type: DurationType,
    val title: String,
    val subtitle: String,
    val dateFrom: Date,
    val dateTo: Date
)
