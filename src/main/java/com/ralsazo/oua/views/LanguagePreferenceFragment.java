package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.LanguageSelctionViewAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.LanguageListItem;
import com.ralsazo.oua.models.LanguagesResult;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.LocaleHelper;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Language picker: lists the languages of users/getAllLanguages with the stored one ticked, and on
 * save stores the choice on the server (users/UpdateDefaultLanguage), in the preferences and in
 * the locale. Opened after the OTP for a first-time influencer ("from" = "otp", it then opens the
 * home) and from the More and Settings menus (the container is restarted in the new language).
 */
public class LanguagePreferenceFragment extends Fragment implements View.OnClickListener, LanguageSelctionViewAdapter.ItemClickListener {

    private static final String TAGG = LanguagePreferenceFragment.class.getName();
    private AppCompatActivity activity;
    private View rootView;
    private AppSharedPreferences preferences;
    private RecyclerView recyclerView_language;
    private TextView textView_no_data;
    private Button button_save;
    private LanguageSelctionViewAdapter languageAdapter;
    /**
     * The adapter holds this same list. It is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<LanguageListItem> languageList = new ArrayList<>();
    /**
     * Empty by default, so any value other than "otp" clears the task on save.
     */
    private String comingFrom = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Hosted by the login, PIN and lock screens as well as by the containers.
        activity = (AppCompatActivity) getActivity();
    }

    public static Fragment getInstance(String availableData, String comingFrom) {
        Fragment fragment = new LanguagePreferenceFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("comingFrom", comingFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_language_preference, container, false);
        initialize(getArguments());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the two containers have a toolbar title to set; other hosts keep theirs.
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_language));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_language));
        }
    }

    private void initialize(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        if (bundle != null && bundle.getString("comingFrom") != null) {
            comingFrom = bundle.getString("comingFrom");
        }
        recyclerView_language = rootView.findViewById(R.id.recyclerView_language);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);
        textView_no_data.setVisibility(View.GONE);
        button_save = rootView.findViewById(R.id.button_save);
        button_save.setOnClickListener(this);

        recyclerView_language.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        languageAdapter = new LanguageSelctionViewAdapter(activity, languageList);
        languageAdapter.setClickListener(this);
        recyclerView_language.setAdapter(languageAdapter);

        // Runs on every view creation. The list is cleared before it is refilled, so rows are not
        // duplicated.
        getAllLanguages();
    }

    /**
     * Loads the languages; the one stored in the preferences (English when none) starts ticked.
     */
    private void getAllLanguages() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getAllLanguages("Bearer " + preferences.getAccessToken()).enqueue(new Callback<LanguagesResult>() {
                @Override
                public void onResponse(@NonNull Call<LanguagesResult> call, @NonNull Response<LanguagesResult> response) {
                    // The loader is dismissed before the isAdded check, so it does not stay up
                    // after the fragment is gone.
                    AppConstants.dismissLoader(activity);
                    if (!isAdded()) {
                        return;
                    }
                    // Only 200 counts as success; any other code, 2xx included, takes the error
                    // path.
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                        showNoData();
                    } else if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                        // The match ignores case. If no code matches, no row is ticked, and Save
                        // asks the user to pick one.
                        String selectedCode = preferences.getLanguageCode("en");
                        languageList.clear();
                        for (LanguageListItem item : response.body().getList()) {
                            // Null rows are dropped.
                            if (item != null) {
                                item.setChecked(item.getLanguageCode() != null && item.getLanguageCode().equalsIgnoreCase(selectedCode));
                                languageList.add(item);
                            }
                        }
                        textView_no_data.setVisibility(View.GONE);
                        languageAdapter.notifyDataSetChanged();
                    } else {
                        showNoData();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LanguagesResult> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    MyLog.showLogE(TAGG, t.getMessage());
                    if (isAdded()) {
                        showNoData();
                    }
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void showNoData() {
        textView_no_data.setVisibility(View.VISIBLE);
        textView_no_data.setText(activity.getResources().getString(R.string.no_data_available));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter has already ticked the row; nothing is stored until Save.
        MyLog.showLogE(TAGG, "language row " + position);
    }

    @Override
    public void onClick(View view) {
        // The first ticked row wins. A ticked row without a code counts as no choice.
        if (view.getId() == R.id.button_save) {
            LanguageListItem selected = null;
            for (LanguageListItem item : languageList) {
                if (item.isChecked()) {
                    selected = item;
                    break;
                }
            }
            if (selected == null || selected.getLanguageCode() == null) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_language));
            } else {
                updateLanguage(selected.getLanguageCode());
            }
        }
    }

    private void updateLanguage(final String languageCode) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.updateLanguageCode("Bearer " + preferences.getAccessToken(), preferences.getUserName(), languageCode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    AppConstants.dismissLoader(activity);
                    // The preferences and the locale change only after the server accepts the
                    // code; on any failure nothing local changes.
                    if (response.code() == 200) {
                        saveLanguage(languageCode);
                    } else {
                        String message = null;
                        try {
                            if (response.errorBody() != null) {
                                // A missing or non-JSON error body leaves message null.
                                message = new org.json.JSONObject(response.errorBody().string()).getString("responseMessage");
                            }
                        } catch (Exception e) {
                            MyLog.showLogE(TAGG, e.getMessage());
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Stores the code, applies it and reopens the home, so every screen is built in the new
     * language. After the OTP this is the way into the app.
     */
    private void saveLanguage(String languageCode) {
        preferences.setLanguageCode(languageCode);
        preferences.setFirstTimeLanguage(false);
        // The returned Context is not used. This call stores the code and sets the process default
        // locale.
        LocaleHelper.setLocale(activity, languageCode);
        Intent intent;
        // Restarts the same kind of container as the current host. Every other host, the login
        // screens included, opens ContainerActivity.
        if (activity instanceof MarketingUserContainerActivity) {
            intent = new Intent(activity, MarketingUserContainerActivity.class);
        } else {
            intent = new Intent(activity, ContainerActivity.class);
        }
        // After the OTP the back stack is kept. Otherwise NEW_TASK with CLEAR_TASK drops every old
        // activity, so none keeps the old language.
        if (!comingFrom.equalsIgnoreCase("otp")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        // Finishing the host keeps Back from returning to the picker.
        activity.finish();
    }
}
