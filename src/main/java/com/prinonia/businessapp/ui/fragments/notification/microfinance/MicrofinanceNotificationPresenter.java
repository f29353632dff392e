/*
 * Builds the microfinance payment dialog. createView parses the payload into an
 * AccountSummaryNotification, inflates notification_microfinance_dialog_layout into a
 * MicrofinanceNotificationViewHolder, and runs bindNotification, which fills the icon, title,
 * organization, time, amount, charge, member id and mobile in a fixed order. The English status
 * string drives the icon, the status words in the title and whether the charge row shows. Context,
 * the parsed notification and the holder live in fields that createView sets before any helper
 * runs.
 */
package com.prinonia.businessapp.ui.fragments.notification.microfinance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.prinonia.businessapp.R;

import app.util2.DeviceUtils;

import app.core.CurrencyFormatter;

import app.notification2.NotificationViewFactory;
import app.notification2.ResponseParser;

import app.notification.model.AccountSummaryNotification;
import app.notification.model.NotificationPayload;

@SuppressLint("CheckResult")
public class MicrofinanceNotificationPresenter implements NotificationViewFactory {

    private MicrofinanceNotificationViewHolder holder;
    private Context context;
    private AccountSummaryNotification notification;

    /**
     * Unlike the generic presenter, there is no null check here: each helper calls getContent()
     * directly, so the parsed notification and its content must be present.
     */
    private void bindNotification() {
        setNotificationIcon();
        setNotificationTitle();
        setOrganizationLogo();
        setOrganizationName();
        setNotificationTime();
        setAmount();
        setCharge();
        setMemberId();
        setMemberMobile();
    }

    private AccountSummaryNotification buildNotification(NotificationPayload data) {
        return new ResponseParser().parseAccountSummary(data);
    }

    /**
     * The member id row, like the mobile row below, becomes visible only for a non-blank value;
     * otherwise its visibility stays as the layout defines it.
     */
    private void setMemberId() {
        if (!DeviceUtils.isAnyBlank(notification.getContent().getRequestorCustomer())) {
            holder.memberId.setVisibility(View.VISIBLE);
            holder.memberId.setText(notification.getContent().getRequestorCustomer());
        }
    }

    private void setMemberMobile() {
        if (!DeviceUtils.isAnyBlank(notification.getContent().getAccountNo())) {
            holder.memberMobile.setVisibility(View.VISIBLE);
            holder.memberMobile.setText(notification.getContent().getAccountNo());
        }
    }

    /**
     * A blank logo leaves the Fresco view's default image; a non-blank string is passed to it as a
     * URI.
     */
    private void setOrganizationLogo() {
        if (!DeviceUtils.isAnyBlank(notification.getContent().getThirdPartyLogo())) {
            holder.organizationLogo.setImageURI(notification.getContent().getThirdPartyLogo());
        }
    }

    private void setOrganizationName() {
        holder.organizationName.setVisibility(View.VISIBLE);
        holder.organizationName.setText(notification.getContent().getThirdPartyName());
    }

    /**
     * The title is a bold, highlighted microfinance-payment prefix with a trailing space, followed
     * by plain status words. Processing maps to request_submitted, Completed to request_successful
     * and Cancelled to request_failed, matched case-sensitively. Any other status leaves the
     * status part empty. Both parts are appended to the title view's existing text.
     */
    private void setNotificationTitle() {
        SpannableString txnType = new SpannableString(
                context.getString(R.string.microfinance) + " " + context.getString(R.string.payment) + " ");
        SpannableString txnStatus = new SpannableString("");
        switch (notification.getContent().getStatusEn()) {
            case "Processing":
                txnStatus = new SpannableString(context.getResources().getString(R.string.request_submitted));
                break;
            case "Completed":
                txnStatus = new SpannableString(context.getResources().getString(R.string.request_successful));
                break;
            case "Cancelled":
                txnStatus = new SpannableString(context.getResources().getString(R.string.request_failed));
                break;
            default:
                break;
        }

        txnType.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)), 0, txnType.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txnType.setSpan(new StyleSpan(Typeface.BOLD), 0, txnType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.notificationTitle.append(txnType);

        txnStatus.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)), 0, txnStatus.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.notificationTitle.append(txnStatus);
    }

    /**
     * Only the exact Cancelled status gets the failure icon; every other status, including
     * Processing, shows the success icon.
     */
    private void setNotificationIcon() {
        if ("Cancelled".equals(notification.getContent().getStatusEn())) {
            holder.notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_failed));
        } else
            holder.notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
        holder.btnDone.setText(context.getResources().getString(R.string.button_okay));
    }

    /**
     * Shows getTotalAmount from the parsed notification rather than a field of its content.
     */
    private void setAmount() {
        String amount = new CurrencyFormatter().formatAmount(notification.getTotalAmount());
        holder.amount.setText(amount);
    }

    /**
     * The charge row appears only for a completed payment, matched ignoring case. For example, a
     * charge of 5 shows "+ " with the formatted 5, while a charge of 0 or less shows "+ " with the
     * no_charge text. Other statuses hide the row.
     */
    private void setCharge() {
        if (notification.getContent().getStatusEn().equalsIgnoreCase("Completed")) {
            final String charge = notification.getContent().getChargeAmount() > 0 ?
                    "+ " + new CurrencyFormatter().formatAmount(notification.getContent().getChargeAmount()) :
                    "+ " + context.getString(R.string.no_charge);
            holder.charge.setVisibility(View.VISIBLE);
            holder.charge.setText(charge);
        } else {
            holder.charge.setVisibility(View.GONE);
        }
    }

    private void setNotificationTime() {
        holder.notificationTime.setText(notification.getContent().getFormattedDate());
    }

    /**
     * The return type narrows the interface's NotificationViewHolder to the microfinance holder.
     * The fields are set before bindNotification because every helper reads them.
     */
    @Override
    public MicrofinanceNotificationViewHolder createView(@NonNull Context context, NotificationPayload data) {
        this.context = context;
        this.notification = buildNotification(data);

        final View view = LayoutInflater.from(context).inflate(R.layout.notification_microfinance_dialog_layout, null, false);
        this.holder = new MicrofinanceNotificationViewHolder(view);
        bindNotification();
        return holder;
    }

}
