/*
 * Binds the error_banner_basic layout: an action button, a cancel image and a message text under a
 * RelativeLayout root. inflate inflates the layout and always hands the root to bind. bind finds
 * the three children by ID, stops at the first one that is missing, and throws with its resource
 * name; otherwise it returns the filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ErrorBannerBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from ID btn_action, a different resource ID from btnAction used by other layouts.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView errorCancel;

  @NonNull
  public final TextView errorMessage;

  private ErrorBannerBasicBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView errorCancel, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorCancel = errorCancel;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBannerBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBannerBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.error_banner_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBannerBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.btn_action;
      final Button actionButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iv_error_cancel;
      final ImageView errorCancel = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (errorCancel == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      final TextView errorMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ErrorBannerBasicBinding((RelativeLayout) rootView, actionButton, errorCancel,
          errorMessage);
    }
    // Turns the stored int ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
