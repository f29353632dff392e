/*
 * Converts the liveliness check page settings between JSON and its object form with Moshi, handing
 * each nested value to the adapter Moshi supplies for its type. The four text style keys share one
 * UiTextStyle adapter, while uiText and bEyeConfig each have their own. fromJson collects the keys
 * in any order into locals, skips unknown ones, and requires all six to be present and non-null.
 * toJson writes all six keys in options order.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_LivelinessCheckPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.LivelinessCheckPage>() {

    /**
     * Each name's position here is its branch number in fromJson, so adding or reordering a name
     * means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionsTextStyle",
        "instructionsTextStyle",
        "progressTextStyle",
        "challengesTextStyle",
        "uiText",
        "bEyeConfig")

    /**
     * One adapter instance serves actionsTextStyle, instructionsTextStyle, progressTextStyle and
     * challengesTextStyle, so all four share one JSON shape.
     */
    private val uiTextStyleAdapter:
            JsonAdapter<PageSettingsResponse.LivelinessCheckPage.UiTextStyle> =
            moshi.adapter(PageSettingsResponse.LivelinessCheckPage.UiTextStyle::class.java, emptySet(), "actionsTextStyle")

    private val uiTextAdapter: JsonAdapter<PageSettingsResponse.LivelinessCheckPage.UiText> =
        moshi.adapter(PageSettingsResponse.LivelinessCheckPage.UiText::class.java, emptySet(),
            "uiText")

    /**
     * Although the declared type is nullable, fromJson still rejects a bEyeConfig that is null or
     * missing.
     */
    private val bEyeConfigAdapter:
            JsonAdapter<PageSettingsResponse.LivelinessCheckPage.BEyeConfig?> =
            moshi.adapter(PageSettingsResponse.LivelinessCheckPage.BEyeConfig::class.java,
            emptySet(), "bEyeConfig")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.LivelinessCheckPage {
        var actionsTextStyle: PageSettingsResponse.LivelinessCheckPage.UiTextStyle? =
            null
        var instructionsTextStyle: PageSettingsResponse.LivelinessCheckPage.UiTextStyle? =
            null
        var progressTextStyle: PageSettingsResponse.LivelinessCheckPage.UiTextStyle? =
            null
        var challengesTextStyle: PageSettingsResponse.LivelinessCheckPage.UiTextStyle? =
            null
        var uiText: PageSettingsResponse.LivelinessCheckPage.UiText? = null
        var bEyeConfig: PageSettingsResponse.LivelinessCheckPage.BEyeConfig? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegated adapter consumes the whole nested object before the loop asks for
                // the next key. Any exception it throws leaves this method, since nothing here
                // catches it.
                0 -> actionsTextStyle = uiTextStyleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("actionsTextStyle", "actionsTextStyle", reader)
                1 -> instructionsTextStyle = uiTextStyleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("instructionsTextStyle", "instructionsTextStyle",
                    reader)
                2 -> progressTextStyle = uiTextStyleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("progressTextStyle", "progressTextStyle", reader)
                3 -> challengesTextStyle = uiTextStyleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("challengesTextStyle", "challengesTextStyle", reader)
                4 -> uiText = uiTextAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("uiText", "uiText", reader)
                // For example, {"bEyeConfig": null} reaches this branch and throws unexpectedNull.
                // Leaving the key out instead throws missingProperty after the loop.
                5 -> bEyeConfig = bEyeConfigAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("bEyeConfig", "bEyeConfig", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This keeps the reader aligned on the next name when the server sends extra
                    // fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run left to right. If several keys are missing, the exception names the first
        // one in options order, starting with actionsTextStyle.
        return PageSettingsResponse.LivelinessCheckPage(actionsTextStyle ?:
        throw Util.missingProperty("actionsTextStyle", "actionsTextStyle", reader),
            instructionsTextStyle ?:
            throw Util.missingProperty("instructionsTextStyle", "instructionsTextStyle", reader),
            progressTextStyle ?: throw Util.missingProperty("progressTextStyle",
                "progressTextStyle", reader), challengesTextStyle
            ?: throw Util.missingProperty("challengesTextStyle", "challengesTextStyle", reader),
            uiText ?: throw Util.missingProperty("uiText", "uiText", reader), bEyeConfig ?:
            throw Util.missingProperty("bEyeConfig", "bEyeConfig", reader))
    }

    override fun toJson(writer: JsonWriter,
        value_: PageSettingsResponse.LivelinessCheckPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each value is written through the same adapter that reads it, so this output can be read
        // back by fromJson.
        writer.beginObject()
        writer.name("actionsTextStyle")
        uiTextStyleAdapter.toJson(writer, value_.actionsTextStyle)
        writer.name("instructionsTextStyle")
        uiTextStyleAdapter.toJson(writer, value_.instructionsTextStyle)
        writer.name("progressTextStyle")
        uiTextStyleAdapter.toJson(writer, value_.progressTextStyle)
        writer.name("challengesTextStyle")
        uiTextStyleAdapter.toJson(writer, value_.challengesTextStyle)
        writer.name("uiText")
        uiTextAdapter.toJson(writer, value_.uiText)
        writer.name("bEyeConfig")
        bEyeConfigAdapter.toJson(writer, value_.bEyeConfig)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(62) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.LivelinessCheckPage").append(')')
        }
}
