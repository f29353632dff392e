/*
 * Moshi adapter for AccountsResponse, reading and writing the updateTime string and the accounts
 * list. fromJson scans the object's keys once, dispatches on each key's index in the options
 * table, and skips unknown keys. It builds the response only after the whole object is read.
 * Parsing of each list element is left to a List<Account> adapter taken from Moshi.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountsResponse>() {
  /**
   * Index 0 is updateTime and 1 is accounts, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "accounts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * Built from a parameterized List type, so Moshi resolves an adapter for the Account element
   * type.
   */
  private val accountListAdapter: JsonAdapter<List<AccountsResponse.Account>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountsResponse.Account::class.java), emptySet(),
      "accounts")

  override fun fromJson(reader: JsonReader): AccountsResponse {
    reader.beginObject()
    var updateTime: String? = null
    var accountList: List<AccountsResponse.Account>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        // An explicit accounts null throws, while an empty array gives an empty list and is
        // accepted.
        1 -> accountList = accountListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
            "accounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body holding only updateTime still fails here, because accounts is missing.
    return AccountsResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        accounts = accountList ?: throw Util.missingProperty("accounts", "accounts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: AccountsResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, response.updateTime)
    writer.name("accounts")
    accountListAdapter.toJson(writer, response.accounts)
    writer.endObject()
  }

  /**
   * Capacity 38 is exactly the length of GeneratedJsonAdapter(AccountsResponse).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AccountsResponse").append(')') }
}
