/*
 * Wraps the top confirmation section, whose root must be a RelativeLayout. It exposes a title icon
 * button, a SimpleDraweeView avatar and three text views. The section can be inflated alone from
 * its own layout, or bound to an existing view found by id inside the two notification dialog
 * layouts. bind checks each child id in turn and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TopConfirmServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton titleIconButton;

  @NonNull
  public final SimpleDraweeView contactAvatar;

  /**
   * The same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final RelativeLayout topPart;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  /**
   * Private, so only bind creates instances, after it has resolved every child.
   */
  private TopConfirmServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton titleIconButton, @NonNull SimpleDraweeView contactAvatar,
      @NonNull RelativeLayout topPart, @NonNull TextView confirmationTitle,
      @NonNull TextView contactName, @NonNull TextView contactNumber) {
    this.rootView = rootView;
    this.titleIconButton = titleIconButton;
    this.contactAvatar = contactAvatar;
    this.topPart = topPart;
    this.confirmationTitle = confirmationTitle;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopConfirmServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopConfirmServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the returned view is the section's own root, and parent
    // only shapes its LayoutParams. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_top_confirm_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When used from the dialog bindings, an error thrown here names a child of the top section, not
   * a view of the outer dialog.
   */
  @NonNull
  public static TopConfirmServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ibTitleIcon;
      ImageButton titleIconButton = ViewBindings.findChildViewById(rootView, id);
      if (titleIconButton == null) {
        break missingId;
      }

      id = R.id.ivContactAvatar;
      SimpleDraweeView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      // This cast comes between lookups. A root that is not a RelativeLayout throws
      // ClassCastException before the confirmation title, contact name and contact number are
      // checked, even if one of them is missing.
      RelativeLayout topPart = (RelativeLayout) rootView;

      id = R.id.tvConfirmationTitle;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as topPart, so the root and topPart
      // arguments are identical.
      return new TopConfirmServiceBinding((RelativeLayout) rootView, titleIconButton,
          contactAvatar, topPart, confirmationTitle, contactName, contactNumber);
    }
    // The id left from the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
