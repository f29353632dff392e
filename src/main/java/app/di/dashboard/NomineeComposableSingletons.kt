/*
 * Holds one composable lambda, built once as an object property, that draws the cancel drawable
 * centered with 16dp padding wherever it is passed as content.
 */
package app.di.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

object NomineeComposableSingletons {
  // Cancel icon shown on the nominee information guideline
  val guidelineContent = @Composable {
    // The padding adds space around the drawable inside the image's own layout bounds, and
    // accessibility services read the content description.
    Image(
      painter = painterResource(id = R.drawable.ic_cancel),
      contentDescription = "icon cancel",
      modifier = Modifier.padding(16.dp),
      alignment = Alignment.Center
    )
  }
}
