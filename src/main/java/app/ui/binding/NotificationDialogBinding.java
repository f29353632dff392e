/*
 * Wraps the inflated notification dialog layout, whose root is a RelativeLayout. It exposes the
 * button, the detail row containers, the nested top section and six title/value text pairs as
 * final fields. Both inflate overloads end in bind, and callers can also pass bind a root view
 * that was inflated elsewhere. bind looks up every child id in a fixed order and builds an
 * instance only when all of them are found. The top section is handed to TopConfirmServiceBinding,
 * so that class's own child checks run in the middle of this bind.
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

public final class NotificationDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind. The cast to RelativeLayout happens only after every child lookup
   * has succeeded, so a root of another type fails with ClassCastException rather than with a
   * missing-id error.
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
  public final LinearLayout completeDetailRowThree;

  @NonNull
  public final LinearLayout completeDetailRowTwo;

  @NonNull
  public final LinearLayout detailRowOneColOne;

  @NonNull
  public final LinearLayout detailRowOneColTwo;

  /**
   * Nested binding built from the view with id rlTopPart. Its root and its topPart field are that
   * same view, so changes made through either one reach the same widget.
   */
  @NonNull
  public final TopConfirmServiceBinding topPart;

  @NonNull
  public final TextView itemFiveTitle;

  @NonNull
  public final TextView itemFiveValue;

  @NonNull
  public final TextView itemFourTitle;

  @NonNull
  public final TextView itemFourValue;

  @NonNull
  public final TextView itemOneTitle;

  @NonNull
  public final TextView itemOneValue;

  @NonNull
  public final TextView itemSixTitle;

  @NonNull
  public final TextView itemSixValue;

  @NonNull
  public final TextView itemThreeTitle;

  @NonNull
  public final TextView itemThreeValue;

  @NonNull
  public final TextView itemTwoTitle;

  @NonNull
  public final TextView itemTwoValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookups of its own.
   */
  private NotificationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull LinearLayout completeContent,
      @NonNull LinearLayout completeDetailRowOne, @NonNull LinearLayout completeDetailRowThree,
      @NonNull LinearLayout completeDetailRowTwo, @NonNull LinearLayout detailRowOneColOne,
      @NonNull LinearLayout detailRowOneColTwo, @NonNull TopConfirmServiceBinding topPart,
      @NonNull TextView itemFiveTitle, @NonNull TextView itemFiveValue,
      @NonNull TextView itemFourTitle, @NonNull TextView itemFourValue,
      @NonNull TextView itemOneTitle, @NonNull TextView itemOneValue,
      @NonNull TextView itemSixTitle, @NonNull TextView itemSixValue,
      @NonNull TextView itemThreeTitle, @NonNull TextView itemThreeValue,
      @NonNull TextView itemTwoTitle, @NonNull TextView itemTwoValue) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.completeContent = completeContent;
    this.completeDetailRowOne = completeDetailRowOne;
    this.completeDetailRowThree = completeDetailRowThree;
    this.completeDetailRowTwo = completeDetailRowTwo;
    this.detailRowOneColOne = detailRowOneColOne;
    this.detailRowOneColTwo = detailRowOneColTwo;
    this.topPart = topPart;
    this.itemFiveTitle = itemFiveTitle;
    this.itemFiveValue = itemFiveValue;
    this.itemFourTitle = itemFourTitle;
    this.itemFourValue = itemFourValue;
    this.itemOneTitle = itemOneTitle;
    this.itemOneValue = itemOneValue;
    this.itemSixTitle = itemSixTitle;
    this.itemSixValue = itemSixValue;
    this.itemThreeTitle = itemThreeTitle;
    this.itemThreeValue = itemThreeValue;
    this.itemTwoTitle = itemTwoTitle;
    this.itemTwoValue = itemTwoValue;
  }

  /**
   * Returns the exact view passed to bind, narrowed to RelativeLayout. Every other field is a view
   * found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout attributes on the layout's root element are therefore not
   * turned into LayoutParams until the view is added to a container.
   */
  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // suit parent without adding the view. The returned view is then the layout's own root and not
    // parent, and the attachment is done by hand below.
    View root = inflater.inflate(R.layout.notification_dialog_layout, parent, false);
    if (attachToParent) {
      // bind runs after this addView. If an id is missing, the NullPointerException is thrown
      // while the new view is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success, every field refers to a view under rootView. Example: if both btnNext and
   * tvItemTwoValue are absent, only btnNext is reported, because the lookups stop at the first
   * miss.
   */
  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // When all views exist, the return at the end of this block leaves the method. The lines after
    // the block therefore run only after a break, with id still holding the id that failed.
    missingId: {
      // Each id is assigned before its lookup, so a break leaves it naming the view that was not
      // found. Reordering these lookups changes which id is reported when several are missing.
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

      id = R.id.llCompleteDetailRowThree;
      LinearLayout completeDetailRowThree = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowThree == null) {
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
      // Fetched as a plain View, because TopConfirmServiceBinding.bind does its own cast and its
      // own child checks.
      View topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }
      // Can throw its own NullPointerException for a missing child inside the top section, before
      // the text views below are checked. It also casts this view to RelativeLayout.
      TopConfirmServiceBinding binding_topPart = TopConfirmServiceBinding.bind(topPart);

      id = R.id.tvItemFiveTitle;
      TextView itemFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveTitle == null) {
        break missingId;
      }

      id = R.id.tvItemFiveValue;
      TextView itemFiveValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveValue == null) {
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

      id = R.id.tvItemSixTitle;
      TextView itemSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSixTitle == null) {
        break missingId;
      }

      id = R.id.tvItemSixValue;
      TextView itemSixValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSixValue == null) {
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

      // Reached only when every lookup succeeded. The root is cast here, after the checks, so a
      // root that is not a RelativeLayout but has all its children throws ClassCastException.
      return new NotificationDialogBinding((RelativeLayout) rootView, nextButton, completeContent,
          completeDetailRowOne, completeDetailRowThree, completeDetailRowTwo, detailRowOneColOne,
          detailRowOneColTwo, binding_topPart, itemFiveTitle, itemFiveValue, itemFourTitle,
          itemFourValue, itemOneTitle, itemOneValue, itemSixTitle, itemSixValue, itemThreeTitle,
          itemThreeValue, itemTwoTitle, itemTwoValue);
    }
    // getResourceName returns the full name in package:type/entry form, ending for example in
    // id/btnNext. The message therefore names the view instead of giving its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
