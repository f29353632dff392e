/*
 * Converts SuggestedAmountsResponse to and from a JSON object that holds updateTime, a string, and
 * amountList, an array of integers. Parsing fills two nullable locals in whatever order the keys
 * appear and skips unknown keys. It builds the response after endObject, throwing missingProperty
 * for an absent key and unexpectedNull for an explicit null. Writing emits updateTime first and
 * then amountList.
 */
package com.prinonia.businessapp.core.data.remote.amounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestedAmountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestedAmountsResponse>() {

    private val options : JsonReader.Options = JsonReader.Options.of("updateTime", "amountList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "updateTime")

    /**
     * List elements must be boxed, so javaObjectType supplies java.lang.Integer as the element
     * type instead of primitive int.
     */
    private val amountListAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "amountList"
        )

    override fun fromJson(reader: JsonReader): SuggestedAmountsResponse {
        reader.beginObject()

        var updateTime: String? = null
        var amountList: List<Int>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                // An empty array is accepted and yields an empty list; only a null array is
                // rejected.
                1 -> amountList = amountListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountList", "amountList", reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"updateTime":"t"} leaves amountList null here, so missingProperty for
        // amountList is thrown.
        return SuggestedAmountsResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            amountList = amountList ?: throw Util.missingProperty("amountList", "amountList", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: SuggestedAmountsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, response.updateTime)
        writer.name("amountList")
        amountListAdapter.toJson(writer, response.amountList)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(").append("SuggestedAmountsResponse").append(')').toString()
}
