/*
 * Holds two parameterless composable lambdas as properties of one object: a commission image and a
 * 24 dp circular arrow icon. Callers reuse the same lambda instances rather than creating new
 * ones.
 */
package statement.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.R

// Composable lambdas used by the summary item.
object SummaryItemSingletons {
    val CommissionIconLambda = @Composable {
        Image(
            painterResource(id = R.drawable.ic_commission),
            contentDescription = "commission icon"
        )
    }

    val ArrowIconLambda = @Composable {
        // Color.Unspecified as the tint draws the drawable in its own colours instead of tinting
        // it.
        Icon(
            painterResource(id = R.drawable.ic_arrow),
            contentDescription = "arrow icon",
            modifier = Modifier.clip(CircleShape).size(24.dp),
            Color.Unspecified
        )
    }
}
