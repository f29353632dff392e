/*
 * Runs the onboarding one-time-code screen. It shows the account number and operator icon, asks
 * Play services for SMS user consent and, once the user grants it, reads the message, takes the
 * first number in it and submits that number after a short delay. A resend countdown limits new
 * code requests, and each resend doubles the wait and restarts consent listening. The countdown
 * survives pause and resume through OnBoardingSingleton. Account number, operator index and resend
 * wait survive recreation through the saved-state bundle. OtpVerifySubscriber handles a successful
 * verification, and the timeout and wrong-message dialogs pop back to the previous destination.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinonia.businessapp.MainSecrets;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.Secrets;
import com.prinonia.businessapp.ui.activity.BaseOnBoardingActivity;
import com.prinonia.businessapp.ui.fragments.BaseFragment;
import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton;
import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton.DialogAction;
import com.prinonia.businessapp.ui.util.PinEntryView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import helpers.ScreenUtils;

import io.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.LocaleUtils;

import app.intent.IntentHolder;
import sms.SmsReceiver;

import app.ui.dialog.GlobalActionDialog;

import app.core.AccountRepository;
import app.core.AccountRepositoryImpl;

import auth.payload.UpdateInfo;

import logging.AppLogger;

public class OnBoardingOtpFragment extends BaseFragment {

  /**
   * Bundle key for resendClickedCount, which holds the current resend wait in milliseconds rather
   * than a click tally.
   */
  public static final String RESEND_COUNT_KEY = "resend_button_clicked_count";
  /**
   * Initial resend wait, and the fallback when the bundle lacks the count key. onActivityResult
   * also compares against it to tell whether any resend has happened yet.
   */
  public static final int DEFAULT_RESEND_MILLIS = 30000;

  private static final int TICK_INTERVAL_MS = 1000;
  private static final int AUTO_SUBMIT_DELAY_MS = 500;
  private static final SimpleDateFormat TIME_FORMAT =
      new SimpleDateFormat("mm:ss", Locale.getDefault());
  /**
   * Upper bound of 480000 ms. Waits of 30000, 60000, 120000 and 240000 start a timer, but the next
   * doubling to 480000 fails the strict less-than test and leaves resend disabled.
   */
  private final int maxResendMillis = 8 * 60 * 1000;
  @BindView(R.id.otpPinEntryView)
  PinEntryView otpPinEntryView;

  @BindView(R.id.tvResendCode)
  TextView tvResendCode;
  @BindView(R.id.tvAccountNumber)
  TextView tvAccountNumber;
  @BindView(R.id.tvChangeAccountNumber)
  TextView tvChangeAccountNumber;

  @BindView(R.id.ivOperatorIcon)
  ImageView ivOperatorIcon;

  @BindView(R.id.tvTitleBold)
  TextView tvTitleBold;

  @BindView(R.id.tvTitleNormal)
  TextView tvTitleNormal;
  /**
   * The fragment's own resume flag. It is set in onActivityCreated and onResume and cleared in
   * onPause and onStop, and timer callbacks touch the UI only while it is true.
   */
  private boolean isResumed = false;
  private NavController navController;
  private Context context;
  private int resendClickedCount;
  private Unbinder unbinder;
  private String accountNumber;
  private int mnoIndex;
  private CountDownTimer countDownTimer;
  /**
   * Last countdown value seen by onTick, or 0 after onFinish. onPause hands it to the singleton so
   * onResume can continue the countdown from there.
   */
  private long remainingMillis = DEFAULT_RESEND_MILLIS;
  /**
   * Set in onDestroyView so the delayed deny-dialog display skips a fragment whose views are gone.
   */
  private boolean isViewDestroyed = false;
  private GlobalActionDialog denySmsDialog;
  private SmsReceiver smsReceiver;
  private OnBoardingSingleton onBoardingSingleton;
  private GlobalActionDialog smsTimeoutDialog;

  /**
   * Backend calls for both verifying the code and requesting a new one go through this repository.
   */
  private AccountRepository otpService = new AccountRepositoryImpl();

  private void updateOperatorUi() {
    // Indices 0 to 4 pick an operator icon, the same range requestOtpForMno accepts. Any other
    // index, such as the -1 bundle default, leaves the icon unchanged.
    if (mnoIndex == 0) {
      ivOperatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.operator_airtel));
    } else if (mnoIndex == 1) {
      ivOperatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.operator_banglalink));
    } else if (mnoIndex == 2) {
      ivOperatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.operator_grameenphone));
    } else if (mnoIndex == 3) {
      ivOperatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.operator_robi));
    } else if (mnoIndex == 4) {
      ivOperatorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.operator_teletalk));
    }
    tvAccountNumber.setText(String.format("+88 %s", accountNumber));
  }

  // Accessors for the dialog and subscriber classes of this package.
  NavController getNavController() {
    return navController;
  }

  String getAccountNumber() {
    return accountNumber;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_onboarding_otp, container, false);
    // The Unbinder is kept so onDestroyView can clear the bound view fields.
    unbinder = ButterKnife.bind(this, layout);
    return layout;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    isViewDestroyed = true;
    // Resetting the singleton's flag and timeout means a later view of this fragment does not
    // resume a countdown left over from this one.
    onBoardingSingleton.setOnBoardingDone(false);
    onBoardingSingleton.setTimeout(0);
    // After unbinding, the view fields are null, which is what the delayed auto-submit in fillOtp
    // checks for.
    if (unbinder != null)
      unbinder.unbind();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(saveState(outState));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() != null && isAdded()) {
      ((BaseOnBoardingActivity) getActivity()).setLanguageButtonVisible(false);
      navController = Navigation.findNavController(getActivity(), R.id.login_nav_host_fragment);
    }
    // Setup runs each time a view is created. The initial countdown uses resendClickedCount,
    // already restored in onCreate, so arguments without the count key give a 30000 ms first wait.
    setPinSpacing();
    // Typing is turned off, so the code reaches the field only through fillOtp setting its text.
    disablePinEntry();
    setResendLabel();
    setupChangeAccountListener();
    setupParentActivity();
    updateOperatorUi();
    setupTitles();
    focusOtpInput();
    setupResendClick();
    startResendTimer(resendClickedCount);
  }

  @SuppressLint("CheckResult")
  private void fillOtp(String otp) {
    if (otp != null && !otp.isEmpty()) {
      // Verification runs 500 ms later so the filled code is visible first. The null check skips
      // verification if the view was unbound during the delay.
      otpPinEntryView.setText(otp);
      // Delay auto submit for a short time to take user's attention to the OTP number .
      new Handler().postDelayed(() -> {
        if (otpPinEntryView != null) {
          verifyOtp();
        }
      }, AUTO_SUBMIT_DELAY_MS);
    }
  }

  private void setupChangeAccountListener() {
    tvChangeAccountNumber.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Leaves this screen by returning to the previous navigation destination.
        navController.popBackStack();
      }
    });
  }

  //Setting resend button words
  private void setResendLabel() {
    tvResendCode.setText(R.string.onboarding_otp_resend);
  }


  private void setupTitles() {
    // Any saved language other than English gets the Bengali bold title style, while English keeps
    // the layout's style.
    if (!LocaleUtils.getSavedLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
      tvTitleBold.setTextAppearance(context, R.style.OnBoardingTitleBoldBengali);
    }
    tvTitleBold.setText(getResources().getString(R.string.onboarding_otp_title));
    tvTitleNormal.setText(getResources().getString(R.string.onboarding_otp_mobile));
  }

  private void setupParentActivity() {
    ((BaseOnBoardingActivity) getActivity()).setToolbarVisible(true);
  }

  /**
   * Returns true only when a countdown was started, and callers request a new code only in that
   * case. A wait at or above maxResendMillis just disables resend.
   */
  private Boolean startResendTimer(int millis) {
    if (millis < maxResendMillis) {
      countDownTimer = new CountDownTimer(millis, TICK_INTERVAL_MS) {
        @Override
        public void onTick(long millisUntilFinished) {
          // Ticks arriving while paused, or after the view or activity is gone, are ignored, so
          // remainingMillis keeps the last shown value.
          if (isResumed && tvResendCode != null && getActivity() != null) {
            remainingMillis = millisUntilFinished;
            disableResendButton();
            tvResendCode.setText(getString(R.string.onboarding_otp_resend_waiting, formatTime(millisUntilFinished)));
            // The deny-SMS dialog mirrors the countdown text and keeps its own resend action
            // disabled until the timer finishes.
            if (denySmsDialog != null) {
              denySmsDialog.setResendEnabled(context, false);
              denySmsDialog.setActionText(context, formatTime(millisUntilFinished));
            }
          }
        }

        @Override
        public void onFinish() {
          // When the countdown ends while resumed, resend is enabled both here and in the deny
          // dialog. remainingMillis drops to 0, so a later pause stores no time left.
          if (isResumed && tvResendCode != null && getActivity() != null
              && millis < maxResendMillis) {
            enableResendButton();
            remainingMillis = 0;
            if (denySmsDialog != null) {
              denySmsDialog.setResendEnabled(context, true);
            }
          } else {
            if (isResumed && tvResendCode != null && getActivity() != null) {
              disableResendButton();
              if (denySmsDialog != null) {
                denySmsDialog.setResendEnabled(context, false);
              }
            }
          }
        }
      };
      countDownTimer.start();
      return true;
    } else {
      disableResendButton();
    }
    return false;
  }

  private void startSmsRetrieval() {
    // Consent listening is limited to the sender id from Secrets, and the task's success and
    // failure are only logged.
    String sId = new Secrets().getSenderId();
    SmsRetrieverClient client = SmsRetriever.getClient(context);
    Task<Void> task = client.startSmsUserConsent(sId);
    task.addOnSuccessListener(OnBoardingOtpFragment::onConsentSuccess);
    task.addOnFailureListener(OnBoardingOtpFragment::onConsentFailure);
  }

  @SuppressLint("CheckResult")
  private void verifyOtp() {
    // Sends the account number with the entered code. Results are observed on the main thread, the
    // base fragment's subscribe and terminate actions wrap the call, and OtpVerifySubscriber
    // handles the response.
    otpService.fetchAccount(accountNumber, otpPinEntryView.getText().toString())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(onSubscribeAction)
        .doOnTerminate(onTerminateAction)
        .subscribeWith(new OtpVerifySubscriber(this, this));
  }

  private void setupResendClick() {
    tvResendCode.setOnClickListener(view -> {
      // Doubling the stored wait makes each resend wait longer, so 30000 becomes 60000 on the
      // first click. A new code is requested only while that wait is still allowed.
      resendClickedCount *= 2;
      if (startResendTimer(resendClickedCount)) {
        startSmsRetrieval();
        requestOtpForMno();
      }

    });
  }

  private void focusOtpInput() {
    otpPinEntryView.requestFocus();
  }

  private void disableResendButton() {
    tvResendCode.setClickable(false);
    // Both button states apply the same gray background filter; only clickability, text color and
    // label differ.
    tvResendCode.getBackground().setColorFilter(
        getResources().getColor(R.color.button_disabled_gray),
        PorterDuff.Mode.SRC_ATOP);
    tvResendCode.setTextColor(ContextCompat.getColor(context, R.color.black_20));
  }

  private void enableResendButton() {
    tvResendCode.setClickable(true);
    tvResendCode.getBackground().setColorFilter(
        getResources().getColor(R.color.button_disabled_gray),
        PorterDuff.Mode.SRC_ATOP);
    tvResendCode.setTextColor(ContextCompat.getColor(context, R.color.global));
    tvResendCode.setText(R.string.onboarding_otp_resend);
  }

  private void setPinSpacing() {
    // Fits six digit boxes into the width left after both side margins, with five equal gaps. For
    // a 1080 px screen, 120 px boxes and 48 px of margins, the gap is (1080 - 720 - 96) / 5 = 52
    // px after integer division.
    int screenWidth = ScreenUtils.getScreenSize(context)[0];
    int leftRightMargin = 2 * getResources().getDimensionPixelSize(R.dimen.margin_16);
    int pinViewDimen = getResources().getDimensionPixelSize(R.dimen.pin_entry_width) * 6;
    int spacing = (screenWidth - pinViewDimen - leftRightMargin) / 5;
    otpPinEntryView.setDigitSpacing(spacing);
  }

  private String formatTime(long millis) {
    // Treats the millis as an instant from the epoch and prints minutes and seconds. For example,
    // 90000 gives 01:30 when the default time zone offset is a whole number of hours.
    return TIME_FORMAT.format(new Date(millis));
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // State already restored in onCreate is read again here, but only when there is a saved
    // bundle.
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    }

  }

  private void restoreState(@Nullable Bundle savedInstanceState) {
    // Saved state takes priority over fragment arguments. If both are null, the fields keep their
    // defaults, so the resend wait stays 0 and the operator index stays 0.
    Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
    if (bundle != null) {
      accountNumber = bundle.getString("__account_number__");
      mnoIndex = bundle.getInt("MNO_INDEX", -1);
      // A missing count falls back to 30000 ms and a missing operator index to -1.
      resendClickedCount = bundle.getInt(RESEND_COUNT_KEY, DEFAULT_RESEND_MILLIS);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // context was set in onAttach, which runs before onCreate, so receiver registration below can
    // use it.
    onBoardingSingleton = OnBoardingSingleton.getInstance();
    smsReceiver = new SmsReceiver();
    // The result observer is bound to this fragment's lifecycle and attached before the receiver
    // is registered and consent listening starts.
    registerSmsResultObserver();
    registerSmsReceiver();
    startSmsRetrieval();
    restoreState(savedInstanceState);
    isViewDestroyed = false;
    createDenySmsDialog();
  }

  private void createDenySmsDialog() {
    // The dialog's action behaves like the resend button: it doubles the wait and, if a timer
    // starts, restarts listening and requests a new code.
    denySmsDialog = new GlobalActionDialog(getContext(), DialogAction.DENYSMSREAD) {
      @Override
      public void onAction() {
        resendClickedCount *= 2;
        if (startResendTimer(resendClickedCount)) {
          startSmsRetrieval();
          requestOtpForMno();
        }
      }
    };
  }

  private void registerSmsResultObserver() {
    smsReceiver.getResults().observe(this, this::handleConsentResult);
  }

  private void registerSmsReceiver() {
    IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
    // From API level 33 the receiver is registered with an explicit export flag. In both branches
    // SmsRetriever.SEND_PERMISSION is the broadcast permission, so only senders holding it can
    // deliver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null,
          Context.RECEIVER_EXPORTED);
    } else {
      context.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
    }
  }

  @SuppressLint("CheckResult")
  private void requestOtpForMno() {

    // Only indices 0 to 4 map to an operator name; other indices are logged and no request is
    // sent.
    if (mnoIndex >= 0 && mnoIndex < 5) {
      // onNext ignores the returned UpdateInfo, so the base observer and the subscribe and
      // terminate actions do all the visible handling.
      otpService.fetchAccountDetails(accountNumber, OnBoardingSingleton.getMnoNameByIndex(mnoIndex))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(onSubscribeAction)
          .doAfterTerminate(onTerminateAction)
          .subscribeWith(new FragmentObserver2<UpdateInfo>(this) {
            @Override
            public void onNext(UpdateInfo response) {
            }
          });
    } else {
      AppLogger.error("selectedMnoPosition isn't between 0-4");
    }

  }

  private void disablePinEntry() {
    otpPinEntryView.setEnabled(false);
    otpPinEntryView.setClickable(false);
  }

  @Override
  public void onPause() {
    super.onPause();
    isResumed = false;
    // A non-clickable resend button means a countdown is running or resend is capped. Storing that
    // flag and the remaining time lets onResume continue the countdown after this timer is
    // cancelled.
    onBoardingSingleton.setOnBoardingDone(!tvResendCode.isClickable());
    onBoardingSingleton.setTimeout(remainingMillis);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    isResumed = true;
    remainingMillis = onBoardingSingleton.getTimeout();
    // Only a stored running countdown is restarted, and it uses the remaining time rather than a
    // full wait; pausing with 12000 ms left resumes a 12000 ms timer.
    if (onBoardingSingleton.isOnBoardingDone()) {
      tvResendCode.setClickable(!onBoardingSingleton.isOnBoardingDone());
      if (onBoardingSingleton.isOnBoardingDone()) {
        if (remainingMillis > 0) {
          startResendTimer((int) remainingMillis);
        }
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    isResumed = false;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    isResumed = true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters the receiver registered in onCreate, using the same context saved in onAttach.
    context.unregisterReceiver(smsReceiver);
    if (smsTimeoutDialog != null) {
      smsTimeoutDialog.dismiss();
    }
  }

  private Bundle saveState(Bundle bundle) {
    // Values are written under the same keys that restoreState reads.
    bundle.putInt(RESEND_COUNT_KEY, resendClickedCount);
    bundle.putString("__account_number__", accountNumber);
    bundle.putInt("MNO_INDEX", mnoIndex);
    return bundle;
  }

  private void handleConsentResult(IntentHolder holder) {
    // An enabled holder carries the consent intent, which is launched with the request code
    // onActivityResult checks. Otherwise SmsTimeoutDialog is shown, and its action pops back.
    if (holder.isEnabled()) {
      if (context != null && holder.getIntent() != null) {
        startActivityForResult(holder.getIntent(), 13176);
      }
    } else {
      if (context != null) {
        smsTimeoutDialog = new SmsTimeoutDialog(this, context, DialogAction.SMSREADTIMEOUT);
        smsTimeoutDialog.show();
      }
    }
  }

  private void showSmsDialogIfNeeded() {
    // isResumed() here is Fragment's own method, not the isResumed field.
    if (isAdded() && isResumed() && !isViewDestroyed) {
      if (denySmsDialog != null) {
        denySmsDialog.show();
      }
    }
  }

  private static void onConsentSuccess(Void aVoid) {
    AppLogger.info("LISTENING_SUCCESS");
  }

  private static void onConsentFailure(Exception e) {
    AppLogger.info("LISTENING_FAILURE");
  }

  @Override
  protected String getInteractionName() {
    return this.getClass().getSimpleName();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 13176) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        String otpMsg;
        //That gives all message to us.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED) {
          // The SIM subscription extra is stored only when READ_PHONE_STATE is granted, and -2 is
          // saved when the extra is absent.
          int simSubscriptionId = data.getIntExtra(
              "com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID", -2);
          AppPreferences.getInstance().setSimSubscriptionId(simSubscriptionId);
        }
          otpMsg = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
          // Only messages starting with the MainSecrets sender id are parsed. Anything else shows
          // a dialog whose action pops back.
          if (otpMsg != null && otpMsg.startsWith(new MainSecrets().getSenderId())) {
            extractOtpFromSms(otpMsg);
          } else {
            new GlobalActionDialog(getContext(), DialogAction.WRONGMSGREAD) {
              @Override
              public void onAction() {
                navController.popBackStack();
              }
            }.show();
          }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        //Consent canceled, handle the error ;
        if (resendClickedCount > DEFAULT_RESEND_MILLIS) {
          // A wait above the 30000 ms default means at least one resend has happened, so the deny
          // dialog appears after 2 seconds; before any resend it appears at once, under the same
          // guards.
          new Handler().postDelayed(this::showSmsDialogIfNeeded, 2000);
        } else {
          if (isAdded() && isResumed() && !isViewDestroyed) {
            if (denySmsDialog != null) {
              denySmsDialog.show();
            }
          }
        }
      }
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Saved for receiver registration, resources and dialogs, and available before onCreate runs.
    this.context = context;
  }


  private void extractOtpFromSms(String message) {
    // The first run of digits, with an optional leading minus, is taken as the code. For "code
    // 482913, valid 5 min" the match is 482913, and text without digits fills nothing.
    Pattern p = Pattern.compile("-?\\d+");
    Matcher m = p.matcher(message);
    if (m.find()) {
      fillOtp(m.group());
    }
  }
}
