/*
 * Adapter that turns a list of Menuitems into rows of text and image. A new row inflates the
 * termsandpolicy layout, caches its TextView and ImageView in a ViewHolder kept as the view's tag,
 * and a recycled row only rebinds the name and image resource of the item at that position.
 */
package dordevan.bannermaker.endscreenmaker.pojo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dordevan.bannermaker.endscreenmaker.R;

public class ListPopupWindowAdapter extends BaseAdapter {
    List<Menuitems> mItemList;
    LayoutInflater mLayoutInflater;


    public ListPopupWindowAdapter(Context context, List<Menuitems> itemList) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemList = itemList;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Menuitems getItem(int i) {
        return mItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.termsandpolicy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view got its ViewHolder tag in the inflate branch above, so this cast
            // holds as long as only this adapter creates these rows.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(getItem(position).getItemName());
        holder.policyview.setImageResource(getItem(position).getImageRes());

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        ImageView policyview;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.itemNav_txt);
            policyview = view.findViewById(R.id.policyview);

        }
    }
}
