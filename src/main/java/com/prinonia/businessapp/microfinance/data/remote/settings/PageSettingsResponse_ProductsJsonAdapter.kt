/*
 * Translates between JSON and PageSettingsResponse.Products, which has nine required string
 * properties. The labels and alert messages all pass through a single string adapter. fromJson
 * reads the object once and records each matched key by its options index in a nullable local.
 * After endObject, it constructs Products and throws for the first property, in argument order,
 * that stayed null. toJson writes the nine keys back in the options order, so the written object
 * can be read again by fromJson.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_ProductsJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageSettingsResponse.Products>() {

    /**
     * Each name's position, from 0 to 8, is the branch number used in fromJson. A new key needs
     * its name here and a branch with the same index. This table has changeAmountLabel where
     * ProductDetails has changedAmountLabel; keys match exactly, so each spelling fills only its
     * own type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amountLabel",
            "availableBalanceLabel", "changeAmountLabel", "label", "lateFineLabel",
            "proceedBtnText", "totalAmountLabel", "mandatoryProductAlertMessage",
            "changeAmountAlertMessage")

    /**
     * One adapter for every property, since all nine are strings; amountLabel is only the first
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "amountLabel")

    /**
     * Starts every property at null so that, after the loop, null means the key never appeared and
     * a value means it was read.
     */
    override fun fromJson(reader: JsonReader): PageSettingsResponse.Products {
        var amountLabel: String? = null
        var availableBalanceLabel: String? = null
        var changeAmountLabel: String? = null
        var label: String? = null
        var lateFineLabel: String? = null
        var proceedBtnText: String? = null
        var totalAmountLabel: String? = null
        var mandatoryProductAlertMessage: String? = null
        var changeAmountAlertMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 selectName has consumed no name, so the unknown branch must skip the name
            // before its value.
            when (reader.selectName(options)) {
                // A JSON null throws straight away with the property's name and path. A duplicate
                // key overwrites the earlier value.
                0 -> amountLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amountLabel", "amountLabel", reader)
                1 -> availableBalanceLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("availableBalanceLabel", "availableBalanceLabel",
                        reader)
                2 -> changeAmountLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("changeAmountLabel", "changeAmountLabel",
                        reader)
                3 -> label = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("label", "label", reader)
                4 -> lateFineLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lateFineLabel", "lateFineLabel", reader)
                5 -> proceedBtnText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
                6 -> totalAmountLabel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalAmountLabel", "totalAmountLabel", reader)
                // For {"mandatoryProductAlertMessage":"Pick one"} the name selects 7 and the
                // string is stored; every other property then remains null.
                7 -> mandatoryProductAlertMessage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mandatoryProductAlertMessage",
                        "mandatoryProductAlertMessage", reader)
                8 -> changeAmountAlertMessage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("changeAmountAlertMessage",
                        "changeAmountAlertMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The full value is dropped, nested objects or arrays included, leaving the
                    // reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object must close before construction; checking for missing keys any earlier would
        // miss keys that come later.
        reader.endObject()
        // The missing check runs top to bottom, so JSON with only label set reports amountLabel
        // first.
        return PageSettingsResponse.Products(
            amountLabel = amountLabel ?:
                    throw Util.missingProperty("amountLabel", "amountLabel", reader),
            availableBalanceLabel = availableBalanceLabel ?:
                    throw Util.missingProperty("availableBalanceLabel", "availableBalanceLabel",
                            reader),
            changeAmountLabel = changeAmountLabel ?:
                    throw Util.missingProperty("changeAmountLabel", "changeAmountLabel", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            lateFineLabel = lateFineLabel ?:
                    throw Util.missingProperty("lateFineLabel", "lateFineLabel", reader),
            proceedBtnText = proceedBtnText ?:
                    throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader),
            totalAmountLabel = totalAmountLabel ?:
                    throw Util.missingProperty("totalAmountLabel", "totalAmountLabel", reader),
            mandatoryProductAlertMessage = mandatoryProductAlertMessage ?:
                    throw Util.missingProperty("mandatoryProductAlertMessage",
                            "mandatoryProductAlertMessage", reader),
            changeAmountAlertMessage = changeAmountAlertMessage ?:
                    throw Util.missingProperty("changeAmountAlertMessage",
                            "changeAmountAlertMessage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Products?) {
        // Writing a null Products is refused; nullable fields of this type need a null-safe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are always written, so the output never lacks a property that fromJson
        // requires.
        writer.beginObject()
        writer.name("amountLabel")
        stringAdapter.toJson(writer, value.amountLabel)
        writer.name("availableBalanceLabel")
        stringAdapter.toJson(writer, value.availableBalanceLabel)
        writer.name("changeAmountLabel")
        stringAdapter.toJson(writer, value.changeAmountLabel)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("lateFineLabel")
        stringAdapter.toJson(writer, value.lateFineLabel)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value.proceedBtnText)
        writer.name("totalAmountLabel")
        stringAdapter.toJson(writer, value.totalAmountLabel)
        writer.name("mandatoryProductAlertMessage")
        stringAdapter.toJson(writer, value.mandatoryProductAlertMessage)
        writer.name("changeAmountAlertMessage")
        stringAdapter.toJson(writer, value.changeAmountAlertMessage)
        writer.endObject()
    }

    /**
     * 51 is the exact length: the 21-character prefix, 29 for PageSettingsResponse.Products and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.Products").append(')')
        }
}
