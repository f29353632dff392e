/*
 * Gives typed access to the OTP entry screen: operator icon, PIN entry view, account number and
 * the labels that change the number or resend the code, plus a binding of the included onboarding
 * layout. inflate builds the layout and hands its root to bind. bind can also be applied to an
 * existing root. bind checks each required view in a fixed order, wraps the included layout in its
 * own binding, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.util.PinEntryView;

public final class OnboardingOtpBinding implements ViewBinding {
    /**
     * Scrollable root passed to bind, cast to NestedScrollView and returned by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivOperatorIcon;

    /**
     * Binding for the view with id onboarding_common_layout; its children are reached through this
     * object rather than looked up here.
     */
    @NonNull
    public final OnboardingCommonBinding onboardingCommonLayout;

    /**
     * Project view type from the ui.util package; bind only checks that it exists and does not
     * configure it.
     */
    @NonNull
    public final PinEntryView otpPinEntryView;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvChangeAccountNumber;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvNumberLabel;

    @NonNull
    public final TextView tvResendCode;

    private OnboardingOtpBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivOperatorIcon, @NonNull OnboardingCommonBinding onboardingCommonLayout,
            @NonNull PinEntryView otpPinEntryView, @NonNull TextView tvAccountNumber,
            @NonNull TextView tvChangeAccountNumber, @NonNull TextView tvLabel,
            @NonNull TextView tvNumberLabel, @NonNull TextView tvResendCode) {
        this.rootView = rootView;
        this.ivOperatorIcon = ivOperatorIcon;
        this.onboardingCommonLayout = onboardingCommonLayout;
        this.otpPinEntryView = otpPinEntryView;
        this.tvAccountNumber = tvAccountNumber;
        this.tvChangeAccountNumber = tvChangeAccountNumber;
        this.tvLabel = tvLabel;
        this.tvNumberLabel = tvNumberLabel;
        this.tvResendCode = tvResendCode;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view manually when attachToParent is true, which needs a
     * non-null parent; bind always gets the inflated root, never parent.
     */
    @NonNull
    public static OnboardingOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingOtpBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.ivOperatorIcon;
            ImageView ivOperatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOperatorIcon == null) {
                break missingId;
            }

            id = R.id.onboarding_common_layout;
            // The local is named llOTP, but the binding made from it is stored in the
            // onboardingCommonLayout field.
            View llOTP = ViewBindings.findChildViewById(rootView, id);
            if (llOTP == null) {
                break missingId;
            }
            // Runs only after the null check; any exception from binding the included layout's
            // children leaves this method before the later views are checked.
            OnboardingCommonBinding binding_llOTP = OnboardingCommonBinding.bind(llOTP);

            id = R.id.otpPinEntryView;
            PinEntryView otpPinEntryView = ViewBindings.findChildViewById(rootView, id);
            if (otpPinEntryView == null) {
                break missingId;
            }

            id = R.id.tvAccountNumber;
            TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvChangeAccountNumber;
            TextView tvChangeAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvNumberLabel;
            TextView tvNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberLabel == null) {
                break missingId;
            }

            id = R.id.tvResendCode;
            TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCode == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException unless
            // the layout root is a NestedScrollView.
            return new OnboardingOtpBinding((NestedScrollView) rootView, ivOperatorIcon,
                    binding_llOTP, otpPinEntryView, tvAccountNumber, tvChangeAccountNumber,
                    tvLabel, tvNumberLabel, tvResendCode);
        }
        // Reached only via a break; reports the missing view by resource name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
