/*
 * Tests the subscription screen that EditorTemplate adds as the last child of rlContainer when
 * save is tapped on a template opened with "subscrptnscreen" set to "purchase". Each test starts
 * the server, runs from the launcher to home so billing connects, then opens that editor. With
 * frames paused, the clock is advanced in 16 ms steps through run(). Shared state is the default
 * preferences ("subscriptionmode", "dialog_flag") and the static BillingClient.OWNED set, cleared
 * after each test. The checks cover which plan rows each mode shows, one marked row at a time, the
 * toast when product details are missing, the close, back and link behaviour, and whether save is
 * blocked or goes through depending on ownership.
 */
package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import host.Phone;
import host.ServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscription screen, hosted where a purchase template's save opens it. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private SharedPreferences prefs;
    private ServerStub server;
    /**
     * Set by openPurchaseTemplate and used by save() and the assertions that follow it.
     */
    private EditorTemplate editor;

    @Before
    public void setUp() {
        // Frames come as the clock runs, as on a phone: the screen's shine restarts itself forever,
        // which Robolectric's default (each frame pushes the clock on) would run without end.
        ShadowChoreographer.setPaused(true);
        // The billing lifecycle is a per-process singleton; each test is a new process.
        BillingClientLifecycle.INSTANCE = null;
        // Default preferences, where the app writes "subscriptionmode" and "dialog_flag".
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // OWNED is static, so a purchase added in one test would otherwise still be owned in the
        // next.
        BillingClient.OWNED.clear();
        // Only openPurchaseTemplate sets server, so a test that fails before it leaves the field
        // null.
        if (server != null) server.stop();
    }

    /** Lets the clock run frame by frame: a frame's layout holds back posted work until it is drawn. */
    private static void run(long millis) {
        // Steps are 16 ms each: run(100) takes seven steps (t = 0, 16, …, 96), 112 ms in all.
        for (long t = 0; t < millis; t += 16) Phone.idleFor(16);
    }

    /** Starts the app to its home screen (billing connects there), then opens a purchase template. */
    private void openPurchaseTemplate() {
        // Must come first so the system properties hold the server's addresses when the app reads
        // them.
        server = Phone.startServer();
        Activity splash = Phone.launch();
        run(2500);
        // Home was started by the splash, which is also where billing connects.
        assertNotNull(Phone.next(splash));
        run(100);
        // The template URL is built from the "bannermaker.cdn" property set by startServer, and
        // "purchase" marks the template as one held behind the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorTemplate.class)
                .putExtra("category", "Classic").putExtra("template", "template_classic_01")
                .putExtra("urlLink", System.getProperty("bannermaker.cdn") + "/classic/template_classic_01.json")
                .putExtra("subscrptnscreen", "purchase");
        editor = Phone.start(intent);
        run(100);
    }

    /** Taps save and returns the subscription screen it put up, or null. */
    private View save() {
        int before = editor.rlContainer.getChildCount();
        editor.findViewById(R.id.menu_save).performClick();
        run(100);
        int after = editor.rlContainer.getChildCount();
        // A grown child count means save put up a screen, and the newest child is that screen. An
        // unchanged count yields null, as when an owned purchase lets the save go through.
        return after > before ? editor.rlContainer.getChildAt(after - 1) : null;
    }

    private static boolean shown(View screen, int id) {
        // Counts only VISIBLE; INVISIBLE and GONE are both false.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean marked(View screen, int circle) {
        ImageView view = screen.findViewById(circle);
        // Robolectric's shadow records which resource a drawable was made from, so a circle counts
        // as marked only when it shows done_active.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.done_active;
    }

    @Test
    public void screenShowsTheRowsOfEachModeWithSliderFeaturesVideoAndShine() {
        openPurchaseTemplate();
        // Mode "1" is written during startup, before any save.
        assertEquals("1", prefs.getString("subscriptionmode", null));
        View screen = save();
        // Mode 1 shows the yearly, monthly and weekly rows together.
        assertTrue(shown(screen, R.id.ll_yeraly) && shown(screen, R.id.ll_monthly) && shown(screen, R.id.ll_weekly));

        TextView caption = screen.findViewById(R.id.tv_auto_image_slider);
        assertEquals("Unlock Your Creativity with Premium Video Editing Features!", caption.getText().toString());
        ImageView image = screen.findViewById(R.id.iv_auto_image_slider);
        assertEquals(R.drawable.progress_animation, shadowOf(image.getDrawable()).getCreatedFromResId());
        RecyclerView features = screen.findViewById(R.id.productList);
        // Three feature rows; the first reads "Ad-free experience".
        assertEquals(3, features.getAdapter().getItemCount());
        assertEquals("Ad-free experience",
                ((TextView) features.getChildAt(0).findViewById(R.id.prdlisttxtview)).getText().toString());
        VideoView video = screen.findViewById(R.id.video_view);
        // The video plays a raw resource, so its URI ends with that resource's id.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.nature_tree_landscape));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertNotNull(screen.findViewById(R.id.shine).getAnimation());
        run(5000);
        // After 5000 ms (313 steps) the shine still has an animation attached, so it keeps
        // restarting.
        assertNotNull(screen.findViewById(R.id.shine).getAnimation());

        // Back hides the current screen, so the next save adds a fresh one that reads the new
        // mode.
        editor.onBackPressed();
        // apply() updates the in-memory value at once, so the next save sees it without waiting
        // for the disk write.
        prefs.edit().putString("subscriptionmode", "2").apply();
        screen = save();
        // Mode 2 shows the yearly row only.
        assertTrue(shown(screen, R.id.ll_yeraly) && !shown(screen, R.id.ll_monthly) && !shown(screen, R.id.ll_weekly));

        editor.onBackPressed();
        prefs.edit().putString("subscriptionmode", "3").apply();
        screen = save();
        assertTrue(!shown(screen, R.id.ll_yeraly) && !shown(screen, R.id.ll_monthly) && shown(screen, R.id.ll_weekly));
        // With the weekly row alone, its circle starts out marked.
        assertTrue(marked(screen, R.id.circle_wk_inactive));

        editor.onBackPressed();
        prefs.edit().putString("subscriptionmode", "4").apply();
        screen = save();
        // Mode 4 shows the yearly and weekly rows but hides the monthly one.
        assertTrue(shown(screen, R.id.ll_yeraly) && !shown(screen, R.id.ll_monthly) && shown(screen, R.id.ll_weekly));
    }

    @Test
    public void tappingAPlanMarksThatRowAndNoOther() {
        openPurchaseTemplate();
        View screen = save();
        int[] rows = {R.id.ll_yeraly, R.id.ll_monthly, R.id.ll_weekly};
        // Parallel to rows: circles[i] is the mark for rows[i].
        int[] circles = {R.id.circle_active_yr, R.id.circle_month_inactive, R.id.circle_wk_inactive};
        // Tapping monthly, then weekly, then yearly visits every row, and each tap moves the mark
        // away from the row tapped before it.
        for (int tapped : new int[]{1, 2, 0}) {
            screen.findViewById(rows[tapped]).performClick();
            for (int i = 0; i < rows.length; i++) {
                // Exactly the tapped row's circle is marked after each tap.
                assertEquals(i == tapped, marked(screen, circles[i]));
            }
        }
    }

    @Test
    public void continueWithoutProductDetailsShowsTheToastAndBuysNothing() {
        openPurchaseTemplate();
        View screen = save();
        screen.findViewById(R.id.ll_weekly).performClick();
        // The count is taken first, so the check below counts only the toast from this tap.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.cont_btn).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Pls Check the Internet Connection", ShadowToast.getTextOfLatestToast());
        run(100);
        // The default given here is true, so false means the stored flag stayed false: continuing
        // bought nothing.
        assertFalse(prefs.getBoolean("dialog_flag", true));
    }

    @Test
    public void closeAndBackHideTheScreenAndItsLinksOpenInABrowser() {
        openPurchaseTemplate();
        View screen = save();
        screen.findViewById(R.id.close_purchase).performClick();
        // After 400 ms the screen is still up, so hiding waits on something that runs past that
        // point.
        run(400);
        assertEquals(View.VISIBLE, screen.getVisibility());
        run(200);
        // After 208 more ms it is GONE, so the hide lands between 400 and 608 ms after the tap.
        assertEquals(View.GONE, screen.getVisibility());

        // The closed screen stays hidden, so saving again adds a new one.
        screen = save();
        screen.findViewById(R.id.termsuse).performClick();
        Intent terms = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.publisher.example/terms-of-use/", terms.getDataString());
        screen.findViewById(R.id.privacypolicy).performClick();
        assertEquals("https://www.publisher.example/privacy-policy/", shadowOf(editor).getNextStartedActivity().getDataString());
        // The code opens the store's subscriptions page whether or not the user has subscribed.
        screen.findViewById(R.id.cancel_subscription).performClick();
        Intent cancel = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cancel.getAction());
        // Only the prefix is checked; the sku parameter follows it.
        assertTrue(cancel.getDataString().startsWith("http://play.google.com/store/account/subscriptions?package="
                + editor.getPackageName() + "&sku="));

        // The first back hides the screen, and the second finishes the editor.
        editor.onBackPressed();
        assertEquals(View.GONE, screen.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void unpaidStartWritesTheFlagAndKeepsPurchaseTemplatesBehindTheScreen() {
        openPurchaseTemplate();
        assertTrue(prefs.contains("dialog_flag"));
        // With nothing owned, startup stores the flag as false rather than leaving it unset.
        assertFalse(prefs.getBoolean("dialog_flag", true));
        assertNotNull(save());
        // No content-provider insert was recorded, so the image was not saved.
        assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void paidStandInSetsTheFlagAndAPurchaseTemplateSaves() throws Exception {
        // An acknowledged yearly purchase is placed in OWNED before launch, so billing finds it
        // when home connects.
        BillingClient.OWNED.add(new Purchase("{\"productId\":\"dordevan.bannermaker.endscreenmaker.yearly\","
                + "\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", "sig"));
        openPurchaseTemplate();
        assertTrue(prefs.getBoolean("dialog_flag", false));
        // No screen is added, and the save itself goes through: a "Saved to Pictures/" toast and
        // one insert into the content resolver.
        assertNull(save());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to Pictures/"));
        assertEquals(1, shadowOf(editor.getContentResolver()).getInsertStatements().size());
    }
}
