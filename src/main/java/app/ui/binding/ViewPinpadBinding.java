/*
 * Binds the view_pinpad layout: ten digit keys, clear and done keys, and four row containers under
 * a ConstraintLayout root. inflate inflates the layout and always passes the root to bind. bind
 * looks up all sixteen children by ID in a fixed order and returns an instance only if every one
 * is found. Otherwise it throws, naming the first ID that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinonia.businessapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPinpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Digit keys are TextViews, and each field's number matches the digit in its ID, e.g.
   * pinpadButton7 comes from pinpad_button_7; a mismatch in the layout IDs would wire a key to the
   * wrong field.
   */
  @NonNull
  public final TextView pinpadButton0;

  @NonNull
  public final TextView pinpadButton1;

  @NonNull
  public final TextView pinpadButton2;

  @NonNull
  public final TextView pinpadButton3;

  @NonNull
  public final TextView pinpadButton4;

  @NonNull
  public final TextView pinpadButton5;

  @NonNull
  public final TextView pinpadButton6;

  @NonNull
  public final TextView pinpadButton7;

  @NonNull
  public final TextView pinpadButton8;

  @NonNull
  public final TextView pinpadButton9;

  /**
   * Clear and done are ImageViews, unlike the digit keys, so they have no text.
   */
  @NonNull
  public final ImageView pinpadButtonClear;

  @NonNull
  public final ImageView pinpadButtonDone;

  /**
   * All four rows are required, so bind fails if any row ID is missing, even when no caller uses
   * the row fields.
   */
  @NonNull
  public final LinearLayout pinpadRow1;

  @NonNull
  public final LinearLayout pinpadRow2;

  @NonNull
  public final LinearLayout pinpadRow3;

  @NonNull
  public final LinearLayout pinpadRow4;

  /**
   * The parameters follow the same order as the arguments in bind. Many share a type, so swapping
   * two digits or two rows still compiles but binds the wrong view to a field.
   */
  private ViewPinpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pinpadButton0,
      @NonNull TextView pinpadButton1,
      @NonNull TextView pinpadButton2,
      @NonNull TextView pinpadButton3,
      @NonNull TextView pinpadButton4,
      @NonNull TextView pinpadButton5,
      @NonNull TextView pinpadButton6,
      @NonNull TextView pinpadButton7,
      @NonNull TextView pinpadButton8,
      @NonNull TextView pinpadButton9,
      @NonNull ImageView pinpadButtonClear,
      @NonNull ImageView pinpadButtonDone,
      @NonNull LinearLayout pinpadRow1,
      @NonNull LinearLayout pinpadRow2,
      @NonNull LinearLayout pinpadRow3,
      @NonNull LinearLayout pinpadRow4) {
    this.rootView = rootView;
    this.pinpadButton0 = pinpadButton0;
    this.pinpadButton1 = pinpadButton1;
    this.pinpadButton2 = pinpadButton2;
    this.pinpadButton3 = pinpadButton3;
    this.pinpadButton4 = pinpadButton4;
    this.pinpadButton5 = pinpadButton5;
    this.pinpadButton6 = pinpadButton6;
    this.pinpadButton7 = pinpadButton7;
    this.pinpadButton8 = pinpadButton8;
    this.pinpadButton9 = pinpadButton9;
    this.pinpadButtonClear = pinpadButtonClear;
    this.pinpadButtonDone = pinpadButtonDone;
    this.pinpadRow1 = pinpadRow1;
    this.pinpadRow2 = pinpadRow2;
    this.pinpadRow3 = pinpadRow3;
    this.pinpadRow4 = pinpadRow4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually when asked; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_pinpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinpadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through digits 0 to 9, then clear, done, and rows 1 to 4, and stop at the first
    // null. For example, if pinpad_button_3 and pinpad_row_2 are both absent, the message names
    // only pinpad_button_3.
    missingId: {
      id = R.id.pinpad_button_0;
      final TextView pinpadButton0 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton0 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_1;
      final TextView pinpadButton1 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton1 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_2;
      final TextView pinpadButton2 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton2 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_3;
      final TextView pinpadButton3 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton3 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_4;
      final TextView pinpadButton4 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton4 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_5;
      final TextView pinpadButton5 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton5 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_6;
      final TextView pinpadButton6 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton6 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_7;
      final TextView pinpadButton7 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton7 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_8;
      final TextView pinpadButton8 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton8 == null) {
        break missingId;
      }

      id = R.id.pinpad_button_9;
      final TextView pinpadButton9 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButton9 == null) {
        break missingId;
      }

      // From here on the IDs refer to the ImageView keys, so the cast is to ImageView; a TextView
      // with this ID would throw ClassCastException.
      id = R.id.pinpad_button_clear;
      final ImageView pinpadButtonClear = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButtonClear == null) {
        break missingId;
      }

      id = R.id.pinpad_button_done;
      final ImageView pinpadButtonDone = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (pinpadButtonDone == null) {
        break missingId;
      }

      // Row lookups come last, so a missing row is reported only when all twelve keys were found.
      id = R.id.pinpad_row_1;
      final LinearLayout pinpadRow1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (pinpadRow1 == null) {
        break missingId;
      }

      id = R.id.pinpad_row_2;
      final LinearLayout pinpadRow2 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (pinpadRow2 == null) {
        break missingId;
      }

      id = R.id.pinpad_row_3;
      final LinearLayout pinpadRow3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (pinpadRow3 == null) {
        break missingId;
      }

      id = R.id.pinpad_row_4;
      final LinearLayout pinpadRow4 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (pinpadRow4 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen lookups succeed, so missing views
      // are reported before a wrong root type.
      return new ViewPinpadBinding((ConstraintLayout) rootView, pinpadButton0, pinpadButton1,
          pinpadButton2, pinpadButton3, pinpadButton4, pinpadButton5, pinpadButton6, pinpadButton7,
          pinpadButton8, pinpadButton9, pinpadButtonClear, pinpadButtonDone, pinpadRow1, pinpadRow2,
          pinpadRow3, pinpadRow4);
    }
    // id still holds the ID of the view that was not found, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
