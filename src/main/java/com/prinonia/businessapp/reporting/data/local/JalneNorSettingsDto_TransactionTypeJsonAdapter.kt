/*
 * Reads and writes one TransactionType as a JSON object holding an integer id and a string under
 * the key name. Parsing walks the object's keys through the shared options, fills two nullable
 * locals and constructs the entry only when both have values. Serialising emits the same two keys,
 * id first. The Int and String adapters are resolved once, from the Moshi passed to the
 * constructor.
 */
package com.prinonia.businessapp.reporting.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JalneNorSettingsDto_TransactionTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalneNorSettingsDto.TransactionType>() {
    /**
     * selectName returns 0 for id, 1 for name and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, 
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(") 
            .append("JalneNorSettingsDto.TransactionType").append(')') }

    override fun fromJson(reader: JsonReader): JalneNorSettingsDto.TransactionType {
        var id: Int? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The Int adapter returns a non-null boxed value for a number, so the elvis branch
                // runs only when the JSON value is null.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // If name appears twice, the later value overwrites the earlier one without error.
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayName", "name", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing id or name throws, so an object like {"name": "Sale"} cannot produce an entry.
        return JalneNorSettingsDto.TransactionType(id = id ?: throw
                Util.missingProperty("id", "id", reader), displayName = displayName ?: throw
                Util.missingProperty("displayName", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: JalneNorSettingsDto.TransactionType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // The written output uses the same key names that fromJson accepts, so reading back what
        // this method writes gives an equal entry.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
