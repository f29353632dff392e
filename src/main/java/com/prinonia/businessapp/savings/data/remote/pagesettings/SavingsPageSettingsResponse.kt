/*
 * Describes, as a tree of Moshi-parsed data classes, the text and layout settings for six screens
 * of a savings flow, all delivered in one JSON object. Parsing starts at the root type. Its
 * generated adapter hands each screen key to the adapter of that screen's nested type, and so on
 * down to plain strings, ints and the shared widget and info DTOs. No type here holds logic or
 * state, and format strings and value keys are carried through unchanged for other code to apply.
 * Every property except colSpan is non-null, so a missing or null key anywhere fails the whole
 * response, not just one screen.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.dto.InfoDetails
import com.prinonia.businessapp.savings.data.remote.dto.InfoItemDto
import com.prinonia.businessapp.savings.data.remote.dto.WidgetDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six screen keys are required, and the generated adapter throws JsonDataException if any is
 * absent or null. JSON keys that match no property here are skipped.
 */
@JsonClass(generateAdapter = true)
data class SavingsPageSettingsResponse(
    @Json(name = "schemeScreen")
    val schemeScreen: SchemeScreen,

    @Json(name = "financialInstitutionsScreen")
    val financialInstitutionsScreen: FinancialInstitutionsScreen,

    @Json(name = "nomineeInformationScreen")
    val nomineeInformationScreen: NomineeInformationScreen,

    @Json(name = "savingsSummaryScreen")
    val savingsSummaryScreen: SavingsSummaryScreen,

    @Json(name = "submissionSuccessScreen")
    val submissionSuccessScreen: SubmissionSuccessScreen,

    @Json(name = "zalviViaScreen")
    val zalviViaScreen: ZalviViaScreen
) {
    /**
     * The widget list is parsed by WidgetDto's own adapter and keeps JSON order. It may be empty
     * but not null.
     */
    @JsonClass(generateAdapter = true)
    data class SchemeScreen(
        @Json(name = "customerLabel")
        val customerLabel: String,

        @Json(name = "proceedBtnText")
        val proceedBtnText: String,

        @Json(name = "schemeHeaderLabel")
        val schemeHeaderLabel: String,

        @Json(name = "widgets")
        val widgets: List<WidgetDto>
    )

    /**
     * Instalment and Term each pair a format string with key names that are left unresolved here.
     * emptyViewText is non-null, so it must be sent even when the list it stands in for has
     * entries.
     */
    @JsonClass(generateAdapter = true)
    data class FinancialInstitutionsScreen(
        @Json(name = "customerLabel")
        val customerLabel: String,

        @Json(name = "instalment")
        val instalment: Instalment,

        @Json(name = "interestFormat")
        val interestFormat: String,

        @Json(name = "term")
        val term: Term,

        @Json(name = "listHeaderLabel")
        val listHeaderLabel: String,

        @Json(name = "mostPopularLabel")
        val mostPopularLabel: String,

        @Json(name = "totalPayoutLabel")
        val totalPayoutLabel: String,

        @Json(name = "emptyViewText")
        val emptyViewText: String
    ) {
        /**
         * Holds three plain strings. Combining labelFormat with the values named by the two key
         * fields happens outside this type.
         */
        @JsonClass(generateAdapter = true)
        data class Instalment(
            @Json(name = "amountValueKey")
            val amountValueKey: String,

            @Json(name = "labelFormat")
            val labelFormat: String,

            @Json(name = "labelValueKey")
            val labelValueKey: String
        )

        /**
         * Has the same shape as InterestRateLabel and ProductTypeLabel below but is a separate
         * type, so each can gain fields independently.
         */
        @JsonClass(generateAdapter = true)
        data class Term(
            @Json(name = "format")
            val format: String,

            @Json(name = "valueKey")
            val valueKey: String
        )
    }

    /**
     * The footer nests three levels (Footer, Details, Information), each with its own generated
     * adapter, so a missing answer or question deep inside fails the parse of the whole response.
     */
    @JsonClass(generateAdapter = true)
    data class NomineeInformationScreen(
        @Json(name = "customerLabel")
        val customerLabel: String,

        @Json(name = "footer")
        val footer: Footer,

        @Json(name = "nomineeInfoLabel")
        val nomineeInfoLabel: String,

        @Json(name = "proceedBtnText")
        val proceedBtnText: String,

        @Json(name = "widgets")
        val widgets: List<WidgetDto>
    ) {
        @JsonClass(generateAdapter = true)
        data class Footer(
            @Json(name = "details")
            val details: Details,

            @Json(name = "title")
            val title: String
        ) {
            @JsonClass(generateAdapter = true)
            data class Details(
                @Json(name = "information")
                val information: List<Information>,

                @Json(name = "title")
                val title: String
            ) {
                /**
                 * This is not the same type as ProductDetails.Information below. Inside each
                 * enclosing class, the bare name Information resolves to that class's own nested
                 * type.
                 */
                @JsonClass(generateAdapter = true)
                data class Information(
                    @Json(name = "answer")
                    val answer: String,

                    @Json(name = "question")
                    val question: String
                )
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class SavingsSummaryScreen(
        @Json(name = "customerLabel")
        val customerLabel: String,

        @Json(name = "footer")
        val footer: String,

        @Json(name = "proceedBtnText")
        val proceedBtnText: String,

        @Json(name = "productDetails")
        val productDetails: ProductDetails,

        @Json(name = "savingsSummaryLabel")
        val savingsSummaryLabel: String,

        @Json(name = "schemeDetailsSection")
        val schemeDetailsSection: SchemeDetailsSection
    ) {
        @JsonClass(generateAdapter = true)
        data class ProductDetails(
            @Json(name = "information")
            val information: List<Information>,

            @Json(name = "interestRateLabel")
            val interestRateLabel: InterestRateLabel,

            @Json(name = "productTypeLabel")
            val productTypeLabel: ProductTypeLabel
        ) {
            /**
             * displayOrder is only parsed, not applied, so the list stays in JSON order here.
             * colSpan is the one nullable property in the tree, and an absent or null value gives
             * null instead of a parse error. For example,
             * {"displayOrder":1,"id":"a","label":"L","valueKey":"k"} yields colSpan = null.
             */
            @JsonClass(generateAdapter = true)
            data class Information(
                @Json(name = "displayOrder")
                val displayOrder: Int,

                @Json(name = "id")
                val id: String,

                @Json(name = "label")
                val label: String,

                @Json(name = "valueKey")
                val valueKey: String,

                @Json(name = "colSpan")
                val colSpan: Int?
            )

            @JsonClass(generateAdapter = true)
            data class InterestRateLabel(
                @Json(name = "format")
                val format: String,

                @Json(name = "valueKey")
                val valueKey: String
            )

            @JsonClass(generateAdapter = true)
            data class ProductTypeLabel(
                @Json(name = "format")
                val format: String,

                @Json(name = "valueKey")
                val valueKey: String
            )
        }

        /**
         * schemeDetails and the nominee list both reuse InfoDetails, so one adapter parses both
         * lists.
         */
        @JsonClass(generateAdapter = true)
        data class SchemeDetailsSection(
            @Json(name = "headerLabel")
            val headerLabel: String,

            @Json(name = "nomineeDetails")
            val nomineeDetails: NomineeDetails,

            @Json(name = "schemeDetails")
            val schemeDetails: List<InfoDetails>
        ) {
            @JsonClass(generateAdapter = true)
            data class NomineeDetails(
                @Json(name = "nomineeInfoLabel")
                val nomineeInfoLabel: String,

                @Json(name = "nomineeInfo")
                val infoDetailsList: List<InfoDetails>
            )
        }
    }

    /**
     * This has the same fields as ZalviViaScreen but is a distinct type. Changing one leaves
     * parsing of the other untouched.
     */
    @JsonClass(generateAdapter = true)
    data class SubmissionSuccessScreen(
        @Json(name = "title")
        val title: String,

        @Json(name = "items")
        val items: List<InfoItemDto>,

        @Json(name = "footer")
        val footer: String,

        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )

    /**
     * Read from the root's zalviViaScreen key. Its items go through the same InfoItemDto adapter
     * as SubmissionSuccessScreen's items.
     */
    @JsonClass(generateAdapter = true)
    data class ZalviViaScreen(
        @Json(name = "title")
        val title: String,

        @Json(name = "items")
        val items: List<InfoItemDto>,

        @Json(name = "footer")
        val footer: String,

        @Json(name = "proceedBtnText")
        val proceedBtnText: String
    )
}
