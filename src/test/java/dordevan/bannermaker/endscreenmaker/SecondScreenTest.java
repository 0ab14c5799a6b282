/*
 * Drives the app under Robolectric from the launcher through the splash and home screens to
 * SecondActivity, with a local server started for each test. It reads the app's "user" preferences
 * to see what the app stored. open() walks that path and waits for home to store version 3 before
 * tapping Start. The tests then check where the templates button leads, that the cover maker panel
 * lists five items and takes two backs to leave, and that the health list is fetched again only
 * when the stored version changes.
 */
package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import dordevan.bannermaker.endscreenmaker.Activity.TemplatesPortrait;
import host.Phone;
import host.ServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecondScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same private "user" file the app writes, so tests can read, clear and overwrite its keys
     * directly.
     */
    private final SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
    private ServerStub server;

    @Before
    public void setUp() {
        // Must run before any launch, since it sets the system properties the app reads for its
        // server addresses.
        server = Phone.startServer();
        // Notifications were allowed, so no permission request stands among the started intents.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher: splash, home (its version file loaded), Start, the second screen. */
    private SecondActivity open() {
        Activity splash = Phone.launch();
        // Lets the splash screen's wait pass so that it starts home, as StartTest also checks.
        Phone.idleFor(2500);
        Activity home = Phone.next(splash);
        // waitFor runs the looper for up to ten seconds while home stores version 3 from the
        // served version file.
        assertTrue(Phone.waitFor(() -> user.getInt("fbhealthwVersion", 0) == 3));
        home.findViewById(R.id.btnStart).performClick();
        // Home starts the second screen for a result, so its intent is taken from the for-result
        // queue.
        Intent second = shadowOf(home).getNextStartedActivityForResult().intent;
        return Phone.start(second);
    }

    private boolean fetchedWithinASecond() throws InterruptedException {
        // At most 50 rounds of a 20 ms sleep plus a frame of looper work, about one second; the
        // loop stops as soon as the key appears.
        for (int i = 0; i < 50 && !user.contains("json_stringphotoapp"); i++) {
            Thread.sleep(20);
            Phone.idle();
        }
        return user.contains("json_stringphotoapp");
    }

    @Test
    public void templatesButtonOpensTheGallery() {
        SecondActivity second = open();
        second.findViewById(R.id.dordevan).performClick();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(TemplatesPortrait.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void coverMakerOpensSizePanelBackClosesItThenLeaves() {
        SecondActivity second = open();
        View panel = second.findViewById(R.id.optionslayout);
        second.findViewById(R.id.covermaker).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(5, ((RecyclerView) second.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The first back only hides the open panel, and the activity stays.
        second.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(second.isFinishing());

        second.onBackPressed();
        // Finishing shows only after posted work runs, so the clock runs on a second first.
        Phone.idleFor(1000);
        assertTrue(second.isFinishing());
    }

    @Test
    public void healthListIsFetchedOnceUntilItsVersionChanges() throws InterruptedException {
        open();
        assertTrue(Phone.waitFor(() -> user.contains("json_stringphotoapp")));
        // The stored value is the server's JSON text, which names this package.
        assertTrue(user.getString("json_stringphotoapp", "").contains("com.example.stepcounter"));

        // Stored version 3 is current: a later launch does not fetch.
        user.edit().remove("json_stringphotoapp").commit();
        Phone.start(new Intent(app, SecondActivity.class));
        assertFalse(fetchedWithinASecond());

        // A newer version file: the next launch fetches again.
        user.edit().putInt("fbhealthwVersion", 4).commit();
        Phone.start(new Intent(app, SecondActivity.class));
        assertTrue(Phone.waitFor(() -> user.contains("json_stringphotoapp")));
    }
}
