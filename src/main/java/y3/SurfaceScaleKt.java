package y3;

import R.H1_2;
import R.w1_2;

import t.k_2;
import t.u0_2;
import t.c_2;

import y.d_2;
import y.e_2;
import y.i_2;
import y.l_2;
import y.n_2;
import y.o_2;
import y.p_2;

public abstract class SurfaceScaleKt {
    /**
     * Picks the tween duration in milliseconds from the interaction type. It is 500 for e_2, 120
     * for o_2, and 300 for every other type, including one that matches none of the checks.
     */
    private static final u0_2 a(i_2 interaction) {
        return k_2.j(interaction instanceof d_2 ? 300 : interaction instanceof e_2 ? 500 : interaction instanceof o_2 ? 120 : interaction instanceof p_2 ? 300 : interaction instanceof n_2 ? 300 : 300, 0, z3.f_2.a.a(), 2, null);
    }

    public static final androidx.compose.ui.d_2 tvSurfaceScale(androidx.compose.ui.d_2 modifier, float targetScale, l_2 interactionSource, R.n_2 composer, int changed) {
        H1_2 scale;
        composer.e(1720087802);
        if (R.q_2.H()) {
            R.q_2.Q(1720087802, changed, -1, "androidx.tv.material3.tvSurfaceScale (SurfaceScale.kt:36)");
        }
        // The spec is rebuilt from the latest collected interaction, starting from a fresh d_2, so
        // each new interaction restarts the move toward targetScale with that type's duration.
        scale = c_2.d(targetScale, a(c(w1_2.a(interactionSource.b(), new d_2(), null, composer, d_2.a << 3, 2))), 0.0f, "tv-surface-scale", null, composer, (changed >> 3) & 14 | 3072, 20);
        // The same animated value is passed for both axes, so the surface scales evenly.
        androidx.compose.ui.d_2 scaledModifier = androidx.compose.ui.graphics.b_2.c(modifier, d(scale), d(scale), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, false, null, 0L, 0L, 0, 131068, null);
        if (R.q_2.H()) {
            R.q_2.P();
        }
        composer.M();
        return scaledModifier;
    }

    private static final i_2 c(H1_2 state) {
        return (i_2) state.getValue_2();
    }

    private static final float d(H1_2 state) {
        return ((Number) state.getValue_2()).floatValue();
    }
}
