/*
 * Holds a reusable composable lambda that draws the filled commission drawable as an Image with a
 * fixed content description.
 */
package monthlysummary

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.R as ResourcesR

object SummaryItemComposables {
    val commissionIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(ResourcesR.drawable.commission_filled),
            contentDescription = "commission icon",
        )
    }
}
