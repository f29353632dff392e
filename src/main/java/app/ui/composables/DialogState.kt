/*
 * Models a dialog as hidden or shown. When shown, it carries the message and type, whether it can
 * be cancelled, an optional exception and a dismiss navigation event.
 */
package app.ui.composables

import app.error2.ApiException
import com.prinonia.businessapp.shared.composables.DialogType

sealed class DialogState {
    data object Hide : DialogState()
    /**
     * By default the dialog is cancelable, has no exception and uses NavigationEvent.None.
     */
    data class Show(
        val message: String,
        val dialogType: DialogType,
        val isCancelable: Boolean = true,
        val exception: ApiException? = null,
        val dismissAction: NavigationEvent = NavigationEvent.None
    ) : DialogState()
}
