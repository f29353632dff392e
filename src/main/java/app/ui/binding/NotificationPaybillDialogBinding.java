/*
 * Binds the views of the paybill notification dialog layout to typed final fields, so callers can
 * fill and wire the dialog without doing their own id lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root to bind directly. bind looks up each required child by id in a fixed order and hands the
 * top section to TopConfirmServiceBinding. It builds an instance only when every lookup succeeds,
 * and otherwise throws with the first absent id. An instance holds nothing beyond the references
 * its constructor receives.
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
 * Every field is final and assigned once by the private constructor, which only bind calls, so an
 * instance exists only after all required views have been found.
 */
public final class NotificationPaybillDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * root it receives to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id btnNext, so the field name and the layout id differ; search the layout for
   * btnNext when tracing this button.
   */
  @NonNull
  public final AppCompatButton nextButton;

  /**
   * This field and the six LinearLayout fields after it come from ids that start with ll, for
   * example llCompleteContent for this one. Each field name drops that prefix and adds Layout.
   */
  @NonNull
  public final LinearLayout completeContentLayout;

  @NonNull
  public final LinearLayout completeDetailRowFourLayout;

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
   * This field holds a nested binding, not a view; bind creates it from the view found under
   * rlTopPart.
   */
  @NonNull
  public final TopConfirmServiceBinding topPart;

  /**
   * The text view fields use names identical to their layout ids and come in Title and Value pairs
   * for items One to Eight.
   */
  @NonNull
  public final TextView tvItemEightTitle;

  @NonNull
  public final TextView tvItemEightValue;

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
  public final TextView tvItemSevenTitle;

  @NonNull
  public final TextView tvItemSevenValue;

  @NonNull
  public final TextView tvItemSixTitle;

  @NonNull
  public final TextView tvItemSixValue;

  @NonNull
  public final TextView tvItemThreeTitle;

  @NonNull
  public final TextView tvItemThreeValue;

  @NonNull
  public final TextView tvItemTwoTitle;

  @NonNull
  public final TextView tvItemTwoValue;

  /**
   * No Title field pairs with this value view in this class; it is looked up last, under its own
   * id.
   */
  @NonNull
  public final TextView tvSubItemFiveValue;

  /**
   * The constructor stores the references exactly as given and checks none of them; it relies on
   * bind having already rejected every null lookup.
   */
  private NotificationPaybillDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull LinearLayout completeContentLayout,
      @NonNull LinearLayout completeDetailRowFourLayout,
      @NonNull LinearLayout completeDetailRowOneLayout,
      @NonNull LinearLayout completeDetailRowThreeLayout,
      @NonNull LinearLayout completeDetailRowTwoLayout,
      @NonNull LinearLayout detailRowOneColOneLayout,
      @NonNull LinearLayout detailRowOneColTwoLayout, @NonNull TopConfirmServiceBinding topPart,
      @NonNull TextView tvItemEightTitle, @NonNull TextView tvItemEightValue,
      @NonNull TextView tvItemFiveTitle, @NonNull TextView tvItemFiveValue,
      @NonNull TextView tvItemFourTitle, @NonNull TextView tvItemFourValue,
      @NonNull TextView tvItemOneTitle, @NonNull TextView tvItemOneValue,
      @NonNull TextView tvItemSevenTitle, @NonNull TextView tvItemSevenValue,
      @NonNull TextView tvItemSixTitle, @NonNull TextView tvItemSixValue,
      @NonNull TextView tvItemThreeTitle, @NonNull TextView tvItemThreeValue,
      @NonNull TextView tvItemTwoTitle, @NonNull TextView tvItemTwoValue,
      @NonNull TextView tvSubItemFiveValue) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.completeContentLayout = completeContentLayout;
    this.completeDetailRowFourLayout = completeDetailRowFourLayout;
    this.completeDetailRowOneLayout = completeDetailRowOneLayout;
    this.completeDetailRowThreeLayout = completeDetailRowThreeLayout;
    this.completeDetailRowTwoLayout = completeDetailRowTwoLayout;
    this.detailRowOneColOneLayout = detailRowOneColOneLayout;
    this.detailRowOneColTwoLayout = detailRowOneColTwoLayout;
    this.topPart = topPart;
    this.tvItemEightTitle = tvItemEightTitle;
    this.tvItemEightValue = tvItemEightValue;
    this.tvItemFiveTitle = tvItemFiveTitle;
    this.tvItemFiveValue = tvItemFiveValue;
    this.tvItemFourTitle = tvItemFourTitle;
    this.tvItemFourValue = tvItemFourValue;
    this.tvItemOneTitle = tvItemOneTitle;
    this.tvItemOneValue = tvItemOneValue;
    this.tvItemSevenTitle = tvItemSevenTitle;
    this.tvItemSevenValue = tvItemSevenValue;
    this.tvItemSixTitle = tvItemSixTitle;
    this.tvItemSixValue = tvItemSixValue;
    this.tvItemThreeTitle = tvItemThreeTitle;
    this.tvItemThreeValue = tvItemThreeValue;
    this.tvItemTwoTitle = tvItemTwoTitle;
    this.tvItemTwoValue = tvItemTwoValue;
    this.tvSubItemFiveValue = tvSubItemFiveValue;
  }

  /**
   * Returns the root that bind received; after inflate this is the inflated layout root and never
   * the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters from the XML are not resolved against a
   * parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static NotificationPaybillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPaybillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attachToRoot is false, so
    // inflate returns the layout root rather than the parent; the root is added explicitly below
    // when asked.
    View root = inflater.inflate(R.layout.notification_paybill_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so with attachToParent true a missing view throws
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views beneath rootView.
   * Example: if llCompleteDetailRowFour and tvItemOneTitle were both absent, the block is left at
   * the third lookup, id still equals R.id.llCompleteDetailRowFour, and only that name appears in
   * the exception.
   */
  @NonNull
  public static NotificationPaybillDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.llCompleteDetailRowFour;
      LinearLayout completeDetailRowFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeDetailRowFourLayout == null) {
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

      // Only the include's own presence is checked here. Its inner views are bound by
      // TopConfirmServiceBinding.bind on the view found, which runs before the lookups that follow.
      id = R.id.rlTopPart;
      View rlTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPart == null) {
        break missingId;
      }
      TopConfirmServiceBinding topPart = TopConfirmServiceBinding.bind(rlTopPart);

      // The text views are checked in the alphabetical order of their names; this order matters
      // only for deciding which id is reported when several are missing.
      id = R.id.tvItemEightTitle;
      TextView tvItemEightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightTitle == null) {
        break missingId;
      }

      id = R.id.tvItemEightValue;
      TextView tvItemEightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEightValue == null) {
        break missingId;
      }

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

      id = R.id.tvItemSevenTitle;
      TextView tvItemSevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSevenTitle == null) {
        break missingId;
      }

      id = R.id.tvItemSevenValue;
      TextView tvItemSevenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSevenValue == null) {
        break missingId;
      }

      id = R.id.tvItemSixTitle;
      TextView tvItemSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSixTitle == null) {
        break missingId;
      }

      id = R.id.tvItemSixValue;
      TextView tvItemSixValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSixValue == null) {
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

      id = R.id.tvSubItemFiveValue;
      TextView tvSubItemFiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemFiveValue == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with a ClassCastException rather than the missing-view exception.
      return new NotificationPaybillDialogBinding((RelativeLayout) rootView, nextButton,
          completeContentLayout, completeDetailRowFourLayout, completeDetailRowOneLayout,
          completeDetailRowThreeLayout, completeDetailRowTwoLayout, detailRowOneColOneLayout,
          detailRowOneColTwoLayout, topPart, tvItemEightTitle, tvItemEightValue, tvItemFiveTitle,
          tvItemFiveValue, tvItemFourTitle, tvItemFourValue, tvItemOneTitle, tvItemOneValue,
          tvItemSevenTitle, tvItemSevenValue, tvItemSixTitle, tvItemSixValue, tvItemThreeTitle,
          tvItemThreeValue, tvItemTwoTitle, tvItemTwoValue, tvSubItemFiveValue);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full package:type/entry form, so the message ends in something like
    // id/tvItemTwoValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
