/*
 * Offers a newer version of the app with Update and No thanks buttons, and the back key also
 * counts as a refusal. The choice goes to the host activity, which must implement
 * OptionalUpdateListener and is captured in onAttach. Unlike the other dialogs here, dismissing it
 * leaves the host activity running, so the host decides what happens next.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prinonia.businessapp.R;
import com.newrelic.agent.android.NewRelic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OptionalUpdateDialog extends DialogFragment
{

    /**
     * Set in onAttach, before any button or key callback can run.
     */
    private OptionalUpdateListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        NewRelic.setInteractionName(this.getClass().getSimpleName());
    }

    @Override
    public void onDismiss(final DialogInterface dialog)
    {
        // No finish() call here, so declining keeps the app usable.
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement OptionalUpdateListener fails here with a
        // ClassCastException when the dialog attaches.
        listener = (OptionalUpdateListener) context;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.appupdate_newVersionAvailable)
                .setMessage(R.string.appupdate_thereIsANewerVersion)
                .setOnKeyListener(this::onDialogKey)
                .setPositiveButton(R.string.appupdate_update, this::onUpdateButtonClicked)
                .setNegativeButton(R.string.appupdate_noThank, this::onNoThanksClicked);

        Dialog dialog = builder.create();
        // Outside touches are ignored, so the dialog only closes through a button or the back key,
        // each of which reports to the listener.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;

    }

    // The back key counts as declining the update.
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Only ACTION_UP is checked, so one back press reports a single refusal rather than one
        // for the down event and one for the up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            listener.onUpdateDeclined(this);
        }

        // Returning false leaves the key unconsumed, so the default back handling still cancels
        // and closes the dialog.
        return false;
    }

    private void onUpdateButtonClicked(DialogInterface dialog, int which)
    {
        listener.onUpdateAccepted(this);
    }

    private void onNoThanksClicked(DialogInterface dialog, int which)
    {
        listener.onUpdateDeclined(this);
    }

    /**
     * Both callbacks receive this fragment, so the host can tell which dialog answered and can
     * dismiss it.
     */
    public interface OptionalUpdateListener
    {
        void onUpdateAccepted(DialogFragment dialog);

        void onUpdateDeclined(DialogFragment dialog);
    }
}
