/*
 * Shows the live position of a delivery vehicle for one order on a map, with its driver and
 * vehicle, and lets the user phone the driver. onCreate reads the order extras and enqueues an
 * AppSync status query keyed by sapCode and diNumber. The first response carrying status data is
 * stored in getGpsStatus, fills in any driver and vehicle labels that are still missing, and asks
 * the MapView for its map. Once the map is ready and a connection is available, a driving route
 * between source and destination is requested and drawn, and then markers are added. When a
 * response has no status data, a dialog that closes the screen is shown, and after permissions are
 * granted the camera is moved to the device's last known location.
 */
package com.ralsazo.oua.main;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.amplify.generated.graphql.GetRmcGpsStatusQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.mappls.sdk.geojson.Point;
import com.mappls.sdk.geojson.utils.PolylineUtils;
import com.mappls.sdk.maps.MapView;
import com.mappls.sdk.maps.MapplsMap;
import com.mappls.sdk.maps.OnMapReadyCallback;
import com.mappls.sdk.maps.annotations.IconFactory;
import com.mappls.sdk.maps.annotations.MarkerOptions;
import com.mappls.sdk.maps.annotations.PolylineOptions;
import com.mappls.sdk.maps.camera.CameraPosition;
import com.mappls.sdk.maps.camera.CameraUpdateFactory;
import com.mappls.sdk.maps.geometry.LatLng;
import com.mappls.sdk.maps.geometry.LatLngBounds;
import com.mappls.sdk.services.api.OnResponseCallback;
import com.mappls.sdk.services.api.directions.MapplsDirectionManager;
import com.mappls.sdk.services.api.directions.MapplsDirections;
import com.mappls.sdk.services.api.directions.models.DirectionsResponse;
import com.mappls.sdk.services.api.directions.models.DirectionsRoute;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Acts as its own click listener for the back and call icons, and as the map-ready callback for
 * mapView.
 */
public class iTrackRmcActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    private static final String TAGG = iTrackRmcActivity.class.getName();
    private Context mContext;
    private AWSAppSyncClient awsAppSyncClient;
    private GetRmcGpsStatusQuery getGpsStatusQuery;
    /**
     * Holds the first status response that has data; showMarker and getDirections do nothing while
     * it is null.
     */
    private GetRmcGpsStatusQuery.GetRmcGpsStatus getGpsStatus;
    /**
     * Set only in onMapReady; getLocation checks it for null because the location path can run
     * without the map having been requested.
     */
    private MapplsMap mapboxMap;
    private ImageView imageView_itrack_back, imageView_call;
    private TextView textView_vehicleNumber, textView_driverName;
    private MapView mapView;
    /**
     * Filled from the intent extras in onCreate; driverName, vehicleNumber and driverMobileNumber
     * may later be filled from the status response when the extras left them null.
     */
    private String orderNumber, vehicleNumber, driverName, driverMobileNumber, diNumber, sapCode;
    /**
     * Kept so that a later response, or a repeated no-data case, can dismiss the open dialog.
     */
    private AlertDialog mAletDialogNoLatLong;
    /**
     * Parsed from the status strings in showMarker and getDirections; they stay 0.0 until then,
     * which matters for setCameraAndTilt.
     */
    private double sourceLat, sourceLong, destinationLat, destinationLong, storeLat, storeLong, currentLat, currentLong,
            retailerLat, retailerLong;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private AppSharedPreferences preferences;
    private ArrayList<LatLng> latLngArrayList;
    private GraphQLCall<GetRmcGpsStatusQuery.Data> gpsStatusCall;
    /**
     * The query callback runs off the main thread, so every view or map change here is posted with
     * runOnUiThread.
     */
    private GraphQLCall.Callback<GetRmcGpsStatusQuery.Data> callback = new GraphQLCall.Callback<GetRmcGpsStatusQuery.Data>() {
        @Override
        public void onResponse(@Nonnull Response<GetRmcGpsStatusQuery.Data> response) {
            if (response.data() != null && response.data() != null) {
                if (response.data().getRmcGpsStatus() != null) {
                    // With CACHE_AND_NETWORK the callback can fire for both the cached and the
                    // network result; this guard keeps only the first response that carries status
                    // data, so the map is requested once.
                    if (getGpsStatus == null) {
                        getGpsStatus = response.data().getRmcGpsStatus();
                        // Extras take priority: response values only fill fields that the intent
                        // left null.
                        if (driverMobileNumber == null && getGpsStatus.driverMobileNo() != null) {
                            driverMobileNumber = getGpsStatus.driverMobileNo();
                        }
                        if (driverName == null && getGpsStatus.driverName() != null) {
                            driverName = getGpsStatus.driverName();
                            runOnUiThread(() -> textView_driverName.setText(driverName));
                        }
                        if (vehicleNumber == null && getGpsStatus.vehicleNo() != null) {
                            vehicleNumber = getGpsStatus.vehicleNo();
                            runOnUiThread(() -> textView_vehicleNumber.setText(vehicleNumber));
                        }
                        // Dismisses a no-data dialog left by an earlier empty response before
                        // loading the map, which leads to onMapReady.
                        runOnUiThread(() -> {
                            if (mAletDialogNoLatLong != null) {
                                mAletDialogNoLatLong.dismiss();
                            }
                            mapView.getMapAsync(iTrackRmcActivity.this);
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noLatlong();
                            setLocation();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noLatlong();
                        setLocation();
                    }
                });
            }
            ;
        }

        // Failures are only printed, with no dialog and no fallback location, so the screen keeps
        // its current state.
        @Override
        public void onFailure(@Nonnull ApolloException e) {

            e.printStackTrace();
        }
    };

    /**
     * Replaces any open no-data dialog with a new non-cancelable one, so repeated empty responses
     * do not stack dialogs; its OK button closes the activity.
     */
    private void noLatlong() {
        if (mAletDialogNoLatLong != null) {
            mAletDialogNoLatLong.dismiss();
        }
        mAletDialogNoLatLong = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.no_gps))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_i_track);
        mContext = this;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        AnalyticsLog(getResources().getString(R.string.log_itrack));
        preferences = new AppSharedPreferences(mContext);
        imageView_itrack_back = findViewById(R.id.imageView_itrack_back);
        imageView_call = findViewById(R.id.imageView_call);
        imageView_call.setOnClickListener(this);
        imageView_itrack_back.setOnClickListener(this);
        mapView = findViewById(R.id.mapView);
        textView_driverName = findViewById(R.id.textView_driverName);
        textView_vehicleNumber = findViewById(R.id.textView_vehicleNumber);
        // The MapView must receive onCreate with the saved state before use; the other lifecycle
        // calls are forwarded in the overrides below.
        mapView.onCreate(savedInstanceState);

        // All extras are optional; without a bundle the query runs with null sapCode and diNumber.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNumber = bundle.getString("orderNumber");
            diNumber = bundle.getString("diNumber");
            sapCode = bundle.getString("sapCode");
            driverMobileNumber = bundle.getString("driverMobileNumber");
            vehicleNumber = bundle.getString("vehicleNumber");
            if (vehicleNumber != null) {
                textView_vehicleNumber.setText(vehicleNumber);
            }
            driverName = bundle.getString("driverName");
            if (driverName != null) {
                textView_driverName.setText(driverName);
            }
        }
        // Starts the asynchronous status query; everything shown on the map follows from its
        // callback.
        getRoute();
    }

    /**
     * Clamps the zoom range, sets a first camera, and then requests the route only when a
     * connection is alive; markers are added only through getDirections, so without a connection
     * the map stays empty.
     */
    @Override
    public void onMapReady(MapplsMap mapboxMap) {

        this.mapboxMap = mapboxMap;

        iTrackRmcActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Zoom is limited to values between 4.5 and 18.5 before the first camera move.
                mapboxMap.setMinZoomPreference(4.5);
                mapboxMap.setMaxZoomPreference(18.5);
                mapboxMap.setPadding(20, 20, 20, 20);

                // On the first load only showMarker has not yet run, so currentLat and currentLong
                // are still 0.0 and this camera targets latitude 0, longitude 0 at zoom 14.
                mapboxMap.setCameraPosition(setCameraAndTilt());
            }
        });

        // With no connection the directions are never requested. Markers are only drawn through
        // getDirections, so the map then stays empty.
        if (AppConstants.isConnectionAlive(this)) {
            getDirections();
        }


    }

    /**
     * Adds one marker for each location group whose latitude and longitude strings are both
     * present, and skips groups missing either value. Values go through Double.parseDouble, which
     * throws NumberFormatException on malformed text and is not caught here. Marker additions are
     * posted with runOnUiThread because the method can be entered from a callback.
     */
    private void showMarker() {
        if (getGpsStatus != null) {
            if (getGpsStatus.sourceLat() != null && getGpsStatus.sourceLong() != null) {
                sourceLat = Double.parseDouble(getGpsStatus.sourceLat());
                sourceLong = Double.parseDouble(getGpsStatus.sourceLong());
                String sourceName = getGpsStatus.sourceName();

                runOnUiThread(() -> {
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(new LatLng(sourceLat, sourceLong))
                            .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_source_marker))
                            .title(sourceName));
                });
            }

            if (getGpsStatus.destinationLat() != null && getGpsStatus.destinationLong() != null) {
                destinationLat = Double.parseDouble(getGpsStatus.destinationLat());
                destinationLong = Double.parseDouble(getGpsStatus.destinationLong());
                String destinationName = getGpsStatus.destinationName();

                runOnUiThread(() -> {
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(new LatLng(destinationLat, destinationLong))
                            .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_destination_marker))
                            .title(destinationName));
                });
            }

            if (getGpsStatus.storeLat() != null && getGpsStatus.storeLong() != null) {
                storeLat = Double.parseDouble(getGpsStatus.storeLat());
                storeLong = Double.parseDouble(getGpsStatus.storeLong());
                // The store marker is titled with the transporter name from the response.
                String storeName = getGpsStatus.transporterName();

                runOnUiThread(() -> {
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(new LatLng(storeLat, storeLong))
                            .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_store_marker))
                            .title(storeName));
                });
            }

            if (getGpsStatus.currentLat() != null && getGpsStatus.currentLong() != null) {

                currentLat = Double.parseDouble(getGpsStatus.currentLat());
                currentLong = Double.parseDouble(getGpsStatus.currentLong());
                String markerTitle = "";
                String eta = "";
                // Distance lines are appended only when an ETA value is present; without one the
                // truck marker gets an empty title.
                if (getGpsStatus.eta() != null) {
                    try {
                        // The ETA is split at 'T' into a date part, formatted as 'dd MMM yy', and
                        // a time part that is cut at the first '.' before convertTime, e.g.
                        // '14:05:30.000' becomes '14:05:30'.
                        String arrtimeDate[] = getGpsStatus.eta().split("T");
                        String convertDate = AppConstants.getCurrentMonthWithYear("dd MMM yy",
                                arrtimeDate[0]);
                        String time1 = AppConstants.convertTime(arrtimeDate[1].split("\\.")[0]);
                        eta = getResources().getString(R.string.label_eta) + " : " + time1.toUpperCase() + " | " + convertDate;

                    } catch (Exception e) {
                        eta = "";
                        MyLog.showLogE("error", e.getMessage());
                    }

                    if (getGpsStatus.totalDistanceCovered() != null) {
                        if (eta.equalsIgnoreCase("")) {
                            eta = eta + "\nDistance covered :" + getGpsStatus.totalDistanceCovered() + " KM";
                        } else {
                            eta = eta + "\nDistance covered :" + getGpsStatus.totalDistanceCovered() + " KM";
                        }

                    }

                    if (getGpsStatus.totalDistanceLeft() != null) {
                        eta = eta + "\nDistance remaining :" + getGpsStatus.totalDistanceLeft() + " KM";
                    }

                }

                markerTitle = eta;
                String finalMarkerTitle = markerTitle;
                runOnUiThread(() -> {
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(new LatLng(currentLat, currentLong))
                            .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_truck_marker))
                            .setTitle(finalMarkerTitle));
                    // Runs after drawPaths has requested its bounds animation, and then sets the
                    // camera on the truck at zoom 5 with no tilt.
                    CameraPosition position = new CameraPosition.Builder()
                            .target(new LatLng(currentLat, currentLong)) // Sets the new camera position
                            .zoom(5) // Sets the zoom
                            .tilt(0) // Set the camera tilt
                            .build(); // Creates a CameraPosition from the builder
                    mapboxMap.setCameraPosition(position);


                });

            }

            // The retailer marker is added only for users whose stored role equals 'role_ret',
            // compared case-insensitively.
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                if (getGpsStatus.retailerLat() != null && getGpsStatus.retailerLong() != null) {
                    retailerLat = Double.parseDouble(getGpsStatus.retailerLat());
                    retailerLong = Double.parseDouble(getGpsStatus.retailerLong());
                    runOnUiThread(() -> {
                        mapboxMap.addMarker(new MarkerOptions()
                                .position(new LatLng(retailerLat, retailerLong))
                                .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_custom_marker)));

                        CameraPosition position = new CameraPosition.Builder()
                                .target(new LatLng(retailerLat, retailerLong)) // Sets the new camera position
                                .zoom(14) // Sets the zoom
                                .tilt(0) // Set the camera tilt
                                .build(); // Creates a CameraPosition from the builder
                    });
                }

            }
        }


    }

    /**
     * Uses whatever currentLat and currentLong hold at call time, at zoom 14 with no tilt.
     */
    protected CameraPosition setCameraAndTilt() {
        return new CameraPosition.Builder()
                .target(new LatLng(currentLat, currentLong))
                .zoom(14)
                .tilt(0)
                .build();
    }

    /**
     * Requests a driving route when all four endpoint strings are present, and otherwise only adds
     * markers. On success drawPaths draws the route and then adds markers; on error the markers
     * are added without a route.
     */
    private void getDirections() {
        if (getGpsStatus != null) {
            if (getGpsStatus.destinationLat() != null && getGpsStatus.destinationLong() != null &&
                    getGpsStatus.sourceLat() != null && getGpsStatus.sourceLong() != null) {
                MyLog.showLogD("map ", "onResponse() returned: ");
                sourceLat = Double.parseDouble(getGpsStatus.sourceLat());
                sourceLong = Double.parseDouble(getGpsStatus.sourceLong());
                destinationLat = Double.parseDouble(getGpsStatus.destinationLat());
                destinationLong = Double.parseDouble(getGpsStatus.destinationLong());

                // Point.fromLngLat takes longitude first; the 'full' overview asks for the whole
                // route geometry, which is decoded in onSuccess.
                MapplsDirectionManager.newInstance(MapplsDirections.builder()
                        .origin(Point.fromLngLat(sourceLong, sourceLat))
                        .steps(true)
                        .resource("route_adv")
                        .profile("driving")
                        .overview("full")
                        .destination(Point.fromLngLat(destinationLong, destinationLat))
                        .build()).call(new OnResponseCallback<DirectionsResponse>() {
                    @Override
                    public void onSuccess(DirectionsResponse result) {
                        if (result != null) {
                            List<DirectionsRoute> directionsRoutedata = result.routes();
                            // Only the first route is drawn; a null result or an empty route list
                            // leaves the map without markers, because on success showMarker is
                            // reached only through drawPaths.
                            if (directionsRoutedata.size() > 0) {
                                DirectionsRoute geoMetryroute = directionsRoutedata.get(0);
                                // The geometry string is decoded as a precision-6 polyline,
                                // meaning coordinates are scaled by 1,000,000.
                                drawPaths(PolylineUtils.decode(geoMetryroute.geometry(), 6));
                            }

                        } else {
                            Toast.makeText(iTrackRmcActivity.this, "No routes found", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(int responseCode, String errorMessage) {
                        Toast.makeText(iTrackRmcActivity.this, errorMessage, Toast.LENGTH_LONG).show();

                        // Markers still appear when routing fails, just without the path.
                        showMarker();
                    }
                });
            } else {
                showMarker();
            }
        }

    }


    /**
     * Creates the AppSync client lazily and enqueues the status query filtered by sapCode and
     * diNumber; the call is kept in gpsStatusCall so onDestroy can cancel it.
     */
    private void getRoute() {


        if (awsAppSyncClient == null) {
            awsAppSyncClient = ClientFactory.getInstance(iTrackRmcActivity.this);

        }
        getGpsStatusQuery = GetRmcGpsStatusQuery.builder().build();
        // CACHE_AND_NETWORK can answer first from the local cache and then from the network, which
        // is why the callback keeps only the first status.
        gpsStatusCall = awsAppSyncClient.query(GetRmcGpsStatusQuery.builder()
                .sapCode(sapCode)
                .diNo(diNumber)
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK);
        gpsStatusCall.enqueue(callback);

    }

    /**
     * For the call icon the code checks for a SIM first, then for a known driver number, and only
     * then asks for permissions and dials.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageView_itrack_back:
                finish();
                break;
            case R.id.imageView_call:
                if (AppConstants.isSimSupport(mContext)) {
                    if (driverMobileNumber != null) {
                        showSupportHotlineContacts();
                    } else {
                        Toast.makeText(mContext, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(mContext, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Dials driverMobileNumber directly with ACTION_CALL once the call and fine-location
     * permissions are granted; a denial only shows a toast.
     */
    public void showSupportHotlineContacts() {

        String[] PERMISSIONS = {
                CALL_PHONE,
                ACCESS_FINE_LOCATION,

        };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(mContext, PERMISSIONS, "Please provide Call, Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + driverMobileNumber));
                startActivity(callIntent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Converts the decoded route points to LatLng, draws them as a polyline of width 4, fits the
     * camera to their bounds with padding 30, and then adds the markers.
     */
    private void drawPaths(List<Point> geometry) {
        List<LatLng> coordinate = new ArrayList<>();
        for (Point c : geometry) {
            coordinate.add(new LatLng(c.latitude(), c.longitude()));
        }

        iTrackRmcActivity.this.mapboxMap.addPolyline(new PolylineOptions()
                .addAll(coordinate)
                .color(Color.parseColor("#3bb2d0"))
                .width(4));
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .includes(coordinate)
                .build();
        iTrackRmcActivity.this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));
        showMarker();
    }

    @Override
    public void onMapError(int i, String s) {

    }

    /**
     * Each lifecycle override forwards to mapView, which the map SDK needs in order to start,
     * pause and release its map.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Cancelling the pending query stops its callback from touching the map or views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gpsStatusCall != null) {
            gpsStatusCall.cancel();
        }
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    private void setRoute() {

        if (getGpsStatus.destinationLat() != null && getGpsStatus.destinationLong() != null &&
                getGpsStatus.sourceLat() != null && getGpsStatus.sourceLong() != null) {
            MyLog.showLogD("map ", "onResponse() returned: ");
            sourceLat = Double.parseDouble(getGpsStatus.sourceLat());
            sourceLong = Double.parseDouble(getGpsStatus.sourceLong());

            MapplsDirectionManager.newInstance(MapplsDirections.builder()
                    .origin(Point.fromLngLat(75.86664831317341, 22.6947759213779))
                    .destination(Point.fromLngLat(73.978579, 18.472872))
                    .profile("driving")
                    .steps(true)

                    .build()).call(new OnResponseCallback<DirectionsResponse>() {
                @Override
                public void onSuccess(DirectionsResponse result) {
                    if (result != null) {
                        List<DirectionsRoute> directionsRoutedata = result.routes();
                        if (directionsRoutedata.size() > 0) {
                            DirectionsRoute geoMetryroute = directionsRoutedata.get(0);
                            drawPaths(PolylineUtils.decode(geoMetryroute.geometry(), 6));
                        }

                    } else {
                        Toast.makeText(iTrackRmcActivity.this, "No routes found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(int responseCode, String errorMessage) {
                    Toast.makeText(iTrackRmcActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            });
        }


    }

    /**
     * This is the fallback path when no status data exists. It asks for call, fine-location and
     * coarse-location permissions, then centers the map on the last known device location; a
     * denial only shows a toast.
     */
    private void setLocation() {
        // Display the current location in the UI

        String[] PERMISSIONS = {
                CALL_PHONE,
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,

        };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(this, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                getLocation();

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Offers the system location settings screen, started for a result with request code 101.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(getResources().getString(R.string.location_titel));
        alertDialog.setMessage(getResources().getString(R.string.location_message));
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                iTrackRmcActivity.this.runOnUiThread(() -> {
                    dialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 101);
                });
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Every result, whatever its request code, re-runs setLocation, so coming back from the
     * settings screen retries the location lookup and may show the settings alert again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setLocation();

    }

    /**
     * Sends the text to FirebaseEventLogService as the 'logMessage' extra; a failure to start the
     * service is logged and otherwise ignored.
     */
    private void AnalyticsLog(String text) {
        try {
            startService(new Intent(this, FirebaseEventLogService.class).putExtra("logMessage", text));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());

        }

    }

    /**
     * Reads the fused provider's last known location, which can be null when the device has none.
     * A usable fix moves the camera to it at zoom 14 if the map exists.
     */
    @SuppressLint("LongLogTag")
    private void getLocation() {
        MyLog.showLogE(TAGG, "getLocation called");

        fusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            MyLog.showLogE(TAGG, "onComplete isSuccessful=");
                            Location location = task.getResult();
                            MyLog.showLogE(TAGG, "VERSION=" + Build.VERSION.SDK_INT);
                            // Either coordinate being exactly 0 counts as no fix, e.g. latitude
                            // 0.0 with longitude 75.0 still opens the settings alert.
                            if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                                MyLog.showLogE(TAGG, "gpsTracker.getLatitude() =" + location.getLatitude());
                                MyLog.showLogE(TAGG, "gpsTracker.getLongitude() =" + location.getLongitude());
                                CameraPosition position = new CameraPosition.Builder()
                                        .target(new LatLng(location.getLatitude(), location.getLongitude())) // Sets the new camera position
                                        .zoom(14) // Sets the zoom
                                        .tilt(0) // Set the camera tilt
                                        .build(); // Creates a CameraPosition from the builder
                                // mapboxMap is set only in onMapReady, which is requested only
                                // after a response with status data, so on this no-data path it
                                // can be null and the camera move is then skipped.
                                if (mapboxMap != null) {
                                    mapboxMap.setCameraPosition(position);
                                }
                            } else {
                                showSettingsAlert();
                            }
                        } else {
                            // A null location also lands here and is only logged.
                            MyLog.showLogE(TAGG, "onComplete failed=");
                            MyLog.showLogE(TAGG, "getLastLocation:exception" + task.getException());
                        }

                    }
                })

                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        MyLog.showLogE(TAGG, "onFailure=" + e);
                    }

                });
    }


}
