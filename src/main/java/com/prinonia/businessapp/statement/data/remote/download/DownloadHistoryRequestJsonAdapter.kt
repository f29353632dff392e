/*
 * Converts DownloadHistoryRequest to and from JSON with Moshi, matching JSON names to properties
 * through a fixed options table. fromJson accepts fields in any order and skips unknown names. It
 * rejects nulls for the four required fields and uses a bit mask to track whether pageToken
 * appeared. toJson writes all five names for any non-null value. The delegate adapters are
 * obtained from the Moshi instance passed to the constructor.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DownloadHistoryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadHistoryRequest>() {
    /**
     * The index of each name here is the selectName result matched in fromJson, so reordering
     * these names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
        "simSerial", "pageSize", "pageToken")

    /**
     * Shared by wallet, fingerPrintId and simSerial, and its result is null-checked at each use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "pageSize")

    /**
     * A separate adapter lets a JSON null for pageToken be accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pageToken")

    /**
     * Caches the default-argument constructor. Volatile makes one thread's lookup visible to
     * others, and a race only repeats the reflection.
     */
    @Volatile
    private var constructorCache: Constructor<DownloadHistoryRequest>? = null

    override fun fromJson(reader: JsonReader): DownloadHistoryRequest {
        reader.beginObject()
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var pageSize: Int? = null
        var pageToken: String? = null
        // Bit 4 (0x10) stands for pageToken, the fifth parameter, and a set bit tells the
        // constructor to use the default. Starting at -1 marks the default parameter as absent.
        var mask0 = -1
        while (reader.hasNext()) {
            // Returns the option index, or -1 for a name not listed in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, naming both the
                // property and the JSON name.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
                    "msisdn", reader)

                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
                    "fingerPrintId", reader)

                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
                    "simSerial", reader)

                3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                    "pageSize", reader)

                4 -> {
                    pageToken = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 records that pageToken was present, even if its value was
                    // null, so an explicit null replaces the default.
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown names and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared equals 0xffffffef, so this branch runs only when pageToken
        // appeared. For example, input without pageToken leaves mask0 at -1 and falls through.
        if (mask0 == 0xffffffef.toInt()) {
            // Every parameter with a default was present, so the primary constructor can be used

            return DownloadHistoryRequest(
                wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
                fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                pageToken = pageToken
            )
        }

        // Looks up the constructor that takes the five parameters plus an int mask and a marker,
        // and stores it after the first lookup.
        val localConstructor: Constructor<DownloadHistoryRequest> =
            constructorCache ?:
        DownloadHistoryRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Integer.TYPE, String::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { constructorCache = it }

        // The required fields are still checked here. Because mask0 is -1, pageToken gets its null
        // default, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
            pageToken,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DownloadHistoryRequest?) {
        // Null is refused here rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("pageToken")
        // The name is written even when pageToken is null, but whether it appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.pageToken)
        writer.endObject()
    }

    /**
     * A capacity of 44 matches the length of the fixed label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DownloadHistoryRequest").append(')')
    }
}
