/*
 * Tracks one bus on a Google map by polling a location endpoint with the bus id passed in the
 * launching intent. onCreate reads the extras, requests the map asynchronously and starts fetching
 * when a bus id is present. Each successful response stores position, location text, refresh
 * interval and status, tints the status icon and passes the position to onLocationUpdated, which
 * centres the camera and places the marker on the first update and animates the marker after that.
 * Repeat fetches are posted on mainHandler: the first response schedules one-shot fetches, and
 * onResume posts a runnable that reposts itself. onStop and onDestroy drop all pending callbacks,
 * and onStop also disconnects the location client built in onStart.
 */
package com.galnofen.its.busconnect.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.VehicleLocationResponse;
import com.galnofen.its.busconnect.more.MarkerAnimator;

import app.ui.binding.LiveBusTrackingBinding;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.network.ApiClient;

import app.request.BusRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.session.SessionPrefs;

public class LiveBusTrackingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private GoogleMap googleMap;
    private String busId, busNumber;
    /**
     * Last fetched coordinates; written only in onResponse.
     */
    private Double latitude, longitude;
    /**
     * Retrofit service built once per activity from the shared ApiClient retrofit.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private String busName = "";
    private String busStatus = "";
    /**
     * Delay between fetches in milliseconds, 2000 by default; each successful response replaces it
     * with the server's refresh interval, so later posts use that value.
     */
    private int refreshInterval = 1000 * 2;
    private Handler mainHandler;
    private Marker busMarker;
    private SessionPrefs session;
    /**
     * Stays true until a response arrives while the map is ready; while true, onLocationUpdated
     * recentres the camera and recreates the marker, and the response schedules follow-up fetches.
     */
    private boolean firstUpdate = true;
    /**
     * Point the marker was last moved to, the start of the next marker animation and the recenter
     * target; null until the first response handled with a ready map.
     */
    private LatLng lastLatLng;
    private LiveBusTrackingBinding binding;
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend behind the system bars and keeps the screen from turning off
        // while this window is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = LiveBusTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new SessionPrefs(this);

        // Without extras busId stays null, and neither this method nor onResume starts fetching.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            busId = extras.getString("BusId");
            busNumber = extras.getString("BusNumber");
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map arrives later in onMapReady; until then googleMap is null, which onResponse
            // checks before drawing anything.
            mapFragment.getMapAsync(this);
        }
        binding.directionText.setSelected(true);
        binding.stopAddressText.setSelected(true);


        mainHandler = new Handler(Looper.getMainLooper());
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            // The back icon behaves like the system back action.
            super.onBackPressed();
        });

        if (busId != null && !busId.equals("")) {
            // The button stays hidden until a response with a ready map shows it, and by then
            // lastLatLng has been set, so the click handler works on a stored point.
            binding.recenterButton.setVisibility(View.GONE);
            binding.recenterButton.setOnClickListener(view -> {
                // The camera moves only when both stored coordinates are non-zero, at zoom 16 like
                // buildCameraPosition.
                if (lastLatLng.latitude != 0 && lastLatLng.longitude != 0) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(lastLatLng.latitude, lastLatLng.longitude))      // Sets the center of the map to the bus
                            .zoom(16)
                            .build();                   // Creates a CameraPosition from the builder
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            });
            fetchBusLocation();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh client is built and connected on every start and disconnected in onStop; the
        // connection callbacks below do nothing with it.
        buildGoogleApiClient();
    }

    @Override
    protected void onStop() {
        // Removing every pending message stops the polling loop while the activity is not visible;
        // onResume posts a new loop when it returns.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacks(null);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for the other methods and turns on UI controls; no marker is added here.
        this.googleMap = googleMap;

        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
        this.googleMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(true);
        this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        this.googleMap.getUiSettings().setMapToolbarEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(true);
    }

    /*
     * Animate Updated Location
     * */
    public void onLocationUpdated(LatLng location) {
        // On the first update onResponse has just set lastLatLng to this same point, so the camera
        // targets the bus; moveCameraToLocation clears the map, which is why it runs before
        // showBusMarker adds the marker.
        if (firstUpdate) {
            moveCameraToLocation(lastLatLng);
        }

        if (location != null) {
            if (firstUpdate) {
                showBusMarker(location.latitude, location.longitude);
            }

            // Captured before lastLatLng is overwritten below, so the animation runs from the old
            // point to the new one; on the first update both are the same point.
            LatLng lastPosition = lastLatLng;

            // busName holds the response's location text and fills both the direction and stop
            // address views; an empty value leaves the previous text.
            if (!TextUtils.isEmpty(busName)) {
                binding.directionText.setText(busName);
                binding.stopAddressText.setText(busName);
            }

            if (!TextUtils.isEmpty(busNumber)) {
                binding.distanceText.setText("Bus No : " + busNumber);
            }

            //Move bus to the new location
            MarkerAnimator.animateMarker(busMarker, googleMap, lastPosition, location, 0, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });

            // Set after the animation starts, so the next response animates from this point.
            lastLatLng = location;
        }
    }

    /**
     * Registers this activity for connection and failure callbacks and adds the LocationServices
     * API before connecting.
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    /*
     * Move Camera to the location
     * */
    void moveCameraToLocation(final LatLng latLng) {
        // Clearing removes every marker from the map, so any marker has to be added after this
        // call; the camera move waits for the map-loaded callback.
        googleMap.clear();

        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                animateCamera(latLng);
            }
        });
    }

    /*
     * Animate the Camera to the given location.
     * */
    private void animateCamera(LatLng location) {
        // Animates to the location at zoom 16.
        CameraPosition cameraPosition = buildCameraPosition(location);
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /*
     * Show Bus Marker on the map.
     * */
    private void showBusMarker(Double latitude, Double longitude) {
        // Removes an earlier marker before adding the new one, so the map carries a single bus
        // marker; flat(true) keeps the icon lying on the map surface.
        if (firstUpdate) {
            LatLng latLng = new LatLng(latitude, longitude);
            if (busMarker != null) {
                busMarker.remove();
            }
            BitmapDescriptorFactory.fromResource(210);
            busMarker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_icon_new_yellow)));

            // The details panel becomes visible once the marker is placed.
            binding.detailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Update BusLocation
     * */
    private void fetchBusLocation() {
        try {
            // FLAG_NOT_TOUCHABLE is set only while the request is in flight. Both callbacks clear it, so it
            // never outlives the call.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The request carries the bus id and the company id from the session.
        BusRequest request = new BusRequest(busId, session.getCompanyId());
        apiService.GPS_TrackBusLocationWithBusid(request).enqueue(new Callback<VehicleLocationResponse>() {
            @Override
            public void onFailure(Call<VehicleLocationResponse> call, Throwable t) {
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Toast.makeText(LiveBusTrackingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<VehicleLocationResponse> call, Response<VehicleLocationResponse> response) {
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // An unsuccessful response or empty body shows a generic toast; status 1 with at
                // least one item counts as success and only the first item is used; anything else
                // shows the server's message.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        latitude = response.body().getData().get(0).getLatitude();
                        longitude = response.body().getData().get(0).getLongitude();
                        busName = response.body().getData().get(0).getLocation();
                        refreshInterval = response.body().getData().get(0).getRefreshInterval();
                        busStatus = response.body().getData().get(0).getVehicleStatus();

                        // If the map isn't ready, the values are kept but nothing is drawn, and
                        // firstUpdate stays true so a later response does the first-update work.
                        if (googleMap == null) {
                            return;
                        }
                        LatLng latLng = new LatLng(latitude, longitude);
                        // On the first response lastLatLng starts at the bus itself, so the camera
                        // target and the first animation's start point are this position.
                        if (firstUpdate) {
                            lastLatLng = latLng;
                        }
                        if (binding.recenterButton.getVisibility() == View.GONE) {
                            binding.recenterButton.setVisibility(View.VISIBLE);
                        }
                        // Maps the server's status text to a tint, e.g. "Moving" and "Running"
                        // share the running colour; any other text, including different casing
                        // such as "running", gets the default.
                        switch (busStatus) {
                            case "Running":
                            case "Moving":
                                binding.busStatusImage.setColorFilter(getResources().getColor(R.color.bus_running));
                                break;
                            case "Halt":
                                binding.busStatusImage.setColorFilter(getResources().getColor(R.color.bus_halt));
                                break;
                            case "Idle":
                                binding.busStatusImage.setColorFilter(getResources().getColor(R.color.bus_idle));
                                break;
                            case "Battery Off":
                                binding.busStatusImage.setColorFilter(getResources().getColor(R.color.bus_battery_off));
                                break;
                            case "In Active":
                                binding.busStatusImage.setColorFilter(getResources().getColor(R.color.bus_inactive));
                                break;
                            default:
                                binding.busStatusImage.setColorFilter(getResources().getColor(R.color.bus_default));
                                break;
                        }
                        onLocationUpdated(latLng);
                        // Only the first handled response schedules follow-ups here: two posts,
                        // each running fetchBusLocation once after this response's interval; later
                        // repeats come from the loop posted in onResume.
                        if (firstUpdate){
                            if (mainHandler != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        fetchBusLocation();
                                    }
                                };
                                mainHandler.postDelayed(runnable, refreshInterval);
                            }

                            if (mainHandler != null) {
                                mainHandler.postDelayed(refreshRunnable, refreshInterval);
                            }
                        }

                        // Cleared only once the map was ready and the first update was drawn.
                        firstUpdate = false;


                    } else {
                        Toast.makeText(LiveBusTrackingActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(LiveBusTrackingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /*
     * Build Camera position
     * */
    private CameraPosition buildCameraPosition(LatLng location) {
        // Used by animateCamera; zoom 16 matches the recenter button.
        return new CameraPosition.Builder()
                .target(location) // Sets the center of the map to location
                .zoom(16)
                .build(); // Creates a CameraPosition from the builder;
    }


    /*
     * Fetches the bus location again when run
     * */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchBusLocation();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate, and posts a runnable that
        // fetches and reposts itself, so with the default interval a fetch runs every 2000 ms
        // until onStop or onDestroy removes all callbacks.
        if (mainHandler != null && busId != null && !busId.equals("")) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    fetchBusLocation();
                    // refreshInterval is read at each repost, so a new server interval applies
                    // from the next cycle.
                    mainHandler.postDelayed(this, refreshInterval);
                }
            };
            mainHandler.postDelayed(runnable, refreshInterval);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any callbacks still queued on this handler.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacks(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes only pending refreshRunnable posts; the self-reposting loop from onResume is
        // removed in onStop.
        if (refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
        }
    }
}
