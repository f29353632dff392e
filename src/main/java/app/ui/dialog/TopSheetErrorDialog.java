/*
 * Shows an error message in a sheet anchored to the top of an activity. The constructor builds the
 * sheet and fills in the text, show() displays it, and either a cancel or the close button
 * dismisses it.
 */
package app.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prinonia.businessapp.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class TopSheetErrorDialog {
    private final DialogPlus dialog;

    public TopSheetErrorDialog(Activity context, String message) {
        dialog = DialogPlus.newDialog(context).setGravity(Gravity.TOP).setContentHolder(new ViewHolder(R.layout.top_sheet_error_dialog)).setContentBackgroundResource(R.color.transparent).setContentWidth(MATCH_PARENT).setContentHeight(WRAP_CONTENT).setOnCancelListener(this::onDismissRequest).create();

        View view = dialog.getHolderView();
        ImageButton close;

        close = view.findViewById(R.id.closeBtn);
        TextView errorMsg = view.findViewById(R.id.errorDescription);
        // The message is set exactly as given; the layout must contain errorDescription and
        // closeBtn, or these calls throw NullPointerException.
        errorMsg.setText(message);

        close.setOnClickListener(this::onCloseClick);
    }

    private void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    private boolean isShowing() {
        if (dialog != null)
            return dialog.isShowing();
        return false;
    }

    private void onDismissRequest(DialogPlus dialog) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Returns the dialog so callers can hold the shown instance, even though the field itself is
     * private.
     */
    public DialogPlus show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
