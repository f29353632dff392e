/*
 * Bundles settings for six pages into one value, with one property for each page.
 */
package app.home3

data class SavingsPageSettings(
    val schemePage: SchemePage,
    val productsPage: ProductsPage,
    val nomineeInformationPage: NomineeInformationPage,
    val summaryPage: SummaryPage,
    val submissionSuccessPage: SubmissionSuccessPage,
    val zalviViaPage: ZalviViaPage,
)
