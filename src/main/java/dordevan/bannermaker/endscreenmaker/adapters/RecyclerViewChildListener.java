/*
 * Callback for a tap on a child view, giving the view and a name.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.view.View;

public interface RecyclerViewChildListener {
void onclick( View view ,String name);
}
