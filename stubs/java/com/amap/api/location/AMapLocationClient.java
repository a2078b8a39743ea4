/**
 * Stand-in for the AMap location SDK (com.amap.api:location), not served here: locates through Android's
 * LocationManager (a recent last known fix, then updates from every enabled provider) on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";

    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        try {
            List<String> providers = locationManager.getProviders(true);
            if (option.isLocationCacheEnable()) {
                Location last = null;
                for (String provider : providers) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
                if (last != null) {
                    final Location fix = last;
                    new Handler(Looper.getMainLooper()).post(() -> deliver(fix));
                    if (option.isOnceLocationLatest()) {
                        return;
                    }
                }
            }
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: nothing to report, as no fix can be had.
            Log.w(TAG, "no location permission", e);
            // Without location permission the listener hears nothing at all. The AMap SDK would
            // instead deliver an AMapLocation carrying an error code.
            started = false;
        }
    }

    public void stopLocation() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        if (option.isOnceLocationLatest()) {
            stopLocation();
        }
        if (listener != null) {
            // The fix is Android's raw WGS-84 position, not AMap's GCJ-02 coordinates. The city
            // comes from Android's Geocoder, not from AMap's reverse geocoding, so it may be null.
            listener.onLocationChanged(new AMapLocation(location, cityOf(location)));
        }
    }

    private String cityOf(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getLocality();
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "no city for the fix", e);
            return null;
        }
    }
}
