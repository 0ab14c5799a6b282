package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import host.Phone;

/** The ways a user reaches a screen, from the launcher. */
final class Flows {

    private Flows() {
    }

    /** Launcher, splash, home, then the home's Start button. */
    static SecondActivity secondScreen() {
        // Each test is a new process, so the per-process billing lifecycle starts afresh.
        BillingClientLifecycle.INSTANCE = null;
        Phone.startServer();
        Activity splash = Phone.launch();
        Phone.idleFor(2500);
        Activity home = Phone.next(splash);
        Phone.idleFor(100);
        home.findViewById(R.id.btnStart).performClick();
        return Phone.next(home);
    }

    /** The second screen's Templates button, then the gallery tile at that grid position. */
    static EditorTemplate editor(int tile) {
        SecondActivity second = secondScreen();
        second.findViewById(R.id.dordevan).performClick();
        Activity gallery = Phone.next(second);
        RecyclerView grid = gallery.findViewById(R.id.rv_data);
        grid.scrollToPosition(tile);
        Phone.idle();
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.iv_image).performClick();
        EditorTemplate editor = Phone.next(gallery);
        Phone.waitFor(() -> editor.flTextSticker.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        Phone.idle();
        return editor;
    }

    /** Taps save and returns the PNG that the activity wrote to MediaStore, or null if none. */
    static Bitmap save(Activity activity, int saveButton) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ShadowContentResolver resolver = Shadow.extract(activity.getContentResolver());
        // Inserts are numbered from 1; the first one the activity makes is the PNG.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);
        activity.findViewById(saveButton).performClick();
        Phone.idle();
        return png.size() == 0 ? null : BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
    }
}
