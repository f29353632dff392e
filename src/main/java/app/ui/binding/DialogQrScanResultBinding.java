/*
 * Binds the dialog_qr_scan_result layout: a title, a close button and a LinearLayout that hosts
 * action buttons, under a RelativeLayout root. inflate inflates the layout and passes the root to
 * bind. bind finds the three children by ID in order and builds an instance only if all exist, and
 * otherwise throws naming the first missing ID. rootContainer and getRoot refer to the same root
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.businessapp.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogQrScanResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from ID llActionBtnHost; a LinearLayout, so views that callers add here are laid out in
   * a line.
   */
  @NonNull
  public final LinearLayout actionBtnHost;

  @NonNull
  public final MaterialButton resultCloseBtn;

  /**
   * Same object as rootView, cast in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView scanTitle;

  private DialogQrScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnHost, @NonNull MaterialButton resultCloseBtn,
      @NonNull RelativeLayout rootContainer, @NonNull TextView scanTitle) {
    this.rootView = rootView;
    this.actionBtnHost = actionBtnHost;
    this.resultCloseBtn = resultCloseBtn;
    this.rootContainer = rootContainer;
    this.scanTitle = scanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view to the parent when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is llActionBtnHost, resultCloseBtn, tvScanTitle. If several are missing, only
    // the first in that order is named, e.g. resultCloseBtn when both it and tvScanTitle are
    // absent.
    missingId: {
      id = R.id.llActionBtnHost;
      final LinearLayout actionBtnHost = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (actionBtnHost == null) {
        break missingId;
      }

      id = R.id.resultCloseBtn;
      final MaterialButton resultCloseBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (resultCloseBtn == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException once the first two views are found but before tvScanTitle is checked.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvScanTitle;
      final TextView scanTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      return new DialogQrScanResultBinding((RelativeLayout) rootView, actionBtnHost,
          resultCloseBtn, rootContainer, scanTitle);
    }
    // Only reached through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
