package app.shared.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Shapes content as a bottom sheet: the top corners rounded by 16 dp, as the app's sheets are. */
fun Modifier.asBottomSheet(): Modifier = clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
