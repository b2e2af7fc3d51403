/*
 * Opens the My Activities screens against the local backend and checks the text each shows, using
 * helpers shared with PrepaidActivitiesTest. setUp signs in the plain postpaid number. Some tests
 * sign in the COCP number, a prepaid one, or a number whose unbilled request is refused, to see
 * how rows and fields change. offline runs a step with HTTPS handshakes failing, for the retry and
 * failure paths.
 */
package com.lorvora.selfcare_lite;

import static com.lorvora.selfcare_lite.AppTestSupport.signIn;
import static com.lorvora.selfcare_lite.PrepaidActivitiesTest.click;
import static com.lorvora.selfcare_lite.PrepaidActivitiesTest.openRow;
import static com.lorvora.selfcare_lite.PrepaidActivitiesTest.shown;
import static com.lorvora.selfcare_lite.PrepaidActivitiesTest.start;
import static com.lorvora.selfcare_lite.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import backend.BackendServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My Activities of postpaid numbers: outstanding, unbilled usage, rated usage, one-time charges, billing info (J22–J26). */
@RunWith(RobolectricTestRunner.class)
public class PostpaidActivitiesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        signIn("0759876543");
    }

    private static void assertShows(String screen, String... parts) {
        // Each part is checked on its own, so the failure message names the first part missing
        // from the screen text.
        for (String part : parts) assertTrue(part + " in" + screen, screen.contains(part));
    }

    /** Runs a step with every TLS handshake refused, as when the network fails: requests give no reply. */
    private static <T> T offline(Supplier<T> step) throws Exception {
        SSLSocketFactory ok = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext refusing = SSLContext.getInstance("TLS");
        refusing.init(null, new TrustManager[0], null);
        // An empty trust manager array trusts no certificate, so every HTTPS connection opened
        // while step runs fails its handshake.
        HttpsURLConnection.setDefaultSSLSocketFactory(refusing.getSocketFactory());
        try {
            return step.get();
        } finally {
            // The factory is restored in finally, so later steps and tests reach the backend even
            // if step throws.
            HttpsURLConnection.setDefaultSSLSocketFactory(ok);
        }
    }

    @Test
    public void myActivitiesRowsFollowThePlatform() throws Exception {
        // The row text depends on the signed-in number, and each expected string must appear in
        // that order. The postpaid, COCP and prepaid numbers each give their own rows.
        assertShows(shown(Robolectric.buildActivity(MyActivity.class).setup().get()),
                "| Outstanding | Unbilled Usage | Billing Information | Payment");
        signIn("0757654321");
        assertShows(shown(Robolectric.buildActivity(MyActivity.class).setup().get()), "| Unbilled Usage | Billing Information");
        signIn("0751234567");
        assertShows(shown(Robolectric.buildActivity(MyActivity.class).setup().get()), "| Balance Check | Recharge | Data Usage");
    }

    @Test
    public void outstandingListsTheBillLines() {
        assertShows(shown(openRow(0, OutstandingActivity.class)), "Bill of 2026-11: Rs. 2,350.00 due 2026-12-20");
    }

    @Test
    public void unbilledUsageFillsEachLabelledRow() {
        assertShows(shown(openRow(1, UnbilledUsageActivity.class)), "Internet | 610.00", "Local usage | 1065.50",
                "Roaming | 1250.00", "MMS | 0.00", "SMS | 35.00", "Usage up to | 20", "IDD | 180.00",
                "One-time charges | 990.00", "Unbilled total | 3485.50", "Roaming usage | 1250.00");
    }

    @Test
    public void ratedUsageReportIsSentBySms() throws Exception {
        UnbilledUsageActivity unbilled = openRow(1, UnbilledUsageActivity.class);
        // Pressing rated_data must show the success toast and record an SMS in the backend state.
        // The SMS must be addressed to the signed-in number, with text that starts with the rated
        // usage line.
        click(unbilled, R.id.rated_data);
        assertEquals(unbilled.getString(R.string.rated_data_usage_success_toast_msg), ShadowToast.getTextOfLatestToast());
        JSONArray sms = BackendServer.state().getJSONArray("sms");
        assertEquals("0759876543", sms.getJSONObject(sms.length() - 1).getString("to"));
        assertTrue(sms.getJSONObject(sms.length() - 1).getString("text").startsWith("Rated usage: calls Rs. 420.50"));
    }

    @Test
    public void unbilledRetryAsksTheSameServiceAgain() throws Exception {
        // Only the first load runs offline, so its request fails and the retry dialog shows. The
        // positive press happens with the network back, and must repeat getAllUnBilledUsage and
        // fill the screen.
        UnbilledUsageActivity unbilled = offline(() -> openRow(1, UnbilledUsageActivity.class));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        JSONArray requests = BackendServer.state().getJSONArray("requests");
        assertEquals("service/billing/getAllUnBilledUsage", requests.getJSONObject(requests.length() - 1).getString("path"));
        assertShows(shown(unbilled), "Unbilled total | 3485.50");
    }

    @Test
    public void ratedUsageFailuresAreNotShownAsSent() throws Exception {
        UnbilledUsageActivity unbilled = openRow(1, UnbilledUsageActivity.class);
        // The request fails inside offline, so the screen must show the network error toast
        // instead of the success one, with its latest dialog no longer showing.
        offline(() -> {
            click(unbilled, R.id.rated_data);
            return null;
        });
        assertEquals(unbilled.getString(R.string.error_network_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Without the subscriber's unbilled data the backend refuses the request, and the screen
        // must toast the refusal message from the reply.
        BackendServer.subscriber("0759876543").remove("unbilled");
        click(unbilled, R.id.rated_data);
        assertEquals("No rated usage for 0759876543", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneTimeChargesListTheUnbilledNrcLines() {
        UnbilledUsageActivity unbilled = openRow(1, UnbilledUsageActivity.class);
        // btn_nrc starts NRCActivity, which lists each one-time charge line.
        click(unbilled, R.id.btn_nrc);
        assertShows(shown(start(unbilled, NRCActivity.class)), "One-time Charges", "0759876543 | 2026-12-01 | Monthly rental | 990.00");
    }

    @Test
    public void billingInformationFillsEachLabelledRow() {
        assertShows(shown(openRow(2, BillingInformationActivity.class)), "Bill cut-off day | 25", "Credit limit | Rs. 5000.00",
                "Connected since | 2019-03-14", "Bill plan | Smart 990", "Status | Active", "Deposit | Rs. 1000.00");
    }

    @Test
    public void billingInformationOpensWhenTheSessionHasNoPlatformOrCocpFlag() throws Exception {
        // signIn returns the session preferences. Dropping platform and is_cocp with a synchronous
        // commit checks that the billing screen still loads and shows its fields.
        signIn("0759876543").edit().remove("platform").remove("is_cocp").commit();
        BillingInformationActivity billing = Robolectric.buildActivity(BillingInformationActivity.class).setup().get();
        settle();
        assertShows(shown(billing), "Credit limit | Rs. 5000.00", "Deposit | Rs. 1000.00");
    }

    @Test
    public void paymentRowOpensThePaymentHistory() {
        // For a postpaid number, row 3 is Payment, which opens RechargeActivity on the payment
        // history.
        assertShows(shown(openRow(3, RechargeActivity.class)), "Payment History | Date | 2026-11-17 | Amount | 2210.00 | Date | 2026-10-18");
    }

    @Test
    public void cocpNumberWithoutRoamingHidesTheRoamingAndCreditLimitRows() throws Exception {
        signIn("0757654321");
        // For the COCP number the rows shift: Unbilled Usage is row 0 and Billing Information row
        // 1. The roaming row and credit limit are hidden.
        UnbilledUsageActivity unbilled = openRow(0, UnbilledUsageActivity.class);
        assertEquals(View.GONE, unbilled.findViewById(R.id.roamingusagerow).getVisibility());
        assertShows(shown(unbilled), "One-time charges | 1750.00", "Unbilled total | 2874.00");
        BillingInformationActivity billing = openRow(1, BillingInformationActivity.class);
        assertEquals(View.GONE, billing.findViewById(R.id.creditLimit).getVisibility());
        assertShows(shown(billing), "Bill plan | Corporate 1500", "Deposit | Rs. 0.00");
    }

    @Test
    public void unbilledRefusalShowsTheServerMessage() throws Exception {
        signIn("0752223344");
        UnbilledUsageActivity unbilled = openRow(1, UnbilledUsageActivity.class);
        // This number's unbilled request is refused, so the main content is hidden, the not-found
        // text is shown and the server's message is toasted.
        assertEquals(View.GONE, unbilled.findViewById(R.id.mainContent).getVisibility());
        assertShows(shown(unbilled), unbilled.getString(R.string.error_unbilled_info_not_found));
        assertEquals("No unbilled usage for 0752223344", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callHistoryShowsOnlyItsHeader() {
        String screen = shown(Robolectric.buildActivity(CallHistoryActivity.class).setup().get());
        // The screen text must end with the header rows and the number, so nothing is listed after
        // them.
        assertTrue(screen, screen.endsWith(" | My Activities | Call History | 0759876543"));
    }
}
