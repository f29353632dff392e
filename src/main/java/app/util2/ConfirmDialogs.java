/*
 * Builds a yes/no confirmation dialog that the back button and outside taps cannot close, and
 * routes the two buttons to a listener.
 */
package app.util2;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.prinonia.businessapp.R;

public class ConfirmDialogs {

    /**
     * Returns the dialog without showing it, so the caller must call show().
     */
    public static AlertDialog createConfirmDialog(Activity cxt, String title, String message, ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
        builder.setTitle(title);
        builder.setMessage(message);
        // With this set, the user must choose a button, so exactly one of onYes or onNo runs per
        // answer.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.button_no, (dialogInterface, i) -> {
            handleNo(listener, dialogInterface, i);
        });
        builder.setPositiveButton(R.string.button_yes, (dialogInterface, i) -> {
            handleYes(listener, dialogInterface, i);
        });
        return builder.create();
    }

    private static void handleNo(ConfirmListener listener, DialogInterface dialogInterface, int i) {
        listener.onNo();
        // The listener runs before the dialog is cancelled.
        dialogInterface.cancel();
    }

    private static void handleYes(ConfirmListener listener, DialogInterface dialogInterface, int i) {
        listener.onYes();
    }

    /**
     * Receives the user's answer from a dialog built by createConfirmDialog.
     */
    public interface ConfirmListener {
        void onYes();

        void onNo();
    }
}
