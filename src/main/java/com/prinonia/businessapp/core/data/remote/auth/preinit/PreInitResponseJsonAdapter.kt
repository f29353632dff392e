/*
 * Converts PreInitResponse to and from a JSON object whose four string keys match the property
 * names. fromJson fills nullable locals in whatever order the keys arrive, skips keys it does not
 * know and rejects an explicit JSON null at once. After the object closes, it rejects any key that
 * never appeared, so the response is built only when all four values are present. toJson writes
 * the same four keys in a fixed order and refuses a null response.
 */
package com.prinonia.businessapp.core.data.remote.auth.preinit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [PreInitResponse]. */
class PreInitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreInitResponse>() {

    /**
     * The order of these names sets the indices 0 to 3 that selectName returns and that the when
     * branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "updateTime",
        "pinNonce",
        "rsaPublicKey",
        "aesKey"
    )

    /**
     * One string adapter serves all four fields, because every property is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "updateTime")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PreInitResponse {
        var updateTime: String? = null
        var pinNonce: String? = null
        var rsaPublicKey: String? = null
        var aesKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside the options. If a key is repeated, the later
            // value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                1 -> pinNonce = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pinNonce", "pinNonce", reader)
                2 -> rsaPublicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rsaPublicKey", "rsaPublicKey", reader)
                3 -> aesKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("aesKey", "aesKey", reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext call would
                    // sit on the skipped value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so a body with only updateTime reports pinNonce as
        // the missing property.
        if (updateTime == null) {
            throw Util.missingProperty("updateTime", "updateTime", reader)
        }
        if (pinNonce == null) {
            throw Util.missingProperty("pinNonce", "pinNonce", reader)
        }
        if (rsaPublicKey == null) {
            throw Util.missingProperty("rsaPublicKey", "rsaPublicKey", reader)
        }
        if (aesKey == null) {
            throw Util.missingProperty("aesKey", "aesKey", reader)
        }

        return PreInitResponse(
            updateTime = updateTime,
            pinNonce = pinNonce,
            rsaPublicKey = rsaPublicKey,
            aesKey = aesKey,
        )
    }

    override fun toJson(writer: JsonWriter, response: PreInitResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order regardless of the order fromJson read them in.
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, response.updateTime)
        writer.name("pinNonce")
        stringAdapter.toJson(writer, response.pinNonce)
        writer.name("rsaPublicKey")
        stringAdapter.toJson(writer, response.rsaPublicKey)
        writer.name("aesKey")
        stringAdapter.toJson(writer, response.aesKey)
        writer.endObject()
    }

    /**
     * A capacity of 37 fits the 21-character prefix, the 15-character type name and the closing
     * parenthesis exactly.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("PreInitResponse")
        append(')')
    }
}
