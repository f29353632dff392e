/*
 * Builds a receipt-like screen from three stacked slots and supplies ready-made header, body and
 * footer pieces to fill them. ReceiptTemplate fills the screen with a column that draws its first
 * slot at the top, the body slot in a weighted middle area and its last slot at the bottom.
 * HeaderSection shows a centered icon and title, BodySection shows a bordered thumbnail card above
 * an InfoTable of rows, and FooterSection shows a centered logo. The preview shows how these
 * pieces plug into the slots.
 */
package app.composables.receipt

import android.graphics.Bitmap
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pin2.IconResources
import app.info.InfoData
import app.info.InfoTable
import app.ui.theme.ColorPalette
import app.ui.theme.headerTitle
import app.ui.composables.InfoThumbnailWithBitmap as InfoThumbnailWithResId
import app.ui.composables.ThumbnailIconImage
import app.ui.composables.ThumbnailImage

@Composable
fun BodySection(
    modifier: Modifier = Modifier,
    infoThumbnailTitle: String,
    infoThumbnailSubTitle: String,
    bitmap: Bitmap?,
    drawableRes: Int = IconResources.Drawables.defaultInfoThumbnail,
    infoDataList: List<InfoData>
) {
    // The 12.dp padding comes after fillMaxWidth, so the content is inset within the full width
    // rather than widening it.
    val receiptTemplateModifier = modifier.fillMaxWidth().padding(12.dp)
    Column(
        modifier = receiptTemplateModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: the bottom padding sits outside the border as a gap before
        // the table, while the trailing 12.dp padding sits inside the border around the thumbnail
        // content.
        InfoThumbnailWithResId(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)
            .border(1.dp, ColorPalette.borderColor).padding(12.dp),
            titleText = infoThumbnailTitle, subtitle = infoThumbnailSubTitle,
            bitmap = bitmap, resId = drawableRes)
        // With an empty infoDataList, as in the preview, only the thumbnail card is shown.
        InfoTable(items = infoDataList, showDivider = true)
    }
}

@Composable
fun FooterSection(modifier: Modifier = Modifier, drawableRes: Int = IconResources.Drawables.footerLogo) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThumbnailIconImage(
            width = 88f, height = 40f,
            iconRes = drawableRes,
        )
    }
}

@Composable
fun HeaderSection(
    modifier: Modifier = Modifier, drawableRes: Int = IconResources.Drawables.headerIcon,
    title: String
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThumbnailIconImage(
            width = 32f, height = 32f,
            iconRes = drawableRes,
        )
        // The top padding separates the title from the icon drawn above it.
        Text(
            text = title, modifier = Modifier.padding(top = 18.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headerTitle
        )
    }
}

/**
 * The composable renders like the bill
 * It has a defined UI structure header(optional), body, footer(optional) that can be
 * reused in different scenarios with injecting the appropriate composable
 * into defined UI structure like header, body and footer
 */
@Composable
fun ReceiptTemplate(
    footerSection: @Composable () -> Unit = {},
    bodySection: @Composable () -> Unit,
    summarySection: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = 24.dp, bottom = 24.dp)
    ) {
        // Despite its name, footerSection is drawn first, at the top of the column.
        footerSection()
        // weight(1f) gives the body all the height left after the two outer slots are measured,
        // which pushes summarySection to the bottom of the screen.
        Column(modifier = Modifier.padding(top = 24.dp, bottom = 24.dp).weight(1f)) {
            bodySection()
        }
        summarySection()
    }
}


@Preview(showBackground = true)
@Composable
private fun SummaryContentPreview() {
    // HeaderSection fills the top slot, and FooterSection, passed as the trailing lambda, fills
    // summarySection at the bottom.
    ReceiptTemplate(footerSection = { HeaderSection(title = "Summary") },
        bodySection = {
            BodySection(
                infoThumbnailTitle = "Alex Sample", infoThumbnailSubTitle = "0000000000",
                bitmap = null, infoDataList = emptyList()
            )
        }) {
        FooterSection()
    }
}
