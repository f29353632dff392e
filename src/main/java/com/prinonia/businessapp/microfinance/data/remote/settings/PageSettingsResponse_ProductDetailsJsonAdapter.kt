/*
 * Maps PageSettingsResponse.ProductDetails to and from a JSON object of seven required string
 * properties. fromJson looks up each key in the options table and stores the value in a nullable
 * local through one shared string adapter. Unknown keys are skipped. Once the object has closed,
 * it builds ProductDetails, throwing for the first property in argument order that never arrived.
 * toJson emits all seven keys in the options order, so its output reads back through fromJson
 * unchanged.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_ProductDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageSettingsResponse.ProductDetails>() {

    /**
     * The when branches 0 to 6 depend on this order; the index of a name here must equal its
     * branch number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amountLabel",
            "availableBalanceLabel", "changedAmountLabel", "label", "lateFineLabel",
            "minimumDueAmountLabel", "proceedBtnText")

    /**
     * This one adapter serves all seven string properties; amountLabel is simply the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "amountLabel")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.ProductDetails {
        var amountLabel: String? = null
        var availableBalanceLabel: String? = null
        var changedAmountLabel: String? = null
        var label: String? = null
        var lateFineLabel: String? = null
        var minimumDueAmountLabel: String? = null
        var proceedBtnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name with no match returns -1 and is left unconsumed, hence the skipName and
            // skipValue pair below.
            when (reader.selectName(options)) {
                // A JSON null throws immediately, an empty string is kept, and a key seen twice
                // keeps its last value.
                0 -> amountLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amountLabel", "amountLabel", reader)
                1 -> availableBalanceLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("availableBalanceLabel", "availableBalanceLabel",
                        reader)
                2 -> changedAmountLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("changedAmountLabel", "changedAmountLabel",
                        reader)
                3 -> label = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("label", "label", reader)
                4 -> lateFineLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lateFineLabel", "lateFineLabel", reader)
                5 -> minimumDueAmountLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("minimumDueAmountLabel", "minimumDueAmountLabel",
                        reader)
                6 -> proceedBtnText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in argument order, so JSON lacking both label and lateFineLabel
        // reports label, since it is checked first.
        return PageSettingsResponse.ProductDetails(
            amountLabel = amountLabel ?:
                    throw Util.missingProperty("amountLabel", "amountLabel", reader),
            availableBalanceLabel = availableBalanceLabel ?:
                    throw Util.missingProperty("availableBalanceLabel", "availableBalanceLabel",
                            reader),
            changedAmountLabel = changedAmountLabel ?:
                    throw Util.missingProperty("changedAmountLabel", "changedAmountLabel", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            lateFineLabel = lateFineLabel ?:
                    throw Util.missingProperty("lateFineLabel", "lateFineLabel", reader),
            minimumDueAmountLabel = minimumDueAmountLabel ?:
                    throw Util.missingProperty("minimumDueAmountLabel", "minimumDueAmountLabel",
                            reader),
            proceedBtnText = proceedBtnText ?:
                    throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.ProductDetails?) {
        // Only a non-null value can be written; a null has to be handled by a wrapping adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, so the output carries all seven keys even when some
        // strings are empty.
        writer.beginObject()
        writer.name("amountLabel")
        stringAdapter.toJson(writer, value.amountLabel)
        writer.name("availableBalanceLabel")
        stringAdapter.toJson(writer, value.availableBalanceLabel)
        writer.name("changedAmountLabel")
        stringAdapter.toJson(writer, value.changedAmountLabel)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("lateFineLabel")
        stringAdapter.toJson(writer, value.lateFineLabel)
        writer.name("minimumDueAmountLabel")
        stringAdapter.toJson(writer, value.minimumDueAmountLabel)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value.proceedBtnText)
        writer.endObject()
    }

    /**
     * The capacity 57 matches the result: 21 characters of prefix, 35 for
     * PageSettingsResponse.ProductDetails and 1 for ')'.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(")
            .append("PageSettingsResponse.ProductDetails")
            .append(')')
        }
}
