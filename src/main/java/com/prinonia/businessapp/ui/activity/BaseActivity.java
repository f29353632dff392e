package com.prinonia.businessapp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.prinonia.businessapp.R;

import app.error.mapper.ErrorMapper;

import io.reactivex.observers.DisposableObserver;

/**
 * Base of the app's View-based screens (onboarding, QR, notification containers): screens are kept out
 * of screenshots, an inactivity timer ends the session (back to login with the "Session_Expire" extras
 * that LoginFragment reads), a SIM change sends the app back to the splash, errors of calls go to the
 * app's error handlers (ErrorMapper), and payment-notification extras are read here.
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * 5 * 60 * 1000 = 300000 ms, which is five minutes of inactivity. The L suffix makes it a long.
   */
  static final long SESSION_TIMEOUT_MS = 5 * 60 * 1000L;

  /**
   * Uses the main looper, so expiry runs on the UI thread and can start an activity.
   */
  private final Handler sessionHandler = new Handler(Looper.getMainLooper());
  /**
   * One Runnable instance, so removeCallbacks finds the pending post. A new lambda each time would
   * not match it.
   */
  private final Runnable sessionExpiry = this::onSessionExpired;
  private SubscriptionManager.OnSubscriptionsChangedListener subscriptionListener;
  private boolean settingsOpened;

  /** Name of the screen for monitoring. */
  public abstract String getScreenName();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps the window out of screenshots and the recents preview. It is set before
    // any content is shown.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The timer runs only while resumed. Returning to the screen restarts the full five minutes.
    startSessionTimer();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // A paused screen never expires in the background.
    sessionHandler.removeCallbacks(sessionExpiry);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Every touch or key press restarts the countdown.
    startSessionTimer();
  }

  /** (Re)starts the inactivity timer. */
  public void startSessionTimer() {
    // Removing first keeps at most one expiry pending.
    sessionHandler.removeCallbacks(sessionExpiry);
    sessionHandler.postDelayed(sessionExpiry, SESSION_TIMEOUT_MS);
  }

  /** Ends the session after inactivity: the login screen opens with the expiry message. */
  protected void onSessionExpired() {
    // Onboarding screens never expire, since they are the login flow itself.
    if (this instanceof BaseOnBoardingActivity) {
      return;
    }
    Intent intent = new Intent(this, LoginActivity.class);
    intent.putExtra("Session_Expire", true);
    intent.putExtra("Session_Error_Message", getString(R.string.error_session_expired));
    // Clearing the task drops every screen, so back cannot return to the expired session.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  /** Marks the return from the system settings screen as handled. */
  public void clearSettingsFlag() {
    settingsOpened = false;
  }

  /** Sends the app back to the splash when the phone's SIM subscriptions change. */
  public void registerSubscriptionListener() {
    // The subscription listener API exists from API 22 (LOLLIPOP_MR1) onwards.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      return;
    }
    SubscriptionManager manager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    if (manager == null) {
      return;
    }
    subscriptionListener = new SubscriptionManager.OnSubscriptionsChangedListener() {
      private boolean first = true;

      @Override
      public void onSubscriptionsChanged() {
        // The listener is called once on registration with the current state.
        if (first) {
          first = false;
          return;
        }
        // Every later call, such as a SIM added or removed, restarts the app from the splash.
        Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Closes this activity and those below it with the same affinity.
        finishAffinity();
      }
    };
    // Kept in the field so that unregisterSubscriptionListener can pass the same instance.
    manager.addOnSubscriptionsChangedListener(subscriptionListener);
  }

  public void unregisterSubscriptionListener() {
    if (subscriptionListener == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      return;
    }
    SubscriptionManager manager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    if (manager != null) {
      manager.removeOnSubscriptionsChangedListener(subscriptionListener);
    }
    // Cleared so that a second call returns early.
    subscriptionListener = null;
  }

  public boolean hasPaymentPayload() {
    // False when the intent has no extras or no "PAYMENT_PAYLOAD" string.
    return getIntent().getExtras() != null && getIntent().getExtras().getString("PAYMENT_PAYLOAD") != null;
  }

  public String getPaymentPayload() {
    // Returns "" when absent, never null.
    return hasPaymentPayload() ? getIntent().getExtras().getString("PAYMENT_PAYLOAD") : "";
  }

  /** Handles the error of a call as the app's error mapping says (401: session, message, generic). */
  public void handleError(Throwable error) {
    // Errors arriving while the activity is finishing are dropped.
    if (isFinishing()) {
      return;
    }
    ErrorMapper.mapThrowable(error).handle(this, error);
  }

  /** Shows the error of a call made by any screen, BaseActivity or not, as the app's error mapping says. */
  public static void reportError(Throwable error, Activity activity) {
    // Unlike handleError, this does not check whether the activity is finishing.
    ErrorMapper.mapThrowable(error).handle(activity, error);
  }

  /** Follows a navigation action of the screen's graph, with its arguments. */
  public void navigateToDestination(NavController navController, int actionId, Bundle arguments) {
    navController.navigate(actionId, arguments);
  }

  /** The same, with navigation options and the navigator's extras (may be null). */
  public void navigateToDestinationWithCallback(NavController navController, int actionId, Bundle arguments,
      NavOptions navOptions, Navigator.Extras extras) {
    navController.navigate(actionId, arguments, navOptions, extras);
  }

  public void addFragment(Fragment fragment) {
    // Added with no container and tagged by class name. commitAllowingStateLoss does not throw
    // after onSaveInstanceState, but the addition may then be lost on restore.
    getSupportFragmentManager().beginTransaction().add(fragment, fragment.getClass().getName())
        .commitAllowingStateLoss();
  }

  public void showFragment(DialogFragment fragment) {
    // Tagged by class name.
    fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
  }

  /** An observer of a call made by this screen: its error is shown by the screen. */
  public static class ActivityObserver<T> extends DisposableObserver<T> {
    private final BaseActivity activity;

    public ActivityObserver(BaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
      // onNext and onComplete do nothing here. Subclasses override onNext to use the results.
      activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
  }
}
