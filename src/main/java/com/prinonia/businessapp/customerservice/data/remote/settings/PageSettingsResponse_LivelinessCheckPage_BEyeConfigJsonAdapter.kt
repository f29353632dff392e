/*
 * Converts the BEyeConfig part of the liveliness check page settings, a cameraType string and a
 * curveTop number, between JSON and its object form with Moshi's String and Double adapters. Both
 * keys are required when reading and always written. Unknown keys are skipped.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_LivelinessCheckPage_BEyeConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.LivelinessCheckPage.BEyeConfig>() {

    /**
     * Index 0 is cameraType and index 1 is curveTop, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cameraType",
        "curveTop")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cameraType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "curveTop")

    override fun fromJson(reader: JsonReader):
            PageSettingsResponse.LivelinessCheckPage.BEyeConfig {
        var cameraType: String? = null
        // The nullable local lets an absent key, still null after the loop, be told apart from a
        // real 0.0.
        var curveTop: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cameraType = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("cameraType", "cameraType", reader)
                // As with cameraType, an explicit JSON null throws here and is never treated as
                // zero.
                1 -> curveTop = doubleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("curveTop", "curveTop", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the exception names cameraType, because it is checked first.
        return PageSettingsResponse.LivelinessCheckPage.BEyeConfig(cameraType
            ?: throw Util.missingProperty("cameraType", "cameraType", reader), curveTop ?:
            throw Util.missingProperty("curveTop", "curveTop", reader))
    }

    override fun toJson(writer: JsonWriter,
        value_: PageSettingsResponse.LivelinessCheckPage.BEyeConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cameraType")
        stringAdapter.toJson(writer, value_.cameraType)
        writer.name("curveTop")
        doubleAdapter.toJson(writer, value_.curveTop)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(73) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.LivelinessCheckPage.BEyeConfig").append(')')
        }
}
