/*
 * Routes promotion deep links by app lifecycle state each time the screen resumes.
 * handleIncomingIntent reads "actionType", "actionLink" and "payload", and subscribes to
 * fetchPreferences when an action type is present. If the app is running and the user is
 * authenticated, home opens with the link as a promotion. If it is running without authentication,
 * LoginActivity starts in a new cleared task with the link and payload. Otherwise SplashActivity
 * starts with them. Each route finishes this activity.
 */
package com.prinonia.businessapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prinonia.businessapp.composables.HomeActivity;

import app.core.UserRepository;
import app.core.UserRepositoryImpl;

import app.model3.AppLifecycleStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PromotionContainerActivity extends BaseActivity {

  private UserRepository notificationSource = new UserRepositoryImpl();

  @Override public String getScreenName() {
    return this.getClass().getSimpleName();
  }

  /**
   * Nothing happens without extras or without an "actionType"; a missing payload becomes an empty
   * string.
   */
  protected void handleIncomingIntent() {
    if (getIntent().getExtras() != null) {
      String actionType = getIntent().getExtras().getString("actionType");
      String actionLink = getIntent().getExtras().getString("actionLink");
      String payload = getIntent().hasExtra("payload")
          ? getIntent().getExtras().getString("payload")
          : "";
      if (actionType != null) {
        subscribeToPromotions(actionLink, payload);
      }
    }
  }

  /**
   * The link becomes the home destination and "promotion" the action type; the flags reuse an
   * existing home instance and clear what is above it.
   */
  protected void openHomeWithPromotion(String actionLink, String payload) {
    Intent redirectIntent =
        HomeActivity.createIntent(this, actionLink, "promotion", payload);
    redirectIntent.setFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(redirectIntent);
    finish();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Each call adds a new subscription, and the observer handles each emitted status on the main
   * thread.
   */
  @SuppressLint("CheckResult") private void subscribeToPromotions(String actionLink,
      String payload) {
    notificationSource.fetchPreferences()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ActivityObserver<AppLifecycleStatus>(this) {
          @Override public void onNext(AppLifecycleStatus status) {
            if (isPromotionHelper(PromotionContainerActivity.this, status)) {
              if (isActionRequiredHelper(PromotionContainerActivity.this, status)) {
                openHomeWithPromotion(actionLink, payload);
              } else {
                startLoginHelper(PromotionContainerActivity.this, actionLink, payload);
              }
            } else {
              startSplashHelper(PromotionContainerActivity.this, actionLink, payload);
            }
          }
        });
  }

  private boolean isPromotion(AppLifecycleStatus appLifecycleState) {
    return appLifecycleState != null && appLifecycleState.getAppRunning();
  }

  private boolean isActionRequired(AppLifecycleStatus appLifecycleStatus) {
    return appLifecycleStatus != null && appLifecycleStatus.getUserAuthenticated();
  }

  /**
   * Runs on every resume, so coming back here before the activity finishes subscribes again.
   */
  @Override protected void onResume() {
    super.onResume();
    handleIncomingIntent();
  }

  static boolean isPromotionHelper(PromotionContainerActivity activity, AppLifecycleStatus status) {
    return activity.isPromotion(status);
  }

  static boolean isActionRequiredHelper(PromotionContainerActivity activity, AppLifecycleStatus status){
    return activity.isActionRequired(status);
  }

  static void startLoginHelper(PromotionContainerActivity activity, String actionLink,
      String payload) {
    activity.startLoginWithPromotion(actionLink, payload);
  }

  static void startSplashHelper(PromotionContainerActivity activity, String actionLink,
      String payload) {
    activity.startSplashWithPromotion(actionLink, payload);
  }

  /**
   * NEW_TASK with CLEAR_TASK removes every activity in the existing task, so login becomes the
   * only screen.
   */
  private void startLoginWithPromotion(String actionLink, String payload) {
    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
    intent.putExtra("actionLink", actionLink);
    intent.putExtra("payload", payload);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  /**
   * Hands the link and payload to the splash screen, then finishes.
   */
  private void startSplashWithPromotion(String actionLink, String payload) {
    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
    intent.putExtra("actionLink", actionLink);
    intent.putExtra("payload", payload);
    startActivity(intent);
    finish();
  }
}
