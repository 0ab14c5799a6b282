package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;

import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import host.Phone;

/** The ways a user reaches a screen, from the launcher. */
final class Flows {

    private Flows() {
    }

    /** Launcher, splash, home, then the home's Start button. */
    static SecondActivity secondScreen() {
        Phone.startServer();
        Activity splash = Phone.launch();
        Phone.idleFor(2500);
        Activity home = Phone.next(splash);
        home.findViewById(R.id.btnStart).performClick();
        return Phone.next(home);
    }
}
