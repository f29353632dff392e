/*
 * Binds the remittance request dialog layout to typed view fields. inflate inflates the layout
 * detached, adds it to the parent when asked, and hands the layout root to bind. bind looks up
 * each required child by id in a fixed order and builds the included top section through
 * TopConfirmServiceBinding.bind. It then either constructs the binding or throws with the resource
 * name of the first id it could not find. The constructor is private and is called only from bind,
 * so every instance comes from bind or inflate, with all fields set once.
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

public final class NotificationRemittanceRequestDialogBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, which is cast to RelativeLayout there, so the layout's root
   * element must be a RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the child found under a related but differently named id in bind,
   * for example nextButton comes from btnNext and footerText from tvFooter.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final LinearLayout completeContent;

  @NonNull
  public final LinearLayout completeDetailRowOne;

  @NonNull
  public final LinearLayout completeDetailRowTwo;

  @NonNull
  public final LinearLayout detailRowOneColOne;

  @NonNull
  public final LinearLayout detailRowOneColTwo;

  /**
   * This is a nested binding and not a view; it is built by TopConfirmServiceBinding.bind from the
   * view found under rlTopPart.
   */
  @NonNull
  public final TopConfirmServiceBinding topPart;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView itemFourTitle;

  @NonNull
  public final TextView itemFourValue;

  @NonNull
  public final TextView itemOneTitle;

  @NonNull
  public final TextView itemOneValue;

  @NonNull
  public final TextView itemThreeTitle;

  @NonNull
  public final TextView itemThreeValue;

  @NonNull
  public final TextView itemTwoTitle;

  @NonNull
  public final TextView itemTwoValue;

  @NonNull
  public final TextView subItemTwoValue;

  /**
   * Only assigns the fields and checks nothing, so bind has to supply non-null views; the repeated
   * LinearLayout and TextView parameters mean a swapped argument would still compile.
   */
  private NotificationRemittanceRequestDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull LinearLayout completeContent,
      @NonNull LinearLayout completeDetailRowOne, @NonNull LinearLayout completeDetailRowTwo,
      @NonNull LinearLayout detailRowOneColOne, @NonNull LinearLayout detailRowOneColTwo,
      @NonNull TopConfirmServiceBinding topPart, @NonNull TextView footerText,
      @NonNull TextView itemFourTitle, @NonNull TextView itemFourValue,
      @NonNull TextView itemOneTitle, @NonNull TextView itemOneValue,
      @NonNull TextView itemThreeTitle, @NonNull TextView itemThreeValue,
      @NonNull TextView itemTwoTitle, @NonNull TextView itemTwoValue,
      @NonNull TextView subItemTwoValue) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.completeContent = completeContent;
    this.completeDetailRowOne = completeDetailRowOne;
    this.completeDetailRowTwo = completeDetailRowTwo;
    this.detailRowOneColOne = detailRowOneColOne;
    this.detailRowOneColTwo = detailRowOneColTwo;
    this.topPart = topPart;
    this.footerText = footerText;
    this.itemFourTitle = itemFourTitle;
    this.itemFourValue = itemFourValue;
    this.itemOneTitle = itemOneTitle;
    this.itemOneValue = itemOneValue;
    this.itemThreeTitle = itemThreeTitle;
    this.itemThreeValue = itemThreeValue;
    this.itemTwoTitle = itemTwoTitle;
    this.itemTwoValue = itemTwoValue;
    this.subItemTwoValue = subItemTwoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, which is the inflated layout root when the
    // binding comes from inflate.
    return rootView;
  }

  @NonNull
  public static NotificationRemittanceRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent, and the caller must
    // add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRemittanceRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, because attaching inflation
    // would return the parent instead of the layout root, and bind needs the layout root. The
    // parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.notification_remittance_request_dialog_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, so
      // attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRemittanceRequestDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the constructor call, landing at the error code below
    // with id still set to the failed lookup; the block can only finish through its return.
    missingId: {
      id = R.id.btnNext;
      // A null result means no descendant has this id, and a found view of another class fails the
      // generic assignment with ClassCastException, not through the missing-id path.
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.llCompleteContent;
      LinearLayout completeContent = ViewBindings.findChildViewById(rootView, id);
      if (completeContent == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowOne;
      LinearLayout completeDetailRowOne = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowOne == null) {
        break missingId;
      }

      id = R.id.llCompleteDetailRowTwo;
      LinearLayout completeDetailRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowTwo == null) {
        break missingId;
      }

      id = R.id.llDetailRowOneColOne;
      LinearLayout detailRowOneColOne = ViewBindings.findChildViewById(rootView, id);
      if (detailRowOneColOne == null) {
        break missingId;
      }

      id = R.id.llDetailRowOneColTwo;
      LinearLayout detailRowOneColTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailRowOneColTwo == null) {
        break missingId;
      }

      // Looked up as a plain View because it is an included layout. Its children are bound by
      // TopConfirmServiceBinding.bind, so failures inside it come from that call and not from this
      // label.
      id = R.id.rlTopPart;
      View rlTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPart == null) {
        break missingId;
      }
      // Runs before the tvFooter and item lookups, so an error inside the included layout is
      // raised before any later missing id in this layout would be reported.
      TopConfirmServiceBinding topPart = TopConfirmServiceBinding.bind(rlTopPart);

      id = R.id.tvFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tvItemFourTitle;
      TextView itemFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFourTitle == null) {
        break missingId;
      }

      id = R.id.tvItemFourValue;
      TextView itemFourValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFourValue == null) {
        break missingId;
      }

      id = R.id.tvItemOneTitle;
      TextView itemOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOneTitle == null) {
        break missingId;
      }

      id = R.id.tvItemOneValue;
      TextView itemOneValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOneValue == null) {
        break missingId;
      }

      id = R.id.tvItemThreeTitle;
      TextView itemThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvItemThreeValue;
      TextView itemThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeValue == null) {
        break missingId;
      }

      id = R.id.tvItemTwoTitle;
      TextView itemTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTwoValue;
      TextView itemTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoValue == null) {
        break missingId;
      }

      id = R.id.tvSubItemTwoValue;
      TextView subItemTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (subItemTwoValue == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly, since the
      // compiler cannot catch two swapped LinearLayouts or TextViews. The cast requires a
      // RelativeLayout root.
      return new NotificationRemittanceRequestDialogBinding((RelativeLayout) rootView, nextButton,
          completeContent, completeDetailRowOne, completeDetailRowTwo, detailRowOneColOne,
          detailRowOneColTwo, topPart, footerText, itemFourTitle, itemFourValue, itemOneTitle,
          itemOneValue, itemThreeTitle, itemThreeValue, itemTwoTitle, itemTwoValue,
          subItemTwoValue);
    }
    // id still holds the id whose lookup returned null. For example, if every view up to and
    // including rlTopPart is found but tvFooter is missing, this resolves the resource name of
    // R.id.tvFooter.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers of bind and inflate need no throws clause and a
    // missing view fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
