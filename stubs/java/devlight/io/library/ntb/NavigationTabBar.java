// Stand-in for NavigationTabBar (not served here): a LinearLayout row usable from XML with one tab
// (icon over title) per model. Tapping a tab, or setModelIndex, selects it and reports it to the
// listener (start, then end). The selected tab shows its model's colour behind a white title; the
// others are faded.
package devlight.io.library.ntb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setModels rebuilds one equally weighted tab per model and resets the selection to -1, so no tab
 * is selected until a tap or setModelIndex. Out-of-range indices are ignored. Unselected titles
 * get back the colours read from the last tab created.
 */
public class NavigationTabBar extends LinearLayout {
    private final List<Model> models = new ArrayList<>();
    private OnTabBarSelectedIndexListener listener;
    private int modelIndex = -1;
    private ColorStateList defaultTitleColors;

    public NavigationTabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(List<Model> models) {
        this.models.clear();
        this.models.addAll(models);
        modelIndex = -1;
        removeAllViews();
        for (int i = 0; i < this.models.size(); i++) {
            addView(createTab(this.models.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showSelection();
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    public int getModelIndex() {
        return modelIndex;
    }

    public void setModelIndex(int index) {
        if (index < 0 || index >= models.size()) {
            return;
        }
        modelIndex = index;
        showSelection();
        Model model = models.get(index);
        if (listener != null) {
            // The real bar animates its pointer and reports the end only after that animation.
            // Here start and end arrive back to back, even when the index is already selected.
            listener.onStartTabSelected(model, index);
            listener.onEndTabSelected(model, index);
        }
    }

    private View createTab(Model model, final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(model.icon);
        tab.addView(icon);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(model.title);
        tab.addView(title);
        defaultTitleColors = title.getTextColors();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setModelIndex(index);
            }
        });
        return tab;
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            TextView title = (TextView) tab.getChildAt(1);
            boolean selected = i == modelIndex;
            tab.setSelected(selected);
            tab.setAlpha(selected ? 1f : 0.5f);
            tab.setBackgroundColor(selected ? models.get(i).color : Color.TRANSPARENT);
            if (selected) {
                title.setTextColor(Color.WHITE);
            } else {
                title.setTextColor(defaultTitleColors);
            }
        }
    }

    public interface OnTabBarSelectedIndexListener {
        void onStartTabSelected(Model model, int index);

        void onEndTabSelected(Model model, int index);
    }

    public static class Model {
        private final Drawable icon;
        private final int color;
        private final String title;

        private Model(Builder builder) {
            this.icon = builder.icon;
            this.color = builder.color;
            this.title = builder.title;
        }

        public static class Builder {
            private final Drawable icon;
            private final int color;
            private String title = "";

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
