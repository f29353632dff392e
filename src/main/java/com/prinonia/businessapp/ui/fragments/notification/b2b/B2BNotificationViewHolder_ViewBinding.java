/*
 * Assigns each view field of a B2BNotificationViewHolder by looking up its id in a source view,
 * and clears those fields again on unbind. The binding keeps a reference to its target between the
 * two calls. unbind may run only once, after which all eleven view fields of the holder are null.
 */
package com.prinonia.businessapp.ui.fragments.notification.b2b;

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

public class B2BNotificationViewHolder_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null as its already-cleared marker.
	 */
	private B2BNotificationViewHolder target;

	@UiThread
	public B2BNotificationViewHolder_ViewBinding(B2BNotificationViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from source or the view is not of the given
		// class; the quoted field name goes into that error message.
		target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'ivTitleIcon'", ImageView.class);
		target.tvB2bReminder = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'tvB2bReminder'", TextView.class);
		target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
		target.newAndOldBalanceView = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowTwo, "field 'newAndOldBalanceView'", LinearLayout.class);
		target.tvB2bNotificationContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvB2bNotificationContactName'", TextView.class);
		target.tvB2bNotificationContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvB2bNotificationContactNumber'", TextView.class);
		target.tvB2bNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'tvB2bNotificationTime'", TextView.class);
		target.tvB2bNotificationTransactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'tvB2bNotificationTransactionId'", TextView.class);
		target.tvB2bNotificationAmount = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'tvB2bNotificationAmount'", TextView.class);
		target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSixTitle, "field 'tvCommissionTitle'", TextView.class);
		target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvItemSixValue, "field 'tvCommissionValue'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		B2BNotificationViewHolder target = this.target;
		// A second unbind fails rather than silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so the binding drops the holder even while the fields are
		// being nulled.
		this.target = null;

		// Nulling every field lets the views be released while the holder itself may still be
		// referenced elsewhere.
		target.ivTitleIcon = null;
		target.tvB2bReminder = null;
		target.btnDone = null;
		target.newAndOldBalanceView = null;
		target.tvB2bNotificationContactName = null;
		target.tvB2bNotificationContactNumber = null;
		target.tvB2bNotificationTime = null;
		target.tvB2bNotificationTransactionId = null;
		target.tvB2bNotificationAmount = null;
		target.tvCommissionTitle = null;
		target.tvCommissionValue = null;
	}
}
