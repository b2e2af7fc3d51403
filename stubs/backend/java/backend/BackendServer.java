// Part of the stand-in for the operator's self-care server, which can't be had here (it fronts the
// operator's billing, sign-in and provisioning systems). It serves the app's request protocol on this
// machine only, from the data in stubs/backend/data.json: HTTPS on 8443 and plain HTTP on 8080.
package backend;

import com.lorvora.selfcare_lite.PayloadCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {

    static final String HTTPS_BASE = "https://localhost:8443/";
    static final String HTTP_BASE = "http://localhost:8080/";
    private static final String DATA = "stubs/backend/data.json";
    private static final String KEYSTORE = "stubs/backend/localhost.p12";
    /* records the stand-in keeps while it runs (requests: each service call's path, params and the base it came in on); reset() empties them */
    private static final String[] LOGS = {"sms", "mails", "datalogs", "payment_requests", "requests"};

    interface Handler { JSONObject handle(Req q) throws Exception; }

    /** One decoded request: its params and the base URL it came in on. */
    static final class Req {
        final JSONObject p;
        final String base;
        Req(JSONObject p, String base) { this.p = p; this.base = base; }
        String s(String key) { return p.isNull(key) ? "" : p.optString(key, "").trim(); }
    }

    /** Thrown by the lookups below to answer with a refusal instead of going on. */
    static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;
        final JSONObject reply;
        Refused(JSONObject reply) { super(null, null, false, false); this.reply = reply; }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static JSONObject state;
    private static boolean started;

    static {
        StartHandlers.register(ROUTES);
        ProfileHandlers.register(ROUTES);
        ActivityHandlers.register(ROUTES);
        ServiceHandlers.register(ROUTES);
        CatalogueHandlers.register(ROUTES);
    }

    private BackendServer() {}

    /** Starts both listeners once (later calls do nothing) and loads the data file. */
    public static synchronized void start() {
        if (started) return;
        try {
            if (state == null) reset();
            InetAddress lo = InetAddress.getLoopbackAddress();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(KEYSTORE)) { ks.load(in, "changeit".toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 8443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            HttpServer plain = HttpServer.create(new InetSocketAddress(lo, 8080), 0);
            for (HttpServer s : new HttpServer[] {https, plain}) {
                s.createContext("/", BackendServer::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
                s.start();
            }
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Reloads the data file into fresh in-memory state. */
    public static synchronized void reset() {
        try {
            state = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
            for (String log : LOGS) state.put(log, new JSONArray());
            state.put("pins", new JSONObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }

    /** The live in-memory data (subscribers, catalogues, settings and the logs named in LOGS). */
    public static synchronized JSONObject state() { return state; }

    /** Names the number the phone's SIM belongs to for service/sign-up/index (null: not recognised). */
    public static synchronized void setSimNumber(String number) {
        try {
            settings().put("sim_number", number == null ? JSONObject.NULL : number);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The PIN last sent to a number and not yet used up, or null. */
    public static synchronized String lastPin(String number) {
        JSONObject pin = state.optJSONObject("pins").optJSONObject(norm(number));
        return pin == null ? null : pin.optString("pin");
    }

    /** The live record of a subscriber (balances, history, subscriptions...), or null. */
    public static synchronized JSONObject subscriber(String number) { return sub(number); }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[backend] stand-in listening on " + HTTPS_BASE + " and " + HTTP_BASE);
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String base = ex instanceof HttpsExchange ? HTTPS_BASE : HTTP_BASE;
        int code = 200;
        String type = "text/plain";
        byte[] out;
        try {
            synchronized (BackendServer.class) {
                if (path.startsWith("service/")) {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    String hex = body.replaceFirst("^params=", "").replaceFirst("&.*$", "");
                    JSONObject params = new JSONObject(new String(new PayloadCipher().decrypt(hex), StandardCharsets.UTF_8));
                    Handler h = ROUTES.get(path);
                    System.out.println("[backend] " + path + " " + params);
                    list("requests").put(o("path", path, "base", base, "params", params));
                    JSONObject reply;
                    if (h == null) {
                        reply = fail("Unknown service " + path);
                        code = 404;
                    } else {
                        try { reply = h.handle(new Req(params, base)); } catch (Refused r) { reply = r.reply; }
                    }
                    out = PayloadCipher.encode(new PayloadCipher().encrypt(reply.toString())).getBytes(StandardCharsets.US_ASCII);
                } else if (path.startsWith("banner/img/")) {
                    type = "image/png";
                    out = CatalogueHandlers.bannerImage(path.substring("banner/img/".length()));
                } else {
                    type = "text/html; charset=utf-8";
                    String html = path.startsWith("pay/") ? ActivityHandlers.payPage(path.substring(4)) : CatalogueHandlers.page(path);
                    out = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                code = 404;
                out = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 400;
            type = "text/plain";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            os.write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ---- reply shapes shared by the handlers ---- */

    /** A JSON object from key/value pairs; a null value becomes JSON null. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return j;
    }

    /** {"status":true,"msg":msg,"data":{"status":inner, ...data}} */
    static JSONObject reply(boolean inner, String msg, JSONObject data) throws JSONException {
        return o("status", true, "msg", msg, "data", data.put("status", inner));
    }

    /** Inner success carrying a payload under data.data. */
    static JSONObject ok(Object payload) throws JSONException { return reply(true, "", o("data", payload)); }

    /** Inner refusal: the text under every key the app's readers use for it. */
    static JSONObject no(String msg) throws JSONException { return reply(false, msg, o("msg", msg, "message", msg)); }

    /** Outer refusal (unknown number and the like). */
    static JSONObject fail(String msg) { return o("status", false, "msg", msg, "msg_new", msg); }

    /* ---- lookups in the state ---- */

    static JSONObject settings() { return state.optJSONObject("settings"); }

    static JSONArray list(String key) { return state.optJSONArray(key); }

    /** A number as ten digits with the leading 0 ("771234567" and "94771234567" become "0771234567"). */
    static String norm(String no) {
        String d = no == null ? "" : no.replaceAll("\\D", "");
        if (d.length() == 11 && d.startsWith("94")) d = d.substring(2);
        return d.length() == 9 ? "0" + d : d;
    }

    static JSONObject sub(String no) {
        return find(list("subscribers"), "mobile", norm(no));
    }

    static JSONObject find(JSONArray a, String key, String value) {
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject j = a.optJSONObject(i);
            if (j != null && j.optString(key).equals(value)) return j;
        }
        return null;
    }

    /** The array under key, made empty when absent. */
    static JSONArray arr(JSONObject j, String key) throws JSONException {
        if (j.optJSONArray(key) == null) j.put(key, new JSONArray());
        return j.getJSONArray(key);
    }

    static int indexOf(JSONArray a, String value) {
        for (int i = 0; i < a.length(); i++) if (norm(a.optString(i)).equals(value)) return i;
        return -1;
    }

    /** The subscriber named by primary_no, or an outer refusal. */
    static JSONObject primary(Req q) throws Refused {
        JSONObject s = sub(q.s("primary_no"));
        if (s == null) throw new Refused(fail(q.s("primary_no").isEmpty() ? "No number was given" : q.s("primary_no") + " is not a connection of this network"));
        return s;
    }

    /** The number in focus: the primary itself or one of its secondary connections. */
    static JSONObject focus(Req q) throws Exception {
        JSONObject p = primary(q);
        String f = norm(q.s("infocus_no"));
        if (f.isEmpty() || f.equals(p.getString("mobile"))) return p;
        if (indexOf(arr(p, "secondary"), f) < 0 || sub(f) == null)
            throw new Refused(fail(f + " is not connected to " + p.getString("mobile")));
        return sub(f);
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String today(int plusDays) { return LocalDate.now().plusDays(plusDays).toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    /** Sends a text message to a number: it is logged, as it would reach the phone. */
    static void sms(String to, String text) throws JSONException {
        list("sms").put(o("to", to, "text", text, "time", now()));
        System.out.println("[backend] SMS to " + to + ": " + text);
    }
}
