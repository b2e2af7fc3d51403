package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static com.lorvora.selfcare_lite.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J13 add a connection, J14 switch the number in focus, J15 remove a secondary connection. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * The array is the backend's subscriber record. Tests put numbers into it to stand for links
     * made outside the app.
     */
    private static JSONArray secondaries() throws Exception {
        return BackendServer.subscriber("0751234567").getJSONArray("secondary");
    }

    /** Taps row i of a list the way a user's tap reaches its listener. */
    private static View tapRow(ListView list, int i) {
        // The row is built through the adapter so the returned view holds real child views for
        // findViewById; position and id are both i.
        View row = list.getAdapter().getView(i, null, list);
        list.performItemClick(row, i, i);
        settle();
        return row;
    }

    /** From My Profile, Switch View opens the connection list. */
    private static SwitchViewActivity openSwitchView() {
        MyProfileActivity profile = ProfileTest.openProfile();
        profile.findViewById(R.id.btnSwitchView).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        SwitchViewActivity view = Robolectric.buildActivity(SwitchViewActivity.class, next).setup().get();
        settle();
        return view;
    }

    private static ListView addConnectionList(MyProfileActivity profile) {
        profile.findViewById(R.id.addNewConnection).performClick();
        settle();
        // The candidate numbers appear in a list inside the latest dialog, not on the profile
        // screen.
        return (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list);
    }

    @Test
    public void addsNumberFromSameNic() throws Exception {
        signIn("0751234567");
        ListView list = addConnectionList(ProfileTest.openProfile());
        // Only one other number is registered on this subscriber's NIC.
        assertEquals(1, list.getAdapter().getCount());
        TextView mobile = tapRow(list, 0).findViewById(R.id.mobile);
        assertEquals("0752223344", mobile.getText().toString());
        assertEquals("Connection added", ShadowToast.getTextOfLatestToast());
        // Index 1, because index 0 already holds the subscriber's existing secondary number.
        assertEquals("0752223344", secondaries().getString(1));
    }

    @Test
    public void noOtherNumbersOnNicShowsServerMessage() throws Exception {
        signIn("0759876543");
        ProfileTest.openProfile().findViewById(R.id.addNewConnection).performClick();
        settle();
        assertEquals("No other connections were found for NIC 856789012V", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAddShowsFailure() throws Exception {
        signIn("0751234567");
        ListView list = addConnectionList(ProfileTest.openProfile());
        // This put happens after the list was fetched and before the tap, so the list still offers
        // the number.
        secondaries().put("0752223344"); // linked meanwhile from elsewhere: the server refuses it as already connected
        tapRow(list, 0);
        assertEquals("Sorry, Failed to add new connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingFocusSavesSessionAndReopensHome() throws Exception {
        SharedPreferences session = signIn("0751234567");
        secondaries().put("0752223344");
        SwitchViewActivity view = openSwitchView();
        ListView list = (ListView) view.findViewById(R.id.list);
        // Three rows: the primary, the existing secondary, and the number just put.
        assertEquals(3, list.getAdapter().getCount());
        // Row 2 is the number put above; the positive button confirms the switch.
        tapRow(list, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0752223344", session.getString("infocus_no", null));
        // Besides the number, the session takes the chosen number's platform and is_cocp values.
        assertEquals("2", session.getString("platform", null));
        assertEquals("0", session.getString("is_cocp", null));
        Intent home = shadowOf(view).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP, with no other flags added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void primaryIsOfferedNoRemove() throws Exception {
        signIn("0751234567");
        tapRow((ListView) openSwitchView().findViewById(R.id.list), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // The neutral button is Remove; it is hidden for the primary number.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void removingNumberInFocusFallsBackToPrimary() throws Exception {
        SharedPreferences session = signIn("0751234567");
        // This puts the secondary in focus so that removing it must move the focus.
        session.edit().putString("infocus_no", "0751112233").commit();
        SwitchViewActivity view = openSwitchView();
        tapRow((ListView) view.findViewById(R.id.list), 1);
        // Neutral asks to remove, and the positive button of the next dialog confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Connection removed", ShadowToast.getTextOfLatestToast());
        assertEquals("0751234567", session.getString("infocus_no", null));
        assertEquals(0, secondaries().length());
        // Exactly one screen starts: the connection list again, not Home.
        Intent again = shadowOf(view).getNextStartedActivity();
        assertEquals(SwitchViewActivity.class.getName(), again.getComponent().getClassName());
        assertNull(shadowOf(view).getNextStartedActivity());
    }
}
