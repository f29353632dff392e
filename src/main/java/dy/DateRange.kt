/*
 * Holds a start and end date; each defaults to the moment of construction.
 */
package dy

import java.util.Date

data class DateRange(
    val startDate: Date = Date(),
    val endDate: Date = Date(),
)
