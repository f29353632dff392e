/*
 * Reads and writes the customer input screen settings object, which has three required parts: a
 * header label, a list of widgets and a proceed button text. fromJson collects values by key into
 * nullable locals and hands the widget array to a List adapter, which relies on Moshi's adapter
 * for each Widget. The screen is constructed only after the object closes and every key has been
 * seen. toJson emits the three keys in a fixed order through the same two adapters.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PageSettingsResponse_CustomerInputScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse.CustomerInputScreen>() {
    /**
     * Index order is 0 headerLabel, 1 widgets, 2 proceedBtnText, and it must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headerLabel", "widgets",
        "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "headerLabel")

    /**
     * This adapter is built from the parameterized type List<Widget>, so each element is converted
     * by the adapter Moshi supplies for Widget. An empty JSON array is accepted and yields an
     * empty list.
     */
    private val widgetsAdapter: JsonAdapter<List<PageSettingsResponse.Widget>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PageSettingsResponse.Widget::class.java),
        emptySet(), "widgets")

    public override fun fromJson(reader: JsonReader): PageSettingsResponse.CustomerInputScreen {
        var headerLabel: String? = null
        // Null means the key has not been seen yet; a later duplicate key replaces an earlier
        // value.
        var widgets: List<PageSettingsResponse.Widget>? = null
        var proceedBtnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headerLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerLabel",
                        "headerLabel", reader)
                // A JSON null for widgets throws immediately. A screen without widgets must
                // therefore send [] rather than null or leaving the key out.
                1 -> widgets =
                    widgetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
                        "widgets", reader)
                2 -> proceedBtnText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText",
                        "proceedBtnText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked after endObject. For example,
        // {"headerLabel":"Info","widgets":[]} fails here with missingProperty for proceedBtnText.
        return PageSettingsResponse.CustomerInputScreen(
            headerLabel = headerLabel ?: throw Util.missingProperty("headerLabel",
                "headerLabel", reader),
            widgets = widgets ?: throw Util.missingProperty("widgets", "widgets",
                    reader),
            proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
        )
    }

    /**
     * A null screen throws NullPointerException; writing null needs the nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter,
            value_: PageSettingsResponse.CustomerInputScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerLabel")
        stringAdapter.toJson(writer, value_.headerLabel)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value_.widgets)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value_.proceedBtnText)
        writer.endObject()
    }

    /**
     * 62 is the exact length: 21 for the prefix, 40 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.CustomerInputScreen")
                .append(')') }
}
