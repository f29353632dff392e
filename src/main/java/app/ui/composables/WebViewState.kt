/*
 * Keeps a web view's content source, visibility flag and error list in Compose snapshot state, so
 * composables that read them recompose when they change.
 */
package app.ui.composables

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

@Stable
class WebViewState(webContent: ContentSource) {
    var webContent: ContentSource by mutableStateOf(webContent)
    var visible: Boolean by mutableStateOf(false)
    /**
     * The reference is fixed, but entries can still be added or removed, and each change notifies
     * readers.
     */
    val history: SnapshotStateList<WebViewError> = mutableStateListOf()
}
