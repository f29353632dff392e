/*
 * Gives typed access to the first-time login screen's next button, account-number field, labels
 * and the binding of an included onboarding layout. inflate creates the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up each required
 * view in a fixed order and builds a child binding for the included layout. It throws on the first
 * view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;

public final class FirstTimeLoginBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final EditText etEntryAccountNumber;

    /**
     * Holds a binding for the included view with id onboarding_common_layout, not a raw view, so
     * that layout's children are reached through this object's fields.
     */
    @NonNull
    public final OnboardingCommonBinding llFirstTimeLogin;

    @NonNull
    public final TextView tvFormattedAccountId;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTermsAndCondition;

    private FirstTimeLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull EditText etEntryAccountNumber,
            @NonNull OnboardingCommonBinding llFirstTimeLogin,
            @NonNull TextView tvFormattedAccountId, @NonNull TextView tvLabel,
            @NonNull TextView tvTermsAndCondition) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etEntryAccountNumber = etEntryAccountNumber;
        this.llFirstTimeLogin = llFirstTimeLogin;
        this.tvFormattedAccountId = tvFormattedAccountId;
        this.tvLabel = tvLabel;
        this.tvTermsAndCondition = tvTermsAndCondition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstTimeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching forced off and adds the view manually, so bind gets the layout root
     * and not parent; attachToParent true needs a non-null parent or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static FirstTimeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_first_time_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstTimeLoginBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so the exception after a break names exactly the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etEntryAccountNumber;
            EditText etEntryAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etEntryAccountNumber == null) {
                break missingId;
            }

            id = R.id.onboarding_common_layout;
            // Found as a plain View and wrapped afterwards; the wrapping call comes only after the
            // null check, so OnboardingCommonBinding.bind never receives null.
            View llFirstTimeLogin = ViewBindings.findChildViewById(rootView, id);
            if (llFirstTimeLogin == null) {
                break missingId;
            }
            // An exception thrown while binding the included layout's own children propagates out
            // of this method unchanged, before the remaining views below are checked.
            OnboardingCommonBinding binding_llFirstTimeLogin = OnboardingCommonBinding.bind(llFirstTimeLogin);

            id = R.id.tvFormattedAccountId;
            TextView tvFormattedAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvFormattedAccountId == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTermsAndCondition;
            TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndCondition == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException
            // unless the layout root is a RelativeLayout.
            return new FirstTimeLoginBinding((RelativeLayout) rootView, btnNext, etEntryAccountNumber,
                    binding_llFirstTimeLogin, tvFormattedAccountId, tvLabel, tvTermsAndCondition);
        }
        // Reached only via a break; converts the last attempted id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
