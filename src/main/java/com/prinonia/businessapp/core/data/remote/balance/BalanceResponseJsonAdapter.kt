/*
 * Converts BalanceResponse to and from JSON with Moshi. A String adapter handles updateTime,
 * accountStatus and currency, and a Double adapter handles the two balances. fromJson reads the
 * object in one pass, keeps each known field in a nullable local and skips unknown ones. It builds
 * the response once the object ends. toJson writes all five fields in a fixed order.
 */
package com.prinonia.businessapp.core.data.remote.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceResponse>()
{
  /**
   * The positions 0 to 4 of these names are the branch numbers in fromJson, so reordering this
   * list without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options
      = JsonReader.Options.of("updateTime","accountStatus","currency",
      "currentBalance","availableBalance")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),"updateTime")

  /**
   * Shared by currentBalance and availableBalance, since both are read and written the same way.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(),"currentBalance")

  public override fun fromJson(reader: JsonReader): BalanceResponse
  {
    reader.beginObject()
    var updateTime: String? = null

    var accountStatus: String? = null

    var currency: String? = null

    var currentBalance: Double? = null

    var availableBalance: Double? = null

    while (reader.hasNext())
    {
      // An unrecognised name, such as an extra field in the reply, yields -1 and is skipped, so
      // extra fields do not stop parsing.
      when (reader.selectName(options))
      {
        -1 ->
        {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updateTime", "updateTime", reader)

        1 -> accountStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accountStatus", "accountStatus", reader)

        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        // A JSON null for a balance throws instead of becoming zero; a number such as 12.5 is kept
        // as it is.
        3 -> currentBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currentBalance", "currentBalance", reader)

        4 -> availableBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "availableBalance", "availableBalance", reader)
      }
    }
    reader.endObject()
    // Any of the five fields missing from the object throws missingProperty, so a reply without
    // availableBalance fails as a whole. If a key repeats, its last value is the one kept.
    return BalanceResponse(
        updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        accountStatus ?: throw Util.missingProperty("accountStatus", "accountStatus", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        currentBalance ?: throw Util.missingProperty("currentBalance", "currentBalance", reader),
        availableBalance ?: throw Util.missingProperty("availableBalance", "availableBalance", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceResponse?): Unit  {
    // Null is refused here; to write a null response, the adapter must be wrapped with nullSafe().
    if (value_ == null)
    {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)

    writer.name("accountStatus")
    stringAdapter.toJson(writer, value_.accountStatus)

    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)

    writer.name("currentBalance")
    doubleAdapter.toJson(writer, value_.currentBalance)

    writer.name("availableBalance")
    doubleAdapter.toJson(writer, value_.availableBalance)

    writer.endObject()
  }

  public override fun toString(): String =  buildString(37) {
    append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
  }
}
