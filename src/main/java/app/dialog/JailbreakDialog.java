/*
 * Shows a fixed jailbroken-device alert with a single close button and reports its closing to the
 * host, which must implement JailbreakListener. onAttach captures the host as listener, and both
 * the button handler and onCancel call it with this dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prinonia.businessapp.R;

public class JailbreakDialog extends DialogFragment {

    private JailbreakListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context does not implement JailbreakListener.
        listener = (JailbreakListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = (new AlertDialog.Builder(getActivity()))
                .setTitle(R.string.error_jailbroken_title)
                .setMessage(R.string.error_jailbroken_message)
                .setPositiveButton(R.string.button_close, this::onCancelClicked)
                .create();

        // Outside taps do not dismiss the dialog. The close button and the back key (onCancel) notify
        // the listener.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onJailbreakDialogDismissed(this);
    }

    /**
     * A button press dismisses rather than cancels, so onCancel does not run and this handler
     * notifies the listener itself.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        listener.onJailbreakDialogDismissed(this);
    }

    public interface JailbreakListener {
        void onJailbreakDialogDismissed(DialogFragment dialog);
    }
}
