/*
 * Tells the user that an update is required and offers only an Update button. The host activity
 * must implement UpdateListener and is captured in onAttach. Any dismissal finishes the host, so
 * the user cannot keep using the screen without updating.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prinonia.businessapp.R;
import com.newrelic.agent.android.NewRelic;

import androidx.annotation.Nullable;

public class UpdateRequiredDialog extends DialogFragment
{

    private UpdateListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        NewRelic.setInteractionName(this.getClass().getSimpleName());
    }

    // Closing this dialog also closes the hosting activity.
    @Override
    public void onDismiss(final DialogInterface dialog)
    {
        super.onDismiss(dialog);
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not implement UpdateListener.
        listener = (UpdateListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.appupdate_newVersionAvailable)
                .setMessage(R.string.appupdate_thereIsANewerVersion)
                .setPositiveButton(R.string.appupdate_update, this::onUpdateButtonClicked);

        Dialog dialog = builder.create();
        // Outside touches are ignored, but the back key can still cancel the dialog, and its
        // onDismiss then finishes the activity.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;

    }

    private void onUpdateButtonClicked(DialogInterface dialog, int which)
    {
        // AlertDialog dismisses itself after a button click, so the host activity finishes after
        // this callback too.
        listener.onUpdateAccepted(this);
    }

    public interface UpdateListener
    {
        void onUpdateAccepted(DialogFragment dialog);
    }
}
