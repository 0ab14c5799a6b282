/*
 * Shows font names, each drawn in its own typeface from Fontprovider for the adapter's category,
 * with a width of screenWidth / 3.5. A tap sends the chosen font to EditorTemplate or CoverMaker,
 * depending on editorKey. It then records the font as selected and rebinds every row, so only the
 * matching row shows the selection marker. Lock state comes from the "prefs" shared preferences
 * when the adapter is built, and refreshList reads it again.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dordevan.bannermaker.endscreenmaker.Activity.EditorTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.covermaker.CoverMaker;
import dordevan.bannermaker.endscreenmaker.interfaces.ItemClickListener;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.Fontprovider;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolderFont> {

    private int screenWidth;
    private Context mContext;
    private List<String> fonts;
    private Fontprovider fontProvider;
    private String category;
    private String selectedFont;
    private boolean isLocked;
    private SharedPreferences prefs;
    private ArrayList<String> lockedNos = new ArrayList();
    private String editorKey;

    public FontAdapter(Context context, String category, List<String> fonts, Fontprovider fontProvider, String selectedFont, int screenWidth, String editorKey) {
        mContext = context;
        this.category = category;
        this.fonts = fonts;
        this.fontProvider = fontProvider;
        this.screenWidth = screenWidth;
        this.selectedFont = selectedFont;
        this.prefs = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Reads the lock state under the "fontsAddTime" key once, and refreshList reads it again.
        this.isLocked = AppUtil.isLocked(this.prefs, "fontsAddTime");
        this.lockedNos.addAll(AppUtil.getLockedNumbers(this.prefs));
        this.editorKey = editorKey;
    }

    @NonNull
    public ViewHolderFont onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolderFont(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fonts , viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolderFont viewHolderFont, int i) {
        viewHolderFont.font.setText(this.fonts.get(i));
        viewHolderFont.font.setTypeface(this.fontProvider.getTypeface(this.category, this.fonts.get(i)));
        // Sets the width in pixels, truncated toward zero. For example, screenWidth 1080 gives
        // 1080 / 3.5 = 308.57, so 308.
        viewHolderFont.font.getLayoutParams().width = (int) (this.screenWidth / 3.5d);

        // A new listener is set on every bind, so a reused holder always works on the current
        // list. Its i parameter is the layout position at tap time, not the bind position.
        viewHolderFont.setItemClickListener(new ItemClickListener() {
            public void onItemClick(View view, int i) {
                // Which editor gets the font depends on editorKey. If the key is something
                // else, or the context is not the matching activity, a tap does nothing. A null
                // key throws NullPointerException.
                switch (editorKey) {
                    case "dordevan":
                        if (mContext instanceof EditorTemplate) {
                            ((EditorTemplate) mContext).changeTextEntityFont(category, fonts.get(i));
                            selectedFont = fonts.get(i);
                            // Rebinding every row is what hides the marker on the font that was
                            // selected before.
                            notifyDataSetChanged();
                            return;
                        }
                        return;
                    case "covermaker":
                        if (mContext instanceof CoverMaker) {
                            ((CoverMaker) mContext).changeTextEntityFont(category, fonts.get(i));
                            selectedFont = fonts.get(i);
                            notifyDataSetChanged();
                            return;
                        }
                        return;
                }
            }
        });
        // The match is by exact, case-sensitive string. If selectedFont is null, no row matches
        // and every marker is hidden.
        if (this.fonts.get(i).equals(this.selectedFont)) {
            viewHolderFont.vSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolderFont.vSelected.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return fonts != null ? fonts.size() : 0;
    }

    /**
     * The whole row is clickable. A click forwards getLayoutPosition to the listener set during
     * bind, and the click assumes that bind has already set one.
     */
    static class ViewHolderFont extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView font;
        ItemClickListener itemClickListener;
        View vSelected;

        public ViewHolderFont(@NonNull View view) {
            super(view);
            this.font = view.findViewById(R.id.tv_font);
            this.vSelected = view.findViewById(R.id.v_selected);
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
     * Reads the lock state again and rebinds every row. The list and the selected font stay the
     * same.
     */
    public void refreshList() {
        this.isLocked = AppUtil.isLocked(this.prefs, "fontsAddTime");
        notifyDataSetChanged();
    }
}
