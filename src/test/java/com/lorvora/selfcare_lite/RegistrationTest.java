package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The start and registration jobs J01-J08, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /* J01 (Wi-Fi) + J02 + J03 + J04: number, NIC, the PIN the stand-in sent, then Home with the session saved. */
    @Test
    public void newPhoneOnWifiSignsInWithNumberNicAndPin() throws Exception {
        // Wi-Fi is set before the splash is built, and the flow then starts at number entry.
        onWifi();
        Activity number = next(splash());
        assertTrue(number instanceof NumberInsertionActivity);
        enter(number, R.id.mobile, "0757654321", R.id.btn_submit);
        Activity nic = next(number);
        assertTrue(nic instanceof NICInsertionActivity);
        enter(nic, R.id.nic, "781234567V", R.id.btn_submit);
        assertEquals(app.getString(R.string.en_pin_send), dialogText());
        // The negative button of the PIN-sent dialog leads on to PIN entry.
        Activity pin = nextAfterButton(nic, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(pin instanceof PINInsertionActivity);
        // lastPin reads the PIN the backend recorded for this number.
        enter(pin, R.id.pin, BackendServer.lastPin("0757654321"), R.id.btn_verify);
        // Checks that all three services were called over https, and that the last messagewindow
        // call asked for English.
        assertEquals("en", overHttps("sms-verifier/getdata", "sms-verifier/sendcode", "firsttime/messagewindow").getString("lang"));
        assertEquals(HomeActivity.class.getName(), started(pin));
        SharedPreferences sp = session();
        assertTrue(sp.getBoolean("isRegistered", false));
        assertEquals("0757654321", sp.getString("primary_no", null));
        assertEquals("781234567V", sp.getString("nic", null));
        // Exactly one launch is reported for this start.
        assertEquals(1, BackendServer.subscriber("0757654321").optInt("launches"));
    }

    /* J01 on mobile data, sgn_flag 2: the network knows the registered SIM, one screen opens: Home. */
    @Test
    public void registeredSimOnMobileDataGoesHome() throws Exception {
        // The number the backend reports for the SIM on mobile data.
        BackendServer.setSimNumber("0757654321");
        Activity splash = splash();
        assertEquals(HomeActivity.class.getName(), started(splash));
        // started consumes the intent, so null here proves that only one screen opened.
        assertNull(started(splash));
        assertEquals("0757654321", session().getString("primary_no", null));
        assertEquals(1, BackendServer.subscriber("0757654321").optInt("launches"));
    }

    /* J01 sgn_flag 1 + J05 (with its bad e-mail check) + J06: details, terms, registration, Home. */
    @Test
    public void unregisteredSimSignsUpThroughDetailsAndTerms() throws Exception {
        BackendServer.setSimNumber("0751234567");
        Activity signUp = next(splash());
        assertTrue(signUp instanceof SignUpActivity);
        assertEquals("Nimal Perera", text(signUp, R.id.my_name));
        // Without a dot in the domain the address is refused, and the negative button below
        // dismisses the dialog.
        type(signUp, R.id.signupEmail, "nimal@example");
        click(signUp, R.id.btn_sign_up);
        assertEquals(app.getString(R.string.invalid_email), dialogText());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        type(signUp, R.id.alternateNumber, "0711234567");
        enter(signUp, R.id.signupEmail, "nimal@example.com", R.id.btn_sign_up);
        Activity terms = next(signUp);
        assertTrue(terms instanceof TermsAndConitionActivity);
        click(terms, R.id.btn_accept);
        assertEquals(HomeActivity.class.getName(), started(terms));
        SharedPreferences sp = session();
        assertTrue(sp.getBoolean("isRegistered", false));
        assertEquals("0751234567", sp.getString("primary_no", null));
        assertEquals("nimal@example.com", sp.getString("email", null));
        assertTrue(BackendServer.subscriber("0751234567").getBoolean("registered"));
        assertEquals("0711234567", BackendServer.subscriber("0751234567").getString("alter_no"));
        // Called only for its assertions that sign-up was sent over https.
        overHttps("sign-up/setuser");
    }

    /* J01 sgn_flag 1 + J05 for a subscriber with no address on record: the details screen opens and says so. */
    @Test
    public void signUpWithoutAddressShowsAddressNotFound() throws Exception {
        // Blanked before the splash, so sign-up loads the empty address.
        BackendServer.subscriber("0751234567").put("address", "");
        BackendServer.setSimNumber("0751234567");
        Activity signUp = next(splash());
        assertTrue(signUp instanceof SignUpActivity);
        assertEquals(app.getString(R.string.mainactivity_address_not_found), text(signUp, R.id.my_address1));
    }

    /* J01 sgn_flag 4 + J06 declined: only up to the confirm dialog (its yes ends the process). */
    @Test
    public void subscriberWithEmailGoesToTermsAndDecliningAsksToExit() throws Exception {
        BackendServer.setSimNumber("0759876543");
        Activity terms = next(splash());
        assertTrue(terms instanceof TermsAndConitionActivity);
        // The confirm dialog's yes is not pressed, because it ends the process.
        click(terms, R.id.btnDecline);
        assertEquals(app.getString(R.string.activity_termsandcondition_confirmprompt_msg), dialogText());
        assertFalse(BackendServer.subscriber("0759876543").getBoolean("registered"));
    }

    /* J01 registered + J07: the notice asks for an e-mail, it is confirmed, sent and Home opens. */
    @Test
    public void registeredUserWithoutEmailGivesItInTheNotice() throws Exception {
        AppTestSupport.signIn("0751234567");
        Activity notice = next(splash());
        assertTrue(notice instanceof NoticeActivity);
        assertEquals("Stay in touch", text(notice, R.id.heading));
        type(notice, R.id.email, "nimal.perera@example.com");
        click(notice, R.id.ok);
        // The positive button confirms the typed e-mail, and the settle sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(HomeActivity.class.getName(), started(notice));
        assertEquals("nimal.perera@example.com", BackendServer.subscriber("0751234567").getString("email"));
        assertEquals(1, BackendServer.subscriber("0751234567").optInt("launches"));
        overHttps("firsttime/messagewindow", "firsttime/messagewindowupdate");
    }

    /* J01 sgn_flag 2 without an e-mail: only the notice opens; its Skip tells the server and opens Home. */
    @Test
    public void registeredSimWithoutEmailSkipsTheNotice() throws Exception {
        BackendServer.subscriber("0751234567").put("registered", true);
        BackendServer.setSimNumber("0751234567");
        Activity splash = splash();
        Activity notice = next(splash);
        assertTrue(notice instanceof NoticeActivity);
        assertNull(started(splash));
        click(notice, R.id.cancel);
        assertEquals(HomeActivity.class.getName(), started(notice));
        assertTrue(BackendServer.subscriber("0751234567").getBoolean("notice_done"));
        assertEquals("", BackendServer.subscriber("0751234567").getString("email"));
    }

    /* J01 registered with an e-mail while the stand-in sends a plain notice: only Continue shows, and it opens Home. */
    @Test
    public void plainNoticeContinuesHome() throws Exception {
        // Set before sign-in and the splash, so the notice loaded at start is plain.
        BackendServer.state().getJSONObject("settings").getJSONObject("notice").put("plain", true);
        AppTestSupport.signIn("0757654321");
        Activity notice = next(splash());
        assertTrue(notice instanceof NoticeActivity);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.continueBody).getVisibility());
        // assertNotEquals VISIBLE accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, notice.findViewById(R.id.buttonBody).getVisibility());
        assertNotEquals(View.VISIBLE, notice.findViewById(R.id.emailBody).getVisibility());
        click(notice, R.id.skip);
        assertEquals(HomeActivity.class.getName(), started(notice));
    }

    /* J08: a screen that resumes after the idle timer ran sends the launch report; a quick switch does not. */
    @Test
    public void returnFromBackgroundSendsLaunchReport() throws Exception {
        AppTestSupport.signIn("0757654321");
        ActivityController<NumberInsertionActivity> screen = Robolectric.buildActivity(NumberInsertionActivity.class).setup();
        // A pause with an immediate resume must not count as a launch.
        screen.pause().resume();
        settle();
        assertEquals(0, BackendServer.subscriber("0757654321").optInt("launches"));
        screen.pause();
        // A real wall-clock wait, longer than the idle period, before the resume. It adds 2.5
        // seconds to the test.
        Thread.sleep(2500);
        screen.resume();
        settle();
        assertEquals(1, BackendServer.subscriber("0757654321").optInt("launches"));
    }

    /* J01 unknown SIM (stand-in refusal) -> number entry; J02 checks: not 10 digits, unknown number. */
    @Test
    public void numberEntryRefusesBadAndUnknownNumbers() throws Exception {
        Activity number = next(splash());
        assertTrue(number instanceof NumberInsertionActivity);
        // Eight digits are refused locally with the format toast, before any request.
        enter(number, R.id.mobile, "07512345", R.id.btn_submit);
        assertEquals(app.getString(R.string.number_not_in_format), ShadowToast.getTextOfLatestToast());
        // A well-formed but unknown number opens no screen and shows the server's message.
        enter(number, R.id.mobile, "0750000000", R.id.btn_submit);
        assertNull(started(number));
        assertEquals("0750000000 is not a connection of this network", ShadowToast.getTextOfLatestToast());
    }

    /* J03 checks: a badly formed NIC, then a mismatched one, uses both attempts; Cancel returns to number entry. */
    @Test
    public void nicEntryAllowsTwoFailedAttempts() throws Exception {
        // The screen gets the record's correct NIC, so each entry is checked against it.
        Activity nic = nicScreen("0751234567");
        // Only 8 digits before the V: a badly formed NIC, which uses one attempt.
        enter(nic, R.id.nic, "90123456V", R.id.btn_submit);
        assertEquals(app.getString(R.string.wrong_nic_format), ShadowToast.getTextOfLatestToast());
        assertEquals("You have 1 attempts left. ", text(nic, R.id.encount));
        // Well formed but not the record's NIC. This second failure ends the attempts.
        enter(nic, R.id.nic, "123456789V", R.id.btn_submit);
        assertEquals(app.getString(R.string.nic_error), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.en_attempt_exceed), dialogText());
        assertTrue(nextAfterButton(nic, AlertDialog.BUTTON_NEGATIVE) instanceof NumberInsertionActivity);
        // No PIN was ever sent for this number.
        assertNull(BackendServer.lastPin("0751234567"));
    }

    /* J04 checks: empty PIN; the stand-in's wrong-PIN refusal, and the third wrong PIN's attempts-exceeded dialog. */
    @Test
    public void pinEntryRefusesEmptyAndWrongPins() throws Exception {
        // The NIC must match this number's record, or PIN entry is never reached.
        Activity pin = pinScreen("0751234567", "901234567V");
        enter(pin, R.id.pin, "", R.id.btn_verify);
        assertEquals(app.getString(R.string.en_pin_invalid), dialogText());
        // Picks a wrong PIN that differs from the sent one, whatever that is.
        String wrong = BackendServer.lastPin("0751234567").equals("1111") ? "2222" : "1111";
        enter(pin, R.id.pin, wrong, R.id.btn_verify);
        // Three attempts in all: after the first wrong PIN, 2 are left.
        assertEquals("The PIN is incorrect. 2 attempt(s) left.", dialogText());
        enter(pin, R.id.pin, wrong, R.id.btn_verify);
        enter(pin, R.id.pin, wrong, R.id.btn_verify);
        assertEquals(app.getString(R.string.en_pin_attempt_exceed), dialogText());
        assertTrue(nextAfterButton(pin, AlertDialog.BUTTON_NEGATIVE) instanceof NumberInsertionActivity);
    }

    /* J04 expired branch: "Get New Code" asks the stand-in again; the new PIN leads on to sign-up details. */
    @Test
    public void expiredPinIsReplacedByANewCode() throws Exception {
        Activity pin = pinScreen("0751234567", "901234567V");
        String old = BackendServer.lastPin("0751234567");
        // Zeroing the record's sent value makes this PIN count as expired on verify.
        BackendServer.state().getJSONObject("pins").getJSONObject("0751234567").put("sent", 0);
        enter(pin, R.id.pin, old, R.id.btn_verify);
        assertEquals(app.getString(R.string.en_pin_expired), dialogText());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.en_pin_send), dialogText());
        enter(pin, R.id.pin, BackendServer.lastPin("0751234567"), R.id.btn_verify);
        assertEquals(SignUpActivity.class.getName(), started(pin));
        // The number is kept as temporary until sign-up completes.
        assertEquals("0751234567", session().getString("temporary_primary_no", null));
    }

    /* ---- steps ---- */

    /** Each named service was called, and only over https; gives the params of the last one's last call. */
    private static JSONObject overHttps(String... paths) throws Exception {
        // Only the last matching call per path is kept. The params returned are those of the last
        // path given.
        JSONArray requests = BackendServer.state().getJSONArray("requests");
        JSONObject last = null;
        for (String path : paths) {
            // Reset for each path, so an earlier path's match cannot satisfy a later one.
            last = null;
            for (int i = 0; i < requests.length(); i++) {
                JSONObject r = requests.getJSONObject(i);
                if (r.getString("path").equals("service/" + path)) {
                    // The base is checked on every matching call, not just the last one.
                    assertEquals(path, "https://localhost:8443/", r.getString("base"));
                    last = r.getJSONObject("params");
                }
            }
            assertNotNull(path, last);
        }
        return last;
    }

    private Activity splash() {
        Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the main looper clock 3 seconds on so that delayed splash steps run, then settles
        // their requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        return splash;
    }

    private Activity nicScreen(String number) throws Exception {
        Intent i = new Intent(app, NICInsertionActivity.class).putExtra("mobile", number)
                .putExtra("nic", BackendServer.subscriber(number).getString("nic"));
        return Robolectric.buildActivity(NICInsertionActivity.class, i).setup().get();
    }

    private Activity pinScreen(String number, String nic) throws Exception {
        Activity nicScreen = nicScreen(number);
        enter(nicScreen, R.id.nic, nic, R.id.btn_submit);
        return nextAfterButton(nicScreen, AlertDialog.BUTTON_NEGATIVE);
    }

    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registered both as the active network and under TYPE_WIFI, so either lookup sees a
        // connected Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    private static void enter(Activity a, int field, String value, int button) {
        type(a, field, value);
        click(a, button);
    }

    private static void type(Activity a, int field, String value) {
        ((EditText) a.findViewById(field)).setText(value);
    }

    private static void click(Activity a, int button) {
        a.findViewById(button).performClick();
        settle();
    }

    /**
     * Presses the given button of the latest dialog, then builds the screen it started.
     */
    private static Activity nextAfterButton(Activity a, int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
        return next(a);
    }

    private static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails with the name of the screen that opened nothing.
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), i);
        // Builds whatever screen class the intent names, passing its extras along.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /**
     * Consumes the started intent, so a second call gives the next one or null.
     */
    private static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest dialog's message, or the English line of the app's three-language message view. */
    private static String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence msg = shadowOf(d).getMessage();
        // Falls back to the English view when the dialog has no plain message.
        return msg != null && msg.length() > 0 ? msg.toString() : ((TextView) d.findViewById(R.id.english)).getText().toString();
    }

    private SharedPreferences session() {
        // The file name must match the one the app writes its session to.
        return app.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
    }
}
