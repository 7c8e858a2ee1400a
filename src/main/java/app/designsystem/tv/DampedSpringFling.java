/*
 * Works out how far a bring-into-view request scrolls. The target position depends on the
 * container size, minus a share of the item size, plus a fixed extra offset, and the default
 * scroll animation is kept. Equality depends on all three tuning floats, which are fixed when the
 * object is built.
 */
package app.designsystem.tv;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

final class DampedSpringFling implements BringIntoViewSpec {
    private final float $damping;
    private final float $offset;
    private final float $stiffness;

    public DampedSpringFling(float stiffness, float damping, float offset) {
        this.$stiffness = stiffness;
        this.$damping = damping;
        this.$offset = offset;
    }

    @Override
    public float calculateScrollDistance(float offset, float size, float containerSize) {
        boolean fits;
        // This equals the absolute item size, up to float rounding. An item exactly as large as
        // the container still counts as fitting.
        float absSize = Math.abs((size + offset) - offset);
        if (absSize <= containerSize) {
            fits = true;
        } else {
            fits = false;
        }
        // Example: stiffness 0.3, damping 0.5, container 1000 and size 200 give shift 300 − 100 =
        // 200. Since 1000 − 200 is not below 200, there is no clamp, and the result is offset −
        // 200 plus the extra offset.
        float shift = (this.$stiffness * containerSize) - (this.$damping * absSize);
        // Keep an item that fits from being pushed past the container's end
        if (fits && containerSize - shift < absSize) {
            shift = containerSize - absSize;
        }
        return (offset - shift) + this.$offset;
    }

    @Override
    public AnimationSpec<Float> getScrollAnimationSpec() {
        // Uses the interface's default animation, so only the distance calculation is customized.
        return BringIntoViewSpec.super.getScrollAnimationSpec();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DampedSpringFling)) {
            return false;
        }
        DampedSpringFling other = (DampedSpringFling) obj;
        if (this.$stiffness == other.$stiffness && this.$damping == other.$damping
                && this.$offset == other.$offset) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses two of the fields that equals compares, so equal instances hash alike.
        return (Float.floatToIntBits(this.$stiffness) * 31) + Float.floatToIntBits(this.$damping);
    }
}
