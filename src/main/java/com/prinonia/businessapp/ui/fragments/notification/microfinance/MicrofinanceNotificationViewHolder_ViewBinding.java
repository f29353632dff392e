/*
 * Assigns and clears the microfinance holder's view fields. ButterKnife.bind finds this class by
 * the holder's class name and calls the constructor, which looks up and casts each id. unbind sets
 * them all to null so the holder no longer references the views.
 */
package com.prinonia.businessapp.ui.fragments.notification.microfinance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MicrofinanceNotificationViewHolder_ViewBinding implements Unbinder {
  private MicrofinanceNotificationViewHolder target;

  /**
   * Each lookup throws if the id is absent or of another type, and names the field in the message;
   * for example, ivContactAvatar must be a SimpleDraweeView.
   */
  @UiThread
  public MicrofinanceNotificationViewHolder_ViewBinding(MicrofinanceNotificationViewHolder target,
      View source) {
    this.target = target;

    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'notificationIcon'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'notificationTitle'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
    target.organizationName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'organizationName'", TextView.class);
    target.organizationLogo = Utils.findRequiredViewAsType(source, R.id.ivContactAvatar, "field 'organizationLogo'", SimpleDraweeView.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'notificationTime'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'amount'", TextView.class);
    target.charge = Utils.findRequiredViewAsType(source, R.id.tvSubItemTwoValue, "field 'charge'", TextView.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.tvItemThreeValue, "field 'memberId'", TextView.class);
    target.memberMobile = Utils.findRequiredViewAsType(source, R.id.tvItemFourValue, "field 'memberMobile'", TextView.class);
  }

  /**
   * A second unbind throws because target is cleared on the first call. Subclasses that override
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MicrofinanceNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIcon = null;
    target.notificationTitle = null;
    target.btnDone = null;
    target.organizationName = null;
    target.organizationLogo = null;
    target.notificationTime = null;
    target.amount = null;
    target.charge = null;
    target.memberId = null;
    target.memberMobile = null;
  }
}
