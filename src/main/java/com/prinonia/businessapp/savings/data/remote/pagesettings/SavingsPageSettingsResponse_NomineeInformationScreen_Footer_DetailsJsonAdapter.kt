/*
 * Reads and writes the Details block of the nominee screen footer, a JSON object holding an
 * "information" array and a "title" string. fromJson walks the object's keys and decodes
 * "information" through a List adapter whose elements use Moshi's adapter for Information. It
 * decodes "title" through a String adapter, ignores any other key, and requires both values to be
 * present and non-null. toJson writes the two keys in that fixed order and rejects a null Details.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.NomineeInformationScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_NomineeInformationScreen_Footer_DetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NomineeInformationScreen.Footer.Details>() {
    private val options: JsonReader.Options = JsonReader.Options.of("information", "title")

    /**
     * Built from a parameterized List<Information> type so that Moshi can supply one adapter for
     * the whole array. An empty JSON array passes the null check and yields an empty list.
     */
    private val informationAdapter: JsonAdapter<List<NomineeInformationScreen.Footer.Details.Information>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NomineeInformationScreen.Footer.Details.Information::class.java,
            ),
            emptySet(),
            "information",
        )

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * 89 = 21 prefix characters + 67 for the dotted class path + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(89) {
            append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.NomineeInformationScreen.Footer.Details").append(')')
        }

    override fun fromJson(reader: JsonReader): NomineeInformationScreen.Footer.Details =
        with(reader) {
            beginObject()
            var information: List<NomineeInformationScreen.Footer.Details.Information>? = null
            var title: String? = null
            while (hasNext()) {
                // Keys may arrive in any order. Index 0 is "information" and 1 is "title", as
                // listed in options.
                when (selectName(options)) {
                    0 -> information = informationAdapter.fromJson(this) ?: throw Util.unexpectedNull("information", "information", this)
                    1 -> title = titleAdapter.fromJson(this) ?: throw Util.unexpectedNull("title", "title", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Because selectName leaves an unknown name unread, skipName consumes it
                        // first and skipValue then drops its value, including any nested array or
                        // object.
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"title":"T"} reaches this point with information still null and throws a
            // missing-property error for "information".
            NomineeInformationScreen.Footer.Details(
                information = information ?: throw Util.missingProperty("information", "information", this),
                title = title ?: throw Util.missingProperty("title", "title", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: NomineeInformationScreen.Footer.Details?,
    ): Unit {
        // A null value cannot be written by this adapter itself; Moshi's nullSafe() wrapper is
        // what turns null into JSON null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("information")
            informationAdapter.toJson(this, value_.information)
            name("title")
            titleAdapter.toJson(this, value_.title)
            endObject()
        }
    }
}
