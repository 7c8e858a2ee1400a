package app.ui.theme2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

/**
 * Объект, который хранит заранее созданные формы, общие для всего приложения.
 */
internal object SpacingTokens {

    // Общие формы
    private val shape = RectangleShape

    // Форма, контур которой строит лямбда, замыкающая его вызовом close()
    val closeSpec = GenericShape { _, _ -> close() }

    // Формы с одинаковыми углами и формы с отдельно заданными углами
    val tinyPadding = RoundedCornerShape(Dp(8F))
    val compactPadding = RoundedCornerShape(Dp(12F))
    val mediumPadding = RoundedCornerShape(Dp(16F))

    /**
     * Each of the four values is set separately; this one and mediumStartPadding use the same 16
     * and 0 but in different positions, so they are not interchangeable.
     */
    private val mediumEndPadding = RoundedCornerShape(Dp(0F), Dp(16F), Dp(16F), Dp(0F))

    private val mediumStartPadding = RoundedCornerShape(Dp(16F), Dp(16F), Dp(0F), Dp(0F))

    val largePadding = RoundedCornerShape(Dp(28F))

    private val largeHeaderPadding = RoundedCornerShape(Dp(28F), Dp(28F), Dp(0F), Dp(0F))


    val smallPadding = RoundedCornerShape(Dp(4F))

    private val smallHeaderPadding = RoundedCornerShape(Dp(4F), Dp(4F), Dp(0F), Dp(0F))


    /**
     * Built without a size argument, unlike every other shape here.
     */
    private val zeroPadding = CircleShape
}
