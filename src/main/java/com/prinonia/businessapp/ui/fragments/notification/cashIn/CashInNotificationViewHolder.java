/*
 * Holds the views of the shared notification dialog layout for the cash-in dialog. The constructor
 * lets ButterKnife assign each annotated field from the view with its id inside itemView, and
 * getButton returns the confirm button for the NotificationViewHolder contract.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class CashInNotificationViewHolder extends NotificationViewHolder {
		/**
		 * Package-private so the binding class assigns these fields and CashInNotificationCreator
		 * reads them without accessors.
		 */
		@BindView(R.id.ibTitleIcon)
		ImageView ivTitleIcon;

		@BindView(R.id.tvConfirmationTitle)
		TextView tvCashInReminder;

		@BindView(R.id.btnNext)
		AppCompatButton btnDone;

		@BindView(R.id.llCompleteDetailRowTwo)
		LinearLayout newAndOldBalanceView;

		@BindView(R.id.tvContactName)
		TextView tvCashInNotificationContactName;

		@BindView(R.id.tvContactNumber)
		TextView tvCashInNotificationContactNumber;

		@BindView(R.id.tvItemOneValue)
		TextView tvCashInNotificationTime;

		@BindView(R.id.tvItemTwoValue)
		TextView tvCashInNotificationTransactionId;

		@BindView(R.id.tvItemFiveValue)
		TextView tvCashInNotificationAmount;

		/**
		 * Sixth detail row, title and value; the cash-in creator hides both.
		 */
		@BindView(R.id.tvItemSixTitle)
		TextView tvCommissionTitle;

		@BindView(R.id.tvItemSixValue)
		TextView tvCommissionValue;

		@Override
		public AppCompatButton getButton() {
				return btnDone;
		}

		public CashInNotificationViewHolder(View itemView) {
				super(itemView);
				// Binding runs at construction after super; a missing id or mismatched view type
				// fails at this point.
				ButterKnife.bind(this, itemView);
		}
}
