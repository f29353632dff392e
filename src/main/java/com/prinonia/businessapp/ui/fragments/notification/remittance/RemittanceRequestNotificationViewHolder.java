/*
 * Holds the widgets of the remittance request dialog for the request renderer to fill, found by
 * ButterKnife from the root view. The fields are package-private so the binder in this package can
 * set and clear them. Compared with the commission holder, it adds a footer and a request id, and
 * its charge sits under the second row.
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

public class RemittanceRequestNotificationViewHolder extends NotificationViewHolder {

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
    TextView amount;

    /**
     * The sub-item id under the second row puts the charge beneath the amount it belongs to.
     */
    @BindView(R.id.tvSubItemTwoValue)
    TextView charge;

    @BindView(R.id.tvItemThreeValue)
    TextView organizationName;

    @BindView(R.id.tvItemFourValue)
    TextView requestId;

    /**
     * The renderer shows or hides this footer depending on the request status.
     */
    @BindView(R.id.tvFooter)
    TextView footer;

    public RemittanceRequestNotificationViewHolder(View rootView) {
        super(rootView);
        // Binding follows the superclass constructor; the Unbinder that bind returns is discarded.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public AppCompatButton getButton() {
        return btnDone;
    }
}
