/*
 * Robolectric tests that drive the value-added-service screens against a local backend, then check
 * toasts, started intents and the backend's stored subscription list. The static helpers are
 * shared steps. pick walks catalogue, category and product, and returns the intent that tap would
 * start. info builds the screen from that intent. confirm presses a button on the newest alert
 * dialog. Each tap that loads data is followed by settle() so pending work finishes before any
 * assert. Several tests lean on the backend's seeded data, such as an already active cricket
 * alert, the category order and the page sizes.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static com.lorvora.selfcare_lite.PacksTest.rowText;
import static com.lorvora.selfcare_lite.PacksTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29-J34: the VAS catalogue, activation and deactivation, URL services, caller tunes and my subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class VasTest {

    /**
     * Runs before each test, so the backend is up and the number is signed in before any screen in
     * the test is built.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("0751234567");
    }

    /** From the catalogue, opens category cat and taps its product item; gives the screen that tap starts. */
    static Intent pick(int cat, int item) {
        // Builds the catalogue directly instead of going through Home. settle() lets its category
        // list fill before tap reads a row.
        VasMainCatActivity main = Robolectric.buildActivity(VasMainCatActivity.class).setup().get();
        settle();
        VasActivity vas = tap(main, cat, VasActivity.class);
        ListView list = vas.findViewById(R.id.list);
        // performItemClick needs a row view, so one is built fresh from the adapter (null
        // convertView), with position and id both set to item. Only the started intent is
        // captured; the next screen is not created, so callers choose how to build it.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        return shadowOf(vas).getNextStartedActivity();
    }

    /**
     * Builds the info page from the intent that pick captured, so the page gets whatever extras
     * the product tap put in it.
     */
    static VasInfoActivity info(int cat, int item) {
        VasInfoActivity page = Robolectric.buildActivity(VasInfoActivity.class, pick(cat, item)).setup().get();
        settle();
        return page;
    }

    /**
     * button is a DialogInterface.BUTTON_* constant and acts only on the most recently shown alert
     * dialog. The settle() that follows lets the request triggered by the click finish before a
     * test reads the toast.
     */
    static void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    /**
     * Reads the vasName label of row pos from a freshly built row view, not from a row on screen.
     */
    static String subRow(Activity screen, int pos) {
        ListView list = screen.findViewById(R.id.list);
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.vasName)).getText().toString();
    }

    @Test
    public void catalogueListsCategoriesAndProducts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The catalogue is entry 4 on Home, and Alerts is its category row 2. The second list
        // (list2) holds one entry.
        VasMainCatActivity main = tap(home, 4, VasMainCatActivity.class);
        assertEquals("Alerts", rowText(main, 2));
        assertEquals(1, ((ListView) main.findViewById(R.id.list2)).getAdapter().getCount());
        VasActivity alerts = tap(main, 2, VasActivity.class);
        assertEquals("Cricket alerts", rowText(alerts, 0));
        // info(2, 1) is the second product in the Alerts category.
        VasInfoActivity news = info(2, 1);
        assertEquals("Headlines twice a day", ((TextView) news.findViewById(R.id.vasDescription)).getText().toString());
        // News alerts can't be stopped from the app: no Deactivate button
        assertEquals(View.GONE, news.findViewById(R.id.vasDeactivate).getVisibility());
    }

    @Test
    public void catalogueGoesHomeOnBackOnly() {
        VasMainCatActivity main = Robolectric.buildActivity(VasMainCatActivity.class).setup().get();
        settle();
        // A key other than Back must start nothing. Only Back sends the user Home.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void magicServiceAsksForALanguageAndShowsInMySubscriptions() {
        // Category 1, item 0 is a magic service. Activating it first shows a confirm dialog and
        // then a language dialog. The language dialog has three entries, each with a flag icon.
        VasInfoActivity magic = info(1, 0);
        magic.findViewById(R.id.vasActivate).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        ListView flags = languages.getListView();
        assertEquals(3, flags.getAdapter().getCount());
        assertNotNull(((ImageView) flags.getAdapter().getView(2, null, flags).findViewById(R.id.icon)).getDrawable());
        // Picking item 1 chooses the second language. That language shows up in both the toast and
        // the subscription name.
        shadowOf(languages).clickOnItem(1);
        settle();
        assertEquals("Music magic (Sinhala) is activated on 0751234567", ShadowToast.getTextOfLatestToast());
        MySubscriptionActivity mine = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        settle();
        // The new subscription is row 1, after the one the backend already holds.
        assertEquals("Music magic (Sinhala)", subRow(mine, 1));
    }

    @Test
    public void activatingAnActiveServiceIsRefused() {
        // Category 2, item 0 is the cricket alert, which the backend already has active. The
        // activation request is therefore refused rather than repeated.
        info(2, 0).findViewById(R.id.vasActivate).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cricket alerts is already active on 0751234567", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsServiceIsDeactivatedFromItsInfoPage() throws Exception {
        VasInfoActivity cricket = info(2, 0);
        cricket.findViewById(R.id.vasDeactivate).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cricket alerts is deactivated on 0751234567", ShadowToast.getTextOfLatestToast());
        // The stored list ends up empty, so the cricket alert was the only subscription the
        // backend started with.
        assertEquals(0, BackendServer.subscriber("0751234567").getJSONArray("subscriptions").length());
    }

    @Test
    public void urlServiceOpensTheBrowserAndReturnsToTheCatalogue() {
        // Product 1 of category 1 is a URL service. Tapping it starts TV instead of the info page.
        Intent tv = pick(1, 1);
        assertEquals(TV.class.getName(), tv.getComponent().getClassName());
        ActivityController<TV> controller = Robolectric.buildActivity(TV.class, tv).setup();
        // TV fires the browser intent as soon as it is set up, with no tap needed.
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://localhost:8443/page/mobile-tv", browser.getDataString());
        // Running pause, stop, restart, start and resume stands in for coming back from the
        // browser. On that return TV restarts the catalogue.
        controller.pause().stop().restart().start().resume();
        Intent back = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VasMainCatActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TASK makes the catalogue the only screen left, so Back from it cannot land on TV
        // again.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void callerTunePagesToTheLastPageAndIsSet() throws Exception {
        VasMainCatActivity main = Robolectric.buildActivity(VasMainCatActivity.class).setup().get();
        settle();
        // Category row 0 of the catalogue is the caller-tune section.
        RingToneCatActivity cats = tap(main, 0, RingToneCatActivity.class);
        assertEquals("Classics", rowText(cats, 1));
        RingingToneActivity tones = tap(cats, 0, RingingToneActivity.class);
        View next = tones.findViewById(R.id.btnNext), prev = tones.findViewById(R.id.btnPrevious);
        // The first page shows Next but hides Previous.
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, prev.getVisibility());
        next.performClick();
        settle();
        // the last page: two tracks and no Next
        assertEquals(2, ((ListView) tones.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals("Paper Boats", rowText(tones, 1));
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Going back from the last page reaches the first page again, where Previous is hidden
        // once more.
        prev.performClick();
        settle();
        assertEquals(View.INVISIBLE, prev.getVisibility());
        ListView list = tones.findViewById(R.id.list);
        // Item 1 of the first page is the track that gets set.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Blue Lagoon is set as the caller tune of 0751234567", ShadowToast.getTextOfLatestToast());
        // The new tune is stored at index 1, after the seeded cricket alert, and its vcode comes
        // from the chosen track.
        assertEquals("7002", BackendServer.subscriber("0751234567").getJSONArray("subscriptions").getJSONObject(1).getString("vcode"));
    }

    @Test
    public void mySubscriptionsLoadMoreAndUnsubscribeACallerTune() throws Exception {
        // subs is the backend's live array. Putting into it seeds three more subscriptions, for
        // four in all, with no request needed. is_ringtone and is_deactivate decide how each row
        // reacts to a tap.
        JSONArray subs = BackendServer.subscriber("0751234567").getJSONArray("subscriptions");
        subs.put(new JSONObject("{id:'504',vas_display_name:'Monsoon',act_date:'2026-11-01',renew_date:'NA',is_ringtone:'1',is_deactivate:'1',vcode:'7004'}"));
        subs.put(new JSONObject("{id:'101',vas_display_name:'Daily 1GB',act_date:'2026-11-02',renew_date:'2026-11-03',is_ringtone:'0',is_deactivate:'0',vcode:''}"));
        subs.put(new JSONObject("{id:'204',vas_display_name:'News alerts',act_date:'2026-11-02',renew_date:'2026-12-02',is_ringtone:'0',is_deactivate:'0',vcode:''}"));
        MySubscriptionActivity mine = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        settle();
        ListView list = mine.findViewById(R.id.list);
        // The first page holds three subscriptions, so the fourth sits behind the load-more row.
        assertEquals(4, list.getAdapter().getCount()); // three rows and "load more"
        // The load-more row reacts to a click on its own view, not to an item click on the list.
        list.getAdapter().getView(3, null, list).performClick();
        settle();
        // The count stays at 4: the fourth subscription takes the place of the load-more row, and
        // no further load-more row is added.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("News alerts", subRow(mine, 3));
        // a subscription that can't be deactivated: tapping it asks nothing
        int dialogs = ShadowDialog.getShownDialogs().size();
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Row 1 is the caller tune, with is_ringtone and is_deactivate both '1'. Confirming the
        // dialog removes it from the backend and closes the screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Monsoon is no longer your caller tune on 0751234567", ShadowToast.getTextOfLatestToast());
        assertTrue(mine.isFinishing());
        assertEquals(3, subs.length());
    }
}
