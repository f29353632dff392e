/*
 * Binds the pin pad's twelve child views onto the fields of a PinPadView, looked up by resource id
 * under a source view, and later clears them. The ten digit keys are TextViews and done and clear
 * are ImageViews. Construction fills the fields; unbind nulls them and may succeed only once per
 * binding.
 */
package com.prinonia.businessapp.ui.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.prinonia.businessapp.R;

import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PinPadView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks this binding as spent.
   */
  private PinPadView target;

  @UiThread
  public PinPadView_ViewBinding(PinPadView target) {
    // With one argument the PinPadView itself is the root searched, so its own hierarchy must
    // already contain the pin pad ids when this runs.
    this(target, target);
  }

  @UiThread
  public PinPadView_ViewBinding(PinPadView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw
    // here, so layout ids and field types must stay in step.
    target.pinpadButton0 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_0, "field 'pinpadButton0'", TextView.class);
    target.pinpadButton1 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_1, "field 'pinpadButton1'", TextView.class);
    target.pinpadButton2 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_2, "field 'pinpadButton2'", TextView.class);
    target.pinpadButton3 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_3, "field 'pinpadButton3'", TextView.class);
    target.pinpadButton4 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_4, "field 'pinpadButton4'", TextView.class);
    target.pinpadButton5 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_5, "field 'pinpadButton5'", TextView.class);
    target.pinpadButton6 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_6, "field 'pinpadButton6'", TextView.class);
    target.pinpadButton7 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_7, "field 'pinpadButton7'", TextView.class);
    target.pinpadButton8 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_8, "field 'pinpadButton8'", TextView.class);
    target.pinpadButton9 = Utils.findRequiredViewAsType(source, R.id.pinpad_button_9, "field 'pinpadButton9'", TextView.class);
    target.pinpadButtonDone = Utils.findRequiredViewAsType(source, R.id.pinpad_button_done, "field 'pinpadButtonDone'", ImageView.class);
    target.pinpadButtonClear = Utils.findRequiredViewAsType(source, R.id.pinpad_button_clear, "field 'pinpadButtonClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinPadView target = this.target;
    // Because target is nulled on the first call, a second unbind fails with this exception
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinpadButton0 = null;
    target.pinpadButton1 = null;
    target.pinpadButton2 = null;
    target.pinpadButton3 = null;
    target.pinpadButton4 = null;
    target.pinpadButton5 = null;
    target.pinpadButton6 = null;
    target.pinpadButton7 = null;
    target.pinpadButton8 = null;
    target.pinpadButton9 = null;
    target.pinpadButtonDone = null;
    target.pinpadButtonClear = null;
  }
}
