/*
 * One adapter serves both lists, switched by isMenu: the menu gets padded TextViews coloured by
 * the selected group, the image list gets item_circle_shape cells whose v_shape shows the decoded
 * asset. Paths are folder + "/" + name, so the menu built on "patterns" hands showPatterns
 * "patterns/<group>", which then becomes the image adapter's folder. Taps call back into
 * EditorTemplate, so the context must be one.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.R;

/**
 * Pattern picker of the template editor's text panel. As the menu it lists the pattern groups (the
 * folders under assets/patterns) and a tap shows that group's images; otherwise it lists the
 * images of one group, each shown as itself, and a tap fills the selected text with it.
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.ViewHolderPattern> {

    private Context mContext;
    private String folder;
    private String[] names;
    private boolean isMenu;
    /**
     * Index of the highlighted group; starts at 0, the group EditorTemplate shows first.
     */
    private int selected;

    public PatternAdapter(Context context, String folder, String[] names, boolean isMenu) {
        mContext = context;
        this.folder = folder;
        this.names = names;
        this.isMenu = isMenu;
    }

    @NonNull
    public ViewHolderPattern onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Image cells come from the layout; menu cells are plain TextViews built in code.
        if (!isMenu) {
            return new ViewHolderPattern(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_circle_shape, viewGroup, false));
        }
        TextView group = new TextView(viewGroup.getContext());
        group.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        group.setGravity(Gravity.CENTER);
        // Padding is in pixels.
        group.setPadding(24, 0, 24, 0);
        return new ViewHolderPattern(group);
    }

    public void onBindViewHolder(@NonNull ViewHolderPattern viewHolderPattern, int i) {
        String path = folder + "/" + names[i];
        if (isMenu) {
            ((TextView) viewHolderPattern.itemView).setText(names[i]);
            ((TextView) viewHolderPattern.itemView).setTextColor(mContext.getColor(i == selected ? R.color.selectedcolour : R.color.unselectedcolour));
        } else {
            // The image is decoded from assets on every bind; a failure is printed.
            try (InputStream in = mContext.getAssets().open(path)) {
                viewHolderPattern.itemView.findViewById(R.id.v_shape).setBackground(new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeStream(in)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewHolderPattern.itemView.setOnClickListener(view -> {
            if (isMenu) {
                // The position is read at tap time, and notifyDataSetChanged rebinds every row so
                // both the old and the new highlight colours change.
                selected = viewHolderPattern.getAdapterPosition();
                notifyDataSetChanged();
                ((EditorTemplate) mContext).showPatterns(path);
            } else {
                ((EditorTemplate) mContext).changeTextEntityPattern(path);
            }
        });
    }

    public int getItemCount() {
        return names.length;
    }

    static class ViewHolderPattern extends RecyclerView.ViewHolder {

        public ViewHolderPattern(@NonNull View view) {
            super(view);
        }
    }
}
