/*
 * Reads and writes the nested Params object, whose only key is agentName. Reading skips any other
 * key and requires agentName to be present and non-null. Writing emits a one-key object.
 */
package com.prinonia.businessapp.savings.data.remote.createaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AccountCreationRequest_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountCreationRequest.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agentName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "agentName")

    /**
     * A capacity of 51 matches 21 prefix characters, 29 for the qualified name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AccountCreationRequest.Params").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountCreationRequest.Params {
        var agentName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    agentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agentName",
                            "agentName", reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields inside
                    // params are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent agentName fails here with missingProperty. An explicit null has already failed
        // inside the loop with unexpectedNull.
        return AccountCreationRequest.Params(
            agentName = agentName ?: throw Util.missingProperty("agentName", "agentName",
                    reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountCreationRequest.Params?) {
        // Callers that hold nullable Params must wrap this adapter, for example with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agentName")
        stringAdapter.toJson(writer, value.agentName)
        writer.endObject()
    }
}
