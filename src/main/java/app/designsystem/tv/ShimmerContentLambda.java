/*
 * Captures ten layout and styling values as a composable function object. When invoked with a
 * composer and change flags, it forwards them, in constructor order, to
 * IconTextButtonKt.IconTextButton and returns its result.
 */
package app.designsystem.tv;

import xc.a_2;
import xc.p_2;

public final class ShimmerContentLambda implements p_2 {
    public final q0.d_2 $brush;
    public final long $endColor;
    public final long $highlightColor;
    public final androidx.compose.ui.d_2 $modifier;
    public final String $label;
    public final long $startColor;
    public final long $baseColor;
    public final a_2 $shape;
    public final int $width;
    public final int $height;

    public ShimmerContentLambda(androidx.compose.ui.d_2 modifier, String label, q0.d_2 brush, long startColor, long endColor, long highlightColor, long baseColor, a_2 shape, int width, int height) {
        this.$modifier = modifier;
        this.$label = label;
        this.$brush = brush;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$highlightColor = highlightColor;
        this.$baseColor = baseColor;
        this.$shape = shape;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments arrive untyped and are cast here. A changed value that is not an Integer
        // fails with ClassCastException before the button is called.
        return IconTextButtonKt.IconTextButton(this.$modifier, this.$label, this.$brush, this.$startColor, this.$endColor, this.$highlightColor, this.$baseColor, this.$shape, this.$width, this.$height, (R.n_2) composer, ((Integer) changed).intValue());
    }
}
