/*
 * Builds the pay-bill notification dialog from a notification payload. createView saves the
 * context, parses the payload into an AccountLimitNotification, inflates the dialog layout and
 * wraps it in a PayBillNotificationViewHolder, then bindViews fills the holder's views from that
 * parsed detail. The bind steps all read the shared context, detail and viewHolder fields, so they
 * only work after createView has set all three. The status string in the detail picks both the
 * reminder sentence and the title icon; every other field is copied or formatted straight into its
 * view.
 */
package com.prinonia.businessapp.ui.fragments.notification.paybill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import app.core.ContactLoader;
import app.core.CurrencyFormatter;
import app.notification.model.AccountLimitNotification;
import app.notification.model.NotificationPayload;
import app.notification2.NotificationViewFactory;
import app.notification2.ResponseParser;
import app.util2.DeviceUtils;
import app.util2.PhoneNumberFormatter;

import com.facebook.drawee.generic.RoundingParams;
import androidx.core.content.ContextCompat;

import com.prinonia.businessapp.R;

import observer.ResultObserver;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;

/**
 * Each instance keeps the state of its latest createView call, so calling createView again on the
 * same object replaces the stored context, detail and holder.
 */
@SuppressLint("CheckResult")
public class PayBillNotificationPresenter implements NotificationViewFactory {
    private PayBillNotificationViewHolder viewHolder;

    /**
     * Formats the other-party number shown under the contact name in bindContactNumber.
     */
    private PhoneNumberFormatter disposables = new PhoneNumberFormatter();

    /**
     * Both fields stay null until createView runs, and every bind method dereferences them.
     */
    private Context context;
    private AccountLimitNotification detail;

    public PayBillNotificationPresenter() {
    }

    @Override
    public PayBillNotificationViewHolder createView(@NonNull Context context, NotificationPayload payload) {
        this.context = context;
        // The detail has to be parsed before bindViews, because every bind step reads it.
        detail = buildDetail(payload);

        // The parent is null and attachToRoot is false, so the view comes back detached and the
        // caller is left to place it in a dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_paybill_dialog_layout, null, false);
        viewHolder = new PayBillNotificationViewHolder(view);

        // This needs viewHolder to be assigned first, since each bind step writes into its views.
        bindViews();

        return viewHolder;
    }

    /**
     * The steps write to separate views and do not depend on each other's results. bindContactName
     * calls showContactName, which makes the name view visible on every build.
     */
    private void bindViews() {
        bindRowVisibility();
        bindAvatar();
        bindStatusIcon();
        bindReminderText();
        bindContactName();
        bindContactNumber();
        bindTime();
        bindTransactionId();
        bindAmounts();
        bindCommission();
        bindCustomerNumber();
    }

    private void bindCommission() {
        // The commission is formatted the same way as the amounts in bindAmounts.
        String commission = new CurrencyFormatter().formatAmount(detail.getContent().getCommissionAmount());
        viewHolder.tvCommissionValue.setText(commission);
    }

    private void bindCustomerNumber() {
        // Shows the raw other-party value, while bindContactNumber shows the formatted form of the
        // same value.
        viewHolder.tvPayBillCustomerNumberValue.setText(detail.getContent().getOtherParty());
    }


    /**
     * Builds the sentence from three styled pieces: global_your plus a space in the primary text
     * colour, pay_bill plus a space in the global colour and bold, then a status phrase in the
     * primary colour. The match is on exact, case-sensitive English strings, and a null status
     * throws NullPointerException when the switch runs on it.
     */
    private void bindReminderText() {
        switch (detail.getContent().getStatusEn()) {
            case "Completed":
                // setText with the first piece replaces any earlier text, so the two appends that
                // follow always start from a clean sentence.
                SpannableString span1 = new SpannableString(context.getResources().getString(R.string.global_your) + " ");
                span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.setText(span1);
                SpannableString span2 = new SpannableString(context.getResources().getString(R.string.pay_bill) + " ");
                // The colour span and the bold span cover the same range, so the whole pay_bill
                // word is both coloured and bold.
                span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.append(span2);
                SpannableString span3 = new SpannableString(context.getResources().getString(R.string.global_wasSuccessful));
                span3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.append(span3);
                break;
            // Same first two pieces as the completed case, but the third is the failed phrase.
            case "Cancelled":
                span1 = new SpannableString(context.getResources().getString(R.string.global_your) + " ");
                span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.setText(span1);
                span2 = new SpannableString(context.getResources().getString(R.string.pay_bill) + " ");
                span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.append(span2);
                span3 = new SpannableString(context.getResources().getString(R.string.pay_bill_request_failed));
                span3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.append(span3);
                break;
            default:
                // Any other status is shown as still being processed
                span1 = new SpannableString(context.getResources().getString(R.string.global_your) + " ");
                span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.setText(span1);
                span2 = new SpannableString(context.getResources().getString(R.string.pay_bill) + " ");
                span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.append(span2);
                span3 = new SpannableString(context.getResources()
                        .getString(R.string.pay_bill_request_processing));
                span3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPayBillReminder.append(span3);
                break;
        }
    }

    private void lookupContactName(String cashInNumber) {
        new ContactLoader()
                .getPhoneIndex(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<HashMap<String, String>>() {
                    @Override
                    public void onNext(HashMap<String, String> contacts) {
                        super.onNext(contacts);
                        if (contacts.containsKey(cashInNumber)) {
                            showContactName(contacts.get(cashInNumber));
                        } else {
                            hideContactName();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        hideContactName();
                    }
                });
    }

    /**
     * Hides the old and new balance row and shows row four, whatever the status.
     */
    private void bindRowVisibility() {
        viewHolder.newAndOldBalanceView.setVisibility(View.GONE);
        viewHolder.llCompleteDetailRowFour.setVisibility(View.VISIBLE);
    }

    private void showContactName(String name) {
        viewHolder.tvPayBillNotificationContactName.setVisibility(View.VISIBLE);
        viewHolder.tvPayBillNotificationContactName.setText(name);
    }

    private void hideContactName() {
        viewHolder.tvPayBillNotificationContactName.setVisibility(View.GONE);
    }

    /**
     * The biller name always fills the name slot here, and showContactName makes that view
     * visible.
     */
    private void bindContactName() {
        showContactName(detail.getContent().getBillerName());
    }

    /**
     * Sets a 5-unit corner radius with circle rounding turned off, so the biller logo shows as a
     * rounded square.
     */
    private void bindAvatar() {
        RoundingParams roundingParams = viewHolder.ivContactAvatar.getHierarchy().getRoundingParams();
        roundingParams.setRoundAsCircle(false)
                .setCornersRadius(5.0F);
        viewHolder.ivContactAvatar.setImageURI(detail.getContent().getBillerLogo());
    }

    private void bindContactNumber() {
        // When the other party is blank, the text is left as the layout's default.
        if (!DeviceUtils.isAnyBlank(detail.getContent().getOtherParty())) {
            viewHolder.tvPayBillNotificationContactNumber.setText(disposables.formatOrOriginal(detail.getContent().getOtherParty()));
        }
    }

    /**
     * Only "Cancelled" gets the failed icon. "Completed" and every other status, including the
     * ones the reminder shows as processing, get the success icon.
     */
    private void bindStatusIcon() {
        switch (detail.getContent().getStatusEn()) {
            case "Cancelled":
                viewHolder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_failed));
                break;
            default:
                viewHolder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
                break;
        }
        // The button label is set to okay for every status.
        viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
    }

    /**
     * Amount and fee come from the content, but the total comes from the detail itself. The
     * combined line passes the amount as the first format argument and the fee as the second.
     */
    private void bindAmounts() {
        String amount = new CurrencyFormatter().formatAmount(detail.getContent().getAmount());
        String fee = new CurrencyFormatter().formatAmount(detail.getContent().getChargeAmount());
        String totalAmount = new CurrencyFormatter().formatAmount(detail.getTotalAmount());
        viewHolder.tvPayBillNotificationTotalAmount.setText(totalAmount);
        viewHolder.tvPayBillNotificationAmountAndFee.setText(context.getString(R.string.pay_bill_amount_and_fee, amount, fee));
    }

    private void bindTransactionId() {
        viewHolder.tvPayBillNotificationTransactionId.setText(detail.getContent().getTrxId());
    }

    private void bindTime() {
        // The date is shown in the form the detail already formats it in, with no reformatting
        // here.
        viewHolder.tvPayBillNotificationTime.setText(detail.getFormattedDate());
    }

    /**
     * All parsing of the payload is handed to ResponseParser.parseAccountLimit.
     */
    private AccountLimitNotification buildDetail(NotificationPayload payload) {
        return new ResponseParser().parseAccountLimit(payload);
    }
}
