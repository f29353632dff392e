/*
 * Performs the ButterKnife binding for CashManagementNotificationViewHolder. The constructor,
 * reached through ButterKnife.bind, looks up each field's view by id in the source view and
 * assigns it to the holder. unbind reverses this by nulling every field. Each lookup is required,
 * so an id missing from the layout, or a view of another class, makes binding fail with an
 * exception that names the field. unbind may succeed only once per binding.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.prinonia.businessapp.R;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CashManagementNotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, and a null value marks the binding as
   * already cleared.
   */
  private CashManagementNotificationViewHolder target;

  @UiThread
  public CashManagementNotificationViewHolder_ViewBinding(
      CashManagementNotificationViewHolder target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error message. The class argument fixes the
    // type the view must have, for example ImageView here.
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'ivTitleIcon'", ImageView.class);
    target.tvCashInReminder = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'tvCashInReminder'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
    // The view with this id must be a LinearLayout, or the lookup fails.
    target.newAndOldBalanceView = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowTwo, "field 'newAndOldBalanceView'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvBankName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvAccountNumber'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'tvNotificationTime'", TextView.class);
    target.tvNotificationTransactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'tvNotificationTransactionId'", TextView.class);
    target.tvNotificationAmount = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'tvNotificationAmount'", TextView.class);
    target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSixTitle, "field 'tvCommissionTitle'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvItemSixValue, "field 'tvCommissionValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. A second unbind then finds null
    // and throws, instead of nulling the fields again.
    CashManagementNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference means the holder no longer keeps the inflated views reachable
    // through these fields.
    target.ivTitleIcon = null;
    target.tvCashInReminder = null;
    target.btnDone = null;
    target.newAndOldBalanceView = null;
    target.tvBankName = null;
    target.tvAccountNumber = null;
    target.tvNotificationTime = null;
    target.tvNotificationTransactionId = null;
    target.tvNotificationAmount = null;
    target.tvCommissionTitle = null;
    target.tvCommissionValue = null;
  }
}
