/*
 * Builds a PIN input from a row of pinLength digit boxes and one hidden EditText that receives the
 * keyboard input. Child views 0 to pinLength-1 are the boxes and child pinLength is the EditText;
 * onLayout and the listeners rely on this order. A text watcher copies the EditText content into
 * the boxes, masked, and marks which boxes are selected. Each box draws a highlight bar at its
 * bottom edge while selected. A touch focuses the EditText and opens the soft keyboard. The
 * entered text survives state saving through SavedState.
 */
package com.prinonia.businessapp.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.businessapp.R;

public class PinEntryView extends ViewGroup {

    /**
     * NONE never selects a box. ALL selects every box while the input has focus. CURRENT selects
     * only the box where the next character goes.
     */
    public static final int HIGHLIGHT_NONE = 0x00;
    public static final int HIGHLIGHT_ALL = 0x01;
    public static final int HIGHLIGHT_CURRENT = 0x02;

    private int pinLength;
    private int inputType;

    private int digitWidth;
    private int digitHeight;
    private int digitSpacing;
    private int digitPadding;
    private int digitBackground;

    private int textSize;
    private int textColor;

    private int highlightThickness;
    private int highlightColor;
    private int highlightMode;

    /**
     * Each entered character is shown as this string. If the string is empty, the box shows the
     * real character.
     */
    private String mask = "*";

    private EditText editText;
    private OnFocusChangeListener focusChangeListener;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.PinEntryView);

        // 尝试从TypedArray中取出对应的值并为要设置的属性赋值
        pinLength = typedArray.getInt(11, 4);
        // The numeric indexes refer to entries of R.styleable.PinEntryView by position, so they
        // must match the order of the attributes declared there. The defaults are 4 digits,
        // numeric input and no highlight.
        inputType = typedArray.getInt(13, InputType.TYPE_CLASS_NUMBER);
        highlightMode = typedArray.getInt(1, HIGHLIGHT_NONE);

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Default sizes are 50 dp boxes, 20 dp spacing, 15 sp text and a 3 dp highlight bar. At
        // density 2 a box is 100 px wide.
        digitWidth = typedArray.getDimensionPixelSize(9, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics));
        digitHeight = typedArray.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics));
        digitSpacing = typedArray.getDimensionPixelSize(6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics));
        textSize = typedArray.getDimensionPixelSize(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics));
        highlightThickness = typedArray.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        digitPadding = typedArray.getDimensionPixelSize(4, 0);

        Resources.Theme theme = getContext().getTheme();

        TypedValue value = new TypedValue();
        theme.resolveAttribute(android.R.attr.windowBackground, value, true);
        // Without an explicit background, each box uses the theme's window background resource.
        digitBackground = typedArray.getResourceId(3, value.resourceId);

        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        // If the theme attribute points to a color resource, that resource is read; otherwise the
        // inline color stored in data is used. The highlight color below works the same way.
        textColor = typedArray.getColor(7, typedValue.resourceId > 0 ? getResources().getColor(typedValue.resourceId) : typedValue.data);

        TypedValue typedValue2 = new TypedValue();
        theme.resolveAttribute(R.attr.colorAccent, typedValue2, true);
        highlightColor = typedArray.getColor(12, typedValue2.resourceId > 0 ? getResources().getColor(typedValue2.resourceId) : typedValue2.data);

        String m = typedArray.getString(10);
        // A null value keeps the "*" default. An empty string replaces it, and then the boxes show
        // the real characters.
        if (m != null)
            mask = m;

        // The typed array is recycled only after its last read; reading it afterwards is not
        // allowed.
        typedArray.recycle();

        initViews();
    }

    private void initViews() {

        //输入框内文本框数量
        int numDigits = pinLength;

        // Adding the boxes first gives them child indexes 0 to pinLength-1, which match the
        // character positions.
        for (int i = 0; i < numDigits; ++i) {
            PinDigitView digitView = new PinDigitView(getContext());
            digitView.setWidth(digitWidth);
            digitView.setHeight(digitHeight);
            digitView.setBackgroundResource(digitBackground);
            digitView.setTextColor(textColor);
            digitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            digitView.setGravity(Gravity.CENTER);
            // digitPadding sets each box's elevation as well as the layout offsets used in
            // onLayout and onMeasure.
            digitView.setElevation(digitPadding);
            addView(digitView);
        }

        // The EditText gets a transparent background and text and a hidden cursor, so only the
        // boxes show what was typed.
        editText = new EditText(getContext());
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setCursorVisible(false);
        // The length filter stops the text from ever growing past pinLength characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        editText.setInputType(inputType);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The text length is the index of the next empty box. With pinLength 4 and "12"
                // entered, box 2 is highlighted under CURRENT. When the text is full, as with
                // "1234", the last box (3) is highlighted.
                int focusPosition = editText.getText().length();
                for (int i = 0; i < pinLength; ++i) {
                    View view = getChildAt(i);
                    view.setSelected(hasFocus && (highlightMode == HIGHLIGHT_ALL
                            || (highlightMode == HIGHLIGHT_CURRENT && (i == focusPosition || i == pinLength - 1 && focusPosition == pinLength))));
                }

                // The caret is moved to the end so that new keystrokes append, not insert.
                editText.setSelection(focusPosition);

                if (focusChangeListener != null) {
                    // The registered listener receives this PinEntryView as the source, not the
                    // inner EditText.
                    focusChangeListener.onFocusChange(PinEntryView.this, hasFocus);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < pinLength; ++i) {
                    if (s.length() > i) {
                        // Each box at an index below the text length shows the mask, or the
                        // character when the mask is empty. Boxes past the end are cleared. For
                        // example, with "12" boxes 0 and 1 show "*" and boxes 2 and 3 are blank.
                        String mask = PinEntryView.this.mask != null && PinEntryView.this.mask.length() != 0 ? PinEntryView.this.mask : String.valueOf(s.charAt(i));
                        ((TextView) getChildAt(i)).setText(mask);
                    } else {
                        ((TextView) getChildAt(i)).setText("");
                    }
                    // Selection is updated only while the input has focus. On focus loss the focus
                    // listener has already deselected every box.
                    if (editText.hasFocus()) {
                        getChildAt(i).setSelected(highlightMode == HIGHLIGHT_ALL
                                || (highlightMode == HIGHLIGHT_CURRENT && (i == length || i == pinLength - 1 && length == pinLength)));
                    }
                }
            }
        });

        addView(editText);
    }

    /**
     * Focus listeners are stored here, not on this ViewGroup, and are called from the EditText's
     * own focus listener.
     */
    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void clear() {
        // Setting empty text fires afterTextChanged, which clears every box.
        editText.setText("");
    }

    public void removeTextWatcher(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < pinLength; ++i) {
            View view = getChildAt(i); // 获取到每个pinDigitView的实例
            // The offset equals i times (digitWidth + digitSpacing). With 100 px boxes and 40 px
            // spacing, box 2 starts at 280 px plus left padding and digitPadding.
            int offsetLeft = digitWidth * i + (i > 0 ? digitSpacing * i : 0);
            // 调整每个pinDigitView的大小和位置

            view.layout(
                    getPaddingLeft() + offsetLeft + digitPadding,
                    getPaddingTop() + digitPadding / 2,
                    offsetLeft + getPaddingLeft() + digitPadding + digitWidth,
                    getPaddingTop() + digitPadding / 2 + digitHeight);
        }
        // The EditText is laid out as a 1 px strip at the left edge, so it can hold focus while
        // taking almost no space.
        getChildAt(pinLength).layout(0, 0, 1, getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes only from the attributes and ignores the incoming measure specs. With 4
        // boxes of 100 px and 40 px spacing, widthSize is 520, before padding and twice
        // digitPadding are added.
        int widthSize = digitWidth * pinLength + digitSpacing * (pinLength - 1);
        setMeasuredDimension(getPaddingLeft() + widthSize + getPaddingRight() + digitPadding * 2,
                digitHeight + getPaddingTop() + getPaddingBottom() + digitPadding * 2);
        int heightMeasure = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); ++i)
            getChildAt(i).measure(widthSize, heightMeasure);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // This cast assumes the state came from onSaveInstanceState below. The restored text goes
        // back into the EditText with the caret at its end.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        editText.setText(ss.text);
        editText.setSelection(ss.text.length());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = editText.getText().toString();
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press is consumed on ACTION_DOWN: it focuses the hidden EditText and asks the input
        // method to show the keyboard. Other actions go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false means press feedback inside this view is not delayed, as it would be for
        // a scrolling container.
        return false;
    }

    public void setDigitSpacing(int digitSpacing) {
        // onMeasure and onLayout read the new spacing, so it takes effect on the next measure and
        // layout pass.
        this.digitSpacing = digitSpacing;
        invalidate();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setText(CharSequence text) {
        // Text longer than the PIN is cut to its first pinLength characters. With pinLength 4,
        // "123456" becomes "1234".
        if (text.length() > pinLength)
            text = text.subSequence(0, pinLength);
        editText.setText(text);
    }

    @SuppressLint("AppCompatCustomView")
    private class PinDigitView extends TextView {

        private Paint highlightPaint = new Paint();

        public PinDigitView(Context context) {
            this(context, null);
        }

        public PinDigitView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PinDigitView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            highlightPaint.setStyle(Paint.Style.FILL);
            // The paint takes the outer view's highlightColor when the box is created, so the
            // boxes must be built after that color is resolved, as initViews is.
            highlightPaint.setColor(PinEntryView.this.highlightColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) {
                // A selected box draws a bar highlightThickness pixels tall across its full width
                // at the bottom edge.
                canvas.drawRect(0, getHeight() - PinEntryView.this.highlightThickness, getWidth(), getHeight(), highlightPaint);
            }
        }
    }

    /**
     * Carries the entered PIN text through a save and restore of the view state, on top of the
     * parent's saved state.
     */
    static class SavedState extends BaseSavedState {

        String text;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The text is read after the parent's data, the same order in which writeToParcel
            // writes it.
            this.text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
