package com.prinonia.businessapp.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog that explains why a permission is needed, with a positive and a negative button whose taps go
 * to the listener (the callers close the screen on the positive one and open the app's system settings on
 * the negative one, so the settings label comes first).
 */
public class SettingsDialogFragment extends DialogFragment {

  private static final String TITLE = "title";
  private static final String MESSAGE = "message";
  private static final String POSITIVE = "positive";
  private static final String NEGATIVE = "negative";

  /** Receives the taps of the two buttons. */
  public interface SettingsDialogListener {
    void onPositive(DialogFragment dialog);

    void onNegative(DialogFragment dialog);
  }

  /**
   * Not kept in the arguments, so after recreation it stays null until set again; taps then only
   * close the dialog.
   */
  private SettingsDialogListener listener;

  /**
   * Takes the negative label before the positive one; swapping them at the call site swaps the
   * buttons.
   */
  public static SettingsDialogFragment newInstance(String title, String message, String negative,
      String positive) {
    SettingsDialogFragment fragment = new SettingsDialogFragment();
    Bundle args = new Bundle();
    args.putString(TITLE, title);
    args.putString(MESSAGE, message);
    args.putString(POSITIVE, positive);
    args.putString(NEGATIVE, negative);
    fragment.setArguments(args);
    // Back and outside taps cannot close it, so the user has to choose one of the two buttons.
    fragment.setCancelable(false);
    return fragment;
  }

  public void setListener(SettingsDialogListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Throws unless the fragment was built through newInstance.
    Bundle args = requireArguments();
    return new AlertDialog.Builder(requireContext())
        .setTitle(args.getString(TITLE))
        .setMessage(args.getString(MESSAGE))
        .setPositiveButton(args.getString(POSITIVE), (dialog, which) -> {
          if (listener != null) {
            listener.onPositive(this);
          }
        })
        .setNegativeButton(args.getString(NEGATIVE), (dialog, which) -> {
          if (listener != null) {
            listener.onNegative(this);
          }
        })
        .create();
  }
}
