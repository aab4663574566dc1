/*
 * Shows the full article list for one tips category, passed in as a title and a Gson-serialized
 * ToolTipsArticles. newInstance stores both strings in the arguments, and onCreateView inflates
 * the layout before calling prepareControls. prepareControls decodes the model, sets the host
 * activity's toolbar title and back button, and fills a vertical RecyclerView. If there is no
 * model, a null article list or an empty one, resetFields(0) swaps the list for the no-data text.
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

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.guestadapters.GuestUserToolTipsArticleAdapter;
import com.ralsazo.oua.models.ToolTipsArticles;
import com.ralsazo.oua.util.AppConstants;

public class GuestUserTipsArticlesViewAllFragment extends Fragment {
    private View view;
    private GuestUserContainerActivity activity;
    private String title;
    private ToolTipsArticles toolTipsArticles;
    private RecyclerView recArticlesViewAll;
    private TextView textView_no_data;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a GuestUserContainerActivity; prepareControls uses this
        // reference for the toolbar and header views.
        activity = (GuestUserContainerActivity)getActivity();
    }

    /**
     * The title goes under "availableData" and the JSON model under "object"; prepareControls
     * reads the same two keys back.
     */
    public static Fragment newInstance(String title,String model){
        Fragment f = new GuestUserTipsArticlesViewAllFragment();
        final Bundle args = new Bundle();
        args.putString("availableData", title);
        args.putString("object",model);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_articles_view_all,container,false);
        // prepareControls must run after inflation because it looks up child views on view.
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle arguments) {
        if (arguments != null){
            if (arguments.containsKey("availableData")){
                title = arguments.getString("availableData");
                // The title is also written to the shared AppConstants.TOOLBAR_TITEL, so other
                // code reading it sees this screen's title.
                AppConstants.TOOLBAR_TITEL = title;
            }
            if (arguments.getString("object")!=null){
                Gson gson = new Gson();
                toolTipsArticles = gson.fromJson(arguments.getString("object"),ToolTipsArticles.class);
            }
        }
        // If the arguments lacked "availableData", title is still null when passed here.
        activity.setToolbarTitle(title);
        activity.findViewById(R.id.imgMoveBack)
                .setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer)
                .setVisibility(View.INVISIBLE);
        // The back button lives in the activity, so this listener replaces whatever click handler
        // a previous screen set on it.
        activity.findViewById(R.id.imgMoveBack)
                .setOnClickListener(v -> activity.onBackPressed());

        recArticlesViewAll = view.findViewById(R.id.recArticlesViewAll);
        recArticlesViewAll.setLayoutManager(new LinearLayoutManager(activity));
        textView_no_data = view.findViewById(R.id.textView_no_data);
        // The adapter is only built when toolTipsArticles is present; the checks below show the
        // empty state otherwise.
        if (toolTipsArticles!=null){
            GuestUserToolTipsArticleAdapter guestUserToolTipsArticleAdapter = new GuestUserToolTipsArticleAdapter(activity,toolTipsArticles.getArticles());
            recArticlesViewAll.setAdapter(guestUserToolTipsArticleAdapter);
        }
        // Three cases end in the empty state: no model, a null article list, or a list of size
        // zero. Only a non-empty list leaves the RecyclerView visible.
        if (toolTipsArticles!=null){
            if (toolTipsArticles.getArticles()!=null){
                if (toolTipsArticles.getArticles().size()<=0){
                    resetFields(0);
                }
            }else {
                resetFields(0);
            }
        }else {
            resetFields(0);
        }
    }

    // type 0: no articles, show the empty-state text
    public void resetFields(int type){
        // Only type 0 is handled; any other value leaves both views unchanged.
        if (type == 0){
            recArticlesViewAll.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
