package com.prinonia.businessapp.ui.fragments;

import android.content.Context;

import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton;

import app.ui.dialog.GlobalActionDialog;

import app.util2.DeviceUtils;

/**
 * Forgot-PIN dialog. Confirming it opens the dialer with the number below.
 */
class ForgotPinAction extends GlobalActionDialog {

    final LoginFragment loginFragment;

    ForgotPinAction(LoginFragment f, Context context, OnBoardingSingleton.DialogAction action) {
        super(context, action);
        loginFragment = f;
    }

    @Override
    public void onAction() {
        DeviceUtils.dialNumber(loginFragment.requireActivity(), "12345");
    }
}
