package com.prinonia.businessapp.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.prinonia.businessapp.BkashLocationManager;
import com.prinonia.businessapp.ui.activity.BaseActivity;
import com.prinonia.businessapp.ui.util.LoadingDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * Base of the onboarding fragments: the loading dialog shown while a call runs (onSubscribeAction /
 * onTerminateAction around the call), observers whose errors the host screen shows, the keyboard, and
 * the location event that a login result sends.
 */
public abstract class BaseFragment extends Fragment {

  private LoadingDialog loading;

  /** Shows the loading dialog when a call starts. */
  protected final Consumer<Disposable> onSubscribeAction = disposable -> showLoading();

  /** Hides it when the call ends, with a result or an error. */
  protected final Action onTerminateAction = this::hideLoading;

  /** Name of the screen for monitoring. */
  protected String getInteractionName() {
    return getClass().getSimpleName();
  }

  protected void showLoading() {
    // At most one dialog is shown at a time. None is shown once the fragment is detached, since
    // the child manager needs it attached.
    if (loading != null || !isAdded()) {
      return;
    }
    loading = LoadingDialog.newInstance();
    loading.show(getChildFragmentManager(), LoadingDialog.class.getName());
  }

  protected void hideLoading() {
    if (loading != null) {
      // Allowing state loss avoids a throw when dismissing after onSaveInstanceState.
      loading.dismissAllowingStateLoss();
      loading = null;
    }
  }

  public void hideKeyboard(View view) {
    InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Does nothing when no input manager or no view is available.
    if (manager != null && view != null) {
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /** Sends the location event of this screen (e.g. "login"), with the outcome it follows. */
  public void setLocation(String eventName, boolean success) {
    // A detached fragment sends no location event.
    if (getActivity() != null) {
      BkashLocationManager.create(getActivity()).startLocationUpdates(eventName, success);
    }
  }

  @Override
  public void onDestroyView() {
    // Dismissed before the view goes, so the dialog is not left showing.
    hideLoading();
    super.onDestroyView();
  }

  /** Shows an error on the host screen. */
  void showError(Throwable e) {
    // Errors are dropped when the host is not a BaseActivity.
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).handleError(e);
    }
  }

  /** Observer of a call made by a fragment; the owner shows its error. */
  public class FragmentObserver<T> extends DisposableObserver<T> {
    private final BaseFragment owner;

    public FragmentObserver(BaseFragment owner) {
      this.owner = owner;
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
      // Hides the dialog before the error shows, even when no terminate action was attached to the
      // call.
      owner.hideLoading();
      owner.showError(e);
    }

    @Override
    public void onComplete() {
    }
  }

  /** The same, for calls whose every item the subclass handles. */
  public class FragmentObserver2<T> extends FragmentObserver<T> {
    public FragmentObserver2(BaseFragment owner) {
      super(owner);
    }
  }
}
