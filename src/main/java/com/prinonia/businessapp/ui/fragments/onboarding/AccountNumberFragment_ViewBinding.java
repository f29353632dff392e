/*
 * Fills and clears the view fields of AccountNumberFragment for ButterKnife. The constructor looks
 * up each required id in the fragment's root view and casts it to the field's type. It fails with
 * a message naming the field if a view is missing or mismatched. unbind nulls those fields so the
 * fragment stops holding destroyed views, and it may succeed only once.
 */
package com.prinonia.businessapp.ui.fragments.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.businessapp.R;

public class AccountNumberFragment_ViewBinding implements Unbinder {
    private AccountNumberFragment target;

    @UiThread
    public AccountNumberFragment_ViewBinding(AccountNumberFragment target, View source) {
        this.target = target;

        // The button id uses an underscore (btn_next), unlike the camel-case ids of the other
        // views.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
        target.etEnterAccountNumber = Utils.findRequiredViewAsType(source, R.id.etEntryAccountNumber, "field 'etEnterAccountNumber'", EditText.class);
        target.tvTitleBold = Utils.findRequiredViewAsType(source, R.id.tvTitleBold, "field 'tvTitleBold'", TextView.class);
        target.tvTitleNormal = Utils.findRequiredViewAsType(source, R.id.tvTitleNormal, "field 'tvTitleNormal'", TextView.class);
        target.tvTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountNumberFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes any repeated unbind throw
        // IllegalStateException instead of silently running again.
        this.target = null;

        target.btnNext = null;
        target.etEnterAccountNumber = null;
        target.tvTitleBold = null;
        target.tvTitleNormal = null;
        target.tvTermsAndCondition = null;
    }
}
