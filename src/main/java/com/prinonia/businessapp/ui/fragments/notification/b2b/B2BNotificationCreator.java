/*
 * Builds the success dialog view for an account-transaction notification. createView stores the
 * context, parses the payload into an AccountTransactionNotification and inflates the shared
 * notification layout into a B2BNotificationViewHolder. It then runs populate, whose binders all
 * read those three fields. Most fields are filled synchronously, but the contact name arrives
 * later from an RxJava lookup on the io scheduler, which shows or hides its view on the main
 * thread. Each createView call replaces the fields.
 */
package com.prinonia.businessapp.ui.fragments.notification.b2b;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.prinonia.businessapp.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ResultObserver;

import java.util.HashMap;

import app.util2.DeviceUtils;
import app.util2.PhoneNumberFormatter;

import app.core.CurrencyFormatter;
import app.core.ContactLoader;

import app.notification2.NotificationViewFactory;
import app.notification2.NotificationViewHolder;
import app.notification2.ResponseParser;

import app.notification.model.AccountTransactionNotification;
import app.notification.model.NotificationPayload;

public class B2BNotificationCreator implements NotificationViewFactory {

		/**
		 * Replaced on each createView; the contact lookup callback reads it when the result
		 * arrives, not when the lookup started.
		 */
		private B2BNotificationViewHolder viewHolder;
		private AccountTransactionNotification notificationData;
		private Context context;
		/**
		 * Formats the other party's number, both for display and as the contact lookup key.
		 */
		private PhoneNumberFormatter disposables = new PhoneNumberFormatter();

		/**
		 * Builds one line from three styled pieces. With resources "A", "B" and "C" the view reads
		 * "A B C", where "A " and "C" take the primary text colour and "B " takes the accent
		 * colour in bold. setText must come first because append adds to whatever the view already
		 * holds.
		 */
		private void bindReminderText() {
				SpannableString spannableString1 = new SpannableString(context.getResources().getString(R.string.global_your) + " ");
				spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tvB2bReminder.setText(spannableString1);

				SpannableString spannableString2 = new SpannableString(context.getResources().getString(R.string.b2b_zenneBex) + " ");
				spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tvB2bReminder.append(spannableString2);

				SpannableString spannableString3 = new SpannableString(context.getResources().getString(R.string.b2b_iscomplete));
				spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tvB2bReminder.append(spannableString3);
		}

		/**
		 * Fee views are hidden first because the layout is shared with other notification types;
		 * the contact lookup starts before the number is bound, and its result is delivered later
		 * on the main thread.
		 */
		private void populate() {
				hideFeeViews();
				bindIconAndButton();
				bindReminderText();
				lookupContactName();
				bindContactNumber();
				bindTime();
				bindTransactionId();
				bindAmount();
		}

		private AccountTransactionNotification createTransaction(NotificationPayload payload) {
				ResponseParser parser = new ResponseParser();
				return parser.parseAccountTransaction(payload);
		}

		@SuppressLint("CheckResult")
		private void fetchContactName(String number) {
				ContactLoader contactLoader = new ContactLoader();
				// Loads the phone-number-to-name map on the io scheduler and handles it on the
				// main thread; the value returned by subscribeWith is discarded, which the
				// CheckResult suppression covers.
				contactLoader.getPhoneIndex(context)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeWith(new ResultObserver<HashMap<String, String>>() {

										@Override
										public void onNext(HashMap<String, String> map) {
												super.onNext(map);
												// Exact key match on the formatted number: a map
												// keyed in another format, say with different
												// spacing, hides the name instead of showing it.
												if (map.containsKey(number)) {
														onContactNameFound(B2BNotificationCreator.this, map.get(number));
												} else {
														onContactNameMissing(B2BNotificationCreator.this);
												}
										}

										@Override
										public void onError(Throwable error) {
												super.onError(error);
												// A failed lookup ends like a missing entry, with
												// the name view hidden.
												onContactNameMissing(B2BNotificationCreator.this);
										}
								});
		}

		/**
		 * Static entry points that the anonymous observer calls with the outer instance; they
		 * forward to the private view setters.
		 */
		static void onContactNameFound(B2BNotificationCreator notificationCreator, String contactName) {
				notificationCreator.setContactName(contactName);
		}

		static void onContactNameMissing(B2BNotificationCreator notificationCreator) {
				notificationCreator.hideContactName();
		}

		private void setContactName(String contactName) {
				viewHolder.tvB2bNotificationContactName.setVisibility(View.VISIBLE);
				viewHolder.tvB2bNotificationContactName.setText(contactName);
		}

		private void hideContactName() {
				viewHolder.tvB2bNotificationContactName.setVisibility(View.GONE);
		}

		private void hideFeeViews() {
				viewHolder.newAndOldBalanceView.setVisibility(View.GONE);
				viewHolder.tvCommissionTitle.setVisibility(View.GONE);
				viewHolder.tvCommissionValue.setVisibility(View.GONE);
		}

		private void bindContactNumber() {
				final String phoneNumber = notificationData.getContent().getOtherParty();
				// When the other party is blank, the number view keeps whatever text the layout
				// gives it.
				if (!DeviceUtils.isAnyBlank(phoneNumber)) {
						viewHolder.tvB2bNotificationContactNumber.setText(disposables.formatOrOriginal(notificationData.getContent().getOtherParty()));
				}
		}

		private void lookupContactName() {
				// Uses the same formatting as the displayed number, so the lookup key matches the
				// text shown.
				fetchContactName(disposables.formatOrOriginal(notificationData.getContent().getOtherParty()));
		}

		private void bindIconAndButton() {
				viewHolder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
				viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
		}

		private void bindAmount() {
				final CurrencyFormatter formatter = new CurrencyFormatter();
				// Reads the amount through getContentAmount on the notification itself, with a new
				// formatter made on each bind.
				String formattedCashOutAmount = formatter.formatAmount(notificationData.getContentAmount());
				viewHolder.tvB2bNotificationAmount.setText(formattedCashOutAmount);
		}

		private void bindTransactionId() {
				viewHolder.tvB2bNotificationTransactionId.setText(notificationData.getContent().getTrxId());
		}

		private void bindTime() {
				viewHolder.tvB2bNotificationTime.setText(notificationData.getFormattedDate());
		}


		@Override
		public NotificationViewHolder createView(@NonNull Context context, NotificationPayload data) {
				this.context = context;

				this.notificationData = createTransaction(data);

				// Inflated with no parent and attachToRoot false, so the returned root is the
				// layout's own top view, not yet in any hierarchy.
				final View root = LayoutInflater.from(context)
								.inflate(R.layout.notification_dialog_layout, null, false);
				this.viewHolder = new B2BNotificationViewHolder(root);

				// Needs context, notificationData and viewHolder already set; running it earlier
				// would dereference null fields.
				populate();

				return viewHolder;
		}
}
