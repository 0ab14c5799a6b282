/*
 * Lets the user tune one image through a single seek bar, using GPUImage filters for brightness,
 * contrast, saturation, hue, sharpen, white balance, highlight-shadow and vignette, then renders
 * and saves the result. onCreateView reads srcPath and srcUri from the arguments, decodes the
 * image only to learn its aspect ratio, loads it into a GPUImageView and starts on brightness. A
 * tool tap goes through onClick, which sets maxProgress and the offset flags, recolours the labels
 * and calls switchTofilter; that method installs the filter and a FilterAdjuster, which
 * onProgressChanged drives. The done buttons run SaveTask, which renders the filtered bitmap in
 * the background and saves it. The fragment then either keeps editing for a preview or reports the
 * result to the EffectsClickListner and removes itself.
 */
package dordevan.bannermaker.endscreenmaker.covermaker.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;

import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.BRIGHTNESS;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.CONTRAST;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.HIGHLIGHT_SHADOW;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.HUE;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.SATURATION;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.SHARPEN;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.VIGNETTE;
import static dordevan.bannermaker.endscreenmaker.covermaker.GPUImageFilterTools.FilterType.WHITE_BALANCE;

public class AdjustFragment extends FileFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int LAYOUT_ID = R.layout.fragment_adjust;
    AppCompatSeekBar adjustSeekBar;
    GPUImageView mGPUImageView;
    TextView txtBrightness, txtContrast, txtSaturation, txtHue, txtSharpen, txtHighlights,
            txtShadows, txtVignette;
    ImageView imgDone, imgClear, imgAdjustDone, imgAdjustClear;
    RelativeLayout adjustLayout;
    private Context mContext;
    /**
     * mFilter and mFilterAdjuster are only assigned together in switchTofilter; onProgressChanged
     * feeds seek-bar values into the adjuster.
     */
    private GPUImageFilter mFilter;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private Bitmap srcBitmap;
    private Uri srcUri;
    /**
     * resultPath holds String.valueOf of the Uri from the last SaveTask.
     */
    private String srcPath, resultPath;
    /**
     * Seek-bar maximum for the current tool: 50 for brightness and vignette, 75 for contrast and
     * 100 for the rest. onClick resets it to 100 on every click, including the done clicks.
     */
    private int maxProgress = 100;

    /**
     * isBrightness and isContrast make onProgressChanged add 25 to the bar value. isPreview
     * decides whether a finished SaveTask keeps the fragment open (true) or delivers the result
     * and leaves (false).
     */
    private boolean isBrightness = false, isContrast = false, isPreview = false;

    private KProgressHUD progressHUD;

    /**
     * May be null; every call site checks it before calling.
     */
    private EffectsClickListner listner;

    /**
     * onEffectApplied receives the saved location as a string after a successful final save.
     * onEffectCancel is called when the fragment leaves without a result: back key, cancel button,
     * an image that fails to load, or a final save that produced nothing.
     */
    public interface EffectsClickListner {

        void onEffectApplied(String imagePath);

        void onEffectCancel();
    }

    public AdjustFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LAYOUT_ID, container, false);

        adjustSeekBar = view.findViewById(R.id.adjust_seekbar);
        txtBrightness = view.findViewById(R.id.text_brightness);
        txtContrast = view.findViewById(R.id.text_contrast);
        txtSaturation = view.findViewById(R.id.text_saturation);
        txtHue = view.findViewById(R.id.text_hue);
        txtSharpen = view.findViewById(R.id.text_sharpen);
        txtHighlights = view.findViewById(R.id.text_highlights);
        txtShadows = view.findViewById(R.id.text_shadows);
        txtVignette = view.findViewById(R.id.text_vignette);
        imgDone = view.findViewById(R.id.img_done);
        imgClear = view.findViewById(R.id.img_clear);
        imgAdjustDone = view.findViewById(R.id.img_adjust_done);
        imgAdjustClear = view.findViewById(R.id.img_adjust_clear);
        adjustLayout = view.findViewById(R.id.adjustLayout);
        mGPUImageView = view.findViewById(R.id.gpuimage);

        // Used as the context for every createFilterForType call.
        mContext = getActivity();

        progressHUD = KProgressHUD
                .create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        //get data from arguments
        srcPath = getArguments().getString("srcPath");
        // Both arguments are required; with no arguments bundle, getArguments() is null and these
        // lines throw outside the try below.
        srcUri = Uri.parse(getArguments().getString("srcUri"));

        try {
            // From Android 10 the image is read through the content resolver from srcUri; older
            // versions decode srcPath directly. Any decode failure or exception leaves srcBitmap
            // null, which sends the fragment to removeFragment below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    ParcelFileDescriptor fileDescriptor = getActivity().getContentResolver().openFileDescriptor(srcUri, "r");
                    srcBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null,
                            new BitmapFactory.Options());
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                srcBitmap = BitmapFactory.decodeFile(srcPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            srcBitmap = null;
        }

        if (srcUri != null && srcBitmap != null) {
            // Width over height, e.g. 1200x800 gives 1.5. It is read before the bitmap goes to
            // recycleBitmap; setRatio keeps the GPU view at that shape while the image itself is
            // loaded again from srcUri.
            float srcImageRatio = ((float) srcBitmap.getWidth()) / ((float) srcBitmap.getHeight());
            recycleBitmap(srcBitmap);
            mGPUImageView.setImage(srcUri);
            mGPUImageView.setRatio(srcImageRatio);
        } else {
            // The method does not return here: listeners are still wired and brightness is still
            // applied on the views it inflated.
            removeFragment();
        }

        // Every tool label, the seek bar and the four image buttons report to this fragment's
        // onClick or onProgressChanged.
        txtBrightness.setOnClickListener(this);
        txtContrast.setOnClickListener(this);
        txtSaturation.setOnClickListener(this);
        txtHue.setOnClickListener(this);
        txtSharpen.setOnClickListener(this);
        txtHighlights.setOnClickListener(this);
        txtShadows.setOnClickListener(this);
        txtVignette.setOnClickListener(this);
        adjustSeekBar.setOnSeekBarChangeListener(this);
        imgDone.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        imgAdjustClear.setOnClickListener(this);
        imgAdjustDone.setOnClickListener(this);

        // Brightness is the starting tool: the bar opens at 25 of 50, and the first adjuster
        // receives 25 + 25 = 50.
        applyBrightness();
        return view;
    }

    /**
     * Same steps as the brightness branch of onClick, used for the first tool shown.
     */
    private void applyBrightness() {

        isBrightness = true;
        maxProgress = 50;
        activeBrightness();
        switchTofilter(GPUImageFilterTools.createFilterForType(mContext, BRIGHTNESS), maxProgress);
    }

    /**
     * Tells the listener about the cancel first, then removes this fragment. A failing commit,
     * such as one after the activity has saved its state, is only logged.
     */
    public void removeFragment() {
        if (listner != null) {
            listner.onEffectCancel();
        }
        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, keyEvent) -> {
            // Only the release of the back key is handled; every other key or action is returned
            // unhandled for default processing.
            if (keyEvent.getAction() != KeyEvent.ACTION_UP || i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (listner != null){
                listner.onEffectCancel();
            }
            getActivity().getSupportFragmentManager().beginTransaction().remove(AdjustFragment.this).commit();
            return true;
        });
    }

    @Override
    public void onClick(View view) {

        // Every click first restores a range of 100 and clears both offset flags, so each branch
        // only sets what differs. The done and cancel buttons go through this reset too.
        maxProgress = 100;
        isBrightness = false;
        isContrast = false;
        int id = view.getId();
        if (id == R.id.text_brightness) {
            isBrightness = true;
            maxProgress = 50;
            activeBrightness();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, BRIGHTNESS), maxProgress);
        } else if (id == R.id.text_contrast) {
            isContrast = true;
            // The thumb starts at 37 (75 / 2 in integer math), which onProgressChanged shifts to
            // 62.
            maxProgress = 75;
            activeContrast();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, CONTRAST), maxProgress);
        } else if (id == R.id.text_saturation) {
            activeSaturation();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, SATURATION), maxProgress);
        } else if (id == R.id.text_hue) {
            activeHue();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, HUE), maxProgress);
        } else if (id == R.id.text_sharpen) {
            activeSharpen();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, SHARPEN), maxProgress);
        } else if (id == R.id.text_highlights) {
            activeHighlights();
            // The highlights label installs the WHITE_BALANCE filter type, and the shadows label
            // installs HIGHLIGHT_SHADOW.
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, WHITE_BALANCE), maxProgress);
        } else if (id == R.id.text_shadows) {
            activeShadows();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, HIGHLIGHT_SHADOW), maxProgress);
        } else if (id == R.id.text_vignette) {
            // No offset flag is set for vignette, so its thumb starts at 25 of 50 and the adjuster
            // receives 25 unchanged.
            maxProgress = 50;
            activeVignette();
            switchTofilter(GPUImageFilterTools.createFilterForType(mContext, VIGNETTE), maxProgress);
        } else if (id == R.id.img_done) {
            // Preview renders and saves the current adjustment but keeps the fragment open;
            // onPostExecute then shows the saved bitmap as the new base image.
            isPreview = true;
            new SaveTask().execute();
        } else if (id == R.id.img_adjust_clear) {
            // Cancel greys all labels, then leaves through removeFragment, which reports
            // onEffectCancel.
            deactiveAll();
            removeFragment();
        } else if (id == R.id.img_adjust_done) {
            // Final save: when SaveTask finishes, the listener gets the saved location and the
            // fragment is removed, or it is cancelled if nothing was saved.
            isPreview = false;
            deactiveAll();
            new SaveTask().execute();
        }
    }

    private void showLoading() {
        // Not cancellable, so the user cannot dismiss the spinner while SaveTask is still running.
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();
    }

    private void hideLoading() {
        progressHUD.dismiss();
    }

    /**
     * The listener hears onEffectApplied first, then the fragment removes itself. It is reached
     * only from onPostExecute after a non-preview save that returned a Uri.
     */
    private void setResult(String imagePath) {
        if (listner != null) {
            listner.onEffectApplied(imagePath);
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(AdjustFragment.this).commit();
    }

    /**
     * textDeactiveColor, drawableDeactiveColor and activeColor are inherited fields. This greys
     * all eight labels when the panel is left by cancel or final save.
     */
    private void deactiveAll() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Each active* method greys all eight labels except its own, which gets activeColor for both
     * text and icon, so exactly one label stands out afterwards.
     */
    private void activeVignette() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, activeColor, activeColor);
    }

    private void activeShadows() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, activeColor, activeColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeHighlights() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, activeColor, activeColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeSharpen() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, activeColor, activeColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeHue() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, activeColor, activeColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeSaturation() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, activeColor, activeColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeContrast() {
        setCompoundDrawableColor(txtBrightness, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtContrast, activeColor, activeColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    private void activeBrightness() {
        setCompoundDrawableColor(txtBrightness, activeColor, activeColor);
        setCompoundDrawableColor(txtContrast, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSaturation, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtSharpen, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHue, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtHighlights, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtShadows, textDeactiveColor, drawableDeactiveColor);
        setCompoundDrawableColor(txtVignette, textDeactiveColor, drawableDeactiveColor);
    }

    /**
     * Tints the text and every non-null compound drawable (left, top, right, bottom). SRC_IN keeps
     * each icon's shape but fills it with drawableColor.
     */
    private void setCompoundDrawableColor(TextView view, int textColor, int drawableColor) {

        view.setTextColor(textColor);
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(drawableColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Sets the seek-bar maximum to progress and puts the thumb at the middle, e.g. 50 gives 25.
     * Setting the bar before the swap sends its onProgressChanged to the previous adjuster. The
     * filter is only replaced when there is none yet or the new one is of a different class. A
     * null filter, or one of the same class, keeps the current filter and adjuster. A new adjuster
     * starts where the thumb is, as if the user had moved it there.
     */
    private void switchTofilter(GPUImageFilter filter, int max) {
        adjustLayout.setVisibility(View.VISIBLE);
        adjustSeekBar.setMax(max);
        adjustSeekBar.setProgress(max / 2);
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            mGPUImageView.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            // For example, switching to brightness passes 25, which onProgressChanged raises to 50
            // before the new adjuster sees it.
            onProgressChanged(adjustSeekBar, adjustSeekBar.getProgress(), false);
        }
        mGPUImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        Log.d("progress value : ", "" + i);
        // Brightness and contrast values are shifted up by 25 before they reach the adjuster:
        // brightness 0..50 becomes 25..75 and contrast 0..75 becomes 25..100.
        if (isBrightness || isContrast) {
            i = i + 25;
        }
        // Null until the first switchTofilter installs an adjuster, as when setProgress fires
        // during the very first switch.
        if (mFilterAdjuster != null) {
            mFilterAdjuster.adjust(i);
        }
        mGPUImageView.requestRender();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it.
     * resultBitmap carries the rendered image from the background step to onPostExecute.
     */
    private class SaveTask extends AsyncTask<Void, Void, Uri> {

        private Bitmap resultBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Uri doInBackground(Void... voids) {

            Uri outputUri = null;
            try {
                // Renders the GPU view's current image with its current filter into a new bitmap.
                // Any failure leaves resultBitmap null, so nothing is saved and null is returned.
                resultBitmap = mGPUImageView.getGPUImage().getBitmapWithFilterApplied();
            } catch (NullPointerException e) {
                e.printStackTrace();
                resultBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
                resultBitmap = null;
            }
            try {
                if (resultBitmap != null) {
                    // From Android 10 the bitmap goes to saveImagetoGallery, with AppUtil.APP_NAME
                    // plus a separator and a random UUID name, which returns a Uri. Earlier
                    // versions use saveImageToSdcard and parse the path it returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String filename = UUID.randomUUID().toString();
                        String filenamecomplex = AppUtil.APP_NAME + File.separator;
                        outputUri = saveImagetoGallery(filenamecomplex, resultBitmap, filename);
                    } else {
                        String resultSavedPath = saveImageToSdcard(getActivity(), UUID.randomUUID().toString(), 100, resultBitmap);
                        outputUri = Uri.parse(resultSavedPath);
                    }
                }
                // Null means nothing was saved; onPostExecute uses this to choose between
                // setResult and removeFragment.
                return outputUri;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Uri outputUri) {
            super.onPostExecute(outputUri);
            try {
                // String.valueOf turns a null Uri into the text "null", so resultPath is never
                // null; success is judged by outputUri below.
                resultPath = String.valueOf(outputUri);
                hideLoading();
                adjustLayout.setVisibility(View.INVISIBLE);
                // The view shows the saved result under a plain GPUImageFilter, so a preview's
                // adjustment stays in the image that later tools and the final save start from.
                // The source is reloaded only when nothing was rendered.
                if (resultBitmap != null) {
                    mGPUImageView.setImage(resultBitmap);
                } else {
                    mGPUImageView.setImage(srcUri);
                }
                // maxProgress is 100 here because the done click reset it, so the bar is set to 50
                // of 100.
                switchTofilter(new GPUImageFilter(), maxProgress);
                // A preview stops here with the fragment still open. A final save delivers the
                // result through setResult, or cancels through removeFragment when no Uri came
                // back.
                if (!isPreview) {
                    if (outputUri != null) {
                        recycleBitmap(srcBitmap);
                        setResult(resultPath);
                    } else {
                        removeFragment();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no listener set, results and cancels are dropped, but the fragment still removes
     * itself.
     */
    public void setOnEfectClickListner(EffectsClickListner listner) {

        this.listner = listner;
    }
}
