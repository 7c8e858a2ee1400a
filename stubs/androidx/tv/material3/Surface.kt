// STAND-IN for androidx.tv:tv-material (androidx.tv.material3), which no registry serves: Surface, its
// clickable form with per-state shape, colour, scale and border, ClickableSurfaceDefaults, Border, Text and
// Icon, with the members the app calls. The work is handed on to androidx.compose.material3.Surface, Text
// and Icon, Modifier.clickable (focus, D-pad centre) and tvSurfaceScale of y3 (the decompiled copy).
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import y3.SurfaceScaleKt

/** A border drawn in [shape], or in the surface's own shape when none is given. */
class Border(val border: BorderStroke, val inset: Dp = 0.dp, val shape: Shape? = null) {
    companion object {
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

class ClickableSurfaceShape(val shape: Shape, val focusedShape: Shape, val pressedShape: Shape)

class ClickableSurfaceColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

class ClickableSurfaceScale(val scale: Float, val focusedScale: Float, val pressedScale: Float, val focusedDisabledScale: Float)

class ClickableSurfaceBorder(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border,
    val disabledBorder: Border,
    val focusedDisabledBorder: Border,
)

typealias CardBorder = ClickableSurfaceBorder

object ClickableSurfaceDefaults {
    @Composable
    fun shape(shape: Shape = MaterialTheme.shapes.medium, focusedShape: Shape = shape, pressedShape: Shape = shape) =
        ClickableSurfaceShape(shape, focusedShape, pressedShape)

    /** A defaulted content colour comes from its own container; pressed follows the focused container. */
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = contentColorFor(pressedContainerColor),
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface,
    ) = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, pressedScale: Float = scale, focusedDisabledScale: Float = scale) =
        ClickableSurfaceScale(scale, focusedScale, pressedScale, focusedDisabledScale)

    /** Pressed follows the focused border; a focused disabled surface gets a 2 dp stroke in the border colour. */
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = Border(BorderStroke(2.dp, MaterialTheme.colorScheme.border), shape = ShapeDefaults.Small),
    ) = ClickableSurfaceBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/** Pressed beats focused; a disabled surface stays focusable and then takes its focused-disabled value. */
private fun <T> forState(enabled: Boolean, focused: Boolean, pressed: Boolean, base: T, focusedValue: T, pressedValue: T, disabled: T, focusedDisabled: T) =
    when {
        pressed && enabled -> pressedValue
        focused && enabled -> focusedValue
        focused -> focusedDisabled
        enabled -> base
        else -> disabled
    }

@Composable
fun Surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, content: @Composable BoxScope.() -> Unit) =
    androidx.compose.material3.Surface(modifier = modifier, shape = shape) { Box(propagateMinConstraints = true, content = content) }

/** Focus and D-pad centre come from Modifier.clickable; a disabled surface keeps focus but ignores clicks. */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape,
    colors: ClickableSurfaceColors,
    scale: ClickableSurfaceScale,
    border: ClickableSurfaceBorder,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val surfaceShape = forState(enabled, focused, pressed, shape.shape, shape.focusedShape, shape.pressedShape, shape.shape, shape.shape)
    val surfaceBorder = forState(
        enabled, focused, pressed,
        border.border, border.focusedBorder, border.pressedBorder, border.disabledBorder, border.focusedDisabledBorder,
    )
    val targetScale = forState(enabled, focused, pressed, scale.scale, scale.focusedScale, scale.pressedScale, scale.scale, scale.focusedDisabledScale)
    androidx.compose.material3.Surface(
        modifier = SurfaceScaleKt.tvSurfaceScale(modifier, targetScale, source, currentComposer, 0)
            .clickable(interactionSource = source, indication = null) { if (enabled) onClick() }
            .then(if (surfaceBorder === Border.None) Modifier else Modifier.border(surfaceBorder.border, surfaceBorder.shape ?: surfaceShape)),
        shape = surfaceShape,
        color = forState(
            enabled, focused, pressed, colors.containerColor, colors.focusedContainerColor,
            colors.pressedContainerColor, colors.disabledContainerColor, colors.disabledContainerColor,
        ),
        contentColor = forState(
            enabled, focused, pressed, colors.contentColor, colors.focusedContentColor,
            colors.pressedContentColor, colors.disabledContentColor, colors.disabledContentColor,
        ),
    ) { Box(propagateMinConstraints = true, content = content) }
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text = text, modifier = modifier, color = color, fontWeight = fontWeight, fontFamily = fontFamily,
    textAlign = textAlign, maxLines = maxLines, style = style,
)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
