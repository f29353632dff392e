/*
 * Converts one gesture-challenge entry between a JSON object and
 * InitBEyeSessionResponse.GestureChallenge. It is the element type inside the response's
 * bEyeGestureChallenges list. fromJson reads the object's keys in any order, stores each of the
 * seven values in a nullable local, skips unknown keys, and then requires every key to have
 * appeared before it builds the challenge. The five text fields share one string adapter and the
 * two numeric fields share one int adapter, both taken from Moshi at construction. toJson writes
 * the seven keys back out in the order they are declared.
 */
package com.prinonia.businessapp.customerservice.data.remote.liveliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitBEyeSessionResponse_GestureChallengeJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitBEyeSessionResponse.GestureChallenge>() {
    /**
     * Each name's index here is the branch number used in fromJson: 0 is challengeName and 6 is
     * tutorialTimeoutInSeconds. Keep the two in step when adding or moving keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "challengeName",
            "instructionBodyText",
            "instructionFooterText",
            "instructionHeaderText",
            "instructionImageUrl",
            "serial",
            "tutorialTimeoutInSeconds")

    /**
     * This one adapter decodes all five string keys, including the three instruction texts and the
     * image URL.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "challengeName")

    /**
     * The same int adapter decodes both serial and tutorialTimeoutInSeconds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "serial")

    override fun fromJson(reader: JsonReader): InitBEyeSessionResponse.GestureChallenge {
        // A null left here after the loop means the key was absent. A JSON null for a key throws
        // during the loop instead, so the two cases produce different errors.
        var challengeName: String? = null
        var instructionBodyText: String? = null
        var instructionFooterText: String? = null
        var instructionHeaderText: String? = null
        var instructionImageUrl: String? = null
        var serial: Int? = null
        var tutorialTimeoutInSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1. Keys may arrive in any order because each value goes
            // straight into its own local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value keeps the reader in position, so
                    // unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key is repeated, the last occurrence wins.
                    challengeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "challengeName",
                            "challengeName",
                            reader)
                }
                1 -> {
                    instructionBodyText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "instructionBodyText",
                            "instructionBodyText",
                            reader)
                }
                2 -> {
                    instructionFooterText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "instructionFooterText",
                            "instructionFooterText",
                            reader)
                }
                3 -> {
                    instructionHeaderText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "instructionHeaderText",
                            "instructionHeaderText",
                            reader)
                }
                4 -> {
                    instructionImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "instructionImageUrl",
                            "instructionImageUrl",
                            reader)
                }
                5 -> {
                    // serial and tutorialTimeoutInSeconds must be JSON numbers that the int
                    // adapter accepts; any other value makes that adapter fail.
                    serial = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "serial",
                            "serial",
                            reader)
                }
                6 -> {
                    tutorialTimeoutInSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tutorialTimeoutInSeconds",
                            "tutorialTimeoutInSeconds",
                            reader)
                }
            }
        }
        // The completeness checks run only after the closing brace has been consumed. An object
        // missing required keys therefore fails with a missing-property error naming a key.
        reader.endObject()
        // The checks follow field order, so the first missing key is the one reported. For
        // example, the object {"serial":2} fails on challengeName, not on the other five absent
        // keys.
        if (challengeName == null) {
            throw Util.missingProperty("challengeName", "challengeName", reader)
        }
        if (instructionBodyText == null) {
            throw Util.missingProperty("instructionBodyText", "instructionBodyText", reader)
        }
        if (instructionFooterText == null) {
            throw Util.missingProperty("instructionFooterText", "instructionFooterText", reader)
        }
        if (instructionHeaderText == null) {
            throw Util.missingProperty("instructionHeaderText", "instructionHeaderText", reader)
        }
        if (instructionImageUrl == null) {
            throw Util.missingProperty("instructionImageUrl", "instructionImageUrl", reader)
        }
        if (serial == null) {
            throw Util.missingProperty("serial", "serial", reader)
        }
        // Binds the checked serial to a val that is passed to the constructor as a non-null Int.
        val serial1 = serial
        if (tutorialTimeoutInSeconds == null) {
            throw Util.missingProperty(
                    "tutorialTimeoutInSeconds",
                    "tutorialTimeoutInSeconds",
                    reader)
        }
        val tutorialTimeoutInSeconds1 = tutorialTimeoutInSeconds
        // All seven values are known to be non-null here. The arguments are positional, so their
        // order must match the GestureChallenge constructor's parameters.
        return InitBEyeSessionResponse.GestureChallenge(
				challengeName,
				instructionBodyText,
				instructionFooterText,
				instructionHeaderText,
				instructionImageUrl,
				serial1,
				tutorialTimeoutInSeconds1
		)
    }

    /**
     * A null challenge throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: InitBEyeSessionResponse.GestureChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, in the same order as options.
        writer.beginObject()
        writer.name("challengeName")
        stringAdapter.toJson(writer, value_.challengeName)
        writer.name("instructionBodyText")
        stringAdapter.toJson(writer, value_.instructionBodyText)
        writer.name("instructionFooterText")
        stringAdapter.toJson(writer, value_.instructionFooterText)
        writer.name("instructionHeaderText")
        stringAdapter.toJson(writer, value_.instructionHeaderText)
        writer.name("instructionImageUrl")
        stringAdapter.toJson(writer, value_.instructionImageUrl)
        writer.name("serial")
        intAdapter.toJson(writer, value_.serial)
        writer.name("tutorialTimeoutInSeconds")
        intAdapter.toJson(writer, value_.tutorialTimeoutInSeconds)
        writer.endObject()
    }

    /**
     * The label is only for printing the adapter. The capacity argument only presizes the buffer.
     */
    override fun toString(): String {
        return StringBuilder(62)
                .append("GeneratedJsonAdapter(")
                .append("InitBEyeSessionResponse.GestureChallenge")
                .append(')')
                .toString()
    }
}
