// Part of the stand-in for the operator's self-care server, which can't be had here: "my activities"
// (balances, reload/payment history, card reload, payment gateway, data usage, bills).
package backend;

import static backend.BackendServer.*;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ActivityHandlers {

    private ActivityHandlers() {}

    static void register(Map<String, Handler> r) {
        r.put("service/balance/list", ActivityHandlers::balances);
        r.put("service/payment/recharge-his", q -> history(q, true));
        r.put("service/payment/payment-his", q -> history(q, false));
        r.put("service/gateway/set", ActivityHandlers::gateway);
        r.put("service/voucher-recharge/set", ActivityHandlers::cardReload);
        r.put("service/my-activity/get-data-his-pre", q -> dataUsage(q, true));
        r.put("service/my-activity/get-data-his-post", q -> dataUsage(q, false));
        r.put("service/my-activity/my-outstanding", ActivityHandlers::outstanding);
        r.put("service/billing/getAllUnBilledUsage", ActivityHandlers::unbilled);
        r.put("service/billing/getUnBilledUsage", ActivityHandlers::unbilled);
        r.put("service/ratedusage/send", ActivityHandlers::ratedUsage);
        r.put("service/billing/getBillingInformation", ActivityHandlers::billing);
    }

    private static boolean prepaid(JSONObject s) { return "1".equals(s.optString("platform")); }

    private static String show(Object v) { return v instanceof Number ? money(((Number) v).doubleValue()) : String.valueOf(v); }

    static JSONObject balances(Req q) throws Exception {
        JSONObject s = focus(q);
        JSONArray rows = arr(s, "balances"), out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject b = rows.getJSONObject(i);
            out.put(o("name", b.getString("name"), "date", b.getString("date"), "balance", show(b.get("balance"))));
        }
        return out.length() == 0 ? no("No balance information for " + s.getString("mobile")) : ok(out);
    }

    /* Reloads (prepaid) and payments (postpaid), newest first; COCP bills are paid by the company: no pay box. */
    static JSONObject history(Req q, boolean reloads) throws Exception {
        JSONObject s = focus(q);
        boolean payable = !"1".equals(s.optString("is_cocp"));
        String note = payable ? "" : settings().getString("cocp_note");
        JSONArray rows = arr(s, "history"), out = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--)
            out.put(o("date", rows.getJSONObject(i).getString("date"), "amount", show(rows.getJSONObject(i).get("amount"))));
        String no = s.getString("mobile");
        if (reloads != prepaid(s)) return o("status", true, "data", o("status", false, "enable_new", false, "msg_new",
                (reloads ? "Reload history is kept for prepaid numbers; " : "Payment history is kept for postpaid numbers; ") + no + " is not one"));
        if (out.length() == 0) return o("status", true, "data", o("status", false, "enable_new", payable, "msg_new", "No history found for " + no));
        return o("status", true, "data", o("status", true, "enable_new", payable, "msg_new", note, "data", out));
    }

    /* mobile is the 7 digits after "075"; the page at the returned url takes no payment. */
    static JSONObject gateway(Req q) throws Exception {
        JSONObject p = primary(q), to = q.s("mobile").length() == 7 ? sub("075" + q.s("mobile")) : null;
        if (to == null) return reply(false, "", o("msg", "075" + q.s("mobile") + " is not a connection of this network"));
        double amount;
        try { amount = Double.parseDouble(q.s("amount")); } catch (NumberFormatException e) { amount = 0; }
        if (!(amount > 0)) return reply(false, "", o("msg", "Please enter a valid amount"));
        String token = "PG" + (1000 + list("payment_requests").length());
        list("payment_requests").put(o("token", token, "primary_no", p.getString("mobile"), "mobile", to.getString("mobile"),
                "amount", money(amount), "lang", q.s("lang"), "time", now()));
        return reply(true, "", o("url", HTTPS_BASE + "pay/" + token, "mobile", to.getString("mobile")));
    }

    /** The payment gateway's page for a request made through gateway/set. */
    static String payPage(String token) {
        JSONObject r = find(list("payment_requests"), "token", token);
        return r == null ? null : "<html><body><h2>Payment request " + token + "</h2><p>Rs. " + r.optString("amount") + " for "
                + r.optString("mobile") + "</p><p>This stand-in for the payment gateway takes no payment.</p></body></html>";
    }

    /* A card serial from data.json "cards" adds its value to the prepaid main balance, once. */
    static JSONObject cardReload(Req q) throws Exception {
        primary(q);
        String serial = q.s("serial_no");
        JSONObject to = sub(q.s("rechg_mobile")), card = state().getJSONObject("cards").optJSONObject(serial);
        String msg = serial.isEmpty() ? "Please enter the card PIN"
                : to == null ? q.s("rechg_mobile") + " is not a connection of this network"
                : !prepaid(to) ? to.getString("mobile") + " is not a prepaid number"
                : card == null ? "The card PIN " + serial + " is not valid"
                : card.has("used_by") ? "The card " + serial + " has already been used" : null;
        if (msg != null) return o("status", true, "data", o("status", false, "msg", msg));
        double value = card.getDouble("value");
        card.put("used_by", to.getString("mobile"));
        JSONObject main = arr(to, "balances").getJSONObject(0);
        main.put("balance", main.getDouble("balance") + value);
        arr(to, "history").put(o("date", today(0), "amount", value));
        return o("status", true, "data", o("status", true, "msg", "Rs. " + money(value) + " was added to " + to.getString("mobile")
                + ". Your balance is Rs. " + money(main.getDouble("balance"))));
    }

    static JSONObject dataUsage(Req q, boolean pre) throws Exception {
        JSONObject s = focus(q);
        JSONArray rows = arr(s, "data_usage");
        if (pre != prepaid(s)) return no(s.getString("mobile") + " is not a " + (pre ? "prepaid" : "postpaid") + " number");
        return rows.length() == 0 ? no("No data usage recorded for " + s.getString("mobile")) : ok(rows);
    }

    static JSONObject outstanding(Req q) throws Exception {
        JSONObject s = focus(q);
        JSONArray rows = arr(s, "outstanding"), out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) out.put(o("value", rows.getString(i)));
        return out.length() == 0 ? no("Nothing is outstanding on " + s.getString("mobile")) : ok(out);
    }

    /* Totals from the usage charges and NRC lines; roaming_usage "false" when the number has no roaming. */
    static JSONObject unbilled(Req q) throws Exception {
        JSONObject s = focus(q), u = s.optJSONObject("unbilled");
        if (u == null) return no("No unbilled usage for " + s.getString("mobile"));
        double calls = u.getDouble("local_calls"), sms = u.getDouble("sms"), mms = u.getDouble("mms"), net = u.getDouble("internet");
        double idd = u.getDouble("idd"), nrc = 0, local = calls + sms + mms + net;
        Object roam = u.get("roaming");
        double roaming = roam instanceof Number ? ((Number) roam).doubleValue() : 0;
        JSONArray lines = arr(u, "nrc"), out = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            nrc += l.getDouble("amount");
            out.put(o("amount", money(l.getDouble("amount")), "nrcdate", l.getString("date"), "desc", l.getString("desc"),
                    "mobile", s.getString("mobile").substring(1)));
        }
        return reply(true, "", o("un_billed_total", money(local + idd + roaming + nrc), "idd", money(idd), "roaming", money(roaming),
                "date_time", now(), "local_calls", money(calls), "internet", money(net), "mms", money(mms), "sms", money(sms),
                "local_usage", money(local), "roaming_usage", roam instanceof Number ? money(roaming) : "false",
                "nrc_total", money(nrc), "nrc", out));
    }

    /* The rated usage goes out by SMS to the number in focus. */
    static JSONObject ratedUsage(Req q) throws Exception {
        JSONObject s = focus(q), u = s.optJSONObject("unbilled");
        if (u == null) return no("No rated usage for " + s.getString("mobile"));
        sms(s.getString("mobile"), "Rated usage: calls Rs. " + money(u.getDouble("local_calls")) + ", internet Rs. "
                + money(u.getDouble("internet")) + ", SMS Rs. " + money(u.getDouble("sms")) + ", IDD Rs. " + money(u.getDouble("idd")));
        return reply(true, "Rated usage sent to " + s.getString("mobile"), o());
    }

    static JSONObject billing(Req q) throws Exception {
        JSONObject s = focus(q), b = s.optJSONObject("billing");
        if (b == null) return no(prepaid(s) ? "Billing information is kept for postpaid numbers; " + s.getString("mobile") + " is not one"
                : "No billing information for " + s.getString("mobile"));
        return reply(true, "", o("cut_off_day", b.getString("cut_off_day"), "credit_limit", b.isNull("credit_limit") ? null : show(b.get("credit_limit")),
                "connect_begin", b.getString("connect_begin"), "bill_plan", b.getString("bill_plan"),
                "actual_status", b.getString("actual_status"), "deposit", show(b.get("deposit"))));
    }
}
