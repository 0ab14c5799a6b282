// Stand-in for AutoImageSlider (not served here): a FrameLayout usable from XML that shows one
// page of its adapter at a time; setCurrentPagePosition pages (wrapping around), and a data change
// rebuilds the shown page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter<?> adapter;
    private int position;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        adapter.attach(this);
        position = 0;
        showPage();
    }

    public int getCurrentPagePosition() {
        return position;
    }

    public void setCurrentPagePosition(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        this.position = count == 0 ? 0 : ((position % count) + count) % count;
        showPage();
    }

    void onDataSetChanged() {
        setCurrentPagePosition(position);
    }

    private void showPage() {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            addView(adapter.createPage(this, position));
        }
    }
}
