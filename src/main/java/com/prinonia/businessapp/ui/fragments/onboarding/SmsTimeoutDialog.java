/*
 * Dialog the OTP fragment shows when a consent result arrives without an enabled intent. Its
 * action pops the fragment's navigation back stack to the previous destination.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.content.Context;

import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton;

import app.ui.dialog.GlobalActionDialog;

class SmsTimeoutDialog extends GlobalActionDialog {

  final OnBoardingOtpFragment fragment;

  SmsTimeoutDialog(OnBoardingOtpFragment fragment, Context context,
                   OnBoardingSingleton.DialogAction smsreadtimeout) {
    super(context, smsreadtimeout);
    this.fragment = fragment;
  }

  @Override
  public void onAction() {
    fragment.getNavController().popBackStack();
  }
}
