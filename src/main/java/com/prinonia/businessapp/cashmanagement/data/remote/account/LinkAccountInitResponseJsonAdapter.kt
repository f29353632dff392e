/*
 * Converts LinkAccountInitResponse to and from a JSON object whose keys updateTime, linkSessionId
 * and redirectUrl match the property names. fromJson collects each value into a nullable local and
 * skips unknown keys. It constructs the response only after confirming all three are present and
 * non-null. toJson writes them back in the same order.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkAccountInitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LinkAccountInitResponse>() {
    /**
     * Index order here is what selectName returns and must match the when branches: updateTime 0,
     * linkSessionId 1, redirectUrl 2, and anything else -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "linkSessionId", "redirectUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "updateTime",
    )

    override fun fromJson(reader: JsonReader): LinkAccountInitResponse {
        reader.beginObject()

        var updateTime: String? = null
        var linkSessionId: String? = null
        var redirectUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys fails immediately with the
                // property named. A repeated key simply overwrites the earlier value.
                0 ->
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateTime",
                        "updateTime",
                        reader,
                    )

                1 ->
                    linkSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "linkSessionId",
                        "linkSessionId",
                        reader,
                    )

                2 ->
                    redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "redirectUrl",
                        "redirectUrl",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here, after endObject. Because the checks run in order, a body
        // missing both updateTime and redirectUrl reports updateTime.
        if (updateTime == null) {
            throw Util.missingProperty("updateTime", "updateTime", reader)
        }
        if (linkSessionId == null) {
            throw Util.missingProperty("linkSessionId", "linkSessionId", reader)
        }
        if (redirectUrl == null) {
            throw Util.missingProperty("redirectUrl", "redirectUrl", reader)
        }
        return LinkAccountInitResponse(
            updateTime = updateTime,
            linkSessionId = linkSessionId,
            redirectUrl = redirectUrl,
        )
    }

    /**
     * Null input throws; wrap this adapter with nullSafe() to emit a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: LinkAccountInitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("linkSessionId")
        stringAdapter.toJson(writer, value_.linkSessionId)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LinkAccountInitResponse").append(')')
    }
}
