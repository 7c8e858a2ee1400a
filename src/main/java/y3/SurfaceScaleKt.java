package y3;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

public abstract class SurfaceScaleKt {
    /**
     * Picks the tween duration in milliseconds from the interaction type. It is 500 for Unfocus, 120
     * for Press, and 300 for every other type, including one that matches none of the checks.
     */
    private static final TweenSpec<Float> a(Interaction interaction) {
        return AnimationSpecKt.tween(interaction instanceof FocusInteraction.Focus ? 300 : interaction instanceof FocusInteraction.Unfocus ? 500 : interaction instanceof PressInteraction.Press ? 120 : interaction instanceof PressInteraction.Release ? 300 : interaction instanceof PressInteraction.Cancel ? 300 : 300, 0, EasingKt.getFastOutSlowInEasing());
    }

    public static final Modifier tvSurfaceScale(Modifier modifier, float targetScale, MutableInteractionSource interactionSource, Composer composer, int changed) {
        State<Float> scale;
        composer.startReplaceableGroup(1720087802);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1720087802, changed, -1, "androidx.tv.material3.tvSurfaceScale (SurfaceScale.kt:36)");
        }
        // The spec is rebuilt from the latest collected interaction, starting from a fresh Focus, so
        // each new interaction restarts the move toward targetScale with that type's duration.
        scale = AnimateAsStateKt.animateFloatAsState(targetScale, a(c(SnapshotStateKt.collectAsState(interactionSource.getInteractions(), new FocusInteraction.Focus(), null, composer, FocusInteraction.Focus.$stable << 3, 2))), 0.0f, "tv-surface-scale", null, composer, (changed >> 3) & 14 | 3072, 20);
        // scale() applies the one animated value to both axes, so the surface scales evenly.
        Modifier scaledModifier = ScaleKt.scale(modifier, d(scale));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return scaledModifier;
    }

    private static final Interaction c(State<Interaction> state) {
        return state.getValue();
    }

    private static final float d(State<Float> state) {
        return state.getValue();
    }
}
