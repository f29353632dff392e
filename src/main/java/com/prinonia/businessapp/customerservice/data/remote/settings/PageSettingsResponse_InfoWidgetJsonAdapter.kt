/*
 * Converts one info widget entry between JSON and its object form with Moshi. fromJson requires
 * id, displayOrder, label and valueKey to be present and non-null, and treats isCopyable as
 * optional. It skips any key not in the options table and builds the object once the closing brace
 * is read. toJson always writes all five keys in the listed order, isCopyable included.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_InfoWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.InfoWidget>() {

    /**
     * The order must match the numbered branches of fromJson, where index 4 is isCopyable and gets
     * no null check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "displayOrder",
        "label",
        "valueKey",
        "isCopyable")

    /**
     * This single adapter is reused for id, label and valueKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "displayOrder")

    /**
     * The boxed Boolean type makes the declared result nullable, which fits the optional
     * isCopyable.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isCopyable")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.InfoWidget {
        var id: String? = null
        var displayOrder: Int? = null
        var label: String? = null
        var valueKey: String? = null
        var isCopyable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> displayOrder = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                2 -> label = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("label", "label", reader)
                3 -> valueKey = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("valueKey", "valueKey", reader)
                // Unlike the other four keys, there is no null check here. A null from the adapter
                // is stored as it is, and an absent key leaves the local null. Either way, that
                // null is passed straight to the constructor.
                4 -> isCopyable = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without this call, the unknown key's value would be read as if it were the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required values are checked in argument order. If both id and label are missing, the
        // exception names id.
        return PageSettingsResponse.InfoWidget(id ?: throw Util.missingProperty("id", "id", reader),
            displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
            label ?: throw Util.missingProperty("label", "label", reader), valueKey ?:
            throw Util.missingProperty("valueKey", "valueKey", reader), isCopyable)
    }

    override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.InfoWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value_.displayOrder)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("valueKey")
        stringAdapter.toJson(writer, value_.valueKey)
        writer.name("isCopyable")
        booleanAdapter.toJson(writer, value_.isCopyable)
        writer.endObject()
    }

    /**
     * The capacity 53 is 21 for the prefix, 31 for the type name and 1 for the parenthesis, the
     * exact length built.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PageSettingsResponse.InfoWidget").append(')')
    }
}
