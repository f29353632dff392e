/*
 * Reads and writes one summary row as a JSON object of eight keys, using three Moshi adapters: one
 * for the two strings, one for the five integers and one for the commission amount. fromJson
 * stores each value in a nullable local by its index in the options table and discards
 * unrecognized keys. It builds Data only after confirming that all eight keys were present. A JSON
 * null for any key fails immediately, while an absent key fails after the object closes. toJson
 * writes the keys in the same order as the options table.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class SummaryResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SummaryResponse.Data>() {

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "SummaryResponse.Data"
                + ")")
    }

    /**
     * Positions here are the branch numbers in fromJson, from id at 0 through total at 7. Adding
     * or reordering a key means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "displayName", "displayOrder", "commissionAmount", "success", "pending", "failed", "total"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by displayOrder, success, pending, failed and total.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "displayOrder")

    /**
     * Used only for commissionAmount, so a value such as 12.5 keeps its fraction, unlike the count
     * fields.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "commissionAmount")

    override
    fun fromJson(reader: JsonReader): SummaryResponse.Data {
        var id: String? = null
        var displayName: String? = null
        var displayOrder: Int? = null
        var commissionAmount: Double? = null
        var success: Int? = null
        var pending: Int? = null
        var failed: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consuming both name and value of an unlisted key keeps the reader in step
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The elvis throw turns an explicit null into an error naming the property and
                    // key. Absence is left to the checks after endObject.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    displayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader
                        )
                }
                2 -> {
                    displayOrder =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayOrder",
                            "displayOrder",
                            reader
                        )
                }
                3 -> {
                    commissionAmount =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commissionAmount",
                            "commissionAmount",
                            reader
                        )
                }
                4 -> {
                    // The four counts are read independently, and total is not derived from the
                    // others. For example, success 3, pending 1, failed 0 and total 5 are kept
                    // exactly as sent.
                    success =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("success", "success", reader)
                }
                5 -> {
                    pending =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pending", "pending", reader)
                }
                6 -> {
                    failed =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("failed", "failed", reader)
                }
                7 -> {
                    total =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("total", "total", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when several keys are absent the error names the
        // first of them, id before displayName and so on.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (displayName == null) {
            throw Util.missingProperty("displayName", "displayName", reader)
        }
        if (displayOrder == null) {
            throw Util.missingProperty("displayOrder", "displayOrder", reader)
        }
        if (commissionAmount == null) {
            throw Util.missingProperty("commissionAmount", "commissionAmount", reader)
        }
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        if (pending == null) {
            throw Util.missingProperty("pending", "pending", reader)
        }
        if (failed == null) {
            throw Util.missingProperty("failed", "failed", reader)
        }
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        // The checks above smart-cast every local to non-null, which lets them pass straight to
        // the non-null constructor.
        return SummaryResponse.Data(
            id, displayName, displayOrder, commissionAmount, success, pending, failed, total
        )
    }

    override
    fun toJson(writer: JsonWriter, value: SummaryResponse.Data?) {
        // A null row cannot be written directly; it throws rather than emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order matches the options table. Reading a row and writing it back yields the
        // eight keys in that order, without any unknown keys skipped on input.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)

        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)

        writer.name("commissionAmount")
        doubleAdapter.toJson(writer, value.commissionAmount)

        writer.name("success")
        intAdapter.toJson(writer, value.success)

        writer.name("pending")
        intAdapter.toJson(writer, value.pending)

        writer.name("failed")
        intAdapter.toJson(writer, value.failed)

        writer.name("total")
        intAdapter.toJson(writer, value.total)

        writer.endObject()
    }
}
