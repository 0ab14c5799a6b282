/*
 * Checks the launch path alone: once the clock runs 2.5 seconds past the launcher's start, the
 * splash is finishing and the activity it started is MainActivityEditor.
 */
package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dordevan.bannermaker.endscreenmaker.Activity.MainActivityEditor;
import host.Phone;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeAfterSplash() {
        Activity splash = Phone.launch();
        Phone.idleFor(2500);
        assertTrue(splash.isFinishing());
        assertTrue(Phone.next(splash) instanceof MainActivityEditor);
    }
}
