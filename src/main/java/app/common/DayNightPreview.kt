package app.common

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a composable in the day and in the night theme. */
@Preview(name = "Day", showBackground = true)
@Preview(name = "Night", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DayNightPreview
