/*
 * Shows a title-and-message alert built from fragment arguments and finishes the host activity
 * once the alert is dismissed. newInstance packs both strings under the two keys, onCreateDialog
 * reads them back into an AlertDialog, and onDismiss closes the screen.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;

public class AppBlockDialog extends DialogFragment {

    public static final String TITLE_KEY = "AppBlockDialog.TITLE";
    public static final String MESSAGE_KEY = "AppBlockDialog.MESSAGE";

    public static AppBlockDialog newInstance(String title, String message) {

        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(MESSAGE_KEY, message);

        AppBlockDialog fragment = new AppBlockDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null when the fragment is already detached; in that case nothing is finished.
        Activity activity = getActivity();
        if (activity != null)
            activity.finish();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Relies on arguments set by newInstance; a fragment created any other way has null
        // arguments here.
        String title = getArguments().getString(TITLE_KEY);

        Dialog dialog = (new AlertDialog.Builder(getActivity()))
                .setTitle(title)
                .setMessage(getArguments().getString(MESSAGE_KEY))
                .create();


        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
