/*
 * Shows a two-column grid of videos from a ToolTipsVideo object that arrives as JSON in the
 * "object" extra, with the "availableData" extra used as the toolbar title. onCreate binds the
 * toolbar views and installs the toolbar as the action bar before prepareControls runs.
 * prepareControls sets the title and back handler only when getSupportActionBar is non-null. When
 * the object or its video list is missing or empty, resetFields(0) hides the grid and shows the
 * no-data text.
 */
package com.ralsazo.oua.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.VideoPlayerViewAllToolTipsAdapter;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.util.MyLog;

public class VideoPlayerViewAllActivity extends AppCompatActivity {
    private Toolbar toolbarVideoPlayerViewAll;
    private TextView tvToolBarTile, textView_no_data;
    private ImageView imgBack;
    private String title;
    private RecyclerView recyclerView_grid;
    private ToolTipsVideo toolTipsImageResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_view_all);
        toolbarVideoPlayerViewAll = (Toolbar) findViewById(R.id.toolbarVideoPlayerViewAll);
        tvToolBarTile = (TextView) findViewById(R.id.toolbarTitle);
        imgBack = (ImageView) findViewById(R.id.imgMoveBack);
        // Must come before prepareControls, which checks getSupportActionBar to decide whether to
        // set the title and the back-button listener.
        setSupportActionBar(toolbarVideoPlayerViewAll);

        if (getIntent() != null) prepareControls(getIntent().getExtras());
    }

    private void prepareControls(Bundle bundle) {
        //bundle recived
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                // Without this key, title stays null and setText shows an empty toolbar title.
                title = bundle.getString("availableData");
            }
            String object = null;
            if (bundle.getString("object") != null) {
                object = bundle.getString("object");
                // If "object" is missing, toolTipsImageResult stays null and the no-data
                // message is shown further down.
                toolTipsImageResult = new Gson().fromJson(object, ToolTipsVideo.class);
            }
        }
        // Set Toolbar Title
        if (getSupportActionBar() != null) {
            MyLog.showLogD("Logs", "Tool not null : " + title);
            tvToolBarTile.setText(title);
            imgBack.setOnClickListener(view -> {
                onBackPressed();
            });
        } else {
            MyLog.showLogD("Logs", "Tool null : " + title);
        }
        //Declarations
        recyclerView_grid = (RecyclerView) findViewById(R.id.recyclerView_grid);
        recyclerView_grid.setLayoutManager(new GridLayoutManager(this, 2));
        //FindViewById
        textView_no_data = (TextView) findViewById(R.id.textView_no_data);

        // Both the parsed object and its list are checked, because a missing extra or a JSON
        // object without videos leaves either one null.
        if (toolTipsImageResult != null && toolTipsImageResult.getVideos() != null) {
            if (toolTipsImageResult.getVideos().size() > 0) {
                VideoPlayerViewAllToolTipsAdapter videoPlayerViewAllToolTipsAdapter = new VideoPlayerViewAllToolTipsAdapter(this, toolTipsImageResult.getVideos());
                recyclerView_grid.setAdapter(videoPlayerViewAllToolTipsAdapter);
            } else {
                resetFields(0);
            }
        } else {
            resetFields(0);
        }
    }

    /**
     * Only case 0 is handled; any other value changes nothing.
     */
    public void resetFields(int clicked) {
        switch (clicked) {
            case 0:
                recyclerView_grid.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
