/*
 * Holds typed references to the views of the bottom_sheet_global_action_dialog layout, so callers
 * avoid repeated findViewById calls. Callers either inflate the layout with inflate, which always
 * ends in bind, or pass an already inflated tree to bind. bind looks up each required child by
 * resource ID and builds an instance only when every one is present; otherwise it throws. The
 * object holds nothing but final view references, and getRoot returns the RelativeLayout that
 * becomes the sheet's content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BottomSheetGlobalActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageButton ivCloseBtn;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSubtitleOne;

  @NonNull
  public final TextView tvSubtitleTwo;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetGlobalActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull View divider,
      @NonNull RelativeLayout rootContainer, @NonNull ImageButton ivCloseBtn,
      @NonNull TextView tvClose, @NonNull TextView tvSubtitleOne, @NonNull TextView tvSubtitleTwo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.divider = divider;
    this.rootContainer = rootContainer;
    this.ivCloseBtn = ivCloseBtn;
    this.tvClose = tvClose;
    this.tvSubtitleOne = tvSubtitleOne;
    this.tvSubtitleTwo = tvSubtitleTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGlobalActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGlobalActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // layout root instead of the parent; attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.bottom_sheet_global_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGlobalActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out on the first null leaves
    // id naming exactly that view. For example, a layout lacking divider fails with divider's
    // name, and the later views are never checked.
    missingId: {
      id = R.id.btnAction;
      final AppCompatButton btnAction = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, which throws ClassCastException if the root is not a
      // RelativeLayout.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.ivCloseBtn;
      final ImageButton ivCloseBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.tvClose;
      final TextView tvClose = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSubtitleOne;
      final TextView tvSubtitleOne = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleOne == null) {
        break missingId;
      }

      id = R.id.tvSubtitleTwo;
      final TextView tvSubtitleTwo = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetGlobalActionDialogBinding((RelativeLayout) rootView, btnAction, divider,
          rootContainer, ivCloseBtn, tvClose, tvSubtitleOne, tvSubtitleTwo, tvTitle);
    }
    // Turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
