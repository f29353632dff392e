/*
 * Converts one notification JSON object to and from
 * TransactionalNotificationResponse.Notification, mapping JSON names such as
 * "notificationIdentifier" and "type" onto differently named properties. The String, Int and
 * Payload adapters are looked up from Moshi once, in the constructor, and reused on every call.
 * The nested "payload" object is handed to whatever Payload adapter Moshi supplies. fromJson
 * gathers values into local nullables and builds the object once the whole JSON object has been
 * read. toJson writes all eight keys back out in a fixed order.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionalNotificationResponse_NotificationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionalNotificationResponse.Notification>() {
  /**
   * selectName returns an index into this list, so the numbered branches in fromJson depend on
   * this exact order, and inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "notificationIdentifier",
        "notificationType",
        "feature",
        "title",
        "type",
        "body",
        "message",
        "payload"
      )

  /**
   * This adapter and optionalStringAdapter come from the same String lookup and differ only in
   * their Kotlin type. A JSON null read through this one is therefore rejected by the caller, not
   * by the adapter.
   */
  private val requiredStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val optionalStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notificationType")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "feature")

  private val payloadAdapter: JsonAdapter<TransactionalNotificationResponse.Notification.Payload> =
      moshi.adapter(TransactionalNotificationResponse.Notification.Payload::class.java, emptySet(),
          "payload")

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. A required key
   * whose value is null fails at once through unexpectedNull. A required key that never appears
   * fails only after endObject, through missingProperty. Both errors name the property and its
   * JSON key.
   */
  override fun fromJson(reader: JsonReader): TransactionalNotificationResponse.Notification {
    var id: String? = null
    var notificationType: String? = null
    var featureValue: Int? = null
    var titleValue: String? = null
    var transactionTypeValue: String? = null
    var bodyText: String? = null
    var messageText: String? = null
    var payloadValue: TransactionalNotificationResponse.Notification.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "notificationIdentifier", reader)
        }
        1 -> {
          // notificationType is the only property here that may be null or absent.
          notificationType = optionalStringAdapter.fromJson(reader)
        }
        2 -> {
          featureValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature",
              "feature", reader)
        }
        3 -> {
          titleValue = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        4 -> {
          transactionTypeValue = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionType", "type", reader)
        }
        5 -> {
          bodyText = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
              "body", reader)
        }
        6 -> {
          messageText = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        7 -> {
          payloadValue = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value pending, so skipValue must follow to put the
          // reader back on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with every key except "body" gets past endObject, then stops here with a
    // missingProperty error for body/"body".
    return TransactionalNotificationResponse.Notification(
        id = id ?: throw Util.missingProperty("id", "notificationIdentifier", reader),
        notificationType = notificationType,
        feature = featureValue ?: throw Util.missingProperty("feature", "feature", reader),
        title = titleValue ?: throw Util.missingProperty("title", "title", reader),
        transactionType = transactionTypeValue ?: throw Util.missingProperty("transactionType",
            "type", reader),
        body = bodyText ?: throw Util.missingProperty("body", "body", reader),
        message = messageText ?: throw Util.missingProperty("message", "message", reader),
        payload = payloadValue ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Every key is written, whatever was present on input, so a null notificationType is passed to
   * the string adapter as null.
   */
  override fun toJson(writer: JsonWriter, value_: TransactionalNotificationResponse.Notification?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationIdentifier")
    requiredStringAdapter.toJson(writer, value_.id)
    writer.name("notificationType")
    optionalStringAdapter.toJson(writer, value_.notificationType)
    writer.name("feature")
    intAdapter.toJson(writer, value_.feature)
    writer.name("title")
    requiredStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    requiredStringAdapter.toJson(writer, value_.transactionType)
    writer.name("body")
    requiredStringAdapter.toJson(writer, value_.body)
    writer.name("message")
    requiredStringAdapter.toJson(writer, value_.message)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * The capacity of 68 is exactly 21 + 46 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("TransactionalNotificationResponse.Notification").append(')')
  }
}
