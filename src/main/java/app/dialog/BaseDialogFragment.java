/*
 * Abstract DialogFragment base that shares lifecycle housekeeping. onCreate removes the title and
 * names the New Relic interaction after the subclass, onStart records a start time and stretches
 * the window to full screen, and onStop reports the elapsed time as a custom event. Subscriptions
 * made through ErrorHandlingObserver collect in one CompositeDisposable that onDestroy disposes. A
 * dismiss listener is stored by setter but only called for dismissals flagged as canceled in the
 * arguments.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.prinonia.businessapp.BkashLocationManager;
import com.prinonia.businessapp.ui.activity.BaseActivity;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;
import cleanup.ScreenCleanup;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment extends DialogFragment {

    protected static final String CANCELED_KEY = "IS_CANCELED";

    /**
     * Created lazily by ensureDisposables and replaced once disposed, so a subscription added
     * after onDestroy goes into a fresh container rather than being disposed on arrival.
     */
    private CompositeDisposable disposables;
    /**
     * Set in onStart and read in onStop; holds epoch milliseconds.
     */
    private long startTimeMillis;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenCleanup.onScreenDestroyed();
        ensureDisposables().dispose();
    }

    /**
     * Static accessor the inner observer uses to reach the outer fragment's container.
     */
    static CompositeDisposable getDisposables(BaseDialogFragment fragment) {
        return fragment.ensureDisposables();
    }

    private CompositeDisposable ensureDisposables() {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        return disposables;
    }

    /**
     * Requires the host activity to be a BaseActivity; the cast throws otherwise.
     */
    protected void showFragment(DialogFragment fragment) {
        ((BaseActivity) getActivity()).addFragment(fragment);
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Builds a new location manager from the current activity on each call and starts updates
     * tagged with the given screen name.
     */
    public void updateLocation(String currentScreen, boolean shouldSendLocation) {
        BkashLocationManager bkashLocationManager = BkashLocationManager.create(
                getActivity());
        bkashLocationManager.startLocationUpdates(currentScreen, shouldSendLocation);
    }

    /**
     * Observer base for subclasses: it registers each subscription for disposal in onDestroy and
     * routes errors to the activity, leaving onNext and onComplete as no-ops to override.
     */
    protected class ErrorHandlingObserver<T> implements Observer<T> {

        @Override
        public void onError(Throwable e) {
            // If the cast or handleError throws, for example with a non-BaseActivity host, the
            // original error goes to reportError instead, and it is dropped only when no activity
            // is attached.
            try {
                ((BaseActivity) getActivity()).handleError(e);
            } catch (Exception exception) {
                if (getActivity() != null) {
                    BaseActivity.reportError(e, getActivity());
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (d != null)
                getDisposables(BaseDialogFragment.this).add(d);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(T value) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme while STYLE_NO_TITLE removes the title bar.
        setStyle(STYLE_NO_TITLE, 0);

        NewRelic.setInteractionName(getClass().getSimpleName());
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener fires only when getArguments() is non-null and CANCELED_KEY is true. Other dismissals
        // skip it.
        if (getArguments() != null) {
            // getBoolean yields false when the key is missing, so arguments without CANCELED_KEY
            // never reach the listener.
            Boolean isCanceled = getArguments().getBoolean(CANCELED_KEY);

            if (onDismissListener != null && isCanceled) {
                onDismissListener.onDismiss(dialog);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimeMillis = System.currentTimeMillis();

        Dialog dialog = getDialog();
        // Skipped when getDialog() or its window is null. Otherwise the dialog fills the screen.
        if (dialog != null
                && dialog.getWindow() != null)
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Holds elapsed milliseconds: a dialog visible for 2.5 s yields 2500, stored under the
        // class's simple name as the attribute key.
        long startStopSeconds = System.currentTimeMillis() - startTimeMillis;
        Map<String, Object> screenViewAttributes = new HashMap<>();
        screenViewAttributes.put(getClass().getSimpleName(), startStopSeconds);

        NewRelic.recordCustomEvent("ScreenViewTime", screenViewAttributes);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // During restore, puts a reference to this fragment into that bundle, keyed by the
        // fragment manager's class name.
        if (savedInstanceState != null)
            getActivity().getSupportFragmentManager().putFragment(savedInstanceState, getActivity().getSupportFragmentManager().getClass().getName(), this);


    }
}
