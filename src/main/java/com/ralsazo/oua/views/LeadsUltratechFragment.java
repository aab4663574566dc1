/*
 * Shows the signed-in user's leads for today's date, along with a lead count and potential figure,
 * and lets the user search, filter by status and move leads between statuses. The host calls
 * onFragmentVisible, which runs prepareControls to build the views, the adapter and the sort sheet
 * and then start two independent Retrofit requests. The lead response fills both mainList, the
 * full copy, and ultraTechLists, the list shown. Status radio choices rebuild ultraTechLists from
 * mainList, while typed search text passes a new filtered list to the adapter and records it in
 * shownLeads. Adapter callbacks arrive in onButtonClick with positions into shownLeads; status
 * changes go through updateStatus, which refetches both requests after a 200 response.
 */
package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.GetAllUltraTechLeadsAdapter;
import com.ralsazo.oua.adapters.LeadMarkCompletedStatusAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.LeadCount;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.UltraTechList;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Serves as the search box's text watcher, the filter icon's click listener, the callback target
 * for both adapters through onButtonClick, and the sort radio group's listener.
 */
public class LeadsUltratechFragment extends UtclBaseFragment implements TextWatcher, View.OnClickListener, onButtonClick, RadioGroupPlus.OnCheckedChangeListener {
    private static final String TAGG = LeadsUltratechFragment.class.getName();
    private View view;
    private TextView textView_lead_count_value, textView_lead_potential_value, textView_no_ultra_leads;
    private EditText editTextSearchRetailer;

    private ImageView imageViewFilter;

    private AppSharedPreferences preferences;
    private AppCompatActivity activity;

    private String formatDate;

    /**
     * The list instance handed to the adapter; it is cleared and refilled in place by the lead
     * fetch and the status filter instead of being replaced.
     */
    private List<UltraTechList> ultraTechLists;
    /**
     * Keeps the full server result so each status filter can rebuild ultraTechLists from it
     * without a new request.
     */
    private List<UltraTechList> mainList;
    /**
     * Whatever list the adapter was last given; it starts as the same instance as ultraTechLists
     * and filter swaps it for the filtered copy.
     */
    private List<UltraTechList> shownLeads;

    private RecyclerView recLeadsUltratech;
    private GetAllUltraTechLeadsAdapter getAllUltraTechLeadsAdapter;
    private LinearLayoutManager recyclerLayoutManager;

    private View viewSortOrder;
    private BottomSheetDialog sortDialog;
    private RadioGroupPlus radGrpSortLeads;
    public static boolean isMerge;
    private RadioButton radioAll;
    private View viewAll;

    private String sortBy = "date";




    private BottomSheetDialog dialogCompleteOrder, dialogRejectOrder;
    private Button button_completed, button_rejected;
    private EditText editText_cement_quantity;
    private TextView textView_completed, textView_rejected;

    private String optionCategory, optionValue, requestId;

    /**
     * Reason strings toggled through onButtonClick types 104 and 105, sent by updateStatus as
     * "reasons"; being a set, checking the same reason twice stores it once. Each dialog and each
     * status advance replaces it with an empty set.
     */
    HashSet<String> optionSelectedlist = new HashSet<>();
    private int cement_qty = 0;

    private ArrayList<String> ortest = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is taken only when the host is one of the two container types; otherwise
        // the field keeps its previous value, which on a first attach is null, and that value is
        // what AppSharedPreferences receives.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();

        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
        preferences = new AppSharedPreferences(activity);
    }

    private ImageView ivProgress;
    private RelativeLayout layout_progress;
    private boolean isViewShown = false;

    /**
     * Stores the string under the key "availableData" in the arguments, and onFragmentVisible
     * later passes that bundle to prepareControls.
     */
    public static Fragment getInstance(String availableData) {
        LeadsUltratechFragment ultratechFragment = new LeadsUltratechFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        ultratechFragment.setArguments(bundle);
        return ultratechFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept because prepareControls looks up every widget from it later,
        // when the fragment becomes visible, not here.
        view = inflater.inflate(R.layout.fragment_leads_ultratech_leads, container, false);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }


    public void prepareControls(Bundle bundle) {
        // Fresh list instances on every pass; the adapter created below receives these new ones.
        ultraTechLists = new ArrayList<>();
        mainList = new ArrayList<>();
        MyLog.showLogE(TAGG, "prepareControls");
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_leads));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_leads));
        }
        // Clears any loader still showing before getUltraTechLeads shows a new one.
        AppConstants.dismissLoader(activity);

        Date d = new Date();
        // Today's date in year-month-day form with the default locale; the count and lead requests
        // both send it as their date parameter.
        formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d);

        textView_lead_count_value = view.findViewById(R.id.textView_lead_count_value);
        textView_lead_potential_value = view.findViewById(R.id.textView_lead_potential_value);
        textView_no_ultra_leads = view.findViewById(R.id.textView_no_ultra_leads);


        editTextSearchRetailer = view.findViewById(R.id.edtSearchRetailer);
        // Every edit reaches afterTextChanged, which reruns filter.
        editTextSearchRetailer.addTextChangedListener(this);
        imageViewFilter = view.findViewById(R.id.imgSearchGo);
        // The filter icon opens the status sort sheet through onClick.
        imageViewFilter.setOnClickListener(this);


        recyclerLayoutManager = new LinearLayoutManager(activity);
        recLeadsUltratech = view.findViewById(R.id.recLeadsUltratech);
        recLeadsUltratech.setLayoutManager(recyclerLayoutManager);
        getAllUltraTechLeadsAdapter = new GetAllUltraTechLeadsAdapter(activity, ultraTechLists,this);
        // Pointing shownLeads at the same instance means adapter positions map straight onto the
        // fetched list until a text search replaces it.
        shownLeads = ultraTechLists;
        recLeadsUltratech.setAdapter(getAllUltraTechLeadsAdapter);



        // The sheet is inflated with no parent and built once per prepareControls; onClick reuses
        // this same dialog each time.
        viewSortOrder = getLayoutInflater().inflate(R.layout.dialog_leads_sort_options, null);
        sortDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        sortDialog.setContentView(viewSortOrder);
        radGrpSortLeads = sortDialog.findViewById(R.id.radioGroupLeadsSort);
        radGrpSortLeads.setOnCheckedChangeListener(this);
        radioAll = viewSortOrder.findViewById(R.id.radioAll);
        radioAll.setVisibility(View.VISIBLE);
        viewAll = viewSortOrder.findViewById(R.id.viewAll);
        viewAll.setVisibility(View.VISIBLE);



        // The two requests are enqueued back to back and complete independently, so either
        // response may arrive first.
        getUltraTechCount();
        getUltraTechLeads();
    }



    private void getUltraTechCount() {

        // Without a connection only a toast appears and the count and potential texts keep
        // whatever they already show.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<LeadCount> call = retrofitInterface.getLeadCount("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), formatDate);
            call.enqueue(new Callback<LeadCount>() {
                @Override
                public void onResponse(@NonNull Call<LeadCount> call, @NonNull final Response<LeadCount> response) {
                    // Retrofit supplies a body only for 2xx codes, so a server message can be read
                    // only for a 2xx other than 200; for other codes showError receives null.
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        final LeadCount leadCount = response.body();
                        if (leadCount != null) {
                            // The count string is shown exactly as the server sends it; a missing
                            // value shows the not-available label.
                            if (leadCount.getUltratechleadCount()!= null) {
                                textView_lead_count_value.setText(leadCount.getUltratechleadCount());
                            } else {
                                textView_lead_count_value.setText(activity.getResources().getString(R.string.not_available));
                            }

                            if (leadCount.getUltratechleadPotential() != null) {
                                // The potential is parsed as a double and truncated toward zero,
                                // so "1234.9" is displayed as 1234.
                                int ponitialValue = Double.valueOf(leadCount.getUltratechleadPotential()).intValue();
                                textView_lead_potential_value.setText(String.valueOf(ponitialValue));
                            } else {
                                textView_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<LeadCount> call, @NonNull Throwable t) {
                    // A failed count request is only logged; the two text views are left
                    // unchanged.
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    private void getUltraTechLeads() {
        if (AppConstants.isConnectionAlive(activity)) {
            // The loader shown here is dismissed in both onResponse and onFailure.
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = retrofitInterface.getUltraTechLeads("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), formatDate);
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull final Response<com.ralsazo.oua.models.Response> response) {
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            AppConstants.dismissLoader(activity);
                        });
                    }
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        final com.ralsazo.oua.models.Response leadsList = response.body();
                        if (leadsList != null) {
                            // Only a non-empty list replaces the data. The same items go into both
                            // lists so that a later status filter, which clears ultraTechLists,
                            // can still rebuild from mainList.
                            if (leadsList.getUltratechList() != null && leadsList.getUltratechList().size() > 0) {
                                ultraTechLists.clear();
                                ultraTechLists.addAll(leadsList.getUltratechList());

                                mainList.clear();
                                mainList.addAll(leadsList.getUltratechList());

                                textView_no_ultra_leads.setVisibility(View.GONE);
                                recLeadsUltratech.setVisibility(View.VISIBLE);

                                // The list was changed in place, so the adapter is told to redraw
                                // the whole data set.
                                getAllUltraTechLeadsAdapter.notifyDataSetChanged();
                            } else {
                                // On a null or empty list the empty message replaces the recycler,
                                // but both lists keep their previous contents.
                                textView_no_ultra_leads.setVisibility(View.VISIBLE);
                                recLeadsUltratech.setVisibility(View.GONE);

                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sends leadId, dealerId and status, adds quantity only when qty is non-empty, and always
     * sends reasons, which is an empty array when none are selected. Callers pass "" for On-Going
     * and Rejected and the trimmed typed amount for Completed.
     */
    private void updateStatus(String status, String leadId, String dealerId, String qty) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String, Object> map = new HashMap<>();
                JSONObject object = new JSONObject();
                map.put("leadId", leadId);
                map.put("dealerId", dealerId);
                map.put("status", status);
                JSONArray jsonArray = new JSONArray();
                if (!qty.equalsIgnoreCase("")) {
                    map.put("quantity", qty);
                }
                // Reasons are copied from the set in its iteration order, which need not match the
                // order in which they were checked.
                if (optionSelectedlist.size() > 0) {
                    String[] stringArray = new String[optionSelectedlist.size()];
                    stringArray = optionSelectedlist.toArray(stringArray);
                    map.put("reasons", stringArray);
                } else {
                    String[] stringArray = new String[0];
                    map.put("reasons", stringArray);
                }
                Call<ResModel> call = retrofitInterface.statusChange("Bearer " + preferences.getAccessToken(), map);
                call.enqueue(new Callback<ResModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ResModel> call, @NonNull final Response<ResModel> response) {
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                AppConstants.dismissLoader(activity);
                            });
                        }
                        if (response.code() != 200) {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            // After a successful change both requests run again, and the lead
                            // fetch refills ultraTechLists with every lead returned by the server.
                            getUltraTechCount();
                            getUltraTechLeads();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResModel> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A case-insensitive substring match of the trimmed query against each lead name; for example
     * "ram" matches "Ramesh", and an empty query keeps every item. It searches ultraTechLists, so
     * only leads allowed by the current status filter can match.
     */
    private void filter(String text) {
        ArrayList<UltraTechList> filteredList = new ArrayList<>();
        for (UltraTechList item : ultraTechLists) {
            if (item.getLeadName().toLowerCase().contains(text.toLowerCase().trim())) {
                filteredList.add(item);
            }
        }
        // Only the empty message is toggled here; the recycler's visibility is left as it was.
        if (filteredList.size() == 0) {
            textView_no_ultra_leads.setVisibility(View.VISIBLE);
        } else {
            textView_no_ultra_leads.setVisibility(View.GONE);
        }
        // Recording the filtered list lets onButtonClick resolve the adapter's positions against
        // the rows actually displayed.
        shownLeads = filteredList;
        getAllUltraTechLeadsAdapter.updateList(filteredList);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so clearing the field restores every item in ultraTechLists.
        filter(s.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSearchGo:
                // A sheet that is already open is dismissed first and then shown again.
                if (sortDialog != null) {
                    if (sortDialog.isShowing()) {
                        sortDialog.dismiss();
                    }
                    sortDialog.show();
                }
                break;
        }
    }


    @Override
    public void onButtonClick(int type, Object obj, int pos) {

        // 105 and 104: a reason checkbox was toggled (pos == 1 means checked);
        // 101: reject the lead at pos; 102: advance the status of the lead at pos
        if (type == 105) {
            String option = (String) obj;
            if (pos == 1) {
                optionSelectedlist.add(option);
            } else {
                optionSelectedlist.remove(option);
            }
        } else if (type == 104) {
            String option = (String) obj;
            if (pos == 1) {
                optionSelectedlist.add(option);
            } else {
                optionSelectedlist.remove(option);
            }
        } else if (type == 101) {
            // pos indexes shownLeads, the list last given to the adapter, so it stays correct
            // after a text filter has passed a separate filtered list to updateList.
            UltraTechList ultraTechList = shownLeads.get(pos);
            onMarkRejected(pos, ultraTechList);
        } else if (type == 102) {

            UltraTechList ultraTechList = shownLeads.get(pos);
            // Status names are compared case-insensitively. An open lead goes straight to On-Going
            // with no dialog and no quantity, an On-Going lead opens the completion sheet, and any
            // other status does nothing.
            if(ultraTechList.getStatus().equalsIgnoreCase("open")){
                // The set is emptied so the On-Going request carries an empty reasons array.
                optionSelectedlist = new HashSet<> ();
                updateStatus("On-Going",ultraTechList.getLeadId(),ultraTechList.getDealerId(),"");
            }else if(ultraTechList.getStatus().equalsIgnoreCase("On-Going")){
                optionSelectedlist = new HashSet<> ();
                onMarkCompleted(pos, ultraTechList);
            }
        }
    }


    /**
     * Builds a new sheet on every call. The button accepts the quantity only when the trimmed text
     * is non-empty and is not exactly "0"; for example " 0 " is refused, while "00" passes this
     * check and is sent as typed.
     */
    private void onMarkCompleted(int position, UltraTechList ultraTechList) {
        optionCategory = optionValue = null;
        // Resets the reasons so that reasons checked in an earlier sheet are not sent with the
        // completion.
        optionSelectedlist = new HashSet<>();
        dialogCompleteOrder = new BottomSheetDialog(activity);
        dialogCompleteOrder.setCanceledOnTouchOutside(true);

        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_lead_mark_completed_bottom_sheet, null);
        dialogCompleteOrder.setContentView(v);
        editText_cement_quantity = dialogCompleteOrder.findViewById(R.id.editText_cement_quantity);

        button_completed = dialogCompleteOrder.findViewById(R.id.btnOrderStatus);
        button_completed.setText(activity.getResources().getText(R.string.label_mark_complete));

        // The lambda captures the lead chosen when the sheet opened, so that lead is the one
        // updated even if the list is refreshed while the sheet is open.
        button_completed.setOnClickListener(v1 -> {
            if (editText_cement_quantity.getText().toString().trim().length() > 0) {
                if (!(editText_cement_quantity.getText().toString().trim().equalsIgnoreCase("0"))) {
                    dialogCompleteOrder.dismiss();
                    updateStatus("Completed", ultraTechList.getLeadId(), ultraTechList.getDealerId(), editText_cement_quantity.getText().toString().trim());
                } else {
                    Toast.makeText(activity, getResources().
                            getString(R.string.message_enter_correct_quantity), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, getResources().
                        getString(R.string.message_enter_quantity), Toast.LENGTH_LONG).show();
            }

        });
        dialogCompleteOrder.show();
    }

    /**
     * Builds a new reject sheet whose checklist adapter reports each toggle back through
     * onButtonClick, filling optionSelectedlist before the button is pressed.
     */
    private void onMarkRejected(int position, UltraTechList ultraTechList) {
        optionCategory = optionValue = null;
        optionSelectedlist = new HashSet<>();
        dialogRejectOrder = new BottomSheetDialog(activity);
        dialogRejectOrder.setCanceledOnTouchOutside(true);

        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_mark_order_rejected_bottom_sheet, null);
        dialogRejectOrder.setContentView(v);

        textView_rejected = dialogRejectOrder.findViewById(R.id.tvOrderStatusCategory);
        textView_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        button_rejected = dialogRejectOrder.findViewById(R.id.btnOrderStatus);
        button_rejected.setText(activity.getResources().getText(R.string.label_mark_rejected));
        // These labels are the rows the checklist adapter displays.
        ArrayList<String> list = new ArrayList<>();
        list.add("Reason1");
        list.add("Reason2");

        LeadMarkCompletedStatusAdapter adapter = new LeadMarkCompletedStatusAdapter(activity, list, R.layout.row_order_status_checklist, this);
        ListView listView = dialogRejectOrder.findViewById(R.id.listView_reject);
        listView.setAdapter(adapter);

        button_rejected.setOnClickListener(v1 -> {
            // Rejection requires at least one checked reason; otherwise a toast asks the user to
            // select one and the sheet stays open.
            if (optionSelectedlist.size() > 0) {
                dialogRejectOrder.dismiss();
                updateStatus("Rejected", ultraTechList.getLeadId(), ultraTechList.getDealerId(),"");
            } else {
                Toast.makeText(activity, getResources().
                        getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
            }

        });
        dialogRejectOrder.show();
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        if(mainList != null && mainList.size() > 0){
            switch (checkedId) {
                case R.id.radioAll:
                    ultraTechLists.clear();
                    ultraTechLists.addAll(mainList);
                    getAllUltraTechLeadsAdapter.notifyDataSetChanged();
                    break;
                case R.id.radioCompleted:
                    ultraTechLists.clear();
                    for(int i=0; i<mainList.size();i++){
                        if(mainList.get(i).getStatus().equalsIgnoreCase("Completed")){
                            ultraTechLists.add(mainList.get(i));
                        }
                    }
                    getAllUltraTechLeadsAdapter.notifyDataSetChanged();
                    break;
                case R.id.radioOnGoing:
                    ultraTechLists.clear();
                    for(int i=0; i<mainList.size();i++){
                        if(mainList.get(i).getStatus().equalsIgnoreCase("On-Going")){
                            ultraTechLists.add(mainList.get(i));
                        }
                    }
                    getAllUltraTechLeadsAdapter.notifyDataSetChanged();
                    break;
                case R.id.radioRejected:
                    ultraTechLists.clear();
                    for(int i=0; i<mainList.size();i++){
                        if(mainList.get(i).getStatus().equalsIgnoreCase("rejected")){
                            ultraTechLists.add(mainList.get(i));
                        }
                    }
                    getAllUltraTechLeadsAdapter.notifyDataSetChanged();
                    break;

            }

            // Visibility follows the rebuilt list, so a status with no leads shows the empty
            // message.
            if(ultraTechLists.size() > 0){
                textView_no_ultra_leads.setVisibility(View.GONE);
            }else{
                textView_no_ultra_leads.setVisibility(View.VISIBLE);
            }


        }
        // The sheet is dismissed 350 ms later through a Handler on the current thread's looper
        // rather than at once; a sheet that is not showing is left alone.
        if (sortDialog != null) {
            if (sortDialog.isShowing()) {
                new Handler().postDelayed(() -> {
                    sortDialog.dismiss();
                }, 350);
            }
        }
    }
}
