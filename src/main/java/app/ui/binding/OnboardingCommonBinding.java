/*
 * Gives typed access to an onboarding layout with a RelativeLayout root, two images, a
 * LinearLayout host container and two title texts. The inflate overloads create the view tree and
 * delegate to bind, which checks five children in sequence inside a labeled block. Success builds
 * the holder from all five, while the first null lookup leaves its id behind for the thrown
 * message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnboardingCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgentQR;

  @NonNull
  public final ImageView ivLoginLogo;

  /**
   * Typed as a LinearLayout, so a view with this id of another type fails at the typed assignment
   * in bind rather than at the null check.
   */
  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final TextView tvTitleBold;

  @NonNull
  public final TextView tvTitleNormal;

  private OnboardingCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAgentQR,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llHost, @NonNull TextView tvTitleBold,
      @NonNull TextView tvTitleNormal) {
    this.rootView = rootView;
    this.ivAgentQR = ivAgentQR;
    this.ivLoginLogo = ivLoginLogo;
    this.llHost = llHost;
    this.tvTitleBold = tvTitleBold;
    this.tvTitleNormal = tvTitleNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are tried as ivAgentQR, ivLoginLogo, llHost, tvTitleBold, tvTitleNormal; with only
    // llHost absent, the block breaks after two successful lookups and the message names llHost.
    missingId: {
      id = R.id.ivAgentQR;
      ImageView ivAgentQR = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentQR == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.llHost;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.tvTitleBold;
      TextView tvTitleBold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBold == null) {
        break missingId;
      }

      id = R.id.tvTitleNormal;
      TextView tvTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNormal == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the root is cast rather than looked up
      // because findChildViewById searches beneath the given view, not the view itself.
      return new OnboardingCommonBinding((RelativeLayout) rootView, ivAgentQR, ivLoginLogo, llHost,
          tvTitleBold, tvTitleNormal);
    }
    // id here is the one whose lookup failed, since every successful step overwrites it before the
    // next search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
