package dashboard

import summary.Summary

/**
 * One page of the registration summary: the date it is for (dd-MM-yyyy), its figures and whether a
 * page before or after it can be asked for.
 */
data class SummaryPageState(
    val hasPrevious: Boolean = false,
    val hasNext: Boolean = false,
    val summaryDate: String = "",
    val summary: Summary = Summary(emptyList()),
)
