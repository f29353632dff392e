/*
 * Holds a home page's strings as immutable data classes: one top-level label plus FAQ, general,
 * report and tutorial sections, each section a nested data class of text fields.
 */
package app.home3

data class HomePage(
    val toggleLabel: String,
    val faq: Faq,
    val general: General,
    val report: Report,
    val tutorial: Tutorial
) {
    /**
     * Builds an instance with every field in all four sections set to an empty string, so a value
     * exists before any content is supplied.
     */
    constructor() : this("", Faq("", ""), General("", "", "", ""), Report("", "", "", "", "", "", "", ""), Tutorial("", ""))

    data class Faq(
        val text: String,
        val url: String
    )

    data class General(
        val imageUrl: String,
        val openSavingsBtnText: String,
        val subTitle: String,
        val title: String
    )

    data class Report(
        val lastUpdatedLabel: String,
        val monthlyPerformanceLabel: String,
        val openSavingsBtnText: String,
        val openedLabel: String,
        val reportBtnText: String,
        val subTitle: String,
        val title: String,
        val totalEarningLabel: String
    )

    data class Tutorial(
        val text: String,
        val url: String
    )
}
