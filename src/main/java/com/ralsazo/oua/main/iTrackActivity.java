/*
 * Tracks one order's vehicle on a map. onCreate reads the order number, DI number and driver
 * details from the intent extras, then getRoute sends a single AppSync query for the GPS status,
 * and the first status stored in getGpsStatus feeds every later map step. Once a status is stored
 * the map loads asynchronously, and onMapReady requests a Mappls driving route, draws it with
 * drawPaths and then places markers with showMarker, or places the markers alone when the status
 * lacks route ends or the request fails. When no status comes back, a dialog that closes the
 * screen is shown and, after permissions are granted, the map is pointed at the device's last
 * known location. A call button dials the driver, and the MapView is forwarded the activity's
 * lifecycle callbacks.
 */
package com.ralsazo.oua.main;

import android.Manifest;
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
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.amplify.generated.graphql.GetGpsStatusQuery;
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
import com.mappls.sdk.maps.Style;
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
 * This activity gives Map view of vehicle for current location of vehicle
 * and it will also show the route
 */

public class iTrackActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    private MapView mapView;
    private ImageView imageView_itrack_back, imageView_call;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private static final String TAGG = iTrackActivity.class.getName();
    /**
     * Set in onMapReady and null before then; getLocation checks it, while showMarker and
     * drawPaths rely on being reached only through onMapReady's flow.
     */
    private MapplsMap mapboxMap;
    /**
     * Held so noLatlong can dismiss an earlier dialog before showing another, and so the status
     * callback can dismiss it before loading the map.
     */
    private AlertDialog mAletDialogNoLatLong;
    /**
     * First GPS status received, null until then; getDirections and showMarker read their
     * coordinates, names, ETA and distances from it.
     */
    private GetGpsStatusQuery.GetGpsStatus getGpsStatus;
    private Context mContext;
    private TextView textView_driverName, textView_vehicleNumber;
    /**
     * Parsed from the status strings by getDirections and showMarker; currentLat and currentLong
     * stay 0.0 until showMarker finds a current position.
     */
    private double sourceLat, sourceLong, destinationLat, destinationLong, storeLat, storeLong,
            retailerLat, retailerLong, currentLat, currentLong;
    private AWSAppSyncClient awsAppSyncClient;
    private ArrayList<LatLng> latLngArrayList;
    /**
     * orderNumber and diNumber key the status query; driverMobileNumber, driverName and
     * vehicleNumber come from the extras or, when missing there, from the status.
     */
    private String orderNumber, diNumber, driverMobileNumber, driverName, vehicleNumber;
    private GetGpsStatusQuery getGpsStatusQuery;
    /**
     * Kept so onDestroy can cancel the query if it is still pending when the activity goes away.
     */
    private GraphQLCall<GetGpsStatusQuery.Data> gpsStatusCall;
    private AppSharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_track);
        mContext = iTrackActivity.this;

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Logs the screen visit before the rest of the setup; AnalyticsLog catches its own
        // failures, so setup continues either way.
        AnalyticsLog(getResources().getString(R.string.log_itrack));
        preferences = new AppSharedPreferences(mContext);
        imageView_itrack_back = (ImageView) findViewById(R.id.imageView_itrack_back);
        imageView_call = (ImageView) findViewById(R.id.imageView_call);
        imageView_call.setOnClickListener(this);
        imageView_itrack_back.setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.mapView);
        // MapView needs onCreate with the saved state before any of its other lifecycle calls,
        // which the overrides further down forward.
        mapView.onCreate(savedInstanceState);
        textView_driverName = (TextView) findViewById(R.id.textView_driverName);
        textView_vehicleNumber = (TextView) findViewById(R.id.textView_vehicleNumber);

        // Without extras all five values stay null: the query then goes out with null keys, and
        // the driver and vehicle labels wait for the status to fill them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNumber = bundle.getString("orderNumber");
            diNumber = bundle.getString("diNumber");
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
        // Runs last because the query built in getRoute uses the orderNumber and diNumber read
        // just above.
        getRoute();
    }

    /**
     * Only reached from setLocation's onGranted, after the location permissions are granted, which
     * is why the missing-permission lint check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        MyLog.showLogE(TAGG, "getLocation called");
        fusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // getLastLocation can succeed with a null result when the device has no
                        // cached fix; that case falls to the else branch and is only logged, like
                        // a failed task.
                        if (task.isSuccessful() && task.getResult() != null) {
                            MyLog.showLogE(TAGG, "onComplete isSuccessful=");
                            Location gpsTracker = task.getResult();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                MyLog.showLogE(TAGG, "VERSION=" + Build.VERSION.SDK_INT);
                            }

                            // A fix with either coordinate exactly 0.0 is treated as unusable and
                            // opens the location settings prompt instead of moving the camera.
                            if (gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
                                MyLog.showLogE(TAGG, "gpsTracker.getLatitude() =" + gpsTracker.getLatitude());
                                MyLog.showLogE(TAGG, "gpsTracker.getLongitude() =" + gpsTracker.getLongitude());
                                CameraPosition position = new CameraPosition.Builder()
                                        .target(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())) // Sets the new camera position
                                        .zoom(14) // Sets the zoom
                                        .tilt(0) // Set the camera tilt
                                        .build(); // Creates a CameraPosition from the builder

                                // mapboxMap is null until onMapReady has run; in that case the fix
                                // is logged but the camera is left as it is.
                                if (mapboxMap != null) {
                                    mapboxMap.setCameraPosition(position);
                                }
                            } else {
                                showSettingsAlert();
                            }
                        } else {
                            MyLog.showLogE(TAGG, "onComplete failed=");
                            MyLog.showLogE(TAGG, "getLastLocation:exception" + task.getException());
                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                MyLog.showLogE(TAGG, "onFailure=" + e);
            }
        });
    }

    /**
     * Shows a non-cancelable message whose OK button finishes the activity; any earlier instance
     * is dismissed first so only one stays on screen.
     */
    private void noLatlong() {
        if (mAletDialogNoLatLong != null) {
            mAletDialogNoLatLong.dismiss();
        }
        mAletDialogNoLatLong = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.no_gps))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setCancelable(false).show();
    }

    /**
     * Stores the map for the other methods, then waits for the style to load before touching the
     * camera or adding anything. With no connection nothing more happens, so neither route nor
     * markers appear. Zoom is limited to the range 4.5 to 18.5, 20 of padding is kept on each
     * side, and the camera starts at setCameraAndTilt's position.
     */
    @Override
    public void onMapReady(@NonNull MapplsMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                if (AppConstants.isConnectionAlive(iTrackActivity.this)) {
                    // Posted with runOnUiThread so the camera settings run on the main thread
                    // whichever thread delivers the style callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mapboxMap.setMinZoomPreference(4.5);
                            mapboxMap.setMaxZoomPreference(18.5);
                            mapboxMap.setPadding(20, 20, 20, 20);
                            mapboxMap.setCameraPosition(setCameraAndTilt());
                        }
                    });
                    // getDirections draws a route only when the status has all four source and
                    // destination values; otherwise it only places the markers.
                    getDirections();
                }
            }
        });
        MyLog.showLogE(TAGG, "onMapReady called");
    }

    /**
     * Adds one marker per location the status carries: source, destination, store, the truck at
     * its current position, and for a retailer user the retailer's spot. Each pair is parsed with
     * Double.parseDouble, which throws NumberFormatException for non-numeric text, and every
     * marker is added through runOnUiThread.
     */
    private void showMarker() {
        // Without a stored status there is nothing to place, so the method does nothing.
        if (getGpsStatus != null) {
            if (getGpsStatus.sourceLat() != null && getGpsStatus.sourceLong() != null) {
                sourceLat = Double.parseDouble(getGpsStatus.sourceLat());
                sourceLong = Double.parseDouble(getGpsStatus.sourceLong());
                String Title = getGpsStatus.sourceName();

                runOnUiThread(() -> mapboxMap.addMarker(new MarkerOptions()
                        .position(new LatLng(sourceLat, sourceLong))
                        .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_source_marker))
                        .title(Title)));
            }

            if (getGpsStatus.destinationLat() != null && getGpsStatus.destinationLong() != null) {
                destinationLat = Double.parseDouble(getGpsStatus.destinationLat());
                destinationLong = Double.parseDouble(getGpsStatus.destinationLong());
                String Title = getGpsStatus.destinationName();
                runOnUiThread(() -> mapboxMap.addMarker(new MarkerOptions()
                        .position(new LatLng(destinationLat, destinationLong))
                        .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_destination_marker))
                        .title(Title)));
            }

            // The store marker is titled with the transporter name from the status.
            if (getGpsStatus.storeLat() != null && getGpsStatus.storeLong() != null) {
                storeLat = Double.parseDouble(getGpsStatus.storeLat());
                storeLong = Double.parseDouble(getGpsStatus.storeLong());
                String Title = getGpsStatus.transporterName();
                runOnUiThread(() -> mapboxMap.addMarker(new MarkerOptions()
                        .position(new LatLng(storeLat, storeLong))
                        .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_store_marker))
                        .title(Title)));
            }
            // The truck marker's title gathers the ETA and distances; the distance lines are only
            // added when an ETA is present, since both checks sit inside the eta check.
            if (getGpsStatus.currentLat() != null && getGpsStatus.currentLong() != null) {
                currentLat = Double.parseDouble(getGpsStatus.currentLat());
                currentLong = Double.parseDouble(getGpsStatus.currentLong());
                String Title = "";
                if (getGpsStatus.eta() != null) {
                    // The ETA is split at T into a date part and a time part, and the time loses
                    // everything from its first dot: a time part of 10:30:00.000 becomes 10:30:00
                    // before convertTime formats it. An ETA with no T makes etaParts[1] throw; the
                    // catch logs it, the title stays empty and the distance lines are still
                    // appended.
                    try {
                        String[] etaParts = getGpsStatus.eta().split("T");
                        String dateformated = AppConstants.getCurrentMonthWithYear("dd MMM yy", etaParts[0]);
                        String timeformated = AppConstants.convertTime(etaParts[1].split("\\.")[0]);
                        Title = getResources().getString(R.string.label_eta) + " : " + timeformated.toUpperCase() + " | "
                                + dateformated;
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }

                    if (getGpsStatus.totalDistanceCovered() != null) {
                        if (Title.equalsIgnoreCase("")) {
                            Title = Title + "\n" + "Distance covered :" + getGpsStatus.totalDistanceCovered() + " KM";
                        } else {
                            Title = Title + "\n" + "Distance covered :" + getGpsStatus.totalDistanceCovered() + " KM";
                        }
                    }
                    // With covered 12 and remaining 8, the title reads the ETA line, then Distance
                    // covered :12 KM, then Distance remaining :8 KM, each on its own line.
                    if (getGpsStatus.totalDistanceLeft() != null) {
                        Title = Title + "\n" + "Distance remaining :" + getGpsStatus.totalDistanceLeft() + " KM";
                    }
                }
                // Copied into a final local because the lambda below can only capture effectively
                // final variables, and Title is reassigned above.
                String finalTitle = Title;
                runOnUiThread(() -> {
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(new LatLng(currentLat, currentLong))
                            .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_truck_marker))
                            .setTitle(finalTitle));

                    // The camera then centres on the truck at zoom 14; in the route flow this move
                    // is issued after drawPaths has started its bounds animation.
                    CameraPosition position = new CameraPosition.Builder()
                            .target(new LatLng(currentLat, currentLong)) // Sets the new camera position
                            .zoom(14) // Sets the zoom
                            .tilt(0) // Set the camera tilt
                            .build(); // Creates a CameraPosition from the builder
                    mapboxMap.setCameraPosition(position);
                });
            }
            // The retailer marker is only added when the stored user role equals role_ret,
            // ignoring case.
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                if (getGpsStatus.retailerLat() != null && getGpsStatus.retailerLong() != null) {
                    retailerLat = Double.parseDouble(getGpsStatus.retailerLat());
                    retailerLong = Double.parseDouble(getGpsStatus.retailerLong());
                    runOnUiThread(() -> {
                        mapboxMap.addMarker(new MarkerOptions()
                                .position(new LatLng(retailerLat, retailerLong))
                                .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.icon_custom_marker)));

                        CameraPosition cameraPosition = new CameraPosition.Builder()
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
     * Builds the camera used when the map first loads: the current-position fields at zoom 14 with
     * no tilt.
     */
    protected CameraPosition setCameraAndTilt() {
        return new CameraPosition.Builder()
                .target(new LatLng(currentLat, currentLong)) // Sets the new camera position
                .zoom(14) // Sets the zoom
                .tilt(0) // Set the camera tilt
                .build(); // Creates a CameraPosition from the builder
    }

    /**
     * Requests a driving route only when the status has all four source and destination values,
     * then hands the first route to drawPaths, which places the markers after drawing. An empty
     * route list only shows a toast and places no markers.
     */
    private void getDirections() {
        if (getGpsStatus != null && getGpsStatus.destinationLat() != null && getGpsStatus.destinationLong() != null
                && getGpsStatus.sourceLat() != null && getGpsStatus.sourceLong() != null) {
            MyLog.showLogD("map ", "onResponse() returned: ");
            sourceLat = Double.parseDouble(getGpsStatus.sourceLat());
            sourceLong = Double.parseDouble(getGpsStatus.sourceLong());
            destinationLat = Double.parseDouble(getGpsStatus.destinationLat());
            destinationLong = Double.parseDouble(getGpsStatus.destinationLong());
            // Point.fromLngLat takes longitude first, so each pair is passed as long, lat;
            // overview full asks for the complete route geometry.
            MapplsDirectionManager mapplsDirectionManager = MapplsDirectionManager.newInstance(
                    MapplsDirections.builder()
                            .origin(Point.fromLngLat(sourceLong, sourceLat))
                            .steps(true)
                            .resource("route_adv")
                            .profile("driving")
                            .overview("full")
                            .destination(Point.fromLngLat(destinationLong, destinationLat))
                            .build()
            );

            mapplsDirectionManager.call(new OnResponseCallback<DirectionsResponse>() {
                @Override
                public void onSuccess(DirectionsResponse response) {

                    List<DirectionsRoute> routes = response.routes();
                    if (routes.size() > 0) {
                        DirectionsRoute route = routes.get(0);
                        if (route != null) {
                            // The geometry is an encoded polyline at precision 6, so each decoded
                            // value is the stored integer divided by 1,000,000: 12345678 becomes
                            // 12.345678.
                            drawPaths(PolylineUtils.decode(route.geometry(), 6));
                        }
                    } else {
                        Toast.makeText(iTrackActivity.this, "No routes found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // On error the service message is shown and the markers are still placed, so
                    // the map shows the stops without a line.
                    Toast.makeText(iTrackActivity.this, s, Toast.LENGTH_LONG).show();
                    showMarker();
                }
            });
        } else {
            showMarker();
        }
    }

    /**
     * Creates the AppSync client once and reuses it, then sends the status query for this order
     * and DI number; the result arrives in callback.
     */
    private void getRoute() {
        if (awsAppSyncClient == null) {
            awsAppSyncClient = ClientFactory.getInstance(this);
        }
        getGpsStatusQuery = GetGpsStatusQuery.builder().build();
        gpsStatusCall = awsAppSyncClient.query(GetGpsStatusQuery.builder().orderId(orderNumber).diNo(diNumber).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
        gpsStatusCall.enqueue(callback);
    }

    /**
     * Receives the GPS status for the order. The query asks the network only, so this runs once,
     * with the vehicle's current status rather than one cached from an earlier visit.
     */
    private GraphQLCall.Callback<GetGpsStatusQuery.Data> callback = new GraphQLCall.Callback<GetGpsStatusQuery.Data>() {
        @Override
        public void onResponse(@Nonnull Response<GetGpsStatusQuery.Data> response) {
            // A response with no data, or with data but no status, is handled the same way: the
            // closing dialog plus a fallback to the device location.
            if (response.data() != null) {
                if (response.data().getGpsStatus() != null) {
                    // Only the first status that arrives is kept, so the map is set up once and
                    // markers and paths are not added twice.
                    if (getGpsStatus == null) {
                        getGpsStatus = response.data().getGpsStatus();
                        // Values from the intent extras take precedence; the status only fills
                        // those still null, and the labels are updated on the main thread.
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
                        runOnUiThread(() -> {
                            if (mAletDialogNoLatLong != null) {
                                mAletDialogNoLatLong.dismiss();
                            }
                            // Loading the map only after a status is stored means onMapReady and
                            // everything it triggers can read getGpsStatus.
                            mapView.getMapAsync(iTrackActivity.this);
                        });
                    }
                } else {
                    // noLatlong shows the closing dialog, and setLocation then asks for
                    // permissions so the map can be pointed at the device.
                    runOnUiThread(() -> {
                        noLatlong();
                        setLocation();
                    });
                }

            } else {
                runOnUiThread(() -> {
                    noLatlong();
                    setLocation();
                });
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            e.printStackTrace();
        }
    };

    @Override
    public void onClick(View view) {
        // Back closes the screen. Call first checks that a SIM is usable, then that a driver
        // number is known from the extras or the status, and shows a toast when either check
        // fails.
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
            default:
                break;

        }
    }

    /**
     * Asks for CALL_PHONE and fine location together and, once granted, starts ACTION_CALL, which
     * places the call directly rather than opening the dialer; a denial only shows a toast.
     */
    public void showSupportHotlineContacts() {
        String[] permission = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(mContext, permission, "Please provide Call,Location Permission",
                options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent myIntent = new Intent(Intent.ACTION_CALL);
                        myIntent.setData(Uri.parse("tel:" + driverMobileNumber));
                        startActivity(myIntent);

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Converts decoded route points into map coordinates, draws them as one polyline of width 4,
     * and animates the camera to the bounds of all points with 30 of padding. showMarker runs
     * afterwards, so a drawn route is always followed by its markers.
     */
    private void drawPaths(List<Point> points) {
        ArrayList<LatLng> routeLatLng = new ArrayList<>();
        for (Point point : points) {
            routeLatLng.add(new LatLng(point.latitude(), point.longitude()));
        }
        //add polyline to map
        mapboxMap.addPolyline(new PolylineOptions().addAll(routeLatLng).color(Color.parseColor("#3bb2d0")).width(4));
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .includes(routeLatLng)
                .build();
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));
        showMarker();
    }

    @Override
    public void onMapError(int i, String s) {

    }

    /**
     * MapView needs each activity lifecycle event forwarded to manage its rendering and resources;
     * this and the overrides below do only that beyond calling super.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the status query if it is still pending before the map view is torn down.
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
        if (getGpsStatus.destinationLat() != null && getGpsStatus.destinationLong() != null
                && getGpsStatus.sourceLat() != null && getGpsStatus.sourceLong() != null) {
            MyLog.showLogD("map ", "onResponse() returned: ");
            sourceLat = Double.parseDouble(getGpsStatus.sourceLat());
            sourceLong = Double.parseDouble(getGpsStatus.sourceLong());
            MapplsDirectionManager mapplsDirectionManager = MapplsDirectionManager.newInstance(
                    MapplsDirections.builder()
                            .origin(Point.fromLngLat(75.86664831317341, 22.6947759213779))
                            .destination(Point.fromLngLat(73.978579, 18.472872))
                            .profile("driving")
                            .steps(true)
                            .build());

            mapplsDirectionManager.call(new OnResponseCallback<DirectionsResponse>() {
                @Override
                public void onSuccess(DirectionsResponse response) {

                    List<DirectionsRoute> routes = response.routes();
                    if (routes.size() > 0) {
                        DirectionsRoute route = routes.get(0);
                        drawPaths(PolylineUtils.decode(route.geometry(), 6));
                    } else {
                        Toast.makeText(iTrackActivity.this, "No routes found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Toast.makeText(iTrackActivity.this, s, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Asks for call and location permissions and, once granted, reads the device's last known
     * location through getLocation. Runs when no status is available and again after every
     * activity result.
     */
    private void setLocation() {
        MyLog.showLogE(TAGG, "setLocation called");
        String[] permission = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(iTrackActivity.this, permission, "Please provide Call,Storage, & Location Permission",
                options, new PermissionHandler() {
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
     * Offers to open the system location settings; the screen is started for a result with request
     * code 101 so onActivityResult can retry the location read when the user comes back. Cancel
     * only closes the prompt.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        // setTitle
        alertDialogBuilder.setTitle(getResources().getString(R.string.location_titel));
        // set dialog message
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.location_message))
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        runOnUiThread(() -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 101);
                        });
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    /**
     * Runs setLocation for every result, whatever the request or result code, so returning from
     * the settings screen repeats the permission check and the last-location read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setLocation();
    }

    /**
     * Hands the message to FirebaseEventLogService as the logMessage extra; if starting the
     * service throws, the exception is caught and only logged, so the caller carries on.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            Intent intent = new Intent(iTrackActivity.this, FirebaseEventLogService.class);
            intent.putExtra("logMessage", logMessage);
            startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
