/*
 * Supplies Compose layout helpers for a row: constraint building along the main and cross axes,
 * and a measure policy chosen from arrangement and alignment. The default start-top pair reuses
 * one shared top-level policy, while any other pair is remembered in the composition, keyed on
 * both arguments.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

// The main axis maps to the width, the cross axis to the height.
fun rowColumnConstraints(

    runtimeEnabled: Boolean,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
): Constraints {
    return if (!runtimeEnabled) {
        Constraints(
            minWidth = mainAxisMin,
            maxWidth = mainAxisMax,
            minHeight = crossAxisMin,
            maxHeight = crossAxisMax
        )
    } else {
        // With the flag set, fitPrioritizingWidth favors the width bounds when the combined values
        // exceed what Constraints can hold; without it, the plain constructor is used.
        Constraints.fitPrioritizingWidth(
            minWidth = mainAxisMin,
            maxWidth = mainAxisMax,
            minHeight = crossAxisMin,
            maxHeight = crossAxisMax
        )
    }
}




@Composable
internal fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical
): MeasurePolicy {
    return when {
        !(horizontalArrangement == Arrangement.Start && verticalAlignment == Alignment.Top)
            -> remember(
            horizontalArrangement,
            verticalAlignment
        ) { RowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        else -> DefaultRowMeasurePolicy
    }
}

private val DefaultRowMeasurePolicy: MeasurePolicy =
    RowMeasurePolicy(
        Arrangement.Start,
        Alignment.Top
    )
