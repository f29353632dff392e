/*
 * Converts JalneNorRequest to and from JSON with Moshi. fromJson matches each key against a fixed
 * option table, decodes the value with one of three delegate adapters, and records in a bitmask
 * which optional fields appeared. If all seven appeared it calls the primary constructor;
 * otherwise it reflects once onto the Kotlin default-argument constructor, caches it, and passes
 * the mask so absent fields take their defaults. toJson writes all thirteen keys in declaration
 * order.
 */
package com.prinonia.businessapp.reporting.data.remote.sar

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for JalneNorRequest. Required strings reject both JSON null and absence;
 * the seven optional fields fall back to constructor defaults when absent.
 */
@StabilityInferred(parameters = 0)
class JalneNorRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalneNorRequest>() {
    /**
     * A key's position in this list is the index selectName returns, so it must match the when
     * branches below; reordering keys without renumbering the branches would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msisdn",
            "fingerPrintId",
            "simSerial",
            "accountNumber",
            "transactionDate",
            "allegationType",
            "featureId",
            "amount",
            "dateOfBirth",
            "accountHolderAddress",
            "personalIdType",
            "personalId",
            "reason",
        )

    /**
     * Shared by all six required String fields; each branch checks for null itself right after
     * reading.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "wallet")
    /**
     * Serves featureId, amount and personalIdType; javaObjectType asks for the boxed Integer type,
     * matching the Int? constructor parameters.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "featureId")
    /**
     * Serves the four optional strings; a JSON null here is accepted and stored as null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "dateOfBirth")

    @Volatile
    private var cachedConstructor: Constructor<JalneNorRequest>? = null

    /**
     * Duplicate keys are not rejected: a later occurrence overwrites the earlier value, and an
     * optional field's bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): JalneNorRequest {
        reader.beginObject()

        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var accountNumber: String? = null
        var transactionDate: String? = null
        var allegationType: String? = null
        var featureId: Int? = null
        var amount: Int? = null
        var dateOfBirth: String? = null
        var accountHolderAddress: String? = null
        var personalIdType: Int? = null
        var personalId: String? = null
        var reason: String? = null

        // Each cleared bit marks an optional property that was read from the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is still pending after selectName returns -1, so both the
                    // name and its value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    wallet = stringAdapter.fromJson(reader)
                    // A required key present with JSON null fails here with unexpectedNull; a key
                    // that is absent is caught only after the loop, by missingProperty.
                    if (wallet == null) {
                        throw Util.unexpectedNull("wallet", "msisdn", reader)
                    }
                }

                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader)
                    if (fingerPrintId == null) {
                        throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                    }
                }

                2 -> {
                    simSerial = stringAdapter.fromJson(reader)
                    if (simSerial == null) {
                        throw Util.unexpectedNull("simSerial", "simSerial", reader)
                    }
                }

                3 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    if (accountNumber == null) {
                        throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                    }
                }

                4 -> {
                    transactionDate = stringAdapter.fromJson(reader)
                    if (transactionDate == null) {
                        throw Util.unexpectedNull("transactionDate", "transactionDate", reader)
                    }
                }

                5 -> {
                    allegationType = stringAdapter.fromJson(reader)
                    if (allegationType == null) {
                        throw Util.unexpectedNull("allegationType", "allegationType", reader)
                    }
                }

                6 -> {
                    featureId = nullableIntAdapter.fromJson(reader)
                    // Bit n belongs to constructor parameter n (featureId is parameter 6, so 0x40
                    // is 1 shl 6); the bit is cleared even when the value is JSON null, so an
                    // explicit null counts as present.
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    accountHolderAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    personalIdType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    personalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }

        reader.endObject()

        // All optional properties were present, so the primary constructor can be used.
        if (mask == 0x1fc0.inv()) {
            // With every optional key present, mask is -1 with bits 6 to 12 cleared, which equals
            // 0x1fc0.inv(), and this direct call avoids reflection; the elvis checks still throw
            // missingProperty for any required key never seen.
            return JalneNorRequest(
                wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
                fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
                accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                transactionDate ?: throw Util.missingProperty("transactionDate", "transactionDate", reader),
                allegationType ?: throw Util.missingProperty("allegationType", "allegationType", reader),
                featureId,
                amount,
                dateOfBirth,
                accountHolderAddress,
                personalIdType,
                personalId,
                reason,
            )
        }

        // Reached when at least one optional key was absent; for example, a body without amount
        // leaves bit 0x80 set, so mask differs from 0x1fc0.inv(). The lookup lists the 13 property
        // types, then the Int mask and the default-constructor marker, matching the synthetic
        // constructor Kotlin emits for JalneNorRequest.
        val localConstructor =
            cachedConstructor ?: JalneNorRequest::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

        // The synthetic constructor substitutes the declared default for each parameter whose mask
        // bit is still set, so an absent optional field becomes null; bits 0 to 5 stay set, but
        // those parameters have no defaults and receive the checked values. The final null fills
        // the marker slot.
        return localConstructor.newInstance(
            wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
            transactionDate ?: throw Util.missingProperty("transactionDate", "transactionDate", reader),
            allegationType ?: throw Util.missingProperty("allegationType", "allegationType", reader),
            featureId,
            amount,
            dateOfBirth,
            accountHolderAddress,
            personalIdType,
            personalId,
            reason,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JalneNorRequest?,
    ) {
        // A null value is rejected because this adapter writes only objects; a nullable value
        // needs the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional keys are written too; whether a null optional value appears as JSON null or is
        // left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)

        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)

        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)

        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)

        writer.name("transactionDate")
        stringAdapter.toJson(writer, value_.transactionDate)

        writer.name("allegationType")
        stringAdapter.toJson(writer, value_.allegationType)

        writer.name("featureId")
        nullableIntAdapter.toJson(writer, value_.featureId)

        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)

        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)

        writer.name("accountHolderAddress")
        nullableStringAdapter.toJson(writer, value_.accountHolderAddress)

        writer.name("personalIdType")
        nullableIntAdapter.toJson(writer, value_.personalIdType)

        writer.name("personalId")
        nullableStringAdapter.toJson(writer, value_.personalId)

        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)

        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(JalneNorRequest)"; 46 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("JalneNorRequest")
            append(')')
        }
    }
}
