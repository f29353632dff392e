/*
 * Binds the registration activity layout, built like the login one: a RelativeLayout root, an
 * onboarding toolbar wrapped in its own binding, and a FragmentContainerView for the navigation
 * host. Inflation goes through bind, which resolves the toolbar and then the container. It throws
 * with the resource name of whichever lookup first returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OnboardingToolbarBinding bkashToolbar;

  /**
   * The id searched for this field is login_nav_host_fragment, the same id name the login layout
   * uses for its container.
   */
  @NonNull
  public final FragmentContainerView loginNavHostFragment;

  private RegistrationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull OnboardingToolbarBinding bkashToolbar,
      @NonNull FragmentContainerView loginNavHostFragment) {
    this.rootView = rootView;
    this.bkashToolbar = bkashToolbar;
    this.loginNavHostFragment = loginNavHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned root as the layout's own RelativeLayout, which bind
    // casts; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bkash_toolbar;
      View bkashToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bkashToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's four children and throws its own missing-view error
      // before the container lookup runs.
      OnboardingToolbarBinding binding_bkashToolbar = OnboardingToolbarBinding.bind(bkashToolbar);

      id = R.id.login_nav_host_fragment;
      FragmentContainerView loginNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginNavHostFragment == null) {
        break missingId;
      }

      return new RegistrationActivityBinding((RelativeLayout) rootView, binding_bkashToolbar,
          loginNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
