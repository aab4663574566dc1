package com.ralsazo.oua.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The TextView the app's own dialogs use for their messages, e.g. the text of the progress dialog
 * built by AppConstants.getProgressDialog.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        // Layout inflation calls this two-argument constructor. Without it, an XML tag naming this
        // class fails to inflate.
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
