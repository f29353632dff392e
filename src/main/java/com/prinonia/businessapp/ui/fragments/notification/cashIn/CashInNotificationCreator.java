/*
 * Builds the success dialog view for a cash-in notification. createView stores the context, parses
 * the payload into an AccountTransferNotification and inflates the shared notification layout into
 * a CashInNotificationViewHolder. It then runs populate, and each binder reads those three fields.
 * Time, transaction id, amount and number are set at once, while the contact name comes from an
 * RxJava lookup on the io scheduler that shows or hides its view on the main thread. A new
 * createView call overwrites every field.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashIn;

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

import java.util.HashMap;

import observer.ResultObserver;

import app.util2.DeviceUtils;
import app.util2.PhoneNumberFormatter;

import app.core.CurrencyFormatter;
import app.core.ContactLoader;

import app.notification2.NotificationViewFactory;
import app.notification2.ResponseParser;

import app.notification.model.AccountTransferNotification;
import app.notification.model.NotificationPayload;

/**
 * Applied to the whole class, covering the discarded subscribeWith result in fetchContactName.
 */
@SuppressLint("CheckResult")
public class CashInNotificationCreator implements NotificationViewFactory {
		private AccountTransferNotification transactionData;
		/**
		 * Overwritten per createView; the lookup callback uses whatever holder is stored when the
		 * map arrives.
		 */
		private CashInNotificationViewHolder viewHolder;
		private Context context;
		/**
		 * Formats the other party's number, used both as displayed text and as the map key for the
		 * name lookup.
		 */
		private PhoneNumberFormatter disposables = new PhoneNumberFormatter();

		/**
		 * Assembles three spans into one line: with resources "A", "B" and "C" the text reads "A B
		 * C", where only "B " is bold and accent-coloured and the rest uses the primary text
		 * colour. The first piece uses setText so any earlier text is replaced before the two
		 * appends.
		 */
		private void bindReminderText() {
				SpannableString spannableString1 = new SpannableString(context.getResources().getString(R.string.global_your) + " ");
				spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tvCashInReminder.setText(spannableString1);

				SpannableString spannableString2 = new SpannableString(context.getResources().getString(R.string.cashin_cashin) + " ");
				spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tvCashInReminder.append(spannableString2);

				SpannableString spannableString3 = new SpannableString(context.getResources().getString(R.string.global_wasSuccessful));
				spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tvCashInReminder.append(spannableString3);
		}

		/**
		 * Hides the balance and commission views the shared layout carries, then binds; the
		 * contact lookup is only started here and completes later.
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

		private AccountTransferNotification createTransaction(NotificationPayload payload) {
				ResponseParser parser = new ResponseParser();
				return parser.parseAccountTransfer(payload);
		}

		private void fetchContactName(String number) {
				ContactLoader contactLoader = new ContactLoader();
				// The map is built on the io scheduler and handed back on the main thread, so the
				// view updates happen there.
				contactLoader.getPhoneIndex(context)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeWith(new ResultObserver<HashMap<String, String>>() {

										@Override
										public void onNext(HashMap<String, String> map) {
												super.onNext(map);
												// Matches by exact key: a contact stored under a
												// differently formatted number leaves the name view
												// hidden.
												if (map.containsKey(number)) {
														onContactNameFound(CashInNotificationCreator.this, map.get(number));
												} else {
														onContactNameMissing(CashInNotificationCreator.this);
												}
										}

										@Override
										public void onError(Throwable error) {
												super.onError(error);
												// An error hides the name just as a missing entry
												// does.
												onContactNameMissing(CashInNotificationCreator.this);
										}
								});
		}

		/**
		 * Static forwarders called by the anonymous observer with the outer instance.
		 */
		static void onContactNameFound(CashInNotificationCreator notificationCreator, String contactName) {
				notificationCreator.setContactName(contactName);
		}

		static void onContactNameMissing(CashInNotificationCreator notificationCreator) {
				notificationCreator.hideContactName();
		}

		private void setContactName(String contactName) {
				viewHolder.tvCashInNotificationContactName.setVisibility(View.VISIBLE);
				viewHolder.tvCashInNotificationContactName.setText(contactName);
		}

		private void hideContactName() {
				viewHolder.tvCashInNotificationContactName.setVisibility(View.GONE);
		}

		private void hideFeeViews() {
				viewHolder.newAndOldBalanceView.setVisibility(View.GONE);
				viewHolder.tvCommissionTitle.setVisibility(View.GONE);
				viewHolder.tvCommissionValue.setVisibility(View.GONE);
		}

		private void bindContactNumber() {
				final String phoneNumber = transactionData.getContent().getOtherParty();
				// A blank other party leaves the number view with its layout text.
				if (!DeviceUtils.isAnyBlank(phoneNumber)) {
						viewHolder.tvCashInNotificationContactNumber.setText(disposables.formatOrOriginal(transactionData.getContent().getOtherParty()));
				}
		}

		private void lookupContactName() {
				// Same formatting as the displayed number, keeping the lookup key and the shown
				// text in step.
				fetchContactName(disposables.formatOrOriginal(transactionData.getContent().getOtherParty()));
		}

		private void bindIconAndButton() {
				viewHolder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
				viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
		}

		private void bindAmount() {
				final CurrencyFormatter formatter = new CurrencyFormatter();
				// Reads the amount from the content object, unlike the account-transaction
				// creator, with a fresh formatter on each call.
				String formattedCashOutAmount = formatter.formatAmount(transactionData.getContent().getAmount());
				viewHolder.tvCashInNotificationAmount.setText(formattedCashOutAmount);
		}

		private void bindTransactionId() {
				viewHolder.tvCashInNotificationTransactionId.setText(transactionData.getContent().getTrxId());
		}

		private void bindTime() {
				viewHolder.tvCashInNotificationTime.setText(transactionData.getFormattedDate());
		}


		@Override
		public CashInNotificationViewHolder createView(@NonNull Context context, NotificationPayload data) {
				this.context = context;

				this.transactionData = createTransaction(data);

				// No parent and attachToRoot false: the root returned is the layout's top view,
				// detached.
				final View root = LayoutInflater.from(context)
								.inflate(R.layout.notification_dialog_layout, null, false);

				this.viewHolder = new CashInNotificationViewHolder(root);

				// Must follow the three assignments above, since every binder reads context,
				// transactionData and viewHolder.
				populate();

				return viewHolder;
		}
}
