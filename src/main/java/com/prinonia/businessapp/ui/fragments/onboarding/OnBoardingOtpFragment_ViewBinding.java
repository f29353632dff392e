/*
 * Connects the fragment's annotated view fields to its inflated layout. The constructor looks up
 * each view by id, checks its type and assigns it, and unbind clears the fields again.
 * ButterKnife.bind in onCreateView creates this binding, and onDestroyView calls unbind.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.util.PinEntryView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OnBoardingOtpFragment_ViewBinding implements Unbinder {
  private OnBoardingOtpFragment target;

  @UiThread
  public OnBoardingOtpFragment_ViewBinding(OnBoardingOtpFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the view is missing or has another type, and names the field
    // in the message.
    target.otpPinEntryView = Utils.
        findRequiredViewAsType(source, R.id.otpPinEntryView, "field 'otpPinEntryView'", PinEntryView.class);
    target.tvResendCode = Utils.
        findRequiredViewAsType(source, R.id.tvResendCode, "field 'tvResendCode'", TextView.class);
    target.tvAccountNumber = Utils.
        findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
    target.tvChangeAccountNumber = Utils.
        findRequiredViewAsType(source, R.id.tvChangeAccountNumber, "field 'tvChangeAccountNumber'", TextView.class);
    target.ivOperatorIcon = Utils.
        findRequiredViewAsType(source, R.id.ivOperatorIcon, "field 'ivOperatorIcon'", ImageView.class);
    target.tvTitleBold = Utils.
        findRequiredViewAsType(source, R.id.tvTitleBold, "field 'tvTitleBold'", TextView.class);
    target.tvTitleNormal = Utils.
        findRequiredViewAsType(source, R.id.tvTitleNormal, "field 'tvTitleNormal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingOtpFragment target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets fillOtp's delayed check see that the view is gone.
    target.otpPinEntryView = null;
    target.tvResendCode = null;
    target.tvAccountNumber = null;
    target.tvChangeAccountNumber = null;
    target.ivOperatorIcon = null;
    target.tvTitleBold = null;
    target.tvTitleNormal = null;
  }
}
