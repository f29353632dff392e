/*
 * Holds the child views of the pay-bill dialog, each found by the id in its @BindView annotation
 * when the holder is constructed. The presenter writes into these fields, and getButton passes the
 * done button to the NotificationViewHolder base type.
 */
package com.prinonia.businessapp.ui.fragments.notification.paybill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.notification2.NotificationViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PayBillNotificationViewHolder extends NotificationViewHolder {
    @BindView(R.id.ivContactAvatar)
    SimpleDraweeView ivContactAvatar;

    @BindView(R.id.ibTitleIcon)
    ImageView ivTitleIcon;

    @BindView(R.id.tvConfirmationTitle)
    TextView tvPayBillReminder;

    @BindView(R.id.btnNext)
    AppCompatButton btnDone;

    /**
     * Bound to the row-two layout, which the presenter always hides.
     */
    @BindView(R.id.llCompleteDetailRowTwo)
    LinearLayout newAndOldBalanceView;

    @BindView(R.id.tvContactName)
    TextView tvPayBillNotificationContactName;

    @BindView(R.id.tvContactNumber)
    TextView tvPayBillNotificationContactNumber;

    @BindView(R.id.tvItemOneValue)
    TextView tvPayBillNotificationTime;

    @BindView(R.id.tvItemTwoValue)
    TextView tvPayBillNotificationTransactionId;

    @BindView(R.id.tvItemFiveValue)
    TextView tvPayBillNotificationTotalAmount;

    @BindView(R.id.tvSubItemFiveValue)
    TextView tvPayBillNotificationAmountAndFee;

    @BindView(R.id.tvItemSixTitle)
    TextView tvCommissionTitle;

    @BindView(R.id.tvItemSixValue)
    TextView tvCommissionValue;

    @BindView(R.id.tvItemSevenTitle)
    TextView tvPayBillCustomerNumberTitle;

    @BindView(R.id.tvItemSevenValue)
    TextView tvPayBillCustomerNumberValue;

    @BindView(R.id.llCompleteDetailRowFour)
    LinearLayout llCompleteDetailRowFour;


    public PayBillNotificationViewHolder(View view) {
        super(view);
        // Binding runs inside the constructor, so every field is filled before the presenter first
        // touches the holder.
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the view bound to btnNext, which the presenter labels as the okay button.
     */
    @Override
    public AppCompatButton getButton() {
        return btnDone;
    }
}
