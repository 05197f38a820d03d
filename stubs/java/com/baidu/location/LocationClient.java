package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu Location SDK's LocationClient, whose locating runs in the SDK's native
 * service. This one asks the platform: a fix is the LocationManager's last known location, from
 * GPS (when the option's openGps allows it and the mode is not Battery_Saving), then from the
 * network (unless the mode is Device_Sensors). When the option asks for an address, the platform's
 * Geocoder fills it in. Fixes go to the registered listeners on the main thread, null when there is
 * none (or location permission is missing).
 * <p>
 * start() gives a fix, then another every scan span while started (when the span is at least
 * 1000 ms); requestLocation() asks for one more; stop() drops fixes not yet given.
 */
public final class LocationClient {

    /** requestLocation's results, as the SDK's. */
    private static final int REQUEST_ACCEPTED = 0;
    private static final int REQUEST_NOT_STARTED = 1;
    private static final int MIN_SCAN_SPAN = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** BDAbstractLocationListener and BDLocationListener, in the order registered. */
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver(readLocation());
            if (started && option.getScanSpan() >= MIN_SCAN_SPAN) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    private final Runnable single = new Runnable() {
        @Override
        public void run() {
            if (started) {
                deliver(readLocation());
            }
        }
    };

    public LocationClient(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        addListener(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        addListener(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    /** Starts locating; does nothing when already started. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
        handler.removeCallbacks(single);
    }

    /** Asks for a fix now: 0 when accepted, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return REQUEST_NOT_STARTED;
        }
        handler.post(single);
        return REQUEST_ACCEPTED;
    }

    private void addListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void deliver(BDLocation location) {
        // A copy: listeners often unregister themselves (and stop the client) when called.
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof BDAbstractLocationListener) {
                ((BDAbstractLocationListener) listener).onReceiveLocation(location);
            } else {
                ((BDLocationListener) listener).onReceiveLocation(location);
            }
        }
    }

    private BDLocation readLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        LocationClientOption.LocationMode mode = option.getLocationMode();
        Location fix = null;
        if (option.openGps && mode != LocationClientOption.LocationMode.Battery_Saving) {
            fix = lastKnown(manager, LocationManager.GPS_PROVIDER);
        }
        if (fix == null && mode != LocationClientOption.LocationMode.Device_Sensors) {
            fix = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return null;
        }
        android.location.Address found = option.isNeedAddress() ? geocode(fix) : null;
        Address address = found == null ? new Address(null, null, null)
                : new Address(found.getSubLocality(), found.getThoroughfare(), found.getSubThoroughfare());
        String addrStr = found == null || found.getMaxAddressLineIndex() < 0 ? null : found.getAddressLine(0);
        return new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing(),
                address, addrStr);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no such provider on this device.
            return null;
        }
    }

    @SuppressWarnings("deprecation") // the listener form is API 33+; this runs on the main thread as a one-off
    private android.location.Address geocode(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<android.location.Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
