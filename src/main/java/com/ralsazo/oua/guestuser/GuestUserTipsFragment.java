/*
 * Loads the guest tips from the server and shows them in a vertical list, or shows a no-data
 * message instead. When UtclBaseFragment reports the fragment visible, prepareControls builds a
 * fresh empty list and adapter and binds them to the RecyclerView. If the device is online, it
 * then calls getTips, which sends an asynchronous Retrofit request. The callback adds the returned
 * tips into the shared tipsList and notifies the adapter on the UI thread. Non-200 codes, missing
 * bodies, null or empty lists and failures all end with the list hidden and the no-data text
 * shown. The view must already be inflated when the visible event arrives.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TipsAdapter;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.Tips;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class GuestUserTipsFragment extends UtclBaseFragment {

    private View view;
    private RecyclerView recTipsList;
    private GuestUserContainerActivity activity;
    private LinearLayoutManager recyclerLayoutManager;
    /**
     * This is the list the adapter was built with; the callback adds to it and calls
     * notifyDataSetChanged, so the adapter never has to be replaced.
     */
    private List<Tips> tipsList;
    private TipsAdapter tipsAdapter;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // The arguments are passed along, but prepareControls does not read them.
        prepareControls(getArguments());
    }

    public static Fragment newInstance(String title) {
        Fragment f = new GuestUserTipsFragment();
        final Bundle args = new Bundle();
        args.putString("availableData", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tips,container,false);
        return view;
    }

    private void prepareControls(Bundle arguments) {
        // A new list and adapter on each call means a repeat visit starts empty and is filled only
        // by the new request, so rows are never duplicated.
        tipsList = new ArrayList<>();
        preferences = new AppSharedPreferences(activity);

        recyclerLayoutManager = new LinearLayoutManager(activity);

        recTipsList = view.findViewById(R.id.recTipsList);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        recTipsList.setLayoutManager(recyclerLayoutManager);
        tipsAdapter = new TipsAdapter(activity,tipsList);
        recTipsList.setAdapter(tipsAdapter);

        // When offline, the user gets a toast and the empty state, and no request is made.
        if (AppConstants.isConnectionAlive(activity)) {
            getTips();
        }
        else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }

    }

    private void getTips() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            Call<Response> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getTips("999", "ROLE_GUEST");

            // enqueue returns at once; the loader shown above stays up until one of the callback
            // paths dismisses it.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(@NonNull Call<Response> call, @NonNull retrofit2.Response<Response> response) {
                    // Any code other than 200 counts as an error. The server's responseMessage
                    // goes to showError when the body carries one; otherwise null is passed.
                    if (response.code() != 200) {
                        resetFields(0);
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage()!=null) {
                                message = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity,response.code(),message);
                    } else {
                        // A 200 reply with no body, a null tips list, or an empty list all go to
                        // the empty state, which also dismisses the loader.
                        if (response.body() != null) {
                            Response response1 = response.body();
                            if (response1.getTipsList()!=null) {
                                if (response1.getTipsList().size()>0) {
                                    // On success, the rows are added, the adapter is refreshed,
                                    // the loader is dismissed and the list is made visible, all in
                                    // one UI-thread block.
                                    activity.runOnUiThread(() -> {
                                        tipsList.addAll(response1.getTipsList());
                                        tipsAdapter.notifyDataSetChanged();
                                        AppConstants.dismissLoader(activity);
                                        recTipsList.setVisibility(View.VISIBLE);
                                        textView_no_data.setVisibility(View.GONE);
                                    });

                                }else {
                                    resetFields(0);
                                }
                            }else {
                                resetFields(0);
                            }
                        } else {
                            resetFields(0);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Response> call, @NonNull Throwable t) {
                    // On a transport or parsing failure, the loader is dismissed and the empty
                    // state is shown directly, without a toast or error dialog.
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                    activity.runOnUiThread(() -> {
                        recTipsList.setVisibility(View.GONE);
                        textView_no_data.setVisibility(View.VISIBLE);
                    });
                }
            });
        }
        else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Only type 0 is handled: it dismisses the loader and shows the no-data text in place of the
     * list.
     */
    public void resetFields(int type){
        if (type == 0){
            AppConstants.dismissLoader(activity);
            recTipsList.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
