package com.ralsazo.oua.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical list of steps, each row showing an icon on a connecting line and the step's title
 * with its label and value on one line and its date on the next. The last completed step is the current one. Icons, colours, the circle
 * radius and the line length (both in dp) are set by the caller; rows are rebuilt on each change.
 * With a VerticalStatusListner set, tapping a row calls onButtonClick(position, step, position).
 */
public class VerticalStepView extends LinearLayout {

    private final List<Step> steps = new ArrayList<>();
    private boolean reverse = false;
    private float circleRadius = 10;
    private float lineLength = 20;
    private Drawable completedStepIcon, notCompletedStepIcon, currentStepIcon;
    private int completedStepTextColor = Color.BLACK;
    private int notCompletedStepTextColor = Color.GRAY;
    private int currentStepTextColor = Color.BLACK;
    private int completedLineColor = Color.DKGRAY;
    private int notCompletedLineColor = Color.LTGRAY;
    private onButtonClick listener;

    public VerticalStepView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSteps(List<Step> stepList) {
        // A null list just clears the view.
        steps.clear();
        if (stepList != null) {
            steps.addAll(stepList);
        }
        render();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        render();
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
        render();
    }

    public void setLineLength(float lineLength) {
        this.lineLength = lineLength;
        render();
    }

    public void setCompletedStepIcon(Drawable icon) {
        this.completedStepIcon = icon;
        render();
    }

    public void setNotCompletedStepIcon(Drawable icon) {
        this.notCompletedStepIcon = icon;
        render();
    }

    public void setCurrentStepIcon(Drawable icon) {
        this.currentStepIcon = icon;
        render();
    }

    public void setCompletedStepTextColor(int color) {
        this.completedStepTextColor = color;
        render();
    }

    public void setNotCompletedStepTextColor(int color) {
        this.notCompletedStepTextColor = color;
        render();
    }

    public void setCurrentStepTextColor(int color) {
        this.currentStepTextColor = color;
        render();
    }

    public void setCompletedLineColor(int color) {
        this.completedLineColor = color;
        render();
    }

    public void setNotCompletedLineColor(int color) {
        this.notCompletedLineColor = color;
        render();
    }

    public void VerticalStatusListner(onButtonClick listener) {
        // Only stores the listener. Rows read it on each tap, so it may be set before or after
        // setSteps.
        this.listener = listener;
    }

    private void render() {
        // Every setter rebuilds all rows from scratch. Setting several things in a row repeats the
        // work each time.
        removeAllViews();
        List<Step> shown = new ArrayList<>(steps);
        if (reverse) {
            Collections.reverse(shown);
        }
        // -1 when nothing is completed, so no row gets the current icon or colour. Reversed, the
        // first completed row in shown order is taken. That is the same step as unreversed: C,C,N
        // shown as N,C,C gives current at shown index 1, the second C of the original list.
        int current = -1;
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getState() == Step.State.COMPLETED) {
                if (!reverse || current == -1) {
                    current = i;
                }
            }
        }
        for (int i = 0; i < shown.size(); i++) {
            final Step step = shown.get(i);
            boolean completed = step.getState() == Step.State.COMPLETED;
            boolean isCurrent = i == current;
            boolean last = i == shown.size() - 1;
            // The line below a row takes the completed colour only when this row and the next
            // shown row are both completed.
            boolean lineCompleted = !last && completed && shown.get(i + 1).getState() == Step.State.COMPLETED;

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);

            // Without a current icon, the current step falls back to the completed icon.
            Drawable icon = isCurrent && currentStepIcon != null ? currentStepIcon
                    : completed ? completedStepIcon : notCompletedStepIcon;
            // The last row gets no line length, so its minimum height is just the circle.
            StepIndicator indicator = new StepIndicator(getContext(), icon, dp(circleRadius),
                    last ? 0 : dp(lineLength), lineCompleted ? completedLineColor : notCompletedLineColor);
            // The indicator column is one circle wide and as tall as the row. Its line therefore
            // stretches when the texts run taller than lineLength.
            row.addView(indicator, new LayoutParams(dp(circleRadius) * 2, LayoutParams.MATCH_PARENT));

            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(VERTICAL);
            texts.setPadding(dp(12), 0, 0, dp(4));
            int textColor = isCurrent ? currentStepTextColor : completed ? completedStepTextColor : notCompletedStepTextColor;
            texts.addView(text(step.getName(), textColor, 14));
            String labelled = joined(step.getLabel(), step.getValue());
            if (!labelled.isEmpty()) {
                texts.addView(text(labelled, textColor, 12));
            }
            if (!TextUtils.isEmpty(step.getDate()) && !step.getDate().trim().isEmpty()) {
                // A date made only of spaces is left out, the same as an empty one.
                texts.addView(text(step.getDate(), textColor, 12));
            }
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            // Index in the shown order. With reverse on, 0 is the last step of the list given to
            // setSteps.
            final int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onButtonClick(position, step, position);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Label and value on one line, e.g. "Order Id #1234"; either may be empty.
     */
    private static String joined(String label, String value) {
        String first = label == null ? "" : label.trim();
        String second = value == null ? "" : value.trim();
        if (first.isEmpty() || second.isEmpty()) {
            return first + second;
        }
        return first + " " + second;
    }

    private TextView text(String value, int color, int sizeSp) {
        TextView textView = new TextView(getContext());
        // Html.fromHtml lets titles carry simple tags such as font colours. A null text shows as
        // empty.
        textView.setText(Html.fromHtml(value == null ? "" : value));
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private int dp(float value) {
        // Example: 10 dp on a screen of density 2.0 is 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * Draws the step icon in a circle at the top and the line down to the next step below it.
     */
    private static class StepIndicator extends View {

        private final Drawable icon;
        private final int radius;
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StepIndicator(Context context, Drawable icon, int radius, int lineLength, int lineColor) {
            super(context);
            this.icon = icon;
            this.radius = radius;
            linePaint.setColor(lineColor);
            // A fifth of the radius, but never under 2 px: a 30 px radius gives a 6 px line.
            linePaint.setStrokeWidth(Math.max(2, radius / 5f));
            setMinimumHeight(radius * 2 + lineLength);
            setMinimumWidth(radius * 2);
            if (lineLength == 0) {
                // The last row can still be taller than its circle when its texts wrap. The
                // transparent paint keeps a line from showing there.
                linePaint.setAlpha(0);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float centerX = getWidth() / 2f;
            if (getHeight() > radius * 2) {
                canvas.drawLine(centerX, radius * 2, centerX, getHeight(), linePaint);
            }
            if (icon != null) {
                // The same icon instance is passed to every row. Drawing a copy from its constant
                // state leaves the shared drawable's bounds untouched.
                Drawable drawable = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
                drawable.setBounds(Math.round(centerX - radius), 0, Math.round(centerX + radius), radius * 2);
                drawable.draw(canvas);
            }
        }
    }
}
