/*
 * Reads and writes ApplicationHistoryRequest as JSON through Moshi. The constructor builds the key
 * table and the String and Int delegate adapters once. fromJson matches each key by its index in
 * that table, collects values in nullable locals and uses a bit mask to track which defaulted
 * fields were read, then calls either the plain constructor or Kotlin's synthetic defaults
 * constructor. toJson writes every field in a fixed order, and the defaults constructor is looked
 * up by reflection once and cached in a volatile field.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ApplicationHistoryRequestJsonAdapter : JsonAdapter<ApplicationHistoryRequest> {

    constructor(moshi: Moshi) : super() {
        // The order here fixes the indices that fromJson's when branches use (0 is msisdn through
        // 5 pageToken), so reordering either side mismaps fields.
        val options = JsonReader.Options.of(
            "msisdn",
            "fingerPrintId",
            "simSerial",
            "pageSize",
            "searchKey",
            "pageToken"
        )

        this.options = options

        // This one String adapter serves wallet, fingerPrintId, simSerial, searchKey and
        // pageToken.
        val adapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "wallet"
        )

        this.stringAdapter = adapter


        // Used only for pageSize.
        val intTypeAdapter = moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "pageSize"
        )

        this.intAdapter = intTypeAdapter
    }

    override fun fromJson(reader: JsonReader): ApplicationHistoryRequest {
        reader.beginObject()

        // Each bit cleared in the mask marks a defaulted parameter that was present in the JSON
        var mask = -1
        var msisdn: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var pageSize: Int? = null
        var searchKey: String? = null
        var pageToken: String? = null


        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            val selectedName = reader.selectName(this.options)


            when (selectedName) {
                -1 -> {
                    // Unknown keys (index -1) are skipped along with their values, so extra fields
                    // in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value =

                        stringAdapter.fromJson(reader)

                    // A JSON null is rejected here even for defaulted fields, and the error names
                    // both the Kotlin property wallet and the JSON key msisdn.
                    msisdn = (value ?: throw unexpectedNull("wallet", "msisdn", reader))

                }

                1 -> {
                    val value =

                        stringAdapter.fromJson(reader)

                    fingerPrintId = (value ?: throw unexpectedNull(
                        "fingerPrintId",
                        "fingerPrintId",
                        reader
                    ))

                }

                2 -> {
                    val value =

                        stringAdapter.fromJson(reader)

                    simSerial = (value ?: throw unexpectedNull(
                        "simSerial",
                        "simSerial",
                        reader
                    ))

                }

                3 -> {
                    val value =

                        intAdapter.fromJson(reader)

                    pageSize = (value ?: throw unexpectedNull("pageSize", "pageSize", reader))

                }

                4 -> {
                    val value =

                        stringAdapter.fromJson(reader)

                    searchKey = (value ?: throw unexpectedNull(
                        "searchKey",
                        "searchKey",
                        reader
                    ))

                    // -17 is every bit except bit 4 (value 16), and clearing it records that the
                    // fifth parameter, searchKey, was supplied.
                    mask = mask and -17
                }

                5 -> {
                    val value =

                        stringAdapter.fromJson(reader)

                    pageToken = (value ?: throw unexpectedNull(
                        "pageToken",
                        "pageToken",
                        reader
                    ))

                    // -33 clears bit 5 (value 32), the sixth parameter, pageToken.
                    mask = mask and -33
                }
            }
        }

        reader.endObject()


        // 0xffffffcf is -1 with bits 4 and 5 cleared, so this branch runs only when both defaulted
        // fields were present and the plain constructor gets every value; the casts hold for that
        // reason. For example, JSON with searchKey but no pageToken leaves mask at -17 and takes
        // the else branch.
        if (mask == 0xffffffcf.toInt()) {
            return ApplicationHistoryRequest(
                msisdn ?: throw missingProperty("wallet", "msisdn", reader),
                fingerPrintId ?: throw missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial ?: throw missingProperty("simSerial", "simSerial", reader),
                pageSize ?: throw missingProperty("pageSize", "pageSize", reader),
                searchKey as String,
                pageToken as String
            )
        } else {

            // The defaults constructor takes the six values, then the mask and a marker; each set
            // bit makes it use the declared default for that parameter, so a null searchKey or
            // pageToken passed here is ignored. Two threads racing here only repeat the lookup.
            val localConstructor = this.constructorRef

            val constructorToUse =
                localConstructor ?: ApplicationHistoryRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }

            return constructorToUse.newInstance(
                msisdn ?: throw missingProperty("wallet", "msisdn", reader),
                fingerPrintId ?: throw missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial ?: throw missingProperty("simSerial", "simSerial", reader),
                pageSize ?: throw missingProperty("pageSize", "pageSize", reader),
                searchKey,
                pageToken,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        request: ApplicationHistoryRequest?
    ) {
        // A null request is rejected; wrapping the adapter with nullSafe() makes Moshi write JSON
        // null instead.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every field is written, defaults included, under the same keys fromJson reads, so the
        // output reads back through this adapter.
        writer.name("msisdn")

        val walletAdapter = this.stringAdapter

        walletAdapter.toJson(writer, request.wallet)

        writer.name("fingerPrintId")

        val fingerPrintIdAdapter = this.stringAdapter

        fingerPrintIdAdapter.toJson(writer, request.fingerPrintId)

        writer.name("simSerial")

        val simSerialAdapter = this.stringAdapter

        simSerialAdapter.toJson(writer, request.simSerial)


        writer.name("pageSize")

        val pageSizeAdapter = this.intAdapter

        pageSizeAdapter.toJson(writer, request.pageSize)


        writer.name("searchKey")

        val searchKeyAdapter = this.stringAdapter

        searchKeyAdapter.toJson(writer, request.searchKey)


        writer.name("pageToken")

        val pageTokenAdapter = this.stringAdapter

        pageTokenAdapter.toJson(writer, request.pageToken)

        writer.endObject()
    }


    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads calling
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationHistoryRequest>? = null


    override fun toString(): String {
        // Produces GeneratedJsonAdapter(ApplicationHistoryRequest) as the adapter's readable name.
        val result =
            StringBuilder(47).append("GeneratedJsonAdapter(").append("ApplicationHistoryRequest")
                .append(')').toString()

        return result
    }
}
