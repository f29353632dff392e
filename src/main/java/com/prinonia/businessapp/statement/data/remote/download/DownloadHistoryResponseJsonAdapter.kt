/*
 * Converts between JSON objects and DownloadHistoryResponse by hand, using Moshi's streaming
 * reader and writer. The constructor fetches one adapter per value type from the Moshi instance
 * and reuses them for every call. The statement array goes through a List<Statement> adapter,
 * which hands each element to whatever Moshi supplies for Statement. fromJson collects fields into
 * local nullable variables in any key order, then checks that each required one is present and
 * builds the object. toJson writes the six keys in a fixed order.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadHistoryResponse>() {
    /**
     * The position of each key sets the index that selectName returns in fromJson: 0 is
     * totalRequestCount and 5 is statements. Reordering this list without also changing the when
     * branches would put values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "totalRequestCount",
        "remainingRequestCount",
        "requestInProgress",
        "metadataVersion",
        "pageToken",
        "statements",
    )
    /**
     * One Int adapter serves totalRequest, remainingRequest and versionCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalRequest")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "requestInProgress",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageToken")
    private val listOfStatementAdapter = moshi.adapter<List<DownloadHistoryResponse.Statement>>(
        Types.newParameterizedType(
            List::class.java,
            DownloadHistoryResponse.Statement::class.java,
        ),
        emptySet(),
        "statements",
    )

    override fun fromJson(reader: JsonReader): DownloadHistoryResponse {
        // Each local stays null until its key is read. Explicit JSON nulls are rejected inside the
        // loop, so after the loop a null can only mean the key never appeared.
        var totalRequest: Int? = null
        var remainingRequest: Int? = null
        var requestInProgress: Boolean? = null
        var versionCode: Int? = null
        var pageToken: String? = null
        var statements: List<DownloadHistoryResponse.Statement>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For an unknown key selectName returns -1, and both its name and value are skipped,
            // so extra fields are ignored. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    totalRequest = intAdapter.fromJson(reader)
                    if (totalRequest == null) {
                        throw Util.unexpectedNull(
                            "totalRequest",
                            "totalRequestCount",
                            reader
                        )
                    }
                }

                1 -> {
                    remainingRequest = intAdapter.fromJson(reader)
                    if (remainingRequest == null) {
                        throw Util.unexpectedNull(
                            "remainingRequest",
                            "remainingRequestCount",
                            reader
                        )
                    }
                }

                2 -> {
                    requestInProgress = booleanAdapter.fromJson(reader)
                    if (requestInProgress == null) {
                        throw Util.unexpectedNull(
                            "requestInProgress",
                            "requestInProgress",
                            reader
                        )
                    }
                }

                3 -> {
                    versionCode = intAdapter.fromJson(reader)
                    if (versionCode == null) {
                        throw Util.unexpectedNull(
                            "versionCode",
                            "metadataVersion",
                            reader
                        )
                    }
                }

                // This is the only field allowed to be null or absent. No check follows it, so a
                // missing pageToken leaves null in the result.
                4 -> pageToken = nullableStringAdapter.fromJson(reader)
                5 -> {
                    statements = listOfStatementAdapter.fromJson(reader)
                    if (statements == null) {
                        throw Util.unexpectedNull(
                            "statements",
                            "statements",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // The presence checks run after endObject, so keys may arrive in any order. For example,
        // {totalRequestCount:5, remainingRequestCount:2, requestInProgress:false,
        // metadataVersion:1, statements:[]} builds a response with a null pageToken and an empty
        // list. Dropping metadataVersion from it throws missingProperty, naming versionCode and
        // metadataVersion.
        if (totalRequest == null) {
            throw Util.missingProperty("totalRequest", "totalRequestCount", reader)
        }

        if (remainingRequest == null) {
            throw Util.missingProperty("remainingRequest", "remainingRequestCount", reader)
        }

        if (requestInProgress == null) {
            throw Util.missingProperty("requestInProgress", "requestInProgress", reader)
        }

        if (versionCode == null) {
            throw Util.missingProperty("versionCode", "metadataVersion", reader)
        }

        if (statements == null) {
            throw Util.missingProperty("statements", "statements", reader)
        }

        return DownloadHistoryResponse(
            totalRequest = totalRequest,
            remainingRequest = remainingRequest,
            requestInProgress = requestInProgress,
            versionCode = versionCode,
            pageToken = pageToken,
            statements = statements
        )
    }

    override fun toJson(writer: JsonWriter, response: DownloadHistoryResponse?) {
        // A null response is refused with NullPointerException rather than written as JSON null.
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalRequestCount")
        intAdapter.toJson(writer, response.totalRequest)
        writer.name("remainingRequestCount")
        intAdapter.toJson(writer, response.remainingRequest)
        writer.name("requestInProgress")
        booleanAdapter.toJson(writer, response.requestInProgress)
        writer.name("metadataVersion")
        intAdapter.toJson(writer, response.versionCode)
        writer.name("pageToken")
        // A null token reaches the writer as JSON null. Whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, response.pageToken)
        writer.name("statements")
        listOfStatementAdapter.toJson(writer, response.statements)
        writer.endObject()
    }

    /**
     * The capacity of 45 equals the built text length exactly: 21 characters of prefix, 23 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("DownloadHistoryResponse")
        append(')')
    }
}
