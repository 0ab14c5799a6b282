package dordevan.bannermaker.endscreenmaker.Activity;

import android.graphics.Color;
import android.graphics.Paint;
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

import java.util.List;

import dordevan.bannermaker.endscreenmaker.ApiTemplates.RetrofitTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.ColorAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.GradientAdapter;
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
 * and save it.
 */
public class EditorTemplate extends BaseEditorActivity {

    public FrameLayout flLayout;
    public View vBgColor;
    public MaterialSpinner mspRepeat;
    public MaterialSpinner mspTile;
    public RecyclerView rvPatterns;
    public RecyclerView rvPatternsMenu;

    private String bgGradientType = GRADIENT_TYPES[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.templateactivity_main);
        new EditorTemplate_ViewBinding(this);
        setUpEditor("dordevan");
        findViewById(R.id.wg_bg_edit).setVisibility(View.GONE);

        Integer layout = TemplateUtil.initTemplates(getIntent().getStringExtra("category")).get(getIntent().getStringExtra("template"));
        if (layout != null) getLayoutInflater().inflate(layout, flLayout, true);
        RetrofitTemplate.getApiService().getEachCategory(getIntent().getStringExtra("urlLink")).enqueue(new Callback<PTemplates>() {
            @Override
            public void onResponse(Call<PTemplates> call, Response<PTemplates> response) {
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
        if (template.getBackground_gradient() != null) {
            if (template.getGradient_type() != null) bgGradientType = template.getGradient_type();
            changeBackground(null, template.getBackground_gradient(), null);
        } else if (template.getBackgroundColor() != null) {
            changeBackground(template.getBackgroundColor(), null, null);
        }
        if (template.getTexts() == null) return;
        for (TextP text : template.getTexts()) {
            TextView textView = new TextView(this);
            textView.setText(text.getText());
            if (text.getColor() != null) textView.setTextColor(Color.parseColor(text.getColor()));
            textView.setTypeface(fontprovider.getTypeface(text.getFontCategory(), text.getFontName()));
            if (text.getSize() != null) textView.setTextSize(text.getSize());
            if (text.getRotate() != null) textView.setRotation(text.getRotate());
            if (text.getScale() != null) {
                textView.setScaleX(text.getScale());
                textView.setScaleY(text.getScale());
            }
            if (text.getOpacity() != null) textView.setAlpha(text.getOpacity() / 100f);
            if (text.getLetterSpacing() != null) textView.setLetterSpacing(text.getLetterSpacing() / 100f);
            if ("center".equals(text.getAlign())) textView.setGravity(Gravity.CENTER);
            if ("right".equals(text.getAlign())) textView.setGravity(Gravity.END);
            int flags = textView.getPaintFlags();
            if (Boolean.TRUE.equals(text.getUnderLine())) flags |= Paint.UNDERLINE_TEXT_FLAG;
            if (Boolean.TRUE.equals(text.getStrikethrough())) flags |= Paint.STRIKE_THRU_TEXT_FLAG;
            textView.setPaintFlags(flags);
            addEntity(flTextSticker, textView);
            // The position is given in percent of the canvas, so it is set once the canvas is laid out.
            PositionP position = text.getPosition();
            flTextSticker.post(() -> {
                if (position != null && position.getLeft() instanceof Number)
                    textView.setX(((Number) position.getLeft()).floatValue() * flTextSticker.getWidth() / 100);
                if (position != null && position.getTop() instanceof Number)
                    textView.setY(((Number) position.getTop()).floatValue() * flTextSticker.getHeight() / 100);
                if (text.getGradient() instanceof List) {
                    String type = text.getGradientType() instanceof String ? (String) text.getGradientType() : GRADIENT_TYPES[0];
                    String direction = text.getLinearDirection() instanceof String ? (String) text.getLinearDirection() : "Horizontal";
                    paintGradient(textView, ((List<?>) text.getGradient()).toArray(new String[0]), type, direction);
                }
            });
        }
        selectEntity(null);
    }

    /** Exactly one of color and gradient is given; pattern is not offered. */
    public void changeBackground(String color, String[] gradient, String pattern) {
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
            bgGradientType = GRADIENT_TYPES[position];
            rvBgGradients.setAdapter(new GradientAdapter(this, GRADIENTS, bgGradientType, "Horizontal", true, screenWidth, "dordevan"));
        });
    }
}
