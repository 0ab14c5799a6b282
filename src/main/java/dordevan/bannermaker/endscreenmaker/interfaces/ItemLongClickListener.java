/*
 * Callback that receives the long-pressed view and its list position.
 */
package dordevan.bannermaker.endscreenmaker.interfaces;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view, int position);
}
