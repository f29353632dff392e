/*
 * Receives the account-details response for AccountNumberFragment. After the base observer's
 * handling, it moves the onboarding activity to the OTP step with the typed number and the chosen
 * operator index.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.os.Bundle;

import com.prinonia.businessapp.ui.activity.BaseOnBoardingActivity;
import com.prinonia.businessapp.ui.fragments.BaseFragment;

import auth.payload.UpdateInfo;

class AccountNumberSubscriber extends BaseFragment.FragmentObserver<UpdateInfo> {

    final AccountNumberFragment fragment;
    final int index;

    AccountNumberSubscriber(AccountNumberFragment fragment, BaseFragment baseFragment, int
                                    index) {

        // FragmentObserver is an inner class of BaseFragment, so the fragment is passed as its
        // enclosing instance through a qualified super call.
        fragment.super(baseFragment);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onNext(UpdateInfo loginBkashResponse) {
        // Navigation happens only while the fragment still has an activity. The number is read
        // from the EditText when the response arrives, not when the request was sent.
        super.onNext(loginBkashResponse);
        if (fragment.getActivity() != null) {
            ((BaseOnBoardingActivity) fragment.getActivity()).
                    navigateToOtpFromAccountNumber(new Bundle(),
                            fragment.etEnterAccountNumber.getText().toString(),
                            index);
        }


    }
}
