/*
 * Connects each field of the commission view holder to its view in the inflated layout, and clears
 * them again later. ButterKnife.bind in the view holder's constructor creates this binder. Its
 * constructor assigns all ten fields from the source view, and unbind drops those references and
 * can only succeed once.
 */
package com.prinonia.businessapp.ui.fragments.notification.remittance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.prinonia.businessapp.R;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RemittanceCommissionNotificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a sign that it has already
     * run.
     */
    private RemittanceCommissionNotificationViewHolder target;

    @UiThread
    public RemittanceCommissionNotificationViewHolder_ViewBinding(
            RemittanceCommissionNotificationViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type in the source; the quoted field
        // description names the field in the error raised when the view is missing.
        target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'notificationIcon'", ImageView.class);
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'notificationTitle'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
        target.customerNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'customerNumber'", TextView.class);
        target.notificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'notificationTime'", TextView.class);
        target.transactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'transactionId'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tvItemThreeValue, "field 'amount'", TextView.class);
        // The charge comes from the sub-item id, not from a main row value, matching the holder's
        // annotation.
        target.charge = Utils.findRequiredViewAsType(source, R.id.tvSubItemThreeValue, "field 'charge'", TextView.class);
        target.commission = Utils.findRequiredViewAsType(source, R.id.tvItemFourValue, "field 'commission'", TextView.class);
        target.organization = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'organization'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are nulled, so
        // a second unbind finds null and throws instead of touching the holder again.
        RemittanceCommissionNotificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field releases the holder's references into the view tree; the
        // holder's widgets must not be used after this.
        target.notificationIcon = null;
        target.notificationTitle = null;
        target.btnDone = null;
        target.customerNumber = null;
        target.notificationTime = null;
        target.transactionId = null;
        target.amount = null;
        target.charge = null;
        target.commission = null;
        target.organization = null;
    }
}
