/*
 * Shows gradient swatches. Each entry in gradients is a space-separated list of colours, which is
 * split and turned into a drawable by AppUtil using the adapter's gradient type and linear
 * direction. A tap parses the entry again and sends the array to the editor chosen by editorKey.
 * It goes to the background or to the selected text depending on isBackground, and refreshList can
 * change that flag without rebuilding the adapter. The context must be the activity that matches
 * editorKey, because each tap casts it.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.covermaker.CoverMaker;
import dordevan.bannermaker.endscreenmaker.interfaces.ItemClickListener;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.ViewHolderGradient> {

    /**
     * Shared scratch array that is overwritten on each bind and each tap, so it holds whichever
     * entry was parsed last.
     */
    private String[] gradient;
    private String[] gradients;
    private String gradientType;
    private String linearDirection;
    private boolean isBackground;
    private Context mContext;
    private int screenWidth;

    private boolean isLocked;
    private SharedPreferences prefs;
    private int[] colors = new int[0];
    private ArrayList<String> lockedNumbers = new ArrayList();
    private String editorKey;

    public GradientAdapter(Context context, String[] gradients, String gradientType, String linearDirection, boolean isBackground, int screenWidth, String editorKey) {
        mContext = context;
        this.gradients = gradients;
        this.gradientType = gradientType;
        this.linearDirection = linearDirection;
        this.isBackground = isBackground;
        this.screenWidth = screenWidth;
        prefs = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Reads the lock state under the "gradientsAddTime" key once, and refreshList reads it
        // again.
        isLocked = AppUtil.isLocked(prefs, "gradientsAddTime");
        lockedNumbers.addAll(AppUtil.getLockedNumbers(prefs));
        this.editorKey = editorKey;
    }

    @NonNull
    public ViewHolderGradient onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolderGradient(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_circle_shape , viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolderGradient viewHolderGradient, int i) {
        gradient = new String[0];
        // For example, an entry "#FF0000 #0000FF" splits into two colour strings.
        gradient = gradients[i].split(" ");
        // Passes the swatch's current size, which is 0 by 0 until the view has been laid out.
        viewHolderGradient.vGradient.setBackgroundDrawable(AppUtil.generateViewGradient(gradient, gradientType, linearDirection, viewHolderGradient.vGradient.getWidth(), viewHolderGradient.vGradient.getHeight()));
        viewHolderGradient.setItemClickListener(new ItemClickListener() {
            public void onItemClick(View view, int i) {
                // A null editorKey throws NullPointerException, and any other unknown key makes
                // the tap do nothing.
                switch (editorKey) {
                    case "dordevan": {
                        gradient = new String[0];
                        gradient = AppUtil.strTOStrArray(gradients[i], " ");
                        // In background mode the gradient goes to changeBackground, with null for
                        // the other two arguments. Otherwise it goes to the text gradient.
                        if (isBackground) {
                            ((EditorTemplate) mContext).changeBackground(null, gradient, null);
                        } else {
                            ((EditorTemplate) mContext).changeTextEntityGradient(gradient);
                        }
                        break;
                    }
                    case "covermaker": {
                        gradient = new String[0];
                        gradient = AppUtil.strTOStrArray(gradients[i], " ");
                        // For covermaker only text gradients are applied, so a tap in background
                        // mode does nothing.
                        if (!isBackground) {
                            ((CoverMaker) mContext).changeTextEntityGradient(gradient);
                        }
                        break;
                    }
                }
            }
        });
    }

    public int getItemCount() {
        // A null array counts as empty.
        return gradients != null ? gradients.length : 0;
    }

    static class ViewHolderGradient extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemClickListener itemClickListener;
        View vGradient;

        public ViewHolderGradient(@NonNull View view) {
            super(view);
            this.vGradient = view.findViewById(R.id.v_shape);
            view.setOnClickListener(this);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void onClick(View view) {
            this.itemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    /**
     * Lets the same swatch list switch between background and text use. Every row is rebound so
     * the new flag takes effect on the next tap.
     */
    public void refreshList(boolean isBackground) {
        this.isBackground = isBackground;
        isLocked = AppUtil.isLocked(prefs, "gradientsAddTime");
        notifyDataSetChanged();
    }
}
