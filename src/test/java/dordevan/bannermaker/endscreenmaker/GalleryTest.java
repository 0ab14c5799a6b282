/*
 * Opens the template gallery through Flows.secondScreen and the second screen's Templates button.
 * The tests check the category chips, the grid of headers and thumbnail tiles, the lock badges
 * tied to subscription state, the extras a tile passes to EditorTemplate, and the subscription
 * layer behind the pro button. open fills the three fields that every test reads, so it must run
 * first. chipColor and selected compare a chip's text colour with the selected colour resource.
 * The paid-user test adds a purchase to BillingClient.OWNED before opening and clears it in
 * finally, so it does not carry into later tests.
 */
package dordevan.bannermaker.endscreenmaker;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import dordevan.bannermaker.endscreenmaker.Activity.TemplatesPortrait;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * These stay null until open runs.
     */
    private TemplatesPortrait gallery;
    private RecyclerView chips;
    private RecyclerView grid;

    private void open() {
        SecondActivity second = Flows.secondScreen();
        second.findViewById(R.id.dordevan).performClick();
        gallery = Phone.next(second);
        chips = gallery.findViewById(R.id.rv_categories);
        grid = gallery.findViewById(R.id.rv_data);
    }

    private int chipColor(int position) {
        // The chip must be laid out, or the view holder lookup returns null and this throws.
        return ((TextView) chips.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvcat_name)).getCurrentTextColor();
    }

    private int selected() {
        return gallery.getResources().getColor(R.color.selectedcolour);
    }

    @Test
    public void listsTemplatesByCategoryWithThumbnailsAndLocks() {
        open();
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals("Classic", ((TextView) chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvcat_name)).getText().toString());
        // Two headers and five tiles.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals("Classic", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header)).getText().toString());
        // Thumbnails load asynchronously, so the test waits for the drawable and asserts that
        // waitFor returned true.
        assertTrue(Phone.waitFor(() -> ((android.widget.ImageView) grid.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_image)).getDrawable() != null));
        // The lock badge is on the purchase tile only while the user has no subscription.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.purchaseenable_tmp).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.purchaseenable_tmp).getVisibility());
    }

    @Test
    public void chipTapAndDragSelectTheirCategory() {
        open();
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // Before the chip tap, position 4 is not fully visible, which gives the later scroll check
        // something to prove.
        assertTrue(layout.findLastCompletelyVisibleItemPosition() < 4);
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvcat_name).performClick();
        // The grid scrolls smoothly to the category, so a second of looper time lets it settle
        // before positions and colours are read.
        Phone.idleFor(1000);
        assertEquals(selected(), chipColor(1));
        assertFalse(selected() == chipColor(0));
        // The grid scrolled to the Wishes header.
        assertTrue(layout.findLastCompletelyVisibleItemPosition() >= 4);

        // Back at the top, a 100 pixel drag inside the grid is a scroll gesture. Once it settles,
        // the chip of the category on screen, Classic, must be highlighted again.
        grid.scrollToPosition(0);
        Phone.idle();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 200, 0));
        Phone.idleFor(1000);
        assertEquals(selected(), chipColor(0));
        assertFalse(selected() == chipColor(1));
    }

    @Test
    public void tilesOpenTheEditorWithTheirExtras() {
        open();
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        Intent free = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditorTemplate.class.getName(), free.getComponent().getClassName());
        assertEquals("Classic", free.getStringExtra("category"));
        assertEquals("template_classic_01", free.getStringExtra("template"));
        // urlLink is built from the bannermaker.cdn system property, then the category folder,
        // then the template name with ".json".
        assertEquals(System.getProperty("bannermaker.cdn") + "/classic/template_classic_01.json", free.getStringExtra("urlLink"));
        assertEquals("free", free.getStringExtra("subscrptnscreen"));
        // The default is true, so reading false proves the tile set draft explicitly.
        assertFalse(free.getBooleanExtra("draft", true));

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image).performClick();
        Intent purchase = shadowOf(gallery).getNextStartedActivity();
        assertEquals("template_classic_02", purchase.getStringExtra("template"));
        assertEquals("purchase", purchase.getStringExtra("subscrptnscreen"));
    }

    @Test
    public void proButtonOpensSubscriptionAndBackClosesItThenLeaves() {
        open();
        View pro = gallery.findViewById(R.id.pro_iv);
        assertEquals(View.VISIBLE, pro.getVisibility());
        pro.performClick();
        // The subscription layer exists once the pro button is tapped.
        assertNotNull(gallery.findViewById(R.id.subscrptnLayout));
        gallery.onBackPressed();
        Phone.idle();
        assertEquals(View.GONE, gallery.findViewById(R.id.subscrptnLayout).getVisibility());
        assertFalse(gallery.isFinishing());
        // The first back press only hides the layer. The second press finishes the gallery, after
        // time has been let pass.
        gallery.onBackPressed();
        Phone.idleFor(1500);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aPaidUserSeesNoProButtonAndNoLocks() throws Exception {
        // The purchase is added before open, so the gallery reads the owned product when it first
        // builds its views.
        BillingClient.OWNED.add(new Purchase("{\"productId\":\"dordevan.bannermaker.endscreenmaker.yearly\","
                + "\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", "sig"));
        try {
            open();
            assertEquals(View.GONE, gallery.findViewById(R.id.pro_iv).getVisibility());
            // Tile 2, which is locked for a user with no subscription, shows no badge here.
            assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.purchaseenable_tmp).getVisibility());
        } finally {
            BillingClient.OWNED.clear();
        }
    }
}
