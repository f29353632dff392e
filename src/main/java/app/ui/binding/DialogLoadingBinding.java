/*
 * Binds the dialog_loading layout: a LinearLayout root holding one SimpleDraweeView used as the
 * loading indicator. inflate inflates the layout and calls bind. bind finds the indicator by ID
 * and throws, naming the ID, if the indicator is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound, found by ID loading_indicator; it is a Fresco view, so image loading
   * depends on that library being initialised.
   */
  @NonNull
  public final SimpleDraweeView loadingIndicator;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent only when asked, so the value
    // passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so that, if the indicator is missing, the exception below can
    // name it.
    missingId: {
      id = R.id.loading_indicator;
      final SimpleDraweeView loadingIndicator = (SimpleDraweeView)ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing indicator is reported
      // before a wrong root type would be.
      return new DialogLoadingBinding((LinearLayout) rootView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
