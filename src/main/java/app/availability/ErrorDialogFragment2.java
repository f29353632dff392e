/*
 * Hosts a caller-supplied Dialog inside a DialogFragment so that a FragmentManager shows and
 * dismisses it. newInstance stores the dialog and an optional cancel listener. onCreateDialog
 * hands the stored dialog to the fragment machinery, and onCancel relays cancellation to the
 * listener. When no dialog is stored, the fragment stops showing a dialog and returns an empty
 * placeholder instead.
 */
package app.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;

@Instrumented
public class ErrorDialogFragment2 extends DialogFragment implements TraceFieldInterface {
	private Dialog dialog;
	private DialogInterface.OnCancelListener cancelListener;
	@Nullable private Dialog fallbackDialog;
	public Trace _nr_trace;

	@Override
	public void _nr_setTrace(Trace trace) {
		this._nr_trace = trace;
	}

	@NonNull
	public static ErrorDialogFragment2 newInstance(@NonNull Dialog dialog) { return newInstance(dialog, null); }

	@NonNull
	public static ErrorDialogFragment2 newInstance(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
		ErrorDialogFragment2 errorFragment = new ErrorDialogFragment2();
		// Throws with this message on a null dialog. Listeners set earlier on the dialog are then
		// cleared, so cancellation reaches callers only through the listener given here.
		Dialog value = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
		value.setOnCancelListener(null);
		value.setOnDismissListener(null);
		errorFragment.dialog = value;

		if(cancelListener != null) {
			errorFragment.cancelListener = cancelListener;
		}

		return errorFragment;
	}

	@Override
	public void show(@NonNull FragmentManager fragmentMgr, @Nullable String type) { super.show(fragmentMgr, type); }

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		if(cancelListener != null) {
			cancelListener.onCancel(dialog);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// The field is null when the fragment was created without newInstance, for example when
		// the FragmentManager recreates it from its no-argument constructor.
		Dialog dialog = this.dialog;
		if(dialog == null) {
			// Turning off showsDialog stops the fragment from displaying anything. A non-null
			// Dialog must still be returned, so an empty AlertDialog is built once and reused on
			// later calls.
			setShowsDialog(false);
			if(fallbackDialog == null) {
				// getContext() is null when the fragment is not attached, and checkNotNull then
				// throws.
				fallbackDialog = (new AlertDialog.Builder(Preconditions.checkNotNull(getContext()))).create();
			}

			dialog = fallbackDialog;
		}

		return dialog;
	}
}
