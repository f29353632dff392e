/*
 * Reads and writes Properties with Moshi's streaming API, using the same scheme as the OptionDto
 * adapter but with every field optional. Names are matched against a fixed table and values are
 * delegated to one adapter per type, built once at construction. Unknown names are skipped. A
 * missing field simply stays null, except options, which falls back to an empty list. An explicit
 * null for options throws unexpectedNull, though. toJson writes all nine names in a fixed order
 * and passes null values on to the field adapters.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Properties>() {
    /**
     * Positions 0 to 8 in this table must line up with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyboardType", "isPastable",
        "allowedCharacters", "validator", "maxLen", "dependsOn", "options", "actionText",
        "dateFormat")
    /**
     * This single string adapter is shared by all six string fields, not just keyboardType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "keyboardType")

    /**
     * The boxed Boolean type lets an absent isPastable stay null instead of becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPastable")

    /**
     * The boxed Int type lets maxLen stay null when the field is absent.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxLen")

    private val optionListAdapter: JsonAdapter<List<OptionDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OptionDto::class.java),
        emptySet(), "options")

    override fun fromJson(reader: JsonReader): Properties {
        var keyboardType: String? = null
        var isPastable: Boolean? = null
        var allowedCharacters: String? = null
        var validator: String? = null
        var maxLen: Int? = null
        var dependsOn: String? = null
        var options: List<OptionDto>? = null
        var actionText: String? = null
        var dateFormat: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is needed because the local options list shadows the name table here.
            when (reader.selectName(this.options)) {
                0 -> keyboardType = stringAdapter.fromJson(reader)
                1 -> isPastable = booleanAdapter.fromJson(reader)
                2 -> allowedCharacters = stringAdapter.fromJson(reader)
                3 -> validator = stringAdapter.fromJson(reader)
                4 -> maxLen = integerAdapter.fromJson(reader)
                5 -> dependsOn = stringAdapter.fromJson(reader)
                // Only this field treats an explicit JSON null as an error; the string, boolean
                // and integer fields just store what their adapter returns.
                6 -> options = optionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull( "options_", "options", reader)
                7 -> actionText = stringAdapter.fromJson(reader)
                8 -> dateFormat = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"maxLen":5} yields maxLen 5, options as an empty list and every other
        // field null.
        return Properties(
            keyboardType = keyboardType,
            isPastable = isPastable,
            allowedCharacters = allowedCharacters,
            validator = validator,
            maxLen = maxLen,
            dependsOn = dependsOn,
            options = options ?: emptyList(),
            actionText = actionText,
            dateFormat = dateFormat
        )
    }

    /**
     * A null Properties throws here, so the adapter must be wrapped with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: Properties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyboardType")
        stringAdapter.toJson(writer, value_.keyboardType)
        writer.name("isPastable")
        booleanAdapter.toJson(writer, value_.isPastable)
        writer.name("allowedCharacters")
        stringAdapter.toJson(writer, value_.allowedCharacters)
        writer.name("validator")
        stringAdapter.toJson(writer, value_.validator)
        writer.name("maxLen")
        integerAdapter.toJson(writer, value_.maxLen)
        writer.name("dependsOn")
        stringAdapter.toJson(writer, value_.dependsOn)
        writer.name("options")
        optionListAdapter.toJson(writer, value_.options)
        writer.name("actionText")
        stringAdapter.toJson(writer, value_.actionText)
        writer.name("dateFormat")
        stringAdapter.toJson(writer, value_.dateFormat)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Properties)"
}
