/*
 * Shows a Baidu map centred on a destination read from the launching intent, and lets the user ask
 * for their own position. onCreate wires the back and locate buttons. initMap then sets up the
 * map, requests a location through the app's location manager and installs the marker click
 * listener. addDestinationMarker then places a single marker and moves the camera to it. Location
 * requests carry an ApartmentMapLocationCallback that holds this activity. updateLocation pushes
 * non-null location data onto the map's my-location layer.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.norranix.app.util.StringHelper;
import cn.norranix.app.manager.LocationManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ApartmentMapActivity extends BaseActivity implements
        OnClickListener {

    private LocationManager locationHelper = null;

    MyLocationData locationData;

    MapView mapView = null;
    BaiduMap baiduMap = null;

    List<Marker> markers = null;

    /**
     * Default label; addDestinationMarker replaces it with the "name" extra only when all three
     * extras pass the emptiness checks.
     */
    String destinationName = "目的地";
    /**
     * Text forms of the destination coordinates; they stay "0" unless addDestinationMarker reads
     * the extras successfully.
     */
    String latText = "0", lngText = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apartment_view_map);

        setupClicks();

        initMap();

        addDestinationMarker();
    }

    private void setupClicks() {
        findViewById(R.id.btn_map_back).setOnClickListener(this);
        findViewById(R.id.btn_location_me).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_map_back:
                goback();
                break;
            case R.id.btn_location_me:
                // Repeated taps are blocked by turning off this button before another location
                // request is sent.
                findViewById(R.id.btn_location_me).setClickable(false);
                requestLocation();
                Toast.makeText(this, "正在为您定位...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    void updateLocation(MyLocationData myLocationData) {
        // Null data is ignored, so the map keeps whatever my-location point it last showed.
        if (myLocationData != null) {
            System.out.println("locationData != null");
            baiduMap.setMyLocationData(myLocationData);
        }
    }

    private void initMap() {
        mapView = findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        baiduMap.setBuildingsEnabled(true);
        // The my-location layer must be enabled for setMyLocationData in updateLocation to draw
        // anything.
        baiduMap.setMyLocationEnabled(true);

        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        // mApp comes from BaseActivity; locationHelper must be set before requestLocation, which
        // dereferences it, so this assignment has to stay ahead of the next call.
        locationHelper = mApp.getLocationManager();

        requestLocation();

        setMarkerListener();
    }

    private void setMarkerListener() {
        baiduMap.setOnMarkerClickListener(new ApartmentMapMarkerClickListener(this));
    }
    /**
     * Synchronized on the activity, and it skips all map work once the activity is finishing.
     * Earlier markers are removed before a new one is added, so repeated calls leave exactly one
     * destination marker.
     */
    private synchronized void addDestinationMarker() {
        if (!isFinishing()) {
            if (markers == null) markers = new ArrayList<Marker>();
            for (Marker marker : markers) marker.remove();
            markers.clear();

            LatLng position = new LatLng(0, 0);

            // Failing this check leaves position at (0,0) and keeps the default name. The
            // coordinates are tested in string form here but read below with getDoubleExtra, which
            // yields its default 0 when an extra is absent or not a double.
            if (StringHelper.isNullOrEmpty(fromIntent.getStringExtra("lat") + "") ||
                    StringHelper.isNullOrEmpty(new StringBuilder().append(fromIntent.getStringExtra("lng")).toString()) ||
                    StringHelper.isNullOrEmpty(fromIntent.getStringExtra("name"))) {

            } else {
                try {
                    // Example: extras lat 31.2 and lng 121.5 give LatLng(31.2, 121.5), latText
                    // "31.2" and lngText "121.5".
                    position = new LatLng(fromIntent.getDoubleExtra("lat", 0), fromIntent.getDoubleExtra("lng", 0));
                    latText = fromIntent.getDoubleExtra("lat", 0) + "";
                    lngText = fromIntent.getDoubleExtra("lng", 0) + "";
                    destinationName = fromIntent.getStringExtra("name");
                } catch (Exception e) {
                    // use default position (0,0)
                }
            }

            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);
            MarkerOptions mo = new MarkerOptions().position(position).icon(markerIcon);

            // addOverlay returns a generic overlay; the cast holds because the options are
            // MarkerOptions. Keeping the marker in the list lets the next call remove it.
            Marker destinationMarker = (Marker) baiduMap.addOverlay(mo);
            markers.add(destinationMarker);

            // The same centring update is applied at once and then animated, so the camera ends on
            // the destination either way.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(position);
            baiduMap.setMapStatus(u);
            baiduMap.animateMapStatus(u);
        }
    }
    private void requestLocation() {
        locationHelper.getCurrentLatLng(new ApartmentMapLocationCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The MapView releases its resources before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
