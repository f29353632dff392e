/*
 * Converts the home-screen settings between JSON and
 * MetadataResponse.GenericPageSettings.HomeScreen, which holds one string and four nested objects.
 * Each nested value goes through an adapter that the Moshi instance supplies at construction, so
 * parsing recurses into whatever adapters it has for Faq, General, Report and Tutorial. fromJson
 * collects keys in any order into local nullables and builds the object only after the closing
 * brace is consumed. toJson writes all five keys in a fixed order, and all five fields are
 * required and non-null in both directions.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_HomeScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen>() {

    /**
     * Each name's position is the index that selectName returns, so this list must stay aligned
     * with the numbered branches in fromJson; reordering one without the other would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("toggleLabel", "faq", "general", "report", "tutorial")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "toggleLabel")

    private val faqAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Faq> =
        moshi.adapter(
            MetadataResponse.GenericPageSettings.HomeScreen.Faq::class.java, emptySet(), "faq"
        )

    private val generalAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.General> =
        moshi.adapter(
            MetadataResponse.GenericPageSettings.HomeScreen.General::class.java, emptySet(), "general"
        )

    private val reportAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Report> =
        moshi.adapter(
            MetadataResponse.GenericPageSettings.HomeScreen.Report::class.java, emptySet(), "report"
        )

    private val tutorialAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Tutorial> =
        moshi.adapter(
            MetadataResponse.GenericPageSettings.HomeScreen.Tutorial::class.java, emptySet(), "tutorial"
        )

    override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings.HomeScreen =
        reader.run {
            beginObject()

            var toggleLabel: String? = null
            var faq: MetadataResponse.GenericPageSettings.HomeScreen.Faq? = null
            var general: MetadataResponse.GenericPageSettings.HomeScreen.General? = null
            var report: MetadataResponse.GenericPageSettings.HomeScreen.Report? = null
            var tutorial: MetadataResponse.GenericPageSettings.HomeScreen.Tutorial? = null

            while (hasNext()) {
                // selectName returns -1 for a key not in options, and that key and its whole
                // value, even a nested object, are skipped so extra input keys do not fail
                // parsing; a key repeated within one object overwrites its earlier value.
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    // An explicit JSON null for a known key fails right here with a
                    // JsonDataException that carries the reader's path, while an absent key is
                    // caught only after the loop.
                    0 -> toggleLabel = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("toggleLabel", "toggleLabel", this)

                    1 -> faq = faqAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("faq", "faq", this)

                    2 -> general = generalAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("general", "general", this)

                    3 -> report = reportAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("report", "report", this)

                    4 -> tutorial = tutorialAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("tutorial", "tutorial", this)
                }
            }

            // The closing brace is consumed before any required-field check, so a missing field is
            // reported only after the whole object has been read.
            endObject()

            // Arguments are checked in this order, so when several keys are absent the error names
            // the first one; an object holding only tutorial fails on toggleLabel.
            MetadataResponse.GenericPageSettings.HomeScreen(
                toggleLabel = toggleLabel ?: throw Util.missingProperty("toggleLabel", "toggleLabel", this),
                faq = faq ?: throw Util.missingProperty("faq", "faq", this),
                general = general ?: throw Util.missingProperty("general", "general", this),
                report = report ?: throw Util.missingProperty("report", "report", this),
                tutorial = tutorial ?: throw Util.missingProperty("tutorial", "tutorial", this)
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: MetadataResponse.GenericPageSettings.HomeScreen?
    ): Unit = writer.run {
        // Null is rejected instead of being written as JSON null; wrapping the adapter with
        // nullSafe() is how a caller writes nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()

        name("toggleLabel")
        stringAdapter.toJson(this, value_.toggleLabel)

        name("faq")
        faqAdapter.toJson(this, value_.faq)

        name("general")
        generalAdapter.toJson(this, value_.general)

        name("report")
        reportAdapter.toJson(this, value_.report)

        name("tutorial")
        tutorialAdapter.toJson(this, value_.tutorial)

        endObject()
    }

    override fun toString(): String =
        StringBuilder(69)
            .append("GeneratedJsonAdapter(")
            .append("MetadataResponse.GenericPageSettings.HomeScreen")
            .append(')')
            .toString()
}
