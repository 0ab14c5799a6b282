/*
 * Lists apps for cross-promotion, each with its name and an icon that Picasso loads from a URL and
 * resizes to 280 by 280 pixels. Tapping a row builds the app's store details address from its
 * package name and passes it to MainActivityEditor.actionView. The context given to the
 * constructor must therefore be a MainActivityEditor, or the tap throws ClassCastException.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import dordevan.bannermaker.endscreenmaker.Activity.MainActivityEditor;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.crosspromotion.AppsList;

public class FirstScreenCrossPromoAdapterApp extends RecyclerView.Adapter<FirstScreenCrossPromoAdapterApp.FirstScreenCrossPromoHolder> {

    Context context;
    List<AppsList> data;

    public FirstScreenCrossPromoAdapterApp(Context context, List<AppsList> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_firstscreen_crosspromo, parent, false);
        return new FirstScreenCrossPromoHolder(view);
    }

    @Override
    public void onBindViewHolder(FirstScreenCrossPromoHolder holder, final int position) {

        holder.tvCrossPromoFirst.setText(data.get(position).getAppName());
        // Resizing to 280×280 keeps large remote icons from being decoded at full size.
        Picasso.with(context).load(data.get(position).getIconUrl()).resize(280,280).into(holder.imageCrossPromoFirst);

        // The whole row layout takes the tap, not only the icon.
        holder.urlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package is read when the tap happens, from whatever entry is at the position
                // captured at bind time.
                String appPackage=  data.get(position).getAppPackage();
                ((MainActivityEditor)context).actionView("https://play.google.com/store/apps/details?id="+appPackage);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three views once per holder, so each bind only sets their content.
     */
    class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder {

        ImageView imageCrossPromoFirst;
        TextView tvCrossPromoFirst;
        RelativeLayout urlLayout;

        FirstScreenCrossPromoHolder( View itemView) {
            super(itemView);
            imageCrossPromoFirst = itemView.findViewById(R.id.imageCrossPromoFirst);
            tvCrossPromoFirst = itemView.findViewById(R.id.tvCrossPromoFirst);
            urlLayout = itemView.findViewById(R.id.urlLayout);
        }
    }
}
