/*
 * Holds typed references to a notification dialog layout with a RelativeLayout root: a next
 * button, several LinearLayout rows and containers, a nested top-part binding, and four title and
 * value pairs of text views. Both inflate overloads inflate that layout unattached and pass its
 * root to bind, the only place instances are created. bind runs fifteen lookups in a fixed order
 * inside one labeled block. Each success overwrites id, so the first failure breaks out with that
 * id, and the exception names it. Every field is final and set once by the private constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SavingsCommissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout llCompleteContent;

  @NonNull
  public final LinearLayout llCompleteDetailRowOne;

  @NonNull
  public final LinearLayout llCompleteDetailRowThree;

  @NonNull
  public final LinearLayout llCompleteDetailRowTwo;

  @NonNull
  public final LinearLayout llDetailRowOneColOne;

  /**
   * Not a view but a binding: bind finds the view with id rlTopPart and hands it to
   * TopConfirmServiceBinding.bind, storing that result.
   */
  @NonNull
  public final TopConfirmServiceBinding rlTopPart;

  /**
   * The eight text fields form four title and value pairs, One through Four, each pair resolved by
   * two separate lookups.
   */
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
   * Parameter order follows the alphabetical order of the field names, so Three comes before Two
   * and Four before One; bind passes its arguments in that same order.
   */
  private SavingsCommissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout llCompleteContent,
      @NonNull LinearLayout llCompleteDetailRowOne,
      @NonNull LinearLayout llCompleteDetailRowThree,
      @NonNull LinearLayout llCompleteDetailRowTwo,
      @NonNull LinearLayout llDetailRowOneColOne,
      @NonNull TopConfirmServiceBinding rlTopPart, @NonNull TextView tvItemFourTitle,
      @NonNull TextView tvItemFourValue, @NonNull TextView tvItemOneTitle,
      @NonNull TextView tvItemOneValue, @NonNull TextView tvItemThreeTitle,
      @NonNull TextView tvItemThreeValue, @NonNull TextView tvItemTwoTitle,
      @NonNull TextView tvItemTwoValue) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llCompleteContent = llCompleteContent;
    this.llCompleteDetailRowOne = llCompleteDetailRowOne;
    this.llCompleteDetailRowThree = llCompleteDetailRowThree;
    this.llCompleteDetailRowTwo = llCompleteDetailRowTwo;
    this.llDetailRowOneColOne = llDetailRowOneColOne;
    this.rlTopPart = rlTopPart;
    this.tvItemFourTitle = tvItemFourTitle;
    this.tvItemFourValue = tvItemFourValue;
    this.tvItemOneTitle = tvItemOneTitle;
    this.tvItemOneValue = tvItemOneValue;
    this.tvItemThreeTitle = tvItemThreeTitle;
    this.tvItemThreeValue = tvItemThreeValue;
    this.tvItemTwoTitle = tvItemTwoTitle;
    this.tvItemTwoValue = tvItemTwoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsCommissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCommissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; a non-null parent only supplies layout params,
    // and when attachToParent is true the root is added with addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.notification_savings_commission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCommissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the same alphabetical order as the constructor; with tvItemOneValue and
    // btnNext both absent, the block breaks at the first step and the message names btnNext only.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llCompleteContent;
      LinearLayout llCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteContent == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowOne;
      LinearLayout llCompleteDetailRowOne = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteDetailRowOne == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowThree;
      LinearLayout llCompleteDetailRowThree = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteDetailRowThree == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowTwo;
      LinearLayout llCompleteDetailRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteDetailRowTwo == null) {
        break missingId;
      }

      id = R.id.llDetailRowOneColOne;
      LinearLayout llDetailRowOneColOne = ViewBindings.findChildViewById(rootView, id);
      if (llDetailRowOneColOne == null) {
        break missingId;
      }

      id = R.id.rlTopPart;
      // Read as a plain View because it is passed to another binding's bind rather than stored
      // directly.
      View rlTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPart == null) {
        break missingId;
      }
      // Whatever checks TopConfirmServiceBinding.bind makes run here, after the six lookups above
      // and before the eight text views are searched.
      TopConfirmServiceBinding binding_rlTopPart = TopConfirmServiceBinding.bind(rlTopPart);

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

      // Reached only when all fifteen lookups found views; the cast throws ClassCastException for
      // a root that is not a RelativeLayout.
      return new SavingsCommissionDialogBinding((RelativeLayout) rootView, btnNext,
          llCompleteContent, llCompleteDetailRowOne, llCompleteDetailRowThree,
          llCompleteDetailRowTwo, llDetailRowOneColOne, binding_rlTopPart, tvItemFourTitle,
          tvItemFourValue, tvItemOneTitle, tvItemOneValue, tvItemThreeTitle, tvItemThreeValue,
          tvItemTwoTitle, tvItemTwoValue);
    }
    // id holds the last assigned identifier, which is the failed one; for example a missing
    // tvItemTwoTitle leaves id at tvItemTwoTitle after thirteen successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
