// Part of the stand-in for the operator's self-care server, which can't be had here: the profile and
// the secondary connections (other numbers on the same NIC) of a primary number.
package backend;

import static backend.BackendServer.*;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProfileHandlers {

    private ProfileHandlers() {}

    static void register(Map<String, Handler> r) {
        r.put("service/profile/get", ProfileHandlers::profile);
        r.put("service/my-profile/my-profile", ProfileHandlers::confirmEmail);
        r.put("service/secondary-con/secondary-load-nic", ProfileHandlers::sameNic);
        r.put("service/secondary-con/secondary-create", ProfileHandlers::addSecondary);
        r.put("service/secondary-con/secondary-view", ProfileHandlers::secondaries);
        r.put("service/secondary-con/secondary-delete", ProfileHandlers::removeSecondary);
    }

    private static String flag(boolean b) { return b ? "1" : "0"; }

    static JSONObject profile(Req q) throws Exception {
        JSONObject s = primary(q);
        String name = s.optString("name"), nic = s.optString("nic"), address = s.optString("address");
        return ok(o("email", s.optString("email"), "first_name", name, "is_data_confirm", flag(s.optBoolean("email_confirmed")),
                "add_home", address, "nic", nic, "is_all_empty", flag((name + nic + address).isEmpty()),
                "is_name_empty", flag(name.isEmpty()), "is_nic_empty", flag(nic.isEmpty()), "is_add_home_empty", flag(address.isEmpty())));
    }

    /* is_confirm "1": the subscriber confirms the details and e-mail; anything else keeps them unconfirmed. */
    static JSONObject confirmEmail(Req q) throws Exception {
        JSONObject s = primary(q);
        String email = q.s("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply(false, email + " is not a valid e-mail address", o());
        if (!email.isEmpty()) s.put("email", email);
        boolean confirmed = "1".equals(q.s("is_confirm")) && !s.optString("email").isEmpty();
        s.put("email_confirmed", confirmed);
        return reply(true, confirmed ? "Your details are confirmed" : "Your e-mail address is saved", o());
    }

    static JSONObject sameNic(Req q) throws Exception {
        JSONObject p = primary(q);
        String mobile = p.getString("mobile");
        JSONArray subs = list("subscribers"), out = new JSONArray();
        for (int i = 0; i < subs.length(); i++) {
            String other = subs.getJSONObject(i).getString("mobile");
            if (subs.getJSONObject(i).getString("nic").equalsIgnoreCase(p.getString("nic")) && !other.equals(mobile)
                    && indexOf(arr(p, "secondary"), other) < 0) out.put(o("mobile", other));
        }
        return out.length() == 0 ? no("No other connections were found for NIC " + p.getString("nic")) : ok(out);
    }

    static JSONObject addSecondary(Req q) throws Exception {
        JSONObject p = primary(q), s = sub(q.s("secondary_number"));
        String no = norm(q.s("secondary_number"));
        if (s == null || s == p || !s.getString("nic").equalsIgnoreCase(p.getString("nic")))
            return reply(false, no + " is not registered under NIC " + p.getString("nic"), o());
        if (indexOf(arr(p, "secondary"), no) >= 0) return reply(false, no + " is already connected", o());
        arr(p, "secondary").put(no);
        return reply(true, no + " is added to your connections", o());
    }

    static JSONObject secondaries(Req q) throws Exception {
        JSONArray nos = arr(primary(q), "secondary"), out = new JSONArray();
        for (int i = 0; i < nos.length(); i++) {
            JSONObject s = sub(nos.getString(i));
            out.put(o("secondary_number", s.getString("mobile"), "platform", s.getString("platform"), "is_cocp", s.optString("is_cocp")));
        }
        return ok(out);
    }

    static JSONObject removeSecondary(Req q) throws Exception {
        JSONArray nos = arr(primary(q), "secondary");
        String no = norm(q.s("secondary_number"));
        int at = indexOf(nos, no);
        if (at < 0) return reply(false, no + " is not connected to your account", o());
        nos.remove(at);
        return reply(true, no + " is removed from your connections", o());
    }
}
