package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prinonia.businessapp.R;

/**
 * Tells that the SIM in the phone is not the one this wallet was set up with
 * (app.util2.SimUtils.showForcedSimDialog); closing it closes the app's screens.
 */
public class ForcedSimDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.simbinding_forced_sim_title)
                .setMessage(R.string.simbinding_forced_sim_body)
                .setPositiveButton(R.string.button_close, this::onCloseClicked)
                .create();
        // Only the close button dismisses it.
        setCancelable(false);
        // Touches outside are also blocked on the dialog itself, alongside setCancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void onCloseClicked(DialogInterface dialog, int which) {
        // This finishes this activity and every activity below it in the task with the same
        // affinity; the process itself is not ended.
        requireActivity().finishAffinity();
    }
}
