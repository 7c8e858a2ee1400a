/*
 * Builds the gradient brush used as a loading placeholder. When animated, it is a three-color
 * gradient whose end point slides as a looping value runs from 0 to distance. Otherwise it is a
 * two-stop gradient of one repeated color, which draws flat. The work sits inside a composer group
 * that opens at the start and closes before returning.
 */
package app.designsystem.tv;

import R.H1_2;

import j0.h_2;

import java.util.List;

import k0.n0_2;
import k0.y0_2;

import kotlin.collections.r_2;

import t.P_2;
import t.Q_2;
import t.S_2;
import t.e0_2;
import t.k_2;

public abstract class ShimmerBrushKt {
    public static final n0_2 shimmerBrush(boolean animate, float distance, R.n_2 composer, int changed, int defaults) {
        n0_2 brush;
        composer.R(-883197298);
        // Bit 1 of defaults forces animate to true and bit 2 forces distance to 1300, whatever was
        // passed. With defaults 3, both arguments are replaced.
        if ((defaults & 1) != 0) {
            animate = true;
        }
        if ((defaults & 2) != 0) {
            distance = 1300.0f;
        }
        if (R.q_2.H()) {
            R.q_2.Q(-883197298, changed, -1, "com.example.designsystem.component.tv.shimmerBrush (ShimmerBrush.kt:13)");
        }
        if (animate) {
            n0_2.a_2 brushCompanion = n0_2.b;
            y0_2.a_2 colorCompanion = y0_2.b;
            // These are three copies of the same companion color that differ only in the first
            // float given to y0_2.l: 0.1, 0.05 and 0.15.
            List colors = r_2.p(new y0_2[]{y0_2.h(y0_2.l(colorCompanion.c(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null)), y0_2.h(y0_2.l(colorCompanion.c(), 0.05f, 0.0f, 0.0f, 0.0f, 14, null)), y0_2.h(y0_2.l(colorCompanion.c(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null))});
            // Offset looping from 0 to distance, restarting every 2 seconds
            H1_2 progress = S_2.a(S_2.c("ShimmerBrush", composer, 6, 0), 0.0f, distance, k_2.e(k_2.j(2000, 0, null, 6, null), e0_2.Restart, 0L, 4, null), "ShimmerBrush", composer, changed << 3 & 0x380 | (Q_2.f | 0x6030) | P_2.d << 9, 0);
            // Both end coordinates read the same progress value, so the gradient runs from the
            // start offset toward (p, p) as p grows.
            brush = n0_2.a_2.e(brushCompanion, colors, j0.g_2.b.c(), h_2.a(((Number) progress.getValue_2()).floatValue(), ((Number) progress.getValue_2()).floatValue()), 0, 8, null);
        } else {
            n0_2.a_2 flatBrushCompanion = n0_2.b;
            y0_2.a_2 flatColorCompanion = y0_2.b;
            List flatColors = r_2.p(new y0_2[]{y0_2.h(flatColorCompanion.e()), y0_2.h(flatColorCompanion.e())});
            j0.g_2.a_2 offsetCompanion = j0.g_2.b;
            brush = n0_2.a_2.e(flatBrushCompanion, flatColors, offsetCompanion.c(), offsetCompanion.c(), 0, 8, null);
        }
        if (R.q_2.H()) {
            R.q_2.P();
        }
        // Closes the group opened by composer.R. Both branches reach it, so the open and close
        // always pair up.
        composer.G();
        return brush;
    }
}
