// Small working replacement (stubs/libs): a row of stars; a touch sets the rating unless it is an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private int numberOfStars = 5;
    private float rating;
    private boolean indicator;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = Math.max(1, numberOfStars);
        setRating(Math.min(rating, this.numberOfStars));
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    /** An indicator only shows its rating; touches do not change it. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Whole stars, set only when the finger lifts; the library also follows the drag and
            // uses its step size.
            float starWidth = getWidth() / (float) numberOfStars;
            float stars = starWidth <= 0 ? numberOfStars : (float) Math.ceil(event.getX() / starWidth);
            changeRating(stars, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void changeRating(float value, boolean fromUser) {
        float clamped = Math.max(0, Math.min(numberOfStars, value));
        rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, clamped, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = getWidth() / (float) numberOfStars;
        float radius = Math.min(starWidth, getHeight()) * 0.4f;
        for (int i = 0; i < numberOfStars; i++) {
            // Circles stand in for the library's stars.
            paint.setStyle(i < rating ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(0xFFFFA000);
            canvas.drawCircle(starWidth * i + starWidth / 2, getHeight() / 2f, radius, paint);
        }
    }
}
