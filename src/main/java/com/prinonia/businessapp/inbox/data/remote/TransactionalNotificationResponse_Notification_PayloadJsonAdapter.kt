/*
 * Reads and writes the Payload object, which has exactly two required parts, "account" and
 * "content". Each part is delegated to an adapter that Moshi resolves once, at construction.
 * Unrecognised keys are skipped. The Payload is only built after the closing brace has been
 * consumed.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionalNotificationResponse_Notification_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionalNotificationResponse.Notification.Payload>() {
  /**
   * Index 0 selects account and 1 selects content; the branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "content")

  private val accountAdapter:
      JsonAdapter<TransactionalNotificationResponse.Notification.Payload.Account> =
      moshi.adapter(
          TransactionalNotificationResponse.Notification.Payload.Account::class.java, emptySet(),
          "account")

  private val contentAdapter:
      JsonAdapter<TransactionalNotificationResponse.Notification.Payload.Content> =
      moshi.adapter(TransactionalNotificationResponse.Notification.Payload.Content::class.java,
          emptySet(), "content")

  /**
   * For example, {"account":{...},"extra":1} reads the account, skips "extra" and then fails with
   * missingProperty for content. {"content":null} fails earlier, with unexpectedNull.
   */
  override fun fromJson(reader: JsonReader):
      TransactionalNotificationResponse.Notification.Payload {
    var account:
        TransactionalNotificationResponse.Notification.Payload.Account? = null
    var content:
        TransactionalNotificationResponse.Notification.Payload.Content? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
              "account", reader)
        }
        1 -> {
          content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value keeps the reader aligned with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionalNotificationResponse.Notification.Payload(
        account = account ?: throw Util.missingProperty("account", "account", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override
      /**
       * A null Payload is refused outright; wrapping the adapter with nullSafe() is the way to
       * write a nullable one. Both keys are always written.
       */
      fun toJson(writer: JsonWriter, value_: TransactionalNotificationResponse.Notification.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    accountAdapter.toJson(writer, value_.account)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 54 + 1 = 76.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("TransactionalNotificationResponse.Notification.Payload").append(')')
  }
}
