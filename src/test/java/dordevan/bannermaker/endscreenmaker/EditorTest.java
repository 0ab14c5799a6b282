/*
 * Opens the template editor from the launcher through the gallery with Flows.editor, then checks
 * what the canvas shows and what a save writes. Tests run with native graphics, so views draw real
 * pixels into bitmaps that getPixel can read. The helpers turn the text layer, touch input and
 * drawn pixels into values the assertions compare: text, drag, draw and pixelsNot. Each test opens
 * its own editor, so no state carries between tests, and EditorToolsTest reuses text, drag and
 * draw.
 */
package dordevan.bannermaker.endscreenmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Children of flTextSticker are in the order the entities were added, with template texts
     * first, so an added text follows them (index 2 after two template texts). The cast fails if
     * that child is not a TextView.
     */
    static TextView text(EditorTemplate editor, int index) {
        return (TextView) editor.flTextSticker.getChildAt(index);
    }

    /**
     * The events go straight to the view, so their coordinates are in the view's own frame. The
     * touch starts at (5, 5) and ends offset by dx and dy, 10 ms apart. drag(view, 0, 0) is a
     * plain tap, which the tests use to select an entity. drag(second, 30, 40) ends at (35, 45),
     * so the entity should move 30 right and 40 down.
     */
    static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
    }

    /** What the view shows. */
    static Bitmap draw(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Counts the pixels of the bitmap that are not the given colour. */
    static int pixelsNot(Bitmap bitmap, int color) {
        // Only every second pixel in each direction is sampled, so about a quarter of the area
        // counts. A 100 by 40 crop samples 50 by 20, or 1000 pixels, and the callers' "> 20" needs
        // at least 21 of those to differ.
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2)
            for (int x = 0; x < bitmap.getWidth(); x += 2)
                if (bitmap.getPixel(x, y) != color) count++;
        return count;
    }

    @Test
    public void freeTemplateOpensWithItsBackgroundAndTextsAndSavesThem() {
        // Tile 1 is the free template that follows the first category header in the gallery grid.
        EditorTemplate editor = Flows.editor(1);
        int background = Color.parseColor("#FFE082");
        assertEquals(background, ((ColorDrawable) editor.vBgColor.getBackground()).getColor());
        assertEquals(2, editor.flTextSticker.getChildCount());
        TextView title = text(editor, 0);
        assertEquals("GRAND OPENING", title.getText().toString());
        assertEquals(Color.parseColor("#B71C1C"), title.getCurrentTextColor());
        // The template places the title at 8% of the layer's width and 20% of its height, with a 1
        // pixel tolerance for rounding. A 1080 pixel wide layer gives 86.4.
        assertEquals(editor.flTextSticker.getWidth() * 8 / 100f, title.getX(), 1);
        assertEquals(editor.flTextSticker.getHeight() * 20 / 100f, title.getY(), 1);
        assertEquals(-10f, text(editor, 1).getRotation(), 0);
        assertTrue((text(editor, 1).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        Bitmap png = Flows.save(editor, R.id.menu_save);
        assertEquals(editor.flWrapper.getWidth(), png.getWidth());
        // A pixel near the corner of the PNG should show only the background colour.
        assertEquals(background, png.getPixel(1, 1));
        // The title's red shows where the template puts it.
        int left = (int) title.getX(), top = (int) title.getY();
        // The crop width is clipped to the PNG's right edge, because createBitmap throws for a
        // rectangle outside the source. The height is not clipped, so the title must fit
        // vertically.
        Bitmap titleArea = Bitmap.createBitmap(png, left, top, Math.min(title.getWidth(), png.getWidth() - left), title.getHeight());
        assertTrue(pixelsNot(titleArea, background) > 20);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to Pictures/"));
    }

    @Test
    public void purchaseTemplateOpensButSaveShowsTheSubscriptionScreen() {
        // Tile 2 is the template the gallery marks as a purchase, and it opens with a gradient
        // background.
        EditorTemplate editor = Flows.editor(2);
        assertTrue(editor.vBgColor.getBackground() instanceof PaintDrawable);
        assertEquals("SUBSCRIBE", text(editor, 0).getText().toString());
        // Its second text is painted with a gradient.
        assertTrue(text(editor, 1).getPaint().getShader() != null);

        // A null result means no PNG reached MediaStore, because save is gated behind the
        // subscription screen.
        assertNull(Flows.save(editor, R.id.menu_save));
        View subscription = editor.findViewById(R.id.subscrptnLayout);
        assertEquals(View.VISIBLE, subscription.getVisibility());
        // The first back press only hides the subscription layer. The second press then finishes
        // the editor.
        editor.onBackPressed();
        assertEquals(View.GONE, subscription.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void templateTheServerLacksShowsAToastAndAnEmptyEditor() {
        // Flows.editor stops waiting once a toast appears, so this test does not hang on a
        // template that never loads any texts.
        EditorTemplate editor = Flows.editor(3);
        assertEquals("Could not load the template", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.flTextSticker.getChildCount());
        // The text tool still works on an empty editor and adds the first entity.
        editor.findViewById(R.id.menu_text).performClick();
        Phone.idle();
        assertEquals(1, editor.flTextSticker.getChildCount());
    }

    @Test
    public void tappingAnEntitySelectsItAndDraggingMovesIt() {
        EditorTemplate editor = Flows.editor(5);
        TextView second = text(editor, 1);
        float x = second.getX(), y = second.getY();
        // Touching an entity both selects it, which loads its text into etTextEditor, and moves it
        // by the drag distance, checked within half a pixel.
        drag(second, 30, 40);
        assertEquals("old price", editor.etTextEditor.getText().toString());
        assertEquals(x + 30, second.getX(), 0.5);
        assertEquals(y + 40, second.getY(), 0.5);
        // The tools act on the selected entity only.
        editor.changeTextEntityColor("#00FF00");
        assertEquals(Color.GREEN, second.getCurrentTextColor());
        assertNotEquals(Color.GREEN, text(editor, 0).getCurrentTextColor());
    }

    /**
     * The qualifiers fix the screen at 360 by 740 dp at triple density, so the layout is 1080 by
     * 2220 pixels. This makes the percent positions below deterministic.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void canvasKeepsItsSizeWhenTheTextPanelOpensAndTheSaveHoldsEveryText() {
        EditorTemplate editor = Flows.editor(5);
        int width = editor.flWrapper.getWidth(), height = editor.flWrapper.getHeight();
        TextView title = text(editor, 0), oldPrice = text(editor, 1);
        editor.findViewById(R.id.menu_text).performClick();
        Phone.idle();
        // The text panel is now open, yet the wrapper keeps its size and the old price stays at
        // 70% of the layer's height, so the panel does not squeeze the canvas.
        assertEquals(View.VISIBLE, editor.wgTextEditor.getVisibility());
        assertEquals(width, editor.flWrapper.getWidth());
        assertEquals(height, editor.flWrapper.getHeight());
        assertEquals(editor.flTextSticker.getHeight() * 70 / 100f, oldPrice.getY(), 1);

        Bitmap png = Flows.save(editor, R.id.menu_save);
        assertEquals(width, png.getWidth());
        assertEquals(height, png.getHeight());
        int background = Color.parseColor("#F8BBD0");
        // Each text is checked at its own position in the saved image, so a text dropped or moved
        // during save would fail.
        for (TextView shown : new TextView[]{title, oldPrice}) {
            int left = (int) shown.getX(), top = (int) shown.getY();
            Bitmap area = Bitmap.createBitmap(png, left, top, Math.min(shown.getWidth(), width - left), shown.getHeight());
            assertTrue(pixelsNot(area, background) > 20);
        }
    }

    @Test
    public void aServedTextInAFontTheAppLacksOpensInTheDefaultFont() {
        // Tile 6 serves a text in a font the app lacks. A non-null typeface shows the text still
        // opened with a fallback rather than failing.
        EditorTemplate editor = Flows.editor(6);
        assertEquals("with love", text(editor, 1).getText().toString());
        assertNotNull(text(editor, 1).getTypeface());
    }

    @Test
    public void aServedTextWithAPatternOpensDrawnInIt() {
        EditorTemplate editor = Flows.editor(5);
        TextView title = text(editor, 0);
        // A served pattern becomes a BitmapShader on the text paint. The drawn title must contain
        // one exact pattern colour and lack another, and the exact-match scan in
        // EditorToolsTest.contains decides both.
        assertTrue(title.getPaint().getShader() instanceof BitmapShader);
        assertTrue(EditorToolsTest.contains(draw(title), Color.rgb(0xE5, 0x39, 0x35)));
        assertFalse(EditorToolsTest.contains(draw(title), Color.parseColor("#880E4F")));
    }
}
