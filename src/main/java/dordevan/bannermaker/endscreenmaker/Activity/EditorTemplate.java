/*
 * Builds the screen in order: the shared editor, the pattern picker, the template layout inflated
 * into flLayout, then the template JSON fetched in the background and handed to applyTemplate on
 * the main thread. applyTemplate paints the background and adds each text as an entity, whose
 * position, gradient and pattern wait until the canvas has a size. patternPaths and the repeat and
 * tile spinners hold the pattern state, and bgGradientType is shared by the template, the
 * background panel and changeBackground.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dordevan.bannermaker.endscreenmaker.ApiTemplates.RetrofitTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.ColorAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.GradientAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.PatternAdapter;
import dordevan.bannermaker.endscreenmaker.pojo.PTemplates;
import dordevan.bannermaker.endscreenmaker.pojo.PositionP;
import dordevan.bannermaker.endscreenmaker.pojo.TextP;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.TemplateUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The template editor. It inflates the tapped template's layout, fetches the template's JSON from
 * urlLink, paints its background and places its texts as text entities, then lets the user edit
 * and save it. Besides the shared text tools, a text may be filled with a pattern image from
 * assets/patterns/<group>/.
 */
public class EditorTemplate extends BaseEditorActivity {

    /**
     * changeTextEntityPattern adds one to the selected index to get the count, so these labels
     * must stay the numbers from one upward in order; index 2 gives 3 tiles.
     */
    static final String[] PATTERN_REPEATS = {"1", "2", "3", "4", "5"};
    /**
     * Looked up by the tile spinner's selected index, so the two orders match; entry 0 is also the
     * mode for template texts that give none.
     */
    static final Shader.TileMode[] TILE_MODES = {Shader.TileMode.REPEAT, Shader.TileMode.MIRROR, Shader.TileMode.CLAMP};

    public FrameLayout flLayout;
    public View vBgColor;
    public MaterialSpinner mspRepeat;
    public MaterialSpinner mspTile;
    public RecyclerView rvPatterns;
    public RecyclerView rvPatternsMenu;

    /**
     * Replaced by the template's gradient_type and by the background type spinner; read by
     * changeBackground and the background gradient previews.
     */
    private String bgGradientType = GRADIENT_TYPES[0];
    /**
     * The asset path last painted into each text, recorded only after its shader is set, so a
     * spinner change can repaint it.
     */
    private final Map<TextView, String> patternPaths = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.templateactivity_main);
        new EditorTemplate_ViewBinding(this);
        setUpEditor("dordevan");
        setUpPatterns();
        findViewById(R.id.wg_bg_edit).setVisibility(View.GONE);

        // An unknown template name gives null from the map, so nothing is inflated, while the JSON
        // is still fetched.
        Integer layout = TemplateUtil.initTemplates(getIntent().getStringExtra("category")).get(getIntent().getStringExtra("template"));
        if (layout != null) getLayoutInflater().inflate(layout, flLayout, true);
        // runOnUiThread keeps applyTemplate and the toast on the main thread whichever thread the
        // callback runs on.
        RetrofitTemplate.getApiService().getEachCategory(getIntent().getStringExtra("urlLink")).enqueue(new Callback<PTemplates>() {
            @Override
            public void onResponse(Call<PTemplates> call, Response<PTemplates> response) {
                // A response without a body, such as an HTTP error, goes to onFailure and shows
                // the same toast as a network failure.
                if (response.body() != null) {
                    runOnUiThread(() -> applyTemplate(response.body()));
                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<PTemplates> call, Throwable t) {
                runOnUiThread(() -> Toast.makeText(EditorTemplate.this, "Could not load the template", Toast.LENGTH_SHORT).show());
            }
        });
    }

    void applyTemplate(PTemplates template) {
        // A gradient wins over a colour; its type is stored first because changeBackground reads
        // bgGradientType. With neither, the background stays as it is.
        if (template.getBackground_gradient() != null) {
            if (template.getGradient_type() != null) bgGradientType = template.getGradient_type();
            changeBackground(null, template.getBackground_gradient(), null);
        } else if (template.getBackgroundColor() != null) {
            changeBackground(template.getBackgroundColor(), null, null);
        }
        // A template without texts ends here, after its background, and skips the final
        // selectEntity call.
        if (template.getTexts() == null) return;
        for (TextP text : template.getTexts()) {
            TextView textView = new TextView(this);
            textView.setText(text.getText());
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot read.
            if (text.getColor() != null) textView.setTextColor(Color.parseColor(text.getColor()));
            textView.setTypeface(fontprovider.getTypeface(text.getFontCategory(), text.getFontName()));
            if (text.getSize() != null) textView.setTextSize(text.getSize());
            if (text.getRotate() != null) textView.setRotation(text.getRotate());
            if (text.getScale() != null) {
                textView.setScaleX(text.getScale());
                textView.setScaleY(text.getScale());
            }
            // Both are percentages: opacity 80 gives alpha 0.8, letter spacing 10 gives 0.1 em.
            if (text.getOpacity() != null) textView.setAlpha(text.getOpacity() / 100f);
            if (text.getLetterSpacing() != null) textView.setLetterSpacing(text.getLetterSpacing() / 100f);
            // Only "center" and "right" change the gravity; any other value, or none, keeps the
            // default.
            if ("center".equals(text.getAlign())) textView.setGravity(Gravity.CENTER);
            if ("right".equals(text.getAlign())) textView.setGravity(Gravity.END);
            // ORed onto the current flags so the paint's other flags stay set; Boolean.TRUE.equals
            // treats a null flag as off.
            int flags = textView.getPaintFlags();
            if (Boolean.TRUE.equals(text.getUnderLine())) flags |= Paint.UNDERLINE_TEXT_FLAG;
            if (Boolean.TRUE.equals(text.getStrikethrough())) flags |= Paint.STRIKE_THRU_TEXT_FLAG;
            textView.setPaintFlags(flags);
            addEntity(flTextSticker, textView);
            // The position is given in percent of the canvas, so it is set once the canvas is laid out.
            PositionP position = text.getPosition();
            flTextSticker.post(() -> {
                // Left and top are plain JSON values, so only numbers are used; e.g. left 25 on a
                // canvas 800 px wide gives x 200.
                if (position != null && position.getLeft() instanceof Number)
                    textView.setX(((Number) position.getLeft()).floatValue() * flTextSticker.getWidth() / 100);
                if (position != null && position.getTop() instanceof Number)
                    textView.setY(((Number) position.getTop()).floatValue() * flTextSticker.getHeight() / 100);
                // Only a JSON array counts as a gradient; a missing type falls back to the first
                // gradient type and a missing direction to Horizontal.
                if (text.getGradient() instanceof List) {
                    String type = text.getGradientType() instanceof String ? (String) text.getGradientType() : GRADIENT_TYPES[0];
                    String direction = text.getLinearDirection() instanceof String ? (String) text.getLinearDirection() : "Horizontal";
                    paintGradient(textView, ((List<?>) text.getGradient()).toArray(new String[0]), type, direction);
                }
                // The mode falls back to TILE_MODES[0] and the repeat count is raised to at least
                // 1, so 0 gives one tile and paintPattern never divides its width by zero.
                if (text.getPattern_path() != null) {
                    paintPattern(textView, text.getPattern_path(), text.getPattern_mode() != null ? text.getPattern_mode() : TILE_MODES[0],
                            Math.max(1, text.getPattern_repeats()));
                }
            });
        }
        // Called once the loop has queued every text, so it runs before any of the posted
        // positioning steps.
        selectEntity(null);
    }

    /** The pattern groups in rvPatternsMenu, the first group's images in rvPatterns, and the repeat and tile spinners. */
    void setUpPatterns() {
        rvPatternsMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPatterns.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        try {
            String[] groups = assetFolders("patterns");
            rvPatternsMenu.setAdapter(new PatternAdapter(this, "patterns", groups, true));
            // The first group is shown at start, matching the menu's initial highlight of index 0;
            // an asset error is printed and the spinners below are still set up.
            if (groups.length > 0) showPatterns("patterns/" + groups[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mspRepeat.setItems(PATTERN_REPEATS);
        mspTile.setItems(TILE_MODES);
        mspRepeat.setOnItemSelectedListener((view, position, id, item) -> repaintTextEntityPattern());
        mspTile.setOnItemSelectedListener((view, position, id, item) -> repaintTextEntityPattern());
    }

    /** Lists the images of one pattern group (its folder under assets) in rvPatterns. */
    public void showPatterns(String folder) {
        try {
            rvPatterns.setAdapter(new PatternAdapter(this, folder, getAssets().list(folder), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fills the selected text with the pattern image, repeated and tiled as the spinners say. */
    public void changeTextEntityPattern(String path) {
        TextView textView = selectedText();
        if (textView == null) return;
        // E.g. tile index 1 gives MIRROR and repeat index 2 gives 3 tiles.
        paintPattern(textView, path, TILE_MODES[mspTile.getSelectedIndex()], mspRepeat.getSelectedIndex() + 1);
    }

    /** Repaints the selected text's pattern, if a pattern (not a colour or gradient) fills it. */
    void repaintTextEntityPattern() {
        TextView textView = selectedText();
        // Only a text already filled by a BitmapShader is repainted, so the spinners do not turn a
        // colour or gradient text into a pattern.
        if (textView != null && textView.getPaint().getShader() instanceof BitmapShader) {
            changeTextEntityPattern(patternPaths.get(textView));
        }
    }

    /** Sets a shader of the asset image, as tall as the text and `repeats` tiles across its width, on the text's paint. */
    void paintPattern(TextView textView, String path, Shader.TileMode mode, int repeats) {
        // A missing or unreadable asset is printed; the text keeps its paint and patternPaths is
        // not updated.
        try (InputStream in = getAssets().open(path)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // A text 300 px wide with 3 repeats gets tiles 100 px wide and as tall as the text,
            // which REPEAT or MIRROR repeat across it; the max(1, ...) keeps createScaledBitmap
            // from being given a zero size.
            paintShader(textView, (width, height) -> new BitmapShader(
                    Bitmap.createScaledBitmap(image, Math.max(1, width / repeats), Math.max(1, height), true), mode, mode));
            patternPaths.put(textView, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Exactly one of color and gradient is given; pattern is not offered. */
    public void changeBackground(String color, String[] gradient, String pattern) {
        // Colour is checked first, so it wins if both are given; pattern is ignored, and with
        // neither nothing changes.
        if (color != null) {
            vBgColor.setBackgroundColor(Color.parseColor(color));
        } else if (gradient != null) {
            vBgColor.setBackground(AppUtil.generateViewGradient(gradient, bgGradientType, "Horizontal", vBgColor.getWidth(), vBgColor.getHeight()));
        }
    }

    public void addBackground() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppUtil.showWidget(vWidgets, null);
        findViewById(R.id.wg_bg_edit).setVisibility(View.VISIBLE);
        setTabs(ntbBgEditor, new int[]{R.id.page_bg_colors, R.id.page_bg_gradients, R.id.page_bg_image},
                new String[]{"Color", "Gradient", "Image"});
        rvBgColors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvBgColors.setAdapter(new ColorAdapter(this, COLORS, true, screenWidth, "dordevan"));
        rvBgGradients.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvBgGradients.setAdapter(new GradientAdapter(this, GRADIENTS, bgGradientType, "Horizontal", true, screenWidth, "dordevan"));
        msgBgType.setItems(GRADIENT_TYPES);
        msgBgType.setOnItemSelectedListener((view, position, id, item) -> {
            // The spinner's items come from GRADIENT_TYPES, so position indexes it; the new type
            // is stored before the previews are rebuilt and also feeds later changeBackground
            // calls.
            bgGradientType = GRADIENT_TYPES[position];
            rvBgGradients.setAdapter(new GradientAdapter(this, GRADIENTS, bgGradientType, "Horizontal", true, screenWidth, "dordevan"));
        });
    }
}
