/*
 * Binds the login activity layout: a RelativeLayout root with an onboarding toolbar, held as a
 * nested binding, and a FragmentContainerView that hosts the login navigation. inflate produces
 * the view tree and passes its root to bind. bind resolves the toolbar first and the fragment
 * container second, throwing a NullPointerException on the first one that is missing.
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

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the toolbar view found under its id; its buttons, Toolbar and title are resolved inside
   * OnboardingToolbarBinding.bind.
   */
  @NonNull
  public final OnboardingToolbarBinding bkashToolbar;

  @NonNull
  public final FragmentContainerView loginNavHostFragment;

  private LoginActivityBinding(@NonNull RelativeLayout rootView,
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
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bkash_toolbar;
      View bkashToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bkashToolbar == null) {
        break missingId;
      }
      // Runs before the fragment container lookup, so a toolbar missing one of its children throws
      // from the nested bind and the container is never checked.
      OnboardingToolbarBinding binding_bkashToolbar = OnboardingToolbarBinding.bind(bkashToolbar);

      id = R.id.login_nav_host_fragment;
      FragmentContainerView loginNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginNavHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type ends in a
      // ClassCastException instead of the missing-view message.
      return new LoginActivityBinding((RelativeLayout) rootView, binding_bkashToolbar,
          loginNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
