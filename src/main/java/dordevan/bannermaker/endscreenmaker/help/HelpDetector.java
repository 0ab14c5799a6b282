package dordevan.bannermaker.endscreenmaker.help;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device is online.
 */
public class HelpDetector {
    private Context context;

    public HelpDetector(Context context) {
        this.context = context;
    }

    /**
     * True when the active network is connected or connecting; no connectivity service counts as
     * offline.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            return false;
        }
        NetworkInfo info = conn.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
