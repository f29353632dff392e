/*
 * Holds the views of the shared notification dialog layout for the account-transaction dialog. The
 * constructor binds each annotated field to the view with the matching id in itemView through
 * ButterKnife, and getButton exposes the confirm button through the NotificationViewHolder
 * contract.
 */
package com.prinonia.businessapp.ui.fragments.notification.b2b;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.businessapp.R;

import app.notification2.NotificationViewHolder;

public class B2BNotificationViewHolder extends NotificationViewHolder {
		/**
		 * Fields are package-private so the binding class and B2BNotificationCreator can assign
		 * and read them directly.
		 */
		@BindView(R.id.ibTitleIcon)
		ImageView ivTitleIcon;

		@BindView(R.id.tvConfirmationTitle)
		TextView tvB2bReminder;

		@BindView(R.id.btnNext)
		AppCompatButton btnDone;

		@BindView(R.id.llCompleteDetailRowTwo)
		LinearLayout newAndOldBalanceView;

		@BindView(R.id.tvContactName)
		TextView tvB2bNotificationContactName;

		@BindView(R.id.tvContactNumber)
		TextView tvB2bNotificationContactNumber;

		@BindView(R.id.tvItemOneValue)
		TextView tvB2bNotificationTime;

		@BindView(R.id.tvItemTwoValue)
		TextView tvB2bNotificationTransactionId;

		@BindView(R.id.tvItemFiveValue)
		TextView tvB2bNotificationAmount;

		/**
		 * Title and value of the sixth detail row, both hidden by the creator for this
		 * notification type.
		 */
		@BindView(R.id.tvItemSixTitle)
		TextView tvCommissionTitle;

		@BindView(R.id.tvItemSixValue)
		TextView tvCommissionValue;

		@Override
		public AppCompatButton getButton() {
				return btnDone;
		}

		public B2BNotificationViewHolder(View itemView) {
				super(itemView);
				// Runs after super, so binding happens at construction; a missing id or a view of
				// the wrong type fails here.
				ButterKnife.bind(this, itemView);
		}
}
