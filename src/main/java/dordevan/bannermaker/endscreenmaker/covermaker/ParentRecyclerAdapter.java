/*
 * Lists category rows, each with a title taken from arrayList and a three-column grid of cover
 * previews. Each bind builds the grid from hard-coded drawables and "width*height" labels chosen
 * by row position 0 to 4. It gives them to a new ChildRecyclerAdapter along with this adapter's
 * listener, so a tap on any preview reports its size label. The title text plays no part in
 * choosing previews, and any position above 4 gets an empty grid. The number of rows comes from
 * arrayList alone.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.RecyclerViewChildListener;

public class ParentRecyclerAdapter extends RecyclerView.Adapter<ParentRecyclerAdapter.MyViewHolder> {
    private Context c;
    private ArrayList<String> arrayList;
    private RecyclerViewChildListener myListener;

    public ParentRecyclerAdapter(ArrayList<String> arrayLis, Context c, RecyclerViewChildListener myListener) {
        this.c = c;
        this.arrayList = arrayLis;
        this.myListener = myListener;

    }

    /**
     * Both fields are overwritten on every bind and read only within the bind that set them.
     */
    Integer[] previewImages;
    String[] sizeLabels;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alllist, parent, false));

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.ItemName.setText(arrayList.get(position));

        // A new three-column layout manager is set on each bind; for example, position 1's four
        // previews fill one full row and one cell of a second.
        holder.coverGrid.setLayoutManager(new GridLayoutManager(c, 3));
        holder.coverGrid.setHasFixedSize(true);


        // A fresh list is built on each bind, so a recycled row never keeps another category's
        // previews.
        ArrayList<CoverItemData> coverItems = new ArrayList<>();
        coverItems.clear();

        // For example, position 0 yields three items, the first labelled "2560*1440" with
        // R.drawable.yt_cover1.
        if (position == 0) {
            previewImages = new Integer[]{R.drawable.yt_cover1,
                    R.drawable.yt_thumbnail2,
                    R.drawable.yt_banner1


            };
            // Must stay parallel to previewImages with equal length, since entry i labels image i.
            // Each entry is a "width*height" string.
            sizeLabels = new String[]{"2560*1440", "1280*720", "2048*1152"};

            for (int i = 0; i < previewImages.length; i++) {
                coverItems.add(new CoverItemData(sizeLabels[i], previewImages[i]));
            }
        } else if (position == 1) {

          previewImages = new Integer[]{R.drawable.insta_post_01,
                    R.drawable.insta_second_02,
                    R.drawable.insta_post_03,
                    R.drawable.insta_stories

            };

            sizeLabels = new String[]{"1080*1080", "1080*1350", "1080*556",  "1080*1920"};

            for (int i = 0; i < previewImages.length; i++) {
                coverItems.add(new CoverItemData(sizeLabels[i], previewImages[i]));
            }
        }

        else if (position == 2) {
            previewImages = new Integer[]{R.drawable.fb_cover_01,
                    R.drawable.fb_post_02,
                    R.drawable.fb_stories

            };
            sizeLabels = new String[]{"851*327", "1200*630", "1080*1920"};

            for (int i = 0; i < previewImages.length; i++) {
                coverItems.add(new CoverItemData(sizeLabels[i], previewImages[i]));
            }
        }
        else if (position == 3) {
            previewImages = new Integer[]{R.drawable.twitter_cover_01,
                    R.drawable.twitter_post_02,
                    R.drawable.twitter_stories

            };
            sizeLabels = new String[]{"1500*500", "1024*512", "1080*1920"};

            for (int i = 0; i < previewImages.length; i++) {
                coverItems.add(new CoverItemData(sizeLabels[i], previewImages[i]));
            }
        }
        else if (position == 4) {
            // Labels are set before images here; the order does not matter, because the loop reads
            // both arrays only after both are assigned.
            sizeLabels = new String[]{"1000*1500", "735*1102"};
            previewImages = new Integer[]{R.drawable.pintrest,
                    R.drawable.pintrest_sizes1
            };

            for (int i = 0; i < previewImages.length; i++) {
                coverItems.add(new CoverItemData(sizeLabels[i], previewImages[i]));
            }
        }

        // A new child adapter replaces the row's old one on each bind, passing myListener through
        // so taps reach the caller.
        ChildRecyclerAdapter mainAdapter = new ChildRecyclerAdapter(coverItems, c, myListener);
        holder.coverGrid.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {




        TextView ItemName;
        RecyclerView coverGrid;


        public MyViewHolder(View itemView) {
            super(itemView);
            ItemName = itemView.findViewById(R.id.itemname);
            coverGrid = itemView.findViewById(R.id.daysRV);

        }
    }
}
