/*
 * Assigns LoadingDialog's loadingIndicator field from the inflated view by its id, and clears that
 * field again on unbind.
 */
package com.prinonia.businessapp.ui.util;

import android.view.View;

import butterknife.Unbinder;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws if the view has no child with this id, or if that child is not a SimpleDraweeView.
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // Because target is set to null below, a second unbind call fails here, not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
  }
}
