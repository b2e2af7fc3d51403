/*
 * Drives the home screen of a signed-in number under Robolectric, with a local backend started
 * before each test. The helper home signs a number in and builds HomeActivity, rows reads the menu
 * list, and open taps a row, builds the screen that tap started and returns its short class name.
 * Together they let each test compare the menu with a string array resource and with the screens
 * its rows lead to. Other tests cover the banner flipper: loading, timed and swiped turns, taps
 * that open links, stopping once home is destroyed, and a retry after a failed request. The rest
 * cover saving a chosen language and the back-key exit prompt.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static com.lorvora.selfcare_lite.AppTestSupport.signIn;
import static com.lorvora.selfcare_lite.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import backend.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * The number is signed in before HomeActivity is built, so the menu follows that session; for
     * example, 0751234567 gives the prepaid rows. setup() runs create, start and resume before
     * settle() is called.
     */
    private static HomeActivity home(String number) throws Exception {
        signIn(number);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /**
     * Copies each adapter item into an array in row order. Items are cast to String, so an adapter
     * holding other objects fails here with a ClassCastException, and an empty list gives an empty
     * array.
     */
    private static String[] rows(ListView list) {
        String[] out = new String[list.getCount()];
        for (int i = 0; i < out.length; i++) out[i] = (String) list.getItemAtPosition(i);
        return out;
    }

    /** Taps a menu row and returns the class of the screen it started (after starting it). */
    private static String open(HomeActivity home, int row) {
        ListView list = home.findViewById(R.id.list);
        // The clicked view is passed as null, so this works only while the menu's item listener
        // uses the position and not the view.
        list.performItemClick(null, row, row);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // started by its own tap.
        Intent next = shadowOf(home).getNextStartedActivity();
        Robolectric.buildActivity(classOf(next), next).setup();
        settle();
        // getShortClassName drops the package prefix and keeps a leading dot, which is why the
        // expected names look like .RateUsActivity.
        return next.getComponent().getShortClassName();
    }

    /**
     * A class that cannot be found becomes an AssertionError, so the calling test fails without
     * declaring a checked exception. The cast to an Activity subclass is unchecked at run time.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void prepaidMenuRowsOpenTheirScreens() throws Exception {
        HomeActivity home = home("0751234567");
        ListView list = home.findViewById(R.id.list);
        assertArrayEquals(home.getResources().getStringArray(R.array.main_items_prepaid), rows(list));
        // Entry i is the screen that row i must open, so this order must match main_items_prepaid.
        String[] screens = {".MyProfileActivity", ".MyActivity", ".DataPackActivity", ".IDDMainPacksActvity",
                ".VasMainCatActivity", ".EServiceActivity", ".CustomerServiceMainActivity", ".RateUsActivity"};
        for (int row = 0; row < screens.length; row++) assertEquals(screens[row], open(home, row));
    }

    @Test
    public void postpaidMenusFollowCocp() throws Exception {
        HomeActivity home = home("0759876543");
        assertArrayEquals(home.getResources().getStringArray(R.array.main_items_postpaid), rows(home.findViewById(R.id.list)));
        assertEquals(".VasMainCatActivity", open(home, 2));
        // A second sign-in with another number replaces the session, so this home screen shows the
        // COCP postpaid rows; its row 5 must open RateUsActivity.
        HomeActivity cocp = home("0757654321");
        assertArrayEquals(home.getResources().getStringArray(R.array.main_items_postpaid_cocp), rows(cocp.findViewById(R.id.list)));
        assertEquals(".RateUsActivity", open(cocp, 5));
    }

    private static void touch(ViewFlipper flipper, int action, float x, long down, long at) {
        // The arguments are down time, event time, action, x, y and meta state. y stays at 50 so
        // only x changes across a gesture, and recycle hands the event back once the flipper has
        // handled it.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, 50, 0);
        flipper.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void bannersLoadFlipAndOpenTheirLinks() throws Exception {
        HomeActivity home = home("0751234567");
        ViewFlipper flipper = home.findViewById(R.id.ads_flipper);
        assertEquals(2, flipper.getChildCount());
        assertTrue("pictures loaded", waitFor(() -> ((ImageView) flipper.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) flipper.getChildAt(1)).getDrawable() instanceof BitmapDrawable));
        assertEquals(320, ((BitmapDrawable) ((ImageView) flipper.getChildAt(0)).getDrawable()).getBitmap().getWidth());

        // turns by itself every 4 s
        int shown = flipper.getDisplayedChild();
        long start = System.currentTimeMillis();
        assertTrue(waitFor(() -> flipper.getDisplayedChild() != shown));
        int shown2 = flipper.getDisplayedChild();
        assertTrue(waitFor(() -> flipper.getDisplayedChild() != shown2));
        // The first change can land anywhere in an interval already running, but the second needs
        // a whole interval after it. So at least one full turn passes between start and the second
        // change, and 3000 ms leaves room below 4 s.
        assertTrue(System.currentTimeMillis() - start >= 3000);

        // a swipe to the left shows the other banner at once
        int before = flipper.getDisplayedChild();
        long t = SystemClock.uptimeMillis();
        touch(flipper, MotionEvent.ACTION_DOWN, 300, t, t);
        touch(flipper, MotionEvent.ACTION_MOVE, 200, t, t + 20);
        touch(flipper, MotionEvent.ACTION_UP, 100, t, t + 40);
        // With two children the other banner is 1 - before: 0 gives 1 and 1 gives 0. The swipe
        // moves x from 300 to 100 within 40 ms.
        assertEquals(1 - before, flipper.getDisplayedChild());

        // a tap opens the link of the banner shown
        t = SystemClock.uptimeMillis();
        touch(flipper, MotionEvent.ACTION_DOWN, 150, t, t);
        touch(flipper, MotionEvent.ACTION_UP, 150, t, t + 30);
        // peek is used while waiting so the intent stays queued for getNextStartedActivity to
        // take.
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(GlobalState.entries.get(GlobalState.bannerIndex).getValue(), view.getDataString());
        assertTrue(view.getDataString().matches("https://localhost:8443/page/(data-offers|caller-tunes)"));
    }

    @Test
    public void bannersStopTurningWhenHomeCloses() throws Exception {
        signIn("0751234567");
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        ViewFlipper flipper = screen.get().findViewById(R.id.ads_flipper);
        assertEquals(2, flipper.getChildCount());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = flipper.getDisplayedChild();
        // 4500 ms is longer than one turn, and idling afterwards runs any turn that came due. An
        // unchanged child therefore shows that turning stopped with the screen.
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, flipper.getDisplayedChild());
    }

    @Test
    public void bannerRequestRetriedAfterNoReply() throws Exception {
        SSLSocketFactory ok = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext refusing = SSLContext.getInstance("TLS");
        // An empty trust manager array trusts no certificate, so every HTTPS handshake fails while
        // this factory is the default.
        refusing.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(refusing.getSocketFactory());
        HomeActivity home;
        try {
            home = home("0751234567");
        } finally {
            // The working factory is restored in finally, so the retry below and later tests reach
            // the backend even if home() throws.
            HttpsURLConnection.setDefaultSSLSocketFactory(ok);
        }
        ViewFlipper flipper = home.findViewById(R.id.ads_flipper);
        assertEquals(0, flipper.getChildCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.error_network_failure_trypopup), shadowOf(dialog).getMessage().toString());
        // The positive button repeats the banner request, now able to connect, which adds both
        // banners.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, flipper.getChildCount());
    }

    @Test
    public void profileLanguageSavedAppliedAndSent() throws Exception {
        HomeActivity home = home("0751234567");
        ((ListView) home.findViewById(R.id.list)).performItemClick(null, 0, 0);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        ((Spinner) profile.findViewById(R.id.language)).setSelection(1);
        settle();
        // Spinner position 1 must save pos 1 under language_prefrence, switch the default locale
        // to si, restart HomeActivity with CLEAR_TOP and NEW_TASK, and finish the profile screen.
        assertEquals(1, profile.getSharedPreferences("language_prefrence", 0).getInt("pos", 0));
        assertEquals("si", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(profile).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertTrue(profile.isFinishing());

        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured with autoflush and put back in finally, because the
        // assertion below reads the request from what the app prints there.
        System.setOut(new PrintStream(log, true));
        try {
            HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
            settle();
            assertEquals("si", again.getResources().getConfiguration().locale.getLanguage());
            // Row 5 of the prepaid menu opens EServiceActivity, whose request must hit
            // service/eservices/eservices with lang si from the saved choice.
            open(again, 5);
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString(), log.toString().contains("service/eservices/eservices") && log.toString().contains("\"lang\":\"si\""));
    }

    @Test
    public void signUpLanguageSavedAndScreenRestarted() throws Exception {
        BackendServer.setSimNumber("0751234567");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((Spinner) signUp.findViewById(R.id.language_sel)).setSelection(2);
        settle();
        // Position 2 must save pos 2, switch the locale to ta, and restart SignUpActivity itself
        // while the current instance finishes.
        assertEquals(2, signUp.getSharedPreferences("language_prefrence", 0).getInt("pos", 0));
        assertEquals("ta", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(signUp).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExit() throws Exception {
        HomeActivity home = home("0759876543");
        // A true return means the back key was consumed; the exit prompt shows instead of the
        // screen closing, and its negative button must leave home running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.activity_exitconfirmprompt_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
