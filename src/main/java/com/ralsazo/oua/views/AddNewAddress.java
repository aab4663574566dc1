/*
 * A screen for entering a new address. It raises the host toolbar, wires the back, cancel and done
 * controls, and fills a pin code spinner from an AppSync query keyed by the ship-to code passed in
 * the arguments. prepareControls runs from onCreateView and sets up the views and the client that
 * getPinCodes needs. setUserVisibleHint refetches only once the view exists, and the spinner
 * selection maps back into the same `pincodeVOLists` the adapter was built from.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PinCodeAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

public class AddNewAddress extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private EditText edtAddressLineOne, edtAddressLineTwo;
    private Spinner spinner_pinCode;
    private PinCodeAdapter pinCodeAdapter;
    private Button button_address_cancel, button_address_done;

    private ContainerActivity activity;
    private View view;
    private boolean isViewShown = false;
    /**
     * Ship-to code read from the arguments; it is the only variable sent with the pin code query.
     */
    private String shipToCode = null;
    private String pinCode = null;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetPinCodesForShipToCodeQuery.GetPinCodesForShipToCode pinCodesForShipToCode;
    private GetPinCodesForShipToCodeQuery getPinCodesForShipToCodeQuery;
    /**
     * Deduplicated pin code list shared by the spinner adapter and onItemSelected, so both must
     * always refer to the same list instance.
     */
    private List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // `activity` is set only for a ContainerActivity host; prepareControls dereferences it
        // right away, so any other host fails with a NullPointerException.
        if (context instanceof ContainerActivity){
            activity = (ContainerActivity)getActivity();
        }
    }

    public static Fragment getInstance(String shipToCode) {

        Fragment fragment = new AddNewAddress();
        Bundle bundle = new Bundle();
        bundle.putString("shipToCode", shipToCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_address, container, false);
        prepareControls(getArguments());

        return view;
    }

    public void prepareControls(Bundle arguments) {
        if (arguments != null){
            shipToCode = arguments.getString("shipToCode");
        }


        ((CardView)activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5.0f);
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_add_new_address));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);

        edtAddressLineOne = view.findViewById(R.id.edtAddressLineOne);
        edtAddressLineTwo = view.findViewById(R.id.edtAddressLineTwo);
        spinner_pinCode = view.findViewById(R.id.spinner_pinCode);
        spinner_pinCode.setOnItemSelectedListener(this);
        button_address_cancel = view.findViewById(R.id.button_address_cancel);
        button_address_done = view.findViewById(R.id.button_address_done);

        button_address_cancel.setOnClickListener(this);
        button_address_done.setOnClickListener(this);

        // The client is created once per fragment instance and reused by later getPinCodes calls
        // from setUserVisibleHint.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        getPinCodes();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null) {
            isViewShown = true;
            getPinCodes();
        } else {
            isViewShown = false;
        }
    }

    private void getPinCodes(){

        getPinCodesForShipToCodeQuery = GetPinCodesForShipToCodeQuery.builder().build();
        // CACHE_AND_NETWORK can deliver a cached result and then a network result, so onResponse
        // may run twice and rebuild the adapter each time.
        mAWSAppSyncClient.query(GetPinCodesForShipToCodeQuery.builder().shipToCode(shipToCode).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetPinCodesForShipToCodeQuery.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<GetPinCodesForShipToCodeQuery.Data> response) {
                if (response.data() != null ) {
                    if (response.data().getPinCodesForShipToCode() != null) {
                        pinCodesForShipToCode = response.data().getPinCodesForShipToCode();
                        if (pinCodesForShipToCode.pincodeVOList() != null) {
                            // Passing through a HashSet drops entries that compare equal, but it
                            // also discards the server's order, so spinner order is not
                            // guaranteed.
                            Set<GetPinCodesForShipToCodeQuery.PincodeVOList> hashSetPinCodes = new HashSet<>(pinCodesForShipToCode.pincodeVOList());
                            pincodeVOLists = new ArrayList<>(hashSetPinCodes);

                            // The adapter is attached on the UI thread because spinner views may
                            // only be changed from the main thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pinCodeAdapter = new PinCodeAdapter(activity, R.layout.layout_spinner_row, pincodeVOLists);
                                    spinner_pinCode.setAdapter(pinCodeAdapter);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back arrow and cancel share one path through the case fall-through: the toolbar
            // elevation is reset, then the host handles back navigation.
            case R.id.imgMoveBack:
            case R.id.button_address_cancel:
                ((CardView)activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0.0f);
                activity.onBackPressed();
                break;
            case R.id.button_address_done:
                ((CardView)activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0.0f);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes pincodeVOLists directly, which works because the adapter was built
        // from that same list; a refetch that rebuilds both keeps them aligned.
        pinCode = pincodeVOLists.get(i).pincode();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
