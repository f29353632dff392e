package com.prinonia.businessapp.ui.fragments;

import android.view.View;

import app.util2.DeviceUtils;

/**
 * Maps pin pad events: blank or "CLEAR" clears the PIN, "DONE" presses Next, and anything else is
 * appended as a digit.
 */
class PinPadObserver extends BaseFragment.FragmentObserver2<String> {

    final LoginFragment loginFragment;

    PinPadObserver(LoginFragment f, BaseFragment owner) {
        f.super(owner);
        loginFragment = f;
    }

    @Override
    public void onNext(String action) {
        if (DeviceUtils.isAnyBlank(action)) {
            LoginFragment.clearPin(loginFragment);
        } else if ("DONE".equals(action)) {
            loginFragment.btnNext.callOnClick();
        } else if ("CLEAR".equals(action)) {
            LoginFragment.clearPin(loginFragment);
        } else {
            LoginFragment.appendPin(loginFragment, action);
            loginFragment.cursorView.setVisibility(View.INVISIBLE);
        }
        // Runs after every event, so the button state and cursor always match the current digit
        // count.
        LoginFragment.refreshDoneButton(loginFragment);
        LoginFragment.refreshPinCursor(loginFragment);
    }
}
