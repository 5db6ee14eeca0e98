/*
 * Computes bitmap decode sample sizes and display scales against a size bound read once from
 * OpenGL. computeSampleSizeForMode picks a starting sample size from how the image must fit its
 * holder. It then passes that to computeSampleSize, which raises it until the sampled size fits
 * the bound. computeScale gives a further shrink factor, and sizeOrDefault fills in holder sides
 * that are not yet known.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class SampleSizeCalculator {

    /**
     * Square bound set by the static block; every size check here compares against it.
     */
    public static Dimensions screenSize;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // Taking the larger of the reported texture limit and 2048 keeps the bound at 2048 or
        // more, even when the query leaves 0.
        int maxBitmapSize = Math.max(maxTextureSize[0], 2048);
        screenSize = new Dimensions(maxBitmapSize, maxBitmapSize);
    }


    /**
     * targetSampleSize must be at least 1; computeSampleSizeForMode clamps it before calling.
     */
    public static int computeSampleSize(int currentWidth, int currentHeight,
                                        int targetSampleSize, boolean powerOfTwo) {
        int sampleSize = targetSampleSize;

        int targetWidth = screenSize.getWidth();
        int targetHeight = screenSize.getHeight();

        int width = currentWidth / sampleSize;
        int height = currentHeight / sampleSize;

        // Only grows the size: 5000x3000 with bound 2048, target 1 and powerOfTwo goes 1, then 2
        // (2500 still too wide), then 4 (1250x750).
        while (width > targetWidth || height > targetHeight) {
            if (powerOfTwo) {
                sampleSize *= 2;
            } else {
                sampleSize += 1;
            }
            width = currentWidth / sampleSize;
            height = currentHeight / sampleSize;
        }

        return sampleSize;
    }

    /**
     * Smallest whole factor per axis that fits the bound, taking the larger: 5000x1000 with bound
     * 2048 gives max(3, 1) = 3.
     */
    public static int computeMaxSampleSize(Dimensions targetSize) {
        int currentWidth = targetSize.getWidth();
        int currentHeight = targetSize.getHeight();

        int maxWidth = screenSize.getWidth();
        int maxHeight = screenSize.getHeight();

        return Math.max((int) Math.ceil((float) currentWidth / maxWidth), (int) Math.ceil((float) currentHeight / maxHeight));
    }

    /**
     * Computes sample size for the given scale type.
     *
     * @param imageSize     - image size
     * @param holderSize    - target area size
     * @param viewScaleType scale type to scale
     * @param powerOfTwo    Whether the scale is adjusted to the nearest power of two
     * @return sample size for pre scaling & resize
     */
    public static int computeSampleSizeForMode(
            Dimensions imageSize,
            Dimensions holderSize,
            ViewScaleType viewScaleType,
            boolean powerOfTwo) {

        int imageWidth = imageSize.getWidth();
        int imageHeight = imageSize.getHeight();

        int holderWidth = holderSize.getWidth();
        int holderHeight = holderSize.getHeight();

        int currentWidth = imageWidth;
        int currentHeight = imageHeight;

        int sampleSize = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                sampleSize = 1;
                if (powerOfTwo) {
                    // Halves while one more halving would still leave a side above the holder:
                    // 4000x3000 into 1000x1000 stops at 2, decoding 2000x1500.
                    while (currentWidth / 2 > holderWidth || currentHeight / 2 > holderHeight) {
                        sampleSize *= 2;
                        currentWidth /= 2;
                        currentHeight /= 2;
                    }
                } else {
                    // Integer division truncates: 4000x3000 into 1000x1000 gives max(4, 3) = 4.
                    sampleSize = Math.max(imageWidth / holderWidth, imageHeight / holderHeight);
                }
                break;
            case CROP:
                sampleSize = 1;
                if (powerOfTwo) {
                    // Stops once either side would drop to the holder size, so the image still
                    // covers it: 4000x3000 into 1000x1000 stops at 2.
                    while (currentWidth / 2 > holderWidth && currentHeight / 2 > holderHeight) {
                        sampleSize *= 2;
                        currentWidth /= 2;
                        currentHeight /= 2;
                    }
                } else {
                    // 4000x3000 into 1000x1000 gives min(4, 3) = 3, keeping the shorter side above
                    // the holder.
                    sampleSize = Math.min(imageWidth / holderWidth, imageHeight / holderHeight);
                }
                break;
            default:
                sampleSize = 1;
        }
        // Truncating division yields 0 when the image is smaller than the holder, and
        // computeSampleSize divides by this value.
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        // The holder-based size may be raised further if the sampled image would still exceed the
        // bitmap bound.
        return computeSampleSize(
                imageWidth, imageHeight,
                sampleSize,
                powerOfTwo);
    }

    public static Dimensions sizeOrDefault(ImageHolder imageHolder, Dimensions defaultSize) {
        int width = imageHolder.getWidth();
        // Each side falls back separately: width 300, height 0 with default 480x800 gives 300x800.
        if (width <= 0) {
            width = defaultSize.getWidth();
        }

        int height = imageHolder.getHeight();
        if (height <= 0) {
            height = defaultSize.getHeight();
        }

        return new Dimensions(width, height);
    }

    public static float computeScale(Dimensions imageSize, Dimensions holderSize,
                                     ViewScaleType scaleType, boolean powerOfTwo) {

        int srcWidth = imageSize.getWidth();
        int srcHeight = imageSize.getHeight();
        int destWidth = holderSize.getWidth();
        int destHeight = holderSize.getHeight();

        float scale;
        // 2000x1000 into 500x500 gives ratios 4 and 2; FIT_INSIDE takes 4 (500x250), CROP takes 2
        // (1000x500).
        float widthScale = (float) srcWidth / destWidth;
        float heightScale = (float) srcHeight / destHeight;

        int calculatedWidth;
        int calculatedHeight;
        if ((scaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale)
                || (scaleType == ViewScaleType.CROP && widthScale < heightScale)) {
            scale = widthScale;
            calculatedWidth = destWidth;
            calculatedHeight = (int) (srcHeight / scale);
        } else {
            scale = heightScale;
            calculatedWidth = (int) (srcWidth / scale);
            calculatedHeight = destHeight;
        }
        // The result is calculated width over source width, so the examples above give 0.25 and
        // 0.5. It stays 1 when the image would not shrink on both axes, or with powerOfTwo would
        // not change on both.
        if (!powerOfTwo && calculatedWidth < srcWidth && calculatedHeight < srcHeight
                || powerOfTwo && calculatedWidth != srcWidth && calculatedHeight != srcHeight) {
            // Scale us down, only if it result with something plausible
            scale = calculatedWidth / (float) srcWidth;
        } else {
            scale = 1;
        }
        return scale;
    }
}
