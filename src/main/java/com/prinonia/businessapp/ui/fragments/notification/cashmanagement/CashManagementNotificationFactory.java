/*
 * Builds the dialog view for an account-balance notification. createView parses the payload into
 * an AccountBalanceNotification, inflates the shared notification dialog layout, binds it through
 * CashManagementNotificationViewHolder, and then calls populateViews to fill each row. The
 * context, transaction and viewHolder fields are set by createView and then read by every
 * show/hide helper, so those helpers only work after createView has assigned all three. The lead
 * text of the title comes from the constructor, not from the payload.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashmanagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.prinonia.businessapp.R;

import app.util2.DeviceUtils;

import app.core.CurrencyFormatter;

import androidx.annotation.NonNull;

import app.notification2.NotificationViewFactory;
import app.notification2.ResponseParser;

import app.notification.model.AccountBalanceNotification;
import app.notification.model.NotificationPayload;

import androidx.core.content.ContextCompat;

@SuppressLint("CheckResult")
public class CashManagementNotificationFactory implements NotificationViewFactory {
	/**
	 * Caller-supplied lead text for the title, drawn bold in the global color ahead of the success
	 * phrase.
	 */
	private final String reminderText;
	private CashManagementNotificationViewHolder viewHolder;
	private Context context;
	private AccountBalanceNotification transaction;

	public CashManagementNotificationFactory(String message) {
		reminderText = message;
	}

	private AccountBalanceNotification createTransaction(NotificationPayload notificationPayload) {
		return new ResponseParser().parseAccountBalance(notificationPayload);
	}

	@Override
	public CashManagementNotificationViewHolder createView(@NonNull Context context, NotificationPayload notificationPayload) {
		this.context = context;
		transaction = createTransaction(notificationPayload);
		// The view is inflated with no parent and is not attached, so it is returned detached for
		// the caller to place into its dialog.
		View rootView = LayoutInflater.from(context).inflate(R.layout.notification_dialog_layout, null, false);
		viewHolder = new CashManagementNotificationViewHolder(rootView);
		populateViews();
		return viewHolder;
	}

	/**
	 * Every createView call inflates a fresh layout, so the append calls in showReminder always
	 * start from the layout's own initial title text and do not pile up across notifications.
	 */
	private void populateViews() {
		hideOptionalRows();
		setIconAndButton();
		showReminder();
		showBankName();
		showAccountNumber();
		showTime();
		showTransactionId();
		showAmount();
	}

	/** Hide "Commission" & "New Balance" Rows */
	private void hideOptionalRows() {
		viewHolder.newAndOldBalanceView.setVisibility(View.GONE);
		viewHolder.tvCommissionTitle.setVisibility(View.GONE);
		viewHolder.tvCommissionValue.setVisibility(View.GONE);
	}

	private void setIconAndButton() {
		viewHolder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
		viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
	}

	private void showReminder() {
		// The trailing space keeps the bold lead text apart from the success phrase. For example,
		// a reminder "X" becomes "X " and is then followed by the success text.
		SpannableString cashIn = new SpannableString(reminderText + " ");
		cashIn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, cashIn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		cashIn.setSpan(new StyleSpan(Typeface.BOLD), 0, cashIn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append adds to whatever text the title view already holds rather than replacing it,
		// which lets the second span follow straight after the first.
		viewHolder.tvCashInReminder.append(cashIn);
		SpannableString completed = new SpannableString(context.getResources().getString(R.string.global_wasSuccessful));
		completed.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, completed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.tvCashInReminder.append(completed);
	}

	private void showBankName() {
		// The bank-name row is only made visible and filled when the other party passes the
		// isAnyBlank check. Otherwise it keeps the visibility defined in the layout.
		if (!DeviceUtils.isAnyBlank(transaction.getContent().getOtherParty())) {
			viewHolder.tvBankName.setVisibility(View.VISIBLE);
			viewHolder.tvBankName.setText(transaction.getContent().getOtherParty());
		}
	}

	private void showAccountNumber() {
		// Same rule as the bank name: a blank account number leaves the row as the layout defines
		// it.
		if (!DeviceUtils.isAnyBlank(transaction.getContent().getAccountNo())) {
			viewHolder.tvAccountNumber.setVisibility(View.VISIBLE);
			viewHolder.tvAccountNumber.setText(transaction.getContent().getAccountNo());
		}
	}

	private void showTime() {
		viewHolder.tvNotificationTime.setText(transaction.getContent().getFormattedDate());
	}

	private void showTransactionId() {
		viewHolder.tvNotificationTransactionId.setText(transaction.getContent().getTrxId());
	}

	private void showAmount() {
		// The raw amount from the payload is formatted by a new CurrencyFormatter on each call
		// before display.
		String formattedAmount = new CurrencyFormatter().formatAmount(transaction.getContent().getAmount());
		viewHolder.tvNotificationAmount.setText(formattedAmount);
	}
}
