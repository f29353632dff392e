/*
 * Looks up the toolbar, back button, title and language button by id and assigns them to the
 * activity's fields. unbind sets those fields back to null.
 */
package com.prinonia.businessapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;
import com.google.android.material.button.MaterialButton;

public class BaseOnBoardingActivity_ViewBinding implements Unbinder {
  private BaseOnBoardingActivity target;

  @UiThread
  public BaseOnBoardingActivity_ViewBinding(BaseOnBoardingActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOnBoardingActivity_ViewBinding(BaseOnBoardingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // names the field in the message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", MaterialButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.btnChangeLanguage = Utils.findRequiredViewAsType(source, R.id.btnChangeLanguage, "field 'btnChangeLanguage'", MaterialButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOnBoardingActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvToolbarTitle = null;
    target.btnChangeLanguage = null;
    target.toolbar = null;
  }
}
