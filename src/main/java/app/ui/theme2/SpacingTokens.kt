package app.ui.theme2

import E.e_2
import E.h_2
import V0.i_2
import k0.Y1_2

/**
 * Объект, который хранит заранее созданные формы, общие для всего приложения.
 */
internal object SpacingTokens {

    // Общие формы
    private val shape = Y1_2.a()

    // Форма, контур которой строит лямбда, замыкающая его вызовом close()
    val closeSpec = e_2 { path, _, _ -> path.close() }

    // Формы с одинаковыми углами и формы с отдельно заданными углами
    val tinyPadding = h_2.c(i_2.g(8F))
    val compactPadding = h_2.c(i_2.g(12F))
    val mediumPadding = h_2.c(i_2.g(16F))

    /**
     * Each of the four values is set separately; this one and mediumStartPadding use the same 16
     * and 0 but in different positions, so they are not interchangeable.
     */
    private val mediumEndPadding = h_2.d(i_2.g(0F), i_2.g(16F), i_2.g(16F), i_2.g(0F))

    private val mediumStartPadding = h_2.d(i_2.g(16F), i_2.g(16F), i_2.g(0F), i_2.g(0F))

    val largePadding = h_2.c(i_2.g(28F))

    private val largeHeaderPadding = h_2.d(i_2.g(28F), i_2.g(28F), i_2.g(0F), i_2.g(0F))


    val smallPadding = h_2.c(i_2.g(4F))

    private val smallHeaderPadding = h_2.d(i_2.g(4F), i_2.g(4F), i_2.g(0F), i_2.g(0F))


    /**
     * Built without a size argument, unlike every other shape here.
     */
    private val zeroPadding = h_2.f()
}
