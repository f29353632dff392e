/*
 * Builds a bottom sheet for one onboarding DialogAction. The constructor picks the cancel policy,
 * fills the title, subtitles and action text for the given type, and sets which of the skip and
 * close controls are visible. Every button click dismisses the sheet, and only the action button
 * then calls the subclass's onAction. Callers show() the sheet, and while it shows they can change
 * the action button through setResendEnabled and setActionText.
 */
package app.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public abstract class GlobalActionDialog {
    /**
     * Public so callers can reach the DialogPlus directly; it is created once, from the builder
     * that the first switch configures.
     */
    public final DialogPlus dialog;

    /**
     * Kept as a field because setResendEnabled and setActionText change it after construction.
     */
    private final AppCompatButton actionButton;

    public GlobalActionDialog(Context context, OnBoardingSingleton.DialogAction type) {
        com.orhanobut.dialogplus.DialogPlusBuilder sheetBuilder = DialogPlus.newDialog(context).setGravity(Gravity.BOTTOM).setContentHolder(new ViewHolder(R.layout.bottom_sheet_global_action_dialog)).setContentBackgroundResource(R.color.transparent).setContentWidth(MATCH_PARENT).setContentHeight(WRAP_CONTENT);

        // The five listed types get setCancelable(false) and a listener that does nothing. Any
        // other type, such as DENYSMSREAD or FORGOTPIN, keeps the builder's default cancelability
        // and dismisses through onCancelled.
        switch (type) {
            case SIMSLOTTWO:
            case SMSREADTIMEOUT:
            case WRONGMSGREAD:
            case DENYGPS:
            case GPSNOTAVAILABLE:
                sheetBuilder = sheetBuilder.setCancelable(false).setOnCancelListener(GlobalActionDialog::onSheetCreated);
                break;
            default:
                sheetBuilder = sheetBuilder.setOnCancelListener(this::onCancelled);
        }

        dialog = sheetBuilder.create();

        // The holder view is the inflated bottom_sheet_global_action_dialog layout; every id
        // looked up below must exist in it, or the setters that follow throw NullPointerException.
        View view = dialog.getHolderView();

        TextView title;
        TextView subTitleOne;
        TextView subTitleTwo;
        TextView skip;
        ImageButton close;

        title = view.findViewById(R.id.tvTitle);
        subTitleOne = view.findViewById(R.id.tvSubtitleOne);
        subTitleTwo = view.findViewById(R.id.tvSubtitleTwo);
        skip = view.findViewById(R.id.tvClose);
        close = view.findViewById(R.id.ivCloseBtn);
        // Must be assigned before the second switch, because the DENYSMSREAD branch calls
        // setResendEnabled, which uses this field.
        actionButton = view.findViewById(R.id.btnAction);

        // Types with no case keep the layout's own texts and visibility. The five non-cancelable
        // types also hide both skip and close, so the action button is the only control inside the
        // sheet that closes them.
        switch (type) {
            case DENYSMSREAD:
                title.setText(context.getResources().getString(R.string.onboarding_denySmsRead_title));
                subTitleOne.setText(context.getResources().getString(R.string.onboarding_denySmsRead_description_one));
                subTitleTwo.setText(context.getResources().getString(R.string.onboarding_denySmsRead_description_two, "Allow"));
                // Formatted with "00:30" here; setActionText later reuses the same format string
                // with a value the caller supplies.
                actionButton.setText(context.getResources().getString(R.string.onboarding_denySmsRead_action, "00:30"));
                skip.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                // Starts the button disabled with the gray arrow; the text set just above stays,
                // because the disabled branch does not touch it.
                setResendEnabled(context, false);
                break;

            case FORGOTPIN:
                title.setText(context.getResources().getString(R.string.onboarding_forgotPin_title));
                subTitleOne.setText(context.getResources().getString(R.string.onboarding_forgotPin_description_one));
                subTitleTwo.setText(context.getResources().getString(R.string.onboarding_forgotPin_description_two));
                actionButton.setText(context.getResources().getString(R.string.onboarding_forgotPin_action));
                skip.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                break;

            case GPSNOTAVAILABLE:
                title.setText(context.getResources().getString(R.string.onboarding_gpsNotAvailable_title));
                subTitleOne.setText(context.getResources().getString(R.string.onboarding_gpsNotAvailable_description_one));
                subTitleTwo.setText(context.getResources().getString(R.string.onboarding_gpsNotAvailable_description_two));
                actionButton.setText(context.getResources().getString(R.string.onboarding_gpsNotAvailable_action));
                skip.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                break;

            case DENYGPS:
                title.setText(context.getResources().getString(R.string.gps_enabler_title));
                subTitleOne.setText(context.getResources().getString(R.string.gps_enabler_primary_description));
                subTitleTwo.setText(context.getResources().getString(R.string.gps_enabler_secondary_description));
                actionButton.setText(context.getResources().getString(R.string.gps_enabler_action));
                skip.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                break;

            case WRONGMSGREAD:
                title.setText(context.getResources().getString(R.string.onboarding_wrongMsgRead_title));
                subTitleOne.setText(context.getResources().getString(R.string.onboarding_wrongMsgRead_description_one));
                subTitleTwo.setVisibility(View.GONE);
                actionButton.setText(context.getResources().getString(R.string.onboarding_wrongMsgRead_action));
                skip.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                break;

            case SMSREADTIMEOUT:
                title.setText(context.getResources().getString(R.string.onboarding_smsTimeOut_title));
                subTitleOne.setText(context.getResources().getString(R.string.onboarding_smsTimeOut_description_one));
                subTitleTwo.setVisibility(View.GONE);
                actionButton.setText(context.getResources().getString(R.string.onboarding_smsTimeOut_action));
                skip.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                break;

            case SIMSLOTTWO:
                title.setText(context.getResources().getString(R.string.onboarding_simSlotError_title));
                subTitleOne.setText(context.getResources().getString(R.string.onboarding_simSlotError_description_one));
                subTitleTwo.setVisibility(View.GONE);
                actionButton.setText(context.getResources().getString(R.string.onboarding_simSlotError_action));
                skip.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                break;
        }

        close.setOnClickListener(this::onCloseClick);
        skip.setOnClickListener(this::onTextCloseClick);
        actionButton.setOnClickListener(this::onActionButtonClick);

    }

    /**
     * Cancel listener for the non-cancelable types; its body is empty, so a cancel callback leaves
     * the sheet as it is.
     */
    private static void onSheetCreated(DialogPlus dialog) {

    }

    /**
     * Sends a cancel of a cancelable type to dismiss().
     */
    private void onCancelled(DialogPlus dialog) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    private void onTextCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses before calling onAction, so the subclass runs its action after the sheet has been
     * asked to close.
     */
    private void onActionButtonClick(View view) {
        dialog.dismiss();
        onAction();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public abstract void onAction();

    /**
     * Enabling swaps in the white arrow, enables the button and replaces its text with the resend
     * string. Disabling swaps in the gray arrow and disables the button, but keeps the current
     * text, such as the value set by setActionText.
     */
    public void setResendEnabled(Context context, boolean enabled) {
        if (enabled) {
            actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward_white_24dp, 0);
            actionButton.setEnabled(true);
            actionButton.setText(context.getResources().getString(R.string.onboarding_otp_resend));

        } else {
            actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward_gray_24dp, 0);
            actionButton.setEnabled(false);
        }
    }

    /**
     * Reports false rather than throwing when no dialog exists.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Fills the onboarding_denySmsRead_action format with text; for example, "00:29" gives the
     * same string the DENYSMSREAD branch built with "00:30". The enabled state is left unchanged.
     */
    public void setActionText(Context context, String text) {
        actionButton.setText(context.getResources().getString(R.string.onboarding_denySmsRead_action, text));
    }

    /**
     * Returns the instance it shows, so callers can chain on it.
     */
    public DialogPlus show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
