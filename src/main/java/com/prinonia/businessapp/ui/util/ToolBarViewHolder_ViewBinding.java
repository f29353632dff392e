/*
 * Fills a ToolBarViewHolder's toolbar, notification and title fields from a source view by id, and
 * nulls them again on unbind. Only the two-argument constructor exists, which matches the
 * ButterKnife.bind(this, rootView) call in the holder.
 */
package com.prinonia.businessapp.ui.util;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.prinonia.businessapp.R;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ToolBarViewHolder_ViewBinding implements Unbinder {
  private ToolBarViewHolder target;

  @UiThread
  public ToolBarViewHolder_ViewBinding(ToolBarViewHolder target, View source) {
    this.target = target;

    // Each id must be present with the stated class, or the lookup throws and the holder is left
    // partly filled.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'notification'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolBarViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notification = null;
    target.toolbarTitle = null;
  }
}
