package com.prinonia.businessapp.ui.fragments;

import user.User2;

/**
 * Final stage of the login chain. The profile is saved on each item, and the home screen opens
 * only on completion.
 */
class LoginObserver extends BaseFragment.FragmentObserver2<User2> {


    final LoginFragment loginFragment;

    LoginObserver(LoginFragment f, BaseFragment owner) {
        f.super(owner);
        loginFragment = f;
    }

    @Override
    public void onNext(User2 user) {
        LoginFragment.getSessionManager(loginFragment).saveProfile(user);
        LoginFragment.setAuthFlagFor(loginFragment, true);
        loginFragment.setLocation("login", true);
        LoginFragment.sendFingerprintFor(loginFragment);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Push token, SIM subscription and crash settings are updated before the home screen opens
        // and finishes the host.
        LoginFragment.requestFcmTokenFor(loginFragment);
        LoginFragment.getSessionManager(loginFragment).updateSimSubscription(LoginFragment.getLoginContext(loginFragment));
        LoginFragment.configureCrashReportingFor(loginFragment);
        LoginFragment.openHomeFor(loginFragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        loginFragment.setLocation("login", false);
        // A failed login clears the typed PIN and resets the views.
        loginFragment.setupViews();
    }
}
