/*
 * Shows a two-column grid of tool-tip videos on a full screen. getInstance stores a toolbar title
 * and a JSON string in the arguments. onCreateView inflates the layout and hands those arguments
 * to prepareControls. prepareControls parses the JSON with Gson and sets up the host toolbar, then
 * either attaches InfluencerToolTipsVideoAdapter or shows the empty-data text through resetFields.
 * The view field must be set before prepareControls runs, because the grid and the text are looked
 * up inside it.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.influenceradapter.InfluencerToolTipsVideoAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.util.AppConstants;

public class InfluencerAppToolTipsVideosViewAllFragment extends Fragment {

    private String title;
    private ContainerActivity activity;
    private View view;

    private RecyclerView recyclerView_grid;
    private TextView textView_no_data;
    private ToolTipsVideo toolTipsVideo;

    public InfluencerAppToolTipsVideosViewAllFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast here means the host must be a ContainerActivity; any other host makes it throw
        // ClassCastException.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Both values travel as strings in the arguments bundle, so the video object must arrive
     * already serialized as JSON that Gson can map onto ToolTipsVideo.
     */
    public static Fragment getInstance(String availableData, String object) {
        Fragment mInstance = new InfluencerAppToolTipsVideosViewAllFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("object", object);
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tool_tip_video_view_all, container, false);
        setHasOptionsMenu(true);
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        if (null != bundle) {
            if (bundle.containsKey("availableData")) {
                title = bundle.getString("availableData");
                // The title is also written to a static field in AppConstants, which shares it
                // with other code outside this fragment.
                AppConstants.TOOLBAR_TITEL = title;
            }
            if (bundle.getString("object") != null) {
                Gson gson = new Gson();
                toolTipsVideo = gson.fromJson(bundle.getString("object"),ToolTipsVideo.class);
            }
        }
        activity.setToolbarTitle(title);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // The back arrow belongs to the activity layout, so its listener is set again on each view
        // creation and hands the click to the activity's back handling.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> activity.onBackPressed());

        recyclerView_grid = view.findViewById(R.id.recyclerView_grid);
        recyclerView_grid.setLayoutManager(new GridLayoutManager(activity, 2));

        textView_no_data = view.findViewById(R.id.textView_no_data);

        // A missing object, a null list and an empty list all end the same way: the grid is hidden
        // and the no-data text is shown.
        if(toolTipsVideo != null && toolTipsVideo.getVideos() != null) {
            if (toolTipsVideo.getVideos().size() > 0) {
                InfluencerToolTipsVideoAdapter adapter = new InfluencerToolTipsVideoAdapter(activity, toolTipsVideo.getVideos());
                recyclerView_grid.setAdapter(adapter);
            } else {
                resetFields(0);
            }
        } else {
            resetFields(0);
        }
    }

    /**
     * Only type 0 does anything; any other value leaves both views as they are.
     */
    public void resetFields(int type) {
        if (type == 0) {
            recyclerView_grid.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
