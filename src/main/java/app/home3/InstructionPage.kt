/*
 * Holds the content of an instruction screen: an image, a titled list of information entries with
 * icons, a titled list of instruction steps, and proceed and toggle texts.
 */
package app.home3

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.immutableListOf

/**
 * Every parameter has a default, so InstructionPage() builds an empty page with blank strings and
 * empty immutable lists.
 */
data class InstructionPage(
    val imageUrl: String = "",
    val informationSection: InformationSection = InformationSection("", immutableListOf()),
    val instructionSection: InstructionSection = InstructionSection("", immutableListOf()),
    val proceedBtnText: String = "",
    val toggleLabel: String = ""
) {
    data class InformationSection(
        val title: String,
        val informationList: ImmutableList<Information>
    ) {
        data class Information(
            val title: String,
            val body: String,
            val iconUrl: String
        )
    }

    data class InstructionSection(
        val title: String,
        val instructions: ImmutableList<String>
    )
}
