/*
 * Reads and writes one per-category count record, the innermost level of the summary payload. Two
 * shared adapters cover all six properties: one for strings (displayName and id) and one for
 * primitive int (displayOrder, failed, pending and success). fromJson accepts keys in any order,
 * ignores unknown ones and requires all six to be present and non-null. toJson writes all six in
 * the order declared in options.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryResponse_Summary_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SummaryResponse.Summary.Data>() {
    /**
     * selectName returns the position in this list, so 0 is displayName and 5 is success;
     * reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "displayOrder",
        "failed",
        "id",
        "pending",
        "success"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * Int::class.javaPrimitiveType is the Java int type, so the !! cannot fail here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "displayOrder")


    override fun fromJson(reader: JsonReader): SummaryResponse.Summary.Data {
        reader.beginObject()

        // Each local is boxed and nullable so that a key never seen can be told apart from a count
        // of zero.
        var displayName: String? = null
        var displayOrder: Int? = null
        var failed: Int? = null
        var id: String? = null
        var pending: Int? = null
        var success: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their value, whatever shape
                    // that value has.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                1 -> displayOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                2 -> failed = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failed", "failed", reader)
                3 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> pending = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pending", "pending", reader)
                5 -> success = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
            }
        }
        reader.endObject()
        // For example, an object that has displayName, displayOrder, failed, id and success but no
        // pending key reaches this point with pending still null, and construction throws
        // missingProperty for pending.
        return SummaryResponse.Summary.Data(
            displayName = displayName ?: throw Util.missingProperty(
                "displayName",
                "displayName",
                reader
            ),
            displayOrder = displayOrder ?: throw Util.missingProperty(
                "displayOrder",
                "displayOrder",
                reader
            ),

            failed = failed ?: throw Util.missingProperty("failed", "failed", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            pending = pending ?: throw Util.missingProperty("pending", "pending", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SummaryResponse.Summary.Data?) {
        // A null record cannot be written; callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("failed")
        intAdapter.toJson(writer, value.failed)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("pending")
        intAdapter.toJson(writer, value.pending)
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is 21 for the prefix, plus 28 for "SummaryResponse.Summary.Data", plus 1 for the
        // closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("SummaryResponse.Summary.Data")
            append(')')
        }
    }
}
