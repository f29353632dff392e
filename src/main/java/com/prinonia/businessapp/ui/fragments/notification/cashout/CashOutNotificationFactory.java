/*
 * Builds the dialog view for a cash-out notification. createView parses the payload into an
 * AccountAlertNotification, inflates the shared dialog layout, binds it through
 * CashOutNotificationViewHolder, and fills the rows in populateViews. The contact-name row is
 * resolved asynchronously: the contact index is loaded on an IO thread and delivered on the main
 * thread, so the name is shown or hidden only when the lookup completes, which can be after
 * createView has returned. All helpers, including that later callback, read the viewHolder,
 * context and transaction fields at the moment they run.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashout;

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

import observer.ResultObserver;

import java.util.HashMap;

import app.util2.PhoneNumberFormatter;
import app.util2.DeviceUtils;

import app.core.CurrencyFormatter;
import app.core.ContactLoader;

import androidx.annotation.NonNull;

import app.notification2.NotificationViewFactory;
import app.notification2.NotificationViewHolder;
import app.notification2.ResponseParser;

import app.notification.model.AccountAlertNotification;
import app.notification.model.NotificationPayload;

import androidx.core.content.ContextCompat;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CashOutNotificationFactory implements NotificationViewFactory {
	private CashOutNotificationViewHolder viewHolder;
	private Context context;
	private AccountAlertNotification transaction;
	/**
	 * A single formatter serves both the displayed contact number and the contact-lookup key, so
	 * both use the same formatted form of the other party.
	 */
	private PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();

	public CashOutNotificationFactory() {
	}

	private AccountAlertNotification createTransaction(NotificationPayload notificationPayload) {
		return new ResponseParser().parseAccountAlert(notificationPayload);
	}

	@Override
	public NotificationViewHolder createView(@NonNull Context context, NotificationPayload notificationPayload) {
		this.context = context;
		transaction = createTransaction(notificationPayload);
		View rootView = LayoutInflater.from(context).inflate(R.layout.notification_dialog_layout, null, false);
		viewHolder = new CashOutNotificationViewHolder(rootView);
		populateViews();
		return viewHolder;
	}

	/**
	 * requestContactName only starts the lookup and returns at once, so the rows after it are
	 * filled before the contact name arrives.
	 */
	private void populateViews() {
		hideOptionalRows();
		setIconAndButton();
		showReminder();
		requestContactName();
		showContactNumber();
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

	/**
	 * The number is only set when the other party passes the isAnyBlank check. Otherwise the view
	 * keeps its layout text.
	 */
	private void showContactNumber() {
		if (!DeviceUtils.isAnyBlank(transaction.getContent().getOtherParty()))
			viewHolder.tvCashOutNotificationContactNumber.setText(phoneNumberFormatter.formatOrOriginal(transaction.getContent().getOtherParty()));
	}

	private void requestContactName() {
		// Unlike showContactNumber, this has no blank check, so the lookup is started even for a
		// blank other party. That lookup then simply finds no match or fails, and the name row is
		// hidden.
		final String phoneNumber = phoneNumberFormatter.formatOrOriginal(transaction.getContent().getOtherParty());
		lookupContactName(phoneNumber);
	}

	private void setIconAndButton() {
		viewHolder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
		viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
	}

	private void showReminder() {
		// The trailing space separates the bold cash-out label from the completed phrase that is
		// appended after it.
		SpannableString cashOut = new SpannableString(context.getResources().getString(R.string.cashout_cashOut) + " ");
		cashOut.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, cashOut.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		cashOut.setSpan(new StyleSpan(Typeface.BOLD), 0, cashOut.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.tvCashOutReminder.append(cashOut);
		SpannableString completed = new SpannableString(context.getResources().getString(R.string.global_completed));
		completed.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, completed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.tvCashOutReminder.append(completed);
	}

	private void showAmount() {
		String formattedAmount = new CurrencyFormatter().formatAmount(transaction.getContent().getAmount());
		viewHolder.tvCashOutNotificationAmount.setText(formattedAmount);
	}

	private void showTransactionId() {
		viewHolder.tvCashOutNotificationTransactionId.setText(transaction.getContent().getTrxId());
	}

	private void showTime() {
		viewHolder.tvCashOutNotificationTime.setText(transaction.getContent().getFormattedDate());
	}

	@SuppressLint("CheckResult")
	private void lookupContactName(String phoneNumber) {
		new ContactLoader().getPhoneIndex(context)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new ResultObserver<HashMap<String, String>>() {
					@Override
					public void onNext(HashMap<String, String> contacts) {
						super.onNext(contacts);
						if (contacts.containsKey(phoneNumber))
							showContactName(contacts.get(phoneNumber));
						else hideContactName();
					}

					@Override
					public void onError(Throwable e) {
						// A failed load hides the name row, so the layout's placeholder text is
						// not left showing.
						super.onError(e);
						hideContactName();
					}
				});
	}

	private void showContactName(String contactName) {
		// The row is made visible before its text is set, because the layout may start with it
		// hidden or holding other text.
		viewHolder.tvCashOutNotificationContactName.setVisibility(View.VISIBLE);
		viewHolder.tvCashOutNotificationContactName.setText(contactName);
	}

	private void hideContactName() {
		viewHolder.tvCashOutNotificationContactName.setVisibility(View.GONE);
	}
}
