/*
 * Reads and writes one statement history entry as a JSON object with seven required keys, using
 * Moshi's streaming API. A single String adapter handles the five text properties, while status
 * and type go through enum adapters taken from the Moshi instance. fromJson gathers values in any
 * key order into nullable locals. It rejects explicit nulls as they are read and rejects absent
 * keys after the object closes. toJson writes the keys in the same order as options.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.statement.domain.enums.DownloadStatus
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadHistoryResponse_StatementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadHistoryResponse.Statement>() {
    /**
     * Positions here are the selectName indices that fromJson's when matches: 0 id, 1 dateRange, 2
     * requestTime, 3 contentUrl, 4 status, 5 type, 6 remarks.
     */
    private val options = JsonReader.Options.of(
        "id",
        "dateRange",
        "requestTime",
        "contentUrl",
        "status",
        "type",
        "remarks",
    )
    /**
     * Shared by id, dateRange, requestTime, contentUrl and remarks.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The JSON key status fills the downloadStatus property, and the key type fills statementType.
     * Turning the raw value into an enum constant is left to the adapter Moshi supplies for each
     * enum.
     */
    private val downloadStatusAdapter: JsonAdapter<DownloadStatus> = moshi.adapter(
        DownloadStatus::class.java,
        emptySet(),
        "downloadStatus",
    )
    private val statementTypeAdapter: JsonAdapter<StatementType> = moshi.adapter(
        StatementType::class.java,
        emptySet(),
        "statementType",
    )

    override fun fromJson(reader: JsonReader): DownloadHistoryResponse.Statement {
        // Null here means "not yet seen". Explicit nulls throw inside the loop, so a null still
        // present when the loop ends can only mean the key was absent.
        var id: String? = null
        var dateRange: String? = null
        var requestTime: String? = null
        var contentUrl: String? = null
        var downloadStatus: DownloadStatus? = null
        var statementType: StatementType? = null
        var remarks: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options give -1. Skipping both the name and the value, nested
            // structures included, lets parsing continue without failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    dateRange = stringAdapter.fromJson(reader)
                    if (dateRange == null) {
                        throw Util.unexpectedNull(
                            "dateRange",
                            "dateRange",
                            reader
                        )
                    }
                }

                2 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    if (requestTime == null) {
                        throw Util.unexpectedNull(
                            "requestTime",
                            "requestTime",
                            reader
                        )
                    }
                }

                3 -> {
                    contentUrl = stringAdapter.fromJson(reader)
                    if (contentUrl == null) {
                        throw Util.unexpectedNull(
                            "contentUrl",
                            "contentUrl",
                            reader
                        )
                    }
                }

                4 -> {
                    // unexpectedNull reports both the Kotlin property name and the JSON key, here
                    // downloadStatus and status, so the error points at the key actually received.
                    downloadStatus = downloadStatusAdapter.fromJson(reader)
                    if (downloadStatus == null) {
                        throw Util.unexpectedNull(
                            "downloadStatus",
                            "status",
                            reader
                        )
                    }
                }

                5 -> {
                    statementType = statementTypeAdapter.fromJson(reader)
                    if (statementType == null) {
                        throw Util.unexpectedNull(
                            "statementType",
                            "type",
                            reader
                        )
                    }
                }

                6 -> {
                    remarks = stringAdapter.fromJson(reader)
                    if (remarks == null) {
                        throw Util.unexpectedNull(
                            "remarks",
                            "remarks",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // These checks run in declaration order, so when several keys are missing the error names
        // the first one missing from id through remarks. For example, an entry lacking only
        // remarks passes the first six checks and throws missingProperty for remarks. An empty
        // remarks string passes, because only null is refused.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (dateRange == null) {
            throw Util.missingProperty("dateRange", "dateRange", reader)
        }

        if (requestTime == null) {
            throw Util.missingProperty("requestTime", "requestTime", reader)
        }

        if (contentUrl == null) {
            throw Util.missingProperty("contentUrl", "contentUrl", reader)
        }

        if (downloadStatus == null) {
            throw Util.missingProperty("downloadStatus", "status", reader)
        }

        if (statementType == null) {
            throw Util.missingProperty("statementType", "type", reader)
        }

        if (remarks == null) {
            throw Util.missingProperty("remarks", "remarks", reader)
        }

        return DownloadHistoryResponse.Statement(
            id = id,
            dateRange = dateRange,
            requestTime = requestTime,
            contentUrl = contentUrl,
            downloadStatus = downloadStatus,
            statementType = statementType,
            remarks = remarks
        )
    }

    override fun toJson(writer: JsonWriter, statement: DownloadHistoryResponse.Statement?) {
        // A null entry is refused with NullPointerException rather than written as JSON null.
        statement
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        // Every key is always written, in the same order as options, so fromJson can read this
        // output back with all seven required keys present.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, statement.id)
        writer.name("dateRange")
        stringAdapter.toJson(writer, statement.dateRange)
        writer.name("requestTime")
        stringAdapter.toJson(writer, statement.requestTime)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, statement.contentUrl)
        writer.name("status")
        downloadStatusAdapter.toJson(writer, statement.downloadStatus)
        writer.name("type")
        statementTypeAdapter.toJson(writer, statement.statementType)
        writer.name("remarks")
        stringAdapter.toJson(writer, statement.remarks)
        writer.endObject()
    }

    /**
     * The capacity of 55 equals the built text length: 21 for the prefix, 33 for the nested class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("DownloadHistoryResponse.Statement")
        append(')')
    }
}
