/*
 * Converts FirebaseTokenUpdateRequest to and from a JSON object with four string fields. fromJson
 * walks the object's names once and matches each one against the options table by index. It keeps
 * the values in nullable locals and builds the request only after the object closes, so the order
 * of keys in the JSON does not matter. toJson writes the same four keys in a fixed order. Both
 * directions share one String adapter, looked up from the Moshi instance when the adapter is
 * constructed.
 */
package com.prinonia.businessapp.core.data.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [FirebaseTokenUpdateRequest].
 */
class FirebaseTokenUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseTokenUpdateRequest>() {

    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * "msisdn", 3 for "deviceKey" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "deviceKey"
    )

    /**
     * One adapter is looked up once and reused for all four properties because each of them is a
     * String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): FirebaseTokenUpdateRequest {
        reader.beginObject()

        // A null local marks a key not yet seen; if a key appears twice, the later value
        // overwrites the earlier one.
        var walletAlias: String? = null
        var fingerPrintIdAlias: String? = null
        var simSerialAlias: String? = null
        var deviceKeyAlias: String? = null

        while (reader.hasNext()) {
            // For {"msisdn":"a","x":1}, "msisdn" selects 0 and fills walletAlias, while "x"
            // selects -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null fails here at once through unexpectedNull,
                    // before the rest of the object is read.
                    walletAlias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wallet",
                        "msisdn",
                        reader
                    )
                }
                1 -> {
                    fingerPrintIdAlias =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fingerPrintId",
                            "fingerPrintId",
                            reader
                        )
                }
                2 -> {
                    simSerialAlias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "simSerial",
                        "simSerial",
                        reader
                    )
                }
                3 -> {
                    deviceKeyAlias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceKey",
                        "deviceKey",
                        reader
                    )
                }
                -1 -> {
                    // skipName consumes the name that selectName did not match, and skipValue
                    // consumes its whole value, including a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null and makes missingProperty throw, so all
        // four keys are required; the first missing one in wallet, fingerPrintId, simSerial,
        // deviceKey order is reported.
        return FirebaseTokenUpdateRequest(
            wallet = walletAlias ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintIdAlias ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader
            ),
            simSerial = simSerialAlias ?: throw Util.missingProperty(
                "simSerial",
                "simSerial",
                reader
            ),
            deviceKey = deviceKeyAlias ?: throw Util.missingProperty(
                "deviceKey",
                "deviceKey",
                reader
            )
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nullable output wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FirebaseTokenUpdateRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.name("deviceKey")
        stringAdapter.toJson(writer, value.deviceKey)
        writer.endObject()
    }

    /**
     * Labels the adapter in debugging output; 48 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("FirebaseTokenUpdateRequest")
            append(')')
        }
    }
}
