/*
 * Converts the report section of the home-screen settings between JSON and
 * MetadataResponse.GenericPageSettings.HomeScreen.Report, an object of eight required labels and
 * button texts. All eight are strings and share one string adapter. fromJson loops over the
 * object's keys in any order, dispatches each through options to a local nullable and discards
 * unknown keys. After the closing brace it builds the Report, throwing if any field is missing.
 * toJson mirrors this: it demands a non-null Report and writes all eight keys in the same order as
 * options.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_HomeScreen_ReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Report>() {

    /**
     * The eight names are indexed 0 to 7, and each index is a branch below; adding a field means
     * extending this list, the branches, the locals, the constructor call and toJson together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lastUpdatedLabel", "monthlyPerformanceLabel", "openSavingsBtnText",
            "openedLabel", "reportBtnText", "subTitle", "title", "totalEarningLabel"
        )

    /**
     * One adapter instance serves all eight string fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastUpdatedLabel")

    override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings.HomeScreen.Report =
        reader.run {
            beginObject()

            var lastUpdatedLabel: String? = null
            var monthlyPerformanceLabel: String? = null
            var openSavingsBtnText: String? = null
            var openedLabel: String? = null
            var reportBtnText: String? = null
            var subTitle: String? = null
            var title: String? = null
            var totalEarningLabel: String? = null

            while (hasNext()) {
                // Unknown keys return -1 and are skipped along with their value, so extra keys in
                // the input do not break parsing; a known key holding null throws at once with the
                // JSON path.
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> lastUpdatedLabel = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("lastUpdatedLabel", "lastUpdatedLabel", this)

                    1 -> monthlyPerformanceLabel = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("monthlyPerformanceLabel", "monthlyPerformanceLabel", this)

                    2 -> openSavingsBtnText = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("openSavingsBtnText", "openSavingsBtnText", this)

                    3 -> openedLabel = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("openedLabel", "openedLabel", this)

                    4 -> reportBtnText = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("reportBtnText", "reportBtnText", this)

                    5 -> subTitle = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("subTitle", "subTitle", this)

                    6 -> title = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("title", "title", this)

                    7 -> totalEarningLabel = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("totalEarningLabel", "totalEarningLabel", this)
                }
            }

            // Consuming the closing brace here leaves the reader just past this object, which any
            // enclosing reader needs before it reads its next key.
            endObject()

            // Each elvis throws on the first absent field in argument order; for
            // {"title":"T","subTitle":"S"} the error names lastUpdatedLabel, and once that is
            // supplied, monthlyPerformanceLabel is named next.
            MetadataResponse.GenericPageSettings.HomeScreen.Report(
                lastUpdatedLabel = lastUpdatedLabel ?: throw Util.missingProperty(
                    "lastUpdatedLabel", "lastUpdatedLabel", this
                ),
                monthlyPerformanceLabel = monthlyPerformanceLabel ?: throw Util.missingProperty(
                    "monthlyPerformanceLabel", "monthlyPerformanceLabel", this
                ),
                openSavingsBtnText = openSavingsBtnText ?: throw Util.missingProperty(
                    "openSavingsBtnText", "openSavingsBtnText", this
                ),
                openedLabel = openedLabel ?: throw Util.missingProperty(
                    "openedLabel", "openedLabel", this
                ),
                reportBtnText = reportBtnText ?: throw Util.missingProperty(
                    "reportBtnText", "reportBtnText", this
                ),
                subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", this),
                title = title ?: throw Util.missingProperty("title", "title", this),
                totalEarningLabel = totalEarningLabel ?: throw Util.missingProperty(
                    "totalEarningLabel", "totalEarningLabel", this
                )
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: MetadataResponse.GenericPageSettings.HomeScreen.Report?
    ): Unit = writer.run {
        // Null input throws instead of being written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in options order, so a Report that is read and written again comes out
        // with alphabetical keys whatever the input order was, and unknown input keys are dropped.
        beginObject()

        name("lastUpdatedLabel")
        stringAdapter.toJson(this, value_.lastUpdatedLabel)

        name("monthlyPerformanceLabel")
        stringAdapter.toJson(this, value_.monthlyPerformanceLabel)

        name("openSavingsBtnText")
        stringAdapter.toJson(this, value_.openSavingsBtnText)

        name("openedLabel")
        stringAdapter.toJson(this, value_.openedLabel)

        name("reportBtnText")
        stringAdapter.toJson(this, value_.reportBtnText)

        name("subTitle")
        stringAdapter.toJson(this, value_.subTitle)

        name("title")
        stringAdapter.toJson(this, value_.title)

        name("totalEarningLabel")
        stringAdapter.toJson(this, value_.totalEarningLabel)

        endObject()
    }

    override fun toString(): String =
        StringBuilder(76)
            .append("GeneratedJsonAdapter(")
            .append("MetadataResponse.GenericPageSettings.HomeScreen.Report")
            .append(')')
            .toString()
}
