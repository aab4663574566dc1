/*
 * Shows the user's leads in a list, with a lead count and potential, a name search and a sort
 * sheet. prepareControls runs from onCreateView, wires the views and starts two asynchronous
 * Retrofit calls, both keyed by the stored access token, SAP code and today's date. The leads are
 * kept twice: mainList in server order, and allIHBLeadsList, which the adapter shows and which
 * sorting reorders in place. Typing filters by name into shownLeadsList. Adapter callbacks either
 * open a sheet that closes a lead with a quantity, or reload both the count and the list.
 */
package com.ralsazo.oua.influencerviews;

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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.models.LeadCount;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own click, text, radio-group and adapter-button listener, so each callback below is
 * tied to views set up in prepareControls.
 */
public class InfluencerLeadsFragment extends Fragment implements View.OnClickListener, TextWatcher, RadioGroupPlus.OnCheckedChangeListener, onButtonClick {


    private View view;
    private RecyclerView recLeadsIhb;
    private EditText editTextSearchRetailer;
    private ContainerActivity activity;
    private LinearLayoutManager recyclerLayoutManager;
    private FloatingActionButton fabAddNewIhbEntry;
    private String formatDate;
    /**
     * The list handed to the adapter when leads load; the name and area sorts reorder it in place,
     * and "All" refills it from mainList.
     */
    private List<AllIHBLeads> allIHBLeadsList;
    /**
     * Whatever the adapter was last given: the same object as allIHBLeadsList after a load, or the
     * filtered copy after typing; onButtonClick reads row positions from it.
     */
    private List<AllIHBLeads> shownLeadsList;
    private AppSharedPreferences preferences;
    private TextView textView_lead_count_value;
    private TextView textView_lead_potential_value;
    private TextView textView_no_ihb_leads;
    private GetAllIHBLeadsAdapter adapter;
    private RelativeLayout layoutBags;
    private TextView txtBags;
    private ImageView imageViewFilter;
    private BottomSheetDialog sortDialog;
    private RadioGroupPlus radGrpSortLeads;
    private View viewAll;
    private TextView textView_lead_potential_month;
    private TextView textView_lead_potential;
    /**
     * Holds the leads in the order the server returned them, so the "All" option can restore that
     * order after a sort.
     */
    private List<AllIHBLeads> mainList;
    private String sortBy = "All";
    /**
     * Guard against double taps on the add button; it is cleared on tap and set back after 250 ms
     * by updateFlag.
     */
    private boolean isCLick = true;
    RadioButton radioOnGoing;
    RadioButton radioAll;
    RadioButton radioCompleted;
    RadioButton radioRejected;
    private View viewSortOrder;

    public InfluencerLeadsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a ContainerActivity;
        // every later call through activity relies on this reference.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * The availableData argument is read in prepareControls; the value "AddIhbValueEntry" opens
     * the add-entry screen on top straight away.
     */
    public static Fragment newInstance(String availableData) {
        InfluencerLeadsFragment currentFragment = new InfluencerLeadsFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view must be inflated before prepareControls, because every findViewById there goes
        // through this field.
        view = layoutInflater.inflate(R.layout.fragment_more_influecer_leads, viewGroup, false);
        prepareControls(getArguments());
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    /**
     * Order matters: preferences and formatDate must exist before getLeadsCount and getAllLeads
     * build their requests, and the sort dialog is built last, so its listener is attached only
     * after the loads have been queued.
     */
    public void prepareControls(Bundle bundle) {
        this.activity.setToolbarTitle(this.activity.getResources().getString(R.string.label_leads));
        preferences = new AppSharedPreferences(activity);
        allIHBLeadsList = new ArrayList<>();
        mainList = new ArrayList<>();
        Date date = new Date();
        // Today's date as a four-digit year, month and day; the English locale keeps the digits
        // ASCII whatever the device language, and both requests send this string.
        formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
        textView_lead_count_value = (TextView) view.findViewById(R.id.textView_lead_count_value);
        textView_lead_potential_value = (TextView) view.findViewById(R.id.textView_lead_potential_value);
        textView_no_ihb_leads = (TextView) view.findViewById(R.id.textView_no_ihb_leads);
        // The "no leads" text and the bags layout start hidden; getAllLeads shows the text only
        // when the response has no lead list.
        textView_no_ihb_leads.setVisibility(View.GONE);
        fabAddNewIhbEntry = (FloatingActionButton) view.findViewById(R.id.fabAddNewIhbEntry);
        layoutBags = (RelativeLayout) view.findViewById(R.id.layoutBags);
        layoutBags.setVisibility(View.GONE);
        editTextSearchRetailer = (EditText) view.findViewById(R.id.edtSearchRetailer);
        editTextSearchRetailer.addTextChangedListener(this);
        imageViewFilter = (ImageView) view.findViewById(R.id.imgSearchGo);
        imageViewFilter.setOnClickListener(this);
        this.recyclerLayoutManager = new LinearLayoutManager(activity);
        recLeadsIhb = (RecyclerView) view.findViewById(R.id.recLeadsIhb);
        recLeadsIhb.setLayoutManager(this.recyclerLayoutManager);


        fabAddNewIhbEntry.setOnClickListener(this);

        getLeadsCount();
        getAllLeads();
        if (bundle != null) {
            // Matched ignoring case; this fragment passes itself to the new screen so that screen
            // can call back into it.
            if (bundle.containsKey("availableData") && bundle.getString("availableData").equalsIgnoreCase("AddIhbValueEntry")) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.add(R.id.frameDashboardContainer, InfluencerAddNewIHBEntryFragment.newInstance("Home", this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
                transaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                transaction.commit();
            }
        }

        // The sheet is inflated without a parent and reused; each time the filter icon is tapped,
        // sortIHBLeads shows the same instance again.
        viewSortOrder = getLayoutInflater().inflate(R.layout.dialog_leads_sort_options, null);
        sortDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        sortDialog.setContentView(viewSortOrder);
        radGrpSortLeads = (RadioGroupPlus) sortDialog.findViewById(R.id.radioGroupLeadsSort);
        radioOnGoing = (RadioButton) viewSortOrder.findViewById(R.id.radioOnGoing);
        radioAll = (RadioButton) viewSortOrder.findViewById(R.id.radioAll);
        radioAll.setVisibility(View.VISIBLE);
        viewAll = viewSortOrder.findViewById(R.id.viewAll);
        viewAll.setVisibility(View.VISIBLE);
        radioCompleted = (RadioButton) viewSortOrder.findViewById(R.id.radioCompleted);
        radioRejected = (RadioButton) viewSortOrder.findViewById(R.id.radioRejected);
        // The sheet's shared layout is relabelled here: radioOnGoing becomes the name sort and
        // radioCompleted the area sort, which is how onCheckedChanged treats them, while
        // radioRejected is hidden.
        radioRejected.setVisibility(View.GONE);
        radioOnGoing.setText(this.activity.getString(R.string.label_view_lifter_name_sort));
        radioCompleted.setText(this.activity.getString(R.string.label_view_lifter_area_sort));
        radGrpSortLeads.setOnCheckedChangeListener(this);

    }

    /**
     * Fills the two header totals; without a live connection only a toast appears and the totals
     * keep their layout text.
     */
    private void getLeadsCount() {
        if (AppConstants.isConnectionAlive(activity)) {
            Call<LeadCount> call = RetrofitClient.getClient().create(RetrofitInterface.class).getLeadCount("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), formatDate);
            call.enqueue(new Callback<LeadCount>() {
                @Override
                public void onResponse(Call<LeadCount> call, Response<LeadCount> response) {
                    if (response.code() == 200) {
                        LeadCount leadCountResponse = response.body();
                        if (leadCountResponse != null) {
                            if (leadCountResponse.getLeadCount() != null) {
                                // A null count, or a null potential below, is shown as the "not
                                // available" string instead.
                                textView_lead_count_value.setText(leadCountResponse.getLeadCount());
                            } else
                                textView_lead_count_value.setText(activity.getResources().getString(R.string.not_available));
                            if (leadCountResponse.getLeadPotential() != null) {
                                // The potential arrives as a decimal string and is cut to a whole
                                // number, for example "12.7" becomes 12. A string that does not
                                // parse throws inside the callback.
                                int potentialMT = Double.valueOf(leadCountResponse.getLeadPotential()).intValue();
                                textView_lead_potential_value.setText(String.valueOf(potentialMT));
                            } else
                                textView_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));
                        }
                    } else {
                        // For a non-200 reply, the server's message is passed on if the body
                        // carries one; otherwise showError gets null and works from the status
                        // code alone.
                        String message = null;
                        if (response.body() != null)
                            if (response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<LeadCount> call, Throwable t) {
                    // Network failures are only printed to the log; the user sees no message.
                    t.printStackTrace();
                }
            });
        } else
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
    }

    /**
     * Reloads the lead list; it runs on first display, after a lead is closed, and on the
     * adapter's refresh callback.
     */
    private void getAllLeads() {
        if (AppConstants.isConnectionAlive(this.activity)) {
            String token = "Bearer " + preferences.getAccessToken();
            String selectedSapCode = preferences.getSapCode();
            Call<com.ralsazo.oua.models.Response> call = RetrofitClient.getClient().create(RetrofitInterface.class).getAllIHBLeads(token, selectedSapCode, formatDate);
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() == 200) {
                        com.ralsazo.oua.models.Response leadsResponse = response.body();
                        if (leadsResponse != null) {
                            if (leadsResponse.getIhbList() != null) {
                                // Fresh lists on each load, so mainList never shares an object
                                // with the list that sorting reorders.
                                mainList = new ArrayList<>();
                                allIHBLeadsList = new ArrayList<>();
                                allIHBLeadsList.addAll(leadsResponse.getIhbList());
                                mainList.addAll(leadsResponse.getIhbList());
                                textView_no_ihb_leads.setVisibility(View.GONE);
                                recLeadsIhb.setVisibility(View.VISIBLE);
                                // A new adapter replaces the old one, so any earlier sort order or
                                // search text is not reapplied to the fresh data. An empty but
                                // non-null list still hides the "no leads" text.
                                adapter = new GetAllIHBLeadsAdapter(activity, allIHBLeadsList, InfluencerLeadsFragment.this);
                                shownLeadsList = allIHBLeadsList;
                                recLeadsIhb.setAdapter(adapter);
                            } else {
                                // Only a missing list shows the "no leads" text; a failed HTTP
                                // reply leaves the current list on screen.
                                textView_no_ihb_leads.setVisibility(View.VISIBLE);
                                recLeadsIhb.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        String message = null;
                        if (response.body() != null)
                            if (response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else
            AppConstants.showToast(this.activity, this.activity.getResources().getString(R.string.no_internet));
    }

    /**
     * Dismisses the sheet first if it is open, then shows it, so a repeat tap leaves one visible
     * sheet.
     */
    private void sortIHBLeads() {
        if (sortDialog != null) {
            if (sortDialog.isShowing())
                sortDialog.dismiss();
            sortDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // While isCLick is false, further taps are ignored until updateFlag's delayed reset
            // runs, so one fast double tap adds only one screen.
            case R.id.fabAddNewIhbEntry:
                if (isCLick) {
                    isCLick = false;
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.add(R.id.frameDashboardContainer, InfluencerLeadContainerFragment.getInstance("", this), "FRAGMENT_ADD_NEW_IHB_ENTRY");
                    transaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
                    transaction.commit();
                    updateFlag();
                }
                break;
            case R.id.imgSearchGo:
                sortIHBLeads();
                break;
        }
    }

    /**
     * Posts the reset on the main thread's looper, so isCLick becomes true 250 ms after the tap.
     */
    private void updateFlag() {
        if (!isCLick) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCLick = true;
                }
            }, 250);
        }
    }

    /**
     * Keeps each lead whose name contains the text, ignoring case; for example "ram" matches
     * "Ramesh". Empty text keeps every lead that has a name, while leads with no name are always
     * left out. It scans allIHBLeadsList, so it follows any sort already applied.
     */
    private void filter(String filterString) {
        List<AllIHBLeads> filteredNames = new ArrayList<>();
        for (AllIHBLeads s : allIHBLeadsList) {
            //if the existing elements contains the search input
            if (s.getLeadname() != null && s.getLeadname().toLowerCase().contains(filterString.toLowerCase())) {
                //adding the element to filtered list
                filteredNames.add(s);
            }
        }
      // The adapter may still be null if leads have not loaded yet; shownLeadsList is updated
      // anyway.
      shownLeadsList = filteredNames;
      if(adapter!=null)
        adapter.updateList(filteredNames);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so the list refilters as each character is typed or deleted.
        filter(s.toString());
    }

    /**
     * Adds the add-entry screen to the given manager under the same tag and back-stack name as the
     * other add flows, so Back returns here.
     */
    public void openNewIhbValue(FragmentManager supportFragmentManager, String s) {
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.frameDashboardContainer, InfluencerAddNewIHBEntryFragment.newInstance(s), "FRAGMENT_ADD_NEW_IHB_ENTRY");
        transaction.addToBackStack("FRAGMENT_ADD_NEW_IHB_ENTRY");
        transaction.commit();
    }

    /**
     * Sorts by area, largest first: areas "50" and "20" give 50 then 20, because right is compared
     * to left. Each area is parsed with Double.valueOf, so a null or non-numeric area throws, and
     * onCheckedChanged catches and logs that.
     */
    public Comparator<AllIHBLeads> areaSort = (left, right) -> {
        Double leftVal = Double.valueOf(left.getArea());
        Double rightVal = Double.valueOf(right.getArea());
        return rightVal.compareTo(leftVal);

    };
 /**
  * Ascending by trimmed name, ignoring case. A lead with no name is compared as the "not
  * available" string, so it sorts among the names by that text rather than at either end.
  */
 public Comparator<AllIHBLeads> NameSort = new Comparator<AllIHBLeads>() {
        @Override
        public int compare(AllIHBLeads s1, AllIHBLeads s2) {
            String leftVal = s1.getLeadname() != null ? s1.getLeadname().trim() : activity.getResources().getString(R.string.not_available);
            String rightVal = s2.getLeadname() != null ? s2.getLeadname().trim() : activity.getResources().getString(R.string.not_available);
            return leftVal.compareToIgnoreCase(rightVal);
        }

    };

    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
        // Nothing happens until a load has filled mainList; with no leads, the choice is ignored
        // and the sheet stays open.
        if (mainList != null && mainList.size() > 0) {
            switch (i) {
                case R.id.radioOnGoing:
                    this.sortBy = "Name";
                    try {
                        if (allIHBLeadsList != null && allIHBLeadsList.size() > 0)
                            Collections.sort(allIHBLeadsList, NameSort);
                    } catch (Exception ex) {
                        MyLog.showLogE("error", ex.getMessage());
                    }
                    // The adapter is told to redraw even if the sort threw, so the rows show
                    // whatever order the list is in.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.radioCompleted:
                    this.sortBy = "Area";
                    try {
                        if (allIHBLeadsList != null && allIHBLeadsList.size() > 0)
                            Collections.sort(allIHBLeadsList, areaSort);
                    } catch (Exception ex) {
                        MyLog.showLogE("error", ex.getMessage());
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.radioAll:
                    // Restores the server order by copying mainList back into the same list object
                    // the adapter holds, so no new adapter is needed.
                    allIHBLeadsList.clear();
                    allIHBLeadsList.addAll(mainList);
                    adapter.notifyDataSetChanged();
                    break;

            }
            // The "no leads" text follows allIHBLeadsList's size after the change, not the current
            // search result.
            if (allIHBLeadsList.size() > 0)
                textView_no_ihb_leads.setVisibility(View.GONE);
            else
                textView_no_ihb_leads.setVisibility(View.VISIBLE);
            if (sortDialog != null && sortDialog.isShowing()) {
                Handler handler = new Handler();
                // Closes the sheet 350 ms after a choice, so the checked radio button is seen
                // briefly before it goes.
                handler.postDelayed(() -> sortDialog.dismiss(), 350);
            }
        }
    }

    @Override
    public void onButtonClick(int buttonType, Object object, int position) {
        // Type 105 comes from a row's close action; any other type is treated as a request to
        // reload both the totals and the list.
        if (buttonType == 105) { //cement bag close
            // The position indexes shownLeadsList, the list the adapter currently shows, so it
            // matches the row order after sorting or filtering.
            displayCementBottomSheet(shownLeadsList.get(position).getLeadId());
        } else {
            getLeadsCount();
            getAllLeads();
        }
    }

    /**
     * Builds a new sheet for each tap, so every lead closure starts with an empty quantity field.
     */
    private void displayCementBottomSheet(String leadId) {
        View view = getLayoutInflater().inflate(R.layout.layout_cement_bottom_sheet, null);
        BottomSheetDialog cementQntDialog = new BottomSheetDialog(activity);
        cementQntDialog.setContentView(view);
        cementQntDialog.setCanceledOnTouchOutside(true);
        TextView textView_bottom_sheet_title = (TextView) cementQntDialog.findViewById(R.id.textView_bottom_sheet_title);
        textView_bottom_sheet_title.setText(activity.getResources().getString(R.string.label_close_lead));
        TextView textView_bottom_sub_title = (TextView) cementQntDialog.findViewById(R.id.textView_bottom_sub_title);
        textView_bottom_sub_title.setText(activity.getResources().getString(R.string.label_bottom_purchased));
        EditText editText_cement_quantity = (EditText) cementQntDialog.findViewById(R.id.editText_cement_quantity);
        Button button_cement_quantity = (Button) cementQntDialog.findViewById(R.id.button_cement_quantity);
        button_cement_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the input is checked, so an empty quantity gives a toast
                // and the user must tap the row again.
                cementQntDialog.dismiss();
                String quantity = editText_cement_quantity.getText().toString();
                if (!quantity.isEmpty()) {
                    // The quantity is sent as typed; the only check made here is that it is not
                    // empty.
                    closeLead(leadId, quantity);
                } else
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_enter_qty), Toast.LENGTH_SHORT).show();
            }
        });
        cementQntDialog.show();
    }

    /**
     * Sends the lead ID and quantity to close the lead; only a 200 reply with a body triggers the
     * server's message toast and a list reload.
     */
    private void closeLead(String leadId, String value) {
        if (AppConstants.isConnectionAlive(activity)) {
            Call<AllIHBLeads> call = RetrofitClient.getClient().create(RetrofitInterface.class).statusClose("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), leadId, value);
            call.enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(Call<AllIHBLeads> call, Response<AllIHBLeads> response) {
                    if (response.code() == 200) {
                        AllIHBLeads allIHBLeads = response.body();
                        if (allIHBLeads != null) {
                            String message = allIHBLeads.getResponseMessage() != null ? allIHBLeads.getResponseMessage().toString() : null;
                            if (message != null)
                                AppConstants.showToast(InfluencerLeadsFragment.this.activity, message);
                            // Only the list is reloaded here; the header count and potential keep
                            // their earlier values until something calls getLeadsCount.
                            getAllLeads();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllIHBLeads> call, Throwable t) {
                    // Failures are only logged; the lead stays in the list as it was.
                    t.printStackTrace();
                }
            });
        } else
            AppConstants.showToast(this.activity, getResources().getString(R.string.no_internet));
    }

}
