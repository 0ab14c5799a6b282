// The start: runs the app as a phone would, in its host (Robolectric). It taps the launcher,
// lets the splash's timer run, and writes a PNG of the screen it reaches to the path it prints.
package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {

    @Test
    public void start() {
        ServerStub server = Phone.startServer();
        Activity splash = Phone.launch();
        Phone.idleFor(2500);
        Activity home = Phone.next(splash);
        Phone.idleFor(1000);
        File png = Phone.screenshot(home, new File(System.getProperty("start.png", "target/start/home.png")));
        System.out.println("The app reached " + home.getClass().getSimpleName() + "; screen: " + png.getAbsolutePath());
        server.stop();
    }
}
