/*
 * Wraps a prepared Dialog in a platform DialogFragment so the fragment manager can show it. The
 * static factories store the dialog and an optional cancel listener. onCreateDialog hands the
 * stored dialog back to the framework, and onCancel passes cancellation on to the listener. The
 * public trace field and its setter let the New Relic agent attach a Trace to each instance.
 */
package app.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class ErrorDialogFragment extends DialogFragment implements TraceFieldInterface {
    private DialogInterface.OnCancelListener cancelListener;

    @Nullable
    private Dialog fallbackDialog;
    private Dialog dialog;
    public Trace trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }

    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog) {
        return newInstanceWithCancelListener(dialog, null);
    }

    @NonNull
    public static ErrorDialogFragment newInstanceWithCancelListener(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The fragment installs its own cancel and dismiss handling on the dialog, so any
        // listeners already on the dialog are cleared. Callers get cancel events through
        // cancelListener instead.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog2;
        // A null listener leaves the field null, and onCancel then has nobody to notify.
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override // android.app.DialogFragment
    public void onCancel(@NonNull DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override // android.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // The field is null when the instance came from the no-argument constructor rather than a
        // factory, for example when the framework re-creates the fragment.
        if (dialog == null) {
            // Turns off dialog display for this fragment. An empty AlertDialog is still returned
            // because this method must not return null.
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                // checkNotNull throws if the fragment has no attached activity.
                this.fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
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
    public void show(@NonNull FragmentManager manager, @Nullable String str) {
        super.show(manager, str);
    }
}
