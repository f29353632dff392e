/*
 * Holds the views of the shared notification dialog layout that the cash-management factory fills.
 * The constructor passes the root to the NotificationViewHolder base and then has ButterKnife
 * assign every annotated field. getButton hands the done button to the base type. Field names do
 * not match the layout ids, so for example tvBankName is bound to the contact-name view.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class CashManagementNotificationViewHolder extends NotificationViewHolder {

    @BindView(R.id.ibTitleIcon)
    ImageView ivTitleIcon;

    @BindView(R.id.tvConfirmationTitle)
    TextView tvCashInReminder;

    @BindView(R.id.btnNext)
    AppCompatButton btnDone;

    /**
     * The factory always hides this row, because balances are not shown for this notification.
     */
    @BindView(R.id.llCompleteDetailRowTwo)
    LinearLayout newAndOldBalanceView;

    @BindView(R.id.tvContactName)
    TextView tvBankName;

    @BindView(R.id.tvContactNumber)
    TextView tvAccountNumber;

    @BindView(R.id.tvItemOneValue)
    TextView tvNotificationTime;

    @BindView(R.id.tvItemTwoValue)
    TextView tvNotificationTransactionId;

    @BindView(R.id.tvItemFiveValue)
    TextView tvNotificationAmount;

    @BindView(R.id.tvItemSixTitle)
    TextView tvCommissionTitle;

    @BindView(R.id.tvItemSixValue)
    TextView tvCommissionValue;



    public CashManagementNotificationViewHolder(View view) {
        super(view);
        // Binding runs right after the base constructor, so every field is set before the factory
        // touches it. Until then the fields are null.
        ButterKnife.bind(this, view);
    }

    @Override
    public AppCompatButton getButton() {
        // Returns the bound button. It is null after the binding has been cleared by unbind.
        return btnDone;
    }
}
