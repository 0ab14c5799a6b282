/*
 * Wraps the image_slider_layout_item layout, whose root must be a FrameLayout, and holds typed
 * references to six views beneath it: a RelativeLayout, two ImageViews, a RatingBar, a
 * MaterialTextView and a TextView. inflate creates the view tree and hands its root to bind. bind
 * looks up each child by id, stops at the first one missing and throws, and only when all six
 * resolve does it build the binding through the private constructor. Every public field is
 * therefore non-null for the life of the object.
 */
package com.evnonex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evnonex.subscription.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as FrameLayout rather than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout flShadowContainer;

    @NonNull
    public final ImageView ivAutoImageSlider;

    @NonNull
    public final ImageView ivGifContainer;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Typed as MaterialTextView, unlike tvTitleSlide, so the view with this id in the layout must
     * be that class or a subclass.
     */
    @NonNull
    public final MaterialTextView tvAutoImageSlider;

    @NonNull
    public final TextView tvTitleSlide;

    /**
     * Private, so instances come only from bind after each argument has been checked against null.
     */
    private ImageSliderLayoutItemBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout flShadowContainer, @NonNull ImageView ivAutoImageSlider,
            @NonNull ImageView ivGifContainer, @NonNull RatingBar ratingBar,
            @NonNull MaterialTextView tvAutoImageSlider, @NonNull TextView tvTitleSlide) {
        this.rootView = rootView;
        this.flShadowContainer = flShadowContainer;
        this.ivAutoImageSlider = ivAutoImageSlider;
        this.ivGifContainer = ivGifContainer;
        this.ratingBar = ratingBar;
        this.tvAutoImageSlider = tvAutoImageSlider;
        this.tvTitleSlide = tvTitleSlide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the inflated root instead of parent.
        // The add happens afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run in field order, and each sets id first, so the exception names the first
        // absent view. For example, if the first three views exist but rating_bar does not, the
        // message names rating_bar.
        missingId: {
            id = R.id.fl_shadow_container;
            RelativeLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (flShadowContainer == null) {
                break missingId;
            }

            id = R.id.iv_auto_image_slider;
            ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoImageSlider == null) {
                break missingId;
            }

            id = R.id.iv_gif_container;
            ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivGifContainer == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_auto_image_slider;
            // The generic lookup result is cast to the variable's type on assignment, so a view of
            // another class under this id throws ClassCastException instead of breaking out.
            MaterialTextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoImageSlider == null) {
                break missingId;
            }

            id = R.id.tv_title_slide;
            TextView tvTitleSlide = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSlide == null) {
                break missingId;
            }

            return new ImageSliderLayoutItemBinding((FrameLayout) rootView, flShadowContainer,
                    ivAutoImageSlider, ivGifContainer, ratingBar, tvAutoImageSlider, tvTitleSlide);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
