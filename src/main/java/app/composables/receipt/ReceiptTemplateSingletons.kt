/*
 * Provides fixed composable lambdas that draw receipt pieces from hardcoded sample content: a
 * titled header, a body with a member thumbnail and four info rows, and footers. Each lambda is a
 * val in an object, so it is built once and every caller reuses that same instance.
 */
package app.composables.receipt

import androidx.compose.runtime.Composable
import app.info.InfoData

object ReceiptTemplateSingletons {

    // Empty section content
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {
        FooterSection()
    }

    val lambda3: @Composable () -> Unit = {
        HeaderSection(
            title = "Savings Registration - Commission Received"
        )
    }

    /**
     * Bitmap is null, so the thumbnail shows no image; only the Time row sets colSpan and only
     * Total sets additionalValue, while the other rows take InfoData's defaults.
     */
    val lambda4: @Composable () -> Unit = {
        BodySection(
            infoThumbnailTitle = "UDDIPAN",
            infoThumbnailSubTitle = "Member ID: 9772362",
            bitmap = null,
            infoDataList = listOf(
                InfoData(
                    heading = "Time",
                    value = "3. 15pm 03/03/21",
                    colSpan = 1
                ),
                InfoData(
                    heading = "Bank Name",
                    value = "BRAC Bank"
                ),
                InfoData(
                    heading = "Total",
                    value = "TK 1000.00",
                    additionalValue = "TK 10"
                ),
                InfoData(
                    heading = "New Balance",
                    value = "TK 570.00"
                )
            )
        )
    }

    val lambda5: @Composable () -> Unit = {
        FooterSection()
    }
}
