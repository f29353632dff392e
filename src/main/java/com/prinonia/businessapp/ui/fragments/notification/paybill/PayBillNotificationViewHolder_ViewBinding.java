/*
 * Fills and clears the view fields of a PayBillNotificationViewHolder. The constructor looks up
 * each id inside the source view and stores the match in the holder field of the matching type.
 * unbind nulls those fields again and can run only once per binding.
 */
package com.prinonia.businessapp.ui.fragments.notification.paybill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PayBillNotificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has already been cleared.
     */
    private PayBillNotificationViewHolder target;

    /**
     * Marked for the UI thread because it reads the view hierarchy. Any id missing from the
     * layout, or a view of the wrong type, makes the lookup fail with an exception that names the
     * field.
     */
    @UiThread
    public PayBillNotificationViewHolder_ViewBinding(PayBillNotificationViewHolder target, View source) {
        this.target = target;

        // The quoted text is only the field description used in that failure message.
        target.ivContactAvatar = Utils.findRequiredViewAsType(source, R.id.ivContactAvatar, "field 'ivContactAvatar'", SimpleDraweeView.class);
        target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'ivTitleIcon'", ImageView.class);
        target.tvPayBillReminder = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'tvPayBillReminder'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
        target.newAndOldBalanceView = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowTwo, "field 'newAndOldBalanceView'", LinearLayout.class);
        target.tvPayBillNotificationContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvPayBillNotificationContactName'", TextView.class);
        target.tvPayBillNotificationContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvPayBillNotificationContactNumber'", TextView.class);
        target.tvPayBillNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'tvPayBillNotificationTime'", TextView.class);
        target.tvPayBillNotificationTransactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'tvPayBillNotificationTransactionId'", TextView.class);
        target.tvPayBillNotificationTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'tvPayBillNotificationTotalAmount'", TextView.class);
        target.tvPayBillNotificationAmountAndFee = Utils.findRequiredViewAsType(source, R.id.tvSubItemFiveValue, "field 'tvPayBillNotificationAmountAndFee'", TextView.class);
        target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSixTitle, "field 'tvCommissionTitle'", TextView.class);
        target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvItemSixValue, "field 'tvCommissionValue'", TextView.class);
        target.tvPayBillCustomerNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSevenTitle, "field 'tvPayBillCustomerNumberTitle'", TextView.class);
        target.tvPayBillCustomerNumberValue = Utils.findRequiredViewAsType(source, R.id.tvItemSevenValue, "field 'tvPayBillCustomerNumberValue'", TextView.class);
        target.llCompleteDetailRowFour = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowFour, "field 'llCompleteDetailRowFour'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then cleared before the views are nulled, so a second
        // call finds null and throws.
        PayBillNotificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views, so they can be released
        // once the dialog is gone.
        target.ivContactAvatar = null;
        target.ivTitleIcon = null;
        target.tvPayBillReminder = null;
        target.btnDone = null;
        target.newAndOldBalanceView = null;
        target.tvPayBillNotificationContactName = null;
        target.tvPayBillNotificationContactNumber = null;
        target.tvPayBillNotificationTime = null;
        target.tvPayBillNotificationTransactionId = null;
        target.tvPayBillNotificationTotalAmount = null;
        target.tvPayBillNotificationAmountAndFee = null;
        target.tvCommissionTitle = null;
        target.tvCommissionValue = null;
        target.tvPayBillCustomerNumberTitle = null;
        target.tvPayBillCustomerNumberValue = null;
        target.llCompleteDetailRowFour = null;
    }
}
