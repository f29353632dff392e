/*
 * Converts SummaryResponse to and from JSON objects with Moshi. fromJson reads keys in any order
 * into nullable locals, matching names against a prebuilt Options table. It then builds the
 * response, failing if a required key was absent or held null. toJson writes all six keys in a
 * fixed order. Each value goes through one of three delegate adapters, created once from the Moshi
 * instance passed to the constructor.
 */
package com.prinonia.businessapp.savings.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SummaryResponse>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 5 below must stay in
   * the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "interestRate",
      "maturityDate", "nextInstallmentDueDate", "autoDeductionTime", "totalDepositAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * The boxed Double type lets a JSON null read back as null instead of being rejected.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "interestRate")

  /**
   * This delegate uses the primitive type, but the local in fromJson is still nullable so that a
   * missing key can be detected after the loop.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalDepositAmount")

  override fun fromJson(reader: JsonReader): SummaryResponse {
    var updateTime: String? = null
    var interestRate: Double? = null
    var maturityDate: String? = null
    var nextInstallmentDueDate: String? = null
    var autoDeductionTime: String? = null
    var totalDepositAmount: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears more than once, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime",
            reader)
        // interestRate is the only key for which a null value is kept without throwing.
        1 -> interestRate = nullableDoubleAdapter.fromJson(reader)
        2 -> maturityDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maturityDate",
            "maturityDate", reader)
        3 -> nextInstallmentDueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "nextInstallmentDueDate", "nextInstallmentDueDate", reader)
        4 -> autoDeductionTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoDeductionTime",
            "autoDeductionTime", reader)
        5 -> totalDepositAmount = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalDepositAmount", "totalDepositAmount", reader)
        -1 -> {
          // Keys not in options give -1, and the key is skipped together with its value, so extra
          // fields in the body do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key present with a null value has already thrown unexpectedNull inside the loop. Here null
    // only means the key never appeared, which is reported as missingProperty. For example, a body
    // without maturityDate fails at this step.
    var result = SummaryResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        interestRate = interestRate,
        maturityDate = maturityDate ?: throw Util.missingProperty("maturityDate", "maturityDate", reader),
        nextInstallmentDueDate = nextInstallmentDueDate ?: throw Util.missingProperty(
            "nextInstallmentDueDate", "nextInstallmentDueDate", reader),
        autoDeductionTime = autoDeductionTime ?: throw Util.missingProperty("autoDeductionTime",
            "autoDeductionTime", reader),
        totalDepositAmount = totalDepositAmount ?: throw Util.missingProperty("totalDepositAmount",
            "totalDepositAmount", reader)
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: SummaryResponse?) {
    // This adapter does not write a null value itself; callers that need it must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("interestRate")
    // The nullable delegate hands a null interestRate on to the writer instead of rejecting it.
    nullableDoubleAdapter.toJson(writer, value_.interestRate)
    writer.name("maturityDate")
    stringAdapter.toJson(writer, value_.maturityDate)
    writer.name("nextInstallmentDueDate")
    stringAdapter.toJson(writer, value_.nextInstallmentDueDate)
    writer.name("autoDeductionTime")
    stringAdapter.toJson(writer, value_.autoDeductionTime)
    writer.name("totalDepositAmount")
    doubleAdapter.toJson(writer, value_.totalDepositAmount)
    writer.endObject()
  }

  /**
   * The capacity of 37 is exactly the length of the finished label: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SummaryResponse").append(')')
  }
}
