/*
 * Receives notification taps and routes them by app lifecycle state. onCreate and onNewIntent
 * build a payload, either JSON from the "notificationType", "feature" and "payload" extras or the
 * raw "PAYMENT_PAYLOAD" extra, and subscribe to fetchPreferences. If the app is running and the
 * user is authenticated, home opens on the inbox. If it is running without authentication, a
 * notification dialog shows the payload. Otherwise the splash screen starts with the payload and
 * this activity finishes.
 */
package com.prinonia.businessapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prinonia.businessapp.composables.HomeActivity;
import com.prinonia.businessapp.util.NotificationType;

import app.common.Destination;

import app.core.UserRepository;
import app.core.UserRepositoryImpl;

import app.model3.AppLifecycleStatus;

import app.notification.model.NotificationPayload;

import app.notification2.NotificationDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

@SuppressLint("CheckResult")
public class NotificationContainerActivity extends BaseActivity {

  private UserRepository notificationSource = new UserRepositoryImpl();

  @Override public String getScreenName() {
    return this.getClass().getSimpleName();
  }

  /**
   * Opens home on the Inbox destination with action type "transaction". SINGLE_TOP with CLEAR_TOP
   * reuses an existing home instance and removes the activities above it; this activity does not
   * finish here.
   */
  protected void openHomeWithTransaction() {
    Intent redirectIntent =
        HomeActivity.createIntent(this, Destination.Inbox.INSTANCE.getName(), "transaction", "");
    redirectIntent.setFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(redirectIntent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscribeToNotifications(
        hasPayload(getIntent()) ? buildPayloadJson(getIntent()) : getPaymentPayload(getIntent()));
  }

  /**
   * Each call adds a new subscription, and the observer handles each emitted status on the main
   * thread.
   */
  private void subscribeToNotifications(String payload) {
    notificationSource.fetchPreferences()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ActivityObserver<AppLifecycleStatus>(this) {
          @Override public void onNext(AppLifecycleStatus status) {
            if (checkPaymentNotificationHelper(NotificationContainerActivity.this, status)) {
              if (checkActionRequiredHelper(NotificationContainerActivity.this, status)) {
                openHomeWithTransaction();
              } else {
                showFragment(NotificationDialogFragment.newInstance(payload));
              }
            } else {
              openSplashFromSubscription(NotificationContainerActivity.this, payload);
            }
          }
        });
  }

  private void startSplashWithPayment(String payload) {
    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
    intent.putExtra("PAYMENT_PAYLOAD", payload);
    startActivity(intent);
    finish();
  }

  private boolean isPaymentNotification(AppLifecycleStatus appLifecycleState) {
    return appLifecycleState != null && appLifecycleState.getAppRunning();
  }

  /**
   * A non-null "payload" string selects the JSON path; otherwise the payment payload extra is
   * used, which may be null.
   */
  private boolean hasPayload(Intent intent) {
    return intent.getExtras() != null && intent.getExtras().getString("payload") != null;
  }

  private boolean isActionRequired(AppLifecycleStatus appLifecycleStatus) {
    return appLifecycleStatus != null && appLifecycleStatus.getUserAuthenticated();
  }

  /**
   * "feature" must be a decimal integer string, because Integer.parseInt throws
   * NumberFormatException on null or non-numeric text. For example, "3" sets feature 3.
   */
  private String buildPayloadJson(Intent intent) {
    NotificationPayload notificationPayload = new NotificationPayload();

    notificationPayload.setNotificationType(
        NotificationType.fromName(intent.getExtras().getString("notificationType")));
    notificationPayload.setFeature(
        Integer.parseInt(intent.getExtras().getString("feature")));
    notificationPayload.setPayload(intent.getExtras().getString("payload"));

    return new Gson().toJson(notificationPayload);
  }

  private String getPaymentPayload(Intent intent) {
    return intent.getStringExtra("PAYMENT_PAYLOAD");
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    subscribeToNotifications(
        hasPayload(intent) ? buildPayloadJson(intent) : getPaymentPayload(intent));
  }

  /**
   * Static bridges that let the anonymous observer reach the private helpers.
   */
  static void openSplashFromSubscription(NotificationContainerActivity activity, String payload) {
    activity.startSplashWithPayment(payload);
  }

  static boolean checkPaymentNotificationHelper(NotificationContainerActivity activity,
      AppLifecycleStatus state) {
    return activity.isPaymentNotification(state);
  }

  static boolean checkActionRequiredHelper(NotificationContainerActivity activity,
      AppLifecycleStatus status) {
    return activity.isActionRequired(status);
  }
}
