/*
 * Connects each field of the request view holder to its view in the inflated layout, and clears
 * them again later. ButterKnife.bind in the view holder's constructor creates this binder. Its
 * constructor assigns all ten fields from the source view, including the footer and request id,
 * and unbind drops those references and succeeds only once.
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

public class RemittanceRequestNotificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that it already ran.
     */
    private RemittanceRequestNotificationViewHolder target;

    @UiThread
    public RemittanceRequestNotificationViewHolder_ViewBinding(
            RemittanceRequestNotificationViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type in the source; the quoted field
        // description names the field in the error raised when the view is missing.
        target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'notificationIcon'", ImageView.class);
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'notificationTitle'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
        target.customerNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'customerNumber'", TextView.class);
        target.notificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'notificationTime'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'amount'", TextView.class);
        target.charge = Utils.findRequiredViewAsType(source, R.id.tvSubItemTwoValue, "field 'charge'", TextView.class);
        target.organizationName = Utils.findRequiredViewAsType(source, R.id.tvItemThreeValue, "field 'organizationName'", TextView.class);
        target.requestId = Utils.findRequiredViewAsType(source, R.id.tvItemFourValue, "field 'requestId'", TextView.class);
        // The footer lookup is required too, so a request layout without a tvFooter view fails
        // here rather than later in the renderer.
        target.footer = Utils.findRequiredViewAsType(source, R.id.tvFooter, "field 'footer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the field before nulling the views means a repeated unbind throws instead of
        // touching the holder again.
        RemittanceRequestNotificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field releases the holder's references into the view tree; after this,
        // the renderer's bind methods must not run on this holder.
        target.notificationIcon = null;
        target.notificationTitle = null;
        target.btnDone = null;
        target.customerNumber = null;
        target.notificationTime = null;
        target.amount = null;
        target.charge = null;
        target.organizationName = null;
        target.requestId = null;
        target.footer = null;
    }
}
