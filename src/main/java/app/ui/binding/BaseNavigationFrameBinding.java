/*
 * Holds typed references to the views of the base navigation frame layout: a RelativeLayout root,
 * a content FrameLayout inside it and a nested toolbar binding. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or call bind on a root that is
 * already inflated. bind resolves every required view once and builds an immutable holder, or
 * throws if a view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BaseNavigationFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as the private root: bind casts rootView to fill both fields, so parentLayout and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private BaseNavigationFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout parentLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNavigationFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNavigationFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind sees the layout's own root, while a
    // non-null parent still supplies layout params; passing attachToParent true needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.base_navigation_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNavigationFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bkash_toolbar;
      View bkashToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bkashToolbar == null) {
        break missingId;
      }
      // The nested bind runs before contentFrame is looked up, so a toolbar missing one of its own
      // children throws from ToolbarBinding.bind and the content frame is never checked.
      ToolbarBinding binding_bkashToolbar = ToolbarBinding.bind(bkashToolbar);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new BaseNavigationFrameBinding((RelativeLayout) rootView, contentFrame, parentLayout,
          binding_bkashToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
