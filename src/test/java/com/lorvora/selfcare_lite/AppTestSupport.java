package com.lorvora.selfcare_lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import backend.BackendServer;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the screen tests: the backend stand-in, a signed-in session, and waiting for tasks. */
public final class AppTestSupport {

    private AppTestSupport() {}

    /** Starts the backend stand-in once and gives it fresh data. */
    public static void startBackend() {
        BackendServer.start();
        // reset runs on every call, so each test starts from the initial data even when start
        // finds the server already running.
        BackendServer.reset();
    }

    /** Saves the session a registered subscriber of the stand-in's data has after sign-up. */
    public static SharedPreferences signIn(String number) throws Exception {
        JSONObject sub = BackendServer.subscriber(number);
        // Writes the user_session_data prefs file; the keys here must match the ones the screens
        // read.
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        sp.edit().putString("primary_no", number).putString("infocus_no", number)
                .putString("platform", sub.getString("platform")).putString("primary_platform", sub.getString("platform"))
                .putString("is_cocp", sub.getString("is_cocp")).putString("primary_is_cocp", sub.getString("is_cocp"))
                .putString("name", sub.getString("name")).putString("address", sub.getString("address"))
                .putString("nic", sub.getString("nic")).putString("email", sub.optString("email"))
                .putBoolean("isRegistered", true).commit();
        return sp;
    }

    /** Runs the main looper until every AsyncTask has finished and delivered its result. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Gives up after 20 s without failing, so callers must still assert on the outcome.
        long end = System.currentTimeMillis() + 20000;
        // Needs three idle checks in a row, about 150 ms, because a finished task can post work
        // that starts another.
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            sleep(50);
        }
    }

    /** Runs the main looper (timers included) until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // idleFor moves the clock on, so delayed posts and timers fire as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(50);
        }
        return true;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
