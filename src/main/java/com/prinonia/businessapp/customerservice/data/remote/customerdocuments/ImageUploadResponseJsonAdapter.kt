/*
 * Reads and writes ImageUploadResponse as a JSON object with the keys updateTime and id, parsing
 * both through one String adapter. Unknown keys are skipped and a JSON null value raises
 * unexpectedNull. A key absent from the object raises missingProperty, but only after the whole
 * object has been consumed.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadResponse>() {
    /**
     * Index 0 is updateTime and index 1 is id, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("updateTime", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "updateTime")

    override fun fromJson(reader: JsonReader): ImageUploadResponse {
        reader.beginObject()

        // Both stay null until their key is read; a null left after the loop marks that key as
        // absent.
        var updateTime: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so unknown structured
                    // values do not upset the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: input {"id":"7"} leaves updateTime null, so construction throws missingProperty
        // for updateTime.
        return ImageUploadResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime",
                "updateTime", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // updateTime is always written before id.
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageUploadResponse)"
    }
}
