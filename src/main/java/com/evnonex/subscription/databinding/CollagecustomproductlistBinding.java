/*
 * Wraps the collagecustomproductlist layout, whose root must be a LinearLayout, and holds typed
 * references to its prdlistimgview ImageView and prdlisttxtview TextView. Callers can call
 * inflate, which inflates the layout and hands the new root to bind, or they can call bind on a
 * view that was inflated elsewhere. bind resolves both children once, so neither public field
 * needs a later lookup.
 */
package com.evnonex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnonex.subscription.R;

public final class CollagecustomproductlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView prdlistimgview;

    @NonNull
    public final TextView prdlisttxtview;

    private CollagecustomproductlistBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView prdlistimgview, @NonNull TextView prdlisttxtview) {
        this.rootView = rootView;
        this.prdlistimgview = prdlistimgview;
        this.prdlisttxtview = prdlisttxtview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollagecustomproductlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollagecustomproductlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root, which
        // bind needs, while parent still supplies layout parameters. The view is added by hand
        // afterwards, so passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.collagecustomproductlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollagecustomproductlistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing id. With
        // prdlistimgview found but prdlisttxtview absent, the message names prdlisttxtview.
        missingId: {
            id = R.id.prdlistimgview;
            ImageView prdlistimgview = ViewBindings.findChildViewById(rootView, id);
            if (prdlistimgview == null) {
                break missingId;
            }

            id = R.id.prdlisttxtview;
            TextView prdlisttxtview = ViewBindings.findChildViewById(rootView, id);
            if (prdlisttxtview == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new CollagecustomproductlistBinding((LinearLayout) rootView, prdlistimgview,
                    prdlisttxtview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
