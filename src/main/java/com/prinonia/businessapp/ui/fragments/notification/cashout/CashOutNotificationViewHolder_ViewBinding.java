/*
 * Performs the ButterKnife binding for CashOutNotificationViewHolder. The constructor, called
 * through ButterKnife.bind, finds each field's view by id in the source view and assigns it to the
 * holder. unbind nulls every field again. Every lookup is required, so an absent id or a view of
 * the wrong class makes binding fail with an exception that names the field. A binding can be
 * cleared only once, and a second unbind throws.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashout;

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

public class CashOutNotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. A null value here means unbind has already run.
   */
  private CashOutNotificationViewHolder target;

  @UiThread
  public CashOutNotificationViewHolder_ViewBinding(CashOutNotificationViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error message. The class argument is the type
    // the view found must have.
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'ivTitleIcon'", ImageView.class);
    target.tvCashOutReminder = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'tvCashOutReminder'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
    target.newAndOldBalanceView = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowTwo, "field 'newAndOldBalanceView'", LinearLayout.class);
    // This id must resolve to a TextView, because the asynchronous contact lookup later sets its
    // visibility and text.
    target.tvCashOutNotificationContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvCashOutNotificationContactName'", TextView.class);
    target.tvCashOutNotificationContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvCashOutNotificationContactNumber'", TextView.class);
    target.tvCashOutNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'tvCashOutNotificationTime'", TextView.class);
    target.tvCashOutNotificationTransactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'tvCashOutNotificationTransactionId'", TextView.class);
    target.tvCashOutNotificationAmount = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'tvCashOutNotificationAmount'", TextView.class);
    target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSixTitle, "field 'tvCommissionTitle'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvItemSixValue, "field 'tvCommissionValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a repeated unbind hit the
    // null check and throw.
    CashOutNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any bound view. A pending contact
    // callback that runs after this would then find a null field.
    target.ivTitleIcon = null;
    target.tvCashOutReminder = null;
    target.btnDone = null;
    target.newAndOldBalanceView = null;
    target.tvCashOutNotificationContactName = null;
    target.tvCashOutNotificationContactNumber = null;
    target.tvCashOutNotificationTime = null;
    target.tvCashOutNotificationTransactionId = null;
    target.tvCashOutNotificationAmount = null;
    target.tvCommissionTitle = null;
    target.tvCommissionValue = null;
  }
}
