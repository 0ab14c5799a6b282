/*
 * createFilterForType gives a neutral filter for each FilterType, and FilterAdjuster wraps such a
 * filter: its constructor picks the matching Adjuster by instanceof, and each adjust(percentage)
 * call maps 0–100 linearly through range onto that filter's setter. A caller creates the filter,
 * wraps it once, then feeds seek values; the wrapper keeps no value of its own, only the filter it
 * changes.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Builds the adjustment filters of the cover editor and maps a 0–100 seek value onto each filter's
 * own range.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        BRIGHTNESS, CONTRAST, SATURATION, HUE, SHARPEN, WHITE_BALANCE, HIGHLIGHT_SHADOW, VIGNETTE
    }

    /**
     * Each filter starts at its neutral value, so it leaves the image unchanged until adjusted.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.0f);
            case CONTRAST:
                return new GPUImageContrastFilter(1.0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case HUE:
                return new GPUImageHueFilter(0.0f);
            case SHARPEN:
                return new GPUImageSharpenFilter(0.0f);
            case WHITE_BALANCE:
                // White balance starts at 5000 K with no tint, the value its adjuster maps 50 to;
                // highlight-shadow starts with shadows 0 and highlights 1.
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case VIGNETTE:
                // The vignette keeps the library's default parameters.
                return new GPUImageVignetteFilter();
            default:
                // Every FilterType has a case, so this is reached only for a value added to the
                // enum without one.
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Moves one property of the filter it was made for. Filters it does not know are left alone;
     * canAdjust() tells which.
     */
    public static class FilterAdjuster {
        private final Adjuster<? extends GPUImageFilter> adjuster;

        public FilterAdjuster(GPUImageFilter filter) {
            // The first matching instanceof check chooses the adjuster; any other filter leaves it
            // null.
            if (filter instanceof GPUImageBrightnessFilter) {
                adjuster = new BrightnessAdjuster().filter(filter);
            } else if (filter instanceof GPUImageContrastFilter) {
                adjuster = new ContrastAdjuster().filter(filter);
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = new SaturationAdjuster().filter(filter);
            } else if (filter instanceof GPUImageHueFilter) {
                adjuster = new HueAdjuster().filter(filter);
            } else if (filter instanceof GPUImageSharpenFilter) {
                adjuster = new SharpnessAdjuster().filter(filter);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                adjuster = new WhiteBalanceAdjuster().filter(filter);
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                adjuster = new ShadowAdjuster().filter(filter);
            } else if (filter instanceof GPUImageVignetteFilter) {
                adjuster = new VignetteAdjuster().filter(filter);
            } else {
                adjuster = null;
            }
        }

        public boolean canAdjust() {
            return adjuster != null;
        }

        /**
         * percentage runs 0–100; 50 is the middle of the filter's range.
         */
        public void adjust(int percentage) {
            // Without an adjuster the call does nothing, so callers need not check canAdjust
            // first.
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        private abstract class Adjuster<T extends GPUImageFilter> {
            private T filter;

            /**
             * The cast is unchecked; the instanceof test in FilterAdjuster's constructor is what
             * pairs each subclass with a filter of its type, so getFilter returns the right class.
             */
            @SuppressWarnings("unchecked")
            Adjuster<T> filter(GPUImageFilter filter) {
                this.filter = (T) filter;
                return this;
            }

            T getFilter() {
                return filter;
            }

            /**
             * Each subclass maps the percentage through range onto one setter of its filter.
             */
            abstract void adjust(int percentage);

            /**
             * Linear: 0 gives start, 100 gives end; e.g. 25 on -1..1 gives -0.5.
             */
            float range(int percentage, float start, float end) {
                // Values outside 0–100 are not clamped and extrapolate: 150 on -1..1 gives 2.
                return (end - start) * percentage / 100.0f + start;
            }
        }

        /**
         * -1 (black) .. 1 (white), 0 unchanged.
         */
        private class BrightnessAdjuster extends Adjuster<GPUImageBrightnessFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 0, the neutral value.
                getFilter().setBrightness(range(percentage, -1.0f, 1.0f));
            }
        }

        /**
         * 0 (flat grey) .. 2, 1 unchanged.
         */
        private class ContrastAdjuster extends Adjuster<GPUImageContrastFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 1, unchanged.
                getFilter().setContrast(range(percentage, 0.0f, 2.0f));
            }
        }

        /**
         * 0 (grey) .. 2, 1 unchanged.
         */
        private class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 1, unchanged.
                getFilter().setSaturation(range(percentage, 0.0f, 2.0f));
            }
        }

        /**
         * Rotation in degrees, 0 .. 360.
         */
        private class HueAdjuster extends Adjuster<GPUImageHueFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 180, a half turn; 0 and 100 both leave the hue unchanged, since 0 and
                // 360 degrees are the same rotation.
                getFilter().setHue(range(percentage, 0.0f, 360.0f));
            }
        }

        /**
         * -4 (blur) .. 4, 0 unchanged.
         */
        private class SharpnessAdjuster extends Adjuster<GPUImageSharpenFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 0, unchanged; 25 gives -2.
                getFilter().setSharpness(range(percentage, -4.0f, 4.0f));
            }
        }

        /**
         * Colour temperature in kelvin, 2000 .. 8000, 5000 unchanged.
         */
        private class WhiteBalanceAdjuster extends Adjuster<GPUImageWhiteBalanceFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 5000, unchanged; 25 gives 3500.
                getFilter().setTemperature(range(percentage, 2000.0f, 8000.0f));
            }
        }

        /**
         * Shadow lift 0 (unchanged) .. 1; the highlights stay as they are.
         */
        private class ShadowAdjuster extends Adjuster<GPUImageHighlightShadowFilter> {
            @Override
            void adjust(int percentage) {
                // 50 gives 0.5, half the full lift.
                getFilter().setShadows(range(percentage, 0.0f, 1.0f));
            }
        }

        /**
         * Where the darkening starts, as a distance from the centre, 0 .. 1.
         */
        private class VignetteAdjuster extends Adjuster<GPUImageVignetteFilter> {
            @Override
            void adjust(int percentage) {
                // 75 starts the darkening at 0.75 from the centre.
                getFilter().setVignetteStart(range(percentage, 0.0f, 1.0f));
            }
        }
    }
}
