/*
 * Collects the user's mobile account number during onboarding. On view creation it wires a text
 * watcher that enables Next only for numbers accepted by DeviceUtils.isBdMobileStrict, prefills
 * the field from the onboarding singleton or SIM slot 0, and styles the titles and the terms link.
 * Tapping Next checks the phone-state permission and SIM binding, then shows an operator picker.
 * Picking an operator sends the typed number and operator name to fetchAccountDetails, and
 * AccountNumberSubscriber handles the result. onAttach must run before onViewCreated because it
 * sets context and onBoardingActivity, and the host must be a BaseOnBoardingActivity.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinonia.businessapp.BkashLocationManager;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.activity.BaseActivity;
import com.prinonia.businessapp.ui.activity.BaseOnBoardingActivity;
import com.prinonia.businessapp.ui.fragments.BaseFragment;
import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton;

import io.AppPreferences;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util2.LocaleUtils;
import app.util2.SimUtils;
import app.util2.DeviceUtils;

import app.core.AccountRepository;
import app.core.AccountRepositoryImpl;

import app.ui.dialog.OperatorPickerDialog;

import adapter.OperatorListAdapter;

@SuppressLint("CheckResult")
public class AccountNumberFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    AppCompatButton btnNext;

    @BindView(R.id.etEntryAccountNumber)
    EditText etEnterAccountNumber;
    @BindView(R.id.tvTitleBold)
    TextView tvTitleBold;
    @BindView(R.id.tvTitleNormal)
    TextView tvTitleNormal;
    @BindView(R.id.tvTermsAndCondition)
    TextView tvTermsAndCondition;


    /**
     * Shared onboarding state: the watcher writes the typed text here and prefillAccountNumber
     * reads it back when the view is recreated.
     */
    private OnBoardingSingleton onBoardingSingleton;
    private AccountRepository accountService = new AccountRepositoryImpl();
    private Unbinder unbinder;
    private BaseOnBoardingActivity onBoardingActivity;
    /**
     * Written to the saved-state bundle under the key "Logged_out".
     */
    private boolean loggedOut;
    private NavController navController;
    /**
     * Assigned in onAttach. The permission checks, SIM lookup, title styling and picker all depend
     * on it.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             final Bundle bundle) {
        final View view = inflater.inflate(R.layout.fragment_first_time_login, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it runs twice, so each view's binding is released exactly once here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // The flag is written into outState before super stores the bundle.
        super.onSaveInstanceState(putLoggedOutState(outState));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // navController stays null unless an activity is present and isAdded() holds.
        if (getActivity() != null && isAdded()) {
            ((BaseOnBoardingActivity) getActivity()).setLanguageButtonVisible(true);
            navController = Navigation.findNavController(getActivity(), R.id.login_nav_host_fragment);
        }

        // Must be fetched before setupViews and prefillAccountNumber, because the watcher and the
        // prefill both use it.
        onBoardingSingleton = OnBoardingSingleton.getInstance();

        // Next starts disabled. setupViews installs the watcher before prefillAccountNumber, so
        // any prefilled text passes through the watcher and re-enables the button if the number is
        // valid.
        btnNext.setEnabled(false);
        setupViews();
        prefillAccountNumber();
        setupTitles();
        setNavigationVisible(true);
        setupTermsLink();

        // onBoardingActivity comes from onAttach. The input is focused and the keyboard raised
        // only at the GPS permission level.
        if (onBoardingActivity.permissionLevel == BkashLocationManager.LocationPermissionLevel.GPS) {
            focusAccountInput();
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The language button is shown again on each resume, under the same attached-activity
        // guard as in onViewCreated.
        if (getActivity() != null && isAdded()) {
            ((BaseOnBoardingActivity) getActivity()).setLanguageButtonVisible(true);
        }
    }

    @Override
    public String getInteractionName() {
        return getClass().getSimpleName();
    }


    private void setupNextButton() {
        btnNext.setOnClickListener(v -> {
            onNextClicked(v);
        });
    }

    private void setupAccountNumberWatcher() {
        etEnterAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Spaces are removed before validation, while the singleton below receives the
                // unstripped text.
                String selectedNumber = DeviceUtils.removeWhitespace(s.toString());
                if (DeviceUtils.isBdMobileStrict(selectedNumber)) {
                    updateNextButtonState(true);
                    // The keyboard shows a Done action only while the number is valid. Otherwise
                    // no IME action is offered.
                    etEnterAccountNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    updateNextButtonState(false);
                    etEnterAccountNumber.setImeOptions(EditorInfo.IME_ACTION_NONE);
                }

                onBoardingSingleton.setSelectedOperator(s.toString());

            }
        });
    }


    private void showPermissionRationale() {
        SimUtils.showPhonePermissionDialog((BaseActivity) getActivity());
    }


    /**
     * The arrow icon is white when enabled and gray when disabled, so it mirrors the button's
     * enabled state.
     */
    private void updateNextButtonState(boolean isEnabled) {
        if (isEnabled) {
            btnNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward_white_24dp, 0);
            btnNext.setEnabled(true);
        } else {
            btnNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward_gray_24dp, 0);
            btnNext.setEnabled(false);
        }
    }


    private void restoreState(@Nullable Bundle savedInstanceState) {
    }

    private void onNextClicked(View view) {
        // There are three outcomes: no phone-state permission shows the rationale dialog, a needed
        // SIM binding shows the forced SIM dialog, and otherwise the operator picker opens.
        if (SimUtils.hasPhoneStatePermission(context)) {
            if (SimUtils.needsSimBinding(context)) {
                SimUtils.showForcedSimDialog((BaseActivity) getActivity());
            } else {
                showAccountPicker();
            }
        } else {
            showPermissionRationale();
        }
    }

    /**
     * The same bundle is returned so it can be passed straight to super.
     */
    private Bundle putLoggedOutState(Bundle bundle) {
        bundle.putBoolean("Logged_out", loggedOut);
        return bundle;
    }


    /**
     * Sends the EditText text unstripped, together with the operator name for the picked index.
     * Results are observed on the main thread, and the inherited subscribe and terminate actions
     * run around the call. The index travels to the subscriber for navigation.
     */
    private void submitAccountNumber(int index) {

        accountService.fetchAccountDetails(etEnterAccountNumber.getText().toString(), OnBoardingSingleton.getMnoNameByIndex(index))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribeAction)
                .doOnTerminate(onTerminateAction)
                .subscribeWith(new AccountNumberSubscriber(this, this, index));
    }


    /**
     * A number already held by the singleton takes priority. Otherwise the SIM number is used,
     * with spaces and hyphens removed and only the last 11 characters kept. For example, "+880
     * 1712-345678" becomes "+8801712345678" (14 characters) and then "01712345678". Numbers under
     * 11 characters, before or after stripping, leave the field empty.
     */
    private void prefillAccountNumber() {
        if (onBoardingSingleton.getSelectedOperator() != null) {
            etEnterAccountNumber.setText(onBoardingSingleton.getSelectedOperator());
        } else {
            final String phone = getDevicePhoneNumber();

            if (phone != null) {
                if (phone.length() >= 11) {
                    // Keep only the last 11 characters of the SIM number without separators
                    String formatted = phone.replaceAll("\\s+", "");
                    formatted = formatted.replaceAll("-", "");
                    if (formatted.length() >= 11) {
                        formatted = formatted.substring(formatted.length() - 11);
                        etEnterAccountNumber.setText(formatted);
                    }
                }
            }
        }
    }


    /**
     * Reads only SIM slot 0. It returns null when READ_PHONE_STATE is not granted, the
     * subscription service is unavailable, or that slot has no active subscription.
     */
    private String getDevicePhoneNumber() {

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            if (sm != null) {
                SubscriptionInfo simInfo = sm.getActiveSubscriptionInfoForSimSlotIndex(0);
                if (simInfo != null) {
                    return simInfo.getNumber();
                }
            }
        }
        return null;
    }

    /**
     * Bolds part of the localized terms text and makes that part clickable. Tapping it opens the
     * Bengali or English terms URL from AppPreferences, matching the current language.
     */
    private void setupTermsLink() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.onboarding_termsAndCondition));

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                Intent intent;
                if (AppPreferences.getInstance().isBengaliLanguage()) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppPreferences.getInstance().getTermConditionBn()));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppPreferences.getInstance().getTermConditionEn()));
                }
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn without an underline, and the transparent highlight colour
                // below removes the tap highlight.
                ds.setUnderlineText(false);
            }
        };
        // The link covers a fixed range near the end of the localized text
        int boldSpanStart;
        int boldSpanEnd;
        if (AppPreferences.getInstance().isBengaliLanguage()) {
            // Bengali covers characters length-41 up to length-25, and English covers the last 18
            // characters, so a 60-character English string gets span 42 to 60. A string shorter
            // than the start offset gives a negative start, and setSpan throws.
            boldSpanStart = ss.length() - 41;
            boldSpanEnd = ss.length() - 25;
        } else {
            boldSpanStart = ss.length() - 18;
            boldSpanEnd = ss.length();
        }
        ss.setSpan(new StyleSpan(Typeface.BOLD), boldSpanStart, boldSpanEnd, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(clickableSpan, boldSpanStart, boldSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermsAndCondition.setText(ss);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsAndCondition.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupTitles() {
        // Any saved language other than "en" gets the Bengali bold title style.
        if (!LocaleUtils.getSavedLanguage().equalsIgnoreCase("en")) {
            tvTitleBold.setTextAppearance(context, R.style.OnBoardingTitleBoldBengali);
        }
        tvTitleBold.setText(getResources().getString(R.string.onboarding_enter_number_title));
        tvTitleNormal.setText(getResources().getString(R.string.onboarding_login_command));
    }

    private void setupViews() {
        setupAccountNumberWatcher();
        setupNextButton();
    }

    private void focusAccountInput() {
        if (etEnterAccountNumber != null) {
            etEnterAccountNumber.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // SHOW_IMPLICIT raises the keyboard as a soft request after the input takes focus.
                inputMethodManager.showSoftInput(etEnterAccountNumber, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void showAccountPicker() {
        // The anonymous subclass routes the chosen operator index into submitAccountNumber.
        final OperatorPickerDialog picker = new OperatorPickerDialog(context) {
            @Override
            protected void onOperatorSelected(final int operatorIndex) {
                submitAccountNumber(operatorIndex);
            }
        };
        picker.operatorList.setAdapter(new OperatorListAdapter(context) {
            @Override
            protected void onItemClicked(final View view,
                                           int position) {
                // An item tap only records the index and dismisses the dialog. Submission happens
                // through onOperatorSelected.
                picker.setSelectedIndex(position);
                picker.dialog.dismiss();
            }
        });

        // The keyboard is hidden before the picker dialog opens over the form.
        hideKeyboard(requireView());
        picker.show();
    }


    private void setNavigationVisible(boolean visible) {
        BaseOnBoardingActivity activity = (BaseOnBoardingActivity) getActivity();
        if (activity != null) {
            activity.setToolbarVisible(visible);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // This cast throws ClassCastException if the host activity is not a
        // BaseOnBoardingActivity.
        this.onBoardingActivity = (BaseOnBoardingActivity) context;
    }
}
