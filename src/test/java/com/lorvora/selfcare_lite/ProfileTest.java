/*
 * Checks the profile screen against the test backend: it shows subscriber details, confirms a new
 * e-mail address and, when no personal data is held, offers a call to the helpline. setUp only
 * starts the backend; each test signs in itself, because the tests use different numbers.
 * openProfile builds the screen and settles so the profile request is answered, and confirmEmail
 * drives the unlock, type, Confirm and dialog steps. Results are read both from the screen's views
 * and from BackendServer.subscriber.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static com.lorvora.selfcare_lite.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J10 view my profile, J11 confirm the profile e-mail, J12 the helpline call when no personal data is held. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    static MyProfileActivity openProfile() {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        settle();
        return profile;
    }

    private static String text(MyProfileActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Unlocks the e-mail field, types into it, taps Confirm and answers the dialog. */
    private static void confirmEmail(MyProfileActivity profile, String email, int answer) {
        // The e-mail field stays locked until this control is clicked; the field is then clicked
        // itself before text is set.
        profile.findViewById(R.id.enambleEmail).performClick();
        EditText field = (EditText) profile.findViewById(R.id.emailAddress);
        field.performClick();
        field.setText(email);
        profile.findViewById(R.id.confirm).performClick();
        // answer is a DialogInterface button constant, such as BUTTON_POSITIVE for Yes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
        settle();
    }

    @Test
    public void homeMenuOpensProfileWithDetails() throws Exception {
        signIn("0759876543");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ListView menu = (ListView) home.findViewById(R.id.list);
        // Clicks row 0 of the Home menu (My Profile) without passing a row view.
        menu.performItemClick(null, 0, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, next).setup().get();
        settle();
        assertEquals("0759876543", text(profile, R.id.primary));
        assertEquals("Kamala Silva", text(profile, R.id.firstName));
        assertEquals("kamala.silva@example.com", text(profile, R.id.emailAddress));
        assertEquals("45, Galle Road, Colombo 03", text(profile, R.id.address));
        assertEquals("856789012V", text(profile, R.id.nic));
        assertEquals(View.GONE, profile.findViewById(R.id.confirm).getVisibility()); // e-mail already confirmed
    }

    @Test
    public void confirmingNewEmailSavesItAndHidesConfirm() throws Exception {
        signIn("0751234567");
        MyProfileActivity profile = openProfile();
        confirmEmail(profile, "nimal.perera@example.com", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Your details are confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.confirm).getVisibility());
        // After confirmation the field is locked again and can no longer take focus.
        assertFalse(profile.findViewById(R.id.emailAddress).isFocusable());
        // The backend record holds the new address and the confirmed flag, which makes a fresh
        // profile screen hide Confirm.
        JSONObject sub = BackendServer.subscriber("0751234567");
        assertEquals("nimal.perera@example.com", sub.getString("email"));
        assertTrue(sub.getBoolean("email_confirmed"));
        // shown confirmed on the next visit
        assertEquals(View.GONE, openProfile().findViewById(R.id.confirm).getVisibility());
    }

    @Test
    public void invalidEmailOnYesIsRefusedLocally() throws Exception {
        signIn("0751234567");
        MyProfileActivity profile = openProfile();
        confirmEmail(profile, "nimal.perera@", DialogInterface.BUTTON_POSITIVE);
        // The address is refused before any request, so Confirm stays visible and the backend
        // address stays empty.
        assertEquals("Invalid Email Address!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.confirm).getVisibility());
        assertEquals("", BackendServer.subscriber("0751234567").getString("email"));
    }

    @Test
    public void noPersonalDataOffersHelplineCall() throws Exception {
        signIn("0751234567");
        JSONObject sub = BackendServer.subscriber("0751234567");
        // Name, NIC and address are blanked before openProfile, so the prompt appears as soon as
        // the screen loads.
        sub.put("name", "").put("nic", "").put("address", "");
        MyProfileActivity profile = openProfile();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(profile.getString(R.string.activity_myprofile_confirmprompt_no_personal_datamsg),
                shadowOf(dialog).getMessage().toString());
        // CALL_PHONE is granted before Yes is tapped, so the screen starts the call intent instead
        // of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The helpline is dialled through an ACTION_CALL intent with a tel: URI.
        assertEquals("tel:5550100", call.getDataString());
    }
}
