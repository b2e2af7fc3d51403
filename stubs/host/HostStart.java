/*
 * The host runner behind the README's start command: starts the backend stand-in, launches
 * MainActivity under Robolectric and follows the screens the app opens by itself, printing each
 * screen's visible text (and any dialog's) and saving a PNG of it under target/screens/.
 * Run with: mvn test -Dtest=HostStart [-Dsim=<number of the phone's SIM>] [-Dwifi=true]
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.lorvora.selfcare_lite.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        BackendServer.setSimNumber(System.getProperty("sim"));
        if (Boolean.getBoolean("wifi")) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            shadowOf(cm).setActiveNetworkInfo(wifi);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        }
        new File("target/screens").mkdirs();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int n = 1; screen != null && n <= 8; n++) {
            Intent next = settle(screen);
            show(n, screen);
            if (next == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /* runs the screen's timers and requests until it opens another screen or stays put for a while */
    private static Intent settle(Activity screen) throws InterruptedException {
        Dialog seen = ShadowAlertDialog.getLatestDialog();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) return next;
            Dialog dialog = ShadowAlertDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog)) return null;
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(int n, Activity screen) throws Exception {
        String name = n + "-" + screen.getClass().getSimpleName();
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("[screen " + name + "]" + text);
        save(screen.getWindow().getDecorView(), name);
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog)) {
            StringBuilder dialogText = new StringBuilder();
            if (dialog instanceof AlertDialog && shadowOf((AlertDialog) dialog).getMessage() != null) {
                dialogText.append(" | ").append(shadowOf((AlertDialog) dialog).getMessage());
            }
            collect(dialog.getWindow().getDecorView(), dialogText);
            System.out.println("[dialog on " + name + "]" + dialogText);
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
