package modifiers

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps screen content clear of the navigation bar and of the keyboard when it is open. */
fun Modifier.applyInsets(): Modifier = navigationBarsPadding().imePadding()
