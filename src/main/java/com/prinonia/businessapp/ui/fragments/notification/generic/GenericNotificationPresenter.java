/*
 * Builds the success dialog for notifications whose feature has no dedicated layout. createView
 * parses the payload into a NotificationState, inflates notification_dialog_layout into a
 * GenericNotificationViewHolder and runs bindNotification, which fills the header and, when
 * content exists, the title, time, transaction id, amount and other party. Context, the parsed
 * notification and the holder are kept in fields, so every helper relies on createView having set
 * all three first. The feature id decides which words make up the title. The contact name arrives
 * later, on the main thread, from a phone index that ContactLoader loads in the background.
 */
package com.prinonia.businessapp.ui.fragments.notification.generic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.util.FeatureId;

import io.AppPreferences;

import observer.ResultObserver;

import java.util.HashMap;

import app.util2.PhoneNumberFormatter;
import app.util2.DeviceUtils;

import app.core.CurrencyFormatter;
import app.core.ContactLoader;

import app.notification2.NotificationViewFactory;
import app.notification2.NotificationViewHolder;
import app.notification2.ResponseParser;
import app.notification2.NotificationState;

import app.notification.model.NotificationPayload;

public class GenericNotificationPresenter implements NotificationViewFactory {

    private GenericNotificationViewHolder holder;
    private Context context;
    private NotificationState notification;
    private PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();

    /**
     * Header and hidden balance rows are set even without content, so a dialog with null content
     * still shows the success icon and okay button.
     */
    private void bindNotification(FeatureId featureId) {
        hideBalanceViews();
        setHeader();

        // The helpers below call getContent() without their own null check, so they run only
        // inside this check.
        if (notification != null && notification.getContent() != null) {
            showFeatureDetails(featureId);
            fetchContactName();
            setTime();
            setTransactionId();
            setAmount();
            showContactNumber();
        }
    }

    /**
     * CASH_BACK passes three resource words and M2A passes two, which picks the layout used by
     * appendConfirmationText. Every other feature shows the service name in the current app
     * language as the whole title.
     */
    private void showFeatureDetails(FeatureId featureCode) {
        switch (featureCode) {
            case CASH_BACK:
                appendConfirmationText(new String[] {context.getResources().getString(R.string.global_you),
                        context.getResources().getString(R.string.global_received), context.getResources().getString(R.string.cashback_cashback)});
                break;

            case M2A:
                appendConfirmationText(new String[] {context.getResources().getString(R.string.m2a_m2a),
                        context.getResources().getString(R.string.global_completed)});
                break;

            default:
                // setText here replaces any text already in the title view, unlike the append
                // calls in the other branches, and the whole name is bold in the highlight colour.
                SpannableString centerPart;
                if (AppPreferences.getInstance().isBengaliLanguage()) {
                    centerPart = new SpannableString(notification.getContent().getServiceNameBn());
                } else {
                    centerPart = new SpannableString(notification.getContent().getServiceNameEn());
                }
                centerPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, centerPart.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                centerPart.setSpan(new StyleSpan(Typeface.BOLD), 0, centerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvConfirmationTitle.setText(centerPart);
        }
    }

    /**
     * Runs only from bindNotification after the content check. A blank other party skips the
     * lookup, and showContactNumber then shows a fixed label in the name row.
     */
    private void fetchContactName() {
        if (!DeviceUtils.isAnyBlank(notification.getContent().getOtherParty())) {
            // The same formatter output is displayed by showContactNumber, so the shown number and
            // the lookup key agree.
            final String number = phoneNumberFormatter.formatOrOriginal(notification.getContent().getOtherParty());
            loadContactName(number);
        }
    }

    /**
     * With a blank other party, the number row is hidden and the name row shows a fixed label
     * instead. No lookup was started in that case, so nothing overwrites the label later.
     */
    private void showContactNumber() {
        if (notification != null && notification.getContent() != null) {
            if (!DeviceUtils.isAnyBlank(notification.getContent().getOtherParty())) {
                holder.tvNotificationContactNumber.setText(phoneNumberFormatter.formatOrOriginal(notification.getContent().getOtherParty()));
            } else {
                holder.tvNotificationContactNumber.setVisibility(View.GONE);
                holder.tvNotificationContactName.setVisibility(View.VISIBLE);
                holder.tvNotificationContactName.setText("Walletly");
            }
        }
    }

    /**
     * Loads the phone index map on the RxJava io scheduler and delivers it on the Android main
     * thread, because the callbacks touch views; the result arrives after createView has returned.
     * The Disposable returned by subscribeWith is not kept, which is why the CheckResult lint
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    private void loadContactName(String number) {
        new ContactLoader().getPhoneIndex(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<HashMap<String, String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed lookup hides the name row, the same outcome as a number that is
                        // missing from the map.
                        hideContactName();
                    }

                    @Override
                    public void onNext(HashMap<String, String> stringStringHashMap) {
                        super.onNext(stringStringHashMap);
                        // The key must equal the formatted number exactly. If the map holds the
                        // number in another form, containsKey is false and the name row is hidden.
                        if (stringStringHashMap.containsKey(number)) {
                            showContactName(stringStringHashMap.get(number));
                        } else {
                            hideContactName();
                        }
                    }
                });
    }

    /**
     * Appends to the title view's existing text, one coloured span per word, with a trailing space
     * after every word except the last of a three-word title. With two words (M2A), the first is
     * bold in the highlight colour and the second is plain. With three words (CASH_BACK: you,
     * received, cashback), the first is plain, and the third is bold and highlighted, placed
     * before the second in Bengali and after it otherwise. Any length other than two takes the
     * three-word path, which needs at least three entries.
     */
    private void appendConfirmationText(String[] confirmationTitle) {
        if (confirmationTitle.length == 2) {
            SpannableString youPart = new SpannableString(confirmationTitle[0] + " ");
            youPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, youPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            youPart.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, youPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvConfirmationTitle.append(youPart);

            SpannableString successfulPart = new SpannableString(confirmationTitle[1] + " ");
            successfulPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0,
                    successfulPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvConfirmationTitle.append(successfulPart);
        } else {
            SpannableString sentPart = new SpannableString(confirmationTitle[0] + " ");
            sentPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, sentPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvConfirmationTitle.append(sentPart);
            // the highlighted word goes before or after the verb depending on the language
            if (AppPreferences.getInstance().isBengaliLanguage()) {
                SpannableString centerPart = new SpannableString(confirmationTitle[2] + " ");
                centerPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, centerPart.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                centerPart.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, centerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvConfirmationTitle.append(centerPart);

                SpannableString tailContact = new SpannableString(confirmationTitle[1]);
                tailContact.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, tailContact.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvConfirmationTitle.append(tailContact);
            } else {
                SpannableString centerContact = new SpannableString(confirmationTitle[1] + " ");
                centerContact.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0,
                        centerContact.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvConfirmationTitle.append(centerContact);
                SpannableString tailcentPart = new SpannableString(confirmationTitle[2]);
                tailcentPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, tailcentPart.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tailcentPart.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, tailcentPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvConfirmationTitle.append(tailcentPart);
            }
        }
    }

    private void setAmount() {
        final String amount = new CurrencyFormatter().formatAmount(notification.getContent().getAmount());
        holder.tvNotificationAmount.setText(amount);
    }

    private void setTransactionId() {
        holder.tvNotificationTransactionId.setText(notification.getContent().getTrxId());
    }

    private void setTime() {
        holder.tvNotificationTime.setText(notification.getContent().getFormattedDate());
    }

    /**
     * The layout also has balance and commission rows, which this dialog never fills, so they are
     * hidden on every bind.
     */
    private void hideBalanceViews() {
        holder.newAndOldBalanceView.setVisibility(View.GONE);
        holder.tvCommissionTitle.setVisibility(View.GONE);
        holder.tvCommissionValue.setVisibility(View.GONE);
    }

    /**
     * Context, notification and holder are assigned before bindNotification because every helper
     * reads them from fields. The feature code comes from the raw payload, not the parsed state.
     * The view is inflated without a parent, so the root's layout params are left to whoever
     * attaches it.
     */
    @Override
    public NotificationViewHolder createView(Context context, NotificationPayload data) {
        this.context = context;
        this.notification = buildNotification(data);

        final View view = LayoutInflater.from(context).inflate(R.layout.notification_dialog_layout, null, false);
        this.holder = new GenericNotificationViewHolder(view);
        bindNotification(FeatureId.fromCode(data.getFeature()));
        return holder;
    }

    /**
     * Parsing is left to ResponseParser; bindNotification guards against a null state or null
     * content.
     */
    private NotificationState buildNotification(NotificationPayload data) {
        return new ResponseParser().parseTimestampResponse(data);
    }

    /**
     * This dialog always uses the green success icon and the okay label; unlike the microfinance
     * dialog, it has no failure icon.
     */
    private void setHeader() {
        holder.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
        holder.btnDone.setText(context.getResources().getString(R.string.button_okay));
    }

    /**
     * Called from the main-thread lookup callback. It makes the name row visible in case the
     * layout or an earlier call left it hidden.
     */
    private void showContactName(String contactName) {
        holder.tvNotificationContactName.setVisibility(View.VISIBLE);
        holder.tvNotificationContactName.setText(contactName);
    }

    private void hideContactName() {
        holder.tvNotificationContactName.setVisibility(View.GONE);
    }

}
