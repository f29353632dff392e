/*
 * Wraps the microfinance notification dialog layout, whose root is a RelativeLayout. It exposes a
 * button, two detail row containers, two column containers, the nested top section, four
 * title/value text pairs and one extra value view. It works like NotificationDialogBinding:
 * inflate loads the layout and passes its root to bind. bind checks each id in a fixed order and
 * builds the instance only if none is missing. Its lookup list leaves out llCompleteDetailRowThree
 * and the item five and six views of that class, and adds tvSubItemTwoValue.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonia.businessapp.R;

public final class NotificationMicrofinanceDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind. It is cast to RelativeLayout only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Nested binding over the view with id rlTopPart. Its root is that same view, so both bindings
   * point to one widget tree for the top section.
   */
  @NonNull
  public final TopConfirmServiceBinding topPart;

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

  /**
   * Found by tvSubItemTwoValue. It is checked last, so it is reported as missing only when every
   * other view exists.
   */
  @NonNull
  public final TextView subItemTwoValue;

  /**
   * Private, so only bind creates instances, after confirming that every argument is non-null. The
   * constructor only stores references.
   */
  private NotificationMicrofinanceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull LinearLayout completeContent,
      @NonNull LinearLayout completeDetailRowOne, @NonNull LinearLayout completeDetailRowTwo,
      @NonNull LinearLayout detailRowOneColOne, @NonNull LinearLayout detailRowOneColTwo,
      @NonNull TopConfirmServiceBinding topPart, @NonNull TextView itemFourTitle,
      @NonNull TextView itemFourValue, @NonNull TextView itemOneTitle,
      @NonNull TextView itemOneValue, @NonNull TextView itemThreeTitle,
      @NonNull TextView itemThreeValue, @NonNull TextView itemTwoTitle,
      @NonNull TextView itemTwoValue, @NonNull TextView subItemTwoValue) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.completeContent = completeContent;
    this.completeDetailRowOne = completeDetailRowOne;
    this.completeDetailRowTwo = completeDetailRowTwo;
    this.detailRowOneColOne = detailRowOneColOne;
    this.detailRowOneColTwo = detailRowOneColTwo;
    this.topPart = topPart;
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
    return rootView;
  }

  @NonNull
  public static NotificationMicrofinanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutParams from the root element of the layout wait until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMicrofinanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the inflater returns the layout's own root and not
    // parent, while still using parent to size LayoutParams. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.notification_microfinance_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment. A missing id therefore throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order. Example: if
   * llCompleteContent and tvItemOneTitle are both absent, only llCompleteContent is reported.
   */
  @NonNull
  public static NotificationMicrofinanceDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The return inside this block exits on success. Code after the block runs only through a
    // break, when id holds the id of the failed lookup.
    missingId: {
      id = R.id.btnNext;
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

      id = R.id.rlTopPart;
      // Kept as a plain View, because TopConfirmServiceBinding.bind does its own cast and child
      // lookups.
      View topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }
      // Can throw for a child missing inside the top section, before the four text pairs and
      // tvSubItemTwoValue are checked.
      TopConfirmServiceBinding binding_topPart = TopConfirmServiceBinding.bind(topPart);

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

      // The root cast happens here, after all the checks. A root that is not a RelativeLayout
      // fails with ClassCastException only when every child was found.
      return new NotificationMicrofinanceDialogBinding((RelativeLayout) rootView, nextButton,
          completeContent, completeDetailRowOne, completeDetailRowTwo, detailRowOneColOne,
          detailRowOneColTwo, binding_topPart, itemFourTitle, itemFourValue, itemOneTitle,
          itemOneValue, itemThreeTitle, itemThreeValue, itemTwoTitle, itemTwoValue, subItemTwoValue);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
