// Part of the stand-in for the operator's self-care server, which can't be had here: the start and
// registration paths (launch report, notice window, sign-up, SMS verification).
package backend;

import static backend.BackendServer.*;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class StartHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    private StartHandlers() {}

    static void register(Map<String, Handler> r) {
        r.put("service/firsttime/launch", StartHandlers::launch);
        r.put("service/firsttime/messagewindow", StartHandlers::messageWindow);
        r.put("service/firsttime/messagewindowupdate", StartHandlers::messageWindowUpdate);
        r.put("service/sign-up/index", StartHandlers::signUpIndex);
        r.put("service/sign-up/setuser", StartHandlers::setUser);
        r.put("service/sms-verifier/getdata", StartHandlers::getData);
        r.put("service/sms-verifier/sendcode", StartHandlers::sendCode);
        r.put("service/sms-verifier/verify", StartHandlers::verify);
    }

    static JSONObject launch(Req q) throws Exception {
        JSONObject s = primary(q);
        s.put("launches", s.optInt("launches") + 1);
        return reply(true, "Launch of " + s.getString("mobile") + " recorded", o());
    }

    /* The notice asks for an e-mail address while the subscriber has none and has not answered it;
       otherwise, while the notice's "plain" setting is on, it is only shown, with Continue. */
    static JSONObject messageWindow(Req q) throws Exception {
        JSONObject s = primary(q);
        boolean ask = s.optString("email").isEmpty() && !s.optBoolean("notice_done");
        JSONObject notice = settings().getJSONObject("notice");
        return reply(true, "", o("platform", s.getString("platform"), "data", o(
                "heading", notice.getString("heading"), "msg", notice.getString("msg"), "email", s.optString("email"),
                "show_message", ask || notice.optBoolean("plain"), "show_textbox", ask, "show_button", ask)));
    }

    static JSONObject messageWindowUpdate(Req q) throws Exception {
        JSONObject s = primary(q);
        if ("1".equals(q.s("is_update_email"))) {
            if (!q.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(q.s("email") + " is not a valid e-mail address");
            s.put("email", q.s("email"));
        }
        s.put("notice_done", true);
        return reply(true, "Thank you", o());
    }

    /* The real server knows the phone's number from the mobile network; here it is the sim_number setting. */
    static JSONObject signUpIndex(Req q) throws Exception {
        JSONObject s = settings().isNull("sim_number") ? null : sub(settings().getString("sim_number"));
        if (s == null) return fail("Your mobile number could not be identified. Please enter it.");
        return reply(true, "", account(s, s.getString("mobile")));
    }

    static JSONObject setUser(Req q) throws Exception {
        JSONObject s = primary(q);
        String no = s.getString("mobile");
        if (!s.getString("nic").equalsIgnoreCase(q.s("nic"))) return fail("The NIC number does not match the records of " + no);
        if (!q.s("email").isEmpty()) s.put("email", q.s("email"));
        if (!q.s("alter_no").isEmpty()) s.put("alter_no", q.s("alter_no"));
        s.put("registered", true);
        return o("status", true, "data", o("mobile", no, "home_flag", "1", "msg", no + " is registered"));
    }

    static JSONObject getData(Req q) throws Exception {
        JSONObject s = sub(q.s("msisdn"));
        if (s == null) return no(q.s("msisdn") + " is not a connection of this network");
        return ok(o("nic", s.getString("nic")));
    }

    static JSONObject sendCode(Req q) throws Exception {
        JSONObject s = sub(q.s("msisdn"));
        if (s == null) return no(q.s("msisdn") + " is not a connection of this network");
        String no = s.getString("mobile"), pin = String.valueOf(1000 + RANDOM.nextInt(9000));
        state().getJSONObject("pins").put(no, o("pin", pin, "sent", System.currentTimeMillis(), "attempts", 0));
        sms(no, "Your verification PIN is " + pin);
        return reply(true, "A verification PIN was sent to " + no, o());
    }

    /* sgn_flag on refusal: 5 = PIN expired, 6 = wrong PIN ("attempt" 0 while tries are left), 0 = no PIN. */
    static JSONObject verify(Req q) throws Exception {
        JSONObject s = sub(q.s("msisdn"));
        if (s == null) return fail(q.s("msisdn") + " is not a connection of this network");
        String no = s.getString("mobile");
        JSONObject pins = state().getJSONObject("pins"), pin = pins.optJSONObject(no);
        if (pin == null) return reply(false, "", o("sgn_flag", 0, "msg", "Please request a verification PIN for " + no));
        if (System.currentTimeMillis() - pin.getLong("sent") > settings().getLong("pin_ttl_seconds") * 1000) {
            pins.remove(no);
            return reply(false, "", o("sgn_flag", 5, "msg", "The verification PIN has expired"));
        }
        if (!pin.getString("pin").equals(q.s("verifier"))) {
            int tries = pin.getInt("attempts") + 1, left = settings().getInt("pin_max_attempts") - tries;
            pin.put("attempts", tries);
            if (left <= 0) {
                pins.remove(no);
                return reply(false, "", o("sgn_flag", 6, "attempt", tries, "msg", "Too many wrong PINs"));
            }
            String msg = "The PIN is incorrect. " + left + " attempt(s) left.";
            return reply(false, "", o("sgn_flag", 6, "attempt", 0, "msg", msg, "msg_en", msg, "msg_sl", msg + " (Sinhala)", "msg_ta", msg + " (Tamil)"));
        }
        pins.remove(no);
        return reply(true, "", account(s, no.substring(1)));
    }

    /* sgn_flag on success: 5 = barred (message), 2 = registered, 1 = details to complete, 4 = terms to accept. */
    private static JSONObject account(JSONObject s, String mobile) throws JSONException {
        boolean barred = !s.optString("barred").isEmpty(), registered = s.optBoolean("registered");
        int flag = barred ? 5 : registered ? 2 : s.optString("email").isEmpty() ? 1 : 4;
        String msg = barred ? s.getString("barred") : registered ? "Welcome back, " + s.getString("name")
                : flag == 1 ? "Please complete your details" : "Please accept the terms and conditions";
        return o("sgn_flag", flag, "msg", msg, "mobile", mobile, "name", s.getString("name"), "address", s.getString("address"),
                "platform", s.getString("platform"), "imsi", s.getString("imsi"), "is_cocp", s.getString("is_cocp"),
                "email", s.optString("email"), "nic", s.getString("nic"));
    }
}
