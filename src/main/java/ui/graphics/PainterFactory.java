/*
 * Builds a Painter over a region of an ImageBitmap and applies a filter quality. painter is the
 * entry that fills in defaults, where mask bits 2, 4 and 8 replace the offset, the size and the
 * quality.
 */
package ui.graphics;

import geometry.IntOffset;
import geometry.IntSizes;

import imaging.FilterQuality;
import imaging.ImageBitmap;

public abstract class PainterFactory {
    public static final Painter createPainter(ImageBitmap image, long srcOffset, long srcSize, int filterQuality) {
        Painter painter = new Painter(image, srcOffset, srcSize, null);
        painter.setFilterQuality(filterQuality);
        return painter;
    }

    // Fills in the defaults for the arguments whose bits are set in the mask.
    public static Painter painter(ImageBitmap image, long srcOffset, long srcSize, int filterQuality, int defaultsMask, Object marker) {
        // Example: mask 6 sets the offset to zero and takes the size from the image's full width
        // and height, but keeps the filter quality as passed.
        if ((defaultsMask & 2) != 0) {
            srcOffset = IntOffset.Companion.getZero();
        }
        if ((defaultsMask & 4) != 0) {
            srcSize = IntSizes.of(image.getWidth(), image.getHeight());
        }
        if ((defaultsMask & 8) != 0) {
            filterQuality = FilterQuality.Companion.getDefault();
        }
        return createPainter(image, srcOffset, srcSize, filterQuality);
    }
}
