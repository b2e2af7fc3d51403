// Part of the stand-in for the operator's self-care server, which can't be had here: home banners
// (with their placeholder images and pages), e-services, information, customer-service mail,
// locations and shops, ratings and the usage log upload.
package backend;

import static backend.BackendServer.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

final class CatalogueHandlers {

    private static final String[] SERVICE_PLACES = {"is_available_in_airtel_store", "is_available_in_brand_shop",
            "is_available_in_sewa_centre", "is_available_in_sim_change_outlet"};

    private CatalogueHandlers() {}

    static void register(Map<String, Handler> r) {
        r.put("service/banner/list", CatalogueHandlers::banners);
        r.put("service/eservices/eservices", q -> rows(q, "eservices", "e_service_id", "description", "code"));
        r.put("service/information/emergencynumbers", q -> rows(q, "emergency", "name", "number"));
        r.put("service/email/email-subjects", q -> rows(q, "email_subjects", "id", "subject"));
        r.put("service/customerservice/sendmail", CatalogueHandlers::sendMail);
        r.put("service/location/getall", q -> rows(q, "districts", "id", "name"));
        r.put("service/location/gettowns", CatalogueHandlers::towns);
        r.put("service/airtelshoptypes/gettypes", CatalogueHandlers::shopTypes);
        r.put("service/carriershoptypes/getdata", CatalogueHandlers::shops);
        r.put("service/location/info", CatalogueHandlers::shops);
        r.put("service/geo-code/get-geo-code", q -> rows(q, "outlets", "latitude", "longitude", "location"));
        r.put("service/location/gettransaction", CatalogueHandlers::serviceAvailability);
        r.put("service/rating/average", CatalogueHandlers::average);
        r.put("service/rating/insert", CatalogueHandlers::rate);
        r.put("service/datalog/writelognew", CatalogueHandlers::dataLog);
    }

    /** The given keys of every entry of a catalogue list. */
    private static JSONArray pick(JSONArray from, String... keys) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < from.length(); i++) {
            Object[] kv = new Object[keys.length * 2];
            for (int k = 0; k < keys.length; k++) {
                kv[2 * k] = keys[k];
                kv[2 * k + 1] = from.optJSONObject(i).opt(keys[k]);
            }
            out.put(o(kv));
        }
        return out;
    }

    static JSONObject rows(Req q, String catalogue, String... keys) throws Exception {
        primary(q);
        JSONArray out = pick(list(catalogue), keys);
        return out.length() == 0 ? no("Nothing is listed under " + catalogue) : ok(out);
    }

    /* cat_id is the screen-width bucket (settings.banner_sizes); images and links point back here. */
    static JSONObject banners(Req q) throws Exception {
        primary(q);
        if (!settings().getJSONObject("banner_sizes").has(q.s("cat_id"))) return no("There is no banner size " + q.s("cat_id"));
        JSONArray all = list("banners"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            out.put(o("url", q.base + "banner/img/" + b.getString("id") + "_" + q.s("cat_id") + ".png", "related_link", q.base + b.getString("link")));
        }
        return ok(out);
    }

    /** A plain PNG in the banner's colour and the bucket's size, for "<id>_<bucket>.png". */
    static byte[] bannerImage(String file) throws Exception {
        String[] part = file.replaceFirst("\\.png$", "").split("_");
        JSONObject b = find(list("banners"), "id", part[0]);
        JSONArray size = part.length < 2 ? null : settings().getJSONObject("banner_sizes").optJSONArray(part[1]);
        if (b == null || size == null) return null;
        BufferedImage img = new BufferedImage(size.getInt(0), size.getInt(1), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(b.getString("color")).getRGB();
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** The plain page behind a banner's related_link or a url-type service. */
    static String page(String path) {
        JSONObject b = find(list("banners"), "link", path);
        String title = b != null ? b.optString("title") : null;
        JSONArray cats = list("vas");
        for (int i = 0; title == null && i < cats.length(); i++) {
            JSONObject v = find(cats.optJSONObject(i).optJSONArray("products"), "url", path);
            if (v != null) title = v.optString("name") + ": " + v.optString("desc");
        }
        return title == null ? null : "<html><body><h2>" + title + "</h2><p>Served by the stand-in for the self-care server.</p></body></html>";
    }

    /* is_mail_update "1" also makes the given address the subscriber's e-mail. */
    static JSONObject sendMail(Req q) throws Exception {
        JSONObject s = primary(q), subject = find(list("email_subjects"), "id", q.s("subjectId"));
        String email = q.s("email");
        String refused = subject == null ? "Please select a subject" : q.s("message").isEmpty() ? "Please enter your message"
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Please enter a valid e-mail address" : null;
        if (refused != null) return reply(false, "", o("message", refused));
        if ("1".equals(q.s("is_mail_update"))) s.put("email", email);
        String ref = "CS" + (1001 + list("mails").length());
        list("mails").put(o("ref", ref, "primary_no", s.getString("mobile"), "email", email, "subject", subject.getString("subject"),
                "message", q.s("message"), "lang", q.s("lang"), "time", now()));
        return reply(true, "", o("message", "Your message about " + subject.getString("subject") + " was sent. Reference " + ref));
    }

    static JSONObject towns(Req q) throws Exception {
        primary(q);
        JSONArray all = list("towns"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("district_id").equals(q.s("dist_id"))) out.put(o("id", all.getJSONObject(i).getString("id"), "name", all.getJSONObject(i).getString("name")));
        JSONObject d = find(list("districts"), "id", q.s("dist_id"));
        return out.length() == 0 ? no("No towns are listed for " + (d == null ? "district " + q.s("dist_id") : d.getString("name"))) : ok(out);
    }

    /* The shop types that have at least one shop in the town. */
    static JSONObject shopTypes(Req q) throws Exception {
        primary(q);
        JSONArray types = list("shop_types"), shops = list("shops"), out = new JSONArray();
        for (int i = 0; i < types.length(); i++) {
            JSONObject t = types.getJSONObject(i);
            for (int k = 0; k < shops.length(); k++) {
                JSONObject sh = shops.getJSONObject(k);
                if (sh.getString("town_id").equals(q.s("town_id")) && sh.getString("type").equals(t.getString("id"))) {
                    out.put(o("id", t.getString("id"), "post", t.opt("post"), "pre", t.opt("pre"), "name", t.getString("name")));
                    break;
                }
            }
        }
        return out.length() == 0 ? no("No shops are listed in this town") : ok(out);
    }

    static JSONObject shops(Req q) throws Exception {
        primary(q);
        JSONArray all = list("shops"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject sh = all.getJSONObject(i);
            if (sh.getString("town_id").equals(q.s("town_id")) && sh.getString("type").equals(q.s("type")))
                out.put(o("address", sh.getString("address"), "latitude", sh.getString("latitude"), "longitude", sh.getString("longitude"), "name", sh.getString("name")));
        }
        return out.length() == 0 ? no("No shops of this type are listed in this town") : ok(out);
    }

    /* "at" in the data lists the four places in SERVICE_PLACES order, 1 = available there. */
    static JSONObject serviceAvailability(Req q) throws Exception {
        focus(q);
        JSONArray all = list("services"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject sv = all.getJSONObject(i), row = o("service_name", sv.getString("service_name"), "id", sv.getString("id"), "message", sv.opt("message"));
            for (int k = 0; k < SERVICE_PLACES.length; k++) row.put(SERVICE_PLACES[k], String.valueOf(sv.getJSONArray("at").getInt(k)));
            out.put(row);
        }
        return ok(out);
    }

    static JSONObject average(Req q) throws Exception {
        primary(q);
        JSONArray all = list("ratings");
        double sum = 0;
        for (int i = 0; i < all.length(); i++) sum += all.getJSONObject(i).getDouble("rate");
        String avg = String.format(Locale.ROOT, "%.1f", all.length() == 0 ? 0 : sum / all.length());
        return ok(o("average_rating", avg, "total", String.valueOf(all.length())));
    }

    static JSONObject rate(Req q) throws Exception {
        JSONObject s = primary(q);
        double rate;
        try { rate = Double.parseDouble(q.s("rate")); } catch (NumberFormatException e) { rate = 0; }
        if (!(rate > 0 && rate <= 5)) return no("Please give a rating from 1 to 5 stars");
        list("ratings").put(o("primary_no", s.getString("mobile"), "rate", rate, "comment", q.s("comment"), "time", now()));
        return reply(true, "Thank you for rating us", o());
    }

    /* user_pattern is the JSON array of per-number screen counts kept by the app. */
    static JSONObject dataLog(Req q) throws Exception {
        JSONObject s = primary(q);
        JSONArray pattern;
        try { pattern = new JSONArray(q.s("user_pattern")); } catch (Exception e) { return no("The usage log could not be read"); }
        list("datalogs").put(o("primary_no", s.getString("mobile"), "user_pattern", pattern, "time", now()));
        return reply(true, "Usage log of " + pattern.length() + " number(s) received", o());
    }
}
