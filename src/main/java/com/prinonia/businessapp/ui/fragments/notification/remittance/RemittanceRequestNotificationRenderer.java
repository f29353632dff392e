/*
 * Builds the dialog view for a remittance request notification, following the same createView
 * sequence as the commission renderer: store the context, parse the payload, inflate the request
 * layout, create the holder, then bind. The status string in the parsed content decides three
 * things: the text after the name in the title, the icon and the footer. The bind methods read the
 * shared context, detail and viewHolder fields, so they rely on createView setting them first, and
 * each new createView call replaces them.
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
public class RemittanceRequestNotificationRenderer implements NotificationViewFactory {

  private final String userName;
  private AccountReminderNotification detail;
  private Context context;
  private RemittanceRequestNotificationViewHolder viewHolder;

  public RemittanceRequestNotificationRenderer(String userName) {
    this.userName = userName;
  }

  @Override
  public RemittanceRequestNotificationViewHolder createView(
      @NonNull Context context, NotificationPayload payload) {
    this.context = context;
    detail = buildDetail(payload);

    // Inflated detached, with a null parent and attachToRoot false, leaving attachment to the
    // caller.
    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.notification_remittance_request_dialog_layout, null, false);

    viewHolder = new RemittanceRequestNotificationViewHolder(view);
    bindContent();
    return viewHolder;
  }

  /**
   * The title is built with append, so it adds to whatever the layout's title view already holds;
   * the other binds each set their own widget.
   */
  private void bindContent() {
    bindIcon();
    bindTitle();
    bindCustomerNumber();
    bindNotificationTime();
    bindAmount();
    bindCharge();
    bindOrganizationName();
    bindRequestId();
    bindFooter();
  }

  private AccountReminderNotification buildDetail(NotificationPayload payload) {
    return new ResponseParser().parseResponseI(payload);
  }

  private void bindCustomerNumber() {
    viewHolder.customerNumber.setVisibility(View.VISIBLE);
    viewHolder.customerNumber.setText(detail.getContent().getOtherParty());
  }

  private void bindFooter() {
    String status = detail.getContent().getStatusEn();
    // The match ignores case, so "processing" also shows the footer, while the title switch below
    // compares case-sensitively.
    if (status.equalsIgnoreCase("Processing")) {
      viewHolder.footer.setVisibility(View.VISIBLE);
      viewHolder.footer.setText(context.getString(R.string.notification_footer));
    } else {
      // Any other status hides the footer completely, so it takes no space in the dialog.
      viewHolder.footer.setVisibility(View.GONE);
    }
  }

  private void bindOrganizationName() {
    if (!DeviceUtils.isAnyBlank(detail.getContent().getThirdPartyName())) {
      viewHolder.organizationName.setText(detail.getContent().getThirdPartyName());
    }
  }

  private void bindTitle() {
    // Only the name and its trailing space are bold and in the global colour; the status text
    // appended after them uses the primary text colour.
    SpannableString str = new SpannableString(userName + " ");

    // Starts empty, so a status that matches no case leaves the title as just the user name.
    SpannableString strRequestSuccess = new SpannableString("");
    String status = detail.getContent().getStatusEn();
    // Exact, case-sensitive matching: "Completed" gives the successful text, "Processing" the
    // submitted text and "Cancelled" the failed text; for example, "completed" falls to the
    // default and adds nothing after the name.
    switch (status) {
      case "Completed":
        strRequestSuccess =
            new SpannableString(context.getResources().getString(R.string.request_successful));
        break;
      case "Processing":
        strRequestSuccess =
            new SpannableString(context.getResources().getString(R.string.request_submitted));
        break;
      case "Cancelled":
        strRequestSuccess =
            new SpannableString(context.getResources().getString(R.string.request_failed));
        break;
      default:
        break;
    }
    str.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global)),
        0,
        str.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    viewHolder.notificationTitle.append(str);

    strRequestSuccess.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)),
        0,
        strRequestSuccess.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    viewHolder.notificationTitle.append(strRequestSuccess);
  }

  private void bindIcon() {

    String status = detail.getContent().getStatusEn();
    // Only a status of exactly "Cancelled" shows the failure icon; every other status, including
    // unknown ones, shows the success icon.
    switch (status) {
      case "Cancelled":
        {
          viewHolder.notificationIcon.setImageDrawable(
              ContextCompat.getDrawable(context, R.drawable.ic_failed));
          break;
        }
      default:
        {
          viewHolder.notificationIcon.setImageDrawable(
              ContextCompat.getDrawable(context, R.drawable.ic_success_green_24dp));
          break;
        }
    }
    // The button label is set here, whatever the status.
    viewHolder.btnDone.setText(context.getResources().getString(R.string.button_okay));
  }

  private void bindAmount() {
    String amount = new CurrencyFormatter().formatAmount(detail.getContent().getAmount());
    viewHolder.amount.setText(amount);
  }

  private void bindCharge() {
    // A charge above zero is formatted as currency; a charge of zero or below shows "+ " followed
    // by the no-charge string.
    String charge =
        detail.getContent().getChargeAmount().doubleValue() > 0
            ? new CurrencyFormatter().formatAmount(detail.getContent().getChargeAmount().doubleValue())
            : "+ " + context.getString(R.string.no_charge);
    viewHolder.charge.setText(charge);
  }

  private void bindRequestId() {
    // The request id view shows the content's reference field.
    viewHolder.requestId.setText(detail.getContent().getReference());
  }

  private void bindNotificationTime() {
    viewHolder.notificationTime.setText(detail.getContent().getFormattedDate());
  }
}
