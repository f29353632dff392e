/*
 * Binds the fragment_base_web_view layout: a WebView inside a CardView under a LinearLayout root.
 * inflate inflates the layout and calls bind. bind resolves the card and then the web view by ID
 * and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID card_view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found by ID web_view; bind does not configure it, so settings and content loading are left to
   * the caller.
   */
  @NonNull
  public final WebView webView;

  private FragmentBaseWebViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually when asked; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebViewBinding bind(@NonNull View rootView) {
    int id;
    // card_view is checked before web_view, so if both are absent the message names card_view.
    missingId: {
      id = R.id.card_view;
      final CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.web_view;
      final WebView webView = (WebView)ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new FragmentBaseWebViewBinding((LinearLayout) rootView, cardView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
