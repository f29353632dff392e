/*
 * Holds the views of the shared notification dialog layout that the cash-out factory fills. The
 * constructor passes the root to the NotificationViewHolder base and has ButterKnife assign every
 * annotated field. getButton exposes the done button to the base type. The contact-name and
 * contact-number fields bind the same ids as the bank and account rows in the cash-management
 * holder.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class CashOutNotificationViewHolder extends NotificationViewHolder {

    @BindView(R.id.ibTitleIcon)
    ImageView ivTitleIcon;

    @BindView(R.id.tvConfirmationTitle)
    TextView tvCashOutReminder;

    @BindView(R.id.btnNext)
    AppCompatButton btnDone;

    /**
     * The factory always hides this balance row for cash-out notifications.
     */
    @BindView(R.id.llCompleteDetailRowTwo)
    LinearLayout newAndOldBalanceView;

    /**
     * This field is the one the asynchronous contact lookup later shows or hides.
     */
    @BindView(R.id.tvContactName)
    TextView tvCashOutNotificationContactName;

    @BindView(R.id.tvContactNumber)
    TextView tvCashOutNotificationContactNumber;

    @BindView(R.id.tvItemOneValue)
    TextView tvCashOutNotificationTime;

    @BindView(R.id.tvItemTwoValue)
    TextView tvCashOutNotificationTransactionId;

    @BindView(R.id.tvItemFiveValue)
    TextView tvCashOutNotificationAmount;

    @BindView(R.id.tvItemSixTitle)
    TextView tvCommissionTitle;

    @BindView(R.id.tvItemSixValue)
    TextView tvCommissionValue;



    public CashOutNotificationViewHolder(View view) {
        super(view);
        // Fields stay null until this bind call runs, so the factory can only use the holder after
        // construction has finished.
        ButterKnife.bind(this, view);
    }

    @Override
    public AppCompatButton getButton() {
        // Returns the bound button. It is null once unbind has cleared the fields.
        return btnDone;
    }
}
