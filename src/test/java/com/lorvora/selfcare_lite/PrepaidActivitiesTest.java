/*
 * Runs the prepaid screens under Robolectric against a test backend that is started and signed
 * into before each test. openRow builds My Activities, clicks a list row and passes on to start,
 * which takes the intent that click recorded, asserts which screen it targets, builds that screen
 * and settles until its request is answered. shown flattens a screen's visible text into one " |
 * "-joined string, so asserts can match whole runs of labels and values in order. type, click and
 * confirm fill fields, press buttons and accept the latest dialog, and click and confirm settle
 * afterwards so toasts, dialogs and new intents exist before the asserts. Changes made on the
 * backend, such as a card reload, are checked by reopening the screens.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My Activities of a prepaid number: balance, reload history, online payment, card reload, data usage (J17–J21). */
@RunWith(RobolectricTestRunner.class)
public class PrepaidActivitiesTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from a running backend and a session for the same prepaid number, which
        // the balance, history and page asserts below depend on.
        AppTestSupport.startBackend();
        AppTestSupport.signIn("0751234567");
    }

    /** Taps a row of My Activities and runs the screen it opens until its request is answered. */
    static <T extends Activity> T openRow(int row, Class<T> screen) {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The row is a position in the My Activities list: the tests use 0 for balance, 1 for
        // recharge and 2 for data usage.
        shadowOf((ListView) my.findViewById(R.id.list)).performItemClick(row);
        return start(my, screen);
    }

    static <T extends Activity> T start(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call to start consumes one
        // launch.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built with the intent the click produced, so any extras it carries reach
        // the new activity.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    /** The visible text of a screen in order, list rows included, as " | "-separated parts. */
    static String shown(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditTexts are left out so typed input never shows up, and empty TextViews add nothing;
        // the result always starts with the separator, e.g. " | Main balance | 2027-03-31 |
        // 125.50".
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0)
            text.append(" | ").append(((TextView) view).getText());
        // Rows are built from the adapter with getView(i, null, list), so every row is covered
        // whether or not it was laid out; the else branch keeps the list's own children from being
        // counted a second time.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        settle();
    }

    static void confirm() {
        // Presses the positive button of the most recent dialog, so one must have been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static void assertNoDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Passes when no dialog was ever shown or when the latest one is no longer showing.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void balanceListsTheRowsOfTheNumberInFocus() {
        String screen = shown(openRow(0, BalanceActivity.class));
        // Each balance row reads as name, expiry date, then value.
        assertTrue(screen, screen.contains("Main balance | 2027-03-31 | 125.50"));
        assertTrue(screen, screen.contains("Data bundle | 2026-12-31 | 1.5 GB"));
    }

    @Test
    public void balanceOpensWhenTheSessionHasNoPlatform() throws Exception {
        // signIn hands back the session preferences, so the platform key can be removed from the
        // session just made.
        AppTestSupport.signIn("0751234567").edit().remove("platform").commit();
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        settle();
        assertTrue(shown(balance).contains("Main balance | 2027-03-31 | 125.50"));
    }

    @Test
    public void rechargeHistoryListsReloadsAndShowsThePayBox() {
        RechargeActivity recharge = openRow(1, RechargeActivity.class);
        // Reloads are listed newest first, each as a Date label and value followed by an Amount
        // label and value.
        assertTrue(shown(recharge).contains("Recharge History | Date | 2026-11-05 | Amount | 200.00 | Date | 2026-10-02 | Amount | 100.00"));
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.rechargeBtn).getVisibility());
        // The pay box number field holds the signed-in number without its first three characters:
        // 0751234567 shows as 1234567.
        assertEquals("1234567", recharge.mobileField.getText().toString());
    }

    @Test
    public void payOnlineLoadsTheGatewayPageInTheWebView() throws Exception {
        RechargeActivity recharge = openRow(1, RechargeActivity.class);
        type(recharge, R.id.pgAmount, "250");
        click(recharge, R.id.rechargeBtn);
        // Paying first opens a confirmation dialog; the payment screen is launched only after it
        // is accepted.
        confirm();
        PaymentActivity payment = start(recharge, PaymentActivity.class);
        String url = shadowOf((WebView) payment.findViewById(R.id.pgwebview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://localhost:8443/pay/"));
        // The shadow WebView only records the URL, so the page is fetched here to check it carries
        // the amount with two decimals and the full number.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Rs. 250.00 for 0751234567"));
        }
    }

    @Test
    public void payOnlineChecksTheNumberThenTheAmountAndItsDigits() {
        RechargeActivity recharge = openRow(1, RechargeActivity.class);
        // A five-digit number is refused before the amount is looked at.
        type(recharge, R.id.pgMobile, "12345");
        type(recharge, R.id.pgAmount, "250");
        click(recharge, R.id.rechargeBtn);
        assertEquals(recharge.getString(R.string.invalid_contact_no), ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.pgMobile, "1234567");
        type(recharge, R.id.pgAmount, " ");
        click(recharge, R.id.rechargeBtn);
        assertEquals(recharge.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so the next assert cannot pass on the identical earlier
        // toast.
        ShadowToast.reset();
        // A lone dot holds no digits and is refused like a blank amount.
        type(recharge, R.id.pgAmount, ".");
        click(recharge, R.id.rechargeBtn);
        assertEquals(recharge.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        // None of the refused inputs reaches the confirmation dialog.
        assertNoDialog();
    }

    @Test
    public void paymentPageIgnoresAVolumeKeyAndClosesOnBack() {
        // Built straight from an intent with amount and mobile extras, without going through the
        // recharge screen.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("amount", "250").putExtra("mobile", "1234567")).setup().get();
        settle();
        payment.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(payment.isFinishing());
        payment.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void cardReloadRaisesTheBalanceAndShowsInTheHistory() {
        RechargeActivity recharge = openRow(1, RechargeActivity.class);
        click(recharge, R.id.cardBtn);
        CardReloadActivity card = start(recharge, CardReloadActivity.class);
        assertEquals(View.VISIBLE, card.findViewById(R.id.rechargeBtn).getVisibility());
        // The card screen reuses the pay box ids, so the 16-digit card PIN goes into the pgAmount
        // field.
        type(card, R.id.pgAmount, "1111222233334444");
        click(card, R.id.rechargeBtn);
        confirm();
        // 125.50 + 100.00 gives the new balance of 225.50.
        assertEquals("Rs. 100.00 was added to 0751234567. Your balance is Rs. 225.50", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        assertTrue(shown(openRow(0, BalanceActivity.class)).contains("Main balance | 2027-03-31 | 225.50"));
        // The backend stamps the reload with today's date, hence LocalDate.now() rather than a
        // fixed value.
        assertTrue(shown(openRow(1, RechargeActivity.class)).contains("Date | " + LocalDate.now() + " | Amount | 100.00"));
    }

    @Test
    public void cardReloadNeedsASerialAndRefusesAnUnknownOne() {
        RechargeActivity recharge = openRow(1, RechargeActivity.class);
        click(recharge, R.id.cardBtn);
        CardReloadActivity card = start(recharge, CardReloadActivity.class);
        // An empty serial is refused locally with a toast and no dialog.
        click(card, R.id.rechargeBtn);
        assertEquals(card.getString(R.string.invalid_pin), ShadowToast.getTextOfLatestToast());
        assertNoDialog();
        type(card, R.id.pgAmount, "4444333322221111");
        click(card, R.id.rechargeBtn);
        confirm();
        // An unknown PIN passes the local check and is refused only after confirmation, and the
        // screen stays open.
        assertEquals("The card PIN 4444333322221111 is not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
    }

    @Test
    public void dataUsageListsTheMonths() {
        String screen = shown(openRow(2, DataUsageActivity.class));
        // Months are listed in this order, each row as "<size> used".
        assertTrue(screen, screen.contains("3.2 GB used | 2.7 GB used"));
    }
}
