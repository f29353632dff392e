/*
 * Immutable nested data classes group a summary page's text: product details, a scheme section
 * with nominee rows, and proceed button text.
 */
package app.home3

import app.finance.Info

data class SummaryPage(
    val customerLabel: String,
    val footer: String,
    val productDetails: ProductDetails,
    val savingsSummaryLabel: String,
    val schemeDetailsSection: SchemeDetailsSection,
    val proceedBtnText: String
) {

    data class ProductDetails(
        val infoList: List<Info>,
        val interestRateLabel: InterestRateLabel,
        val productTypeLabel: ProductTypeLabel
    ) {

        /**
         * Keeps a format string and a value key side by side, and nothing here combines them.
         */
        data class InterestRateLabel(val format: String, val valueKey: String)

        data class ProductTypeLabel(val format: String, val valueKey: String)
    }

    data class SchemeDetailsSection(
        val headerLabel: String,
        val nomineeDetails: NomineeDetails,
        val schemeDetails: List<InfoDetails>
    ) {

        /**
         * displayOrder is a plain Int that this class never sorts by, and data-class equality
         * compares all five fields.
         */
        data class InfoDetails(
            val displayOrder: Int,
            val id: String,
            val label: String,
            val valueFormat: String,
            val valueKey: String
        )

        data class NomineeDetails(
            val nomineeInfoLabel: String,
            val nomineeInfoList: List<InfoDetails>
        )
    }
}
