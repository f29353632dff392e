/*
 * Fills and clears the view fields of SavingsNotificationViewHolder. The constructor looks up each
 * id in the source view with Utils.findRequiredViewAsType, which fails with a message naming the
 * field if a view is absent or of the wrong type. unbind nulls every field and may succeed only
 * once per binding.
 */
package com.prinonia.businessapp.ui.fragments.notification.savings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;

public class SavingsNotificationViewHolder_ViewBinding implements Unbinder {
    private SavingsNotificationViewHolder target;

    /**
     * Must run on the UI thread, with a source view inflated from a layout that contains all eight
     * ids.
     */
    @UiThread
    public SavingsNotificationViewHolder_ViewBinding(SavingsNotificationViewHolder target, View source) {
        this.target = target;

        target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'notificationIcon'", ImageView.class);
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'notificationTitle'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
        target.customerNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'customerNumber'", TextView.class);
        target.notificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'notificationTime'", TextView.class);
        target.transactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'transactionId'", TextView.class);
        target.commission = Utils.findRequiredViewAsType(source, R.id.tvItemThreeValue, "field 'commission'", TextView.class);
        target.organization = Utils.findRequiredViewAsType(source, R.id.tvItemFourValue, "field 'organization'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and this.target is cleared first, so a second unbind finds
        // null and throws IllegalStateException.
        SavingsNotificationViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping each view reference lets the view tree be released even while the holder object
        // lives on.
        target.notificationIcon = null;
        target.notificationTitle = null;
        target.btnDone = null;
        target.customerNumber = null;
        target.notificationTime = null;
        target.transactionId = null;
        target.commission = null;
        target.organization = null;
    }
}
