/*
 * Callback that receives a mask bitmap once it has been loaded.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.graphics.Bitmap;

public interface LoadMaskListener {

    void onBitmapLoaded(Bitmap bmpMask);
}
