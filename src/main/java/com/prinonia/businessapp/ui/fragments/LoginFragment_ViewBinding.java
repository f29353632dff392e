package com.prinonia.businessapp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.util.CursorView;
import com.prinonia.businessapp.ui.util.PinPadView;

/** Binds the views of LoginFragment's PIN screen (the binding that ButterKnife.bind looks up by name). */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind.
     */
    private LoginFragment target;

    @UiThread
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
        target.cursorView = Utils.findRequiredViewAsType(source, R.id.cursorView, "field 'cursorView'", CursorView.class);
        target.llBottomHost = Utils.findRequiredViewAsType(source, R.id.llBottomHost, "field 'llBottomHost'", LinearLayout.class);
        target.pinDigitsView = Utils.findRequiredViewAsType(source, R.id.pin_digits_view, "field 'pinDigitsView'", LinearLayout.class);
        target.pinPadView = Utils.findRequiredViewAsType(source, R.id.pinpad_view, "field 'pinPadView'", PinPadView.class);
        target.svEnterPinContainer = Utils.findRequiredViewAsType(source, R.id.svEnterPinContainer, "field 'svEnterPinContainer'", NestedScrollView.class);
        // The id and the field name differ. The quoted text names the field that an error reports.
        target.tvEnterPin = Utils.findRequiredViewAsType(source, R.id.et_enter_pin, "field 'tvEnterPin'", TextView.class);
        target.tvEntryAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvEntryAccountNumber, "field 'tvEntryAccountNumber'", TextView.class);
        target.tvForgetPin = Utils.findRequiredViewAsType(source, R.id.tv_forget_pin, "field 'tvForgetPin'", TextView.class);
        target.tvFormattedAccountId = Utils.findRequiredViewAsType(source, R.id.tvFormattedAccountId, "field 'tvFormattedAccountId'", TextView.class);
        target.tvTitleBold = Utils.findRequiredViewAsType(source, R.id.tvTitleBold, "field 'tvTitleBold'", TextView.class);
        target.tvTitleNormal = Utils.findRequiredViewAsType(source, R.id.tvTitleNormal, "field 'tvTitleNormal'", TextView.class);
        target.ivAgentQR = Utils.findRequiredViewAsType(source, R.id.ivAgentQR, "field 'ivAgentQR'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) {
            // Calling unbind twice throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so the binding no longer holds the fragment.
        this.target = null;

        // Every bound field is nulled, so the fragment keeps no views after its view is destroyed.
        target.btnNext = null;
        target.cursorView = null;
        target.llBottomHost = null;
        target.pinDigitsView = null;
        target.pinPadView = null;
        target.svEnterPinContainer = null;
        target.tvEnterPin = null;
        target.tvEntryAccountNumber = null;
        target.tvForgetPin = null;
        target.tvFormattedAccountId = null;
        target.tvTitleBold = null;
        target.tvTitleNormal = null;
        target.ivAgentQR = null;
    }
}
