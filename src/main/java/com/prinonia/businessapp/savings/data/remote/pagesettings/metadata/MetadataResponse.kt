/*
 * Describes the page-settings metadata JSON as a tree of Moshi data classes: a root holds a flag,
 * an update stamp, a version and one settings object per screen, and each screen nests its own
 * labels, lists and sub-sections. Moshi's generated adapters fill the whole tree in a single parse
 * and apply no logic beyond field mapping. Every property is non-null and has no default, so a
 * missing or null key at any depth makes the parse fail rather than produce a partial object.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.dto.WidgetDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * updateTime stays a raw String and is not parsed here, and version must be a JSON integer, so a
 * fractional value such as 2.5 is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class MetadataResponse(
    @Json(name = "genericPageSettings")
    val genericPageSettings: GenericPageSettings,
    @Json(name = "nomineePageEnabled")
    val nomineePageEnabled: Boolean,
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "version")
    val version: Int
) {
    /**
     * Groups exactly five screen configs, and all five must be present in the JSON for this object
     * to be built.
     */
    @JsonClass(generateAdapter = true)
    data class GenericPageSettings(
        @Json(name = "customerInputScreen")
        val customerInputScreen: CustomerInputScreen,
        @Json(name = "homeScreen")
        val homeScreen: HomeScreen,
        @Json(name = "instructionsScreen")
        val instructionsScreen: InstructionsScreen,
        @Json(name = "savingsTypeScreen")
        val savingsTypeScreen: SavingsTypeScreen,
        @Json(name = "dashboardScreen")
        val dashboardScreen: DashboardScreen,

        ) {
        /**
         * customerWalletWidget is parsed with WidgetDto's own adapter, so that type must also be
         * readable by the same Moshi instance.
         */
        @JsonClass(generateAdapter = true)
        data class CustomerInputScreen(
            @Json(name = "invalidCustomerTitle")
            val invalidCustomerTitle: String,
            @Json(name = "invalidCustomerBtnText")
            val invalidCustomerBtnText: String,
            @Json(name = "proceedBtnText")
            val proceedBtnText: String,
            @Json(name = "customerWalletWidget")
            val customerWalletWidget: WidgetDto,
        )

        /**
         * Combines one toggle label with four nested blocks, each parsed as its own required
         * object.
         */
        @JsonClass(generateAdapter = true)
        data class HomeScreen(
            @Json(name = "toggleLabel")
            val toggleLabel: String,
            @Json(name = "faq")
            val faq: Faq,
            @Json(name = "general")
            val general: General,
            @Json(name = "report")
            val report: Report,
            @Json(name = "tutorial")
            val tutorial: Tutorial
        ) {
            /**
             * Has the same two string fields as Tutorial but is a separate type, so the two blocks
             * cannot be swapped without a conversion.
             */
            @JsonClass(generateAdapter = true)
            data class Faq(
                @Json(name = "text")
                val text: String,
                @Json(name = "url")
                val url: String
            )

            /**
             * Holds the copy and image link for the general block, with its own openSavingsBtnText
             * that is separate from the one in Report.
             */
            @JsonClass(generateAdapter = true)
            data class General(
                @Json(name = "imageUrl")
                val imageUrl: String,
                @Json(name = "openSavingsBtnText")
                val openSavingsBtnText: String,
                @Json(name = "subTitle")
                val subTitle: String,
                @Json(name = "title")
                val title: String
            )

            /**
             * Holds only label and button strings; any values shown next to these labels are not
             * part of this response.
             */
            @JsonClass(generateAdapter = true)
            data class Report(
                @Json(name = "lastUpdatedLabel")
                val lastUpdatedLabel: String,
                @Json(name = "monthlyPerformanceLabel")
                val monthlyPerformanceLabel: String,
                @Json(name = "openSavingsBtnText")
                val openSavingsBtnText: String,
                @Json(name = "openedLabel")
                val openedLabel: String,
                @Json(name = "reportBtnText")
                val reportBtnText: String,
                @Json(name = "subTitle")
                val subTitle: String,
                @Json(name = "title")
                val title: String,
                @Json(name = "totalEarningLabel")
                val totalEarningLabel: String
            )

            /**
             * Holds a text and url pair that is parsed separately from the Faq pair despite the
             * same shape.
             */
            @JsonClass(generateAdapter = true)
            data class Tutorial(
                @Json(name = "text")
                val text: String,
                @Json(name = "url")
                val url: String
            )
        }

        /**
         * Holds two nested sections alongside the screen's own image, button and toggle strings.
         */
        @JsonClass(generateAdapter = true)
        data class InstructionsScreen(
            @Json(name = "imageUrl")
            val imageUrl: String,
            @Json(name = "informationSection")
            val informationSection: InformationSection,
            @Json(name = "instructionSection")
            val instructionSection: InstructionSection,
            @Json(name = "proceedBtnText")
            val proceedBtnText: String,
            @Json(name = "toggleLabel")
            val toggleLabel: String
        ) {
            /**
             * informationList may be an empty JSON array and still parses, but a null or missing
             * list fails.
             */
            @JsonClass(generateAdapter = true)
            data class InformationSection(
                @Json(name = "informationList")
                val informationList: List<Information>,
                @Json(name = "title")
                val title: String
            ) {
                /**
                 * Every entry needs all three strings, so a single incomplete item fails the whole
                 * response.
                 */
                @JsonClass(generateAdapter = true)
                data class Information(
                    @Json(name = "body")
                    val body: String,
                    @Json(name = "iconUrl")
                    val iconUrl: String,
                    @Json(name = "title")
                    val title: String
                )
            }

            /**
             * instructions is a plain list of strings kept in JSON order, with no numbering or
             * structure added here.
             */
            @JsonClass(generateAdapter = true)
            data class InstructionSection(
                @Json(name = "instructions")
                val instructions: List<String>,
                @Json(name = "title")
                val title: String
            )
        }

        /**
         * Holds just two label strings.
         */
        @JsonClass(generateAdapter = true)
        data class SavingsTypeScreen(
            @Json(name = "listHeaderLabel")
            val listHeaderLabel: String,
            @Json(name = "customerLabel")
            val customerLabel: String
        )

        /**
         * The four format fields are kept as raw strings, and nothing here checks or applies them.
         */
        @JsonClass(generateAdapter = true)
        data class DashboardScreen(
            @Json(name = "filters")
            val filters: List<Filter>,
            @Json(name = "title")
            val title: String,
            @Json(name = "requestDateFormat")
            val requestDateFormat: String,
            @Json(name = "requestIdFormat")
            val requestIdFormat: String,
            @Json(name = "statusFormat")
            val statusFormat: String,
            @Json(name = "commissionFormat")
            val commissionFormat: String,
            @Json(name = "emptyViewText")
            val emptyViewText: String,
        ) {
            /**
             * The filters list keeps its JSON order because nothing here sorts it by displayOrder,
             * and status is kept as a free-form string rather than an enum.
             */
            @JsonClass(generateAdapter = true)
            data class Filter(
                @Json(name = "displayOrder")
                val displayOrder: Int,
                @Json(name = "displayName")
                val displayName: String,
                @Json(name = "status")
                val status: String,
            )
        }
    }
}
