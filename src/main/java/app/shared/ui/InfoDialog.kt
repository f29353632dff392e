/*
 * Builds a top-anchored, full-width info dialog with DialogPlus from the dialog_info layout, puts
 * the given text in its description view and wires its close button to dismiss it. The caller's
 * dismiss callback is attached through the dialog's dismiss listener rather than to the button,
 * and the built DialogPlus is returned for the caller to hold.
 */
package app.shared.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.TextView
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import core.R

object InfoDialog {

    fun show(
        activity: Activity, description: String,
        cancelable: Boolean = true, onDismissListener: () -> Unit = {},
    ): DialogPlus {
        val content = DialogPlus.newDialog(
            activity
        ).setGravity(Gravity.TOP).setContentHolder(
            ViewHolder(R.layout.dialog_info)
        ).setContentBackgroundResource(R.drawable.bg_info_dialog)
            .setContentWidth(MATCH_PARENT).setContentHeight(WRAP_CONTENT)
            .setCancelable(cancelable) .setOnDismissListener {
                onDialogDismiss(onDismissListener, it)
            }.create()
        val view = content.holderView
        // The !! makes a layout without btn_close or tv_description fail here with a
        // NullPointerException.
        val close = view.findViewById<ImageButton>(R.id.btn_close)!!
        val desc = view.findViewById<TextView>(R.id.tv_description)!!
        desc.text = description
        close.setOnClickListener { onCloseClicked(content, it) }
        return content
    }

    private fun onDialogDismiss(onDismissListener: () -> Unit, dialog: DialogPlus) {
        onDismissListener()
    }

    private fun onCloseClicked(dialog: DialogPlus, it: View) {
        dialog.dismiss()
    }
}
