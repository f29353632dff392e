/*
 * Converts OptionDto to and from JSON through Moshi's streaming reader and writer. fromJson walks
 * the object's names, matches each against a fixed name table and hands each value to a typed
 * adapter that Moshi supplies once, at construction. toJson writes the same four fields in a fixed
 * order. All four fields are required: an explicit JSON null throws unexpectedNull as soon as it
 * is read, and a field that never appears throws missingProperty after the object closes. Unknown
 * names are skipped.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class OptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptionDto>() {
    /**
     * selectName returns a position in this list, so the order here must match the 0 to 3 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value", "parentIds")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "id")
    /**
     * One adapter serves both name and value, since both are strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    /**
     * The element type is the boxed Integer because a generic List cannot hold a primitive type
     * argument.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "parentIds")

    override fun fromJson(reader: JsonReader): OptionDto {
        // A local still null after the loop means that field never appeared in the object.
        var id: Int? = null
        var name: String? = null
        var value: String? = null
        var parentIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in the table, so both the key and its whole
            // value are skipped.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                2 -> value = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                3 -> parentIds = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("parentIds", "parentIds", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so missing fields are reported only after the
        // full object has been read.
        reader.endObject()
        // For example, {"id":1,"name":"a","value":"b"} passes the loop but fails here with
        // missingProperty for parentIds.
        return OptionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            parentIds = parentIds ?: throw Util.missingProperty("parentIds", "parentIds", reader)
        )
    }

    /**
     * Null is rejected rather than written, so a caller that must emit null has to wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("parentIds")
        listOfIntAdapter.toJson(writer, value_.parentIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OptionDto)"
}
