/*
 * Reads and writes the account part of a notification payload. Only accountNumber is required;
 * name and imageUrl may be null or absent. Unknown keys are skipped. The result is built after the
 * whole object is read, so fields can appear in any order.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionalNotificationResponse_Notification_Payload_AccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionalNotificationResponse.Notification.Payload.Account>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "accountNumber",
      "imageUrl")

  /**
   * One nullable String adapter serves both name and imageUrl, so either may hold a JSON null
   * without error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * accountNumber uses a non-null String adapter, and the caller turns a JSON null into an
   * unexpectedNull error.
   */
  private val accountNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accountNumber")

  /**
   * For example, {"accountNumber":"1","name":null} yields Account(name = null, accountNumber =
   * "1", imageUrl = null). Removing "accountNumber" from that input fails with missingProperty.
   */
  override fun fromJson(reader: JsonReader):
      TransactionalNotificationResponse.Notification.Payload.Account {
    var nameValue: String? = null
    var accountNumberValue: String? = null
    var imageUrlValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nameValue = stringAdapter.fromJson(reader)
        }
        1 -> {
          accountNumberValue = accountNumberAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        }
        2 -> {
          imageUrlValue = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionalNotificationResponse.Notification.Payload.Account(
        name = nameValue,
        accountNumber = accountNumberValue ?: throw
            Util.missingProperty("accountNumber", "accountNumber", reader),
        imageUrl = imageUrlValue
    )
  }

  override
      /**
       * All three keys are written, so null name or imageUrl values go through the nullable string
       * adapter as null.
       */
      fun toJson(writer: JsonWriter, value_: TransactionalNotificationResponse.Notification.Payload.Account?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("accountNumber")
    accountNumberAdapter.toJson(writer, value_.accountNumber)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 62 + 1 = 84.
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("TransactionalNotificationResponse.Notification.Payload.Account").append(')')
  }
}
