/*
 * Feeds a GridView with one ImageView per asset file name under "crown"; getItem returns the name
 * and the item id is the position.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid cells for the stickers in the "crown" asset folder, one ImageView per file name.
 */
public class StickerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> names;

    public StickerAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Decodes the sticker from assets on every bind; a file that cannot be read leaves the cell
     * empty.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Reuses a recycled cell when given one; new cells fill the column width and take their
        // height from the image through adjustViewBounds.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        try (InputStream in = context.getAssets().open("crown/" + names.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the image keeps a recycled cell from still showing the sticker it had
            // before.
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
