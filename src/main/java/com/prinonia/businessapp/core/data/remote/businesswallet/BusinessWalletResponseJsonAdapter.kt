/*
 * Converts BusinessWalletResponse to and from JSON, with businessWallet required and name and
 * accountImageUrl optional. While parsing, an int bitmask records which optional keys were
 * present. When both were seen, the constructor is called directly. Otherwise a cached Kotlin
 * defaults constructor receives the mask, so absent parameters take their declared defaults.
 */
package com.prinonia.businessapp.core.data.remote.businesswallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Constructs [BusinessWalletResponse] from a remote JSON payload.
 *
 * `businessWallet` is required; `name` and `accountImageUrl` are nullable and
 * fall back to their default values when absent.
 */
class BusinessWalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessWalletResponse>() {

    /**
     * Indices 0–2 drive the when branches in fromJson; any other key yields -1 and is skipped
     * along with its value.
     */
    private val options = JsonReader.Options.of("businessWallet", "name", "accountImageUrl")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "businessWallet")
    /**
     * This adapter is typed nullable, so a JSON null for name or accountImageUrl is stored as null
     * instead of failing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<BusinessWalletResponse>? = null

    override fun toJson(writer: JsonWriter, value: BusinessWalletResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("businessWallet")
        stringAdapter.toJson(writer, value.businessWallet)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("accountImageUrl")
        nullableStringAdapter.toJson(writer, value.accountImageUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BusinessWalletResponse {
        var businessWallet: String? = null
        var name: String? = null
        var accountImageUrl: String? = null
        // All bits start set, meaning every parameter would take its default; reading an optional
        // key clears its bit: bit 1 for name, bit 2 for accountImageUrl.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> businessWallet = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "businessWallet", "businessWallet", reader
                    )
                // Clears bit 1 even for an explicit JSON null, so that null overrides the default:
                // -1 and ~2 gives -3.
                1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { accountImageUrl = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Only -7 means both optional keys appeared; if just name is present the mask stays -3,
        // which takes the slow path.
        return if (mask == -7) {
            // Fast path: both optional values were read, construct directly.
            BusinessWalletResponse(
                businessWallet = businessWallet
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "businessWallet", "businessWallet", reader
                    ),
                name = name,
                accountImageUrl = accountImageUrl
            )
        } else {
            // Slow path: missing a default-bearing arg — route through the
            // synthetic constructor so default-filling logic kicks in.
            val ctor = constructorRef
                ?: BusinessWalletResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments are the three values, then the mask, whose still-set bits select
            // defaulted parameters, then null for the marker slot.
            val result = ctor.newInstance(
                businessWallet
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "businessWallet", "businessWallet", reader
                    ),
                name,
                accountImageUrl,
                mask,
                null
            )
            result
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusinessWalletResponse)"
}
