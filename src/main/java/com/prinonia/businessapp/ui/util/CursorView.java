/*
 * Draws a blinking cursor as a thin filled bar in the app's global color. A ValueAnimator counts
 * from 0 to 100 and back every 500 ms without end. On each update the view sets its alpha from the
 * value and hides itself while the value is under 50, which makes it blink. startAnimation and
 * stopAnimation track the running flag, and detaching from the window ends the animation.
 */
package com.prinonia.businessapp.ui.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.businessapp.R;

import androidx.annotation.Nullable;

public class CursorView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final String TAG = "cursor_view";

    private ValueAnimator animator;
    private boolean running = false;

    private Paint paint;
    private Rect bounds;

    public CursorView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {

        animator = ValueAnimator.ofInt(0, 100);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(500);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.global));

        // Converts 1.6 dp by 24 dp to pixels, and the cast truncates. At density 1.5 this gives
        // 2.4 truncated to 2 px wide and 36 px high.
        int width = (int) (1.6 * getResources().getDisplayMetrics().density);
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        bounds = new Rect(0, 0, width, height);
    }

    public CursorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public boolean isRunning() {
        return running;
    }

    public void startAnimation() {
        // The update listener is attached here, not in initView, so onAnimationUpdate only runs
        // after startAnimation.
        animator.addUpdateListener(this);
        animator.start();
        running = true;
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.end();
            running = false;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Values 0 to 49 leave the view GONE and values 50 to 100 show it, so the bar is hidden
        // for half of each cycle.
        int a = (int) animator.getAnimatedValue();
        setAlpha(a);
        if (a < 50) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the infinite animator when the view is detached stops update callbacks from
        // reaching a view that is no longer on screen.
        if (animator != null) {
            animator.end();
            running = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is always drawn at the view's top-left corner, with the size fixed in initView.
        canvas.drawRect(bounds, paint);
    }
}
