/*
 * Converts GarteNex to and from JSON with Moshi's streaming reader and writer. fromJson walks the
 * object's keys once and matches each against options by index. It decodes the value with one of
 * three shared delegate adapters and keeps it in a nullable local. Once the object closes, it
 * builds GarteNex and throws for the first key never seen. toJson writes the same ten keys in the
 * same order through the same delegates.
 */
package com.prinonia.businessapp.b2b.transfer.data.remote.zennebex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps GarteNex to and from a flat JSON object. Every field must be present and non-null when
 * reading, and all ten are always written.
 */
class GarteNexJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarteNex>() {
    /**
     * The position in this list is what selectName returns, from msisdn at 0 to
     * trxOutsideAgentLocation at 9. Reordering or inserting a name without renumbering the when
     * branches in fromJson would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msisdn",
            "fingerPrintId",
            "simSerial",
            "businessWallet",
            "amount",
            "pinNonce",
            "encryptedPin",
            "deviatedDistance",
            "allowedDistance",
            "trxOutsideAgentLocation",
        )

    /**
     * One delegate serves all seven string fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "wallet",
        )

    /**
     * Requested as the primitive double type, which matches the non-null Double property
     * deviatedDistance.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType, emptySet(), "deviatedDistance",
        )

    /**
     * Primitive int delegate for allowedDistance, so the JSON number must be readable as an Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(), "allowedDistance",
        )

    override fun fromJson(reader: JsonReader): GarteNex {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent. If a key is repeated, the later value overwrites the earlier one.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var businessWallet: String? = null
        var amount: String? = null
        var pinNonce: String? = null
        var encryptedPin: String? = null
        var deviatedDistance: Double? = null
        var allowedDistance: Int? = null
        var trxOutsideAgentLocation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key. For any other key it returns -1
            // and leaves the name unread.
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming both the property wallet and the key msisdn.
                // For example, {"msisdn": null} fails before any later key is read.
                0 -> {
                    wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wallet",
                        "msisdn",
                        reader,
                    )
                }

                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fingerPrintId",
                        "fingerPrintId",
                        reader,
                    )
                }

                2 -> {
                    simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "simSerial",
                        "simSerial",
                        reader,
                    )
                }

                3 -> {
                    businessWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "businessWallet",
                        "businessWallet",
                        reader,
                    )
                }

                4 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader,
                    )
                }

                5 -> {
                    pinNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinNonce",
                        "pinNonce",
                        reader,
                    )
                }

                6 -> {
                    encryptedPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "encryptedPin",
                        "encryptedPin",
                        reader,
                    )
                }

                7 -> {
                    deviatedDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviatedDistance",
                        "deviatedDistance",
                        reader,
                    )
                }

                8 -> {
                    allowedDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowedDistance",
                        "allowedDistance",
                        reader,
                    )
                }

                9 -> {
                    trxOutsideAgentLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trxOutsideAgentLocation", "trxOutsideAgentLocation", reader,
                    )
                }

                -1 -> {
                    // selectName did not consume the unknown name, so the name and its whole value
                    // are skipped, nested content included. The loop then moves on to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after the object is closed. A JSON null was already rejected
        // inside the loop, so a local that is still null here means the key never appeared.
        reader.endObject()
        // Arguments are evaluated in order. With an empty object {}, the error raised is the
        // missing wallet (msisdn) property, and the other missing keys go unreported.
        return GarteNex(
            wallet = wallet ?: throw Util.missingProperty(
                "wallet",
                "msisdn",
                reader,
            ),
            fingerPrintId =
                fingerPrintId ?: throw Util.missingProperty(
                    "fingerPrintId", "fingerPrintId", reader,
                ),
            simSerial =
                simSerial ?: throw Util.missingProperty(
                    "simSerial",
                    "simSerial",
                    reader,
                ),
            businessWallet =
                businessWallet ?: throw Util.missingProperty(
                    "businessWallet", "businessWallet", reader,
                ),
            amount =
                amount ?: throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader,
                ),
            pinNonce =
                pinNonce ?: throw Util.missingProperty(
                    "pinNonce",
                    "pinNonce",
                    reader,
                ),
            encryptedPin =
                encryptedPin ?: throw Util.missingProperty(
                    "encryptedPin", "encryptedPin", reader,
                ),
            deviatedDistance =
                deviatedDistance ?: throw Util.missingProperty(
                    "deviatedDistance", "deviatedDistance", reader,
                ),
            allowedDistance =
                allowedDistance ?: throw Util.missingProperty(
                    "allowedDistance", "allowedDistance", reader,
                ),
            trxOutsideAgentLocation =
                trxOutsideAgentLocation ?: throw Util.missingProperty(
                    "trxOutsideAgentLocation", "trxOutsideAgentLocation", reader,
                ),
        )
    }

    /**
     * The nullable value_ follows the JsonAdapter signature, but a null throws here. Wrapping the
     * adapter with nullSafe() handles null before this method is reached.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GarteNex?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys go out in the same order as options, with the wallet property written under msisdn.
        // Every field is written because none of them can be null.
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("businessWallet")
        stringAdapter.toJson(writer, value_.businessWallet)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("pinNonce")
        stringAdapter.toJson(writer, value_.pinNonce)
        writer.name("encryptedPin")
        stringAdapter.toJson(writer, value_.encryptedPin)
        writer.name("deviatedDistance")
        doubleAdapter.toJson(writer, value_.deviatedDistance)
        writer.name("allowedDistance")
        intAdapter.toJson(writer, value_.allowedDistance)
        writer.name("trxOutsideAgentLocation")
        stringAdapter.toJson(writer, value_.trxOutsideAgentLocation)
        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(GarteNex); the 32 only sets the builder's
     * starting capacity.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("GarteNex").append(')')
        }
}
