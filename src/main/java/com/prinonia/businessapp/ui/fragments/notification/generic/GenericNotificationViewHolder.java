/*
 * Holds the views of notification_dialog_layout for GenericNotificationPresenter. ButterKnife.bind
 * in the constructor fills each @BindView field from the inflated view, and getButton gives the
 * done button to code that only holds the NotificationViewHolder base type.
 */
package com.prinonia.businessapp.ui.fragments.notification.generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class GenericNotificationViewHolder extends NotificationViewHolder {

    /**
     * Fields are package-private so the binding class in this package can assign them. Generic row
     * ids get meanings here: item one is the time, two the transaction id, five the amount, and
     * six the commission.
     */
    @BindView(R.id.ibTitleIcon) ImageView ivTitleIcon;
    @BindView(R.id.tvConfirmationTitle) TextView tvConfirmationTitle;
    @BindView(R.id.btnNext) AppCompatButton btnDone;
    @BindView(R.id.tvContactName) TextView tvNotificationContactName;
    @BindView(R.id.tvContactNumber) TextView tvNotificationContactNumber;
    @BindView(R.id.tvItemOneValue) TextView tvNotificationTime;
    @BindView(R.id.tvItemTwoValue) TextView tvNotificationTransactionId;
    @BindView(R.id.tvItemFiveValue) TextView tvNotificationAmount;
    @BindView(R.id.llCompleteDetailRowTwo) LinearLayout newAndOldBalanceView;
    @BindView(R.id.tvItemSixTitle) TextView tvCommissionTitle;
    @BindView(R.id.tvItemSixValue) TextView tvCommissionValue;

    public GenericNotificationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public AppCompatButton getButton() {
        return this.btnDone;
    }
}
