/*
 * Converts SavingsPageSettingsResponse to and from a JSON object holding six screen sections, each
 * handled by a Moshi adapter for its nested type obtained once in the constructor. fromJson reads
 * keys in any order into nullable locals and skips unrecognised keys. It builds the response only
 * after the closing brace, so every section is mandatory and an explicit null or an absent section
 * throws. toJson mirrors this by writing all six sections in the options order, each through the
 * same adapter that reads it.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SavingsPageSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsPageSettingsResponse>() {

    /**
     * Positions 0 to 5 in this list are the selectName results handled in fromJson. Adding a
     * screen means extending this list, adding an adapter and adding a branch with the next index.
     */
    private val options = Options.of("schemeScreen", "financialInstitutionsScreen", "nomineeInformationScreen", "savingsSummaryScreen", "submissionSuccessScreen", "zalviViaScreen")
    /**
     * Each nested screen type gets its own adapter, looked up from the Moshi instance passed in,
     * so any adapters registered there for these types are used here.
     */
    private val schemeScreenAdapter = moshi.adapter<SavingsPageSettingsResponse.SchemeScreen>(SavingsPageSettingsResponse.SchemeScreen::class.java, emptySet(), "schemeScreen")
    private val financialInstitutionsScreenAdapter = moshi.adapter<SavingsPageSettingsResponse.FinancialInstitutionsScreen>(SavingsPageSettingsResponse.FinancialInstitutionsScreen::class.java, emptySet(), "financialInstitutionsScreen")
    private val nomineeInformationScreenAdapter = moshi.adapter<SavingsPageSettingsResponse.NomineeInformationScreen>(SavingsPageSettingsResponse.NomineeInformationScreen::class.java, emptySet(), "nomineeInformationScreen")
    private val savingsSummaryScreenAdapter = moshi.adapter<SavingsPageSettingsResponse.SavingsSummaryScreen>(SavingsPageSettingsResponse.SavingsSummaryScreen::class.java, emptySet(), "savingsSummaryScreen")
    private val submissionSuccessScreenAdapter = moshi.adapter<SavingsPageSettingsResponse.SubmissionSuccessScreen>(SavingsPageSettingsResponse.SubmissionSuccessScreen::class.java, emptySet(), "submissionSuccessScreen")
    private val zalviViaScreenAdapter = moshi.adapter<SavingsPageSettingsResponse.ZalviViaScreen>(SavingsPageSettingsResponse.ZalviViaScreen::class.java, emptySet(), "zalviViaScreen")

    /**
     * Example: {"schemeScreen":{...},"unknown":[1,2],...} sets schemeScreen through its adapter,
     * skips "unknown" along with its array, and continues; exceptions thrown inside a nested
     * adapter are not caught here.
     */
    override fun fromJson(reader: JsonReader): SavingsPageSettingsResponse {
        var schemeScreen: SavingsPageSettingsResponse.SchemeScreen? = null
        var financialInstitutionsScreen: SavingsPageSettingsResponse.FinancialInstitutionsScreen? = null
        var nomineeInformationScreen: SavingsPageSettingsResponse.NomineeInformationScreen? = null
        var savingsSummaryScreen: SavingsPageSettingsResponse.SavingsSummaryScreen? = null
        var submissionSuccessScreen: SavingsPageSettingsResponse.SubmissionSuccessScreen? = null
        var zalviViaScreen: SavingsPageSettingsResponse.ZalviViaScreen? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with the value null throws here immediately, before the remaining
                // keys are read.
                0 -> schemeScreen = schemeScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemeScreen", "schemeScreen", reader)
                1 -> financialInstitutionsScreen = financialInstitutionsScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("financialInstitutionsScreen", "financialInstitutionsScreen", reader)
                2 -> nomineeInformationScreen = nomineeInformationScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nomineeInformationScreen", "nomineeInformationScreen", reader)
                3 -> savingsSummaryScreen = savingsSummaryScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savingsSummaryScreen", "savingsSummaryScreen", reader)
                4 -> submissionSuccessScreen = submissionSuccessScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submissionSuccessScreen", "submissionSuccessScreen", reader)
                5 -> zalviViaScreen = zalviViaScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zalviViaScreen", "zalviViaScreen", reader)
                -1 -> {
                    // Both calls are needed: selectName returned -1 without consuming the name,
                    // and skipValue discards the whole value however deeply it is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks; a repeated key keeps only its
        // last value.
        reader.endObject()
        // The first section still null, in this order, decides the error: with schemeScreen and
        // zalviViaScreen both missing, schemeScreen is reported.
        return SavingsPageSettingsResponse(
            schemeScreen = schemeScreen ?: throw Util.missingProperty("schemeScreen", "schemeScreen", reader),
            financialInstitutionsScreen = financialInstitutionsScreen ?: throw Util.missingProperty("financialInstitutionsScreen", "financialInstitutionsScreen", reader),
            nomineeInformationScreen = nomineeInformationScreen ?: throw Util.missingProperty("nomineeInformationScreen", "nomineeInformationScreen", reader),
            savingsSummaryScreen = savingsSummaryScreen ?: throw Util.missingProperty("savingsSummaryScreen", "savingsSummaryScreen", reader),
            submissionSuccessScreen = submissionSuccessScreen ?: throw Util.missingProperty("submissionSuccessScreen", "submissionSuccessScreen", reader),
            zalviViaScreen = zalviViaScreen ?: throw Util.missingProperty("zalviViaScreen", "zalviViaScreen", reader)
        )
    }

    /**
     * Throws on null input; the output key order is fixed and does not depend on the order in
     * which the response was read.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsPageSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("schemeScreen")
        schemeScreenAdapter.toJson(writer, value_.schemeScreen)
        writer.name("financialInstitutionsScreen")
        financialInstitutionsScreenAdapter.toJson(writer, value_.financialInstitutionsScreen)
        writer.name("nomineeInformationScreen")
        nomineeInformationScreenAdapter.toJson(writer, value_.nomineeInformationScreen)
        writer.name("savingsSummaryScreen")
        savingsSummaryScreenAdapter.toJson(writer, value_.savingsSummaryScreen)
        writer.name("submissionSuccessScreen")
        submissionSuccessScreenAdapter.toJson(writer, value_.submissionSuccessScreen)
        writer.name("zalviViaScreen")
        zalviViaScreenAdapter.toJson(writer, value_.zalviViaScreen)
        writer.endObject()
    }

    /**
     * Label naming the handled type, returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SavingsPageSettingsResponse)"
    }
}
