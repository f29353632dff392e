/*
 * Fills each view field of a CashInNotificationViewHolder from a source view by id, and empties
 * them again on unbind. The target reference is held from construction until unbind. A second
 * unbind throws, and after the first, all eleven fields of the holder are null.
 */
package com.prinonia.businessapp.ui.fragments.notification.cashIn;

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

public class CashInNotificationViewHolder_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; null marks that unbind has already run.
	 */
	private CashInNotificationViewHolder target;

	@UiThread
	public CashInNotificationViewHolder_ViewBinding(CashInNotificationViewHolder target, View source) {
		this.target = target;

		// Throws when the id is not found under source or the view has another class; the quoted
		// field name appears in the error text.
		target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ibTitleIcon, "field 'ivTitleIcon'", ImageView.class);
		target.tvCashInReminder = Utils.findRequiredViewAsType(source, R.id.tvConfirmationTitle, "field 'tvCashInReminder'", TextView.class);
		target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnDone'", AppCompatButton.class);
		target.newAndOldBalanceView = Utils.findRequiredViewAsType(source, R.id.llCompleteDetailRowTwo, "field 'newAndOldBalanceView'", LinearLayout.class);
		target.tvCashInNotificationContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvCashInNotificationContactName'", TextView.class);
		target.tvCashInNotificationContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvCashInNotificationContactNumber'", TextView.class);
		target.tvCashInNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvItemOneValue, "field 'tvCashInNotificationTime'", TextView.class);
		target.tvCashInNotificationTransactionId = Utils.findRequiredViewAsType(source, R.id.tvItemTwoValue, "field 'tvCashInNotificationTransactionId'", TextView.class);
		target.tvCashInNotificationAmount = Utils.findRequiredViewAsType(source, R.id.tvItemFiveValue, "field 'tvCashInNotificationAmount'", TextView.class);
		target.tvCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvItemSixTitle, "field 'tvCommissionTitle'", TextView.class);
		target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvItemSixValue, "field 'tvCommissionValue'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CashInNotificationViewHolder target = this.target;
		// Unbinding twice is reported as an error, not ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropped before the fields are cleared, so the binding stops referencing the holder
		// first.
		this.target = null;

		// Each field is set to null so the dialog's views can be released even if the holder
		// outlives them.
		target.ivTitleIcon = null;
		target.tvCashInReminder = null;
		target.btnDone = null;
		target.newAndOldBalanceView = null;
		target.tvCashInNotificationContactName = null;
		target.tvCashInNotificationContactNumber = null;
		target.tvCashInNotificationTime = null;
		target.tvCashInNotificationTransactionId = null;
		target.tvCashInNotificationAmount = null;
		target.tvCommissionTitle = null;
		target.tvCommissionValue = null;
	}
}
