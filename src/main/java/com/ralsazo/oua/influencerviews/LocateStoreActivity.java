/*
 * Shows stores near the device's last known position and lets the user phone one of them. onCreate
 * builds the views and an adapter bound to mDataList, then asks the fused location client for the
 * last location. A non-null location's coordinates go to locateNearyByStores, which sends a
 * bearer-authenticated request. A 200 response with a non-empty list refills mDataList in place
 * and refreshes the adapter, while the other request outcomes show the no-data text through
 * resetFields(0). A row tap comes back through onButtonClick, which checks the number and SIM
 * support before asking for CALL_PHONE and dialling.
 */
package com.ralsazo.oua.influencerviews;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.influenceradapter.InfluencerLocateStoreAdapter;
import com.ralsazo.oua.models.LocateStoreResponse;
import com.ralsazo.oua.models.LocateStores;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocateStoreActivity extends AppCompatActivity implements onButtonClick {
    private static final String TAG = LocateStoreActivity.class.getCanonicalName();
    private Context mContext;
    /**
     * The adapter is constructed with this exact instance, so responses must clear and refill it
     * in place; assigning a new list would leave the adapter showing stale rows.
     */
    private ArrayList<LocateStores> mDataList = new ArrayList<>();
    private InfluencerLocateStoreAdapter adapter;
    private AppSharedPreferences preferences;
    private ImageView imageView_back;
    private RecyclerView recyclerView_store;
    private TextView textView_no_data;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private Location currentLocation;
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_store);
        mContext = this;
        prepareControls();
    }


    private void prepareControls() {
        this.preferences = new AppSharedPreferences(this);

        // Fires an analytics event as soon as the screen is set up, before any location or network
        // work starts.
        AnalyticsLog(getResources().getString(R.string.log_sales));

        this.imageView_back = findViewById(R.id.imageView_back);
        this.recyclerView_store = findViewById(R.id.recyclerView_store);
        recyclerView_store.setLayoutManager(new LinearLayoutManager(mContext));
        this.textView_no_data = findViewById(R.id.textView_no_data);

        // Passing this activity as the onButtonClick listener is what routes row taps back to
        // onButtonClick.
        adapter = new InfluencerLocateStoreAdapter(mContext, mDataList, this);
        recyclerView_store.setAdapter(adapter);


        // The client must exist before getLocation runs, since getLocation calls it straight away.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        getLocation();

        this.imageView_back.setOnClickListener(view -> {
            finish();
        });
    }

    private void getLocation() {
        fusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // getLastLocation can succeed with a null result when no position is
                        // cached; that case falls into the else branch, which only logs, so no
                        // request is sent and the no-data text is not shown.
                        if (task.isSuccessful() && task.getResult() != null) {
                            MyLog.showLogE(TAG, "onComplete isSuccessful=");
                            Location location = task.getResult();

                            locateNearyByStores(location.getLatitude(), location.getLongitude());


                        } else {
                            MyLog.showLogE(TAG, "onComplete failed=");
                            MyLog.showLogE(TAG, "getLastLocation:exception"+task.getException());

                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        MyLog.showLogE(TAG, "onFailure="+e);
                    }
                });

    }


    @Override
    public void onButtonClick(int position, Object data, int buttonID) {
        // Only data is used; position and buttonID are ignored, and data must be a LocateStores or
        // the cast throws.
        LocateStores stores = (LocateStores) data;

        if (stores != null) {
           // A null or whitespace-only number gives the contact-not-available toast; otherwise the
           // trimmed number is dialled, so surrounding spaces never reach the tel: URI.
           if (stores.getMobileNo() != null && stores.getMobileNo().trim().length() > 0) {
               if (AppConstants.isSimSupport(this)){
                   callToStoreLocator(stores.getMobileNo().trim());
               }else {
                   Toast.makeText(this, getResources().getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
               }
            } else {
                Toast.makeText(this, getResources().getString(R.string.message_contact_not_available), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.message_contact_not_available), Toast.LENGTH_SHORT).show();
        }
    }


    private void locateNearyByStores(double wayLatitude2, double wayLongitude2) {
        if (AppConstants.isConnectionAlive(this)) {
            AppConstants.showLoader(this);
            // Coordinates are sent as Double.toString text, e.g. 12.5 becomes "12.5", with the
            // stored access token behind a "Bearer " prefix.
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .fetchNearByStores("Bearer " + preferences.getAccessToken(), Double.toString(wayLatitude2), Double.toString(wayLongitude2))
                    .enqueue(new Callback<LocateStoreResponse>() {
                        @Override
                        public void onResponse(Call<LocateStoreResponse> call, Response<LocateStoreResponse> response) {
                            // The loader shown before the call is dismissed first in both
                            // callbacks, so it never stays up after a reply or failure.
                            AppConstants.dismissLoader(LocateStoreActivity.this);
                            // Any code other than 200, even another 2xx, is treated as an error.
                            // Retrofit leaves body() null for unsuccessful responses, so message
                            // is usually null here and showError gets only the code.
                            if (response.code() != 200) {
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null)
                                    message = response.body().getResponseMessage();
                                AppConstants.showError(LocateStoreActivity.this, response.code(), message);
                                resetFields(0);
                            } else {
                                LocateStoreResponse responseBody =  response.body();
                                if (responseBody != null) {
                                    // An empty or missing list on a 200 is shown as no data, and
                                    // the previous rows in mDataList are left untouched while the
                                    // list is hidden.
                                    if (responseBody.getList() != null && responseBody.getList().size() > 0) {
                                        mDataList.clear();
                                        mDataList.addAll(responseBody.getList());
                                        textView_no_data.setVisibility(View.GONE);
                                        recyclerView_store.setVisibility(View.VISIBLE);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        resetFields(0);
                                    }
                                } else {
                                    resetFields(0);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<LocateStoreResponse> call, Throwable t) {
                            // Network or parsing failures end in the same no-data state as an
                            // empty result.
                            t.printStackTrace();
                            AppConstants.dismissLoader(LocateStoreActivity.this);
                            resetFields(0);
                        }
                    });
        } else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
            resetFields(0);
        }
    }

    /**
     * Only index 0 is handled, hiding the list and showing the no-data text; any other index does
     * nothing.
     */
    public void resetFields(int index) {
        switch (index) {
            case 0:
                recyclerView_store.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                break;
        }
    }


    public Location getCurrentLocation() {
        return currentLocation;
    }


    private void callToStoreLocator(final String mobileNo) {
        // The permission library shows the rationale or settings dialog when needed; only
        // onGranted places the call, and ACTION_CALL dials directly without the dialer screen.
        Permissions.check(this, new String[]{Manifest.permission.CALL_PHONE}, "Please provide Call Permission", new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning"), new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mobileNo));
                startActivity(callIntent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Any exception from startService is caught and logged, so a failed analytics event never
     * stops prepareControls from building the screen.
     */
    private void AnalyticsLog(String log) {
        try {
            startService(new Intent(LocateStoreActivity.this, FirebaseEventLogService.class).putExtra("logMessage", log));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
