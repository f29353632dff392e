/*
 * Converts between a JSON object and PageSettingsResponse.Partner.Widget with Moshi, in the same
 * read-then-validate pattern as the partner secret adapter. fromJson collects the ten keys in any
 * order into nullable locals and ignores unknown keys. It builds the widget only once the object
 * is fully consumed. toJson emits every field in a fixed order, so its output can be read back by
 * fromJson.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PageSettingsResponse.Partner.Widget]. All ten fields are
 * required and none may be null.
 */
@StabilityInferred(parameters = 0)
class PageSettingsResponse_Partner_WidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.Partner.Widget>() {
    /**
     * The when branches in fromJson depend on these positions, with id at 0 and maxLen at 9. Any
     * change to this list must renumber those branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "type",
        "order",
        "keyboardType",
        "label",
        "hint",
        "validate",
        "regex",
        "requestKey",
        "maxLen",
    )

    /**
     * String, Int and Boolean adapters are looked up once. The String adapter is reused for seven
     * fields and the Int adapter for both order and maxLen.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "order")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "validate")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Partner.Widget {
        var id: String? = null
        var type: String? = null
        var order: Int? = null
        var keyboardType: String? = null
        var label: String? = null
        var hint: String? = null
        var validate: Boolean? = null
        var regex: String? = null
        var requestKey: String? = null
        var maxLen: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key comes back as -1 with its name still unread, which is why the -1
            // branch calls skipName before skipValue. Keys may arrive in any order, and a
            // duplicate keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The Int adapter reads a JSON number as an Int. A fractional value such as 1.5,
                // or one beyond the Int range, throws rather than being rounded or clipped.
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                3 -> keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType", "keyboardType", reader)
                4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                5 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
                6 -> validate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validate", "validate", reader)
                7 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
                8 -> requestKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestKey", "requestKey", reader)
                9 -> maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields are checked in constructor order, so a body with only type and order present
        // reports id as missing first. A field that was present but null never reaches this point,
        // because the loop has already thrown.
        return PageSettingsResponse.Partner.Widget(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            validate = validate ?: throw Util.missingProperty("validate", "validate", reader),
            regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
            requestKey = requestKey ?: throw Util.missingProperty("requestKey", "requestKey", reader),
            maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Partner.Widget?) {
        // Writing a null widget throws; callers that need JSON null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("keyboardType")
        stringAdapter.toJson(writer, value.keyboardType)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("validate")
        booleanAdapter.toJson(writer, value.validate)
        writer.name("regex")
        stringAdapter.toJson(writer, value.regex)
        writer.name("requestKey")
        stringAdapter.toJson(writer, value.requestKey)
        writer.name("maxLen")
        intAdapter.toJson(writer, value.maxLen)
        writer.endObject()
    }

    /**
     * 57 matches the output length: 21 for the prefix, 35 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PageSettingsResponse.Partner.Widget").append(')')
    }
}
