/*
 * Converts CampaignRequest to and from a JSON object keyed msisdn, fingerPrintId, simSerial,
 * pageSize and pageToken. fromJson reads the object in one pass and tracks in a bit mask whether
 * pageToken appeared. If it did, the primary constructor is called; otherwise a synthetic
 * constructor, found by reflection, applies the pageToken default. That constructor is cached
 * across calls in a volatile field.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaignRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaignRequest>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 4 in fromJson depend on
     * it staying unchanged.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "pageSize", "pageToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageSize")

    /**
     * Set after the first lookup and volatile so other threads see it; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CampaignRequest>? = null

    override fun fromJson(reader: JsonReader): CampaignRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var pageSize: Int? = null
        var pageToken: String? = null
        // Bit 4 (0x10) stands for the fifth parameter, pageToken; a set bit tells the synthetic
        // constructor to use the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under any known key throws instead of leaving the value unset.
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> pageSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                4 -> {
                    pageToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageToken", "pageToken", reader)
                    // Clearing bit 4 turns -1 into -17, marking pageToken as supplied.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -17 means pageToken was read and is non-null, so the plain constructor is enough;
        // missing required keys still throw.
        if (mask0 == -17) {
            return CampaignRequest(
                wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
                fingerPrintId = fingerPrintId
                    ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                pageToken = pageToken!!,
            )
        }

        // Parameters are the five properties, then the int mask, then the marker Kotlin adds to
        // constructors with defaults.
        val localConstructor = constructorRef ?: CampaignRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // On this path pageToken is null and mask0 is still -1, so bit 4 makes the constructor use
        // the declared default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
            pageToken,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys under the same names fromJson matches, so this adapter's output
        // reads back through it.
        writer.beginObject()
        writer.name("msisdn"); stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId"); stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial"); stringAdapter.toJson(writer, value.simSerial)
        writer.name("pageSize"); intAdapter.toJson(writer, value.pageSize)
        writer.name("pageToken"); stringAdapter.toJson(writer, value.pageToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignRequest)"
}
