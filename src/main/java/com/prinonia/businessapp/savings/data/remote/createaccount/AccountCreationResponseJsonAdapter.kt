/*
 * Converts between JSON objects and AccountCreationResponse with Moshi. fromJson reads the two
 * string keys into local holders in any order, skips unknown keys, and builds the response only
 * after the object closes. toJson writes the same two keys back.
 */
package com.prinonia.businessapp.savings.data.remote.createaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AccountCreationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountCreationResponse>() {
    /**
     * The option indexes must stay in step with the when branches in fromJson: index 0 is
     * requestId and index 1 is updateTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "updateTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AccountCreationResponse {
        var requestId: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once. If a key repeats, the last
                // value read wins.
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                1 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws here, after endObject, so an empty object {} fails
        // on requestId first.
        return AccountCreationResponse(
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, response: AccountCreationResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, response.requestId)
        writer.name("updateTime")
        stringAdapter.toJson(writer, response.updateTime)
        writer.endObject()
    }

    /**
     * The capacity 45 is the label's exact length: 21 for the prefix, 23 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AccountCreationResponse").append(')')
    }
}
