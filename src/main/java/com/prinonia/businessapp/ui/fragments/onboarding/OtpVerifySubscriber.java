/*
 * Handles the result of verifying the entered code. On success it asks the onboarding activity to
 * move to login, passing the account number and the returned session; it does nothing when the
 * fragment has no activity.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.os.Bundle;

import com.prinonia.businessapp.ui.activity.BaseOnBoardingActivity;
import com.prinonia.businessapp.ui.fragments.BaseFragment;

import app.model.SessionInfo;

class OtpVerifySubscriber extends BaseFragment.FragmentObserver2<SessionInfo> {

  final OnBoardingOtpFragment fragment;

  OtpVerifySubscriber(OnBoardingOtpFragment fragment, BaseFragment fragment1) {
    // FragmentObserver2 is an inner class of BaseFragment, so its constructor needs an enclosing
    // instance, supplied here as fragment.
    fragment.super(fragment1);
    this.fragment = fragment;
  }

  @Override
  public void onNext(SessionInfo otpVerifyResponse) {
    if (fragment.getActivity() != null) {
      ((BaseOnBoardingActivity) fragment.getActivity()).navigateToLoginFromOtp(
          new Bundle(), fragment.getAccountNumber(), otpVerifyResponse
      );
    }
  }
}
