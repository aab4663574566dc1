/*
 * Shows a pay-now screen with two bank lists fetched from the server: the user's preferred banks,
 * and the full bank list, which a search box can filter. initialize wires the views and the
 * preferred-bank adapter, then starts both fetches, each keyed by the stored SAP code and a bearer
 * token. Their callbacks fill the adapters and keep copies in preferredBanks and
 * bankDetailsResponseList. The adapters report row events back to this fragment by position, and
 * those positions are looked up in the copied lists to add a bank as preferred, remove one, or
 * open its web address. After an add or remove succeeds, both lists are fetched again.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PayNowPreferredBankAdapter;
import com.ralsazo.oua.adapters.PayNowTotalBanksAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.BankDetailsResponse;
import com.ralsazo.oua.models.PreferredBank;
import com.ralsazo.oua.models.RequestAddpreferredBanks;
import com.ralsazo.oua.models.ResponseAddPreferredBanks;
import com.ralsazo.oua.models.ResponsePayNow;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for both adapters. The base class's onFragmentVisible hook runs
 * initialize again, so setup and both fetches happen when the view is created and again each time
 * that hook fires.
 */
public class PayNowFragment extends UtclBaseFragment implements onButtonClick, PayNowPreferredBankAdapter.PreferredBankListener, PayNowTotalBanksAdapter.TotalBankBankListener {

    private static final String TAGG = PayNowFragment.class.getName();
    /**
     * Call source that dataPass checks; only a report carrying this value, 11, makes the fragment
     * re-read the full bank list from its adapter.
     */
    public static final int STAFFONBOARDING_CALLSOURCE = 11;

    /**
     * Host activity, cast in onAttach. Almost every method uses it for views, resources, the
     * loader and toasts; the cast throws ClassCastException if the host is not a
     * ContainerActivity.
     */
    private ContainerActivity activity;
    private View view;
    /**
     * Overwritten from preferences before each list fetch; add and delete read their own local
     * copy instead.
     */
    private String sapCode = "";
    private Button btn_submit_epod, btn_cancel_epod;
    private AppSharedPreferences preferences;
    private RecyclerView resPrefBankNames, resTotalBankNames;
    private ImageView ivProgress;
    private PayNowPreferredBankAdapter adapter;
    private RelativeLayout layout_progress;
    private TextView textView_or;
    private LinearLayoutManager recyclerLayoutManager;
    /**
     * Reset to false on every initialize; dataPass calls updateText only while it is true.
     */
    private boolean isSerachEnable = false;
    private EditText edtSearch;
    /**
     * Full bank list from the last non-empty response, or the adapter's list after a dataPass with
     * source 11; positions reported by the full-list adapter index into it.
     */
    private List<BankDetailsResponse> bankDetailsResponseList;
    /**
     * Preferred banks from the last non-empty response; positions reported by the preferred-bank
     * adapter index into it.
     */
    private List<PreferredBank> preferredBanks;
    /**
     * Created anew on each non-empty full-list response. It is null until then, so the search
     * watcher skips filtering before the first list arrives.
     */
    private PayNowTotalBanksAdapter payNowTotalBanksAdapter;
    private TextView name, mobileNo, role, emailid;
    private String UserName;
    private String UserMobileNumber;
    private String UserEmailId;
    private String UserRole;
    private String message;
    private String selectedItem;
    /**
     * Both point at this fragment once onAttach runs; initialize and the full-list callback hand
     * them to the adapters.
     */
    public PayNowPreferredBankAdapter.PreferredBankListener listener;
    public PayNowTotalBanksAdapter.TotalBankBankListener totalBankListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (ContainerActivity) getActivity();
        // Set here because onAttach runs before onCreateView, so listener is already non-null when
        // initialize builds the preferred-bank adapter with it.
        this.listener = this;
        this.totalBankListener = this;
    }

    /**
     * Stores the caller's label under availableData. The back arrow handler in initialize reads
     * it: Home selects tab 0, Sales selects tab 3, and any other label goes back.
     */
    public static PayNowFragment getInstance(String availableData) {
        PayNowFragment fragment = new PayNowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Repeats the whole setup, so both lists are fetched again and the adapters replaced
        // whenever the base class reports the fragment visible.
        initialize(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before initialize runs, because initialize looks up the search box
        // and both lists inside it.
        view = inflater.inflate(R.layout.layout_pay_now_fragment, container, false);
        initialize(getArguments());
        return view;
    }


    /**
     * Resets the search state, configures the host's toolbar and back arrow, binds the search box
     * and both lists, and starts the two fetches. The full list gets its adapter only when its
     * response arrives.
     */
    private void initialize(Bundle bundle) {
        isSerachEnable = false;
        preferences = new AppSharedPreferences(activity);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
        // The handler keeps the bundle captured when initialize ran. With no bundle it goes back;
        // with a bundle that lacks availableData a tap does nothing.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            if (bundle != null) {

                if (bundle.containsKey("availableData")) {
                    if (bundle.getString("availableData").equalsIgnoreCase("Home")) {
                        // equalsIgnoreCase means labels such as home or HOME also select the first
                        // tab.
                        activity.tabLayout.getTabAt(0).select();
                    } else if (bundle.getString("availableData").equalsIgnoreCase("Sales")) {
                        activity.tabLayout.getTabAt(3).select();
                    } else {
                        activity.onBackPressed();
                    }
                }
            } else {
                activity.onBackPressed();
            }
        });
        textView_or = view.findViewById(R.id.textView_or);
        edtSearch = view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only while the box has focus, so text changes made while it is unfocused
                // leave the list as it is.
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (payNowTotalBanksAdapter != null) {
                        // Goes through the adapter's own Filter, which runs asynchronously on
                        // Android, so the list updates after this call returns.
                        payNowTotalBanksAdapter.getFilter().filter(s.toString());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        resPrefBankNames = view.findViewById(R.id.resBankNames);
        // Row events from this adapter arrive in this fragment's callbacks and are resolved
        // against preferredBanks.
        adapter = new PayNowPreferredBankAdapter(activity, listener);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        resPrefBankNames.setLayoutManager(manager);
        resPrefBankNames.setItemAnimator(new DefaultItemAnimator());
        resPrefBankNames.setAdapter(adapter);
        resTotalBankNames = view.findViewById(R.id.resTotalBankNames);
        // The layout manager set here is replaced when a non-empty full-list response arrives.
        resTotalBankNames.setHasFixedSize(true);
        resTotalBankNames.setLayoutManager(new LinearLayoutManager(activity));

        if (activity != null) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_pay_now));
        }

        // The two requests run side by side and may complete in either order. Only the full-list
        // fetch shows the loader, but both callbacks dismiss it.
        getPreferredBank();
        getTotalBankNames();

    }

    /**
     * Fetches the preferred banks for the stored SAP code and shows them. The list and the divider
     * between the lists are hidden on failure, a non-200 status, a missing body, or a null or
     * empty list. Without a connection nothing here runs.
     */
    private void getPreferredBank() {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // With an empty SAP code no request is sent, and the no_internet message is shown.
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    sapCode = preferences.getSapCode();
                    RetrofitClient.getClient().create(RetrofitInterface.class).getPreferredBank("Bearer " + preferences.getAccessToken(), sapCode).enqueue(new Callback<ResponsePayNow>() {
                        @Override
                        public void onResponse(Call<ResponsePayNow> call, Response<ResponsePayNow> response) {
                            // Dismisses the shared loader started by getTotalBankNames; if this
                            // call finishes first, the loader disappears while the full list is
                            // still loading.
                            AppConstants.dismissLoader(activity);
                            if (response.code() != 200) {
                                resetFields(0);
                                String errorResponse = null;
                                if (response != null && response.body() != null && response.body().getPreferredBankList() != null) {
                                    errorResponse = response.body().getPreferredBankList().toString();
                                }
                                resPrefBankNames.setVisibility(View.GONE);
                                textView_or.setVisibility(View.GONE);
                                // showError gets the status code and the text built above, which
                                // stays null unless the body carried a preferred list.
                                AppConstants.showError(activity, response.code(), errorResponse);
                            } else if (response.body() != null) {
                                ResponsePayNow responsePayNow = response.body();
                                if (responsePayNow.getPreferredBankList() != null) {
                                    if (responsePayNow.getPreferredBankList().size() > 0) {
                                        activity.runOnUiThread(() -> {
                                            resPrefBankNames.setVisibility(View.VISIBLE);
                                            textView_or.setVisibility(View.VISIBLE);
                                            MyLog.showLogE(TAGG, "preferred_bank_list_size" + responsePayNow.getPreferredBankList().size());
                                            if (adapter != null) {
                                                adapter.setDataSets(responsePayNow.getPreferredBankList());
                                            }
                                            // Kept so deletePreferredBank and openBankUrl can turn
                                            // a row position into a bank. An empty or null list is
                                            // not stored, so the previous copy stays in place.
                                            preferredBanks = responsePayNow.getPreferredBankList();

                                        });
                                    } else {
                                        activity.runOnUiThread(() -> {
                                            resPrefBankNames.setVisibility(View.GONE);
                                            textView_or.setVisibility(View.GONE);
                                            resetFields(0);
                                        });
                                    }
                                } else {
                                    activity.runOnUiThread(() -> {
                                        resPrefBankNames.setVisibility(View.GONE);
                                        textView_or.setVisibility(View.GONE);
                                        resetFields(0);
                                    });
                                }

                            } else {
                                activity.runOnUiThread(() -> {
                                    resPrefBankNames.setVisibility(View.GONE);
                                    textView_or.setVisibility(View.GONE);
                                    resetFields(0);
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponsePayNow> call, Throwable t) {
                            t.printStackTrace();
                            // On network failure only the list and the divider are hidden; the
                            // loader is left to the full-list callback.
                            activity.runOnUiThread(() -> {
                                resPrefBankNames.setVisibility(View.GONE);
                                textView_or.setVisibility(View.GONE);
                            });

                        }
                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }

    /**
     * Fetches the full bank list through the same getPreferredBank endpoint, reading the
     * bank-details part of the response, and builds a new filterable adapter for it. It shows the
     * shared loader before sending and hides the list on failure, a non-200 status, a missing body
     * or an empty list.
     */
    private void getTotalBankNames() {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    // Started only once a request is about to be sent.
                    AppConstants.showLoader(activity);
                    sapCode = preferences.getSapCode();
                    RetrofitClient.getClient().create(RetrofitInterface.class).getPreferredBank("Bearer " + preferences.getAccessToken(), sapCode).enqueue(new Callback<ResponsePayNow>() {
                        @Override
                        public void onResponse(Call<ResponsePayNow> call, Response<ResponsePayNow> response) {
                            AppConstants.dismissLoader(activity);
                            if (response.code() != 200) {
                                resetFields(0);
                                String errorResponse = null;
                                if (response != null && response.body() != null && response.body().getBankDetailsResponse() != null) {
                                    errorResponse = response.body().getBankDetailsResponse().toString();
                                }
                                resTotalBankNames.setVisibility(View.GONE);
                                AppConstants.showError(activity, response.code(), errorResponse);
                            } else if (response.body() != null) {
                                ResponsePayNow responsePayNow = response.body();
                                if (responsePayNow.getBankDetailsResponse() != null) {
                                    if (responsePayNow.getBankDetailsResponse().size() > 0) {
                                        activity.runOnUiThread(() -> {
                                            resTotalBankNames.setVisibility(View.VISIBLE);
                                            // A fresh adapter replaces the old one on each
                                            // response, holding the full list even if the search
                                            // box still contains text.
                                            payNowTotalBanksAdapter = new PayNowTotalBanksAdapter(activity, responsePayNow.getBankDetailsResponse(), totalBankListener);
                                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                            resTotalBankNames.setLayoutManager(mLayoutManager);
                                            resTotalBankNames.setItemAnimator(new DefaultItemAnimator());
                                            resTotalBankNames.setAdapter(payNowTotalBanksAdapter);
                                            // bankAddAsPreferred and openTotalBankUrl look up row
                                            // positions from this adapter here.
                                            bankDetailsResponseList = responsePayNow.getBankDetailsResponse();

                                        });
                                    } else {
                                        activity.runOnUiThread(() -> {
                                            resTotalBankNames.setVisibility(View.GONE);
                                            resetFields(0);
                                        });
                                    }
                                } else {
                                    activity.runOnUiThread(() -> {
                                        resTotalBankNames.setVisibility(View.GONE);
                                        resetFields(0);
                                    });
                                }

                            } else {
                                activity.runOnUiThread(() -> {
                                    resTotalBankNames.setVisibility(View.GONE);
                                    resetFields(0);
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponsePayNow> call, Throwable t) {
                            t.printStackTrace();
                            // Unlike the preferred-bank failure path, this path dismisses the
                            // loader it started.
                            AppConstants.dismissLoader(activity);
                            activity.runOnUiThread(() -> {
                                resTotalBankNames.setVisibility(View.GONE);
                            });

                        }
                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }


    private void showLoader() {
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }

    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public void resetFields(int from) {


    }

    /**
     * Copies the id, active flag, name and URL of a bank from the full list into a request and
     * sends it with the flag false. A 200 response with a body triggers a re-fetch of both lists
     * and a toast.
     */
    private void addPreferredBank(BankDetailsResponse bankList) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String sapCode = preferences.getSapCode();
                RequestAddpreferredBanks requestAddpreferredBanks = new RequestAddpreferredBanks();
                requestAddpreferredBanks.setId(bankList.getId());
                requestAddpreferredBanks.setActive(bankList.getActive());
                requestAddpreferredBanks.setBankname(bankList.getBankname());
                requestAddpreferredBanks.setBankurl(bankList.getBankurl());
                RetrofitClient.getClient().create(RetrofitInterface.class).addPreferredBank("Bearer " + preferences.getAccessToken(), sapCode, "false", requestAddpreferredBanks).enqueue(new Callback<ResponseAddPreferredBanks>() {

                    @Override
                    public void onResponse(Call<ResponseAddPreferredBanks> call, Response<ResponseAddPreferredBanks> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {
                            // Both lists are fetched again, so the newly preferred bank appears in
                            // the preferred list; the full-list fetch shows the loader again while
                            // it runs.
                            getPreferredBank();
                            getTotalBankNames();
                            String responseMessage = null;
                            if (response != null && response.body() != null && response.body().getResponseMessage() != null) {
                                responseMessage = response.body().getResponseMessage();
                            }
                            // The toast shows the server's message; when the body carries none,
                            // null is passed on.
                            AppConstants.showToast(activity, responseMessage);
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseAddPreferredBanks> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    // Uses the same endpoint as addPreferredBank, with the flag set to "true"
    private void deletePrefBank(PreferredBank preferredBankList) {
        // Fills the request from the tapped preferred bank's four fields exactly as add does, so
        // the flag alone distinguishes a removal from an add.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String sapCode = preferences.getSapCode();
                RequestAddpreferredBanks requestAddpreferredBanks = new RequestAddpreferredBanks();
                requestAddpreferredBanks.setId(preferredBankList.getId());
                requestAddpreferredBanks.setActive(preferredBankList.getActive());
                requestAddpreferredBanks.setBankname(preferredBankList.getBankname());
                requestAddpreferredBanks.setBankurl(preferredBankList.getBankurl());
                RetrofitClient.getClient().create(RetrofitInterface.class).addPreferredBank("Bearer " + preferences.getAccessToken(),
                        sapCode, "true", requestAddpreferredBanks).enqueue(new Callback<ResponseAddPreferredBanks>() {

                    @Override
                    public void onResponse(Call<ResponseAddPreferredBanks> call, Response<ResponseAddPreferredBanks> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {
                            // A successful removal fetches both lists again, so the removed bank
                            // leaves the preferred list and preferredBanks is refreshed for later
                            // positions.
                            getPreferredBank();
                            getTotalBankNames();
                            String responseMessage = null;
                            if (response != null && response.body() != null && response.body().getResponseMessage() != null) {
                                responseMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showToast(activity, responseMessage);
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseAddPreferredBanks> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    @Override
    public void onButtonClick(int button_clicked_source, Object viewid, int check) {

    }

    /**
     * With source 11, bankDetailsResponseList is replaced by the full-list adapter's current list,
     * so later positions resolve against what that adapter holds. The count reaches updateText
     * only while search is enabled.
     */
    @Override
    public void dataPass(int totalCount, int callSource) {
        if (callSource == STAFFONBOARDING_CALLSOURCE) {
            if (payNowTotalBanksAdapter != null && payNowTotalBanksAdapter.getBankNameList() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                bankDetailsResponseList = payNowTotalBanksAdapter.getBankNameList();

            }
        }
        if (isSerachEnable) {
            updateText(totalCount);
        }
    }

    /**
     * Only logs the count; nothing on screen changes.
     */
    private void updateText(int count) {
        MyLog.showLogE(TAGG, "itemCount=" + count);
    }

    @Override
    public void bankAddAsPreferred(int pos, boolean check) {

        // The position must be below the list size: with 3 banks, position 3 is ignored. check is
        // only logged.
        if (bankDetailsResponseList != null && bankDetailsResponseList.size() > pos) {
            MyLog.showLogE(TAGG, "add bank" + pos);
            addPreferredBank(bankDetailsResponseList.get(pos));
            MyLog.showLogE(TAGG, "add bank" + check);
        }

    }

    @Override
    public void openTotalBankUrl(int pos, boolean check) {
        // Both bounds are checked: with 5 banks, positions 0 to 4 pass, while -1 or 5 do nothing.
        if (bankDetailsResponseList != null && bankDetailsResponseList.size() > pos && pos >= 0) {

            BankDetailsResponse bankDetailsResponse = bankDetailsResponseList.get(pos);
            if (bankDetailsResponse != null && !TextUtils.isEmpty(bankDetailsResponse.getBankurl())){
                String url = bankDetailsResponse.getBankurl();
                if (!url.startsWith("https://") && !url.startsWith("http://")){
                    url = "http://" + url;
                }

                Intent openUrlIntent = new Intent();
                openUrlIntent.setAction(Intent.ACTION_VIEW);
                // With CATEGORY_BROWSABLE and the resolveActivity check, when no browsable app can
                // handle the URL nothing starts and no message is shown.
                openUrlIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                openUrlIntent.setData(Uri.parse(url));
                if (openUrlIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(openUrlIntent);
                }

            }else{
                // Shown for a null entry or an empty URL; an out-of-range position shows nothing
                // at all.
                Toast.makeText(activity, activity.getResources().getString(R.string.no_document), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void deletePreferredBank(int pos, boolean check) {
        // Looks the bank up in preferredBanks, the list last shown in the preferred adapter,
        // before sending the removal.
        if (preferredBanks != null && preferredBanks.size() > pos) {
            PreferredBank preferredBank = preferredBanks.get(pos);
            MyLog.showLogE(TAGG, "preferred banks" + pos);
            deletePrefBank(preferredBank);
        }
    }

    @Override
    public void openBankUrl(int pos, boolean check) {

        // Same bounds, URL prefixing and browser check as openTotalBankUrl, but positions resolve
        // against preferredBanks.
        if (preferredBanks != null && preferredBanks.size() > pos && pos >= 0) {

            PreferredBank preferredBank = preferredBanks.get(pos);
            if (preferredBank != null && !TextUtils.isEmpty(preferredBank.getBankurl())){
                String url = preferredBank.getBankurl();
                if (!url.startsWith("https://") && !url.startsWith("http://")){
                    url = "http://" + url;
                }

                Intent openUrlIntent = new Intent();
                openUrlIntent.setAction(Intent.ACTION_VIEW);
                openUrlIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                openUrlIntent.setData(Uri.parse(url));
                if (openUrlIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(openUrlIntent);
                }

            }else{
                Toast.makeText(activity, activity.getResources().getString(R.string.no_document), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
