package app.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prinonia.businessapp.R;

import zg0.b_2;
import zg0.s_2;

public class TopSheetErrorDialog {
    private final b_2 dialog;

    public TopSheetErrorDialog(Activity context, String message) {
        // The callback given to N goes through onDismissRequest to dismiss(), the same path as the
        // close button.
        dialog = b_2.u(context).I(Gravity.TOP).C(new s_2(R.layout.top_sheet_error_dialog)).A(R.color.transparent).D(MATCH_PARENT).B(WRAP_CONTENT).N(this::onDismissRequest).a();

        // The layout must contain closeBtn and errorDescription. A missing id makes findViewById
        // return null, and the constructor then throws.
        View view = dialog.p();
        ImageButton close;

        close = view.findViewById(R.id.closeBtn);
        TextView errorMsg = view.findViewById(R.id.errorDescription);
        errorMsg.setText(message);

        close.setOnClickListener(this::onCloseClick);
    }

    private void dismiss() {
        if (dialog != null)
            dialog.l();
    }

    private boolean isShowing() {
        if (dialog != null)
            return dialog.t();
        return false;
    }

    private void onDismissRequest(b_2 dialog) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Returns dialog as it is, so it may be null.
     */
    public b_2 show() {
        if (dialog != null) {
            dialog.y();
        }
        return dialog;
    }
}
