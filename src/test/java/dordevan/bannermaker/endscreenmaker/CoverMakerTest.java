/*
 * Robolectric tests that drive the app from the launcher through the second screen's Cover Maker
 * panel into ImagePickCover and then CoverMaker, checking the size handed on, the template list
 * and its chips, gallery and camera picks, the subscription screen, the editing tools and saving.
 * The helpers chain together: sizePanel opens the panel, pickSize taps a tile, picker fixes the
 * 1280*720 tile, pickFromGallery feeds bytes through the shadow content resolver, and arrive waits
 * until the next activity is asked for. canvas draws fl_wrapper into a bitmap that count, mixed
 * and assertRatio then inspect. Each test gets its own server from Phone.startServer, stopped
 * after it, and subscriptionScreenAhead must run before anything opens the subscription screen.
 */
package dordevan.bannermaker.endscreenmaker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import dordevan.bannermaker.endscreenmaker.covermaker.CoverMaker;
import dordevan.bannermaker.endscreenmaker.covermaker.ImagePickCover;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import host.Phone;
import host.ServerStub;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make drawing real, so pixel colours read back from bitmaps are the ones drawn;
 * the qualifiers fix a 360x740 dp screen at xxhdpi (3x), so layout sizes are the same on every
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class CoverMakerTest {

    /**
     * Two pure colours, so any pixel that is neither of them must be a blend made by scaling or
     * blurring.
     */
    private static final int BLUE = Color.rgb(0, 0, 255), GREEN = Color.rgb(0, 255, 0);
    /**
     * JUnit builds a new instance for each test, so every test starts its own server here and
     * stopServer stops it afterwards.
     */
    private final ServerStub server = Phone.startServer();

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the launcher to the second screen, then its Cover Maker button. */
    private static SecondActivity sizePanel() {
        // Notifications were allowed before, so home asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Runs the clock past the splash screen's wait before taking the activity it started.
        Activity splash = Phone.launch();
        Phone.idleFor(2500);
        Activity home = Phone.next(splash);
        home.findViewById(R.id.btnStart).performClick();
        SecondActivity second = Phone.next(home);
        second.findViewById(R.id.covermaker).performClick();
        Phone.idleFor(100);
        return second;
    }

    /** Taps the size tile at (row, column) of the panel and opens what it asked for. */
    private static ImagePickCover pickSize(SecondActivity second, int row, int column) {
        RecyclerView rows = second.findViewById(R.id.recyclerView);
        // The row's view holder exists only once the row is laid out, so the list is scrolled to
        // it and idled first.
        rows.scrollToPosition(row);
        Phone.idleFor(100);
        // Each row holds a nested grid of tiles; in the tests, row 0 column 1 is 1280*720, row 1
        // column 1 is 1080*1350 and row 1 column 3 is 1080*1920.
        RecyclerView grid = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.daysRV);
        grid.findViewHolderForAdapterPosition(column).itemView.findViewById(R.id.days).performClick();
        return Phone.next(second);
    }

    /** The picker for a YouTube thumbnail (1280*720). */
    private static ImagePickCover picker() {
        return pickSize(sizePanel(), 0, 1);
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling and idling first make sure findViewHolderForAdapterPosition has a bound holder
        // to return rather than null.
        list.scrollToPosition(position);
        Phone.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the clock until `from` asks for an activity (work on other threads posts back), then starts it. */
    private static <T extends Activity> T arrive(Activity from) {
        // At most 200 rounds, each 100 ms of clock plus 20 ms of real sleep; the real sleep gives
        // background threads time to finish and post back. If nothing is asked for by then,
        // Phone.next is still called.
        for (int i = 0; i < 200 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Phone.idleFor(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        T activity = Phone.next(from);
        // The canvas takes the size's ratio once it is laid out.
        Phone.idleFor(100);
        return activity;
    }

    /** A PNG of 160x90: its left quarter one colour, the rest another. */
    private static byte[] png(int left, int rest) {
        // 160x90 is 16:9, the same ratio as the 1280*720 thumbnail, so the picture fills that
        // canvas without cropping.
        Bitmap bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(rest);
        // Columns 0 to 39 are the left quarter of the 160 px width.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 90; y++) bitmap.setPixel(x, y, left);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so both colours decode back exactly and can be compared with ==.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The activity that `from` asked a result of, taken off its list of started ones. */
    private static ShadowActivity.IntentForResult asked(Activity from) {
        // A request for a result also shows up on the plain started list; taking it off here means
        // a later getNextStartedActivity sees only later starts, as the refusal test relies on.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Picks a file with these bytes from the photo picker. */
    private static void pickFromGallery(ImagePickCover picker, byte[] bytes) {
        picker.findViewById(R.id.txt_gallery).performClick();
        ShadowActivity.IntentForResult request = asked(picker);
        // A photo-picker style content Uri; the provider answers only what the shadow resolver
        // registers for it.
        Uri uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");
        // The supplier builds a new stream on each open, so every read of the Uri starts again
        // from the first byte.
        shadowOf(picker.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        // Delivers the pick as a successful result whose data is the Uri, as the picker app would.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** CoverMaker on the blue-and-green PNG, picked from the gallery for a 1280*720 thumbnail. */
    private static CoverMaker galleryCover() {
        ImagePickCover picker = picker();
        pickFromGallery(picker, png(BLUE, GREEN));
        return arrive(picker);
    }

    /** What the canvas shows. */
    private static Bitmap canvas(CoverMaker cover) {
        View wrapper = cover.findViewById(R.id.fl_wrapper);
        // The bitmap takes the wrapper's laid-out size in pixels, so the wrapper must already be
        // laid out; arrive idles for that.
        Bitmap bitmap = Bitmap.createBitmap(wrapper.getWidth(), wrapper.getHeight(), Bitmap.Config.ARGB_8888);
        wrapper.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        // Counts only exact matches, so blended pixels along an edge are not counted.
        for (int x = 0; x < bitmap.getWidth(); x++) for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    /** The canvas keeps the ratio and lies wholly inside the canvas area's padding, so all of it shows. */
    private static void assertRatio(CoverMaker cover, float ratio) {
        View wrapper = cover.findViewById(R.id.fl_wrapper);
        // A tolerance of 0.02 absorbs rounding to whole pixels; 16 / 9 is about 1.778.
        assertEquals(ratio, wrapper.getWidth() / (float) wrapper.getHeight(), 0.02f);
        View area = (View) wrapper.getParent();
        // The wrapper's four edges must lie within the parent's area minus its padding, so no part
        // of the canvas is clipped.
        assertTrue(wrapper.getLeft() >= area.getPaddingLeft() && wrapper.getTop() >= area.getPaddingTop());
        assertTrue(wrapper.getRight() <= area.getWidth() - area.getPaddingRight());
        assertTrue(wrapper.getBottom() <= area.getHeight() - area.getPaddingBottom());
    }

    /**
     * The subscription screen's shine restarts itself as it ends. Robolectric runs a frame as soon
     * as one is asked for, moving the clock, so its idling would never end: frames wait for the
     * clock from here on.
     */
    private static void subscriptionScreenAhead() {
        // Must run before the subscription screen opens, otherwise idling runs its repeating
        // animation without end.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void eachSizeOpensThePickerWithItsRatio() {
        SecondActivity second = sizePanel();
        // Both taps come from the same second screen; each pickSize takes the activity its own tap
        // asked for.
        assertEquals("1280*720", pickSize(second, 0, 1).getIntent().getStringExtra("sizes"));
        assertEquals("1080*1350", pickSize(second, 1, 1).getIntent().getStringExtra("sizes"));
    }

    @Test
    public void pickerListsTheCoverTemplatesWithChipsThatFollowTheGrid() {
        ImagePickCover picker = picker();
        RecyclerView chips = picker.findViewById(R.id.rv_categories);
        RecyclerView grid = picker.findViewById(R.id.rv_data);
        // Three categories give three chips, and the grid holds nine items, three per category.
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals(9, grid.getAdapter().getItemCount());
        // Item 0 is the first category's header.
        assertEquals("Gaming", ((TextView) item(grid, 0).findViewById(R.id.tv_header)).getText().toString());
        assertEquals(0, selectedChip(chips));

        item(chips, 2).findViewById(R.id.tvcat_name).performClick();
        // Gives the grid time to scroll to the tapped chip's category.
        Phone.idleFor(1000);
        assertEquals(2, selectedChip(chips));
        int first = ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition();
        // The tap scrolled the grid away from the top.
        assertTrue(first > 0);

        // A drag picks the chip of the row after the first one visible (three rows a category);
        // the grid is too short to bring Business's header to the top.
        long now = SystemClock.uptimeMillis();
        // One drag in three events, 50 ms apart, moving the finger from y 600 to y 900 at x 300.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 600, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300, 900, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 300, 900, 0));
        Phone.idleFor(1000);
        // Integer division maps an item to its category: first 4 gives 5 / 3 = 1. The first
        // assertion makes sure that category is not the tapped chip's, so only the drag can have
        // selected it.
        assertNotEquals(2, (first + 1) / 3);
        assertEquals((first + 1) / 3, selectedChip(chips));
    }

    /** The one chip shown selected, or -1. */
    private static int selectedChip(RecyclerView chips) {
        // -1 while no chip is coloured, the chip's index once one is, and -2 as soon as a second
        // one is found.
        int selected = -1;
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            TextView chip = item(chips, i).findViewById(R.id.tvcat_name);
            if (chip.getCurrentTextColor() == chip.getContext().getColor(R.color.selectedcolour)) selected = selected == -1 ? i : -2;
        }
        // Turns -2 into -1, so two highlighted chips count the same as none.
        return Math.max(selected, -1);
    }

    @Test
    public void aServedTemplateOpensInCoverMakerAtTheSizeRatio() {
        ImagePickCover picker = picker();
        // Item 0 is a header, so item 1 is the first template of the list.
        item(picker.findViewById(R.id.rv_data), 1).findViewById(R.id.iv_image).performClick();
        CoverMaker cover = Phone.next(picker);
        Intent intent = cover.getIntent();
        assertEquals("Fromserver", intent.getStringExtra("pickingImage"));
        assertEquals("/previews/cover_1.png", intent.getStringExtra("previewurl"));
        assertEquals("free", intent.getStringExtra("subscrptnscreen"));
        // Waits for the served preview to be loaded into the background view before measuring
        // anything.
        assertTrue(Phone.waitFor(() -> ((ImageView) cover.findViewById(R.id.iv_background)).getDrawable() != null));
        Phone.idleFor(100);
        assertRatio(cover, 16 / 9f);
        Bitmap canvas = canvas(cover);
        // The centre pixel must carry the preview's colour, so the served image fills the canvas.
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
    }

    @Test
    public void aGalleryImageOpensInCoverMakerAtTheSizeRatio() {
        CoverMaker cover = galleryCover();
        assertEquals("Gallery", cover.getIntent().getStringExtra("pickingImage"));
        assertRatio(cover, 16 / 9f);
        Bitmap canvas = canvas(cover);
        // One eighth of the width lies inside the blue quarter and three quarters inside the green
        // part, so both prove the picture is drawn over the whole canvas.
        assertEquals(BLUE, canvas.getPixel(canvas.getWidth() / 8, canvas.getHeight() / 2));
        assertEquals(GREEN, canvas.getPixel(canvas.getWidth() * 3 / 4, canvas.getHeight() / 2));
    }

    @Test
    public void aPickThatIsNotAnImageIsRefused() {
        ImagePickCover picker = picker();
        // Bytes that do not decode as an image.
        pickFromGallery(picker, "not an image".getBytes());
        Phone.idleFor(1500);
        assertEquals("Image format not supported..", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the refused pick stays on the picker.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aCameraShotOpensInCoverMaker() throws Exception {
        ImagePickCover picker = picker();
        picker.findViewById(R.id.txt_camera).performClick();
        ShadowActivity.IntentForResult request = asked(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The picker names where the camera must write; the test writes the PNG there itself,
        // standing in for the camera.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            out.write(png(BLUE, GREEN));
        }
        // An empty result intent, since the shot is read from the output Uri rather than from the
        // result data.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        CoverMaker cover = arrive(picker);
        assertEquals("Gallery", cover.getIntent().getStringExtra("pickingImage"));
        Bitmap canvas = canvas(cover);
        assertEquals(BLUE, canvas.getPixel(canvas.getWidth() / 8, canvas.getHeight() / 2));
    }

    @Test
    public void proButtonOpensTheSubscriptionScreenThatBackClosesFirst() {
        ImagePickCover picker = picker();
        // The pause comes before the tap, since the tap opens the screen whose animation repeats.
        subscriptionScreenAhead();
        picker.findViewById(R.id.pickcvrpro).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.subscrptnLayout).getVisibility());
        picker.onBackPressed();
        assertEquals(View.GONE, picker.findViewById(R.id.subscrptnLayout).getVisibility());
        // The first back press only hides the subscription layout and keeps the picker.
        assertFalse(picker.isFinishing());
        // The back-press ad shows after a second; closing it leaves.
        picker.onBackPressed();
        // The second press leaves after the ad's one-second wait.
        Phone.idleFor(1000);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void textStickerScaleAndBlurChangeTheCanvasAndAFreeCoverSavesThem() {
        CoverMaker cover = galleryCover();
        // The background editor is open when CoverMaker starts; closing it brings the main menu
        // back.
        cover.findViewById(R.id.bg_close).performClick();
        Phone.idle();
        assertEquals(View.GONE, cover.findViewById(R.id.wg_bg_edit).getVisibility());
        assertEquals(View.VISIBLE, cover.findViewById(R.id.wg_main_menu).getVisibility());

        cover.findViewById(R.id.cvrtext).performClick();
        ((EditText) cover.findViewById(R.id.et_text_editor)).setText("COVER");
        ViewGroup tabs = cover.findViewById(R.id.ntb_text_editor);
        tabs.getChildAt(1).performClick();
        // Tab 1 lists text colours; item 2 is #F44336, and more than 100 pixels of it prove the
        // text was recoloured.
        item(cover.findViewById(R.id.rv_text_color), 2).performClick();
        Phone.idleFor(100);
        Bitmap red = canvas(cover);
        assertTrue(count(red, Color.parseColor("#F44336")) > 100);
        tabs.getChildAt(2).performClick();
        item(cover.findViewById(R.id.rv_gradients), 0).performClick();
        Phone.idleFor(100);
        Bitmap gradient = canvas(cover);
        // Applying gradient 0 from tab 2 removes every pure #F44336 pixel and changes the canvas.
        assertEquals(0, count(gradient, Color.parseColor("#F44336")));
        assertFalse(gradient.sameAs(red));

        cover.findViewById(R.id.cvrstickers).performClick();
        Activity stickers = Phone.next(cover);
        GridView grid = stickers.findViewById(R.id.imggriddy);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        // The sticker screen's result code and intent are handed back to cover by hand, so its
        // chosen sticker reaches the canvas.
        shadowOf(cover).receiveResult(stickers.getIntent(), shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        Phone.idleFor(100);
        Bitmap sticker = canvas(cover);
        assertFalse(sticker.sameAs(gradient));

        // The picture's blue quarter grows under the scale and its edge softens under the blur.
        int x = sticker.getWidth() / 5, y = sticker.getHeight() * 3 / 4;
        // One fifth of the width lies inside the blue quarter, three quarters down the canvas.
        assertEquals(BLUE, sticker.getPixel(x, y));
        ((IndicatorSeekBar) cover.findViewById(R.id.sb_bg_scale)).setProgress(50);
        Phone.idleFor(100);
        // After scaling, the blue-green edge, first at a quarter of the width, lies left of x, so
        // the same pixel is green.
        assertEquals(GREEN, canvas(cover).getPixel(x, y));
        // Blended pixels along that row before blurring; blurring must add more than ten to this
        // count.
        int sharp = mixed(canvas(cover), y);
        ((IndicatorSeekBar) cover.findViewById(R.id.sb_bg_blur)).setProgress(50);
        Phone.idleFor(100);
        assertTrue(mixed(canvas(cover), y) > sharp + 10);

        // The gallery's next picture is .../media/1.
        shadowOf(cover.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Catches the bytes written to the new picture's Uri.
        shadowOf(cover.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        cover.findViewById(R.id.cvrsave).performClick();
        Bitmap png = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The saved PNG must equal what the canvas shows pixel for pixel, with the text, gradient,
        // sticker, scale and blur.
        assertTrue(png.sameAs(canvas(cover)));
        // The first insert must describe a PNG.
        assertEquals("image/png", shadowOf(cover.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    /** Pixels of row y that are neither of the picture's two colours. */
    private static int mixed(Bitmap bitmap, int y) {
        int n = 0;
        // Counts pixels of the row that are neither BLUE nor GREEN.
        for (int x = 0; x < bitmap.getWidth(); x++) if (bitmap.getPixel(x, y) != BLUE && bitmap.getPixel(x, y) != GREEN) n++;
        return n;
    }

    @Test
    public void savingAPurchaseCoverOpensTheSubscriptionScreenAndWritesNothing() {
        ImagePickCover picker = picker();
        // Item 2 is the template that carries "purchase".
        item(picker.findViewById(R.id.rv_data), 2).findViewById(R.id.iv_image).performClick();
        CoverMaker cover = Phone.next(picker);
        assertEquals("purchase", cover.getIntent().getStringExtra("subscrptnscreen"));
        subscriptionScreenAhead();
        cover.findViewById(R.id.cvrsave).performClick();
        assertEquals(View.VISIBLE, cover.findViewById(R.id.subscrptnLayout).getVisibility());
        // No insert was made, so nothing was written to the gallery.
        assertTrue(shadowOf(cover.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void adjustOpensOnTheImageSwitchesItsEightToolsAndMovesTheSeekBar() throws Exception {
        CoverMaker cover = galleryCover();
        Drawable picture = ((ImageView) cover.findViewById(R.id.iv_background)).getDrawable();
        cover.findViewById(R.id.cvradjust).performClick();
        Phone.idleFor(100);
        Fragment adjust = cover.getSupportFragmentManager().findFragmentByTag(AppUtil.ADJUST);
        // The adjust fragment is found under AppUtil.ADJUST and is running.
        assertTrue(adjust.isResumed());
        SeekBar seekBar = adjust.getView().findViewById(R.id.adjust_seekbar);
        GPUImageView image = adjust.getView().findViewById(R.id.gpuimage);

        int[] tools = {R.id.text_brightness, R.id.text_contrast, R.id.text_saturation, R.id.text_hue, R.id.text_sharpen,
                R.id.text_highlights, R.id.text_shadows, R.id.text_vignette};
        Class<?>[] filters = {GPUImageBrightnessFilter.class, GPUImageContrastFilter.class, GPUImageSaturationFilter.class,
                GPUImageHueFilter.class, GPUImageSharpenFilter.class, GPUImageWhiteBalanceFilter.class,
                GPUImageHighlightShadowFilter.class, GPUImageVignetteFilter.class};
        // Each tool's seek bar maximum; the start is half of it by integer division, so contrast's
        // 75 starts at 37.
        int[] max = {50, 75, 100, 100, 100, 100, 100, 50};
        for (int i = 0; i < tools.length; i++) {
            adjust.getView().findViewById(tools[i]).performClick();
            assertEquals(filters[i], image.getFilter().getClass());
            assertEquals(max[i], seekBar.getMax());
            assertEquals(max[i] / 2, seekBar.getProgress());
            for (int tool : tools) {
                int color = ((TextView) adjust.getView().findViewById(tool)).getCurrentTextColor();
                // Only the tool tapped last is coloured as selected.
                assertEquals(tool == tools[i], color == cover.getColor(R.color.selectedcolour));
            }
        }
        // A tool starts where its thumb shows: saturation in the middle leaves the colours as they are.
        adjust.getView().findViewById(R.id.text_saturation).performClick();
        Field saturation = GPUImageSaturationFilter.class.getDeclaredField("saturation");
        saturation.setAccessible(true);
        // Reads the filter's private saturation value; 1 at the midpoint leaves colours unchanged.
        assertEquals(1f, saturation.getFloat(image.getFilter()), 0);
        seekBar.setProgress(10);
        // A moved thumb keeps its position, so the bar does not reset after a change.
        assertEquals(10, seekBar.getProgress());

        // Cancelling keeps the picture; an applied one (a content Uri from Android 10 on) replaces it.
        adjust.getView().findViewById(R.id.img_adjust_clear).performClick();
        // Clearing removes the fragment; idling lets that removal run.
        Phone.idle();
        assertEquals(null, cover.getSupportFragmentManager().findFragmentByTag(AppUtil.ADJUST));
        assertEquals(picture, ((ImageView) cover.findViewById(R.id.iv_background)).getDrawable());
        Uri adjusted = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9");
        byte[] png = png(Color.RED, Color.RED);
        shadowOf(cover.getContentResolver()).registerInputStreamSupplier(adjusted, () -> new ByteArrayInputStream(png));
        // A content Uri is passed as a string, and the red PNG registered for it must replace the
        // picture.
        cover.onEffectApplied(adjusted.toString());
        Bitmap after = canvas(cover);
        assertEquals(Color.RED, after.getPixel(after.getWidth() / 8, after.getHeight() / 2));
    }

    @Test
    public void aStoryCoverKeepsItsCanvasWithTheTextPanelOpenAndSavesWhatIsNearItsBottom() {
        ImagePickCover picker = pickSize(sizePanel(), 1, 3);
        // Row 1 column 3 is the 1080*1920 story size.
        assertEquals("1080*1920", picker.getIntent().getStringExtra("sizes"));
        pickFromGallery(picker, png(BLUE, GREEN));
        CoverMaker cover = arrive(picker);
        assertRatio(cover, 9 / 16f);
        cover.findViewById(R.id.bg_close).performClick();
        Phone.idle();
        // The canvas size with no panel open, checked again after the text panel opens and after
        // saving.
        int width = cover.flWrapper.getWidth(), height = cover.flWrapper.getHeight();

        cover.findViewById(R.id.cvrtext).performClick();
        Phone.idle();
        TextView text = (TextView) cover.flTextSticker.getChildAt(0);
        // The offset that brings the text's top to height - text height - 20, leaving its bottom
        // 20 px above the canvas's bottom.
        EditorTest.drag(text, 0, height - text.getHeight() - 20 - text.getY());
        Phone.idle();
        // The text editor panel is open, yet the canvas keeps its width and height.
        assertEquals(View.VISIBLE, cover.wgTextEditor.getVisibility());
        assertEquals(width, cover.flWrapper.getWidth());
        assertEquals(height, cover.flWrapper.getHeight());

        // So the saved picture gets id 1, whose output stream is caught below.
        shadowOf(cover.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(cover.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        cover.findViewById(R.id.cvrsave).performClick();
        Bitmap png = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The saved PNG has the canvas's pixel size.
        assertEquals(width, png.getWidth());
        assertEquals(height, png.getHeight());
        // The strip where the text was moved holds more than 20 black pixels, so text near the
        // bottom edge is saved.
        assertTrue(count(Bitmap.createBitmap(png, 0, height - text.getHeight() - 20, width, text.getHeight()), Color.BLACK) > 20);
    }
}
