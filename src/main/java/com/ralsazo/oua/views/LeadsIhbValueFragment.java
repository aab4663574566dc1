/*
 * Shows the current user's leads in a searchable, sortable list, with a count and potential
 * summary above it. prepareControls wires up the views and the sort sheet, then starts two
 * Retrofit calls: one for the count and potential, one for the lead list, both sent with a bearer
 * token, the SAP code from preferences and today's date. The list lives in three lists. mainList
 * keeps the server order for the All option. allIHBLeadsList is sorted in place. shownLeadsList
 * points at whatever the adapter was last given. Closing a lead asks for a cement quantity, sends
 * it to the server and reloads the list.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.GetAllIHBLeadsAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.models.LeadCount;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class LeadsIhbValueFragment extends UtclBaseFragment implements View.OnClickListener, TextWatcher, onButtonClick, RadioGroupPlus.OnCheckedChangeListener {
    private static final String TAGG = LeadsIhbValueFragment.class.getName();

    private RecyclerView recLeadsIhb;
    private GetAllIHBLeadsAdapter adapter;
    private LinearLayoutManager recyclerLayoutManager;
    private FloatingActionButton fabAddNewIhbEntry;
    /**
     * The list given to the adapter in prepareControls; getAllLeads and the All option refill this
     * same object, and the sort options reorder it in place.
     */
    private List<AllIHBLeads> allIHBLeadsList;
    /**
     * Starts as the same object as allIHBLeadsList and is switched to each filter result, so
     * onButtonClick can turn an adapter position into the matching lead.
     */
    private List<AllIHBLeads> shownLeadsList;
    private TextView textView_no_ihb_leads, textView_lead_count_value, textView_lead_potential_value;
    private RelativeLayout layoutBags;
    private ImageView imageViewFilter;
    private EditText editTextSearchRetailer;
    /**
     * Today's date in yyyy-MM-dd form, set in prepareControls and sent with the lead-count
     * request.
     */
    private String formatDate;

    private AppCompatActivity activity;
    private AppSharedPreferences preferences;

    private BottomSheetDialog dialogRejectOrder;

    /**
     * Guard for the add button: cleared on a tap and set back 250 ms later by updateFlag, so a
     * second tap in that window adds no second fragment.
     */
    private boolean isCLick = true;
    private boolean isViewShown = false;

    private BottomSheetDialog dialogCompleteOrder;

    /**
     * Unsorted, unfiltered copy of the last server list; the All sort option copies it back into
     * allIHBLeadsList.
     */
    private List<AllIHBLeads> mainList;
    private RadioGroupPlus radGrpSortLeads;
    private BottomSheetDialog sortDialog;
    View viewAll;

    RadioButton radioOnGoing, radioAll, radioCompleted, radioRejected;

    private View viewSortOrder, view;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only these two host types set activity; every later method reads it for resources,
        // preferences, toasts and dialogs.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }

        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * Stores the given string under the key "availableData" in the arguments bundle that
     * onFragmentVisible passes to prepareControls.
     */
    public static Fragment getInstance(String availableData) {
        Fragment leadsIhbValueFragment = new LeadsIhbValueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        leadsIhbValueFragment.setArguments(bundle);
        return leadsIhbValueFragment;
    }

    /**
     * prepareControls looks up child views on the view field, so onCreateView must have run before
     * this is reached; each visible call rebuilds the lists, adapter and sort sheet and fetches
     * again.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        /*If fragment is visible ,prepare all views and controls to be displayed.*/
        prepareControls(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because view lookups happen later in prepareControls, not here.
        view = inflater.inflate(R.layout.fragment_leads_ihb_value_leads, container, false);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs the whole setup: it reads preferences, sets the toolbar title for the host type, builds
     * the adapter and the sort sheet, and last starts both network fetches. The fetches come last
     * because their callbacks write into the lists and text views created above.
     */
    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        MyLog.showLogE(TAGG, "prepareControls");
        if (activity instanceof ContainerActivity)
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_leads));
        else if (activity instanceof MarketingUserContainerActivity)
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_leads));

        AppConstants.dismissLoader(activity);

        allIHBLeadsList = new ArrayList<>();
        mainList = new ArrayList<>();

        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Computed once per setup, so a count fetched after midnight without a new setup still
        // uses the earlier day.
        formatDate = dateFormat.format(currentDate);

        textView_lead_count_value = view.findViewById(R.id.textView_lead_count_value);
        textView_lead_potential_value = view.findViewById(R.id.textView_lead_potential_value);
        textView_no_ihb_leads = view.findViewById(R.id.textView_no_ihb_leads);
        fabAddNewIhbEntry = view.findViewById(R.id.fabAddNewIhbEntry);
        layoutBags = view.findViewById(R.id.layoutBags);
        layoutBags.setVisibility(View.GONE);

        editTextSearchRetailer = view.findViewById(R.id.edtSearchRetailer);
        editTextSearchRetailer.addTextChangedListener(this);
        imageViewFilter = view.findViewById(R.id.imgSearchGo);
        imageViewFilter.setOnClickListener(this);

        recyclerLayoutManager = new LinearLayoutManager(activity);
        recLeadsIhb = view.findViewById(R.id.recLeadsIhb);
        recLeadsIhb.setLayoutManager(recyclerLayoutManager);
        adapter = new GetAllIHBLeadsAdapter(activity, allIHBLeadsList, this);
        // Aliased rather than copied, so lists refilled in place by getAllLeads stay visible
        // through shownLeadsList until a search replaces it.
        shownLeadsList = allIHBLeadsList;
        recLeadsIhb.setAdapter(adapter);

        // The sort sheet reuses a shared layout: the ongoing button is relabelled as sort by name,
        // the completed button as sort by area, rejected is hidden and All is shown;
        // onCheckedChanged switches on these same ids.
        viewSortOrder = getLayoutInflater().inflate(R.layout.dialog_leads_sort_options, null);
        sortDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        sortDialog.setContentView(viewSortOrder);

        radGrpSortLeads = sortDialog.findViewById(R.id.radioGroupLeadsSort);

        radioOnGoing = viewSortOrder.findViewById(R.id.radioOnGoing);
        radioAll = viewSortOrder.findViewById(R.id.radioAll);
        radioAll.setVisibility(View.VISIBLE);
        viewAll = viewSortOrder.findViewById(R.id.viewAll);
        viewAll.setVisibility(View.VISIBLE);
        radioCompleted = viewSortOrder.findViewById(R.id.radioCompleted);
        radioRejected = viewSortOrder.findViewById(R.id.radioRejected);

        radioOnGoing.setText(activity.getString(R.string.sort_name));
        radioCompleted.setText(activity.getString(R.string.sort_area));
        radioRejected.setVisibility(View.GONE);


        radGrpSortLeads.setOnCheckedChangeListener(this);

        fabAddNewIhbEntry.setOnClickListener(this);
        AppConstants.dismissLoader(activity);
        // Both calls run in parallel and finish in any order, since each callback updates only its
        // own views.
        getLeadsCount();
        getAllLeads();
    }

    /**
     * Fetches the lead count and total potential for today and shows them as formatted amounts. If
     * there is no connection, only a no-internet toast appears and the old values stay.
     */
    private void getLeadsCount() {
        if (AppConstants.isConnectionAlive(activity)) {
            //Fetching client instance.
            RetrofitInterface retrofitInterface = RetrofitClient.getClient()
                    .create(RetrofitInterface.class);

            Call<LeadCount> leadCountcall = retrofitInterface.getLeadCount("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), formatDate);

            leadCountcall.enqueue(new Callback<LeadCount>() {
                @Override
                public void onResponse(@NonNull Call<LeadCount> call, @NonNull Response<LeadCount> response) {
                    // Only code 200 counts as success; any other code goes to showError with the
                    // body's message when one is present.
                    if (response.code() == 200) {
                        LeadCount leadCount = response.body();
                        if (leadCount != null) {
                            // Each value is converted separately with Double.valueOf, so a missing
                            // count still lets the potential show, and a missing value shows the
                            // not-available text.
                            if (leadCount.getLeadCount() != null) {
                                textView_lead_count_value.setText(AppConstants.getFormattedAmount(Double.valueOf(leadCount.getLeadCount())));
                            } else {
                                textView_lead_count_value.setText(activity.getResources().getString(R.string.not_available));
                            }
                            if (leadCount.getLeadPotential() != null) {
                                textView_lead_potential_value.setText(AppConstants.getFormattedAmount(Double.valueOf(leadCount.getLeadPotential())));
                            } else {
                                textView_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));
                            }
                        }
                    } else {
                        String errorMsg = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                        AppConstants.showError(activity, response.code(), errorMsg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LeadCount> call, @NonNull Throwable t) {
                    // A network failure is only printed, and the summary views keep whatever they
                    // showed before.
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Fetches today's leads and fills both allIHBLeadsList and mainList from the same server list,
     * then refreshes the adapter.
     */
    private void getAllLeads() {
        if (AppConstants.isConnectionAlive(activity)) {
            //Fetching client instance.
            RetrofitInterface retrofitInterface = RetrofitClient.getClient()
                    .create(RetrofitInterface.class);

            // Builds its own date string in the same format as formatDate instead of reusing that
            // field.
            Calendar calander = Calendar.getInstance();
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            String currentDateTime = simpledateformat.format(calander.getTime());


            Call<com.ralsazo.oua.models.Response> getAllIHBLeadsCall = retrofitInterface.getAllIHBLeads("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), currentDateTime);

            getAllIHBLeadsCall.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() == 200) {
                        com.ralsazo.oua.models.Response allIHBLeadsResponse = response.body();
                        if (allIHBLeadsResponse != null) {
                            if (allIHBLeadsResponse.getIhbList() != null) {
                                // Cleared and refilled in place instead of reassigned, so the
                                // object held by the adapter and by shownLeadsList stays the one
                                // that is updated.
                                allIHBLeadsList.clear();
                                allIHBLeadsList.addAll(allIHBLeadsResponse.getIhbList());

                                mainList.clear();
                                mainList.addAll(allIHBLeadsResponse.getIhbList());

                                // A non-null list shows the recycler and hides the no-leads text
                                // even when it holds zero items.
                                textView_no_ihb_leads.setVisibility(View.GONE);
                                recLeadsIhb.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            } else {
                                // With a null list the earlier contents of both lists are left
                                // unchanged; only the views switch to the empty state.
                                textView_no_ihb_leads.setVisibility(View.VISIBLE);
                                recLeadsIhb.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        String errorMsg = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                        AppConstants.showError(activity, response.code(), errorMsg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two clicks set up in prepareControls: the add button and the sort icon.
        switch (view.getId()) {
            case R.id.fabAddNewIhbEntry:
                // The flag is cleared before the transaction and restored by updateFlag, so taps
                // in quick succession open one add screen.
                if (isCLick) {
                    isCLick = false;
                    AnalyticsLog(activity.getResources().getString(R.string.log__addnew_ihb));
                    if (activity instanceof ContainerActivity) {
                        // The fragment manager comes from the parent fragment's parent, so this
                        // screen is expected to be nested inside another fragment.
                        FragmentManager fragmentManager = getParentFragment().getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // The add screen is added over this one, into the container that belongs
                        // to the host type, and placed on the back stack so Back returns here;
                        // this fragment is passed in as its onButtonClick listener.
                        fragmentTransaction.add(R.id.frameDashboardContainer, AddNewIHBEntryFragment.getInstance("", this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
                        fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                        fragmentTransaction.commit();
                    } else if (activity instanceof MarketingUserContainerActivity) {
                        FragmentManager fragmentManager = getParentFragment().getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(R.id.frameLeadContainer, AddNewIHBEntryFragment.getInstance("", this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
                        fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                        fragmentTransaction.commit();
                    }
                    updateFlag();
                }
                break;
            case R.id.imgSearchGo:
                // A sheet that is already open is dismissed and shown again rather than stacked.
                if (sortDialog != null) {
                    if (sortDialog.isShowing())
                        sortDialog.dismiss();
                    sortDialog.show();
                }
                break;

            default:
                break;

        }
    }

    /**
     * Matches lead names by case-insensitive substring against the trimmed query, always starting
     * from allIHBLeadsList, so each keystroke filters the full list. For example " ram " matches
     * "Ramesh". An empty query matches every lead with a name, and leads with a null name never
     * match.
     */
    private void filter(String text) {
        // creating a new array list to filter our data.
        ArrayList<AllIHBLeads> filteredList = new ArrayList<AllIHBLeads>();

        // running a for loop to compare elements.
        for (AllIHBLeads item : allIHBLeadsList) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.getLeadname() != null && item.getLeadname().toLowerCase().contains(text.toLowerCase().trim())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredList.add(item);
            }
        }
        // The no-leads text follows the filter result; the recycler itself stays visible.
        if (filteredList.size() == 0) {
            // if no item is added in filtered list we are
            // displaying the no leads message.
            textView_no_ihb_leads.setVisibility(View.VISIBLE);
        } else {
            textView_no_ihb_leads.setVisibility(View.GONE);
        }

        // Kept in step with what the adapter now shows, so a later row position in onButtonClick
        // picks the right lead.
        shownLeadsList = filteredList;
        adapter.updateList(filteredList);
    }

    /**
     * Posts the reset of isCLick 250 ms later on the thread that called it, which for onClick is
     * the main thread.
     */
    private void updateFlag() {
        if (!isCLick) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCLick = true;
                }
            }, 250);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit to the search box re-runs filter with the full current text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        filter(editable.toString());
    }

    /**
     * Unlike the add button, this always uses frameDashboardContainer and the caller's fragment
     * manager, and passes the given code to the add screen.
     */
    public void openNewIhbValue(FragmentManager supportFragmentManager, String selectedFarmerCode) {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameDashboardContainer, AddNewIHBEntryFragment.getInstance(selectedFarmerCode, this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
        fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
        fragmentTransaction.commit();
    }

    @Override
    public void onButtonClick(int id, Object model, int position) {
        // Id 105 is the adapter's request to close a lead. Position indexes shownLeadsList, the
        // list last given to the adapter, so it matches the row while a filtered list is shown.
        // Any other id is treated as a change to the data, and both the count and the list are
        // fetched again.
        if (id == 105) {
            String leadId = shownLeadsList.get(position).getLeadId();
            displayCementBottomSheet(leadId);

        } else {
            getLeadsCount();
            getAllLeads();
        }
    }

    /**
     * A new bottom sheet is built on each call; the lead id is captured by the button listener and
     * used only when a valid quantity is confirmed.
     */
    private void displayCementBottomSheet(final String leadId) {
        /* Bottom sheet asking for the purchased cement quantity */
        View viewBottomSheet = getLayoutInflater().inflate(R.layout.layout_cement_bottom_sheet, null /*root*/);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(viewBottomSheet);
        dialog.setCanceledOnTouchOutside(true);

        TextView bottom_sheet_title = dialog.findViewById(R.id.textView_bottom_sheet_title);
        bottom_sheet_title.setText(activity.getResources().getString(R.string.label_close_lead));

        TextView bottom_sheet_sub_title = dialog.findViewById(R.id.textView_bottom_sub_title);
        bottom_sheet_sub_title.setText(activity.getResources().getString(R.string.label_bottom_purchased_cement));

        EditText editText_cement_quantity = dialog.findViewById(R.id.editText_cement_quantity);

        Button button_cement_quantity = dialog.findViewById(R.id.button_cement_quantity);
        button_cement_quantity.setOnClickListener(view -> {
            String confirmedQuantity = editText_cement_quantity.getText().toString();
            // The checks run in order: empty text, then text that is not a whole number, then zero
            // or negative numbers. Each shows its own toast and leaves the dialog open.
            if (!confirmedQuantity.isEmpty()) {
                // Integer.parseInt throws on text that is not a whole number, and on values beyond
                // the int range; such input keeps the dialog open with the enter-quantity message.
                int quantity;
                try {
                    quantity = Integer.parseInt(confirmedQuantity);
                } catch (NumberFormatException ex) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_enter_qty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (quantity > 0) {
                    // The typed text is sent as given, not the parsed number, so "007" passes the
                    // check as 7 but goes to the server as "007".
                    closeLead(leadId, confirmedQuantity);
                    // Dismissed as soon as the request is queued, without waiting for the server's
                    // answer.
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_zero_qty), Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.message_enter_qty), Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    /**
     * Sends the close request with the lead id and the sold quantity; on code 200 with a body it
     * shows the server's message and reloads the list.
     */
    private void closeLead(String leadId, String bagsSold) {
        if (AppConstants.isConnectionAlive(activity)) {
            //Fetching client instance.
            RetrofitInterface retrofitInterface = RetrofitClient.getClient()
                    .create(RetrofitInterface.class);

            Call<AllIHBLeads> closeStatusCall = retrofitInterface.statusClose("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), leadId, bagsSold);

            closeStatusCall.enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(@NonNull Call<AllIHBLeads> call, @NonNull Response<AllIHBLeads> response) {
                    if (response.code() == 200) {
                        AllIHBLeads leadClose = response.body();
                        if (leadClose != null) {
                            String responeMsg = leadClose.getResponseMessage().toString();
                            AppConstants.showToast(activity, responeMsg);
                            // Only the list is fetched again here; the count and potential at the
                            // top are not refreshed.
                            getAllLeads();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllIHBLeads> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Starts the analytics service with the message in the "logMessage" extra; any exception from
     * startService is caught and logged, so the caller's action still goes ahead.
     */
    private void AnalyticsLog(String s) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", s));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Applies the chosen sort option to allIHBLeadsList in place and refreshes the adapter.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
        // With no server data yet, no option changes the list, but the sheet below is still
        // closed.
        if (mainList != null && mainList.size() > 0) {

            switch (i) {

                // Restores server order by copying mainList back, which also undoes an earlier
                // name or area sort.
                case R.id.radioAll:
                    allIHBLeadsList.clear();
                    allIHBLeadsList.addAll(mainList);
                    adapter.notifyDataSetChanged();
                    break;

                // Collections.sort keeps equal names in their current order; an exception thrown
                // by the comparator is logged and the adapter is still notified.
                case R.id.radioOnGoing:
                    try {
                        if (allIHBLeadsList != null && allIHBLeadsList.size() > 0)
                            Collections.sort(allIHBLeadsList, NameSort);
                    } catch (Exception ex) {
                        MyLog.showLogE("error", ex.getMessage());
                    }

                    adapter.notifyDataSetChanged();

                    break;
                case R.id.radioCompleted:
                    try {
                        if (allIHBLeadsList != null && allIHBLeadsList.size() > 0)
                            Collections.sort(allIHBLeadsList, areaSort);
                    } catch (Exception ex) {
                        MyLog.showLogE("error", ex.getMessage());
                    }

                    adapter.notifyDataSetChanged();
                    break;
            }

            // Re-syncs the no-leads text with the list that was just sorted or restored.
            if (allIHBLeadsList.size() > 0)
                textView_no_ihb_leads.setVisibility(View.GONE);
            else
                textView_no_ihb_leads.setVisibility(View.VISIBLE);
        }
        // The 350 ms delay leaves the sheet open briefly after a pick before it is dismissed.
        if (sortDialog != null && sortDialog.isShowing()) {
            new Handler().postDelayed(() -> {
                sortDialog.dismiss();
            }, 350);
        }
    }


    // Comparator for Sorting List for Name.
    public Comparator<AllIHBLeads> NameSort = new Comparator<AllIHBLeads>() {

        // Ascending, case-insensitive order by trimmed lead name. A null name is compared as the
        // not-available string, so for example " bob" sorts after "Alice".
        public int compare(AllIHBLeads s1, AllIHBLeads s2) {

            String name1 = s1.getLeadname() != null ? s1.getLeadname().trim() : activity.getResources().getString(R.string.not_available);

            String name2 = s2.getLeadname() != null ? s2.getLeadname().trim() : activity.getResources().getString(R.string.not_available);

            //ascending order
            return name1.compareToIgnoreCase(name2);

        }
    };

    // Comparator for Sorting List for Area.
    public Comparator<AllIHBLeads> areaSort = (s1, s2) -> {
        // The arguments are swapped on purpose, giving descending order: comparing areas 120 and
        // 80 gives 80 compared with 120, a negative result, so the 120 lead comes first.
        Double area1 = Double.valueOf(s2.getArea());
        Double area2 = Double.valueOf(s1.getArea());

        //descending order
        return area1.compareTo(area2);
    };

}
