/*
 * Plays a YouTube video described by a JSON Videos object from the launching intent and lists
 * related videos beside it. prepareControls binds the views and parses the "availableData" and
 * optional "similar" extras with Gson. similerVideo then fills the title and description, starts
 * the player when a connection is alive, and builds the related list with the current title
 * removed. Tapping a related item comes back through onButtonClick with mode 101 and runs
 * similerVideo again, while onNewIntent updates the player and text from a new intent but leaves
 * the related list unchanged. Each setupPlayer call adds a new player fragment to youtube_layout.
 */
package com.ralsazo.oua.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SimilarVideoToolTipsAdapter;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, onButtonClick {
    private static final String TAG = VideoPlayerActivity.class.getName();
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private WebView myWebView;
    private ImageView imgBack, imgDescriptionLess;
    private TextView tvVideoTitle, tvVideoDetailDescription, txtViewALl, textView_no_data;
    /**
     * Set by setupPlayer before initialization and read inside the initialization callback, so the
     * callback loads whichever id was set most recently.
     */
    private String videoID = "";
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private String videoTitel = "";
    /**
     * Flipped on each tap of imgDescriptionLess. True means the description is currently hidden.
     */
    private boolean descriptionHolder;
    private LinearLayout layoutSimlar, linearLayout_video_content;
    private RecyclerView recSimilarVideosList;
    /**
     * toolTipsVideoList holds the full list parsed from the "similar" extra. similerVideoList is
     * the filtered copy that is actually displayed.
     */
    private List<Videos> toolTipsVideoList, similerVideoList;
    private AppSharedPreferences preferences;

    RecyclerView recyclevideoList;
    /**
     * Assigned only when initialization succeeds on a player that was not restored.
     */
    YouTubePlayer youPlayer;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_player);
        // A null extras bundle is still passed on: prepareControls binds the views and skips only
        // the parsing.
        if (getIntent() != null) prepareControls(getIntent().getExtras());
    }

    private void prepareControls(Bundle savedState) {
        preferences = new AppSharedPreferences(this);
        AnalyticsLog(getResources().getString(R.string.log_video_details));
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvVideoTitle = (TextView) findViewById(R.id.tvVideoTitle);
        layoutSimlar = (LinearLayout) findViewById(R.id.layoutSimlar);
        txtViewALl = (TextView) findViewById(R.id.txtViewALl);
        txtViewALl.setVisibility(View.GONE);
        tvVideoDetailDescription = (TextView) findViewById(R.id.tvVideoDetailDescription);
        imgDescriptionLess = (ImageView) findViewById(R.id.imgDescriptionLess);
        toolTipsVideoList = new ArrayList<>();
        similerVideoList = new ArrayList<>();
        linearLayout_video_content = (LinearLayout) findViewById(R.id.linearLayout_video_content);
        textView_no_data = (TextView) findViewById(R.id.textView_no_data);
        imgDescriptionLess.setOnClickListener(this);
        recyclevideoList = (RecyclerView) findViewById(R.id.videoList);
        recyclevideoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imgBack.setOnClickListener(this);
        String videoDate = null;
        //bundle received here
        if (savedState != null && savedState.getString("availableData") != null) {
            videoDate = savedState.getString("availableData");
            Gson gson = new Gson();
            Videos toolTipsImage = gson.fromJson(videoDate, Videos.class);


            if (savedState.getString("similar") != null) {
                String videoLists = savedState.getString("similar");
                if (videoLists != null) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Videos objects rather than plain maps.
                    Type listType = new TypeToken<ArrayList<Videos>>() {
                    }.getType();
                    // When "similar" is absent, toolTipsVideoList keeps the empty list created
                    // above, and the no-data message is shown.
                    toolTipsVideoList = new Gson().fromJson(videoLists, listType);
                }
            }


            similerVideo(toolTipsImage);

        }

    }

    /**
     * Used both at startup and for every related-item tap. Each call refreshes the text, may add a
     * new player, and rebuilds the filtered list and its adapter.
     */
    private void similerVideo(Videos toolTipsImage) {
        if (toolTipsImage.getVideoUrl() != null) {
            // With no connection the player is simply not set up, while the text and list still
            // update.
            if (AppConstants.isConnectionAlive(VideoPlayerActivity.this))
                setupPlayer(toolTipsImage.getVideoUrl());
        }
        if (toolTipsImage.getTitle() != null) {
            tvVideoTitle.setText(toolTipsImage.getTitle());
            // videoTitel changes only for a non-null title, so a video without a title leaves the
            // previous value in place.
            videoTitel = toolTipsImage.getTitle();
        } else tvVideoTitle.setText(getResources().getString(R.string.not_available));
        if (toolTipsImage.getDescription() != null) {
            tvVideoDetailDescription.setText(toolTipsImage.getDescription());
        } else
            tvVideoDetailDescription.setText(getResources().getString(R.string.not_available));


        if (toolTipsVideoList != null) {
            if (toolTipsVideoList.size() > 0) {
                // Rebuilt on each call. For example, with three videos where one matches the
                // current title ignoring case, two are shown. A null title on the current video
                // excludes nothing.
                similerVideoList = new ArrayList<>();
                for (int i = 0; i < toolTipsVideoList.size(); i++) {
                    if (toolTipsImage.getTitle() == null || !toolTipsImage.getTitle().equalsIgnoreCase(toolTipsVideoList.get(i).getTitle())) {
                        similerVideoList.add(toolTipsVideoList.get(i));
                    }
                }
                if (similerVideoList != null) {
                    if (similerVideoList.size() > 0) {
                        // A new adapter replaces the previous one on every call.
                        SimilarVideoToolTipsAdapter adapterList = new SimilarVideoToolTipsAdapter(this, similerVideoList, this);
                        recyclevideoList.setAdapter(adapterList);
                        textView_no_data.setVisibility(View.GONE);
                    } else {
                        textView_no_data.setVisibility(View.VISIBLE);
                    }
                } else textView_no_data.setVisibility(View.VISIBLE);

            } else textView_no_data.setVisibility(View.VISIBLE);
        } else textView_no_data.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onNewIntent(Intent intentNew) {
        super.onNewIntent(intentNew);
        // Unlike similerVideo, this path neither stores videoTitel nor rebuilds the related list,
        // so the list from the previous video stays visible.
        if (intentNew != null) {
            Bundle bundle = intentNew.getExtras();

            if (bundle != null) {

                if (bundle.getString("availableData") != null) {
                    String videoDate = bundle.getString("availableData");
                    Gson gson = new Gson();
                    Videos toolTipsImage = gson.fromJson(videoDate, Videos.class);
                    if (toolTipsImage.getVideoUrl() != null) {
                        if (AppConstants.isConnectionAlive(this))
                            setupPlayer(toolTipsImage.getVideoUrl());
                    }

                    if (toolTipsImage.getTitle() != null) {
                        tvVideoTitle.setText(toolTipsImage.getTitle());
                    } else
                        tvVideoTitle.setText(getResources().getString(R.string.not_available));
                    if (toolTipsImage.getDescription() != null) {
                        tvVideoDetailDescription.setText(toolTipsImage.getDescription());
                    } else
                        tvVideoDetailDescription.setText(getResources().getString(R.string.not_available));
                }


            }

        }
    }


    /**
     * Extracts the video id with AppConstants.getYoutubeId, obtains the player key from
     * AESEncryption.decryptData, and adds a new YouTubePlayerSupportFragment to youtube_layout
     * before initializing it. Any exception along this chain is logged and no player is shown.
     */
    public void setupPlayer(String urls) {
        try {
            videoID = AppConstants.getYoutubeId(urls);
            String key = AESEncryption.decryptData("537f3201cab1d342d18d0f33bbafd8efce112e8c44ca10faf49d3744fcac0a3329d2c3b9f9185eb792a447cb11e8c040f3b126e735ece137e2a47d5d497ba31871638223ea38a2b951706755ef01bb51ae833963633fed566416713aae6a606cd0f4fbf9687a8552ff32b7d872a9dc7a", "34 66 36 65 36 35 35 35 36 63 37 34 37 32 36 31 35 34 36 35 36 33 36 38 33 32 33 30 33 32 33 30");
            // Create fragment
            YouTubePlayerSupportFragment playerFragment = YouTubePlayerSupportFragment.newInstance();
            // Instantiate transaction instance
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Add the fragment
            transaction.add(R.id.youtube_layout, playerFragment).commit();
            // Initialize it
            playerFragment.initialize(key, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youtubePlayer, boolean wasRestored) {
                    // A player restored from saved state is left as it was. Only a fresh player
                    // loads videoID and applies the default style.
                    if (!wasRestored) {
                        try {
                            youPlayer = youtubePlayer;
                            //Load URL
                            youPlayer.loadVideo(videoID);
                            //Set Player Style
                            YouTubePlayer.PlayerStyle playerStyle = YouTubePlayer.PlayerStyle.DEFAULT;
                            youPlayer.setPlayerStyle(playerStyle);

                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
                        }
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                }
            });

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgDescriptionLess:
                // The XOR-assign flips descriptionHolder and yields the new value. The first tap
                // makes it true and hides the description; the second makes it false and shows it
                // again.
                if (descriptionHolder ^= true) tvVideoDetailDescription.setVisibility(View.GONE);
                else tvVideoDetailDescription.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Passes the message to FirebaseEventLogService as the "logMessage" extra via startService. A
     * failure to start the service is only logged, so the screen still opens.
     */
    private void AnalyticsLog(String message) {
        try {
            Intent intent = new Intent(this, FirebaseEventLogService.class);
            intent.putExtra("logMessage", message);
            startService(intent);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    @Override
    public void onButtonClick(int mode, Object value, int position) {
        // Only mode 101 is handled. The value is cast to Videos, so any other type under that mode
        // throws a ClassCastException.
        if (mode == 101) {
            Videos toolTip = (Videos) value;
            similerVideo(toolTip);
        }


    }
}
