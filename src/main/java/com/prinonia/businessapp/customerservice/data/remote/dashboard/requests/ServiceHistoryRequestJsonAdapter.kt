/*
 * Converts ServiceHistoryRequest to and from JSON with Moshi. fromJson reads fields in any order,
 * rejects explicit nulls, and records in a bit mask which defaulted fields were present. It then
 * builds the object either through the plain constructor or through the Kotlin defaults
 * constructor, found by reflection and cached. toJson always writes all six fields in one fixed
 * order.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ServiceHistoryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceHistoryRequest>() {
    /**
     * Positions in this list are the indexes selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
        "simSerial", "pageSize", "searchKey", "pageToken")

    /**
     * One String adapter serves all five string fields; the name argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "msisdn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

    @Volatile
    private var constructorRef: Constructor<ServiceHistoryRequest>? = null

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("ServiceHistoryRequest").append(')') }

    /**
     * An explicit JSON null for any field throws unexpectedNull at once, while an absent required
     * field throws missingProperty only after the whole object is read.
     */
    public override fun fromJson(reader: JsonReader): ServiceHistoryRequest {
        var msisdn: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var pageSize: Int? = null
        var searchKey: String? = null
        var pageToken: String? = null
        // All bits start set. Bit 4 (searchKey) and bit 5 (pageToken) are cleared when those keys
        // are read, and a set bit tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key simply overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
                    "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> pageSize = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pageSize", "pageSize", reader)
                4 -> {
                    searchKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("searchKey", "searchKey", reader)
                    // Clears bit 4 (0x10): -1 and 0xffffffef leaves 0xffffffef.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pageToken = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageToken", "pageToken", reader)
                    // Clears bit 5 (0x20); with searchKey also read, the mask becomes 0xffffffcf.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when both defaulted fields appeared, so the !! below cannot fail; required
        // fields still throw missingProperty if absent.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ServiceHistoryRequest(
                msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
                fingerPrintId = fingerPrintId ?:
                    throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial = simSerial ?:
                    throw Util.missingProperty("simSerial", "simSerial", reader),
                pageSize = pageSize ?:
                    throw Util.missingProperty("pageSize", "pageSize", reader),
                searchKey = searchKey!!,
                pageToken = pageToken!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ServiceHistoryRequest> =
                this.constructorRef ?:
                    ServiceHistoryRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker.
            // Example: with only searchKey present the mask is 0xffffffef, bit 5 stays set, so
            // pageToken gets its default empty string and the null passed for it is ignored.
            return localConstructor.newInstance(
                msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
                fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
                        reader),
                simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
                pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                searchKey,
                pageToken,
                mask0,
                null)
        }
    }

    /**
     * Writes every property, including empty-string defaults, in declaration order.
     */
    public override fun toJson(writer: JsonWriter, value_: ServiceHistoryRequest?) {
        if (value_ == null) {
            // Null is rejected; wrapping the adapter with nullSafe() lets null be written instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("searchKey")
        stringAdapter.toJson(writer, value_.searchKey)
        writer.name("pageToken")
        stringAdapter.toJson(writer, value_.pageToken)
        writer.endObject()
    }
}
