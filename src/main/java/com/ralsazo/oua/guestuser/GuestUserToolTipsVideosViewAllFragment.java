/*
 * Shows every video of one category as a two-column grid. newInstance stores the category name
 * under "availableData" and the category object as JSON under "object". onCreateView inflates the
 * layout and then runs prepareControls. prepareControls decodes the object with Gson, sets the
 * activity toolbar title and AppConstants.TOOLBAR_TITEL, shows the back button bound to
 * onBackPressed, and hides the notification badge container. A null or empty video list switches
 * to the no-data text through resetFields(0).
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.guestadapters.GuestUserToolTipsVideoAdapter;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.util.AppConstants;

public class GuestUserToolTipsVideosViewAllFragment extends Fragment {
    private View view;
    private GuestUserContainerActivity activity;
    private String title;
    private ToolTipsVideo toolTipsVideo;
    private RecyclerView recyclerView_grid;
    private TextView textView_no_data;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a GuestUserContainerActivity, whose toolbar and header
        // views prepareControls changes.
        activity = (GuestUserContainerActivity)getActivity();
    }

    public static Fragment newInstance(String title,String model){
        Fragment f = new GuestUserToolTipsVideosViewAllFragment();
        final Bundle args = new Bundle();
        args.putString("availableData", title);
        args.putString("object",model);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tool_tip_video_view_all,container,false);
        // prepareControls must run after inflation because it looks up the grid and no-data views
        // on view.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle arguments) {
        if (arguments != null){
            if (arguments.containsKey("availableData")){
                title = arguments.getString("availableData");
                AppConstants.TOOLBAR_TITEL = title;
            }
            if (arguments.getString("object")!=null){
                Gson gson = new Gson();
                toolTipsVideo = gson.fromJson(arguments.getString("object"),ToolTipsVideo.class);
            }
        }
        activity.setToolbarTitle(title);
        activity.findViewById(R.id.imgMoveBack)
                .setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer)
                .setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack)
                .setOnClickListener(v -> activity.onBackPressed());
        recyclerView_grid = view.findViewById(R.id.recyclerView_grid);
        // The span count is 2, so 5 videos fill three rows, with one item in the last row.
        recyclerView_grid.setLayoutManager(new GridLayoutManager(activity,2));
        textView_no_data = view.findViewById(R.id.textView_no_data);

        // This reads toolTipsVideo, which is set only when the "object" argument was present and
        // decoded above.
        if (toolTipsVideo.getVideos()!=null){
            if (toolTipsVideo.getVideos().size()>0){
                GuestUserToolTipsVideoAdapter guestUserToolTipsVideoAdapter = new GuestUserToolTipsVideoAdapter(activity,toolTipsVideo.getVideos());
                recyclerView_grid.setAdapter(guestUserToolTipsVideoAdapter);
            }else {
                resetFields(0);
            }
        }else {
            resetFields(0);
        }
    }
    public void resetFields(int type){
        // Only type 0 is handled; any other value leaves the grid and message unchanged.
        if (type == 0){
            recyclerView_grid.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
