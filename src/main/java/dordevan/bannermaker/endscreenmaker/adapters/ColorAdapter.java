/*
 * Shows a RecyclerView of colour swatches from an array of colour strings and passes a tapped
 * colour to the screen that hosts the list. editorKey picks which editor class the host context is
 * cast to, and isBackground picks between a background change and a text colour change. A tap goes
 * from the holder's own OnClickListener to an ItemClickListener set at bind time, which receives
 * the holder's layout position.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.covermaker.CoverMaker;
import dordevan.bannermaker.endscreenmaker.interfaces.ItemClickListener;

/**
 * Swatch list. mContext must be an EditorTemplate when editorKey is "dordevan" and a
 * CoverMaker when it is "covermaker"; otherwise the cast on click throws ClassCastException.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolderColor> {

    private Context mContext;
    private String[] colors;
    private boolean isBackground;
    private int screenWidth;
    private String editorKey;

    public ColorAdapter(Context mContext, String[] colors, boolean isBackground, int screenWidth, String editorKey) {
        this.mContext = mContext;
        this.colors = colors;
        this.isBackground = isBackground;
        this.screenWidth = screenWidth;
        this.editorKey = editorKey;
    }

    @NonNull
    @Override
    public ColorAdapter.ViewHolderColor onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderColor(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorAdapter.ViewHolderColor holder, int position) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; an entry it cannot
        // parse throws IllegalArgumentException as soon as that row is bound.
        holder.vColor.setBackgroundColor(Color.parseColor(colors[position]));
        // Each bind sets a new listener, replacing the one left from the holder's previous row;
        // the listener's position parameter shadows the bind position and comes from
        // getLayoutPosition in the holder.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null editorKey throws NullPointerException here; any other unmatched value
                // makes the click do nothing.
                switch (editorKey) {
                    case "dordevan": {
                        // For a background swatch, changeBackground receives the colour string and
                        // null for its other two arguments.
                        if (isBackground) {
                            ((EditorTemplate) mContext).changeBackground(colors[position], null, null);
                        } else {
                            ((EditorTemplate) mContext).changeTextEntityColor(colors[position]);
                        }
                        break;
                    }
                    case "covermaker": {
                        // In the covermaker case only text swatches act, so tapping a background
                        // swatch does nothing.
                        if (!isBackground) {
                            ((CoverMaker)mContext).changeTextEntityColor(colors[position]);
                        }
                        break;
                    }
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list rather than a NullPointerException.
        return colors != null ? colors.length : 0;
    }

    static class ViewHolderColor extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout root;
        View vColor;
        ItemClickListener itemClickListener;

        public ViewHolderColor(View view) {
            super(view);
            root = view.findViewById(R.id.root);
            vColor = view.findViewById(R.id.v_shape);
            // The whole row view receives clicks, not just the swatch view inside it.
            view.setOnClickListener(this);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's place in the latest layout, which can differ from
            // the position it was bound at after adapter changes.
            itemClickListener.onItemClick(view, getLayoutPosition());
        }

    }
}
