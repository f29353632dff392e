/*
 * Binds the views of the bottom_sheet_select_operator_dialog layout: a RecyclerView of operators
 * plus title, subtitle and close texts. Callers get an instance either from inflate, which
 * inflates and then calls bind, or from bind on an existing tree. bind returns an instance only
 * when all four children are found, and otherwise throws naming the first missing one. getRoot and
 * rootContainer both give the same RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BottomSheetSelectOperatorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Bound from ID rv_operator_list, so the field name and the layout ID differ; renaming the ID
   * means changing the constant used in bind.
   */
  @NonNull
  public final RecyclerView operatorList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetSelectOperatorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView operatorList,
      @NonNull TextView tvClose, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.operatorList = operatorList;
    this.tvClose = tvClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectOperatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectOperatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually, so bind always gets the layout root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_select_operator_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectOperatorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type throws
      // ClassCastException before any missing-ID check runs.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The lookups run in field order and stop at the first null, leaving id set to that view's
      // ID for the error below.
      id = R.id.rv_operator_list;
      final RecyclerView operatorList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (operatorList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      final TextView tvClose = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      final TextView tvSubtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetSelectOperatorDialogBinding((RelativeLayout) rootView, rootContainer,
          operatorList, tvClose, tvSubtitle, tvTitle);
    }
    // Reached only by a break; id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
