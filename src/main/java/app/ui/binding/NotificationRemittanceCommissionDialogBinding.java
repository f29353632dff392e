/*
 * Binds the views of the remittance commission notification dialog layout to typed final fields
 * for the code that fills and wires that dialog. Callers get an instance from the two inflate
 * methods, which inflate the layout and pass the root to bind, or by calling bind on a root they
 * already hold. bind resolves each required child in a fixed order and wraps the top section in a
 * TopConfirmServiceBinding. It constructs the binding only when nothing is missing, and otherwise
 * throws with the first unresolved id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.prinonia.businessapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can be built only by bind through the private constructor, and each field is final, so
 * the references never change after binding.
 */
public final class NotificationRemittanceCommissionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under btnNext, a name that differs from the field's.
   */
  @NonNull
  public final AppCompatButton nextButton;

  /**
   * The six LinearLayout fields come from ids prefixed with ll. The field names drop the prefix
   * and append Layout, so llCompleteDetailRowOne becomes completeDetailRowOneLayout. Only three
   * complete detail rows exist here, One to Three.
   */
  @NonNull
  public final LinearLayout completeContentLayout;

  @NonNull
  public final LinearLayout completeDetailRowOneLayout;

  @NonNull
  public final LinearLayout completeDetailRowThreeLayout;

  @NonNull
  public final LinearLayout completeDetailRowTwoLayout;

  @NonNull
  public final LinearLayout detailRowOneColOneLayout;

  @NonNull
  public final LinearLayout detailRowOneColTwoLayout;

  /**
   * A nested binding created from the view found under rlTopPart, not a view itself.
   */
  @NonNull
  public final TopConfirmServiceBinding topPart;

  /**
   * The text view names match their ids and form Title and Value pairs for items One to Five.
   */
  @NonNull
  public final TextView tvItemFiveTitle;

  @NonNull
  public final TextView tvItemFiveValue;

  @NonNull
  public final TextView tvItemFourTitle;

  @NonNull
  public final TextView tvItemFourValue;

  @NonNull
  public final TextView tvItemOneTitle;

  @NonNull
  public final TextView tvItemOneValue;

  @NonNull
  public final TextView tvItemThreeTitle;

  @NonNull
  public final TextView tvItemThreeValue;

  @NonNull
  public final TextView tvItemTwoTitle;

  @NonNull
  public final TextView tvItemTwoValue;

  /**
   * This value view has no Title partner field and is the last view bind looks up.
   */
  @NonNull
  public final TextView tvSubItemThreeValue;

  /**
   * The constructor stores the references without any checks; bind guarantees that none is null by
   * this point.
   */
  private NotificationRemittanceCommissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull LinearLayout completeContentLayout,
      @NonNull LinearLayout completeDetailRowOneLayout,
      @NonNull LinearLayout completeDetailRowThreeLayout,
      @NonNull LinearLayout completeDetailRowTwoLayout,
      @NonNull LinearLayout detailRowOneColOneLayout,
      @NonNull LinearLayout detailRowOneColTwoLayout, @NonNull TopConfirmServiceBinding topPart,
      @NonNull TextView tvItemFiveTitle, @NonNull TextView tvItemFiveValue,
      @NonNull TextView tvItemFourTitle, @NonNull TextView tvItemFourValue,
      @NonNull TextView tvItemOneTitle, @NonNull TextView tvItemOneValue,
      @NonNull TextView tvItemThreeTitle, @NonNull TextView tvItemThreeValue,
      @NonNull TextView tvItemTwoTitle, @NonNull TextView tvItemTwoValue,
      @NonNull TextView tvSubItemThreeValue) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.completeContentLayout = completeContentLayout;
    this.completeDetailRowOneLayout = completeDetailRowOneLayout;
    this.completeDetailRowThreeLayout = completeDetailRowThreeLayout;
    this.completeDetailRowTwoLayout = completeDetailRowTwoLayout;
    this.detailRowOneColOneLayout = detailRowOneColOneLayout;
    this.detailRowOneColTwoLayout = detailRowOneColTwoLayout;
    this.topPart = topPart;
    this.tvItemFiveTitle = tvItemFiveTitle;
    this.tvItemFiveValue = tvItemFiveValue;
    this.tvItemFourTitle = tvItemFourTitle;
    this.tvItemFourValue = tvItemFourValue;
    this.tvItemOneTitle = tvItemOneTitle;
    this.tvItemOneValue = tvItemOneValue;
    this.tvItemThreeTitle = tvItemThreeTitle;
    this.tvItemThreeValue = tvItemThreeValue;
    this.tvItemTwoTitle = tvItemTwoTitle;
    this.tvItemTwoValue = tvItemTwoValue;
    this.tvSubItemThreeValue = tvSubItemThreeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the bound root itself, even when inflate has added it to a parent.
    return rootView;
  }

  @NonNull
  public static NotificationRemittanceCommissionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved, and the returned root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRemittanceCommissionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes inflate return the layout root instead of
    // the parent, while parent still shapes the layout parameters; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.notification_remittance_commission_dialog_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, a missing view throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView. Example: if only tvItemThreeValue is missing, the eight
   * lookups before it and the nested binding succeed, the block is left at that step, and the
   * exception names tvItemThreeValue.
   */
  @NonNull
  public static NotificationRemittanceCommissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.llCompleteContent;
      LinearLayout completeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeContentLayout == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowOne;
      LinearLayout completeDetailRowOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowOneLayout == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowThree;
      LinearLayout completeDetailRowThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowThreeLayout == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowTwo;
      LinearLayout completeDetailRowTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowTwoLayout == null) {
        break missingId;
      }

      id = R.id.llDetailRowOneColOne;
      LinearLayout detailRowOneColOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailRowOneColOneLayout == null) {
        break missingId;
      }

      id = R.id.llDetailRowOneColTwo;
      LinearLayout detailRowOneColTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailRowOneColTwoLayout == null) {
        break missingId;
      }

      // Only the include itself is checked here. TopConfirmServiceBinding.bind handles the views
      // inside it, before the remaining lookups run.
      id = R.id.rlTopPart;
      View rlTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPart == null) {
        break missingId;
      }
      TopConfirmServiceBinding topPart = TopConfirmServiceBinding.bind(rlTopPart);

      // These lookups run in the alphabetical order of the view names; that order decides which id
      // is reported when more than one is absent.
      id = R.id.tvItemFiveTitle;
      TextView tvItemFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFiveTitle == null) {
        break missingId;
      }

      id = R.id.tvItemFiveValue;
      TextView tvItemFiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFiveValue == null) {
        break missingId;
      }

      id = R.id.tvItemFourTitle;
      TextView tvItemFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourTitle == null) {
        break missingId;
      }

      id = R.id.tvItemFourValue;
      TextView tvItemFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourValue == null) {
        break missingId;
      }

      id = R.id.tvItemOneTitle;
      TextView tvItemOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOneTitle == null) {
        break missingId;
      }

      id = R.id.tvItemOneValue;
      TextView tvItemOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOneValue == null) {
        break missingId;
      }

      id = R.id.tvItemThreeTitle;
      TextView tvItemThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvItemThreeValue;
      TextView tvItemThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThreeValue == null) {
        break missingId;
      }

      id = R.id.tvItemTwoTitle;
      TextView tvItemTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTwoValue;
      TextView tvItemTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwoValue == null) {
        break missingId;
      }

      id = R.id.tvSubItemThreeValue;
      TextView tvSubItemThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemThreeValue == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type fails with a
      // ClassCastException here instead of with the missing-view message.
      return new NotificationRemittanceCommissionDialogBinding((RelativeLayout) rootView, nextButton,
          completeContentLayout, completeDetailRowOneLayout, completeDetailRowThreeLayout,
          completeDetailRowTwoLayout, detailRowOneColOneLayout, detailRowOneColTwoLayout, topPart,
          tvItemFiveTitle, tvItemFiveValue, tvItemFourTitle, tvItemFourValue, tvItemOneTitle,
          tvItemOneValue, tvItemThreeTitle, tvItemThreeValue, tvItemTwoTitle, tvItemTwoValue,
          tvSubItemThreeValue);
    }
    // id holds the id of the lookup that failed. getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
