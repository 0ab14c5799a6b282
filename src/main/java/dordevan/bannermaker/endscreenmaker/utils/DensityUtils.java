package dordevan.bannermaker.endscreenmaker.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel; at density 2.75, 10 dp gives 28 px.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
