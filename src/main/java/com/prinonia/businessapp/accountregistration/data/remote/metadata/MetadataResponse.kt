/*
 * Describes the JSON body of a metadata response as a tree of read-only data classes that Moshi
 * parses. The root holds a list of services, each carrying its own list of ID types, plus a block
 * of text settings for the dashboard, home and registration-type screens. Moshi generates an
 * adapter for each annotated class at compile time and fills the tree from the outside in. No
 * property is nullable or has a default, so a missing or null key makes the whole parse fail
 * instead of leaving a partly filled object.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataResponse(
    @Json(name = "services")
    val services: List<Service>,
    @Json(name = "genericPageSettings")
    val genericPageSettings: GenericPageSettings
) {
    /**
     * One service entry, with its selectable ID types nested inside it; displayOrder is kept as
     * the integer received, and nothing here sorts by it.
     */
    @JsonClass(generateAdapter = true)
    data class Service(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "logoUrl")
        val logoUrl: String,
        @Json(name = "displayOrder")
        val displayOrder: Int,
        @Json(name = "idTypes")
        val idTypes: List<IdType>
    )

    /**
     * Same shape as a service but with body text and no children; nothing here checks that id
     * values are unique.
     */
    @JsonClass(generateAdapter = true)
    data class IdType(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "body")
        val body: String,
        @Json(name = "logoUrl")
        val logoUrl: String,
        @Json(name = "displayOrder")
        val displayOrder: Int
    )

    /**
     * Both the list-screen header and the two richer screens are required keys, so an empty object
     * here fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class GenericPageSettings(
        @Json(name = "dashboardScreen")
        val dashboardScreen: DashboardScreen,
        @Json(name = "homeScreen")
        val homeScreen: HomeScreen,
        @Json(name = "registrationTypeScreen")
        val registrationTypeScreen: RegistrationTypeScreen
    ) {
        @JsonClass(generateAdapter = true)
        data class DashboardScreen(
            @Json(name = "summary")
            val summary: SummaryHeader,
            @Json(name = "applicationHistory")
            val applicationHistory: ApplicationHistory
        ) {
            /**
             * Format strings are stored raw and reportPeriod has no range check, so zero or
             * negative values pass through unchanged.
             */
            @JsonClass(generateAdapter = true)
            data class SummaryHeader(
                @Json(name = "reportPeriod")
                val reportPeriod: Int,
                @Json(name = "countTitle")
                val countTitle: String,
                @Json(name = "countFormat")
                val countFormat: String,
                @Json(name = "commissionFormat")
                val commissionFormat: String
            )

            /**
             * Its commissionFormat is read from its own key, separate from the one in the summary
             * header, so the two can differ.
             */
            @JsonClass(generateAdapter = true)
            data class ApplicationHistory(
                @Json(name = "listHeaderLabel")
                val listHeaderLabel: String,
                @Json(name = "searchBoxHintText")
                val searchBoxHintText: String,
                @Json(name = "applicationIdFormat")
                val applicationIdFormat: String,
                @Json(name = "commissionFormat")
                val commissionFormat: String,
                @Json(name = "emptyViewText")
                val emptyViewText: String
            )
        }

        @JsonClass(generateAdapter = true)
        data class HomeScreen(
            @Json(name = "report")
            val report: Report,
            @Json(name = "serviceHeaderLabel")
            val serviceHeaderLabel: String
        ) {
            /**
             * Holds only label and button strings for the home-screen report; none of the numbers
             * themselves come from here.
             */
            @JsonClass(generateAdapter = true)
            data class Report(
                @Json(name = "dailyPerformanceLabel")
                val dailyPerformanceLabel: String,
                @Json(name = "reportBtnText")
                val reportBtnText: String,
                @Json(name = "totalSubmissionCountLabel")
                val totalSubmissionCountLabel: String,
                @Json(name = "totalCommissionLabel")
                val totalCommissionLabel: String
            )
        }

        /**
         * Wraps a JSON object that has only a listHeaderLabel key.
         */
        @JsonClass(generateAdapter = true)
        data class RegistrationTypeScreen(
            @Json(name = "listHeaderLabel")
            val listHeaderLabel: String
        )
    }
}
