/*
 * Builds the dialog view for a remittance commission notification. createView stores the context,
 * parses the payload into an AccountReminderNotification, inflates the commission dialog layout,
 * wraps it in a view holder and then fills the widgets through bindContent. The bind methods take
 * no arguments and read the context, detail and viewHolder fields instead, so they only work after
 * createView has set all three in that order. Each call to createView replaces those fields, so
 * the renderer only keeps state for the view it built most recently.
 */
package com.prinonia.businessapp.ui.fragments.notification.remittance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

import app.notification.model.NotificationPayload;
import app.notification.model.AccountReminderNotification;

import androidx.core.content.ContextCompat;

@SuppressLint("CheckResult")
public class RemittanceCommissionNotificationRenderer implements NotificationViewFactory {
  /**
   * Display name that opens the title; it stays fixed for the renderer's lifetime, while the other
   * fields are replaced on each createView.
   */
  private final String userName;
  private AccountReminderNotification detail;
  private Context context;
  private RemittanceCommissionNotificationViewHolder viewHolder;

  public RemittanceCommissionNotificationRenderer(String userName) {
    this.userName = userName;
  }

  @Override
  public RemittanceCommissionNotificationViewHolder createView(
      @NonNull Context context, NotificationPayload payload) {
    this.context = context;
    // The parsed detail must be ready before binding starts, because every bind method reads its
    // content.
    detail = buildDetail(payload);

    // The layout is inflated with a null parent and attachToRoot false, so the view comes back
    // detached and the caller decides where it goes.
    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.notification_remittance_commission_dialog_layout, null, false);

    viewHolder = new RemittanceCommissionNotificationViewHolder(view);
    bindContent();
    return viewHolder;
  }

  /**
   * Runs the field bindings one after another, each writing its own widget; the title is built
   * with append, so it adds to whatever text the layout already holds.
   */
  private void bindContent() {
    bindIcon();
    bindTitle();
    bindCustomerNumber();
    bindNotificationTime();
    bindTransactionId();
    bindAmount();
    bindCharge();
    bindCommission();
    bindOrganization();
  }

  private AccountReminderNotification buildDetail(NotificationPayload payload) {
    return new ResponseParser().parseResponseI(payload);
  }

  private void bindCustomerNumber() {
    // The number view is made visible here, so it shows even if the layout hides it by default.
    viewHolder.customerNumber.setVisibility(View.VISIBLE);
    viewHolder.customerNumber.setText(detail.getContent().getOtherParty());
  }

  private void bindOrganization() {
    // When isAnyBlank returns true for the third-party name, the organization view keeps whatever
    // text the layout gave it.
    if (!DeviceUtils.isAnyBlank(detail.getContent().getThirdPartyName())) {
      viewHolder.organization.setText(detail.getContent().getThirdPartyName());
    }
  }

  private void bindTitle() {
    // For a user named "Ana", this part is "Ana " plus the commission summary string plus a space,
    // coloured with the global colour and bold over its whole length.
    SpannableString str =
        new SpannableString(
            userName
                + " "
                + context.getResources().getString(R.string.summary_transaction_commission)
                + " ");
    SpannableString strCommissionReceived =
        new SpannableString(context.getResources().getString(R.string.is_received));

    str.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)),
        0,
        str.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    viewHolder.notificationTitle.append(str);

    // The received text that follows gets only the primary text colour and no bold, which sets it
    // apart from the name part.
    strCommissionReceived.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)),
        0,
        strCommissionReceived.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    viewHolder.notificationTitle.append(strCommissionReceived);
  }

  private void bindIcon() {

    // Commission notifications show the success icon whatever the content; this method also sets
    // the button label.
    viewHolder.notificationIcon.setImageDrawable(
        ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
    viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
  }

  private void bindAmount() {
    String amount = new CurrencyFormatter().formatAmount(detail.getContent().getAmount());
    viewHolder.amount.setText(amount);
  }

  private void bindCharge() {
    // A charge above zero is formatted as currency; a charge of zero or below shows "+ " followed
    // by the no-charge string, so 0.0 gives "+ " plus that text.
    String charge =
        detail.getContent().getChargeAmount().doubleValue() > 0
            ? new CurrencyFormatter().formatAmount(detail.getContent().getChargeAmount().doubleValue())
            : "+ " + context.getString(R.string.no_charge);
    viewHolder.charge.setText(charge);
  }

  private void bindCommission() {
    String commission = new CurrencyFormatter().formatAmount(detail.getContent().getCommissionAmount());
    viewHolder.commission.setText(commission);
  }

  private void bindTransactionId() {
    viewHolder.transactionId.setText(detail.getContent().getTrxId());
  }

  private void bindNotificationTime() {
    viewHolder.notificationTime.setText(detail.getContent().getFormattedDate());
  }
}
