/*
 * Shows two kinds of app dialogs: a plain message alert and a near-full-width popup holding a
 * searchable list. The popup is kept in a static field that is shared by showPopupSearchWindow and
 * dismissPopupSearchWindow, so only the popup shown most recently can be dismissed from outside.
 * Picking a row sends it to the caller's onButtonClick and then dismisses the popup. Every
 * dismissal then sends -1 with an empty string, so a selection leads to two callbacks in that
 * order.
 */
package com.ralsazo.oua.util.v2utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.SearchAdapterV2;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;

public class CommonAlertDialog {

    /**
     * Holds the popup from the latest showPopupSearchWindow call and is replaced on each call.
     */
    public static PopupWindow popupWindow;

    public static void showAlert(Context context, String msg) {
        try {
            // The title is empty, so only the message and the icon appear, and the single button
            // just cancels the dialog.
            new AlertDialog.Builder(context).setTitle("").setMessage(msg)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setIcon(R.mipmap.ic_launcher).show();
        } catch (Exception ex) {
            // If building or showing the dialog throws, the message falls back to a short toast;
            // with a null context nothing is shown.
            if (context != null)
                Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The context must be an Activity, since it is cast both to read the display size and to hide
     * the keyboard.
     */
    public static void showPopupSearchWindow(Context context, ArrayList<CommonSearchModel> list, View parentLayout, onButtonClick btnClick) {
        list.size();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.v2_custom_recyclerview, null);
        popupWindow = new PopupWindow(popupView);
        // Example: on a 1080x1920 display, the popup is 1070 wide and, by the branch below, 960
        // tall.
        popupWindow.setWidth(width - 10);
        int recyclerViewHeight;
        // Displays 300 px tall or less get a popup as tall as the screen instead of half of it.
        if (height > 300) {
            recyclerViewHeight = height * 1 / 2;
            popupWindow.setHeight(recyclerViewHeight);
        }else
        popupWindow.setHeight(height);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shadow_background));
        // Focusable, so the search field can take typing and the soft keyboard can open.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(8);
        popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);

        final RecyclerView recyclerView = popupView.findViewById(R.id.dialogRecyclerview);
        final TextView textView_no_data = popupView.findViewById(R.id.textView_no_data);
        final EditText searchEdit = popupView.findViewById(R.id.searchEdit);

        try {

            final InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            // Focus and the keyboard request wait 100 ms after the popup is shown.
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchEdit.requestFocus();
                    mgr.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }


        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The clicked position is passed as both the first and the third argument; the trailing 1
        // goes to the adapter unchanged.
        final SearchAdapterV2 searchAdapterV2 = new SearchAdapterV2(list, context, new SearchAdapterV2.onClickListener() {
            @Override
            public void onClicks(CommonSearchModel commonSearchModel, int position) {
                Log.e("position inside coomon", "" + position);
                btnClick.onButtonClick(position, commonSearchModel, position);
                // This dismissal also fires the dismiss listener below, so the caller next
                // receives the -1 callback.
                popupWindow.dismiss();
                AppConstants.hideKeyboard((Activity) context);

            }

        }, 1);
        recyclerView.setAdapter(searchAdapterV2);


        searchEdit.addTextChangedListener(new TextWatcher()     //This will help to filter the whole data according to the search text
        {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence search, int arg1, int arg2, int arg3) {
                // When the text is cleared to empty, no filtering runs, so the list keeps the last
                // filtered result.
                if (search != null && !search.toString().equalsIgnoreCase("")) {
                    searchAdapterV2.getFilter().filter(search);

                    // The no-data label is checked 100 ms after the filter call and not right
                    // away; it shows when no rows remain and hides otherwise.
                    new Handler().postDelayed(() -> ThreadUtils.runOnUiThread(() -> {
                        if (searchAdapterV2.getItemCount() == 0) {
                            textView_no_data.setVisibility(View.VISIBLE);
                        } else {
                            textView_no_data.setVisibility(View.GONE);
                        }
                    }), 100);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // -1 with an empty string marks a dismissal; it arrives both when the popup is
                // closed without a choice and after each selection.
                btnClick.onButtonClick(-1, "", -1);
                AppConstants.hideKeyboard((Activity) context);
            }
        });


    }

    /**
     * Does nothing if no popup has been shown yet.
     */
    public static void dismissPopupSearchWindow() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}
