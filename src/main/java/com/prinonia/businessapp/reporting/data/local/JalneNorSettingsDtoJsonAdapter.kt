/*
 * Converts JalneNorSettingsDto to and from a JSON object with Moshi's streaming reader and writer.
 * At construction it resolves one list adapter for each of the two element types from the given
 * Moshi instance, and both methods reuse these adapters. fromJson records each known key into a
 * nullable local, skips unknown keys and builds the DTO only once both lists have been seen.
 * toJson writes the two keys in a fixed order and rejects a null value.
 */
package com.prinonia.businessapp.reporting.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JalneNorSettingsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalneNorSettingsDto>() {
    /**
     * The positions in this list are the indices that selectName returns: 0 is transactionTypes
     * and 1 is photoIdTypes. Reordering these names without changing the when branches in fromJson
     * would send each array to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionTypes",
            "photoIdTypes")

    /**
     * The last argument is only the property name Moshi uses when it reports errors.
     */
    private val listOfTransactionTypeAdapter: JsonAdapter<List<JalneNorSettingsDto.TransactionType>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
                JalneNorSettingsDto.TransactionType::class.java), emptySet(),
                "transactionTypes")

    private val listOfPhotoIdTypeAdapter: JsonAdapter<List<JalneNorSettingsDto.PhotoIdType>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
                JalneNorSettingsDto.PhotoIdType::class.java), emptySet(), "photoIdTypes")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("JalneNorSettingsDto").append(')') }

    override fun fromJson(reader: JsonReader): JalneNorSettingsDto {
        var transactionTypes: List<JalneNorSettingsDto.TransactionType>? = null
        var photoIdTypes: List<JalneNorSettingsDto.PhotoIdType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for this key throws here rather than leaving the local null. If the
                // key appears twice, the later array replaces the earlier one.
                0 -> transactionTypes = listOfTransactionTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactionTypes", "transactionTypes", reader)
                1 -> photoIdTypes = listOfPhotoIdTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("photoIdTypes", "photoIdTypes", reader)
                -1 -> {
                    // Both calls are needed to drop an unknown entry such as "version": 3.
                    // skipName consumes the key and skipValue consumes its value, so the next
                    // hasNext call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each key is required even though an empty array is accepted. For example,
        // {"transactionTypes": []} throws a missing-property error for photoIdTypes.
        return JalneNorSettingsDto(
            transactionTypes = transactionTypes ?: throw
                    Util.missingProperty("transactionTypes", "transactionTypes", reader),
            photoIdTypes = photoIdTypes ?: throw
                    Util.missingProperty("photoIdTypes", "photoIdTypes", reader))
    }

    override fun toJson(writer: JsonWriter, value: JalneNorSettingsDto?) {
        if (value == null) {
            // A null value throws instead of writing JSON null; callers must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("transactionTypes")
        listOfTransactionTypeAdapter.toJson(writer, value.transactionTypes)
        writer.name("photoIdTypes")
        listOfPhotoIdTypeAdapter.toJson(writer, value.photoIdTypes)
        writer.endObject()
    }
}
