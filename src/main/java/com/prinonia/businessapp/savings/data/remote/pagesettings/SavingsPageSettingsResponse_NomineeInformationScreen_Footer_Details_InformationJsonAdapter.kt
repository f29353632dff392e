/*
 * Maps one question-and-answer entry of the footer details to and from a JSON object with the
 * string keys "answer" and "question". Both fields go through a single String adapter. Reading
 * tolerates any key order and unknown keys but throws when either value is null or missing.
 * Writing emits "answer" then "question" and throws on a null entry.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.NomineeInformationScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_NomineeInformationScreen_Footer_Details_InformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NomineeInformationScreen.Footer.Details.Information>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "question")

    /**
     * One adapter serves both fields because they share the String type and have no qualifiers;
     * the "answer" argument does not restrict it to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "answer",
        )

    /**
     * 101 = 21 prefix characters + 79 for the class path + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(101) {
            append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.NomineeInformationScreen.Footer.Details.Information").append(')')
        }

    override fun fromJson(reader: JsonReader): NomineeInformationScreen.Footer.Details.Information =
        with(reader) {
            beginObject()
            var answer: String? = null
            var question: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // Each match simply reassigns the local, so if a key appears twice the later
                    // value wins.
                    0 -> answer = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("answer", "answer", this)
                    1 -> question = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("question", "question", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // skipName is required first because an unmatched name is left unread by
                        // selectName.
                        skipValue()
                    }
                }
            }
            endObject()
            // Named arguments are evaluated in the order written. Example: {"question":"Q"}
            // arrives with answer still null and throws for "answer" before question is checked.
            NomineeInformationScreen.Footer.Details.Information(
                answer = answer ?: throw Util.missingProperty("answer", "answer", this),
                question = question ?: throw Util.missingProperty("question", "question", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: NomineeInformationScreen.Footer.Details.Information?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("answer")
            stringAdapter.toJson(this, value_.answer)
            name("question")
            stringAdapter.toJson(this, value_.question)
            endObject()
        }
    }
}
