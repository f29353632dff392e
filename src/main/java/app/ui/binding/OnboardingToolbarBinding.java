/*
 * Exposes the views of the onboarding toolbar layout, whose root is a LinearLayout holding a
 * language button, a back button, an AppCompat Toolbar and a title text. It is used directly or as
 * the nested binding inside screens that contain this toolbar; in that case bind receives the
 * toolbar's root view from the outer layout rather than a freshly inflated one. bind resolves the
 * four children in order and throws, naming the id, on the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prinonia.businessapp.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnboardingToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeLanguage;

  @NonNull
  public final MaterialButton ibBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private OnboardingToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangeLanguage, @NonNull MaterialButton ibBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnChangeLanguage = btnChangeLanguage;
    this.ibBack = ibBack;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own LinearLayout root; attaching happens
    // afterwards through addView, and only when requested.
    View root = inflater.inflate(R.layout.onboarding_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is btnChangeLanguage, ibBack, toolbar, tvToolbarTitle; a layout lacking both ibBack
    // and tvToolbarTitle reports ibBack, because the block breaks before id is reassigned.
    missingId: {
      id = R.id.btnChangeLanguage;
      MaterialButton btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ibBack;
      MaterialButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; bind called on a view of another type fails here with
      // ClassCastException.
      return new OnboardingToolbarBinding((LinearLayout) rootView, btnChangeLanguage, ibBack,
          toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
