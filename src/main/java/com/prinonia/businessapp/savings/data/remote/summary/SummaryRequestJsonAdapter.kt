/*
 * Converts SummaryRequest to and from a JSON object with Moshi, using msisdn as the JSON name for
 * wallet. fromJson reads the names in any order into locals and requires all five strings. It
 * tracks in a bitmask whether nominee appeared, because nominee has a Kotlin default and an absent
 * key must get that default rather than an explicit null. When nominee was read, it calls the
 * primary constructor; otherwise it calls the default-argument constructor by reflection and
 * caches it in constructorRef. toJson writes all six names.
 */
package com.prinonia.businessapp.savings.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SummaryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SummaryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "productId", "organizationCode", "nominee")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wallet")

  /**
   * Built from a parameterized Map<String, String> type so that the lookup resolves an adapter for
   * string-to-string maps rather than for a raw Map.
   */
  private val nomineeAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "nominee")

  @Volatile
  private var constructorRef: Constructor<SummaryRequest>? = null

  /**
   * Capacity 36 is the exact length: 21 prefix characters, 14 for SummaryRequest and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SummaryRequest").append(')') }

  override fun fromJson(reader: JsonReader): SummaryRequest {
    reader.beginObject()
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var productId: String? = null
    var organizationCode: String? = null
    var nominee: Map<String, String>? = null
    // All 32 bits start set, and a set bit tells the defaults constructor to use the default
    // instead of the passed value; only bit 5 (0x20), the sixth parameter nominee, is ever
    // cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          wallet = stringAdapter.fromJson(reader)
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
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "productId", reader)
          }
        }
        4 -> {
          organizationCode = stringAdapter.fromJson(reader)
          if (organizationCode == null) {
            throw Util.unexpectedNull("organizationCode", "organizationCode", reader)
          }
        }
        5 -> {
          // Reading the key at all is what counts as supplied, so the bit below is cleared
          // whatever value the adapter returns.
          nominee = nomineeAdapter.fromJson(reader)
          // Marks the defaulted nominee parameter as read.
          mask0 = mask0 and 0x20.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Worked value: -1 with bit 5 cleared is 0xFFFFFFDF, so this branch runs exactly when the
    // nominee key appeared; when it never appeared, mask0 stays -1.
    if (mask0 == 0xFFFFFFDF.toInt()) {
        // The defaulted parameter was read, so the primary constructor can be used
        return SummaryRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            organizationCode = organizationCode ?: throw Util.missingProperty("organizationCode", "organizationCode", reader),
            nominee = nominee
        )
    } else {
        // The signature is the six declared parameter types plus an Int mask and the
        // DefaultConstructorMarker type, which is the shape Kotlin gives a constructor with
        // default arguments.
        @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SummaryRequest> = this.constructorRef ?:
          SummaryRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 with bit 5 set makes the constructor ignore the null nominee argument and
      // apply the declared default; the required strings are still checked for absence before the
      // call.
      return localConstructor.newInstance(wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
          fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
          simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
          productId ?: throw Util.missingProperty("productId", "productId", reader),
          organizationCode ?: throw Util.missingProperty("organizationCode", "organizationCode", reader),
          nominee,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes the fields in declaration order under their JSON names, wallet as msisdn, whatever
   * order fromJson accepted them in.
   */
  override fun toJson(writer: JsonWriter, value_: SummaryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("organizationCode")
    stringAdapter.toJson(writer, value_.organizationCode)
    writer.name("nominee")
    nomineeAdapter.toJson(writer, value_.nominee)
    writer.endObject()
  }
}
