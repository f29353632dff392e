/*
 * Converts one AllegationType entry to and from a JSON object with the keys type and displayName,
 * the shape of each element in the response's data array. fromJson reads both keys in any order
 * and skips unknown ones. It builds the entry only after the object closes and fails if either key
 * is null or absent. toJson writes type and then displayName.
 */
package com.prinonia.businessapp.reporting.data.remote.allegation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class AllegationTypeResponse_AllegationTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllegationTypeResponse.AllegationType>() {

    /**
     * Index 0 is type and index 1 is displayName in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "displayName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AllegationTypeResponse.AllegationType)"
    }

    public override fun fromJson(reader: JsonReader): AllegationTypeResponse.AllegationType {
        var type: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"displayName":"X","type":"Y"}, selectName yields 1 and then 0, so the order
                // of keys in the input does not matter.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the entry is built, so that the reader is left positioned
        // after this element for the enclosing list adapter.
        reader.endObject()

        return AllegationTypeResponse.AllegationType(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AllegationTypeResponse.AllegationType?) {
        // Writing accepts only non-null values: a null throws here instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
