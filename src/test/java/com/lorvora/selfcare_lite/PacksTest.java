/*
 * Walks from the home menu through a pack catalogue, a category list and a pack's info page to the
 * activation confirm dialog. It then checks the toast and the backend's balance and subscriptions
 * after a confirm, a cancel and a refused activation. tap and rowText build real row views through
 * the adapter, and openAndActivate chains three taps with name checks and returns the dialog.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J27 data packs and J28 IDD packs: from the category list to a confirmed activation. */
@RunWith(RobolectricTestRunner.class)
public class PacksTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("0751234567");
    }

    /** Taps the row at pos of the screen's list and opens the screen it starts. */
    static <T extends Activity> T tap(Activity screen, int pos, Class<T> next) {
        ListView list = screen.findViewById(R.id.list);
        // The row is built through the adapter and passed to performItemClick, so an item listener
        // that reads the clicked view gets a real row.
        View row = list.getAdapter().getView(pos, null, list);
        list.performItemClick(row, pos, pos);
        // getNextStartedActivity removes the intent, so each tap opens only the screen its own
        // click started.
        T opened = Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup().get();
        settle();
        return opened;
    }

    static String rowText(Activity screen, int pos) {
        ListView list = screen.findViewById(R.id.list);
        // Reads textView1 from a freshly built row, so the text comes from the adapter even when
        // the list has no laid-out children.
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.textView1)).getText().toString();
    }

    /** From Home, opens a catalogue screen, a category and a pack and presses Activate on the pack's info page. */
    static <T extends Activity> AlertDialog openAndActivate(int homePos, Class<? extends Activity> main, Class<? extends Activity> packs,
            Class<T> info, int cat, int pack, String name) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // homePos picks the catalogue on the home menu, cat the category and pack the pack. The
        // name must match both the list row and the info page before Activate is pressed.
        Activity screen = tap(home, homePos, main);
        Activity list = tap(screen, cat, packs);
        assertEquals(name, rowText(list, pack));
        T page = tap(list, pack, info);
        assertEquals(name, ((TextView) page.findViewById(R.id.offername)).getText().toString());
        page.findViewById(R.id.packActivate).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dataPackIsActivatedOffTheBalance() throws Exception {
        AlertDialog confirm = openAndActivate(2, DataPackActivity.class, DataSubPackActivity.class, DataPackInfoActivity.class, 0, 0, "Daily 1GB");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Daily 1GB is activated on 0751234567. Your balance is Rs. 76.50", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void iddPackIsActivated() throws Exception {
        AlertDialog confirm = openAndActivate(3, IDDMainPacksActvity.class, IDDPacksActivity.class, IDDPacksInfoActivity.class, 0, 0, "India 60");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("India 60 is activated on 0751234567. Your balance is Rs. 25.50", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingAtTheConfirmDialogActivatesNothing() throws Exception {
        AlertDialog confirm = openAndActivate(3, IDDMainPacksActvity.class, IDDPacksActivity.class, IDDPacksInfoActivity.class, 0, 0, "India 60");
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(confirm.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // After a cancel there is no toast, and the subscriber's first balance must still read
        // 125.5.
        assertEquals(125.5, BackendServer.subscriber("0751234567").getJSONArray("balances").getJSONObject(0).getDouble("balance"), 0.001);
    }

    @Test
    public void activationRefusedForTooLowBalanceShowsNoDataMessage() throws Exception {
        // Category 1, pack 0 is Monthly 10GB, which the backend refuses. The screen must then show
        // error_data_not_found, and the subscriptions list must still hold a single entry.
        AlertDialog confirm = openAndActivate(2, DataPackActivity.class, DataSubPackActivity.class, DataPackInfoActivity.class, 1, 0, "Monthly 10GB");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_data_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.subscriber("0751234567").getJSONArray("subscriptions").length());
    }
}
