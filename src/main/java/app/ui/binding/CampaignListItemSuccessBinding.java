/*
 * Wraps the root of the campaign_list_item_success layout, a LinearLayout, without binding any
 * child views. inflate inflates the layout and passes its root to bind, which checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CampaignListItemSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CampaignListItemSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignListItemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignListItemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked, so bind sees the layout root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_list_item_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignListItemSuccessBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard; null input gives a
    // NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayout.
    return new CampaignListItemSuccessBinding((LinearLayout) rootView);
  }
}
