package com.prinonia.businessapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SessionManager;
import user.User2;
import app.ui.binding.SplashActivityBinding;

import logging.Logger;

/**
 * The launcher. It shows the splash art for a moment, then opens the login screen when a wallet is
 * already registered on this device (the stored profile has an account number), else registration.
 * HomeActivity.logout, NoSimErrorHandler and the notification containers start it again; the extras they
 * pass (action link, payload, payment payload) go on to the onboarding screen, which reads them.
 */
public class SplashActivity extends AppCompatActivity {

  /**
   * The splash art is shown for 1.2 seconds.
   */
  private static final long SPLASH_DURATION_MS = 1200L;

  private SplashActivityBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SplashActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Posted on the root view, so it runs on the UI thread after the delay.
    binding.getRoot().postDelayed(this::openOnBoarding, SPLASH_DURATION_MS);
  }

  private void openOnBoarding() {
    // The activity may have been closed during the delay. In that case nothing is opened.
    if (isFinishing()) {
      return;
    }
    Intent intent = new Intent(this,
        hasRegisteredWallet() ? LoginActivity.class : RegistrationActivity.class);
    // Extras from HomeActivity.logout, NoSimErrorHandler and the notification containers are
    // passed on unchanged.
    if (getIntent().getExtras() != null) {
      intent.putExtras(getIntent().getExtras());
    }
    startActivity(intent);
    // Finished so that back from onboarding does not return to the splash.
    finish();
  }

  /** True when this device already holds the profile of a registered wallet. */
  private boolean hasRegisteredWallet() {
    try {
      // Read synchronously. A null profile, a null or empty account number, or a RuntimeException
      // all count as no registered wallet.
      User2 user = new SessionManager().getProfileObservable().blockingGet();
      return user != null && user.getAccountNumber() != null && !user.getAccountNumber().isEmpty();
    } catch (RuntimeException e) {
      Logger.logError("No stored profile: " + e.getMessage());
      return false;
    }
  }
}
