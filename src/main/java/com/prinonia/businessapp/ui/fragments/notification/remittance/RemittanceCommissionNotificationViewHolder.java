/*
 * Holds the widgets of the remittance commission dialog for the commission renderer to fill.
 * ButterKnife looks them up from the view passed to the constructor. The fields are
 * package-private so the binder in this package can assign and clear them.
 */
package com.prinonia.businessapp.ui.fragments.notification.remittance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class RemittanceCommissionNotificationViewHolder extends NotificationViewHolder {

    @BindView(R.id.ibTitleIcon)
    ImageView notificationIcon;

    @BindView(R.id.tvConfirmationTitle)
    TextView notificationTitle;

    @BindView(R.id.btnNext)
    AppCompatButton btnDone;

    @BindView(R.id.tvContactNumber)
    TextView customerNumber;

    @BindView(R.id.tvItemOneValue)
    TextView notificationTime;

    @BindView(R.id.tvItemTwoValue)
    TextView transactionId;

    @BindView(R.id.tvItemThreeValue)
    TextView amount;

    /**
     * Uses the sub-item id under the third row, so the charge sits beneath the amount it applies
     * to.
     */
    @BindView(R.id.tvSubItemThreeValue)
    TextView charge;

    @BindView(R.id.tvItemFourValue)
    TextView commission;

    @BindView(R.id.tvItemFiveValue)
    TextView organization;

    public RemittanceCommissionNotificationViewHolder(View rootView) {
        super(rootView);
        // Binding runs after the superclass constructor has received the root view; the Unbinder
        // that bind returns is not kept.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public AppCompatButton getButton() {
        return btnDone;
    }
}
