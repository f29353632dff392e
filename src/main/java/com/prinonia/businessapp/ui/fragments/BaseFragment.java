package com.prinonia.businessapp.ui.fragments;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.prinonia.businessapp.ui.activity.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * Base of the onboarding fragments: a loading indicator shown while a call runs (onSubscribeAction /
 * onTerminateAction around the call) and observers whose errors the host screen shows.
 */
public abstract class BaseFragment extends Fragment {

  private ProgressDialog loading;

  /** Shows the loading indicator when a call starts. */
  protected final Consumer<Disposable> onSubscribeAction = disposable -> showLoading();

  /** Hides it when the call ends, with a result or an error. */
  protected final Action onTerminateAction = this::hideLoading;

  protected void showLoading() {
    if (getActivity() == null || (loading != null && loading.isShowing())) {
      return;
    }
    loading = new ProgressDialog(getActivity());
    loading.setCancelable(false);
    loading.show();
  }

  protected void hideLoading() {
    if (loading != null) {
      loading.dismiss();
      loading = null;
    }
  }

  @Override
  public void onDestroyView() {
    hideLoading();
    super.onDestroyView();
  }

  /** Shows an error on the host screen. */
  void showError(Throwable e) {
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
