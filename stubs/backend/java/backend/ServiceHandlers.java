// Part of the stand-in for the operator's self-care server, which can't be had here: data and IDD
// packs, value-added services and caller tunes; activations are kept in the number's "subscriptions".
package backend;

import static backend.BackendServer.*;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ServiceHandlers {

    private ServiceHandlers() {}

    static void register(Map<String, Handler> r) {
        r.put("service/package/catmain", q -> categories(q, "data_packs"));
        r.put("service/package/products", q -> packs(q, "data_packs"));
        r.put("service/package/activateproduct", q -> activatePack(q, "data_packs"));
        r.put("service/iddpackage/catmain", q -> categories(q, "idd_packs"));
        r.put("service/iddpackage/products", q -> packs(q, "idd_packs"));
        r.put("service/iddpackage/activateproduct", q -> activatePack(q, "idd_packs"));
        r.put("service/vas/catmain", ServiceHandlers::vasCategories);
        r.put("service/vas/products", ServiceHandlers::vasProducts);
        r.put("service/vas/activation", ServiceHandlers::activateVas);
        r.put("service/vas/deactivation", ServiceHandlers::deactivateVas);
        r.put("service/vas/deactivate-ring-tone", ServiceHandlers::deactivateTone);
        r.put("service/vas/gethistoryapi", ServiceHandlers::subscriptions);
        r.put("service/vas/gethistorynew", ServiceHandlers::subscriptions);
        r.put("service/vas/activate-ring-tone", ServiceHandlers::activateTone);
        r.put("service/ringtone/getcategory", q -> categories(q, "ringtones"));
        r.put("service/ringtone/getringtone", ServiceHandlers::tones);
    }

    /** The item with that id inside the "products"/"tracks" arrays of a catalogue's categories. */
    private static JSONObject item(String catalogue, String inner, String key, String id) {
        JSONArray cats = list(catalogue);
        for (int i = 0; i < cats.length(); i++) {
            JSONObject hit = find(cats.optJSONObject(i).optJSONArray(inner), key, id);
            if (hit != null) return hit;
        }
        return null;
    }

    private static String mobile(JSONObject s) throws Exception { return s.getString("mobile"); }

    /** Records an activation; one already there with the same id is replaced (renewed). */
    private static void subscribe(JSONObject s, String id, String name, int days, String ringtone, String deactivatable, String vcode) throws Exception {
        JSONArray subs = arr(s, "subscriptions");
        for (int i = subs.length() - 1; i >= 0; i--) if (subs.getJSONObject(i).getString("id").equals(id)) subs.remove(i);
        subs.put(o("id", id, "vas_display_name", name, "act_date", today(0), "renew_date", today(days),
                "is_ringtone", ringtone, "is_deactivate", deactivatable, "vcode", vcode));
    }

    static JSONObject categories(Req q, String catalogue) throws Exception {
        primary(q);
        JSONArray cats = list(catalogue), out = new JSONArray();
        for (int i = 0; i < cats.length(); i++) out.put(o("id", cats.getJSONObject(i).getString("id"), "name", cats.getJSONObject(i).getString("name")));
        return ok(out);
    }

    static JSONObject packs(Req q, String catalogue) throws Exception {
        primary(q);
        JSONObject cat = find(list(catalogue), "id", q.s("catId"));
        if (cat == null) return no("There is no package category " + q.s("catId"));
        JSONArray items = arr(cat, "products"), out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject p = items.getJSONObject(i);
            out.put(o("id", p.getString("id"), "offer_display_name", p.getString("name"),
                    "offer_description", p.getString("desc") + " - Rs. " + money(p.getDouble("price"))));
        }
        return ok(out);
    }

    /* Prepaid: the price comes off the main balance (refused when short); postpaid: it goes on the bill as an NRC line. */
    static JSONObject activatePack(Req q, String catalogue) throws Exception {
        JSONObject s = focus(q), p = item(catalogue, "products", "id", q.s("id"));
        if (p == null) return no("There is no package " + q.s("id"));
        double price = p.getDouble("price");
        String done = p.getString("name") + " is activated on " + mobile(s);
        if ("1".equals(s.getString("platform"))) {
            JSONObject main = arr(s, "balances").getJSONObject(0);
            if (main.getDouble("balance") < price) return no("Your balance is too low for " + p.getString("name"));
            main.put("balance", main.getDouble("balance") - price);
            done += ". Your balance is Rs. " + money(main.getDouble("balance"));
        } else if (s.optJSONObject("unbilled") != null) {
            arr(s.getJSONObject("unbilled"), "nrc").put(o("desc", p.getString("name"), "amount", price, "date", today(0)));
            done += ". Rs. " + money(price) + " is added to your bill";
        }
        subscribe(s, p.getString("id"), p.getString("name"), p.getInt("days"), "0", "0", "");
        return ok(done);
    }

    static JSONObject vasCategories(Req q) throws Exception {
        primary(q);
        JSONArray cats = list("vas"), out = new JSONArray();
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            out.put(o("id", c.getString("id"), "name", c.getString("name"), "is_ringtone", c.optString("is_ringtone", "0")));
        }
        return ok(out);
    }

    static JSONObject vasProducts(Req q) throws Exception {
        primary(q);
        JSONObject cat = find(list("vas"), "id", q.s("catId"));
        if (cat == null) return no("There is no service category " + q.s("catId"));
        JSONArray items = arr(cat, "products"), out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject v = items.getJSONObject(i);
            boolean url = "1".equals(v.optString("is_url"));
            out.put(o("vas_id", v.getString("vas_id"), "vas_display_name", v.getString("name"), "vas_description", v.getString("desc"),
                    "is_magic", v.optString("is_magic", "0"), "is_sms", v.optString("is_sms", "0"), "is_ringtone", v.optString("is_ringtone", "0"),
                    "is_url", url ? "1" : "0", "url", url ? q.base + v.getString("url") : ""));
        }
        return ok(out);
    }

    /* A "magic" service needs "language" (0, 1 or 2: an index into settings.languages). */
    static JSONObject activateVas(Req q) throws Exception {
        JSONObject s = focus(q), v = item("vas", "products", "vas_id", q.s("vas_id"));
        if (v == null) return no("There is no service " + q.s("vas_id"));
        String title = v.getString("name");
        if (find(arr(s, "subscriptions"), "id", v.getString("vas_id")) != null) return no(title + " is already active on " + mobile(s));
        if ("1".equals(v.optString("is_magic"))) {
            JSONArray langs = settings().getJSONArray("languages");
            if (!q.s("language").matches("\\d") || Integer.parseInt(q.s("language")) >= langs.length())
                return no("Please choose a language for " + title);
            title += " (" + langs.getString(Integer.parseInt(q.s("language"))) + ")";
        }
        subscribe(s, v.getString("vas_id"), title, v.getInt("days"), "0", v.optString("is_sms", "0"), "");
        return ok(title + " is activated on " + mobile(s));
    }

    /* Only services marked is_sms "1" can be stopped from the app. */
    static JSONObject deactivateVas(Req q) throws Exception {
        JSONObject s = focus(q), v = item("vas", "products", "vas_id", q.s("vas_id"));
        if (v == null) return no("There is no service " + q.s("vas_id"));
        JSONArray subs = arr(s, "subscriptions");
        JSONObject row = find(subs, "id", v.getString("vas_id"));
        if (row == null) return no(v.getString("name") + " is not active on " + mobile(s));
        if (!"1".equals(v.optString("is_sms"))) return no(v.getString("name") + " cannot be deactivated from the app");
        for (int i = 0; i < subs.length(); i++) if (subs.getJSONObject(i) == row) subs.remove(i);
        return ok(v.getString("name") + " is deactivated on " + mobile(s));
    }

    static JSONObject deactivateTone(Req q) throws Exception {
        JSONObject s = focus(q);
        JSONArray subs = arr(s, "subscriptions");
        for (int i = 0; i < subs.length(); i++) {
            JSONObject row = subs.getJSONObject(i);
            if ("1".equals(row.optString("is_ringtone")) && row.getString("id").equals(q.s("vas_id")) && row.optString("vcode").equals(q.s("vcode"))) {
                subs.remove(i);
                return ok(row.getString("vas_display_name") + " is no longer your caller tune on " + mobile(s));
            }
        }
        return no("That caller tune is not active on " + mobile(s));
    }

    /* Pages of settings.history_page_size rows; "group" 2 asks for the rows after the first page. */
    static JSONObject subscriptions(Req q) throws Exception {
        JSONObject s = focus(q);
        JSONArray subs = arr(s, "subscriptions"), out = new JSONArray();
        int size = settings().getInt("history_page_size"), from = "2".equals(q.s("group")) ? size : 0;
        for (int i = from; i < subs.length() && (from > 0 || i < size); i++) out.put(subs.get(i));
        if (out.length() == 0) return no(from > 0 ? "No more subscriptions on " + mobile(s) : "No subscriptions on " + mobile(s));
        return ok(out);
    }

    /* vas_id is the track's v_code; a number has one caller tune, so a new one replaces the old. */
    static JSONObject activateTone(Req q) throws Exception {
        JSONObject s = focus(q), t = item("ringtones", "tracks", "v_code", q.s("vas_id"));
        if (t == null) return no("There is no caller tune " + q.s("vas_id"));
        JSONArray subs = arr(s, "subscriptions");
        for (int i = subs.length() - 1; i >= 0; i--) if ("1".equals(subs.getJSONObject(i).optString("is_ringtone"))) subs.remove(i);
        subscribe(s, t.getString("id"), t.getString("title"), settings().getInt("tone_days"), "1", "1", t.getString("v_code"));
        return ok(t.getString("title") + " is set as the caller tune of " + mobile(s));
    }

    /* flag is the page number from 0, settings.tone_page_size tracks a page; next tells whether more follow. */
    static JSONObject tones(Req q) throws Exception {
        primary(q);
        JSONObject cat = find(list("ringtones"), "id", q.s("cat_id"));
        if (cat == null) return no("There is no caller tune category " + q.s("cat_id"));
        JSONArray tracks = arr(cat, "tracks"), out = new JSONArray();
        int size = settings().getInt("tone_page_size"), page = q.s("flag").matches("\\d+") ? Integer.parseInt(q.s("flag")) : -1;
        for (int i = Math.max(page, 0) * size; page >= 0 && i < tracks.length() && out.length() < size; i++) {
            JSONObject t = tracks.getJSONObject(i);
            out.put(o("id", t.getString("id"), "title", t.getString("title"), "album", t.getString("album"), "v_code", t.getString("v_code")));
        }
        if (out.length() == 0) return no("No caller tunes on page " + q.s("flag"));
        return reply(true, "", o("next", (page + 1) * size < tracks.length(), "data", out));
    }
}
