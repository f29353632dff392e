/*
 * Holds the views of notification_microfinance_dialog_layout. ButterKnife.bind in the constructor
 * fills each @BindView field from the inflated view, and getButton gives the done button to code
 * that only holds the NotificationViewHolder base type.
 */
package com.prinonia.businessapp.ui.fragments.notification.microfinance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.notification2.NotificationViewHolder;

public class MicrofinanceNotificationViewHolder extends NotificationViewHolder {

    @BindView(R.id.ibTitleIcon) ImageView notificationIcon;
    @BindView(R.id.tvConfirmationTitle) TextView notificationTitle;
    /**
     * A Fresco view, so the presenter can load the organization logo from a URI string. Generic
     * layout ids are reused here: tvContactName holds the organization name, and tvSubItemTwoValue
     * holds the charge under the amount.
     */
    @BindView(R.id.ivContactAvatar) SimpleDraweeView organizationLogo;
    @BindView(R.id.tvContactName) TextView organizationName;
    @BindView(R.id.tvItemOneValue) TextView notificationTime;
    @BindView(R.id.tvItemTwoValue) TextView amount;
    @BindView(R.id.tvSubItemTwoValue) TextView charge;
    @BindView(R.id.tvItemThreeValue) TextView memberId;
    @BindView(R.id.tvItemFourValue) TextView memberMobile;
    @BindView(R.id.btnNext) AppCompatButton btnDone;

    public MicrofinanceNotificationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public AppCompatButton getButton() {
        return this.btnDone;
    }
}
