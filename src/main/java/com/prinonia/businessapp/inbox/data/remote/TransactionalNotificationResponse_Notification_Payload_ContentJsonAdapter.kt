/*
 * Reads and writes the transaction details of a notification payload: 22 JSON keys across three
 * adapters for nullable strings, required strings and nullable boxed doubles. Six string fields
 * are mandatory (cpsGenerationTime, dbInsertionTime, transactionType, reasonTypeID, statusEN and
 * statusBN). The other thirteen strings and all three amounts may be null or missing. fromJson
 * buffers every value in a local variable and checks the mandatory ones only after the closing
 * brace. toJson emits all 22 keys in the same order as the options list.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionalNotificationResponse_Notification_Payload_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionalNotificationResponse.Notification.Payload.Content>() {
  /**
   * The 22 names map to indices 0 to 21 in the when block, so this order must match it. "trxID"
   * feeds transactionId, and "accountNo" and "billerLogo" feed accountNo and billerLogo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trxID", "cpsGenerationTime",
      "dbInsertionTime", "amount", "serviceNameBN", "serviceNameEN", "transactionType",
      "otherParty", "reasonTypeID", "statusEN", "statusBN", "billerName", "accountNo",
      "requestorCustomer", "commissionAmount", "chargeAmount", "billerShortCode", "billerLogo",
      "sessionId", "thirdPartyName", "thirdPartyLogo", "reference")

  /**
   * Serves the thirteen nullable string properties; a JSON null simply stays null.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  /**
   * Serves the six mandatory strings. A JSON number in these slots is still accepted, because the
   * reader hands back its text.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cpsGenerationTime")

  /**
   * Using the boxed Double type makes a JSON null read as null instead of failing. The same
   * adapter is reused for amount, commissionAmount and chargeAmount.
   */
  private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "amount")

  /**
   * Each local starts as null and changes only when its key appears. A key that repeats keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader):
      TransactionalNotificationResponse.Notification.Payload.Content {
    var transactionId: String? = null
    var cpsGenerationTime: String? = null
    var dbInsertionTime: String? = null
    var amountDouble: Double? = null
    var serviceNameBN: String? = null
    var serviceNameEN: String? = null
        var transactionType: String? = null
    var otherParty: String? = null
            var reasonTypeID: String? = null
    var statusEN: String? = null
    var statusBN: String? = null
    var billerName: String? = null
    var accountNoValue: String? = null
    var requestorCustomer: String? = null
    var commissionAmount: Double? = null
    var chargeAmount: Double? = null
    var billerShortCode: String? = null
    var billerLogoName: String? = null
    var sessionId: String? = null
    var thirdPartyName: String? = null
    var thirdPartyLogo: String? = null
    var reference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          transactionId = optionalStringAdapter.fromJson(reader)
        }
        1 -> {
          // A mandatory string given as JSON null fails here, before the rest of the object is
          // read.
          cpsGenerationTime = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cpsGenerationTime", "cpsGenerationTime", reader)
        }
        2 -> {
          dbInsertionTime = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dbInsertionTime", "dbInsertionTime", reader)
        }
        3 -> {
          // The amount may be null, in which case it remains null in the result.
          amountDouble = amountAdapter.fromJson(reader)
        }
        4 -> {
          serviceNameBN = optionalStringAdapter.fromJson(reader)
        }
        5 -> {
          serviceNameEN = optionalStringAdapter.fromJson(reader)
        }
        6 -> {
          transactionType = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionType", "transactionType", reader)
        }
        7 -> {
          otherParty = optionalStringAdapter.fromJson(reader)
        }
        8 -> {
          // reasonTypeID is held as a String even though it is named as an identifier, so numeric
          // input is kept as text.
          reasonTypeID = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reasonTypeID", "reasonTypeID", reader)
        }
        9 -> {
          statusEN = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusEN", "statusEN", reader)
        }
        10 -> {
          statusBN = requiredStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusBN", "statusBN", reader)
        }
        11 -> {
          billerName = optionalStringAdapter.fromJson(reader)
        }
        12 -> {
          accountNoValue = optionalStringAdapter.fromJson(reader)
        }
        13 -> {
          requestorCustomer = optionalStringAdapter.fromJson(reader)
        }
        14 -> {
          // The commission and charge amounts share the amount adapter and accept null in the same
          // way.
          commissionAmount = amountAdapter.fromJson(reader)
        }
        15 -> {
          chargeAmount = amountAdapter.fromJson(reader)
        }
        16 -> {
          billerShortCode = optionalStringAdapter.fromJson(reader)
        }
        17 -> {
          billerLogoName = optionalStringAdapter.fromJson(reader)
        }
        18 -> {
          sessionId = optionalStringAdapter.fromJson(reader)
        }
        19 -> {
          thirdPartyName = optionalStringAdapter.fromJson(reader)
        }
        20 -> {
          thirdPartyLogo = optionalStringAdapter.fromJson(reader)
        }
        21 -> {
          reference = optionalStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name lets unknown keys appear anywhere without
          // breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional values pass through unchanged. Each mandatory one is checked in parameter order, so
    // with both statusEN and statusBN missing, the error names statusEN.
    return TransactionalNotificationResponse.Notification.Payload.Content(
        transactionId = transactionId,
        cpsGenerationTime = cpsGenerationTime ?: throw Util.missingProperty("cpsGenerationTime",
            "cpsGenerationTime", reader),
        dbInsertionTime = dbInsertionTime ?: throw Util.missingProperty("dbInsertionTime",
            "dbInsertionTime", reader),
        amount = amountDouble,
        serviceNameBN = serviceNameBN,
        serviceNameEN = serviceNameEN,
        transactionType = transactionType ?: throw Util.missingProperty("transactionType",
            "transactionType", reader),
        otherParty = otherParty,
        reasonTypeID = reasonTypeID ?: throw Util.missingProperty("reasonTypeID", "reasonTypeID",
            reader),
        statusEN = statusEN ?: throw Util.missingProperty("statusEN", "statusEN", reader),
        statusBN = statusBN ?: throw Util.missingProperty("statusBN", "statusBN", reader),
        billerName = billerName,
        accountNo = accountNoValue,
        requestorCustomer = requestorCustomer,
        commissionAmount = commissionAmount,
        chargeAmount = chargeAmount,
        billerShortCode = billerShortCode,
        billerLogo = billerLogoName,
        sessionId = sessionId,
        thirdPartyName = thirdPartyName,
        thirdPartyLogo = thirdPartyLogo,
        reference = reference
    )
  }

  override
      /**
       * A null Content is refused, and wrapping the adapter with nullSafe() allows one. Every key
       * is written, including those whose values are null, and the names used are the JSON ones,
       * such as "trxID".
       */
      fun toJson(writer: JsonWriter,
      value_: TransactionalNotificationResponse.Notification.Payload.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trxID")
    optionalStringAdapter.toJson(writer, value_.transactionId)
    writer.name("cpsGenerationTime")
    requiredStringAdapter.toJson(writer, value_.cpsGenerationTime)
    writer.name("dbInsertionTime")
    requiredStringAdapter.toJson(writer, value_.dbInsertionTime)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("serviceNameBN")
    optionalStringAdapter.toJson(writer, value_.serviceNameBN)
    writer.name("serviceNameEN")
    optionalStringAdapter.toJson(writer, value_.serviceNameEN)
    writer.name("transactionType")
    requiredStringAdapter.toJson(writer, value_.transactionType)
    writer.name("otherParty")
    optionalStringAdapter.toJson(writer, value_.otherParty)
        writer.name("reasonTypeID")
    requiredStringAdapter.toJson(writer, value_.reasonTypeID)
    writer.name("statusEN")
    requiredStringAdapter.toJson(writer, value_.statusEN)
    writer.name("statusBN")
    requiredStringAdapter.toJson(writer, value_.statusBN)
    writer.name("billerName")
    optionalStringAdapter.toJson(writer, value_.billerName)
    writer.name("accountNo")
    optionalStringAdapter.toJson(writer, value_.accountNo)
    writer.name("requestorCustomer")
    optionalStringAdapter.toJson(writer, value_.requestorCustomer)
    writer.name("commissionAmount")
    amountAdapter.toJson(writer, value_.commissionAmount)
    writer.name("chargeAmount")
    amountAdapter.toJson(writer, value_.chargeAmount)
    writer.name("billerShortCode")
    optionalStringAdapter.toJson(writer, value_.billerShortCode)
    writer.name("billerLogo")
    optionalStringAdapter.toJson(writer, value_.billerLogo)
    writer.name("sessionId")
    optionalStringAdapter.toJson(writer, value_.sessionId)
    writer.name("thirdPartyName")
    optionalStringAdapter.toJson(writer, value_.thirdPartyName)
    writer.name("thirdPartyLogo")
    optionalStringAdapter.toJson(writer, value_.thirdPartyLogo)
    writer.name("reference")
    optionalStringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 62 + 1 = 84.
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("TransactionalNotificationResponse.Notification.Payload.Content").append(')')
  }
}
