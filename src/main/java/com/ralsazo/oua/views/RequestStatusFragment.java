/*
 * Shows the user's service requests as a horizontal list and, for the selected request, its status
 * history as a vertical stepper. Each time the fragment becomes visible, getRequestList fetches
 * the first page of requests for the stored SAP code, sorts them by descending SR id, rebuilds the
 * adapter and chains a detail fetch for the first request. Tapping an item through onButtonClick
 * repeats that detail fetch for the tapped position, and getRequestStatusList turns the returned
 * entries into stepper steps. The fields start, max and loading carry paging state that
 * nextRequestList reads when it appends a further page into the same list and refreshes the
 * existing adapter.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RequestStatusAdapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.RequestStatusDataModel;
import com.ralsazo.oua.models.RequestStatusModel;
import com.ralsazo.oua.models.ResStatusModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestStatusFragment extends UtclBaseFragment implements onButtonClick {
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    private View rootView;
    private RecyclerView recyclerView_request_status;
    private RequestStatusAdapter adapter;
    private VerticalStepView stepOrderStatus;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private List<RequestStatusModel> requestStatusList;
    private List<RequestStatusDataModel> requestdataList;
    private List<Step> stepList;
    private TextView txtStatus;
    private TextView txtSolution;
    private TextView txtDiscription;
    private TextView txtTitleDiscription;
    private TextView txtTitleSolution;
    private LinearLayoutManager mLayoutManager;
    /**
     * Paging state: start is the first item requested and max the page size, and loading drops to
     * false once a page comes back shorter than max.
     */
    private int start = 1;
    private int max = 5;
    private boolean loading = true;
    private TextView textView_no_data;
    /**
     * Static, so every instance shares it; getRequestList resets it to 0 and onButtonClick sets it
     * to the tapped position.
     */
    public static int selectPos;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because onCreateView builds the preferences from it before any view exists;
        // a host that is not a ContainerActivity fails this cast.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_request_status, container, false);
        preferences = new AppSharedPreferences(activity);
        initialize();
        setListner();
        return rootView;
    }


    /**
     * The string goes into the arguments bundle under "availableData", so the framework restores
     * it if the fragment is recreated.
     */
    public static Fragment getInstance(String s) {
        RequestStatusFragment fragment = new RequestStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads from the first page on every visibility change, so paging and the current selection
     * restart each time.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        getRequestList();
    }

    private void initialize() {
        requestStatusList = new ArrayList<>();
        requestdataList = new ArrayList<>();
        txtStatus = rootView.findViewById(R.id.txtStatus);


        txtTitleDiscription = rootView.findViewById(R.id.txtTitleDiscription);
        txtSolution = rootView.findViewById(R.id.txtSolution);
        txtDiscription = rootView.findViewById(R.id.txtDiscription);
        txtTitleSolution = rootView.findViewById(R.id.txtTitleSolution);
        // The solution and description views start hidden, and onButtonClick hides them again for
        // every new selection.
        txtSolution.setVisibility(View.GONE);
        txtTitleSolution.setVisibility(View.GONE);
        txtDiscription.setVisibility(View.GONE);
        txtTitleDiscription.setVisibility(View.GONE);

        textView_no_data = rootView.findViewById(R.id.textView_no_data);

        recyclerView_request_status = rootView.findViewById(R.id.recyclerView_request_status);
        // Horizontal, so the requests scroll sideways above the stepper.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_request_status.setLayoutManager(mLayoutManager);

        stepOrderStatus = rootView.findViewById(R.id.stepOrderStatus);

        stepOrderStatus.setCompletedStepIcon(AppCompatResources.getDrawable(getContext(), R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(AppCompatResources.getDrawable(getContext(), R.drawable.icon_stepper_step_pending));
        // The current step reuses the completed icon, and setupRequestStatus marks every step
        // COMPLETED anyway.
        stepOrderStatus.setCurrentStepIcon(AppCompatResources.getDrawable(getContext(), R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));
        stepOrderStatus.setCircleRadius(15f);
        stepOrderStatus.setLineLength(10f);
        stepOrderStatus.setReverse(false);
        // Kept hidden until a response supplies an SR id to show.
        txtStatus.setVisibility(View.GONE);
    }

    private void setListner() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getRequestList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String, Object> map = new HashMap<>();
                // Resets the selection and paging so the request always asks for items 1 to 5,
                // whatever was loaded before.
                selectPos = 0;
                max = 5;
                start = 1;
                map.put("max", max);
                map.put("sapCode", preferences.getSapCode());
                map.put("start", start);
                Call<ResStatusModel> call = retrofitInterface.checkRequestStatus("Bearer " + preferences.getAccessToken(), map);
                call.enqueue(new Callback<ResStatusModel>() {
                    @Override
                    public void onResponse(Call<ResStatusModel> call, Response<ResStatusModel> response) {
                        // A non-200 code, a null body, a null list or an empty list each dismiss
                        // the loader and show the no-data text; only a non-200 code also reports
                        // the error.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getList() != null) {
                                    if (response.body().getList().size() > 0) {
                                        textView_no_data.setVisibility(View.GONE);
                                        // A short page means no more pages exist, so loading goes
                                        // false; for example 3 items against max 5.
                                        if (response.body().getList().size() < max) {
                                            loading = false;
                                        }
                                        // The list reference is replaced with the response list,
                                        // so later appends in nextRequestList land in this same
                                        // object.
                                        requestStatusList = response.body().getList();

                                        // Sorted by numeric SR id, highest first; ids "7", "30",
                                        // "12" come out as 30, 12, 7.
                                        Collections.sort(requestStatusList, new CustomStatusComparator());

                                        // The adapter is rebuilt rather than notified because it
                                        // still holds the old list object replaced above.
                                        adapter = null;
                                        recyclerView_request_status.setAdapter(null);
                                        adapter = new RequestStatusAdapter(getActivity(), requestStatusList, RequestStatusFragment.this);
                                        recyclerView_request_status.setAdapter(adapter);
                                        recyclerView_request_status.getLayoutManager().scrollToPosition(0);

                                        txtStatus.setVisibility(View.VISIBLE);
                                        txtStatus.setText(activity.getResources().getString(R.string.label_status) + " : " + requestStatusList.get(0).getSrId());

                                        // The loader stays up here; the detail callback in
                                        // getRequestStatusList dismisses it.
                                        getRequestStatusList(requestStatusList.get(0).getSrId());

                                    } else {
                                        AppConstants.dismissLoader(activity);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    AppConstants.dismissLoader(activity);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                AppConstants.dismissLoader(activity);
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppConstants.dismissLoader(activity);
                            textView_no_data.setVisibility(View.VISIBLE);
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResStatusModel> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                        textView_no_data.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                // Without a connection only a toast appears, and the loader is never shown.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Fetches the next page using the start and max values as stored, without resetting them, and
     * appends it to requestStatusList.
     */
    private void nextRequestList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String, Object> map = new HashMap<>();
                map.put("sapCode", preferences.getSapCode());
                map.put("start", start);
                map.put("max", max);
                Call<ResStatusModel> call = retrofitInterface.checkRequestStatus("Bearer " + preferences.getAccessToken(), map);
                call.enqueue(new Callback<ResStatusModel>() {
                    @Override
                    public void onResponse(Call<ResStatusModel> call, Response<ResStatusModel> response) {
                        // Dismissed at once because no further call is chained from this response.
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getList() != null) {
                                    if (response.body().getList().size() > 0) {
                                        // A full page means more may follow, so loading becomes
                                        // true again.
                                        if (response.body().getList().size() >= max) {
                                            loading = true;
                                        }
                                        List<RequestStatusModel> requestStatusModelList = response.body().getList();
                                        // Each page is sorted on its own before being appended, so
                                        // order holds within a page but not across pages; pages
                                        // [30, 12] and [40, 5] give 30, 12, 40, 5.
                                        Collections.sort(requestStatusModelList, new CustomStatusComparator());
                                        requestStatusList.addAll(requestStatusModelList);
                                    }
                                }
                            }
                            // Runs on every 200 response, even when nothing was appended.
                            setupAdapter();
                        } else {
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResStatusModel> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Notifies the existing adapter when there is one, so it must already hold the
     * requestStatusList object; with a null or empty list it does nothing.
     */
    private void setupAdapter() {
        try {
            if (requestStatusList != null && requestStatusList.size() > 0) {
                recyclerView_request_status.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {

                    adapter = new RequestStatusAdapter(getActivity(), requestStatusList, this);
                    recyclerView_request_status.setAdapter(adapter);
                }
            }
        } catch (NullPointerException ne) {
            MyLog.showLogE("", ne.getMessage());
        }
    }

    @Override
    public void onButtonClick(int i, Object obj, int pos) {
        stepOrderStatus.setVisibility(View.GONE);
        AppConstants.showLoader(activity);
        selectPos = pos;
        txtStatus.setText(activity.getResources().getString(R.string.label_status) + " : " + requestStatusList.get(pos).getSrId());
        txtSolution.setVisibility(View.GONE);
        txtTitleSolution.setVisibility(View.GONE);
        txtDiscription.setVisibility(View.GONE);
        txtTitleDiscription.setVisibility(View.GONE);
        getRequestStatusList(requestStatusList.get(pos).getSrId());
        // Redraws the list after selectPos has changed.
        setupAdapter();
    }

    /**
     * Shows no loader of its own and depends on the caller having shown one; each outcome it
     * handles dismisses it, including no connection.
     */
    private void getRequestStatusList(String id) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<RequestStatusModel> call = retrofitInterface.requestStatus("Bearer " + preferences.getAccessToken(), id);
                call.enqueue(new Callback<RequestStatusModel>() {
                    @Override
                    public void onResponse(Call<RequestStatusModel> call, Response<RequestStatusModel> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The list may be null; setupRequestStatus then leaves the stepper
                                // untouched, so after a tap it stays hidden.
                                requestdataList = response.body().getList();
                                setupRequestStatus();
                            }
                        } else {
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestStatusModel> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }

                });

            } else {
                AppConstants.dismissLoader(activity);
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Expects a date and a time separated by one space; anything after a dot in the time is
     * dropped before conversion. Input "<date> <hh:mm:ss.fff>" becomes "<converted time, upper
     * case> | <date as dd MMM yy>". Without a space, dateTime[1] throws, and nothing here catches
     * it.
     */
    private String formatDateTime(String d) {
        String[] dateTime = d.split(" ");
        String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", dateTime[0]);
        String chTime = AppConstants.convertTime(dateTime[1].split("\\.")[0]);
        return chTime.toUpperCase() + " | " + date;
    }

    /**
     * A fresh step list is built per call, and every entry becomes a COMPLETED step in ascending
     * sequence order. An entry without a change date gets an empty time label instead of going
     * through formatDateTime. With a null or empty list the stepper keeps its previous steps and
     * visibility.
     */
    private void setupRequestStatus() {
        stepList = new ArrayList<>();
        if (requestdataList != null && requestdataList.size() > 0) {

            Collections.sort(requestdataList, new CustomComparator());

            for (int i = 0; i < requestdataList.size(); i++) {
                if (requestdataList.get(i).getChangeDate() != null) {
                    String dateTime = requestdataList.get(i).getChangeDate();
                    Step step = new Step(requestdataList.get(i).getNewValue(), Step.State.COMPLETED, formatDateTime(dateTime), "");
                    stepList.add(step);
                } else {
                    Step step = new Step(requestdataList.get(i).getNewValue(), Step.State.COMPLETED, "", "");
                    stepList.add(step);
                }


            }
            // The stepper and the status label appear only after steps have been set.
            stepOrderStatus.setSteps(stepList);
            stepOrderStatus.setVisibility(View.VISIBLE);
            txtStatus.setVisibility(View.VISIBLE);

        }

    }

    // Orders requests by numeric SR id, newest (highest) first.
    public class CustomStatusComparator implements Comparator<RequestStatusModel> {
        @Override
        public int compare(RequestStatusModel o1, RequestStatusModel o2) {
            // Compares the ids as integers, so "10" sorts ahead of "9" where a string comparison
            // would put it after. An id that is not a valid int throws NumberFormatException out
            // of Collections.sort.
            return Integer.parseInt(o1.getSrId()) > Integer.parseInt(o2.getSrId()) ? -1 : (Integer.parseInt(o1.getSrId()) == Integer.parseInt(o2.getSrId()) ? 0 : 1);
        }
    }

    // Orders status entries by ascending sequence number.
    public class CustomComparator implements Comparator<RequestStatusDataModel> {
        @Override
        public int compare(RequestStatusDataModel o1, RequestStatusDataModel o2) {
            // Returns -1, 0 or 1 so that lower sequence numbers come first; entries with equal
            // numbers keep their relative order, since Collections.sort is stable.
            return o1.getSeqNo() < o2.getSeqNo() ? -1 : (o1.getSeqNo() == o2.getSeqNo() ? 0 : 1);
        }
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra; a failure to start
     * the service is only logged.
     */
    private void AnalyticsLog(String msg) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", msg));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
