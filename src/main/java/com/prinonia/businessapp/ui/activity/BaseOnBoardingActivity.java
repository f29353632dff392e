/*
 * Holds the onboarding screen logic shared by login and registration. It binds the toolbar views,
 * finds the navigation controller of the onboarding nav host, and runs a location flow from
 * onCreate and onResume. That flow checks the fine and coarse permissions and requests them with
 * code 13174 if missing. It then asks the location manager for a settings check whose answer
 * reaches onComplete, which may start a resolution answered in onActivityResult under code 13178.
 * A successful check ends in markAppOpened. Other members forward launch extras, switch the
 * language by restarting the matching activity, and move between the account number, OTP and login
 * fragments.
 */
package com.prinonia.businessapp.ui.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinonia.businessapp.BkashLocationManager;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.fragments.SettingsDialogFragment;
import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;

import app.common.Destination;

import app.util2.LocaleUtils;

import app.ui.dialog.GlobalActionDialog;

import app.core.SessionManager;

import app.model.SessionInfo;

import io.AppPreferences;

import logging.Logger;

@SuppressLint("CheckResult")
public abstract class BaseOnBoardingActivity
    extends BaseActivity implements OnCompleteListener<LocationSettingsResponse> {

  /**
   * Refreshed from the location manager in onCreate, checkLocationPermissionLevel and
   * checkLocationPermissions; a level of GPS skips the settings check and starts updates directly.
   */
  public BkashLocationManager.LocationPermissionLevel permissionLevel;
  private Unbinder unbinder;
  private SessionManager sessionManager;
  private OnBoardingSingleton onBoardingSingleton;
  private NavController navController;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.ibBack)
  MaterialButton ibBack;
  @BindView(R.id.btnChangeLanguage)
  MaterialButton btnChangeLanguage;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  private BkashLocationManager locationManager;
  /**
   * Set when checkLocationPermissions or a granted permission result starts a settings check, and
   * it blocks those two paths from starting another. Only a GPS-level check or a 13178 activity
   * result clears it.
   */
  private boolean locationRequestPending = false;
  /**
   * Created by showLocationPermissionDialog and replaced on each call; onPause dismisses it and
   * onResume checks whether it is still showing.
   */
  private SettingsDialogFragment permissionDialog;
  /**
   * Shown after the user cancels the location resolution; while it is showing, onResume does not
   * rerun checkLocationPermissions.
   */
  private GlobalActionDialog gpsDialog;
  /**
   * Status of the fine location permission, read again in onCreate, onResume and
   * checkLocationPermissions.
   */
  private BkashLocationManager.LocationPermissionStatus permissionStatus;

  /**
   * Rereads the level. For any level other than GPS it starts a settings check whose outcome
   * arrives in onComplete; at GPS level it starts updates at once and clears the pending flag.
   */
  private void checkLocationPermissionLevel() {
    permissionLevel = locationManager.getLocationPermissionLevel();
    if (permissionLevel != BkashLocationManager.LocationPermissionLevel.GPS) {
      Task<LocationSettingsResponse> response = locationManager.checkSettings();
      response.addOnCompleteListener(this);
    } else {
      markAppOpened();
      locationRequestPending = false;
    }
  }

  private void setTitleVisible(boolean visible) {
    tvToolbarTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Starts location updates tagged "app_open"; each successful branch of the location flow calls
   * this.
   */
  private void markAppOpened() {
    locationManager.startLocationUpdates("app_open", true);
  }

  /**
   * Builds an intent for RegistrationActivity or LoginActivity and copies launch extras across, so
   * a deep link, notification payload or payment payload survives the restart done on a language
   * change. For example, on LoginFragment with a registered profile the result targets
   * LoginActivity and also carries "__account_number__" and "Otp_Response".
   */
  private Intent createOnBoardingIntent(boolean isRegistrationActivity) {
    Intent intent;
    if (isRegistrationActivity) {
      intent = new Intent(this, RegistrationActivity.class);
    } else {
      intent = new Intent(this, LoginActivity.class);
    }

    // Checking hasExtra first keeps absent keys from being written as null extras; getExtras
    // cannot be null once hasExtra is true.
    if (getIntent().hasExtra("actionLink")) {
      intent.putExtra("actionLink",
          getIntent().getExtras().getString("actionLink"));
    }
    if (getIntent().hasExtra("payload")) {
      intent.putExtra("payload", getIntent().getExtras().getString("payload"));
    }
    if (hasPaymentPayload()) {
      intent
          .putExtra("FROM_NOTIFICATION", getIntent().getExtras().getBoolean("FROM_NOTIFICATION"));
      intent.putExtra("PAYMENT_PAYLOAD", getIntent().getExtras().getString("PAYMENT_PAYLOAD"));
    }

    // Only the login target gets these two, and only when the launching intent has extras; a
    // missing key is copied across as null.
    if (!isRegistrationActivity && getIntent().getExtras() != null) {
      intent.putExtra("__account_number__",
          getIntent().getExtras().getString("__account_number__"));
      intent.putExtra("Otp_Response",
          (SessionInfo) getIntent().getExtras().getParcelable("Otp_Response"));
    }
    return intent;
  }

  @Override
  public String getScreenName() {
    return this.getClass().getSimpleName();
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  public abstract void setContentLayout();

  private void onChangeLanguageClicked(View view) {
    changeLanguageAndNavigate();
  }

  public void closeScreen() {
    finish();
  }

  /**
   * Returns the deep-link target only when hasValidActionLink holds; otherwise it returns the name
   * of the Home destination.
   */
  public String getActionLink() {
    if (hasValidActionLink()) {
      return getIntent().getExtras().getString("actionLink");
    } else {
      return Destination.Home.INSTANCE.getName();
    }
  }

  /**
   * A valid action link takes precedence over a payment payload, so an intent carrying both
   * reports "promotion". With neither, the result is an empty string.
   */
  public String getActionType() {
    if (hasValidActionLink()) {
      return "promotion";
    } else if (hasPaymentPayload()) {
      return "transaction";
    } else {
      return "";
    }
  }

  /**
   * Returns an empty string instead of failing when the intent has no extras or no "payload" key.
   */
  public String getPayload() {
    if (getIntent().getExtras() == null || !getIntent().hasExtra("payload")) {
      return "";
    }

    return getIntent().getExtras().getString("payload");
  }

  /**
   * A link counts only if the intent has extras, carries "actionLink", and "Session_Expire" is
   * false or absent, because getBoolean defaults to false.
   */
  public boolean hasValidActionLink() {
    return getIntent().getExtras() != null && getIntent().hasExtra("actionLink")
        && !getIntent().getExtras().getBoolean("Session_Expire");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result of the location resolution started in onComplete; other request codes and other
    // result codes leave the state unchanged.
    if (requestCode == 13178) {
      if (resultCode == Activity.RESULT_OK) {
        locationRequestPending = false;
        markAppOpened();
      } else if (resultCode == Activity.RESULT_CANCELED) {
        locationRequestPending = false;
        gpsDialog = new GlobalActionDialog(this, OnBoardingSingleton.DialogAction.DENYGPS) {
          @Override public void onAction() {
            checkLocationPermissionLevel();
          }
        };
        gpsDialog.show();
      }
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    startSessionTimer();
    clearSettingsFlag();
  }

  /**
   * Task.getResult throws ApiException when the current location settings do not satisfy the
   * request.
   */
  @Override public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
    try {
      LocationSettingsResponse response = task.getResult(ApiException.class);
      markAppOpened();
    } catch (ApiException exception) {
      switch (exception.getStatusCode()) {
        // The user can fix the settings. The system dialog's answer comes back to onActivityResult
        // with code 13178.
        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
          try {
            ResolvableApiException resolvable = (ResolvableApiException) exception;
            resolvable.startResolutionForResult(BaseOnBoardingActivity.this, 13178);
          } catch (IntentSender.SendIntentException e) {
            Logger.e(e.getLocalizedMessage());
          }
          break;
        // Settings cannot be changed on this device, so the dialog's action finishes the screen.
        // Any other status code does nothing.
        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
          GlobalActionDialog gpsNotAvailable =
              new GlobalActionDialog(this, OnBoardingSingleton.DialogAction.GPSNOTAVAILABLE) {
                @Override public void onAction() {
                  closeScreen();
                }
              };
          gpsNotAvailable.show();
          break;
      }
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The subclass layout must be set before ButterKnife.bind, which looks up the toolbar, back
    // button, title and language button in it.
    setContentLayout();
    sessionManager = new SessionManager();
    unbinder = ButterKnife.bind(this);
    // The manager must exist before the level and status reads below and before
    // checkLocationPermissions.
    locationManager = BkashLocationManager.create(this);
    permissionLevel = locationManager.getLocationPermissionLevel();
    permissionStatus = locationManager.getLocationPermissionStatus(this, ACCESS_FINE_LOCATION);
    NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
        .findFragmentById(R.id.login_nav_host_fragment);

    // navController stays null when the layout has no login_nav_host_fragment.
    if (navHostFragment != null) {
      navController = navHostFragment.getNavController();
    }

    onBoardingSingleton = OnBoardingSingleton.getInstance();
    setupToolbar();
    checkLocationPermissions();
    bindClickListeners();
    registerSubscriptionListener();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unbinding sets the bound view fields back to null; setLanguageButtonVisible checks for that.
    if (unbinder != null) {
      unbinder.unbind();
    }
    unregisterSubscriptionListener();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Handles the combined fine and coarse request made by requestLocationPermissions; other
    // request codes go to the superclass.
    if (requestCode == 13174) {
      // Set on every result for this request. onResume reads it before showing the settings dialog
      // for a blocked status.
      AppPreferences.getInstance().setLocationPermissionFirstTime(true);
      // Only the first entry is checked, which is fine location in the order used by
      // requestLocationPermissions.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (!locationRequestPending) {
          checkLocationPermissionLevel();
          locationRequestPending = true;
        }
      } else if (grantResults.length > 0) {
        showLocationPermissionDialog();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so getActionLink, getPayload, getActionType and createOnBoardingIntent
    // read the latest extras.
    setIntent(intent);
  }

  /**
   * Static bridge that the permission dialog's listener uses to reach the private openAppSettings.
   */
  static void openAppSettingsFromHelper(BaseOnBoardingActivity activity) {
    activity.openAppSettings();
  }

  static void checkLocationFromHelper(BaseOnBoardingActivity activity) {
    activity.checkLocationPermissionLevel();
  }

  /**
   * The dialog is dismissed while paused; onResume decides from the current permission status
   * whether to show it again.
   */
  @Override protected void onPause() {
    super.onPause();
    if (permissionDialog != null) {
      permissionDialog.dismiss();
    }
  }

  /**
   * Rechecks location each time the screen returns, for example after the app settings screen
   * opened by openAppSettings closes.
   */
  @Override protected void onResume() {
    super.onResume();
    permissionStatus = locationManager.getLocationPermissionStatus(this, ACCESS_FINE_LOCATION);
    // While the settings dialog is still up, the flow moves on only once both permissions are
    // granted: the dialog is dismissed and a settings check starts.
    if (permissionDialog != null && permissionDialog.getDialog() != null
        && permissionDialog.getDialog().isShowing()) {
      /* Permissions may have been granted in the app settings while the dialog was showing */
      if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION)
          == PackageManager.PERMISSION_GRANTED) {
        permissionDialog.dismiss();
        checkLocationPermissionLevel();
      }
    } else {
      // A blocked or never-asked status reopens the settings dialog, but only after the permission
      // result handler has set the preference flag.
      if (permissionStatus == BkashLocationManager.LocationPermissionStatus.BLOCKED_OR_NEVER_ASKED) {
        if (AppPreferences.getInstance().isLocationPermissionFirstTime()) {
          showLocationPermissionDialog();
        }
      }

      // Skips the recheck while the GPS denial dialog is open, so that dialog's action decides the
      // next step.
      if (gpsDialog == null || !gpsDialog.isShowing()) {
        checkLocationPermissions();
      }
    }
  }

  /**
   * Opens this package's details page in system settings, where permissions can be changed by
   * hand.
   */
  private void openAppSettings() {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", getPackageName(), null);
    intent.setData(uri);
    startActivityForResult(intent, 1211);
  }

  /**
   * Both permissions are requested together; the answer arrives in onRequestPermissionsResult
   * under code 13174.
   */
  private void requestLocationPermissions() {
    ActivityCompat.requestPermissions(this, new String[] {
        ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
    }, 13174);
  }

  /**
   * With both permissions held, a GRANTED status below GPS level starts one settings check, a
   * GRANTED status at GPS level starts updates, and any other status does nothing. Without both
   * permissions, it requests them.
   */
  private void checkLocationPermissions() {
    permissionLevel = locationManager.getLocationPermissionLevel();
    permissionStatus = locationManager.getLocationPermissionStatus(this, ACCESS_FINE_LOCATION);
    if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      if (permissionStatus == BkashLocationManager.LocationPermissionStatus.GRANTED
          && permissionLevel != BkashLocationManager.LocationPermissionLevel.GPS) {
        if (!locationRequestPending) {
          locationManager.checkSettings().addOnCompleteListener(this);
          locationRequestPending = true;
        }
      } else if (permissionStatus == BkashLocationManager.LocationPermissionStatus.GRANTED) {
        markAppOpened();
      }
    } else {
      requestLocationPermissions();
    }
  }

  /**
   * Writes the profile and OTP session info into the caller's bundle and navigates to
   * LoginFragment. OnBoardingOtpFragment is popped inclusively, so back does not return to it. It
   * acts only while OnBoardingOtpFragment is the current destination, so repeated calls after the
   * move are ignored.
   */
  public void navigateToLoginFromOtp(Bundle bundle, String profile, SessionInfo response) {
    onBoardingSingleton.setSelectedOperator(profile);
    bundle.putString("__account_number__", profile);
    bundle.putParcelable("Otp_Response", response);
    NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.OnBoardingOtpFragment, true).build();
    if (navController.getCurrentDestination() != null
        && navController.getCurrentDestination().getId()
        == R.id.OnBoardingOtpFragment) {
      navigateToDestinationWithCallback(navController, R.id.action_OnBoardingOtpFragment_to_LoginFragment, bundle,
          navOptions, null);
    }
  }

  /**
   * Records the profile and writes it and the operator index into the caller's bundle. It
   * navigates only while AccountNumberFragment is the current destination, so a second call after
   * the move does nothing.
   */
  public void navigateToOtpFromAccountNumber(Bundle bundle, String profile, int mnoIndex) {
    onBoardingSingleton.setSelectedOperator(profile);
    bundle.putString("__account_number__", profile);
    bundle.putInt("MNO_INDEX", mnoIndex);
    if (navController.getCurrentDestination() != null
        && navController.getCurrentDestination().getId()
        == R.id.AccountNumberFragment) {
      navigateToDestination(navController, R.id.action_AccountNumberFragment_to_OnBoardingOtpFragment,
          bundle);
    }
  }

  /**
   * The bound toolbar becomes the action bar with its built-in up arrow disabled; back is handled
   * by ibBack, which calls onBackPressed.
   */
  public void setupToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_left_arrow_global_24dp);
    }
    ibBack.setOnClickListener(view -> onBackClicked(view));
  }

  /**
   * A saved "en" in any case switches to "bn", and any other value switches to "en". The matching
   * activity restarts in a cleared task: registration from AccountNumberFragment, and from
   * LoginFragment login for a registered profile or registration otherwise. Other destinations do
   * nothing.
   */
  private void changeLanguageAndNavigate() {
    String currentLanguage = LocaleUtils.getSavedLanguage();
    String destinationLanguage = "en";
    if (currentLanguage.equalsIgnoreCase("en")) { /* If current Language is English */
      destinationLanguage = "bn";
    }


    NavDestination currentDestination = navController.getCurrentDestination();

    if (currentDestination != null) {
      int destinationId = currentDestination.getId();
      if (destinationId == R.id.AccountNumberFragment) {
        LocaleUtils.startActivityClearTask(this, destinationLanguage,
            createOnBoardingIntent(true));
      } else if (destinationId == R.id.LoginFragment) {
        if (sessionManager.getProfileObservable().isRegistered()) {
          LocaleUtils.startActivityClearTask(this, destinationLanguage,
              createOnBoardingIntent(false));
        } else {
          LocaleUtils.startActivityClearTask(this, destinationLanguage,
              createOnBoardingIntent(true));
        }
      }
    }
  }

  private void bindClickListeners() {
    btnChangeLanguage.setOnClickListener(view -> onChangeLanguageClicked(view));
  }

  /**
   * Builds the location rationale dialog with settings and cancel labels and adds it as a
   * fragment. One callback finishes the screen and the other opens app settings.
   */
  private void showLocationPermissionDialog() {
    permissionDialog = SettingsDialogFragment.newInstance(
        getString(R.string.location_permission_title),
        getString(R.string.location_permission_rational_message),
        getString(R.string.button_setting), getString(R.string.button_cancel));
    permissionDialog.setListener(new SettingsDialogFragment.SettingsDialogListener() {
      @Override public void onPositive(DialogFragment dialog) {
        dialog.dismiss();
        closeScreen();
      }

      @Override public void onNegative(DialogFragment dialog) {
        dialog.dismiss();
        openAppSettingsFromHelper(BaseOnBoardingActivity.this);
      }
    });
    addFragment(permissionDialog);
  }

  /**
   * Checks for null because onDestroy's unbind clears the field.
   */
  public void setLanguageButtonVisible(boolean visible) {
    if (btnChangeLanguage != null) {
      if (visible) {
        btnChangeLanguage.setVisibility(View.VISIBLE);
      } else {
        btnChangeLanguage.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Hiding uses INVISIBLE, so the toolbar keeps its layout space. Showing it also hides the title
   * and shows the back button; hiding leaves those two as they are.
   */
  public void setToolbarVisible(boolean visible) {
    toolbar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    if (visible) {
      setTitleVisible(false);
      ibBack.setVisibility(View.VISIBLE);
    }
  }
}
