/*
 * Shows the account settings screen. When its view is created, it retitles the host toolbar, shows
 * the back arrow and hides the notification badge. It then fills a vertical list from three fixed
 * entries built in code. The host activity captured in onAttach is used by initialize, which
 * relies on the fragment lifecycle calling onAttach before onCreateView. Taps on the toolbar back
 * arrow are passed to the activity's back handling.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.AccountAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AccountSettings;

import java.util.ArrayList;
import java.util.List;

public class AccountListFragment extends Fragment {

    private ContainerActivity activity;
    private View rootView;
    private RecyclerView recyclerView_account_settings;
    private List<AccountSettings> accountSettingsList;
    private AccountAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be a ContainerActivity; any other host fails
        // here with a ClassCastException.
        activity = (ContainerActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_list, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        // These views are looked up in the activity's layout rather than in rootView, so the
        // changes apply to the shared toolbar and not to this fragment's own view.
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_add_account));
        (activity.findViewById(R.id.imgMoveBack)).setVisibility(View.VISIBLE);
        (activity.findViewById(R.id.relNotificationBadgeContainer)).setVisibility(View.INVISIBLE);
        (activity.findViewById(R.id.imgMoveBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
             }
        });

        // The list is rebuilt in memory each time the view is created. The primary entry gets a
        // fixed number, both secondary entries get a null number, and all names and descriptions
        // come from string resources.
        accountSettingsList = new ArrayList<>();
        AccountSettings accountSettings = new AccountSettings();
        accountSettings.setAccountName(getResources().getString(R.string.label_primary_account));
        accountSettings.setAccountNumber("+91 9000000000");
        accountSettings.setAccountDescription(getResources().getString(R.string.label_primary_description));
        AccountSettings accountSettings1 = new AccountSettings();
        accountSettings1.setAccountName(getResources().getString(R.string.label_secondary_account_one));
        accountSettings1.setAccountNumber(null);
        accountSettings1.setAccountDescription(getResources().getString(R.string.label_secondary_account_one_description));
        AccountSettings accountSettings2 = new AccountSettings();
        accountSettings2.setAccountName(getResources().getString(R.string.label_secondary_account_two));
        accountSettings2.setAccountNumber(null);
        accountSettings2.setAccountDescription(getResources().getString(R.string.label_secondary_account_two_description));

        accountSettingsList.add(accountSettings);
        accountSettingsList.add(accountSettings1);
        accountSettingsList.add(accountSettings2);

        recyclerView_account_settings = rootView.findViewById(R.id.recyclerView_account_settings);
        adapter = new AccountAdapter(getActivity(), accountSettingsList);
        // The adapter and a vertical, non-reversed LinearLayoutManager are attached only after the
        // list holds all three entries, so the first layout pass sees the complete list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_account_settings.setLayoutManager(mLayoutManager);
        recyclerView_account_settings.setAdapter(adapter);
    }
}
