/*
 * Converts the session-init response between a JSON object and InitBEyeSessionResponse. fromJson
 * walks the object's keys once, matches each against options by index, and decodes the value with
 * the shared string, int or list adapter into a nullable local. Once the object closes, all six
 * keys must have been seen, or a missing-property error is thrown. toJson writes the six keys back
 * in a fixed order from the value's properties. The three field adapters are obtained from the
 * Moshi instance once, at construction, and are reused on every call.
 */
package com.prinonia.businessapp.customerservice.data.remote.liveliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InitBEyeSessionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitBEyeSessionResponse>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it (0 is bEyeAccessToken, 5 is bEyeBaseUrl). Reordering these strings
     * without changing the branches would store values under the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bEyeAccessToken",
            "bEyeSessionId",
            "bEyeSessionExpiresInSeconds",
            "bEyeGestureChallenges",
            "updateTime",
            "bEyeBaseUrl")

    /**
     * This one adapter serves all four string-typed keys, not just the access token.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "bEyeAccessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "bEyeSessionExpiresInSeconds")

    /**
     * The type is built with Types.newParameterizedType so Moshi can supply an adapter for
     * List<GestureChallenge>, which decodes each element with the element adapter Moshi resolves
     * for that type.
     */
    private val gestureChallengesAdapter: JsonAdapter<List<InitBEyeSessionResponse.GestureChallenge>>
            = moshi.adapter(
            Types.newParameterizedType(List::class.java,
            InitBEyeSessionResponse.GestureChallenge::class.java),
            emptySet(),
            "bEyeGestureChallenges")


    override fun fromJson(reader: JsonReader): InitBEyeSessionResponse {
        // Every local starts as null, so null after the loop means the key never appeared. A key
        // that is present with a JSON null value throws right away instead, inside its branch.
        var bEyeAccessToken: String? = null
        var bEyeSessionId: String? = null
        var bEyeSessionExpiresInSeconds: Int? = null
        var bEyeGestureChallenges: List<InitBEyeSessionResponse.GestureChallenge>? = null
        var updateTime: String? = null
        var bEyeBaseUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Here -1 means the name matches none of the options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are consumed, so extra or unknown fields
                    // in the response are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    bEyeAccessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bEyeAccessToken",
                            "bEyeAccessToken",
                            reader)
                }
                1 -> {
                    bEyeSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bEyeSessionId",
                            "bEyeSessionId",
                            reader)
                }
                2 -> {
                    bEyeSessionExpiresInSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bEyeSessionExpiresInSeconds",
                            "bEyeSessionExpiresInSeconds",
                            reader)
                }
                3 -> {
                    bEyeGestureChallenges = gestureChallengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bEyeGestureChallenges",
                            "bEyeGestureChallenges",
                            reader)
                }
                4 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateTime",
                            "updateTime",
                            reader)
                }
                5 -> {
                    bEyeBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bEyeBaseUrl",
                            "bEyeBaseUrl",
                            reader)
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several keys are missing, the error names the
        // first one. For example, if both bEyeAccessToken and bEyeBaseUrl are absent, the error
        // reports bEyeAccessToken.
        if (bEyeAccessToken == null) {
            throw Util.missingProperty("bEyeAccessToken", "bEyeAccessToken", reader)
        }
        if (bEyeSessionId == null) {
            throw Util.missingProperty("bEyeSessionId", "bEyeSessionId", reader)
        }
        if (bEyeSessionExpiresInSeconds == null) {
            throw Util.missingProperty(
                    "bEyeSessionExpiresInSeconds",
                    "bEyeSessionExpiresInSeconds",
                    reader)
        }
        val bEyeSessionExpiresInSeconds1 = bEyeSessionExpiresInSeconds
        if (bEyeGestureChallenges == null) {
            throw Util.missingProperty(
                    "bEyeGestureChallenges",
                    "bEyeGestureChallenges",
                    reader)
        }
        if (updateTime == null) {
            throw Util.missingProperty("updateTime", "updateTime", reader)
        }
        if (bEyeBaseUrl == null) {
            throw Util.missingProperty("bEyeBaseUrl", "bEyeBaseUrl", reader)
        }
        // All six values are non-null at this point. The arguments are positional, so their order
        // has to follow the constructor's parameter order.
        return InitBEyeSessionResponse(
				bEyeAccessToken,
				bEyeSessionId,
				bEyeSessionExpiresInSeconds1,
				bEyeGestureChallenges,
				updateTime,
				bEyeBaseUrl
		)
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: InitBEyeSessionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in the same order as options, and none is left out.
        writer.beginObject()
        writer.name("bEyeAccessToken")
        stringAdapter.toJson(writer, value_.bEyeAccessToken)
        writer.name("bEyeSessionId")
        stringAdapter.toJson(writer, value_.bEyeSessionId)
        writer.name("bEyeSessionExpiresInSeconds")
        intAdapter.toJson(writer, value_.bEyeSessionExpiresInSeconds)
        writer.name("bEyeGestureChallenges")
        gestureChallengesAdapter.toJson(writer, value_.bEyeGestureChallenges)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("bEyeBaseUrl")
        stringAdapter.toJson(writer, value_.bEyeBaseUrl)
        writer.endObject()
    }

    /**
     * The label is only for printing the adapter. The StringBuilder argument only sets the initial
     * buffer capacity.
     */
    override fun toString(): String {
        return StringBuilder(45)
                .append("GeneratedJsonAdapter(")
                .append("InitBEyeSessionResponse")
                .append(')')
                .toString()
    }
}
