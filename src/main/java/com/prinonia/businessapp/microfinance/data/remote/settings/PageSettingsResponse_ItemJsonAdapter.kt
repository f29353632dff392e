/*
 * Reads and writes a PageSettingsResponse.Item JSON object with seven keys, four required and
 * three optional. Required keys get the same null and missing checks as the other page settings
 * adapters. additionalValueKey, isCopyable and colSpan are stored exactly as read, so a JSON null
 * or an absent key leaves them null. toJson writes all seven keys in options order.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse.Item>() {

    /**
     * Each name's index is what selectName returns, so the when branches in fromJson depend on
     * this order: "id" is 0 and "colSpan" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "displayOrder",
       "label",
       "valueKey",
        "additionalValueKey",
       "isCopyable",
        "colSpan",

    )
    /**
     * Shared by id, label and valueKey. Moshi's String adapter returns null for a JSON null, which
     * fromJson turns into an error for these three keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Built for the primitive int type for the required displayOrder, in contrast to
     * colSpanAdapter below, which uses the boxed Integer type.
     */
    private val displayOrderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "displayOrder")
    private val additionalValueKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "additionalValueKey")
    /**
     * The boxed types for isCopyable and colSpan let these adapters accept a JSON null and return
     * null, which fromJson stores without any check.
     */
    private val isCopyableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCopyable")
    private val colSpanAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "colSpan")

    override fun toString(): String {
        // 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for
        // "PageSettingsResponse.Item" and 1 for ")".
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.Item").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Item {
        var id: String? = null
        var displayOrder: Int? = null
        var label: String? = null
        var valueKey: String? = null
        var additionalValueKey: String? = null
        var isCopyable: Boolean? = null
        var colSpan: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys throw at once on a JSON null, while a missing required key is
                // caught only after the object is closed.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> displayOrder = displayOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayOrder",
                    "displayOrder",
                    reader
                )

                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label",
                    reader
                )
                3 -> valueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "valueKey",
                    "valueKey",
                    reader
                )
                // Optional keys have no null check. Both {"colSpan": null} and a body with no
                // colSpan key give colSpan = null.
                4 -> additionalValueKey = additionalValueKeyAdapter.fromJson(reader)
                5 -> isCopyable = isCopyableAdapter.fromJson(reader)
                6 -> colSpan = colSpanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped with the name, so an unknown key's nested content is
                    // consumed and the loop resumes on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only id, displayOrder, label and valueKey are checked for absence; the three optional
        // values are passed on as they are.
        return PageSettingsResponse.Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader),
            additionalValueKey = additionalValueKey,
            isCopyable = isCopyable,
            colSpan = colSpan,

        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageSettingsResponse.Item?
    ) {
        // A null Item is rejected rather than written as JSON null; use the nullSafe wrapper for
        // nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("displayOrder")
        displayOrderAdapter.toJson(writer, value.displayOrder)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("valueKey")
        stringAdapter.toJson(writer, value.valueKey)
        // Optional properties are written even when null. The adapter emits a JSON null, and
        // whether the key then appears depends on the writer's serializeNulls setting.
        writer.name("additionalValueKey")
        additionalValueKeyAdapter.toJson(writer, value.additionalValueKey)
        writer.name("isCopyable")
        isCopyableAdapter.toJson(writer, value.isCopyable)
        writer.name("colSpan")
        colSpanAdapter.toJson(writer, value.colSpan)



        writer.endObject()
    }
}
