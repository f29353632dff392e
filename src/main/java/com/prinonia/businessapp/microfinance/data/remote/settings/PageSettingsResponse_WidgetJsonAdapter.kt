/*
 * Converts a PageSettingsResponse.Widget to and from a JSON object with Moshi, using one Int, one
 * String and one Boolean adapter shared across all fourteen fields. Reading matches each name
 * against a fixed options table and stores the value in a nullable local. The Widget is built only
 * after the whole object is consumed, so every field is required, and a null or absent field
 * raises a JsonDataException that names it. Writing emits the same fourteen names in table order.
 * The JSON name mandatory maps to the isMandatory property, while every other name matches its
 * property.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_WidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.Widget>() {
    /**
     * Each name's position in this table is its branch number in the when in fromJson, so
     * reordering or inserting a name must be matched there. selectName returns -1 for any name not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayOrder", "hint", "id", "keyboardType",
        "label", "maxLen", "validator", "allowedCharacters", "requestKey",
        "type", "mandatory", "showSample", "sampleText", "sampleUrl"
    )

    /**
     * The string argument only labels the lookup in Moshi's error messages. This single instance
     * reads both displayOrder and maxLen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "displayOrder"
    )

    /**
     * Shared by all ten String fields, although it is labelled after hint.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, setOf(),
        "hint"
    )

    /**
     * Shared by isMandatory and showSample.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isMandatory"
    )

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Widget {
        // Each local stays null until its name is read, which is how an absent key is detected at
        // construction. A repeated key simply overwrites the earlier value.
        var displayOrder: Int? = null
        var sHint: String? = null
        var sId: String? = null
        var sKeyboardType: String? = null
        var sLabel: String? = null
        var maxLen: Int? = null
        var sValidator: String? = null
        var sAllowedCharacters: String? = null
        var sRequestKey: String? = null
        var sType: String? = null
        var bIsMandatory: Boolean? = null
        var bShowSample: Boolean? = null
        var sSampleText: String? = null
        var sSampleUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so that the reader lands on the next name
                    // instead of on the unknown value.
                    reader.skipValue()
                }

                // An explicit JSON null fails here, mid-object, via unexpectedNull. For example,
                // "displayOrder": null fails at once, while omitting displayOrder fails only when
                // the Widget is built.
                0 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayOrder", "displayOrder",
                    reader
                )

                1 -> sHint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hint",
                    "hint", reader
                )

                2 -> sId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                3 -> sKeyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "keyboardType",
                    "keyboardType",
                    reader
                )

                4 -> sLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label", reader
                )

                5 -> maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxLen",
                    "maxLen", reader
                )

                6 -> sValidator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validator",
                    "validator", reader
                )

                7 -> sAllowedCharacters = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "allowedCharacters",
                        "allowedCharacters", reader
                    )

                8 -> sRequestKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestKey",
                    "requestKey", reader
                )

                9 -> sType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type",
                    reader
                )

                // The JSON key is mandatory, but the error names the Kotlin property isMandatory
                // first, since unexpectedNull takes the property name before the JSON name.
                10 -> bIsMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMandatory",
                    "mandatory", reader
                )

                11 -> bShowSample = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "showSample",
                    "showSample", reader
                )

                12 -> sSampleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sampleText",
                    "sampleText", reader
                )

                13 -> sSampleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sampleUrl",
                    "sampleUrl", reader
                )
            }
        }
        // The object is closed before any missing-property check, so those errors are raised only
        // after the whole widget has been read.
        reader.endObject()
        // Arguments are checked in declaration order, so when several keys are absent the error
        // names the first one, for example displayOrder before hint.
        return PageSettingsResponse.Widget(
            displayOrder = displayOrder ?: throw Util.missingProperty(
                "displayOrder",
                "displayOrder", reader
            ),
            hint = sHint ?: throw Util.missingProperty("hint", "hint", reader),
            id = sId ?: throw Util.missingProperty("id", "id", reader),
            keyboardType = sKeyboardType ?: throw Util.missingProperty(
                "keyboardType",
                "keyboardType", reader
            ),
            label = sLabel ?: throw Util.missingProperty("label", "label", reader),
            maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader),
            validator = sValidator ?: throw Util.missingProperty("validator", "validator", reader),
            allowedCharacters = sAllowedCharacters ?: throw Util.missingProperty(
                "allowedCharacters",
                "allowedCharacters", reader
            ),
            requestKey = sRequestKey ?: throw Util.missingProperty(
                "requestKey",
                "requestKey", reader
            ),
            type = sType ?: throw Util.missingProperty("type", "type", reader),
            isMandatory = bIsMandatory ?: throw Util.missingProperty(
                "isMandatory",
                "mandatory", reader
            ),
            showSample = bShowSample ?: throw Util.missingProperty(
                "showSample",
                "showSample", reader
            ),
            sampleText = sSampleText ?: throw Util.missingProperty(
                "sampleText",
                "sampleText", reader
            ),
            sampleUrl = sSampleUrl ?: throw Util.missingProperty("sampleUrl", "sampleUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Widget?) {
        // A null Widget cannot be written directly, so callers that need nullable output must wrap
        // this adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names go out in options-table order, and isMandatory is written under the key mandatory,
        // so the output reads back through fromJson.
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("keyboardType")
        stringAdapter.toJson(writer, value.keyboardType)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("maxLen")
        intAdapter.toJson(writer, value.maxLen)
        writer.name("validator")
        stringAdapter.toJson(writer, value.validator)
        writer.name("allowedCharacters")
        stringAdapter.toJson(writer, value.allowedCharacters)
        writer.name("requestKey")
        stringAdapter.toJson(writer, value.requestKey)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.isMandatory)
        writer.name("showSample")
        booleanAdapter.toJson(writer, value.showSample)
        writer.name("sampleText")
        stringAdapter.toJson(writer, value.sampleText)
        writer.name("sampleUrl")
        stringAdapter.toJson(writer, value.sampleUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the Widget type, shown when the adapter is printed.
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("PageSettingsResponse.Widget")
            .append(')').toString()
    }

}
