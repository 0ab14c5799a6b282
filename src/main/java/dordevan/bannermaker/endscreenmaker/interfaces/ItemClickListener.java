/*
 * Callback that receives the clicked view and its list position.
 */
package dordevan.bannermaker.endscreenmaker.interfaces;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
}
