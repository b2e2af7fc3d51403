/*
 * Checks usage counting and upload: opening Home and tapping its profile row store a count per
 * in-focus number and key through UsageDatabaseHelper, and a boot broadcast starts BackService,
 * which uploads the counts to the backend and clears them once accepted. counts flattens the
 * stored rows to "number key count" strings in a sorted set, so comparisons ignore row order. boot
 * sends the broadcast, asserts which service the receiver asked for and creates it. The upload
 * runs on another thread, so tests poll with waitFor before settling.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static com.lorvora.selfcare_lite.AppTestSupport.signIn;
import static com.lorvora.selfcare_lite.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import backend.BackendServer;

import com.lorvora.selfcare_lite.model.TransferRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /** Opens Home and taps its first row (My Profile) the given number of times. */
    private static void useHome(int profileTaps) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Taps are counted without the profile screen itself being built.
        for (int i = 0; i < profileTaps; i++) ((ListView) home.findViewById(R.id.list)).performItemClick(null, 0, 0);
    }

    private TreeSet<String> counts() {
        TreeSet<String> out = new TreeSet<>();
        for (Object o : new UsageDatabaseHelper(app).getAllActivities()) {
            // Stored rows come back as TransferRequest objects whose from, to and amount fields
            // hold the number, key and count.
            TransferRequest row = (TransferRequest) o;
            out.add(row.getFromAccount() + " " + row.getToAccount() + " " + row.getAmountCents());
        }
        return out;
    }

    /** Sends the device's boot broadcast and starts the service the app's receiver asks for. */
    private ServiceController<BackService> boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BackService.class.getName(), service.getComponent().getClassName());
        return Robolectric.buildService(BackService.class, service).create();
    }

    @Test
    public void screenEventsCountedPerNumberAndKey() throws Exception {
        signIn("0751234567");
        useHome(2);
        // Switching the in-focus number makes later counts go under that number, each key starting
        // again at 1.
        app.getSharedPreferences("user_session_data", 0).edit().putString("infocus_no", "0751112233").commit();
        useHome(0);
        TreeSet<String> expected = new TreeSet<>();
        expected.add("0751234567 key_home 1");
        expected.add("0751234567 key_myprofile 2");
        expected.add("0751112233 key_home 1");
        assertEquals(expected, counts());
    }

    @Test
    public void bootUploadsCountsAndClearsThem() throws Exception {
        signIn("0751234567");
        useHome(1);
        // Threads are recorded before boot so the service's timer thread can be picked out as the
        // new thread named "Timer-".
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<BackService> service = boot();
        JSONArray logs = BackendServer.state().getJSONArray("datalogs");
        assertTrue(waitFor(() -> logs.length() == 1));
        settle();
        JSONObject upload = logs.getJSONObject(0);
        assertEquals("0751234567", upload.getString("primary_no"));
        JSONObject pattern = upload.getJSONArray("user_pattern").getJSONObject(0);
        assertEquals("0751234567", pattern.getString("infocusNo"));
        assertEquals(1, pattern.getInt("key_home"));
        assertEquals(1, pattern.getInt("key_myprofile"));
        // An accepted upload empties the counts table.
        assertEquals(new ArrayList<>(), new UsageDatabaseHelper(app).getAllActivities());

        Thread hourly = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
        service.destroy();
        // Destroying the service stops the hourly timer; join waits up to 5 seconds for its thread
        // to end.
        hourly.join(5000);
        assertFalse(hourly.isAlive());
    }

    @Test
    public void refusedUploadKeepsCounts() throws Exception {
        // A primary number the backend does not know makes it refuse the upload.
        signIn("0751234567").edit().putString("primary_no", "0750000000").commit();
        useHome(0);
        TreeSet<String> before = counts();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // No upload lands on the backend, so System.out is captured to see when the request was
        // made, and restored in finally.
        System.setOut(new PrintStream(log, true));
        try {
            boot();
            assertTrue(waitFor(() -> log.toString().contains("service/datalog/writelognew")));
            settle();
        } finally {
            System.setOut(out);
        }
        assertEquals(0, BackendServer.state().getJSONArray("datalogs").length());
        // The refused upload leaves every stored count as it was.
        assertEquals(before, counts());
    }
}
