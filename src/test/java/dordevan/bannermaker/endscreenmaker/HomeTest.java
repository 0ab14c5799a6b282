/*
 * Covers the first screens: splash to home, the one-time terms dialog with its two links, and the
 * language picker writing preferences and the locale. It also covers the overflow menu, Start's
 * guard against a double tap, the exit dialog, the promotion banner and the install it tracks, the
 * stored served versions, and revenue totals. setUp starts the ServerStub, resets the adapter's
 * static pick, grants the notification permission and registers a browser for https VIEW intents.
 * tearDown stops the server and restores the default locale, which a language pick changes for the
 * whole process. The helpers build on each other: launchHome, then acceptTerms, then readyHome,
 * while shownWith finds the showing dialog that holds a view id.
 */
package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sharekit.CommonMethods;
import com.google.android.gms.ads.AdValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Locale;

import dordevan.bannermaker.endscreenmaker.Activity.MainActivityEditor;
import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import dordevan.bannermaker.endscreenmaker.Activity.Spleshscreen;
import dordevan.bannermaker.endscreenmaker.adapters.LanguageAdapter;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import host.Phone;
import host.ServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * These are the two pages the terms links and the menu open, compared as parsed Uris.
     */
    private static final String PRIVACY = "https://maker-site.example/p/privacy-policy.html";
    private static final String TERMS = "https://maker-site.example/p/terms-and-condtions.html";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The locale is captured when JUnit creates the instance for each test, so tearDown puts back
     * the locale that test started with.
     */
    private final Locale locale = Locale.getDefault();
    private ServerStub server;

    @Before
    public void setUp() {
        server = Phone.startServer();
        // A process starts with nothing picked; the adapter keeps the pick in a static.
        LanguageAdapter.selctedPos = -1;
        // Notifications were allowed, so no permission request stands among the started intents.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The phone has a browser.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // The filter matches VIEW with the default category and the https scheme, so the pages'
        // https intents resolve to an activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @After
    public void tearDown() {
        server.stop();
        Locale.setDefault(locale);
    }

    /** Taps the launcher and lets the splash open home. */
    private MainActivityEditor launchHome() {
        Activity splash = Phone.launch();
        // 2500 ms covers the splash's two second delay before it starts home.
        Phone.idleFor(2500);
        return Phone.next(splash);
    }

    private static <T extends View> T in(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /**
     * Dialogs from earlier in the test stay in ShadowDialog's list, so only ones still showing
     * count. The last match wins, and null means none.
     */
    private static Dialog shownWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        return found;
    }

    /** First run: accepts the terms and lets the interstitial flow reach the language picker. */
    private MainActivityEditor acceptTerms() {
        MainActivityEditor home = launchHome();
        // This throws if no terms dialog is showing, so it suits only a first run. Two seconds
        // then let the flow reach the language picker.
        shownWith(R.id.starttext).findViewById(R.id.starttext).performClick();
        Phone.idleFor(2000);
        return home;
    }

    private void pick(MainActivityEditor home, int position) {
        RecyclerView list = home.findViewById(R.id.recycler_language);
        // Scrolling first makes sure the row has a view holder before its radio button is clicked.
        list.scrollToPosition(position);
        Phone.idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radio_button).performClick();
    }

    /** Home as a user has it after the first run: terms accepted, a language picked, Done. */
    private MainActivityEditor readyHome() {
        MainActivityEditor home = acceptTerms();
        pick(home, 0);
        home.findViewById(R.id.donelang).performClick();
        Phone.idle();
        return home;
    }

    @Test
    public void splashAnimatesThenOpensHomeAfterTwoSeconds() {
        Activity splash = Phone.launch();
        assertTrue(splash instanceof Spleshscreen);
        // Both animations are running, and nothing has been started before the delay passes.
        assertNotNull(splash.findViewById(R.id.logo_anim).getAnimation());
        assertNotNull(splash.findViewById(R.id.spin_kit).getAnimation());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Phone.idleFor(2500);
        assertTrue(splash.isFinishing());
        assertTrue(Phone.next(splash) instanceof MainActivityEditor);
    }

    @Test
    public void firstRunShowsTermsOnceWithTwoLinks() {
        MainActivityEditor home = launchHome();
        Dialog terms = shownWith(R.id.starttext);
        assertNotNull(terms);

        TextView text = in(terms, R.id.termstext);
        // The terms text carries exactly two clickable spans. The first opens the terms page and
        // the second the privacy page, each as a VIEW intent.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(Uri.parse(TERMS), shadowOf(home).getNextStartedActivity().getData());
        links[1].onClick(text);
        assertEquals(Uri.parse(PRIVACY), shadowOf(home).getNextStartedActivity().getData());

        in(terms, R.id.starttext).performClick();
        assertFalse(terms.isShowing());
        // The once flag is read with a default of true, so reading false proves acceptance stored
        // it.
        assertFalse(prefs.getBoolean("termsncondonce", true));
        assertTrue(prefs.getBoolean("privacy_start_clicked", false));
        Phone.idleFor(2000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.langLay).getVisibility());

        // A second launch in the same test shows no new terms dialog.
        launchHome();
        assertNull(shownWith(R.id.starttext));
    }

    @Test
    public void anOfflineLaunchShowsTheTermsOnce() {
        // Consent from an earlier run allows ads, and the consent update fails offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launchHome();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.starttext) != null).count());
    }

    @Test
    public void languagePickerSavesEachPickAndNeedsOneForDone() {
        MainActivityEditor home = acceptTerms();
        RecyclerView list = home.findViewById(R.id.recycler_language);
        assertEquals(13, list.getAdapter().getItemCount());
        // The first and last of the 13 rows are checked, each with a flag drawable and its
        // language name.
        for (int row : new int[]{0, 12}) {
            list.scrollToPosition(row);
            Phone.idle();
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            assertNotNull(((ImageView) item.findViewById(R.id.img_flag)).getDrawable());
            assertEquals(row == 0 ? "English" : "Nederlands", ((TextView) item.findViewById(R.id.language_name)).getText().toString());
        }

        View done = home.findViewById(R.id.donelang);
        // Done with nothing picked shows a custom toast and keeps the picker open.
        done.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message);
        assertEquals("please select language", toast.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.langLay).getVisibility());

        // Each pick is stored at once, and the last one wins. Picking row 7 after row 3 leaves
        // "de" and position 7 in both position keys.
        pick(home, 3);
        assertEquals("fr", prefs.getString("languageToLoad", null));
        pick(home, 7);
        assertEquals("de", prefs.getString("languageToLoad", null));
        assertEquals(7, prefs.getInt("radiobtnposition", -1));
        assertEquals(7, prefs.getInt("radiobtnpositionlang", -1));
        assertTrue(prefs.getBoolean("langnew", false));
        // The pick changes both the process default locale and the activity's configuration.
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        done.performClick();
        // The picker ends INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.langLay).getVisibility());
    }

    private ListView openMenu(MainActivityEditor home) {
        home.findViewById(R.id.menubutton).performClick();
        ListPopupWindow popup = shadowOf(app).getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getListView();
    }

    private void tapRow(ListView list, int position) {
        // A fresh row view is built from the adapter and clicked with id 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void menuOpensBothPagesAndTellsAnUnsubscribedUser() {
        MainActivityEditor home = readyHome();
        ListView menu = openMenu(home);
        // The menu has three rows: privacy page, terms page, then the subscription check.
        assertEquals(3, menu.getAdapter().getCount());

        tapRow(menu, 0);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(PRIVACY), page.getData());

        tapRow(openMenu(home), 1);
        assertEquals(Uri.parse(TERMS), shadowOf(home).getNextStartedActivity().getData());

        tapRow(openMenu(home), 2);
        assertEquals("you have not subscribed", ShadowToast.getTextOfLatestToast());
        // An unsubscribed user gets only a toast, and no activity starts.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void startOpensSecondScreenOncePerDoubleTap() {
        MainActivityEditor home = readyHome();
        View start = home.findViewById(R.id.btnStart);
        start.performClick();
        start.performClick();
        ShadowActivity.IntentForResult second = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SecondActivity.class.getName(), second.intent.getComponent().getClassName());
        // The second screen is requested for a result with code 103. The next recorded request is
        // not the second screen, so the double tap produced only one.
        assertEquals(103, second.requestCode);
        ShadowActivity.IntentForResult earlier = shadowOf(home).getNextStartedActivityForResult();
        assertFalse(earlier.intent.getComponent().getClassName().equals(SecondActivity.class.getName()));
    }

    /** Runs a tap that ends the process; returns the exit status, or null if it did not exit. */
    private static Integer exitOf(View button) {
        // A one-element array lets the anonymous SecurityManager report the exit status back out.
        final Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only checkExit reacts. It records the code and
        // throws, so System.exit never ends the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            button.performClick();
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored even if the click throws something else.
            System.setSecurityManager(before);
        }
        return status[0];
    }

    @Test
    public void backAsksToExitYesOpensTheStorePageNoJustCloses() {
        MainActivityEditor home = readyHome();
        home.onBackPressed();
        Dialog exit = shownWith(R.id.btnYes1);
        assertNotNull(exit);
        // Yes exits with status 0 and also opens the store page, which is read after the exit was
        // intercepted.
        assertEquals(Integer.valueOf(0), exitOf(in(exit, R.id.btnYes1)));
        assertEquals(Uri.parse(AppUtil.PIXEL_APPS), shadowOf(home).getNextStartedActivity().getData());
        assertTrue(home.isFinishing());

        // A later launch: back waits until the interstitial flow has hidden the loading layer.
        MainActivityEditor again = launchHome();
        again.onBackPressed();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btnNo1) != null).count());
        // After 1.5 s the loading layer is gone, so back now shows the exit dialog. No exits with
        // status 0 without starting any activity.
        Phone.idleFor(1500);
        again.onBackPressed();
        assertEquals(Integer.valueOf(0), exitOf(in(shownWith(R.id.btnNo1), R.id.btnNo1)));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    private MainActivityEditor startPromo(String pkg) {
        // The extras carry the package to promote and a banner URL served by the stub server.
        Intent intent = new Intent(app, MainActivityEditor.class)
                .putExtra(AppUtil.APP_PACKAGE_NAME, pkg)
                .putExtra(AppUtil.APP_BANNER_URL, server.url() + "/mobilestores/promo/banner.png");
        return Phone.start(intent);
    }

    @Test
    public void promoShowsServedBannerClosesAndOpensItsStorePage() throws InterruptedException {
        MainActivityEditor home = startPromo("com.example.yogadaily");
        Dialog promo = shownWith(R.id.ad_close);
        ImageView banner = in(promo, R.id.image);
        assertEquals(View.GONE, in(promo, R.id.ad_close).getVisibility());
        // Picasso hands over its result after a short delay on its own thread, so time must pass.
        for (int i = 0; i < 200 && in(promo, R.id.ad_close).getVisibility() != View.VISIBLE; i++) {
            Phone.idleFor(50);
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, in(promo, R.id.ad_close).getVisibility());
        int width = home.getWindowManager().getDefaultDisplay().getWidth();
        // The banner is scaled to the display width minus a tenth, using integer division. A 320
        // pixel display gives 288.
        assertEquals(width - width / 10, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());

        in(promo, R.id.ad_close).performClick();
        assertFalse(promo.isShowing());

        MainActivityEditor other = startPromo("com.example.stepcounter");
        Dialog promo2 = shownWith(R.id.ad_close);
        in(promo2, R.id.image).performClick();
        // Tapping the banner opens the store's details page for the promoted package and dismisses
        // the dialog.
        assertEquals(Uri.parse("market://details?id=com.example.stepcounter"), shadowOf(other).getNextStartedActivity().getData());
        assertFalse(promo2.isShowing());
    }

    @Test
    public void installOfThePromotedPackageIsCountedOnce() {
        startPromo("com.example.yogadaily");
        SharedPreferences fcm = app.getSharedPreferences(AppUtil.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE);
        // Starting the promotion stores its package name in the promotion preferences.
        assertEquals("com.example.yogadaily", fcm.getString("appPackageNameFromFCM", null));

        // An install of another package leaves the stored name alone.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        Phone.idle();
        assertEquals("com.example.yogadaily", fcm.getString("appPackageNameFromFCM", null));

        // Installing the promoted package clears the stored name, so a later install cannot count
        // again, and logs an installed event for it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.yogadaily")));
        Phone.idle();
        assertNull(fcm.getString("appPackageNameFromFCM", null));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.contains("item_id=com.example.yogadaily") && l.msg.contains("installed")));
    }

    @Test
    public void homeStoresTheServedVersions() {
        launchHome();
        SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The served versions are stored asynchronously, so the test waits for the first before
        // reading the second.
        assertTrue(Phone.waitFor(() -> user.getInt("fbhealthwVersion", 0) == 3));
        assertEquals(2, user.getInt("fbPhotVersion", 0));
    }

    @Test
    public void revenueIsLoggedWhenTheTotalReachesOneCent() {
        CommonMethods methods = new CommonMethods(app);
        // Each value is 2500 micros, or 0.0025. Three make 0.0075, which is only cached. The
        // fourth brings the total to 0.01, which is logged and resets the cache to 0.
        for (int i = 0; i < 3; i++) methods.Daily_Ads_Revenue(new AdValue(0, "USD", 2500));
        assertEquals(0.0075f, prefs.getFloat("TroasCache", 0f), 1e-6f);
        methods.Daily_Ads_Revenue(new AdValue(0, "USD", 2500));
        assertEquals(0f, prefs.getFloat("TroasCache", -1f), 0f);
    }
}
