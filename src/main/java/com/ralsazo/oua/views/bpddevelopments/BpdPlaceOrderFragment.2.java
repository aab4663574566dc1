package com.ralsazo.oua.views.bpddevelopments;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.List;

public class BpdPlaceOrderFragment extends Fragment {

    private AppSharedPreferences preferences;

    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    FrameLayout cardTwo;
    FrameLayout cardOne;


    private RetailerAdapter retailerAdapter;


    private AppCompatActivity activity;

    private RetailerAdapter.RetailerClickListner retailerClickListner;

    private LinearLayout retailersCard, proccedToCart, buttonContainer;
    WrapperRetailerDetail selectedRetailerOne, selectedRetailerTwo;



    private RecyclerView retailerRecyclerView;


    void showPersonnaDeleteCardPopup(WrapperRetailerDetail retialerDetail) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvSessionExpiredTitle = dialogLogout.findViewById(R.id.messageTextview);
        tvSessionExpiredTitle.setText(R.string.label_remove_personna);
        Button btnNo = dialogLogout.findViewById(R.id.btnCancel);
        final Button btnDone = dialogLogout.findViewById(R.id.btnDone);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
                // Choosing "no" leaves the retailer selected, so its checked flag is restored and
                // the list redrawn to undo the unchecked state.
                retialerDetail.setChecked(true);
                retailerAdapter.notifyDataSetChanged();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogLogout.dismiss();
                personnaDeletePopupDoneCall(retialerDetail);

            }
        });
        // These calls override the earlier setCancelable(false), so back press and outside taps
        // still dismiss the popup. Neither path runs a button handler, so the item stays unchecked
        // without the restore done by "no".
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    // type 1 fills the first card; type 2 fills the first card if empty, otherwise the second
     void updateCardView(WrapperRetailerDetail selectedRetailerOne, boolean isChecked, int type) {
        if (isChecked) {
            retailersCard.setVisibility(View.VISIBLE);
            if (type == 1) {

                this.selectedRetailerOne = selectedRetailerOne;
                cardOne.setVisibility(View.VISIBLE);
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(this.selectedRetailerOne);
                // The card is filled from the singleton just written, so the card and the shared
                // selection hold the same retailer.
                setCardOneData(singleton.getretailerSelectedOne());
            } else if (type == 2) {
                // Type 2 lets two retailers be chosen: the first pick fills card one, and any
                // later pick replaces card two while card one is kept.
                if (this.selectedRetailerOne == null) {

                    this.selectedRetailerOne = selectedRetailerOne;
                    cardOne.setVisibility(View.VISIBLE);
                    RetailerSelectodSingleton.getInstance().setretailerSelectedOne(this.selectedRetailerOne);
                    setCardOneData(singleton.getretailerSelectedOne());
                } else {

                    this.selectedRetailerTwo = selectedRetailerOne;
                    cardTwo.setVisibility(View.VISIBLE);
                    RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(this.selectedRetailerTwo);
                    setCardTwoData(singleton.getRetailerSelectedTwo());
                }
            }
            // With a nonzero cart count the button container is shown and the proceed-to-cart view
            // is hidden; with an empty cart neither visibility changes here.
            if (preferences.getCartCount() > 0) {
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.GONE);
            }

        } else {
            if (preferences.getCartCount() > 0) {
                // With items already in the cart, removing a retailer must be confirmed first;
                // with an empty cart it is removed at once.
                showPersonnaDeleteCardPopup(selectedRetailerOne);
            } else {
                personnaDeletePopupDoneCall(selectedRetailerOne);
            }
        }

    }

    private void setRetailerAdapter(List<WrapperRetailerDetail> retailerList, int type) {
        // For lists of ten or fewer items, or none, the off-screen item view cache is turned off.
        // A null list skips this step but still reaches the adapter.
        if (retailerList != null && retailerList.size() <= 10) {
            retailerRecyclerView.setItemViewCacheSize(0);
        }
        // The adapter and horizontal layout manager are set up once; later calls only swap the
        // data and redraw.
        if (retailerAdapter == null) {
            retailerAdapter = new RetailerAdapter(retailerList, activity, retailerClickListner, type);
            retailerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            retailerRecyclerView.setAdapter(retailerAdapter);
        } else {
            retailerAdapter.setDataList(retailerList);
            retailerAdapter.notifyDataSetChanged();

        }

    }



    private void hideKeyboard(View view) {
        // The window token comes from the given view, so that view must be attached to a window
        // for the keyboard to close.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
