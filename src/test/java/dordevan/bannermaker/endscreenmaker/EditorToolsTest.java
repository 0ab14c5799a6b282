/*
 * Exercises the editor's tool panels against a freshly opened editor. These cover background
 * colours and gradients, stickers, adding and typing texts, fonts, colours, gradients, patterns
 * with repeat and tile, size, opacity, box size, padding, alignment and underline or
 * strikethrough. Each helper runs the main looper after a tap so results can be asserted at once.
 * click returns the last explicit intent started, tap clicks a list row, tab switches a
 * NavigationTabBar page, choose picks from a MaterialSpinner, and pickSticker runs the sticker
 * screen round trip. Effects are checked on the views and on the PNG that Flows.save captures,
 * where contains looks for one exact colour.
 */
package dordevan.bannermaker.endscreenmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.Activity.StickerActivity;
import devlight.io.library.ntb.NavigationTabBar;
import host.Phone;

import static dordevan.bannermaker.endscreenmaker.EditorTest.drag;
import static dordevan.bannermaker.endscreenmaker.EditorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    static void tab(NavigationTabBar bar, int index) {
        // The tab is clicked through the bar's child at that index. Phone.idle then lets the page
        // switch posted by the bar run before the caller asserts.
        bar.getChildAt(index).performClick();
        Phone.idle();
    }

    /** Taps a button and returns the intent of the activity it asked for, if any. */
    static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // The debouncing listeners of the editors take the next tap once the main looper has run.
        Phone.idle();
        // Asking for a result is recorded after the activities started before it.
        Intent intent = null;
        // The loop drains every started intent, so the next click starts from an empty queue.
        // Intents without a component are skipped and the last explicit one wins.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) intent = next;
        }
        return intent;
    }

    static void tap(RecyclerView list, int position) {
        // The row must be laid out on screen; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Phone.idle();
    }

    static boolean contains(Bitmap bitmap, int color) {
        // A full scan with exact ARGB equality that returns at the first match. Antialiased or
        // alpha-blended pixels of a colour do not count as that colour.
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == color) return true;
        return false;
    }

    @Test
    public void backgroundPanelRepaintsTheBackgroundAndClosesToTheMainMenu() {
        EditorTemplate editor = Flows.editor(1);
        click(editor, R.id.menu_background);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.wg_bg_edit).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.wg_main_menu).getVisibility());
        // Palette rows 2 and 6 give two different solid colours, so the second tap proves each
        // pick repaints the background.
        tap(editor.rvBgColors, 2);
        assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) editor.vBgColor.getBackground()).getColor());
        tap(editor.rvBgColors, 6);
        assertEquals(Color.parseColor("#2196F3"), ((ColorDrawable) editor.vBgColor.getBackground()).getColor());
        // Tab 1 switches to the gradient page and hides the colour page. A gradient then turns the
        // background into a PaintDrawable.
        tab(editor.ntbBgEditor, 1);
        assertEquals(View.GONE, editor.findViewById(R.id.page_bg_colors).getVisibility());
        tap(editor.rvBgGradients, 0);
        assertTrue(editor.vBgColor.getBackground() instanceof PaintDrawable);
        click(editor, R.id.bg_close);
        assertEquals(View.GONE, editor.findViewById(R.id.wg_bg_edit).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.wg_main_menu).getVisibility());
    }

    /** Taps the sticker button, picks the sticker at that grid position and hands the result back. */
    static View pickSticker(Activity editor, int position) {
        Intent request = click(editor, R.id.menu_sticker);
        // Phone.start launches the sticker screen from the editor's request. Tapping a grid cell
        // must finish that screen.
        StickerActivity stickers = Phone.start(request);
        GridView grid = stickers.findViewById(R.id.imggriddy);
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertTrue(stickers.isFinishing());
        // Only the result code is passed back, with no data intent, so the editor adds the sticker
        // from its own state.
        shadowOf(editor).receiveResult(request, shadowOf(stickers).getResultCode(), null);
        Phone.idle();
        // The sticker is looked up at the same index as the grid position. This works only when
        // picks are made in order 0, 1 and so on, as the tests do.
        return ((android.view.ViewGroup) editor.findViewById(R.id.fl_img_sticker)).getChildAt(position);
    }

    @Test
    public void pickedStickersAppearMoveAndAreSaved() {
        EditorTemplate editor = Flows.editor(1);
        View first = pickSticker(editor, 0);
        View second = pickSticker(editor, 1);
        assertEquals(2, editor.flImageSticker.getChildCount());
        drag(second, 60, 50);
        // The sticker starts at x 0, so a 60 pixel drag leaves it at 60.
        assertEquals(60, second.getX(), 0.5);
        Bitmap png = Flows.save(editor, R.id.menu_save);
        // Both stickers' exact colours must reach the saved PNG.
        assertTrue(contains(png, Color.rgb(255, 193, 7)));
        assertTrue(contains(png, Color.rgb(76, 175, 80)));
        assertNotNull(first);

        // Backing out of the sticker screen adds nothing.
        Intent request = click(editor, R.id.menu_sticker);
        // A cancelled result for the same request must leave the sticker count at two.
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(2, editor.flImageSticker.getChildCount());
    }

    @Test
    public void addedTextsTakeTypingAndSelectionFillsTheEditor() {
        EditorTemplate editor = Flows.editor(1);
        click(editor, R.id.menu_text);
        // Panel 1 of vWidgets is the text panel, and the input takes focus so typing can start at
        // once.
        assertEquals(View.VISIBLE, editor.vWidgets.get(1).getVisibility());
        assertTrue(editor.etTextEditor.hasFocus());
        // Typing goes to the entity just added. Adding a second text moves the selection to it, so
        // "World" lands on index 3 while index 2 keeps "Hello".
        editor.etTextEditor.setText("Hello");
        click(editor, R.id.menu_text);
        editor.etTextEditor.setText("World");
        assertEquals("Hello", text(editor, 2).getText().toString());
        assertEquals("World", text(editor, 3).getText().toString());
        // A zero-length drag reselects the first added text and copies its text back into the
        // input.
        drag(text(editor, 2), 0, 0);
        assertEquals("Hello", editor.etTextEditor.getText().toString());
    }

    @Test
    public void textToolsChangeTheSelectedText() {
        EditorTemplate editor = Flows.editor(1);
        click(editor, R.id.menu_text);
        TextView added = text(editor, 2);
        float defaultSize = added.getTextSize();

        // Three font categories are expected, with Bold first. Row 0 of its fonts applies to the
        // selected added text only.
        assertEquals(3, editor.tlFontCategories.getTabCount());
        editor.tlFontCategories.getTabAt(0).select();
        Phone.idle();
        assertEquals("Bold", editor.tlFontCategories.getTabAt(0).getText());
        tap(editor.rvFontDetail, 0);
        assertNotEquals(text(editor, 0).getTypeface(), text(editor, 1).getTypeface());
        // assertSame needs the very same Typeface object that the template title uses, not just an
        // equal one.
        assertSame(text(editor, 0).getTypeface(), added.getTypeface());

        tab(editor.ntbTextEditor, 1);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.page_colors).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.page_fonts).getVisibility());
        // Palette row 2 sets a solid colour. A gradient then sets a shader, and picking a colour
        // afterwards clears it again.
        tap(editor.rvColors, 2);
        assertEquals(Color.parseColor("#F44336"), added.getCurrentTextColor());
        tab(editor.ntbTextEditor, 2);
        tap(editor.rvGradients, 0);
        assertNotNull(added.getPaint().getShader());
        tab(editor.ntbTextEditor, 1);
        tap(editor.rvColors, 1);
        assertNull(added.getPaint().getShader());

        // Page 3 holds six seek bars. Bar 0 sets text size in sp, bar 1 opacity in percent, bars 2
        // and 3 box width and height in percent of the layer, and bars 4 and 5 left and right
        // padding in pixels.
        tab(editor.ntbTextEditor, 3);
        editor.teSeekBars.get(0).setProgress(40);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, editor.getResources().getDisplayMetrics()), added.getTextSize(), 0.5);
        assertNotEquals(defaultSize, added.getTextSize());
        editor.teSeekBars.get(1).setProgress(50);
        assertEquals(0.5f, added.getAlpha(), 0.01);
        editor.teSeekBars.get(2).setProgress(50);
        // The width is taken as a percent of the layer width with integer division. Progress 50 on
        // a 1080 pixel layer gives 540.
        assertEquals(editor.flTextSticker.getWidth() / 2, added.getLayoutParams().width);
        editor.teSeekBars.get(3).setProgress(25);
        assertEquals(editor.flTextSticker.getHeight() / 4, added.getLayoutParams().height);
        editor.teSeekBars.get(4).setProgress(7);
        editor.teSeekBars.get(5).setProgress(9);
        assertEquals(7, added.getPaddingLeft());
        assertEquals(9, added.getPaddingRight());

        editor.iv_align_right.performClick();
        // Right alignment is read through the relative mask as END, while centre is read through
        // the absolute mask.
        assertEquals(Gravity.END, added.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertTrue(editor.iv_align_right.isSelected());
        editor.iv_align_center.performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, added.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Underline and strikethrough are separate paint flags. A second underline tap clears only
        // its own flag.
        editor.iv_text_underline.performClick();
        editor.iv_text_strikethrough.performClick();
        assertTrue((added.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertTrue((added.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(editor.iv_text_underline.isSelected());
        editor.iv_text_underline.performClick();
        assertEquals(0, added.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);

        // Opacity goes back to 100% before saving, because at 50% the text pixels would be blended
        // and could not match black exactly.
        editor.teSeekBars.get(1).setProgress(100);
        // The saved PNG shows the text in its colour.
        Bitmap png = Flows.save(editor, R.id.menu_save);
        assertTrue(contains(png, Color.BLACK));
    }

    /** Picks an item of the spinner's drop-down, which leaves out the item already selected. */
    static void choose(MaterialSpinner spinner, int index) {
        spinner.performClick();
        int position = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, position, position);
        Phone.idle();
    }

    /**
     * These are the exact colours the two chosen patterns must leave in the saved PNG.
     */
    private static final int DOT_BLUE = Color.rgb(0x1E, 0x88, 0xE5), SQUARE_GREEN = Color.rgb(0x43, 0xA0, 0x47);

    @Test
    public void patternsFillTheSelectedTextsAndRepeatAndTileRepaintThem() {
        EditorTemplate editor = Flows.editor(1);
        click(editor, R.id.menu_text);
        tab(editor.ntbTextEditor, 1);
        TextView title = text(editor, 0), subtitle = text(editor, 1);
        // The zero-length drag selects the title, so the first pattern goes to it alone.
        drag(title, 0, 0);
        tap(editor.rvPatterns, 0);
        assertTrue(title.getPaint().getShader() instanceof BitmapShader);
        // Row 1 of the pattern menu switches category, and its label turns the selected colour.
        // The subtitle's pattern then comes from that category, so the PNG holds one colour from
        // each.
        tap(editor.rvPatternsMenu, 1);
        assertEquals(editor.getColor(R.color.selectedcolour),
                ((TextView) editor.rvPatternsMenu.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
        drag(subtitle, 0, 0);
        tap(editor.rvPatterns, 0);
        Bitmap png = Flows.save(editor, R.id.menu_save);
        assertTrue(contains(png, DOT_BLUE));
        assertTrue(contains(png, SQUARE_GREEN));
        assertFalse(contains(png, Color.parseColor("#1A237E")));

        // Repeat and tile repaint the selected text's pattern only.
        drag(subtitle, 0, 0);
        // References are kept so identity checks can show that repeat and tile build a new shader
        // for the selected text only.
        Shader titlePattern = title.getPaint().getShader(), pattern = subtitle.getPaint().getShader();
        Bitmap before = EditorTest.draw(subtitle);
        // Repeat option 3 replaces the subtitle's shader object and changes how it draws. Tile
        // option 2 changes the drawing again.
        choose(editor.mspRepeat, 3);
        assertNotSame(pattern, subtitle.getPaint().getShader());
        Bitmap repeated = EditorTest.draw(subtitle);
        assertFalse(repeated.sameAs(before));
        choose(editor.mspTile, 2);
        assertFalse(EditorTest.draw(subtitle).sameAs(repeated));
        // The title's shader is the same object as before, so the spinners touched only the
        // selection.
        assertSame(titlePattern, title.getPaint().getShader());

        // A colour replaces the pattern, and the spinners then leave it.
        tap(editor.rvColors, 2);
        // Once a colour has replaced the pattern, the repeat spinner has no pattern to rebuild,
        // and the shader stays null.
        choose(editor.mspRepeat, 0);
        assertNull(subtitle.getPaint().getShader());
    }

    @Test
    public void withNothingSelectedToolsChangeNothing() {
        EditorTemplate editor = Flows.editor(1);
        click(editor, R.id.menu_text);
        TextView added = text(editor, 2);
        int color = added.getCurrentTextColor();
        float size = added.getTextSize();
        // Saving clears the selection and leaves the text panel open.
        Flows.save(editor, R.id.menu_save);
        tab(editor.ntbTextEditor, 1);
        tap(editor.rvColors, 2);
        tap(editor.rvPatterns, 0);
        choose(editor.mspRepeat, 2);
        tab(editor.ntbTextEditor, 2);
        tap(editor.rvGradients, 0);
        // The font change is made directly by category and font name, because the font list needs
        // no tap here.
        editor.changeTextEntityFont("Bold", "Bold 1");
        editor.teSeekBars.get(0).setProgress(60);
        editor.iv_align_right.performClick();
        editor.iv_text_underline.performClick();
        // Every tool above ran with no selection, so colour, size, shader and underline must all
        // match the values captured before the save.
        assertEquals(color, added.getCurrentTextColor());
        assertEquals(size, added.getTextSize(), 0);
        assertNull(added.getPaint().getShader());
        assertEquals(0, added.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }
}
