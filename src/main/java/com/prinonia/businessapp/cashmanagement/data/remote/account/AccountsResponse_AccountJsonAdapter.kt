/*
 * Converts one bank account entry between JSON and AccountsResponse.Account. fromJson reads the
 * keys in any order and looks each one up in the precomputed options table, which routes it to the
 * string adapter or the localized-list adapter. It builds the account only after the whole object
 * has been read. toJson writes the same seven keys back in a fixed order. Every property is
 * required and non-null, so a JSON null fails at its key, and an absent key fails once the object
 * closes.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountsResponse_AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountsResponse.Account>() {
  /**
   * The key order here sets the index that selectName returns for each name, so it must stay
   * aligned with the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankCode", "accountNo",
      "accountTitle", "accountHash", "bankName", "bankLogo", "termsAndConditions")

  /**
   * One String adapter serves all six string properties; the name argument is used only for
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankCode")

  /**
   * bankName is the only property that isn't a plain string: it is a list of LocalizedResponse,
   * resolved through a parameterized List type.
   */
  private val localizedListAdapter: JsonAdapter<List<LocalizedResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalizedResponse::class.java),
      emptySet(), "bankName")

  override fun fromJson(reader: JsonReader): AccountsResponse.Account {
    // Each local starts as null, so a value still null after the object ends means its key never
    // appeared.
    var readBankCode: String? = null
    var readAccountNo: String? = null
    var readAccountTitle: String? = null
    var readAccountHash: String? = null
    var readBankName: List<LocalizedResponse>? = null
    var readBankLogo: String? = null
    var readTermsAndConditions: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key reassigns its local, so the last occurrence wins: bankCode "A" followed by
      // bankCode "B" yields "B".
      when (reader.selectName(options)) {
        0 -> readBankCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bankCode", "bankCode", reader)
        1 -> readAccountNo = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountNo", "accountNo", reader)
        2 -> readAccountTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountTitle", "accountTitle", reader)
        3 -> readAccountHash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountHash", "accountHash", reader)
        4 -> readBankName = localizedListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bankName", "bankName", reader)
        5 -> readBankLogo = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bankLogo", "bankLogo", reader)
        6 -> readTermsAndConditions = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run only here, after endObject, and left to right, so the error
    // names the first absent key in constructor order, not input order.
    return AccountsResponse.Account(
        readBankCode ?: throw Util.missingProperty("bankCode", "bankCode", reader),
        readAccountNo ?: throw Util.missingProperty("accountNo", "accountNo", reader),
        readAccountTitle ?: throw Util.missingProperty("accountTitle", "accountTitle", reader),
        readAccountHash ?: throw Util.missingProperty("accountHash", "accountHash", reader),
        readBankName ?: throw Util.missingProperty("bankName", "bankName", reader),
        readBankLogo ?: throw Util.missingProperty("bankLogo", "bankLogo", reader),
        readTermsAndConditions ?: throw Util.missingProperty("termsAndConditions",
            "termsAndConditions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountsResponse.Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankCode")
    stringAdapter.toJson(writer, value_.bankCode)
    writer.name("accountNo")
    stringAdapter.toJson(writer, value_.accountNo)
    writer.name("accountTitle")
    stringAdapter.toJson(writer, value_.accountTitle)
    writer.name("accountHash")
    stringAdapter.toJson(writer, value_.accountHash)
    writer.name("bankName")
    localizedListAdapter.toJson(writer, value_.bankName)
    writer.name("bankLogo")
    stringAdapter.toJson(writer, value_.bankLogo)
    writer.name("termsAndConditions")
    stringAdapter.toJson(writer, value_.termsAndConditions)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = java.lang.StringBuilder(46).append("GeneratedJsonAdapter(").append("AccountsResponse.Account")
            .append(')')
    return sb.toString()
  }
}
