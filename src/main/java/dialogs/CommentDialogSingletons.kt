/*
 * Holds reusable composable lambdas: a themed divider for lazy list items, a comment row with
 * fixed sample text, and a detail row filled from the placeholder video in SampleData.
 */
package dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import app.player.detail.DetailUiState
import app.player.detail.MenuItem
import app.ui.SampleData
import app.ui.theme.AppTheme

object CommentDialogSingletons {
    /**
     * Typed with a LazyItemScope receiver, so it can be passed where a lazy list expects item
     * content; the divider takes the current theme's border colour.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Divider(color = AppTheme.colors.border)
    }

    /**
     * The second MenuItem.Comment argument is left empty, while the others carry sample text.
     */
    val textContent: @Composable () -> Unit = {
        CommentRow(
            comment = MenuItem.Comment(
                "کاربر نمونه",
                "",
                "کنفدراسیون غرب همیشه برنده\u200cست. اینو از اول فصل به همه اطلاع دادم! بعد از منچسر اوله.",
                "۲ روز پیش"
            )
        )
    }
    /**
     * Maps the placeholder video's viewCount and releaseDate onto the detail state's visitCount
     * and uploadDate.
     */
    val priceContent: @Composable () -> Unit = {
        DetailRow(
            detailState = DetailUiState(
                title = SampleData.placeholderVideo.title,
                visitCount = SampleData.placeholderVideo.viewCount,
                uploadDate = SampleData.placeholderVideo.releaseDate,
                description = SampleData.placeholderVideo.description
            )
        )
    }
}
