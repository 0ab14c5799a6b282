/*
 * Callback for a tap on a row, giving the view and its position.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.view.View;

public interface RecyclerViewClickListener {
    void onclick(View view, int position);
}
