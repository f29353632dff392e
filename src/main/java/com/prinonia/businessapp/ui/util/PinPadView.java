/*
 * Builds a numeric keypad from an inflated layout and reports each key press as a string on an
 * RxJava PublishSubject. Digit buttons emit their own label text, the clear button emits CLEAR_KEY
 * and the done button emits DONE_KEY. Callers subscribe through getObservable. Because the subject
 * does not replay, a subscriber only sees presses made after it subscribes. setDoneEnabled
 * switches the done button between its active and inactive state and icon.
 */
package com.prinonia.businessapp.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.prinonia.businessapp.R;

import io.reactivex.Observable;

import app.util2.DeviceUtils;

import io.reactivex.subjects.PublishSubject;

import androidx.annotation.Nullable;

public class PinPadView extends ConstraintLayout {

    /**
     * These marker strings are distinct from the digit labels, so a subscriber can tell control
     * keys from digits by their value.
     */
    public static final String CLEAR_KEY = "CLEAR";
    public static final String DONE_KEY = "DONE";

    /**
     * Created once in initView and shared by every click listener. Values are emitted on the
     * thread that runs the click callbacks.
     */
    private PublishSubject<String> pinSubject;

    @BindView(R.id.pinpad_button_clear)
    ImageView pinpadButtonClear;

    @BindView(R.id.pinpad_button_done)
    ImageView pinpadButtonDone;

    @BindView(R.id.pinpad_button_1)
    TextView pinpadButton1;

    @BindView(R.id.pinpad_button_2)
    TextView pinpadButton2;

    @BindView(R.id.pinpad_button_3)
    TextView pinpadButton3;

    @BindView(R.id.pinpad_button_4)
    TextView pinpadButton4;

    @BindView(R.id.pinpad_button_5)
    TextView pinpadButton5;

    @BindView(R.id.pinpad_button_6)
    TextView pinpadButton6;

    @BindView(R.id.pinpad_button_7)
    TextView pinpadButton7;

    @BindView(R.id.pinpad_button_8)
    TextView pinpadButton8;

    @BindView(R.id.pinpad_button_9)
    TextView pinpadButton9;

    @BindView(R.id.pinpad_button_0)
    TextView pinpadButton0;

    public PinPadView(Context context) {
        super(context);
        initView();
    }

    public PinPadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PinPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true adds the layout's children to this ConstraintLayout.
        // ButterKnife can only bind the button fields after that.
        LayoutInflater.from(getContext()).inflate(R.layout.view_pinpad, this, true);
        ButterKnife.bind(this);

        // The subject must exist before setupClickListeners runs, because the listeners capture
        // it.
        pinSubject = PublishSubject.create();

        applyRippleBackgrounds();
        setupClickListeners(pinSubject);
    }

    private static void onDigitClick(PublishSubject<String> subject, View v) {
        TextView textView = (TextView) v;
        // The emitted value is the button's displayed text, so the layout's labels decide what is
        // sent. A button showing "7" emits "7".
        String number = textView.getText().toString();
        subject.onNext(number);
    }

    private static void onClearClick(PublishSubject<String> subject, View v) {
        subject.onNext(CLEAR_KEY);
    }

    private static void onDoneClick(PublishSubject<String> subject, View v) {
        subject.onNext(DONE_KEY);
    }

    private void applyRippleBackgrounds() {
        // Ripple backgrounds are set only when DeviceUtils.isSupported returns true; otherwise the
        // layout's own backgrounds stay.
        if (DeviceUtils.isSupported()) {
            pinpadButtonDone.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButtonClear.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton0.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton5.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton6.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton7.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton8.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
            pinpadButton9.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pinpad_ripple));
        }
    }

    private void setupClickListeners(PublishSubject<String> subject) {
        // One listener serves all ten digit buttons, because each call reads the text of the
        // button that was clicked.
        OnClickListener digitClickListener = v -> onDigitClick(subject, v);
        pinpadButton0.setOnClickListener(digitClickListener);
        pinpadButton1.setOnClickListener(digitClickListener);
        pinpadButton2.setOnClickListener(digitClickListener);
        pinpadButton3.setOnClickListener(digitClickListener);
        pinpadButton4.setOnClickListener(digitClickListener);
        pinpadButton5.setOnClickListener(digitClickListener);
        pinpadButton6.setOnClickListener(digitClickListener);
        pinpadButton7.setOnClickListener(digitClickListener);
        pinpadButton8.setOnClickListener(digitClickListener);
        pinpadButton9.setOnClickListener(digitClickListener);

        pinpadButtonClear.setOnClickListener(v -> onClearClick(subject, v));
        pinpadButtonDone.setOnClickListener(v -> onDoneClick(subject, v));
    }

    public Observable<String> getObservable() {
        // hide returns a plain Observable, so callers can subscribe but cannot push values into
        // the subject.
        return pinSubject.hide();
    }

    public void setDoneEnabled(boolean enabled) {
        // A disabled done button receives no clicks, so DONE_KEY cannot be emitted until the
        // button is enabled again. The icon changes to match the state.
        pinpadButtonDone.setEnabled(enabled);
        if (enabled) {
            pinpadButtonDone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_done_active_24dp));
        } else {
            pinpadButtonDone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_done_inactive_24dp));
        }
    }
}
