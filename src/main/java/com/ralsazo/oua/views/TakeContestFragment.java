/*
 * Shows a contest or survey page in a WebView and reports the visit to the server. getInstance
 * packs a title and a JSON-serialized Contest into the arguments; onCreateView configures the
 * shared toolbar and back button, inflates the layout and hands the arguments to
 * getDataFromBundle. That method sets type and url and parses contest, then calls getActivityData,
 * which reads those fields, and finally loads url. The fields must therefore be filled before
 * getActivityData runs.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Contest;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class TakeContestFragment extends Fragment {
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private View rootView;
    private Button btnTakeContest;
    /**
     * Stays empty when the contest has no survey URL; getDataFromBundle loads whatever value it
     * holds.
     */
    private String url = "";
    private Contest contest;
    /**
     * Taken from the "availableData" argument; it is both the toolbar title and the "type" value
     * sent in getActivityData.
     */
    private String type = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String fragmentName, String object) {
        TakeContestFragment fragment = new TakeContestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", fragmentName);
        bundle.putString("object", object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Back first pops this screen, then resets the title: "role_del", "role_ret" or the
        // role_bpd string resource (ignoring case) get the announcements title, every other role
        // gets the home title.
        preferences = new AppSharedPreferences(activity);
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_view_contest));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    activity.setToolbarTitle(activity.getResources().getString(R.string.label_announcements));
                } else {
                    activity.setToolbarTitle(activity.getResources().getString(R.string.title_home));
                }
            }
        });
        rootView = inflater.inflate(R.layout.fragment_take_contest, container, false);
        Bundle bundle = getArguments();
        getDataFromBundle(bundle);

        return rootView;
    }

    /**
     * The "availableData" title overrides the title set in onCreateView. Gson throws on malformed
     * JSON; that exception is logged here and the WebView is then never loaded.
     */
    private void getDataFromBundle(Bundle bundle) {
        try {
            if (bundle != null) {
                if (bundle.containsKey("availableData")) {
                    activity.setToolbarTitle(bundle.getString("availableData"));
                    type = bundle.getString("availableData");
                }

                if (bundle.containsKey("object")) {
                    final String contestJson = bundle.getString("object");

                    contest = new Gson().fromJson(contestJson, Contest.class);


                    // A null Contest, as Gson returns for an empty input, skips both the server
                    // report and the page load.
                    if (contest != null) {

                        if (contest.getContestSurveyUrl() != null) {
                            url = contest.getContestSurveyUrl();

                        }

                        // Runs before the page load and needs contest set, since it reads the
                        // survey description; without a connection it only shows a toast and the
                        // page still loads.
                        getActivityData();

                        final WebView v = rootView.findViewById(R.id.Webview);
                        // A plain WebViewClient keeps link navigation inside this WebView instead
                        // of handing it to an external browser.
                        v.setWebViewClient(new WebViewClient());
                        v.loadUrl(url);
                    }

                }
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends SAP code, depot location, member role, type, an empty typeId and the contest's
     * description as a string map with a bearer token. The loader is dismissed on response and on
     * failure; the response body is read but not otherwise used.
     */
    private void getActivityData() {
        if (AppConstants.isConnectionAlive(activity)) {
            Map<String, String> requestData = new HashMap<>();
            requestData.put("sapCode", preferences.getSapCode());
            requestData.put("depoId", preferences.getLocationCode());
            requestData.put("memberType", AppConstants.getLoggedInUserRole(preferences));
            requestData.put("type", type);
            requestData.put("typeId", "");
            requestData.put("typeDescription", contest.getContestSurveyDescription());

            AppConstants.showLoader(activity);

            Call<com.ralsazo.oua.models.Response> sendActivityData = RetrofitClient.getClient().create(RetrofitInterface.class).getActivityData("Bearer " + preferences.getAccessToken(), requestData);
            sendActivityData.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<Response> response) {
                    AppConstants.dismissLoader(activity);

                    if (response.code() == 200) {
                        Response responseBody = response.body();
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

}
