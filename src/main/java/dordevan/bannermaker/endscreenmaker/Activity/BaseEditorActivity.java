/*
 * Runs the editing screen shared by the template editor and the cover maker. setUpEditor connects
 * the panels, seek bars and buttons to methods that act on selectedEntity, the one text or sticker
 * view chosen on the canvas. addEntity puts views on a layer and makes them selectable and
 * draggable, and selectEntity loads a text's content and flags into the text tools. The background
 * lives in backgroundBitmap and is redrawn by showBackground whenever the blur changes. save
 * renders flWrapper to a PNG, but only after the subscription check and, below Android 10, the
 * storage permission pass.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.subscription.Subscription.Subscription;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import devlight.io.library.ntb.NavigationTabBar;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.ColorAdapter;
import dordevan.bannermaker.endscreenmaker.covermaker.fragment.FileFragment;
import dordevan.bannermaker.endscreenmaker.adapters.FontAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.GradientAdapter;
import dordevan.bannermaker.endscreenmaker.models.Sticker_Asset;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.Fontprovider;

/**
 * What the template editor and the cover maker share: the canvas (flWrapper) with its text
 * entities (flTextSticker) and sticker entities (flImageSticker), the text tools, the background
 * image's scale and blur, stickers from StickerActivity, the subscription screen and saving.
 * Each subclass sets its content view, binds its views and then calls setUpEditor.
 */
public abstract class BaseEditorActivity extends AppCompatActivity {

    /**
     * Request code for StickerActivity; onActivityResult ignores results that carry any other
     * code.
     */
    static final int REQUEST_STICKER = 201;
    /**
     * Each entry must be a form Color.parseColor accepts, since changeTextEntityColor parses the
     * colour it receives.
     */
    static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"};
    /**
     * Each entry is a pair of colours separated by a space, handed as is to GradientAdapter.
     */
    static final String[] GRADIENTS = {"#F44336 #FFEB3B", "#2196F3 #00BCD4", "#9C27B0 #E91E63",
            "#4CAF50 #CDDC39", "#000000 #9E9E9E"};
    /**
     * Shown in msgType; the selected entry becomes gradientType.
     */
    static final String[] GRADIENT_TYPES = {"Linear", "Radial", "Sweep"};

    public FrameLayout flImageSticker;
    public FrameLayout flWrapper;
    public FrameLayout flTextSticker;
    public View wgTextEditor;
    public EditText etTextEditor;
    public NavigationTabBar ntbTextEditor;
    public NavigationTabBar ntbBgEditor;
    public ImageView iv_align_left;
    public ImageView iv_align_center;
    public ImageView iv_align_right;
    public ImageView iv_text_underline;
    public ImageView iv_text_strikethrough;
    public ImageView ivBackground;
    public RelativeLayout rlContainer;
    public TabLayout tlFontCategories;
    public RecyclerView rvFontDetail;
    public RecyclerView rvColors;
    public RecyclerView rvGradients;
    public RecyclerView rvBgColors;
    public RecyclerView rvBgGradients;
    public MaterialSpinner msgType;
    public MaterialSpinner msgBgType;
    /**
     * Order matters here. Each bar's position in teSeekBars is the index passed to
     * changeTextEntitySize. In bgSeekBars, position 0 scales the background and any other position
     * blurs it.
     */
    public List<IndicatorSeekBar> teSeekBars;
    public List<IndicatorSeekBar> bgSeekBars;
    /**
     * Position 0 is the panel shown at start and by bgClose; position 1 is the text panel that
     * addText opens.
     */
    public List<View> vWidgets;

    protected Fontprovider fontprovider;
    protected SharedPreferences msharedPreferences;
    protected Subscription subscriptionObj;
    protected String subscrptnscreen;
    /**
     * The entity that carries the grey border and receives every text tool; null when nothing is
     * selected.
     */
    protected View selectedEntity;
    /**
     * Set by the subclass; showBackground does nothing while it is null.
     */
    protected Bitmap backgroundBitmap;
    private String editorKey;
    /**
     * Used both for the swatches GradientAdapter builds and for the shader in
     * changeTextEntityGradient, so both follow msgType.
     */
    private String gradientType = GRADIENT_TYPES[0];
    /**
     * Blur strength from the background bars other than the first; 0 shows the bitmap unchanged.
     */
    private int blur;

    /**
     * Wires the shared tools. editorKey is the key the adapters switch on: "dordevan" for the
     * template editor, "covermaker" for the cover maker.
     */
    protected void setUpEditor(String editorKey) {
        this.editorKey = editorKey;
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only the value "purchase" makes save require a subscription.
        subscrptnscreen = getIntent().getStringExtra("subscrptnscreen");
        subscriptionObj = new Subscription(this);
        fontprovider = new Fontprovider(this, getResources());
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The page ids are listed in tab order, so tab i shows page i.
        setTabs(ntbTextEditor, new int[]{R.id.page_fonts, R.id.page_colors, R.id.page_gradients, R.id.page_size},
                new String[]{"Font", "Color", "Gradient", "Size"});
        rvColors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvColors.setAdapter(new ColorAdapter(this, COLORS, false, screenWidth, editorKey));
        rvGradients.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGradients.setAdapter(new GradientAdapter(this, GRADIENTS, gradientType, "Horizontal", false, screenWidth, editorKey));
        msgType.setItems(GRADIENT_TYPES);
        // The adapter is rebuilt so the swatches are drawn with the newly chosen type.
        msgType.setOnItemSelectedListener((view, position, id, item) -> {
            gradientType = GRADIENT_TYPES[position];
            rvGradients.setAdapter(new GradientAdapter(this, GRADIENTS, gradientType, "Horizontal", false, screenWidth, editorKey));
        });

        rvFontDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // If the font folders cannot be read, the category tabs stay empty and no font list is
        // shown.
        try {
            for (String category : assetFolders("Fonts")) {
                tlFontCategories.addTab(tlFontCategories.newTab().setText(category));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tlFontCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String category = String.valueOf(tab.getText());
                rvFontDetail.setAdapter(new FontAdapter(BaseEditorActivity.this, category, fontprovider.getFontNames(category),
                        fontprovider, fontprovider.getDefaultFontName(), screenWidth, BaseEditorActivity.this.editorKey));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting builds the font list again, just as a first selection does.
                onTabSelected(tab);
            }
        });
        // TabLayout selects the first tab added, and that happened while no listener was attached.
        // Clearing the selection and then selecting tab 0 again makes onTabSelected fill
        // rvFontDetail.
        if (tlFontCategories.getTabCount() > 0) {
            tlFontCategories.selectTab(null);
            tlFontCategories.selectTab(tlFontCategories.getTabAt(0));
        }

        for (int i = 0; i < teSeekBars.size(); i++) {
            final int index = i;
            teSeekBars.get(i).setOnSeekChangeListener(new SeekListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    changeTextEntitySize(index, seekParams.progress);
                }
            });
        }
        for (int i = 0; i < bgSeekBars.size(); i++) {
            final int index = i;
            bgSeekBars.get(i).setOnSeekChangeListener(new SeekListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // For example, progress 50 scales the background to 1.5 times its size, and
                    // progress 0 restores it.
                    if (index == 0) {
                        ivBackground.setScaleX(1 + seekParams.progress / 100f);
                        ivBackground.setScaleY(1 + seekParams.progress / 100f);
                    } else {
                        // showBackground always starts from backgroundBitmap, so the new blur
                        // replaces the old one and blurs never stack.
                        blur = seekParams.progress;
                        showBackground();
                    }
                }
            });
        }
        iv_align_left.setOnClickListener(v -> changeTextEntityAlign(Gravity.START));
        iv_align_center.setOnClickListener(v -> changeTextEntityAlign(Gravity.CENTER));
        iv_align_right.setOnClickListener(v -> changeTextEntityAlign(Gravity.END));
        iv_text_underline.setOnClickListener(v -> toggleTextEntityFlag(Paint.UNDERLINE_TEXT_FLAG, iv_text_underline));
        iv_text_strikethrough.setOnClickListener(v -> toggleTextEntityFlag(Paint.STRIKE_THRU_TEXT_FLAG, iv_text_strikethrough));
        etTextEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check means text set into the field while it is unfocused is not
                // copied back to the entity.
                if (selectedEntity instanceof TextView && etTextEditor.hasFocus()) {
                    ((TextView) selectedEntity).setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        AppUtil.showWidget(vWidgets, vWidgets.get(0));
    }

    /**
     * The folders directly under an assets folder; a file may also sit there. An entry of the
     * listing may be a path below the folder: its first part is the folder.
     */
    protected String[] assetFolders(String folder) throws IOException {
        // The LinkedHashSet drops duplicate names, which several entries under one folder would
        // give, and keeps the listing's order.
        Set<String> folders = new LinkedHashSet<>();
        for (String entry : getAssets().list(folder)) {
            String name = entry.split("/")[0];
            // Only a name with entries of its own counts as a folder; a plain file lists as empty
            // and is skipped.
            if (getAssets().list(folder + "/" + name).length > 0) folders.add(name);
        }
        return folders.toArray(new String[0]);
    }

    /** Shows the tabs' titles on the bar and the page of the selected tab. */
    protected void setTabs(NavigationTabBar bar, int[] pageIds, String[] titles) {
        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        for (String title : titles) {
            // No icon is given, so each tab shows only its title.
            models.add(new NavigationTabBar.Model.Builder(null, Color.DKGRAY).title(title).build());
        }
        bar.setModels(models);
        bar.setOnTabBarSelectedIndexListener(new NavigationTabBar.OnTabBarSelectedIndexListener() {
            @Override
            public void onStartTabSelected(NavigationTabBar.Model model, int index) {
                // Every page is hidden except the one at the chosen index, so pageIds needs one id
                // per title.
                for (int i = 0; i < pageIds.length; i++) {
                    findViewById(pageIds[i]).setVisibility(i == index ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onEndTabSelected(NavigationTabBar.Model model, int index) {
            }
        });
        bar.setModelIndex(0);
    }

    /** Adds a text entity with the default font, selects it and opens the text panel. */
    public void addText() {
        TextView textView = new TextView(this);
        textView.setText("Text");
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        textView.setTypeface(fontprovider.getTypeface(fontprovider.getDefaultFontCategory(), fontprovider.getDefaultFontName()));
        // addEntity selects the new text, so the text panel and keyboard opened below already act
        // on it.
        addEntity(flTextSticker, textView);
        AppUtil.showWidget(vWidgets, vWidgets.get(1));
        AppUtil.showKeyboard(this, etTextEditor);
    }

    public void addSticker() {
        startActivityForResult(new Intent(this, StickerActivity.class), REQUEST_STICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK) {
            // The sticker's name comes from the static Sticker_Asset.SelectedStickerName, not from
            // the result intent, and is looked up under the crown assets folder. A missing file is
            // caught, and then no sticker is added.
            try (InputStream in = getAssets().open("crown/" + Sticker_Asset.SelectedStickerName)) {
                ImageView imageView = new ImageView(this);
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                // Stickers are square, a quarter of the screen width on a side: a screen 1080
                // pixels wide gives 270 by 270.
                int size = getResources().getDisplayMetrics().widthPixels / 4;
                imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
                addEntity(flImageSticker, imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Puts an entity on its layer; a tap selects it and a drag moves it. */
    @SuppressLint("ClickableViewAccessibility")
    protected void addEntity(FrameLayout layer, View entity) {
        // Views that already have a size, such as stickers, keep it; others wrap their content.
        if (entity.getLayoutParams() == null) {
            entity.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layer.addView(entity);
        // last holds the previous raw touch position, shared across all touch events of this
        // entity.
        final float[] last = new float[2];
        entity.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                selectEntity(v);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Raw coordinates are screen based, so moving the view does not shift them. A drag
                // from raw x 100 to 130 moves the entity 30 pixels right.
                v.setX(v.getX() + event.getRawX() - last[0]);
                v.setY(v.getY() + event.getRawY() - last[1]);
            }
            last[0] = event.getRawX();
            last[1] = event.getRawY();
            // Consuming every event keeps the drag going and stops touches from reaching the views
            // beneath.
            return true;
        });
        selectEntity(entity);
    }

    protected void selectEntity(View entity) {
        // The previous entity loses its border before the new one gets it, so only one entity is
        // outlined at a time.
        if (selectedEntity != null) selectedEntity.setBackground(null);
        selectedEntity = entity;
        if (entity == null) return;
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, Color.GRAY);
        entity.setBackground(border);
        if (entity instanceof TextView) {
            etTextEditor.setText(((TextView) entity).getText());
            // Puts the cursor at the end of the loaded text.
            etTextEditor.setSelection(etTextEditor.length());
            // The underline and strikethrough buttons take on the flags of the newly selected
            // text.
            iv_text_underline.setSelected((((TextView) entity).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
            iv_text_strikethrough.setSelected((((TextView) entity).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
    }

    protected TextView selectedText() {
        return selectedEntity instanceof TextView ? (TextView) selectedEntity : null;
    }

    public void changeTextEntityColor(String color) {
        TextView textView = selectedText();
        if (textView == null) return;
        // The shader is cleared because a gradient shader, once set, is drawn instead of the text
        // colour.
        textView.getPaint().setShader(null);
        textView.setTextColor(Color.parseColor(color));
    }

    public void changeTextEntityFont(String category, String font) {
        TextView textView = selectedText();
        if (textView != null) textView.setTypeface(fontprovider.getTypeface(category, font));
    }

    /** Paints the text with the gradient of the chosen type, in place of a plain colour. */
    public void changeTextEntityGradient(String[] colors) {
        TextView textView = selectedText();
        if (textView == null) return;
        paintGradient(textView, colors, gradientType, "Horizontal");
    }

    /** Sets a gradient shader, sized to the text, on the text's paint. */
    protected static void paintGradient(TextView textView, String[] colors, String type, String direction) {
        // The gradient drawable is only used to build a shader sized to the text.
        paintShader(textView, (width, height) -> AppUtil.generateViewGradient(colors, type, direction, width, height)
                .getShaderFactory().resize(width, height));
    }

    /** Sets the shader that is made for the text's size (as laid out, or as it measures) on the text's paint. */
    protected static void paintShader(TextView textView, BiFunction<Integer, Integer, Shader> shader) {
        // measure(0, 0) gives the size the text needs with no limit. A text added but not yet laid
        // out has width 0, so the larger value is used: laid out 0 and measured 120 gives 120.
        textView.measure(0, 0);
        int width = Math.max(textView.getWidth(), textView.getMeasuredWidth());
        int height = Math.max(textView.getHeight(), textView.getMeasuredHeight());
        textView.getPaint().setShader(shader.apply(width, height));
        textView.invalidate();
    }

    /** index: 0 font size, 1 opacity, 2 width, 3 height, 4 left padding, 5 right padding. */
    protected void changeTextEntitySize(int index, int progress) {
        TextView textView = selectedText();
        if (textView == null) return;
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        switch (index) {
            case 0:
                // Text size is in sp and kept at 1 or more, so progress 0 still gives visible
                // text.
                textView.setTextSize(Math.max(1, progress));
                break;
            case 1:
                // Progress 50 gives half opacity.
                textView.setAlpha(progress / 100f);
                break;
            case 2:
                // Width is a share of the text layer's width: progress 50 on a 1000 pixel layer
                // gives 500. Progress 0 goes back to wrapping the text.
                params.width = progress == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : flTextSticker.getWidth() * progress / 100;
                textView.setLayoutParams(params);
                break;
            case 3:
                // Height works the same way, as a share of the layer's height; progress 0 wraps
                // the text.
                params.height = progress == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : flTextSticker.getHeight() * progress / 100;
                textView.setLayoutParams(params);
                break;
            case 4:
                textView.setPadding(progress, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
                break;
            // Index 5, and any higher index, sets the right padding.
            default:
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), progress, textView.getPaddingBottom());
                break;
        }
    }

    protected void changeTextEntityAlign(int gravity) {
        TextView textView = selectedText();
        if (textView == null) return;
        // CENTER_VERTICAL is added so that a text given a fixed height stays vertically centred
        // whatever the horizontal choice.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        // Only the button matching the chosen gravity shows as selected.
        iv_align_left.setSelected(gravity == Gravity.START);
        iv_align_center.setSelected(gravity == Gravity.CENTER);
        iv_align_right.setSelected(gravity == Gravity.END);
    }

    protected void toggleTextEntityFlag(int flag, ImageView button) {
        TextView textView = selectedText();
        if (textView == null) return;
        // XOR flips the flag: on plain text the first tap sets it and a second tap clears it.
        textView.setPaintFlags(textView.getPaintFlags() ^ flag);
        button.setSelected((textView.getPaintFlags() & flag) != 0);
    }

    /** Shows backgroundBitmap in ivBackground, blurred by the blur seek bar. */
    protected void showBackground() {
        if (backgroundBitmap == null) return;
        if (blur == 0) {
            ivBackground.setImageBitmap(backgroundBitmap);
            return;
        }
        // Scaling down and back up with filtering averages neighbouring pixels: a box blur.
        float factor = 1 + blur / 10f;
        // The blur factor is 1 + blur / 10. For example, blur 20 gives 3, so a 900 by 600 image is
        // shrunk to 300 by 200 and then stretched back. Each side is kept at 1 pixel or more,
        // which createScaledBitmap needs.
        Bitmap small = Bitmap.createScaledBitmap(backgroundBitmap, Math.max(1, (int) (backgroundBitmap.getWidth() / factor)),
                Math.max(1, (int) (backgroundBitmap.getHeight() / factor)), true);
        ivBackground.setImageBitmap(Bitmap.createScaledBitmap(small, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), true));
    }

    public void bgClose() {
        findViewById(R.id.wg_bg_edit).setVisibility(View.GONE);
        AppUtil.showWidget(vWidgets, vWidgets.get(0));
    }

    /**
     * A purchase template needs a subscription (dialog_flag) or free mode (subscription): without
     * either the subscription screen opens and nothing is written.
     */
    public void save() {
        if ("purchase".equals(subscrptnscreen) && !msharedPreferences.getBoolean("dialog_flag", false)
                && !msharedPreferences.getBoolean("subscription", false)) {
            // The paywall is added over the editor; onBackPressed closes it while it is shown.
            rlContainer.addView(subscriptionObj.getView());
            subscriptionObj.setPurchasedDialog(true);
            return;
        }
        // Below Android 10, writing to shared storage needs this permission. After asking for it,
        // save stops; a later call goes on once the permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }
        // Clearing the selection removes the grey border so it is not drawn into the image.
        selectEntity(null);
        // The image has flWrapper's on-screen size in pixels. flWrapper must already be laid out,
        // because a zero width or height cannot make a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(flWrapper.getWidth(), flWrapper.getHeight(), Bitmap.Config.ARGB_8888);
        flWrapper.draw(new Canvas(bitmap));
        // The time in milliseconds keeps file names distinct between saves.
        String name = AppUtil.APP_NAME + "_" + System.currentTimeMillis();
        try {
            String where;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the image is saved through FileFragment into Pictures under the
                // app name, and the path in the toast is built to match.
                FileFragment.saveImagetoGallery(this, AppUtil.APP_NAME, bitmap, name);
                where = Environment.DIRECTORY_PICTURES + File.separator + AppUtil.APP_NAME + File.separator + name + ".png";
            } else {
                File folder = new File(AppUtil.PICTURES_FOLDER);
                folder.mkdirs();
                // try-with-resources closes the stream even when compressing fails, and the
                // failure then reaches the toast below.
                try (OutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                where = AppUtil.PICTURES_FOLDER + name + ".png";
            }
            Toast.makeText(this, "Saved to " + where, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the paywall while it is shown, and only otherwise leaves the editor.
        if (subscriptionObj != null && subscriptionObj.isPurchasedDialogShown()) {
            subscriptionObj.closePurchase();
        } else {
            super.onBackPressed();
        }
    }

    /** Only onSeeking matters to the editors. */
    abstract static class SeekListener implements OnSeekChangeListener {
        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        }
    }
}
