package com.prinonia.businessapp.ui.fragments;

import app.model.SessionInfo;

/**
 * Receives the OTP request result. Success stores the OTP, and a failure clears the verified flag
 * and may retry.
 */
class OtpResponseObserver extends BaseFragment.FragmentObserver2<SessionInfo> {

    final LoginFragment loginFragment;
    final boolean clickNext;

    OtpResponseObserver(LoginFragment f, BaseFragment owner, boolean clickNextOnSuccess) {
        f.super(owner);
        loginFragment = f;
        clickNext = clickNextOnSuccess;
    }

    @Override
    public void onNext(SessionInfo otpResponse) {
        super.onNext(otpResponse);
        // clickNext is true when the request came from the Next button, so login continues without
        // another tap.
        LoginFragment.applyOtpFor(loginFragment, otpResponse, clickNext);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LoginFragment.setOtpVerified(loginFragment, false);
        loginFragment.scheduleRetryIfNeeded();
    }
}
