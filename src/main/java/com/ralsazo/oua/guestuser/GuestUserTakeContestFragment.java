/*
 * Shows a contest survey page in a WebView for a guest user. getInstance stores a header and a
 * contest serialized as JSON in the arguments. onCreateView sets up the shared toolbar and passes
 * those arguments to getDataFromBundle, which titles the toolbar with the header, parses the
 * contest with Gson, starts getActivityData and loads the survey URL. Both the page load and the
 * network call show the shared loader, and each dismisses it when it ends. preferences must be
 * created before getDataFromBundle runs, because getActivityData reads the stored credentials from
 * it.
 */
package com.ralsazo.oua.guestuser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Contest;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

@SuppressLint("NonConstantResourceId")
public class GuestUserTakeContestFragment extends Fragment {
    private GuestUserContainerActivity activity;
    private View rootView;
    /**
     * Loaded as-is when the parsed contest carries no survey URL.
     */
    private String url = "";
    private Button btnTakeContest;
    /**
     * Sent as the "type" field of the activity request.
     */
    private String strType = "";
    private AppSharedPreferences preferences;
    private Contest contest;


    public GuestUserTakeContestFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    /**
     * contest must be a Contest serialized to JSON; getDataFromBundle parses it back with Gson.
     */
    public static Fragment getInstance(String header, String contest) {
        GuestUserTakeContestFragment takeContestFragment = new GuestUserTakeContestFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", header);
        arguments.putString("object", contest);
        takeContestFragment.setArguments(arguments);
        return takeContestFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This title is only a default; getDataFromBundle runs afterwards and replaces it with the
        // header whenever "availableData" is present.
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_view_contest));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        rootView = inflater.inflate(R.layout.fragment_take_contest, container, false);
        preferences = new AppSharedPreferences(activity);
        getDataFromBundle(getArguments());
        return rootView;
    }

    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                activity.setToolbarTitle(bundle.getString("availableData"));
            }

            if (bundle.containsKey("object")) {
                String contestDetails = bundle.getString("object");
                // Gson returns null for a null or empty string, so a missing contest skips the
                // request and the page load entirely.
                contest = new Gson().fromJson(contestDetails, Contest.class);
                if (contest != null) {
                    if (contest.getContestSurveyUrl() != null)
                        url = contest.getContestSurveyUrl();
                    // Starts before the page loads and runs asynchronously; it needs contest to be
                    // set, which is why it sits inside the null check.
                    getActivityData();
                    WebView webView = rootView.findViewById(R.id.Webview);
                    // Setting a plain WebViewClient keeps link navigation inside this WebView
                    // instead of passing it to an external browser.
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(url);
                    // The loader is shown after loadUrl is called and is dismissed by the chrome
                    // client below once progress reaches 100.
                    AppConstants.showLoader(activity);
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            // Values below 100 are ignored, so the loader stays up until the page
                            // has fully loaded.
                            if (progress == 100) {
                                AppConstants.dismissLoader(activity);
                            }
                        }
                    });

                }
            }
        }

    }

    /**
     * Posts the stored SAP code, depot, role, type and the contest's description to the activity
     * endpoint, with the access token as a Bearer header. When there is no connection it only
     * shows a toast and sends nothing.
     */
    private void getActivityData() {
        if (AppConstants.isConnectionAlive(activity)) {
            Map<String, String> map = new HashMap<>();
            map.put("sapCode", preferences.getSapCode());
            map.put("depoId", preferences.getLocationCode());
            map.put("memberType", AppConstants.getLoggedInUserRole(preferences));
            map.put("type", strType);
            map.put("typeId", "");
            map.put("typeDescription", contest.getContestSurveyDescription());
            AppConstants.showLoader(activity);
            RetrofitInterface retrofit = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Response> call = retrofit.getActivityData("Bearer " + preferences.getAccessToken(), map);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // The loader is dismissed on every response, whatever the status code.
                    AppConstants.dismissLoader(activity);
                    if (response.code() == 200) {
                        Response mResponse = response.body();
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A failed call also dismisses the loader, so the screen does not stay
                    // blocked.
                    AppConstants.dismissLoader(activity);

                }
            });
        } else
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

    }

}
