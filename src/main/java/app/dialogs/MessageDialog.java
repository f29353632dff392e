/*
 * Shows a plain alert whose title and message come from the fragment's arguments, which
 * newInstance fills in. The host activity finishes whenever the dialog is dismissed, so the dialog
 * serves as a final notice before the screen closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.NewRelic;

import androidx.annotation.NonNull;

public class MessageDialog extends DialogFragment
{
    public static String titleKey = "title_key";
    public static String messageKey = "message_key";
    /**
     * Title and message go into the arguments bundle rather than fields, so the fragment framework
     * keeps them when it recreates the dialog.
     */
    public static MessageDialog newInstance(String title, String message)
    {
        MessageDialog messageDialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(titleKey, title);
        args.putString(messageKey, message);
        messageDialog.setArguments(args);
        return messageDialog;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Each dialog class names its monitoring interaction after its simple class name, here
        // "MessageDialog".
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
    @NonNull
    public Dialog onCreateDialog(Bundle bundle)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final Bundle args = getArguments();

        // Without arguments, for example when created by the constructor rather than newInstance,
        // the dialog is built with no title or message.
        if (args != null)
        {
            builder.setTitle(args.getString(titleKey)).setMessage(args.getString(messageKey));
        }

        return builder.create();
    }

}
