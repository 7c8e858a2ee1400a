/*
 * Draws a video-thumbnail placeholder. The modifier is padded, given a theme value and a
 * shimmer-brush background, and sized with fixed dp values. The body is skipped when the modifier
 * is unchanged, and the function registers itself to run again with the same modifier.
 */
package app.designsystem.tv;

import B4.a_2;

import R.S0_2;
import R.e1_2;

import androidx.compose.foundation.b_2;
import androidx.compose.ui.d_2;

import h0.e_2;

import kc.I_2;

public abstract class SkeletonVideoThumbnailKt {
    public static final void SkeletonVideoThumbnail(d_2 modifier, R.n_2 composer, int changed, int defaults) {
        int dirty;
        int modifierChanged;
        R.n_2 restartComposer = composer.o(1843186203);
        // The low bits of changed describe the modifier. A defaulted modifier is marked settled;
        // otherwise P compares it, giving 4 when it differs and 2 when it matches.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            if (restartComposer.P(modifier)) {
                modifierChanged = 4;
            } else {
                modifierChanged = 2;
            }
            dirty = changed | modifierChanged;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the modifier is known to be unchanged and the composer
        // permits skipping; every other case draws.
        if ((dirty & 3) != 2 || !restartComposer.r()) {
            if ((defaults & 1) != 0) {
                modifier = d_2.a_5;
            }
            if (R.q_2.H()) {
                R.q_2.Q(1843186203, dirty, -1, "com.example.designsystem.component.tv.SkeletonVideoThumbnail (SkeletonVideoThumbnail.kt:18)");
            }
            // Passing defaults 3 to shimmerBrush triggers both of its defaults, so the false and 0
            // passed here are replaced and the brush animates over 1300.
            androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.n_2.r(androidx.compose.foundation.layout.n_2.i(b_2.b(e_2.a(androidx.compose.foundation.layout.k_2.i(modifier, V0.i_2.g(6)), a_2.a.b(restartComposer, 6).d()), ShimmerBrushKt.shimmerBrush(false, 0.0f, restartComposer, 0, 3), null, 0.0f, 6, null), V0.i_2.g(137)), V0.i_2.g(244)), restartComposer, 0);
            if (R.q_2.H()) {
                R.q_2.P();
            }
        } else {
            restartComposer.z();
        }
        // A null scope means nothing can trigger a rerun. Otherwise the lambda reruns with the
        // captured modifier and the original flags.
        e1_2 scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            d_2 finalModifier = modifier;
            scopeUpdate.a((nextComposer, nextChanged) -> {
                return recompose(finalModifier, changed, defaults, (R.n_2) nextComposer, (Integer) nextChanged);
            });
        }
    }

    private static final I_2 recompose(d_2 modifier, int changed, int defaults, R.n_2 composer, int nextChanged) {
        // Sets bit 1 in the original changed flags before rerunning with the same defaults.
        SkeletonVideoThumbnail(modifier, composer, S0_2.a(changed | 1), defaults);
        return I_2.a;
    }
}
