package com.prinonia.businessapp.remittance.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Country as a JSON object with exactly the keys "code" and "name". Unknown keys
 * are skipped when reading.
 */
internal class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
    /**
     * The index order drives the branches in fromJson: 0 is "code" and 1 is "name". Reordering
     * these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * [String] is the type of both field values.
     * [String::class.java] is used as type token to specify the required type.
     * [emptySet] is used to specify that there are no qualifiers for this field and the last argument is used as a label for the error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "countryCode"
    )

    override fun fromJson(reader: JsonReader): Country {
        /**
         * For the fields that has the non-nullable type, we need to check for JSON null value as this will be error.
         */
        var countryCode: String? = null
        // Both fields stay null until their key is read, so an absent key is caught only after the
        // loop.
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                /**
                 * Select the name of the key of the field in JSON object. This will return -1 if there is no property like this.
                 * Then map to the relevant variable
                 */
                0 -> {
                    /**
                     * A `null` value for this mandatory field throws a [JsonDataException]
                     */
                    countryCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "code", reader)
                }
                1 -> {
                    /**
                     * A `null` value for this mandatory field throws a [JsonDataException]
                     */
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "name", reader)
                }
                -1 -> {
                    /**
                     * If name does not match any of the keys in the `JSON`, then `-1` is returned.
                     * In this case, we need to skip over this name of the value safely
                     */
                    reader.skipName()
                    // Skipping the value discards it whole, including nested objects or arrays.
                    // This keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed so the caller's reader continues after this object.
        reader.endObject()

        /**
         * Both fields are required, so a missing one throws.
         */
        return Country(
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "code", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        /**
         * If the value is `null`, then this will throw [NullPointerException].
         */
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        /**
         * We need to explicitly, start and end JSON object and write properties with `name` and value in pair form.
         * To write a value, we use the corresponding adapter that we have specified above.
         */
        writer.beginObject()
        // Keys are always written in the order "code" then "name". Each value is written as a
        // plain JSON string.
        writer.name("code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(Country)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Country")
        append(')')
    }
}
