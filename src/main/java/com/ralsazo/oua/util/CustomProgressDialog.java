package com.ralsazo.oua.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ralsazo.oua.R;

/**
 * Untitled, non-cancelable loading dialog showing a spinning progress bar. Callers make its window
 * background transparent themselves.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        // Neither Back nor a touch outside closes it, so the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
