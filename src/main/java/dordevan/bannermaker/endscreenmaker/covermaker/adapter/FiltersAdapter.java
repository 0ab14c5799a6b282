/*
 * Shows an array of image resource ids as a row of thumbnails and marks at most one of them as
 * picked. Each bind loads the image with Glide and shows the marker overlay only for the row whose
 * index equals selected. A tap moves selected to that row and rebinds the old and new rows, which
 * is how the marker moves. The selection is kept only here and drives nothing beyond the overlay.
 */
package dordevan.bannermaker.endscreenmaker.covermaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dordevan.bannermaker.endscreenmaker.R;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {

    private Context mContext;
    private int[] liveFilters;
    /**
     * Index of the marked row, or -1 until the first tap; no position equals -1, so every row
     * starts unmarked.
     */
    private int selected = -1;

    public FiltersAdapter(FragmentActivity mContext, int[] liveFilters) {
        this.mContext = mContext;
        this.liveFilters = liveFilters;
    }

    @Override
    public FiltersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filters_adapter_view, null);
        return new FiltersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FiltersAdapter.ViewHolder viewHolder, final int position) {

        // Each entry is a resource id that Glide loads as a drawable; getItemCount bounds position
        // by the array length.
        Glide.with(mContext).load(liveFilters[position]).into(viewHolder.filterImage);

        if (position == selected){
            viewHolder.layoutSelect.setVisibility(View.VISIBLE);
        }else {
            viewHolder.layoutSelect.setVisibility(View.INVISIBLE);
        }

        // The listener keeps the position from this bind. A tap on the row that is already marked
        // changes nothing. Otherwise the previous row is rebound to hide its overlay and this row
        // is rebound to show it; on the first tap previous is still -1.
        viewHolder.rootView.setOnClickListener(view -> {
            if (selected == position) {
                return;
            }
            int previous = selected;
            selected = position;
            notifyItemChanged(previous);
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return liveFilters.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView filterImage;
        private FrameLayout layoutSelect;
        private RelativeLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            filterImage = itemView.findViewById(R.id.filter_view_item);
            rootView = itemView.findViewById(R.id.filterImage);
            layoutSelect = itemView.findViewById(R.id.filter_view_secondary);
        }
    }
}
