/*
 * Fills the holder's view fields and later clears them. ButterKnife.bind finds this class by the
 * holder's class name and calls the constructor, which looks up each id in the given view and
 * casts it to the field's type. unbind sets every field to null so the holder stops referencing
 * the views.
 */
package com.prinonia.businessapp.ui.fragments.notification.generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;

public class GenericNotificationViewHolder_ViewBinding implements Unbinder {
  private GenericNotificationViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the view or has another type, and the
   * quoted field name goes into that error message. The annotation marks this for the UI thread.
   */
  @UiThread
  public GenericNotificationViewHolder_ViewBinding(GenericNotificationViewHolder target,
      View source) {
    this.target = target;

    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'ivTitleIcon'", ImageView.class);
    target.tvConfirmationTitle = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'tvConfirmationTitle'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
    target.newAndOldBalanceView = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowTwo, "field 'newAndOldBalanceView'", LinearLayout.class);
    target.tvNotificationContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvNotificationContactName'", TextView.class);
    target.tvNotificationContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvNotificationContactNumber'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'tvNotificationTime'", TextView.class);
    target.tvNotificationTransactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'tvNotificationTransactionId'", TextView.class);
    target.tvNotificationAmount = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'tvNotificationAmount'", TextView.class);
    target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSixTitle, "field 'tvCommissionTitle'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvItemSixValue, "field 'tvCommissionValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleIcon = null;
    target.tvConfirmationTitle = null;
    target.btnDone = null;
    target.newAndOldBalanceView = null;
    target.tvNotificationContactName = null;
    target.tvNotificationContactNumber = null;
    target.tvNotificationTime = null;
    target.tvNotificationTransactionId = null;
    target.tvNotificationAmount = null;
    target.tvCommissionTitle = null;
    target.tvCommissionValue = null;
  }
}
