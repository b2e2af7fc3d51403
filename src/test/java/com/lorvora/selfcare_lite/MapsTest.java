/*
 * Follows the shop finder from the customer service menu through district, town, outlet-type and
 * shop lists to a single-shop map. It also tests the outlet map screen with location fixes,
 * permission answers, a towns retry and GPS off. The helper next takes the screen just started and
 * opens it, map reads the GoogleMap of the R.id.map fragment, titled finds a marker by title, and
 * at delivers a GPS fix through the shadow LocationManager. setUp starts the backend and signs in
 * the prepaid number before each test.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.*;
import static com.lorvora.selfcare_lite.ServicesTest.fromCustomerService;
import static com.lorvora.selfcare_lite.ServicesTest.open;
import static com.lorvora.selfcare_lite.ServicesTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop finder down to the shop's map (J39) and the nearest outlet on a map (J40). */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * Both location permissions, used together to grant them to the app and to answer the screen's
     * permission request.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn("0751234567");
    }

    /**
     * Takes and removes the next started intent, fails unless it targets the expected class, then
     * hands the intent to ServicesTest.open.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static GoogleMap map(FragmentActivity screen) {
        // The cast fails if the fragment at R.id.map is not a SupportMapFragment; getMap returns
        // the map that fragment holds.
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /**
     * Returns the first marker whose title equals the given one, or null if none does. The given
     * title must not be null.
     */
    static Marker titled(GoogleMap map, String title) {
        for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) return m;
        return null;
    }

    /**
     * Builds a GPS fix stamped with the current wall-clock time and delivers it through the shadow
     * LocationManager to the listeners on that provider.
     */
    static void at(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        settle();
    }

    @Test
    public void shopFinderFromDistrictToTheShopsMarkerOnTheMap() {
        LocationServiceActivity districts = fromCustomerService(LocationServiceActivity.class, 1);
        tap(districts, "Colombo");
        TownsActivity towns = next(districts, TownsActivity.class);
        assertEquals("Colombo", ((TextView) towns.findViewById(R.id.district)).getText().toString());
        tap(towns, "Colombo 03");
        AirtelMultiLocationActivity types = next(towns, AirtelMultiLocationActivity.class);
        assertEquals(2, ((ListView) types.findViewById(R.id.list)).getCount());
        tap(types, "Service centre");
        ShopActivity shops = next(types, ShopActivity.class);
        assertEquals("(SIM change)", ((TextView) shops.findViewById(R.id.postName)).getText().toString());

        ListView list = shops.findViewById(R.id.list);
        // populateItems creates the list's child views, so getChildAt can reach the first shop row
        // and its view-on-map button.
        shadowOf(list).populateItems();
        assertEquals("7, Duplication Road, Colombo 03", ((TextView) list.getChildAt(0).findViewById(R.id.address)).getText().toString());
        list.getChildAt(0).findViewById(R.id.viewonmap).performClick();
        SingleMapLocationActivity single = next(shops, SingleMapLocationActivity.class);

        List<Marker> markers = map(single).getMarkers();
        // The single-shop map must hold one marker for the chosen shop, with the camera centred on
        // it at zoom 13.
        assertEquals(1, markers.size());
        assertEquals("Kollupitiya", markers.get(0).getTitle());
        assertEquals(6.9105, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(79.8520, markers.get(0).getPosition().longitude, 1e-9);
        CameraPosition camera = map(single).getCameraPosition();
        assertEquals(6.9105, camera.target.latitude, 1e-9);
        assertEquals(13f, camera.zoom, 0f);
    }

    @Test
    public void nearestOutletIsMarkedAndCentredAndDrawnAgainOnTheNextVisit() {
        CustomerServiceMainActivity menu = open(CustomerServiceMainActivity.class, null);
        shadowOf((ListView) menu.findViewById(R.id.list_info_service)).populateItems();
        // Row 2 of the information list opens MapsActivity, which must ask for location permission
        // with request code 200.
        shadowOf((ListView) menu.findViewById(R.id.list_info_service)).performItemClick(2);
        ActivityController<MapsActivity> maps = Robolectric.buildActivity(MapsActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        MapsActivity screen = maps.get();
        assertEquals(200, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The permissions are granted first, then the answer is given while the screen is paused
        // and it is resumed after, the order in which the platform delivers a permission result.
        maps.pause();
        screen.onRequestPermissionsResult(200, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        maps.resume();
        settle();
        GoogleMap map = map(screen);
        assertNotNull(titled(map, "Galle"));

        // With a fix at 7.25, 80.59, the camera goes to the outlet at 7.2906, 80.6337 rather than
        // to the user. That outlet is the last marker and uses map_ico.
        at(7.25, 80.59);
        Marker me = titled(map, "I am here!");
        assertEquals(7.25, me.getPosition().latitude, 1e-9);
        assertTrue(me.isInfoWindowShown());
        CameraPosition camera = map.getCameraPosition();
        assertEquals(7.2906, camera.target.latitude, 1e-9);
        assertEquals(80.6337, camera.target.longitude, 1e-9);
        assertEquals(13f, camera.zoom, 0f);
        Marker nearest = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals(R.drawable.map_ico, nearest.getIcon().getResourceId());
        assertEquals(7.2906, nearest.getPosition().latitude, 1e-9);

        // A new MapsActivity, built without an intent after the first is destroyed, must draw the
        // same user marker and nearest outlet.
        maps.pause().stop().destroy();
        GoogleMap again = map(Robolectric.buildActivity(MapsActivity.class).setup().get());
        settle();
        assertEquals(7.25, titled(again, "I am here!").getPosition().latitude, 1e-9);
        nearest = again.getMarkers().get(again.getMarkers().size() - 1);
        assertEquals(R.drawable.map_ico, nearest.getIcon().getResourceId());
        assertEquals(7.2906, nearest.getPosition().latitude, 1e-9);
    }

    @Test
    public void townsRetryAfterANetworkFailureAsksForTheDistrictsTownsAgain() throws Exception {
        LocationServiceActivity districts = fromCustomerService(LocationServiceActivity.class, 1);
        tap(districts, "Colombo");
        TownsActivity towns = next(districts, TownsActivity.class);
        // Passing null to showTowns makes the screen show its retry dialog. Pressing the positive
        // button must then send service/location/gettowns again as the newest request.
        towns.showTowns(null);
        ServicesTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        JSONArray requests = BackendServer.state().getJSONArray("requests");
        assertEquals("service/location/gettowns", requests.getJSONObject(requests.length() - 1).getString("path"));
    }

    @Test
    public void fixBeforeTheMapIsDrawnWhenTheMapComesAndAnEmptyOutletListIsNoCrash() {
        // Only create() runs, so the fix arrives before the map is drawn. Once drawn, the user
        // marker and the camera must sit at the fix, with 4 markers in all.
        MapsActivity screen = Robolectric.buildActivity(MapsActivity.class).create().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(7.25);
        here.setLongitude(80.59);
        screen.onLocationChanged(here);
        settle();
        GoogleMap map = map(screen);
        assertEquals(7.25, titled(map, "I am here!").getPosition().latitude, 1e-9);
        assertEquals(7.25, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(4, map.getMarkers().size());
        // A reply whose outlet array is empty must leave the 4 markers in place and not throw.
        screen.loadLocations("{\"status\":true,\"msg\":\"\",\"data\":{\"status\":true,\"data\":[]}}");
        assertEquals(4, map.getMarkers().size());
    }

    @Test
    public void refusedLocationPermissionLeavesOnlyTheOutlets() {
        MapsActivity screen = fromCustomerService(MapsActivity.class, 2);
        // Denied results must show the toast and keep later fixes off the map, leaving only the 3
        // outlet markers and no user marker.
        screen.onRequestPermissionsResult(200, LOCATION, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("This app requires location permission to find the your location", ShadowToast.getTextOfLatestToast());
        at(6.05, 80.22);
        assertEquals(3, map(screen).getMarkers().size());
        assertNull(titled(map(screen), "I am here!"));
    }

    @Test
    public void gpsOffShowsTheAppsMessage() {
        // GPS is turned off before the screen opens, so the screen must show its GPS error toast.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MapsActivity screen = open(MapsActivity.class, null);
        assertEquals(screen.getString(R.string.error_gps_not_found), ShadowToast.getTextOfLatestToast());
    }
}
