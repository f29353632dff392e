/*
 * Holds the views of the savings commission dialog. The constructor binds them with ButterKnife
 * from the layout ids, and getButton hands the confirm button to the NotificationViewHolder
 * contract.
 */
package com.prinonia.businessapp.ui.fragments.notification.savings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class SavingsNotificationViewHolder extends NotificationViewHolder {

    /**
     * Bound to the btnNext id and returned by getButton as the dialog's only action button.
     */
    @BindView(R.id.btnNext)
    AppCompatButton btnDone;

    @BindView(R.id.ibTitleIcon)
    ImageView notificationIcon;

    @BindView(R.id.tvConfirmationTitle)
    TextView notificationTitle;

    @BindView(R.id.tvContactNumber)
    TextView customerNumber;

    /**
     * The four generic item-value rows carry, in order, the time, the transaction id, the
     * commission and the organization.
     */
    @BindView(R.id.tvItemOneValue)
    TextView notificationTime;

    @BindView(R.id.tvItemTwoValue)
    TextView transactionId;

    @BindView(R.id.tvItemThreeValue)
    TextView commission;

    @BindView(R.id.tvItemFourValue)
    TextView organization;

    public SavingsNotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public AppCompatButton getButton() {
        return btnDone;
    }
}
