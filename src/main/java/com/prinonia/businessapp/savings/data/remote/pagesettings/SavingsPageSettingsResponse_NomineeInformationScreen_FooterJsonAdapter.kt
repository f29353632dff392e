/*
 * Converts the nominee screen footer between JSON and its Kotlin object with Moshi. Reading
 * accepts the keys "details" and "title" in any order, passes "details" to the adapter Moshi
 * supplies for the Details type and "title" to a String adapter, and skips every other key. It
 * fails if either value is null or absent. Writing always emits both keys, details first, and
 * refuses a null footer.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.NomineeInformationScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_NomineeInformationScreen_FooterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NomineeInformationScreen.Footer>() {
    /**
     * The position in this list is the index that selectName returns, so this order must match the
     * when branches in fromJson (0 = details, 1 = title).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details", "title")

    private val detailsAdapter: JsonAdapter<NomineeInformationScreen.Footer.Details> =
        moshi.adapter(
            NomineeInformationScreen.Footer.Details::class.java,
            emptySet(),
            "details",
        )

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Capacity 81 is the exact length: 21 characters for the prefix, 59 for the dotted class path
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(81) {
            append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.NomineeInformationScreen.Footer").append(')')
        }

    override fun fromJson(reader: JsonReader): NomineeInformationScreen.Footer =
        with(reader) {
            beginObject()
            var details: NomineeInformationScreen.Footer.Details? = null
            var title: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // If a key appears twice, the later value replaces the earlier one. An
                    // explicit JSON null throws at once instead of being stored.
                    0 -> details = detailsAdapter.fromJson(this) ?: throw Util.unexpectedNull("details", "details", this)
                    1 -> title = titleAdapter.fromJson(this) ?: throw Util.unexpectedNull("title", "title", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // An unmatched name is not consumed by selectName, so skipName must run
                        // before skipValue.
                        skipValue()
                    }
                }
            }
            endObject()
            // Missing keys are checked only after endObject, so an absent field is reported once
            // the whole object has been read.
            NomineeInformationScreen.Footer(
                details = details ?: throw Util.missingProperty("details", "details", this),
                title = title ?: throw Util.missingProperty("title", "title", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: NomineeInformationScreen.Footer?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("details")
            detailsAdapter.toJson(this, value_.details)
            name("title")
            titleAdapter.toJson(this, value_.title)
            endObject()
        }
    }
}
