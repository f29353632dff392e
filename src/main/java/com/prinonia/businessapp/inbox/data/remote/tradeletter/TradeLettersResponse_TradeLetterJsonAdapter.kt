/*
 * Converts a single TradeLetter to and from JSON. fromJson reads five keys into nullable locals,
 * skips any other key, and then constructs the letter. A key present with a JSON null fails
 * immediately with unexpectedNull, and a key that never appears fails after the object closes with
 * missingProperty. Decoding the state value is delegated to a TradeLetterState adapter from the
 * shared Moshi instance. toJson emits the same five keys in the order of the options list.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TradeLettersResponse_TradeLetterJsonAdapter(moshi: Moshi) :
        JsonAdapter<TradeLettersResponse.TradeLetter>() {
    /**
     * The order of these names defines the indices 0 to 4 matched in fromJson, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "publishTime",
            "contentUrl", "state")

    /**
     * One String adapter serves id, title, publishTime and contentUrl. The label "id" only appears
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Any value this adapter cannot map to a TradeLetterState fails the letter, and therefore the
     * whole page containing it.
     */
    private val stateAdapter: JsonAdapter<TradeLetterState> = moshi.adapter(TradeLetterState::class.java,
            emptySet(), "state")

    override fun fromJson(reader: JsonReader): TradeLettersResponse.TradeLetter {
        var id: String? = null
        var title: String? = null
        var publishTime: String? = null
        var contentUrl: String? = null
        var state: TradeLetterState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each field gets the same two-stage check: a JSON null is rejected at the moment it
            // is read, and absence is checked only after the loop ends.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> publishTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publishTime", "publishTime", reader)
                3 -> contentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentUrl", "contentUrl", reader)
                4 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required. For example, a letter object lacking state passes the loop but
        // throws missingProperty here.
        return TradeLettersResponse.TradeLetter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            publishTime = publishTime ?: throw Util.missingProperty("publishTime", "publishTime",
                    reader),
            contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "contentUrl",
                    reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TradeLettersResponse.TradeLetter?) {
        if (value_ == null) {
            // A null letter cannot be written directly. Callers must wrap the adapter with
            // nullSafe to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("publishTime")
        stringAdapter.toJson(writer, value_.publishTime)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value_.contentUrl)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("TradeLettersResponse.TradeLetter").append(')')
    }
}
