/*
 * Draws a filled, anti-aliased blue circle centred in the view, with a radius driven by a
 * ValueAnimator that the constructor starts. Each animation frame writes the radius field and
 * invalidates the view, and onDraw reads that field back. The animator is cancelled on detach and
 * restarted on reattach when it is not already running.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedCircleView extends View {

    private Paint paint;
    /**
     * Starts at 0, so any frame drawn before the first animator update shows no visible circle.
     */
    private float circleRadius;
    private ValueAnimator animator;

    public AnimatedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
        circleRadius = 0;
        startAnimation();
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);

        // Radius pulses between 0 and 100 px
        animator.addUpdateListener(animation -> {
            // The animated fraction is scaled by 100, so a fraction of 0.25 gives a 25 px radius.
            // invalidate() schedules onDraw to use the new value.
            circleRadius = 100 * (float) animation.getAnimatedValue();
            invalidate();
        });

        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check skips a second start, as on the first attach after the constructor
        // has already started the animator.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, circleRadius, paint);
    }
}
