/*
 * Builds the savings-commission notification dialog. createView stores the context, parses the raw
 * payload into an AccountPromoNotification, inflates the dialog layout, wraps it in a
 * SavingsNotificationViewHolder, then fills every view from the parsed content. The bind helpers
 * share the context, details and holder fields, so createView must set all three before bindViews
 * runs. Each later call replaces them. The name given to the constructor starts the highlighted
 * title.
 */
package com.prinonia.businessapp.ui.fragments.notification.savings;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinonia.businessapp.R;

import app.util2.DeviceUtils;

import app.core.CurrencyFormatter;

import app.notification2.NotificationViewFactory;
import app.notification2.NotificationViewHolder;
import app.notification2.ResponseParser;

import app.notification.model.NotificationPayload;
import app.notification.model.AccountPromoNotification;

public class SavingsNotificationBinder implements NotificationViewFactory {

    /**
     * Text placed at the start of the bold, coloured part of the title.
     */
    private final String name;
    private SavingsNotificationViewHolder holder;
    private Context context;
    private AccountPromoNotification details;

    public SavingsNotificationBinder(String name) {
        this.name = name;
    }


    /**
     * Each helper reads holder, context and details, so this runs only from createView after those
     * are assigned.
     */
    private void bindViews() {
        bindIcon();
        bindTitle();
        bindCustomerNumber();
        bindNotificationTime();
        bindTransactionId();
        bindCommission();
        bindOrganization();

    }

    private AccountPromoNotification createDetails(NotificationPayload
                                                           details) {
        return new ResponseParser().parseAccountPromo(details);
    }

    /**
     * The row is made visible explicitly before it is filled with the other party from the
     * content.
     */
    private void bindCustomerNumber() {
        holder.customerNumber.setVisibility(View.VISIBLE);
        holder.customerNumber.setText(details.getContent().getOtherParty());
    }

    /**
     * When the third-party name is blank, the organization row keeps whatever text the layout
     * gives it.
     */
    private void bindOrganization() {
        if (!DeviceUtils.isAnyBlank(details.getContent().getThirdPartyName()))
            holder.organization.setText(details.getContent().getThirdPartyName());
    }

    /**
     * The title is two appended spans: name, commission label and a trailing space in bold global
     * colour, then the received text in primary colour. Appending keeps any text the layout
     * already holds, which is fine here because each createView supplies a fresh holder.
     */
    private void bindTitle() {

        SpannableString champion = new SpannableString(name + " " + context.getResources().getString(R.string.summary_transaction_commission) + " ");
        champion.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, champion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        champion.setSpan(new StyleSpan(Typeface.BOLD), 0, champion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.notificationTitle.append(champion);

        SpannableString receivedText = new SpannableString(context.getResources().getString(R.string.is_received));
        receivedText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, receivedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        holder.notificationTitle.append(receivedText);
    }

    /**
     * Sets the success icon and relabels the dialog's single button with the okay string.
     */
    private void bindIcon() {
        holder.notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
        holder.btnDone.setText(context.getResources().getString(R.string.button_okay));
    }

    /**
     * The raw commission amount goes through CurrencyFormatter before it is shown.
     */
    private void bindCommission() {
        String formattedAmount = new CurrencyFormatter().formatAmount(details.getContent().getCommissionAmount());
        holder.commission.setText(formattedAmount);
    }

    private void bindTransactionId() {
        holder.transactionId.setText(details.getContent().getTrxId());
    }

    private void bindNotificationTime() {
        holder.notificationTime.setText(details.getContent().getFormattedDate());
    }


    @Override
    public NotificationViewHolder createView(Context context, NotificationPayload details) {
        this.context = context;
        this.details = createDetails(details);
        // Inflated with no parent and attachToRoot false, so the caller decides where the returned
        // holder's view is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_savings_commission_dialog_layout, null, false);
        this.holder = new SavingsNotificationViewHolder(view);
        bindViews();
        return this.holder;
    }


}
