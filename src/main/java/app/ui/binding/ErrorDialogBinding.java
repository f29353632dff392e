/*
 * Wraps the top sheet error dialog layout, whose RelativeLayout root holds a close button, a title
 * text and a description text. Both inflate overloads inflate that layout unattached and hand the
 * root to bind. bind finds the three children in a fixed order and either returns the holder or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  /**
   * Not looked up: bind casts the root itself, so this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout topSheetDialogContainer;

  private ErrorDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull TextView errorDescription, @NonNull TextView errorTitle,
      @NonNull RelativeLayout topSheetDialogContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.topSheetDialogContainer = topSheetDialogContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.top_sheet_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run closeBtn, errorDescription, errorTitle; if both errorDescription and errorTitle
    // are missing, id still holds errorDescription when the block breaks, so only that name
    // appears in the message.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      RelativeLayout topSheetDialogContainer = (RelativeLayout) rootView;

      return new ErrorDialogBinding((RelativeLayout) rootView, closeBtn, errorDescription,
          errorTitle, topSheetDialogContainer);
    }
    // getResourceName turns the int id into its full package, type and entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
