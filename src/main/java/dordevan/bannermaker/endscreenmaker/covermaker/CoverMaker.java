/*
 * onCreate sets up the shared editor with a single Image tab, wires the save and adjust buttons,
 * sizes the canvas once its parent is laid out, and loads the background either from a file right
 * away or from a URL on a worker thread. The image lives in backgroundBitmap, which showBackground
 * displays, adjust writes to a cache file for AdjustFragment, and onEffectApplied replaces with
 * the fragment's result.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import dordevan.bannermaker.endscreenmaker.Activity.BaseEditorActivity;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.covermaker.fragment.AdjustFragment;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.Preference;

/**
 * The cover editor. It shows the picked image ("Gallery": imagePath) or the served template's
 * preview ("Fromserver": the "user" preferences' BASEURL + previewurl) in a canvas of the ratio
 * given by sizes ("W*H"), with the image's adjust, scale and blur, texts and stickers.
 */
public class CoverMaker extends BaseEditorActivity implements AdjustFragment.EffectsClickListner {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.template_main);
        new CoverMaker_ViewBinding(this);
        setUpEditor("covermaker");
        setTabs(ntbBgEditor, new int[]{R.id.page_bg_image}, new String[]{"Image"});
        AppUtil.showWidget(vWidgets, null);
        findViewById(R.id.cvrsave).setOnClickListener(v -> save());
        findViewById(R.id.cvradjust).setOnClickListener(v -> adjust());

        String sizes = getIntent().getStringExtra("sizes");
        // A value such as "1280*720" is split on a literal asterisk, escaped because split takes a
        // regex; without one the canvas keeps its layout size.
        if (sizes != null && sizes.contains("*")) {
            float width = Float.parseFloat(sizes.split("\\*")[0]);
            float height = Float.parseFloat(sizes.split("\\*")[1]);
            View parent = (View) flWrapper.getParent();
            // Posted so the parent is measured. E.g. an inner area of 1000×800 and sizes 1280*720
            // give scale min(0.78125, 1.11) = 0.78125, so the canvas is 1000×562.
            parent.post(() -> {
                // The largest canvas of the given ratio that fits the space inside the padding.
                float scale = Math.min((parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / width,
                        (parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom()) / height);
                ViewGroup.LayoutParams params = flWrapper.getLayoutParams();
                params.width = (int) (width * scale);
                params.height = (int) (height * scale);
                flWrapper.setLayoutParams(params);
            });
        }

        // Any value but "Gallery", null included, loads the server preview.
        if ("Gallery".equals(getIntent().getStringExtra("pickingImage"))) {
            backgroundBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
            showBackground();
        } else {
            // A bannermaker.preview system property, when set, replaces the stored BASEURL as the
            // prefix of previewurl.
            String url = System.getProperty("bannermaker.preview", new Preference(this).getString("BASEURL", "")) + getIntent().getStringExtra("previewurl");
            // The download runs off the main thread, where Android forbids network calls; the
            // bitmap is set and shown back on the main thread.
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    runOnUiThread(() -> {
                        backgroundBitmap = bitmap;
                        showBackground();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(this, "Could not load the image", Toast.LENGTH_SHORT).show());
                }
            }).start();
        }
    }

    /** Opens AdjustFragment on the current image, written to a file it can read. */
    void adjust() {
        // Nothing to adjust before an image has loaded.
        if (backgroundBitmap == null) return;
        // A fixed cache file, overwritten on each call; if writing fails the fragment is not
        // opened. PNG ignores the quality value.
        File file = new File(getCacheDir(), "adjust_src.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Bundle args = new Bundle();
        // The fragment gets the image both as a path and as a file Uri.
        args.putString("srcPath", file.getAbsolutePath());
        args.putString("srcUri", Uri.fromFile(file).toString());
        AdjustFragment fragment = new AdjustFragment();
        fragment.setArguments(args);
        fragment.setOnEfectClickListner(this);
        getSupportFragmentManager().beginTransaction().add(R.id.rl_container, fragment, AppUtil.ADJUST).commit();
    }

    @Override
    public void onEffectApplied(String imagePath) {
        try {
            // The result may be a content URI, read through the ContentResolver, or a plain file
            // path; an exception leaves the current image and prints the error.
            if (imagePath.startsWith("content:")) {
                try (InputStream in = getContentResolver().openInputStream(Uri.parse(imagePath))) {
                    backgroundBitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                backgroundBitmap = BitmapFactory.decodeFile(imagePath);
            }
            showBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling keeps the image as it was, so nothing is needed here.
     */
    @Override
    public void onEffectCancel() {
    }
}
