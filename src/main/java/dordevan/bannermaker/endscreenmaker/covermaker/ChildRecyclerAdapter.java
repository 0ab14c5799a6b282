/*
 * Fills a grid with one preview image per CoverItemData and reports taps. Tapping an image passes
 * that image view and the item's name to the listener given at construction. ParentRecyclerAdapter
 * builds one of these for each category row and passes down its own listener, so the name a tap
 * reports is a size label such as "2560*1440". Each image gets a press animation once, when its
 * holder is created.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.RecyclerViewChildListener;

public class ChildRecyclerAdapter extends RecyclerView.Adapter<ChildRecyclerAdapter.MyViewHolder> {
    private Context c;

    private ArrayList<CoverItemData> arrayList;
    private RecyclerViewChildListener itemClickListener;

    public ChildRecyclerAdapter(ArrayList<CoverItemData> arrayLis, Context c, RecyclerViewChildListener itemClickListener) {
        this.c = c;
        this.arrayList = arrayLis;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.childrecycle, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // images holds a drawable resource id; a null entry would throw when it is unboxed here.
        holder.previewImage.setImageResource(arrayList.get(position).images);

        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Uses the position captured at bind; this adapter never changes its list, so that
               // position stays valid for the row.
               itemClickListener.onclick(holder.previewImage, arrayList.get(position).name);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView previewImage;


        public MyViewHolder(View itemView) {
            super(itemView);

            previewImage = itemView.findViewById(R.id.days);
            // Set once per holder, not per bind: the image shrinks by 3 dp with a 50 ms press and
            // a 50 ms release.
            PushDownAnim.setPushDownAnimTo(previewImage)
                    .setScale(PushDownAnim.MODE_STATIC_DP, 3.0f)
                    .setDurationPush(50)
                    .setDurationRelease(50)
                    .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);


        }
    }
}
