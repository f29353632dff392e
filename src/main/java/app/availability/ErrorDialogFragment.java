package app.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import app.nullness.MaybeNull;
import app.nullness.NeverNull;
import app.signin.parcel.Checks;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Shows a prebuilt Dialog inside a fragment. trace is public so instrumentation can set it.
 */
@Instrumented
public class ErrorDialogFragment extends DialogFragment implements TraceFieldInterface {
    private DialogInterface.OnCancelListener cancelListener;

    @MaybeNull
    private Dialog fallbackDialog;
    private Dialog dialog;
    public Trace trace;

    @NeverNull
    public static ErrorDialogFragment newInstance(@NeverNull Dialog dialog) {
        return newInstanceWithCancelListener(dialog, null);
    }

    @NeverNull
    public static ErrorDialogFragment newInstanceWithCancelListener(@NeverNull Dialog dialog, @MaybeNull DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog dialog2 = Checks.checkPresent(dialog, "Cannot display null dialog");
        // Clears the dialog's own cancel and dismiss listeners, because the DialogFragment
        // installs itself as those listeners on its dialog.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog2;
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override // android.app.DialogFragment
    public void onCancel(@NeverNull DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override // android.app.DialogFragment
    @NeverNull
    public Dialog onCreateDialog(@MaybeNull Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // dialog is null when the fragment was built some other way, for example recreated through
        // the default constructor. Showing as a dialog is then turned off.
        if (dialog == null) {
            setShowsDialog(false);
            // The empty fallback is built once and reused, so this method never returns null.
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder(Checks.requirePresent(getActivity())).create();
            }
            return this.fallbackDialog;
        }
        return dialog;
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onStart() {
        super.onStart();
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override // android.app.DialogFragment
    public void show(@NeverNull FragmentManager manager, @MaybeNull String str) {
        super.show(manager, str);
    }
}
