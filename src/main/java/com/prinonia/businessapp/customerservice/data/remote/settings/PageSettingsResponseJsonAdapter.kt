/*
 * Reads and writes the page-settings response, an object of nine nested screen and dialog
 * sections, each handled by its own Moshi adapter. The constructor looks up all nine adapters
 * once. fromJson streams the object, picks an adapter by the key's index in options, and keeps
 * each result in a nullable local. Only after endObject does it build PageSettingsResponse,
 * throwing if any section was null or absent, so a partial response never yields an object. toJson
 * emits the nine keys in the same order.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PageSettingsResponse].
 */
class PageSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse>() {
    /**
     * Positions 0 to 8 are the branch numbers in fromJson. Adding a section means appending a key
     * here and also adding a branch, a local, a constructor argument and a write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerInputScreen",
        "srnInputScreen",
        "faceScanningInstructionsScreen",
        "livelinessCheckScreen",
        "acknowledgementScreen",
        "documentsScreen",
        "submissionSuccessScreen",
        "zalviViaScreen",
        "confirmationDialog",
    )

    /**
     * Section adapters are resolved from Moshi once, at construction, and reused for every read
     * and write. The last argument names the property for Moshi's error messages.
     */
    private val customerInputScreenAdapter = moshi.adapter<PageSettingsResponse.CustomerInputScreen>(
        PageSettingsResponse.CustomerInputScreen::class.java,
        emptySet(),
        "customerInputScreen"
    )
    private val srnInputScreenAdapter = moshi.adapter<PageSettingsResponse.SrnInputScreen>(
        PageSettingsResponse.SrnInputScreen::class.java,
        emptySet(),
        "srnInputScreen"
    )
    private val faceScanningInstructionsScreenAdapter = moshi.adapter<PageSettingsResponse.FaceScanningInstructionsScreen>(
        PageSettingsResponse.FaceScanningInstructionsScreen::class.java,
        emptySet(),
        "faceScanningInstructionsScreen"
    )
    /**
     * The JSON key livelinessCheckScreen maps to the LivelinessCheckPage type, so this adapter is
     * named after the type while the local and the property follow the key.
     */
    private val livelinessCheckPageAdapter = moshi.adapter<PageSettingsResponse.LivelinessCheckPage>(
        PageSettingsResponse.LivelinessCheckPage::class.java,
        emptySet(),
        "livelinessCheckScreen"
    )
    private val acknowledgementScreenAdapter = moshi.adapter<PageSettingsResponse.AcknowledgementScreen>(
        PageSettingsResponse.AcknowledgementScreen::class.java,
        emptySet(),
        "acknowledgementScreen"
    )
    private val documentsScreenAdapter = moshi.adapter<PageSettingsResponse.DocumentsScreen>(
        PageSettingsResponse.DocumentsScreen::class.java,
        emptySet(),
        "documentsScreen"
    )
    private val submissionSuccessScreenAdapter = moshi.adapter<PageSettingsResponse.SubmissionSuccessScreen>(
        PageSettingsResponse.SubmissionSuccessScreen::class.java,
        emptySet(),
        "submissionSuccessScreen"
    )
    private val zalviViaScreenAdapter = moshi.adapter<PageSettingsResponse.ZalviViaScreen>(
        PageSettingsResponse.ZalviViaScreen::class.java,
        emptySet(),
        "zalviViaScreen"
    )
    private val confirmationDialogAdapter = moshi.adapter<PageSettingsResponse.ConfirmationDialog>(
        PageSettingsResponse.ConfirmationDialog::class.java,
        emptySet(),
        "confirmationDialog"
    )

    /**
     * Locals start as null, so after the loop a null means the key never appeared. A key present
     * with a null value has already been rejected by unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): PageSettingsResponse {
        var customerInputScreen: PageSettingsResponse.CustomerInputScreen? = null
        var srnInputScreen: PageSettingsResponse.SrnInputScreen? = null
        var faceScanningInstructionsScreen: PageSettingsResponse.FaceScanningInstructionsScreen? = null
        var livelinessCheckScreen: PageSettingsResponse.LivelinessCheckPage? = null
        var acknowledgementScreen: PageSettingsResponse.AcknowledgementScreen? = null
        var documentsScreen: PageSettingsResponse.DocumentsScreen? = null
        var submissionSuccessScreen: PageSettingsResponse.SubmissionSuccessScreen? = null
        var zalviViaScreen: PageSettingsResponse.ZalviViaScreen? = null
        var confirmationDialog: PageSettingsResponse.ConfirmationDialog? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index. On -1 it leaves the name
            // unconsumed, which is why the -1 branch skips the name before skipping the value.
            when (reader.selectName(options)) {
                // The section's adapter reads the whole nested object and leaves the reader at the
                // next key. If a key repeats, the later section overwrites the earlier one.
                0 -> customerInputScreen = customerInputScreenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customerInputScreen", "customerInputScreen", reader
                    )
                1 -> srnInputScreen = srnInputScreenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("srnInputScreen", "srnInputScreen", reader)
                2 -> faceScanningInstructionsScreen =
                    faceScanningInstructionsScreenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "faceScanningInstructionsScreen",
                            "faceScanningInstructionsScreen",
                            reader
                        )
                3 -> livelinessCheckScreen = livelinessCheckPageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "livelinessCheckScreen",
                        "livelinessCheckScreen",
                        reader
                    )
                4 -> acknowledgementScreen = acknowledgementScreenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "acknowledgementScreen", "acknowledgementScreen", reader
                    )
                5 -> documentsScreen = documentsScreenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentsScreen", "documentsScreen", reader)
                6 -> submissionSuccessScreen = submissionSuccessScreenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "submissionSuccessScreen", "submissionSuccessScreen", reader
                    )
                7 -> zalviViaScreen = zalviViaScreenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "zalviViaScreen", "zalviViaScreen", reader
                    )
                8 -> confirmationDialog = confirmationDialogAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmationDialog", "confirmationDialog", reader)
                -1 -> {
                    // An unknown key is dropped together with its entire value, including nested
                    // objects. A response carrying an extra section therefore still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-section checks run only after endObject, so they cover the complete object.
        reader.endObject()
        // Each absent section throws missingProperty with its Kotlin name and JSON key. For
        // example, a body lacking zalviViaScreen parses every other section and then fails at that
        // argument.
        return PageSettingsResponse(
            customerInputScreen = customerInputScreen
                ?: throw Util.missingProperty(
                    "customerInputScreen", "customerInputScreen", reader
                ),
            srnInputScreen = srnInputScreen
                ?: throw Util.missingProperty("srnInputScreen", "srnInputScreen", reader),
            faceScanningInstructionsScreen = faceScanningInstructionsScreen
                ?: throw Util.missingProperty(
                    "faceScanningInstructionsScreen",
                    "faceScanningInstructionsScreen",
                    reader
                ),
            livelinessCheckScreen = livelinessCheckScreen
                ?: throw Util.missingProperty(
                    "livelinessCheckScreen", "livelinessCheckScreen", reader
                ),
            acknowledgementScreen = acknowledgementScreen
                ?: throw Util.missingProperty(
                    "acknowledgementScreen", "acknowledgementScreen", reader
                ),
            documentsScreen = documentsScreen
                ?: throw Util.missingProperty("documentsScreen", "documentsScreen", reader),
            submissionSuccessScreen = submissionSuccessScreen
                ?: throw Util.missingProperty(
                    "submissionSuccessScreen", "submissionSuccessScreen", reader
                ),
            zalviViaScreen = zalviViaScreen
                ?: throw Util.missingProperty(
                    "zalviViaScreen", "zalviViaScreen", reader
                ),
            confirmationDialog = confirmationDialog
                ?: throw Util.missingProperty(
                    "confirmationDialog", "confirmationDialog", reader
                ),
        )
    }

    /**
     * Writes the keys in options order and hands each section to the same adapter field that reads
     * it in fromJson.
     */
    override fun toJson(writer: JsonWriter, value: PageSettingsResponse?) {
        // A null response is refused outright. To allow null, callers must use the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerInputScreen")
        customerInputScreenAdapter.toJson(writer, value.customerInputScreen)
        writer.name("srnInputScreen")
        srnInputScreenAdapter.toJson(writer, value.srnInputScreen)
        writer.name("faceScanningInstructionsScreen")
        faceScanningInstructionsScreenAdapter.toJson(writer, value.faceScanningInstructionsScreen)
        writer.name("livelinessCheckScreen")
        livelinessCheckPageAdapter.toJson(writer, value.livelinessCheckScreen)
        writer.name("acknowledgementScreen")
        acknowledgementScreenAdapter.toJson(writer, value.acknowledgementScreen)
        writer.name("documentsScreen")
        documentsScreenAdapter.toJson(writer, value.documentsScreen)
        writer.name("submissionSuccessScreen")
        submissionSuccessScreenAdapter.toJson(writer, value.submissionSuccessScreen)
        writer.name("zalviViaScreen")
        zalviViaScreenAdapter.toJson(writer, value.zalviViaScreen)
        writer.name("confirmationDialog")
        confirmationDialogAdapter.toJson(writer, value.confirmationDialog)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 characters for "GeneratedJsonAdapter(", 20 for
     * "PageSettingsResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PageSettingsResponse").append(')')
    }
}
