/*
 * Converts AllegationTypeResponse to and from JSON with the keys updateTime and data. fromJson
 * reads updateTime through a string adapter and hands the whole data array to a list adapter
 * obtained from moshi. That list adapter in turn uses whatever adapter moshi resolves for
 * AllegationType. The response is built only after the object closes. A missing key or a JSON null
 * for either field fails the read, while unknown keys are skipped.
 */
package com.prinonia.businessapp.reporting.data.remote.allegation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class AllegationTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllegationTypeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "updateTime")

    /**
     * This adapter is built from the parameterized type List<AllegationType>, so moshi returns a
     * collection adapter that reads the JSON array element by element. An empty array gives an
     * empty list, not a failure.
     */
    private val listOfAllegationTypeAdapter:
        JsonAdapter<List<AllegationTypeResponse.AllegationType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AllegationTypeResponse.AllegationType::class.java), emptySet(), "data")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AllegationTypeResponse)"
    }

    public override fun fromJson(reader: JsonReader): AllegationTypeResponse {
        var updateTime: String? = null
        var data: List<AllegationTypeResponse.AllegationType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                // Any failure inside an element, such as a null displayName, surfaces from this
                // call and aborts the whole response.
                1 -> data = listOfAllegationTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // An unknown key is not consumed by selectName, so both its name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AllegationTypeResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AllegationTypeResponse?) {
        // Writing accepts only non-null values: a null throws here instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("data")
        listOfAllegationTypeAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
