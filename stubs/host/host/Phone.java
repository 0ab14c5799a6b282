// Stand-in for the phone that runs the app: it does what Android's system does for the app and
// no more. It starts the launcher activity that the manifest names, runs the main looper as the
// clock goes on, starts each activity that an activity asks for, and takes screenshots of the
// screen that Robolectric's native graphics draw. Like every phone the app runs on, it reports
// OpenGL ES 2.0. The app runs inside Robolectric; tests and the start (StartApp) drive it through
// this class.
package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class Phone {

    private Phone() {
    }

    /** Starts the replacement server and points the app's settings at it. */
    public static ServerStub startServer() {
        ServerStub server = ServerStub.start(new File("stubs/server"));
        System.setProperty("bannermaker.api", server.url() + "/");
        System.setProperty("bannermaker.cdn", server.url() + "/mobilestores/dordevan");
        System.setProperty("bannermaker.preview", server.url() + "/mobilestores/covermaker");
        return server;
    }

    /** Taps the launcher icon: starts the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that the intent names and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // A phone reports its OpenGL ES version (2.0 at least), which GPUImageView asks for.
            ConfigurationInfo gl = new ConfigurationInfo();
            gl.reqGlEsVersion = 0x20000;
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
            // Frames are drawn as the clock goes on, so an endless animation can't keep idle() busy.
            ShadowChoreographer.setPaused(true);
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that `from` asked for last, or returns null when it asked for none. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        return start(intent);
    }

    /** Runs what is due on the main looper within the next frame, and draws that frame. */
    public static void idle() {
        idleFor(ShadowChoreographer.getFrameDelay().toMillis() + 1);
    }

    /** Lets the clock run on by the given time, frame by frame, running what falls due. */
    public static void idleFor(long millis) {
        long frame = ShadowChoreographer.getFrameDelay().toMillis() + 1;
        for (long done = 0; done < millis; done += frame) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(frame, millis - done)));
        }
    }

    /** Runs the main looper until the condition holds (work on other threads, such as HTTP, posts to it). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Draws the activity's window into a PNG. */
    public static File screenshot(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
