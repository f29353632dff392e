/*
 * Gives typed access to the PIN screen: next button, cursor view, PIN text, digit row, PIN pad,
 * scroll container, account labels, a forgot-PIN link and a binding of the included onboarding
 * layout. inflate builds the layout and passes its root to bind, or bind is called on a root
 * inflated elsewhere. bind resolves the children in a fixed order, wrapping the included layout in
 * its own binding. It throws naming the first required id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.util.CursorView;
import com.prinonia.businessapp.ui.util.PinPadView;

public final class PinBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final CursorView cursorView;

    /**
     * Typed as TextView although its id is et_enter_pin, so only TextView methods are reachable
     * through this field.
     */
    @NonNull
    public final TextView etEnterPin;

    @NonNull
    public final FrameLayout flPinHost;

    /**
     * Resolved from id llBottomHost; it is a different view from llBottomHost1.
     */
    @NonNull
    public final LinearLayout llBottomHost;

    /**
     * Resolved from the separate id ll_bottom_host; the field names differ only by the trailing 1,
     * so check the id before changing which one is used.
     */
    @NonNull
    public final LinearLayout llBottomHost1;

    /**
     * Binding for the included view with id onboarding_common_layout, built by
     * OnboardingCommonBinding.bind during this class's bind.
     */
    @NonNull
    public final OnboardingCommonBinding onboardingCommonLayout;

    @NonNull
    public final LinearLayout pinDigitsView;

    @NonNull
    public final PinPadView pinpadView;

    /**
     * A scroll container nested inside the RelativeLayout root; it is not the root itself.
     */
    @NonNull
    public final NestedScrollView svEnterPinContainer;

    @NonNull
    public final TextView tvEntryAccountNumber;

    @NonNull
    public final TextView tvForgetPin;

    @NonNull
    public final TextView tvFormattedAccountId;

    @NonNull
    public final TextView tvLabel;

    private PinBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNext,
            @NonNull CursorView cursorView, @NonNull TextView etEnterPin,
            @NonNull FrameLayout flPinHost, @NonNull LinearLayout llBottomHost,
            @NonNull LinearLayout llBottomHost1, @NonNull OnboardingCommonBinding onboardingCommonLayout,
            @NonNull LinearLayout pinDigitsView, @NonNull PinPadView pinpadView,
            @NonNull NestedScrollView svEnterPinContainer, @NonNull TextView tvEntryAccountNumber,
            @NonNull TextView tvForgetPin, @NonNull TextView tvFormattedAccountId,
            @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cursorView = cursorView;
        this.etEnterPin = etEnterPin;
        this.flPinHost = flPinHost;
        this.llBottomHost = llBottomHost;
        this.llBottomHost1 = llBottomHost1;
        this.onboardingCommonLayout = onboardingCommonLayout;
        this.pinDigitsView = pinDigitsView;
        this.pinpadView = pinpadView;
        this.svEnterPinContainer = svEnterPinContainer;
        this.tvEntryAccountNumber = tvEntryAccountNumber;
        this.tvForgetPin = tvForgetPin;
        this.tvFormattedAccountId = tvFormattedAccountId;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds to parent only when asked; attaching with a null parent throws
     * NullPointerException, and bind always receives the inflated root.
     */
    @NonNull
    public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinBinding bind(@NonNull View rootView) {
        // id holds the id of the most recent lookup, so after a break it names the missing view;
        // the lookups run in the order written, and that order decides which id is reported when
        // several are absent.
        int id;
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cursorView;
            CursorView cursorView = ViewBindings.findChildViewById(rootView, id);
            if (cursorView == null) {
                break missingId;
            }

            id = R.id.et_enter_pin;
            TextView etEnterPin = ViewBindings.findChildViewById(rootView, id);
            if (etEnterPin == null) {
                break missingId;
            }

            id = R.id.fl_pin_host;
            FrameLayout flPinHost = ViewBindings.findChildViewById(rootView, id);
            if (flPinHost == null) {
                break missingId;
            }

            // Both bottom hosts are looked up: this one by llBottomHost, the next by
            // ll_bottom_host.
            id = R.id.llBottomHost;
            LinearLayout llBottomHost = ViewBindings.findChildViewById(rootView, id);
            if (llBottomHost == null) {
                break missingId;
            }

            id = R.id.ll_bottom_host;
            LinearLayout llBottomHost1 = ViewBindings.findChildViewById(rootView, id);
            if (llBottomHost1 == null) {
                break missingId;
            }

            id = R.id.onboarding_common_layout;
            // The local is named llPin, but the binding made from it ends up in the
            // onboardingCommonLayout field.
            View llPin = ViewBindings.findChildViewById(rootView, id);
            if (llPin == null) {
                break missingId;
            }
            // Called only with a non-null view; an exception from binding the included layout's
            // children propagates before the later lookups run.
            OnboardingCommonBinding binding_llPin = OnboardingCommonBinding.bind(llPin);

            id = R.id.pin_digits_view;
            LinearLayout pinDigitsView = ViewBindings.findChildViewById(rootView, id);
            if (pinDigitsView == null) {
                break missingId;
            }

            id = R.id.pinpad_view;
            PinPadView pinpadView = ViewBindings.findChildViewById(rootView, id);
            if (pinpadView == null) {
                break missingId;
            }

            id = R.id.svEnterPinContainer;
            NestedScrollView svEnterPinContainer = ViewBindings.findChildViewById(rootView, id);
            if (svEnterPinContainer == null) {
                break missingId;
            }

            id = R.id.tvEntryAccountNumber;
            TextView tvEntryAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvEntryAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_forget_pin;
            TextView tvForgetPin = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPin == null) {
                break missingId;
            }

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

            // Arguments follow the constructor's parameter order, so llBottomHost and
            // llBottomHost1 must not be swapped; the cast throws ClassCastException unless the
            // root is a RelativeLayout.
            return new PinBinding((RelativeLayout) rootView, btnNext, cursorView, etEnterPin,
                    flPinHost, llBottomHost, llBottomHost1, binding_llPin, pinDigitsView,
                    pinpadView, svEnterPinContainer, tvEntryAccountNumber, tvForgetPin,
                    tvFormattedAccountId, tvLabel);
        }
        // Reached only via a break; converts the last attempted id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
