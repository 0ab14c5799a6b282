/*
 * Feeds the paywall slider its pages. addItem appends a SliderItem and redraws the slider, and
 * getCount reports how many items there are. onBindViewHolder puts an item's caption on its page
 * and has Glide load the item's image from its URL.
 */
package com.evnonex.subscription.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evnonex.subscription.Model.SliderItem;
import com.evnonex.subscription.R;
import com.evnonex.subscription.databinding.ImageSliderLayoutItemBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the paywall slider: each SliderItem's image, loaded from its URL, under its caption.
 */
public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    /**
     * Starts empty. addItem is the only way items are added here, and nothing removes them.
     */
    private List<SliderItem> sliderItems = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    public void addItem(SliderItem sliderItem) {
        sliderItems.add(sliderItem);
        // Every add redraws all pages, so adding n items in a row redraws n times.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sliderItems.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the slider adds the page view itself.
        return new SliderAdapterVH(ImageSliderLayoutItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * The placeholder shows until the image arrives, and stays if it cannot be loaded.
     */
    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // position comes from the slider and lies between 0 and getCount() - 1.
        SliderItem sliderItem = sliderItems.get(position);
        viewHolder.binding.tvAutoImageSlider.setText(sliderItem.getDescription());
        Glide.with(context)
                .load(sliderItem.getImageUrl())
                .placeholder(R.drawable.progress_animation)
                .into(viewHolder.binding.ivAutoImageSlider);
    }

    /**
     * Holds the binding, so each bind reaches the caption and image views without looking them up.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        final ImageSliderLayoutItemBinding binding;

        SliderAdapterVH(ImageSliderLayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
