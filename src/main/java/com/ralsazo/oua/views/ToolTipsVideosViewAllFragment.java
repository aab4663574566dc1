/*
 * Shows every video of one category in a two-column grid. getInstance packs the category name and
 * the category serialized as JSON. onCreateView inflates the layout and then calls
 * prepareControls, which reads both arguments, sets the toolbar title and back arrow on the host
 * activity, and binds the deserialized videos to the grid. A null or empty video list switches to
 * the no-data text through resetFields(0).
 */
package com.ralsazo.oua.views;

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
import com.ralsazo.oua.adapters.ToolTipsVideoAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.util.AppConstants;

public class ToolTipsVideosViewAllFragment extends Fragment {

    private ContainerActivity activity;
    private String title;
    private ToolTipsVideo toolTipsVideo;
    private View view;
    private RecyclerView recyclerView_grid;
    private TextView textView_no_data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * The keys "availableData" (title) and "object" (ToolTipsVideo JSON) must match the ones
     * prepareControls reads.
     */
    public static Fragment getInstance(String String, String object) {
        Fragment fragment = new ToolTipsVideosViewAllFragment();

        Bundle args = new Bundle();
        args.putString("availableData", String);
        args.putString("object", object);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tool_tip_video_view_all, container, false);
        // Called after inflation because prepareControls finds its widgets through the stored
        // view.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                title = bundle.getString("availableData");
                // The title is also written to the static AppConstants.TOOLBAR_TITEL, which is
                // shared across the app.
                AppConstants.TOOLBAR_TITEL = title;
            }

            if (bundle.getString("object") != null) {
                // Gson rebuilds the category from the JSON written by ToolTipsVideosFragment. The
                // "object" argument is required, because toolTipsVideo is used below without a
                // null check.
                toolTipsVideo = new Gson().fromJson(bundle.getString("object"), ToolTipsVideo.class);
            }
        }

        activity.setToolbarTitle(title);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // The back arrow hands off to the activity's back handling.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> activity.onBackPressed());

        recyclerView_grid = view.findViewById(R.id.recyclerView_grid);
        // Grid with two columns per row.
        recyclerView_grid.setLayoutManager(new GridLayoutManager(activity, 2));

        textView_no_data = view.findViewById(R.id.textView_no_data);

        if (toolTipsVideo.getVideos() != null) {
            if (toolTipsVideo.getVideos().size() > 0) {
                ToolTipsVideoAdapter adapter = new ToolTipsVideoAdapter(activity, toolTipsVideo.getVideos());
                recyclerView_grid.setAdapter(adapter);
            } else {
                resetFields(0);
            }
        } else {
            resetFields(0);
        }
    }

    /**
     * Only flag 0 has an effect: it hides the grid and shows the no-data text.
     */
    public void resetFields(int resetFlag) {
        switch (resetFlag) {
            case 0:
                recyclerView_grid.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
