package com.ralsazo.oua.views.bpddevelopments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.List;

public class RetailerBpdPlaceOrderFragment extends Fragment {


    private LinearLayout retailersCard;

    private RecyclerView retailerRecyclerView;
    private RetailerAdapter retailerAdapter;
    private LinearLayout buttonContainer;
    private LinearLayout proccedToCart;
    FrameLayout cardOne, cardTwo;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private RetailerAdapter.RetailerClickListner retailerClickListner;

    WrapperRetailerDetail selectedRetailerOne, selectedRetailerTwo;

    /**
     * Shows card one with setCardOneData() and no retailer argument; the cart buttons appear only
     * when the cart count is above zero.
     */
    void updateCardView(){
        retailersCard.setVisibility(View.VISIBLE);
        cardOne.setVisibility(View.VISIBLE);
        setCardOneData();
        if (preferences.getCartCount()  > 0){
            buttonContainer.setVisibility(View.VISIBLE);
            proccedToCart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Position 1 always fills card one; position 2 fills card one while it is empty and card two
     * otherwise. Each choice is also stored in RetailerSelectodSingleton.
     */
    void updateCardView(WrapperRetailerDetail retailerDetail, boolean isCardSelected, int position){

        if (isCardSelected) {

            retailersCard.setVisibility(View.VISIBLE);

            if (position == 1) {
                selectedRetailerOne = retailerDetail;
                cardOne.setVisibility(View.VISIBLE);
                setCardOneData(selectedRetailerOne);
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(selectedRetailerOne);

            } else if (position == 2) {
                // The first free card is filled before the second one
                if (selectedRetailerOne == null) {
                    selectedRetailerOne = retailerDetail;
                    cardOne.setVisibility(View.VISIBLE);
                    setCardOneData(selectedRetailerOne);
                    RetailerSelectodSingleton.getInstance().setretailerSelectedOne(selectedRetailerOne);
                } else {
                    selectedRetailerTwo = retailerDetail;
                    cardTwo.setVisibility(View.VISIBLE);
                    setCardTwoData(selectedRetailerTwo);
                    RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(selectedRetailerTwo);
                }
            }
            if (preferences.getCartCount() > 0) {
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.VISIBLE);
            }
        }else {
            // On deselect with items in the cart a popup is shown first; with an empty cart the
            // removal goes straight through.
            if (preferences.getCartCount() > 0){
                showPersonnaDeleteCardPopup(retailerDetail);
            }else {
                personnaDeletePopupDoneCall(retailerDetail);
            }

        }
    }

    private void setRetailerAdapter(List<WrapperRetailerDetail> dealerList, int selectionRequestCode) {
        // For lists of ten or fewer retailers the extra view cache is turned off; a null list
        // skips this and is passed on to the adapter unchanged.
        if(dealerList != null && dealerList.size()<=10){
            retailerRecyclerView.setItemViewCacheSize(0);
        }
        if (retailerAdapter == null) {
            retailerAdapter = new RetailerAdapter(dealerList, activity, retailerClickListner, selectionRequestCode);
            retailerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            retailerRecyclerView.setAdapter(retailerAdapter);
        } else {
            retailerAdapter.setDataList(dealerList);
            retailerAdapter.notifyDataSetChanged();
        }
    }

    private void hideKeyboard(View view) {
        // Hides the soft keyboard using the window token of the given view, so the view must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
