/*
 * Converts WidgetDto to and from a JSON object with nine required fields, handing each value to a
 * Moshi adapter fetched once per instance. fromJson accepts the keys in any order and collects
 * each into a nullable local. It builds the DTO only after the object closes, so a key that is
 * absent or set to null fails with an exception rather than yielding a partial object. toJson
 * writes all nine keys back in the fixed order of the options table, and the nested properties
 * object goes through its own adapter.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WidgetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetDto>() {

    /**
     * Key table matched by selectName: the position of each name is the index that the when
     * branches in fromJson switch on, so reordering this list means renumbering those branches.
     */
    private val options =
        Options.of("displayOrder", "hint", "id", "label", "mandatory", "requestKey", "type", "visibility", "properties")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "displayOrder")
    /**
     * One String adapter serves hint, id, label, requestKey and type, and one Boolean adapter
     * serves mandatory and visibility; the name passed to each lookup is that of the first field
     * using it.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "hint")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "mandatory")
    private val propertiesAdapter =
        moshi.adapter<Properties>(Properties::class.java, emptySet(), "properties")

    /**
     * Reads one object, for example {"id":"a","extra":1,...}: "extra" gets -1 from selectName and
     * is skipped with its value, and if "id" appears twice the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): WidgetDto {
        var displayOrder: Int? = null
        var hint: String? = null
        var id: String? = null
        var label: String? = null
        var mandatory: Boolean? = null
        var requestKey: String? = null
        var type: String? = null
        var visibility: Boolean? = null
        var properties: Properties? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key throws at once, naming the property, instead of
                // being treated like a missing key.
                0 -> displayOrder =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayOrder",
                        "displayOrder",
                        reader
                    )

                1 -> hint =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hint",
                        "hint",
                        reader
                    )

                2 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                3 -> label =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader
                    )

                4 -> mandatory =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mandatory",
                        "mandatory",
                        reader
                    )

                5 -> requestKey =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestKey",
                        "requestKey",
                        reader
                    )

                6 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )

                7 -> visibility =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "visibility",
                        "visibility",
                        reader
                    )

                8 -> properties =
                    propertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "properties",
                        "properties",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and its whole value,
                    // nested objects included, must both be consumed before the loop reads the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below; every one of the nine fields is required.
        reader.endObject()
        // The first field still null, in the order listed here, decides which missingProperty
        // error is thrown: with both hint and type absent, hint is reported.
        return WidgetDto(
            displayOrder = displayOrder ?: throw Util.missingProperty(
                "displayOrder",
                "displayOrder",
                reader
            ),
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            requestKey = requestKey ?: throw Util.missingProperty(
                "requestKey",
                "requestKey",
                reader,
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            visibility = visibility ?: throw Util.missingProperty(
                "visibility",
                "visibility",
                reader,
            ),
            properties = properties ?: throw Util.missingProperty(
                "properties",
                "properties",
                reader,
            ),
        )
    }

    /**
     * Rejects a null value outright; keys are always emitted in the options order, whatever order
     * they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: WidgetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayOrder")
        intAdapter.toJson(writer, value_.displayOrder)
        writer.name("hint")
        stringAdapter.toJson(writer, value_.hint)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.mandatory)
        writer.name("requestKey")
        stringAdapter.toJson(writer, value_.requestKey)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("visibility")
        booleanAdapter.toJson(writer, value_.visibility)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(WidgetDto)", the same label format the other adapters in this
     * package use.
     */
    override fun toString(): String {
        val result = StringBuilder(31 /*WidgetDto*/)
        result.append("GeneratedJsonAdapter(").append("WidgetDto").append(')')
        return result.toString()
    }
}
