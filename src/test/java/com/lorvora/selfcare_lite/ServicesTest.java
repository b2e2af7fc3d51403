/*
 * Exercises the service screens against the test backend, signed in on one number in setUp:
 * eService and emergency lists that dial, the customer care mail form and call buttons, services
 * per outlet type, and rating. open builds any screen with an optional intent and settles;
 * fromCustomerService goes through the customer service menu and asserts which screen the chosen
 * row launches. tap clicks the first list row containing a text, and calledNumber takes the next
 * started intent and checks it is a call. Outcomes are read from toasts, views and backend state
 * through BackendServer.state() and subscriber().
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** eServices, emergency numbers, customer care by mail and phone, services per outlet, rating (J35-J38, J41, J42). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn("0759876543");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent leaves Robolectric to build the screen with its default intent.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens row {@code row} of the customer service menu and the screen it starts. */
    static <T extends Activity> T fromCustomerService(Class<T> screen, int row) {
        CustomerServiceMainActivity menu = open(CustomerServiceMainActivity.class, null);
        ListView list = menu.findViewById(R.id.list_info_service);
        // populateItems lays out the rows, so getChildAt(row) returns a real view instead of null.
        shadowOf(list).populateItems();
        // The row number serves as both position and id of the click.
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static void tap(Activity activity, String text) {
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();
        // Clicks the first row whose text contains the given substring, so "Ambulance" matches a
        // row with more text around it.
        shadowOf(list).clickFirstItemContainingText(text);
    }

    static String calledNumber(Activity activity) {
        // Takes the next started intent off the queue, so each call reads exactly one launch and
        // returns its tel: URI as a string.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    @Test
    public void eServiceTapAsksCallPermissionThenDialsItsCode() {
        EServiceActivity screen = open(EServiceActivity.class, null);
        tap(screen, "Data balance");
        // Without CALL_PHONE the tap requests the permission with request code 100 and does not
        // dial.
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand; the grant is set first so the screen's own
        // permission check passes when it dials.
        screen.onRequestPermissionsResult(100, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:#678#", calledNumber(screen));
    }

    @Test
    public void emergencyScreenStartedByItsIntentDialsTheTappedNumber() {
        // Granted before opening, so the tap dials at once without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EmmergencyNoActivity screen = open(EmmergencyNoActivity.class, new Intent(RuntimeEnvironment.getApplication(), EmmergencyNoActivity.class));
        tap(screen, "Ambulance");
        assertEquals("tel:1990", calledNumber(screen));
    }

    @Test
    public void mailToCustomerCareWithANewReplyAddressSavedOnRequest() throws Exception {
        CustomerServiceActivity screen = fromCustomerService(CustomerServiceActivity.class, 0);
        Spinner subjects = screen.findViewById(R.id.spinSubject);
        // Four subjects are offered; leaving the default selection is refused with no_subject, and
        // index 2 is the "Network coverage" subject named in the toast below.
        assertEquals(4, subjects.getCount());
        subjects.setSelection(2);
        ((EditText) screen.findViewById(R.id.body)).setText("No signal at home");
        screen.findViewById(R.id.sendEmail).performClick();

        // Send opens a prompt whose reply field is prefilled with the address on the backend
        // record.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        EditText reply = prompt.findViewById(R.id.editTextDialogUserInput);
        assertEquals(BackendServer.subscriber("0759876543").getString("email"), reply.getText().toString());
        reply.setText("kamala.new@example.com");
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        // Accepting the reply address opens a second dialog, which must be accepted too before the
        // mail is sent.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals("Your message about Network coverage was sent. Reference CS1001", ShadowToast.getTextOfLatestToast());
        JSONObject mail = BackendServer.state().getJSONArray("mails").getJSONObject(0);
        assertEquals("No signal at home", mail.getString("message"));
        assertEquals("kamala.new@example.com", mail.getString("email"));
        assertEquals("kamala.new@example.com", BackendServer.subscriber("0759876543").getString("email"));
        // The changed reply address is kept in three places: the stored mail, the subscriber
        // record, and the "email" key of the session preferences.
        assertEquals("kamala.new@example.com", screen.getSharedPreferences("user_session_data", 0).getString("email", null));
    }

    @Test
    public void mailFormRefusesNoSubjectEmptyBodyAndBadReplyAddress() throws Exception {
        CustomerServiceActivity screen = fromCustomerService(CustomerServiceActivity.class, 0);
        EditText body = screen.findViewById(R.id.body);
        View send = screen.findViewById(R.id.sendEmail);
        body.setText("Hello");
        // No subject has been chosen yet, so the default selection is refused.
        send.performClick();
        assertEquals(screen.getString(R.string.no_subject), ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.spinSubject)).setSelection(1);
        // A body of spaces counts as empty.
        body.setText("   ");
        send.performClick();
        assertEquals(screen.getString(R.string.empty_email_body), ShadowToast.getTextOfLatestToast());

        body.setText("Hello");
        send.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText("kamala@example");
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.empty_email), ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.state().getJSONArray("mails").length());
    }

    @Test
    public void customerCareAndDeviceSupportButtonsDial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Opened directly, without going through the customer service menu.
        CustomerServiceActivity screen = open(CustomerServiceActivity.class, null);
        screen.findViewById(R.id.cscall).performClick();
        assertEquals("tel:5550100", calledNumber(screen));
        screen.findViewById(R.id.deviceSupportCall).performClick();
        assertEquals("tel:5550101", calledNumber(screen));
    }

    @Test
    public void servicesPerOutletTypeMarkMissingPlacesAndMessages() {
        // Row 3 of the customer service menu opens the services-per-outlet screen.
        TrasactionActivity screen = fromCustomerService(TrasactionActivity.class, 3);
        ListView list = screen.findViewById(R.id.list);
        assertEquals(3, list.getCount());
        View simChange = list.getAdapter().getView(0, null, list);
        assertEquals("SIM change", ((TextView) simChange.findViewById(R.id.service)).getText().toString());
        // "X" marks an outlet type that does not offer the service; SIM change is not available at
        // the third one.
        assertEquals("X", ((TextView) simChange.findViewById(R.id.shop3text)).getText().toString());
        assertNotEquals("X", ((TextView) simChange.findViewById(R.id.shop1text)).getText().toString());
        assertEquals("Brand shop", ((TextView) simChange.findViewById(R.id.shop1)).getText().toString());
        assertEquals("Operator store", ((TextView) simChange.findViewById(R.id.shop2)).getText().toString());
        assertEquals("Sewa centre", ((TextView) simChange.findViewById(R.id.shop3)).getText().toString());
        assertEquals("SIM change outlet", ((TextView) simChange.findViewById(R.id.shop4)).getText().toString());
        View newConnection = list.getAdapter().getView(1, null, list);
        assertEquals("Bring your NIC", ((TextView) newConnection.findViewById(R.id.message)).getText().toString());
        // A service with a message shows it in its own visible box.
        assertEquals(View.VISIBLE, newConnection.findViewById(R.id.messageMain).getVisibility());
    }

    @Test
    public void ratingIsSentAndTheNewAverageShown() throws Exception {
        RateUsActivity screen = open(RateUsActivity.class, null);
        TextView average = screen.findViewById(R.id.avarage), total = screen.findViewById(R.id.totalVal);
        // Three stored ratings average 4.0; adding a 2 gives (12 + 2) / 4 = 3.5 over a count of 4.
        assertEquals("4.0", average.getText().toString());
        assertEquals("3", total.getText().toString());

        ((RatingBar) screen.findViewById(R.id.ratingBar1)).setRating(2);
        EditText comment = screen.findViewById(R.id.comment);
        comment.setText("Slow at night");
        screen.findViewById(R.id.addComment).performClick();
        settle();

        // After a successful send the comment field is cleared.
        assertEquals("", comment.getText().toString());
        // The toast uses a custom view, so its text is read from that view's R.id.text.
        assertEquals(screen.getString(R.string.rateus_response),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertEquals("3.5", average.getText().toString());
        assertEquals("4", total.getText().toString());
        JSONArray ratings = BackendServer.state().getJSONArray("ratings");
        // The new rating is appended after the three existing ones, at index 3.
        assertEquals("Slow at night", ratings.getJSONObject(3).getString("comment"));
    }

    @Test
    public void ratingWithoutStarsIsRefusedByTheServer() throws Exception {
        RateUsActivity screen = open(RateUsActivity.class, null);
        // Sent with zero stars; the server refuses, the app shows its network failure toast and
        // neither the count nor the stored ratings change.
        screen.findViewById(R.id.addComment).performClick();
        settle();
        assertEquals("Network Failure, Please Check your connectivity!", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) screen.findViewById(R.id.totalVal)).getText().toString());
        assertEquals(3, BackendServer.state().getJSONArray("ratings").length());
    }
}
