/*
 * Renders a TV category screen: a horizontal row of category chips above a video area whose
 * content follows the paging refresh state. CategoryContent creates two focus requesters and gives
 * the parent and child modifiers from TvFocusContainer to CategoriesList. CategoriesList puts the
 * parent modifier on the row and the child modifier only on the chip whose text equals selectedId.
 * Chips report a choice by their text through onSelect. The video area shows loading, an error
 * with retry, an empty state, or TvVideosContent.
 */
package categoryui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.category.ui.CategoryItem
import app.category.ui.CategoryUiState
import app.designsystem.tv.Loading
import app.designsystem.tv.TvFocusContainer
import app.designsystem.tv.TvVideosContent
import app.tv.input.toPersianDigits
import app.ui.ErrorContent
import app.video.Video
import app.ui.theme.AppTheme
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import categoryui.components.EmptyVideosState
import com.talbevio.aparat.tv.R

@Composable
fun CategoryContent(
    modifier: Modifier = Modifier,
    categoryState: CategoryUiState,
    videos: LazyPagingItems<Video>,
    onClick: (Video) -> Unit,
    onSelect: (String) -> Unit,
    onRetryClick: () -> Unit,
    onNextCategoryClick: () -> Unit,
) {
    // remember keeps the same requesters across recompositions; containerFocus becomes the
    // container's exitRequester and itemFocus its focusRequester.
    val containerFocus = remember { FocusRequester() }
    val itemFocus      = remember { FocusRequester() }

    TvFocusContainer(
        exitRequester = containerFocus,
        focusRequester = itemFocus,
    ) { parentModifier, childModifier ->
        Column(
            modifier = modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The chips come first in the Column, so they always sit above the video area,
            // whatever the load state.
            CategoriesList(
                modifier        = childModifier,
                parentModifier  = parentModifier,
                selectedId      = categoryState.selectedId,
                categories      = categoryState.categories,
                onSelect        = onSelect,
            )

            // Only the refresh state chooses the branch, so append or prepend loading and errors
            // never replace the video list here.
            when (videos.loadState.refresh) {
                is LoadState.Loading -> {
                    Loading()
                }

                is LoadState.Error -> {
                    // Retry here calls the paging items' own retry, not onRetryClick, which is
                    // wired only to the empty state.
                    ErrorContent(
                        title = "",
                        message = stringResource(R.string.load_error),
                        onRetry = videos::retry,
                    )
                }

                is LoadState.NotLoading -> {
                    // An empty result is shown only after refresh finishes without error; for
                    // example, a category returning zero videos reaches EmptyVideosState, which
                    // offers retrying or moving to the next category.
                    if (videos.itemCount == 0) {
                        EmptyVideosState(
                            modifier = Modifier.fillMaxSize().wrapContentSize(),
                            onRetryClick = onRetryClick,
                            onNextCategoryClick = onNextCategoryClick
                        )
                    } else {
                        TvVideosContent(
                            videos = videos,
                            onVideoClick = onClick
                        )
                    }
                }
            }

        }
    }
}



/**
 * The row carries parentModifier, while modifier is passed down to at most the matching chip, so
 * the row and one chip take part in the container's focus handling.
 */
@Composable
private fun CategoriesList(
    modifier: Modifier = Modifier,
    parentModifier: Modifier = Modifier,
    selectedId: String,
    categories: List<CategoryItem>,
    onSelect: (String) -> Unit,
) {
    LazyRow(
        modifier              = parentModifier.fillMaxWidth(),
        contentPadding        = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        // Items are matched to selectedId by text, so if two items share the same text, both are
        // drawn selected and both receive the child modifier.
        items(categories) { item ->
            // Only the selected category receives the focus modifier
            val mod = if (selectedId == item.text) modifier else Modifier
            // If no item's text equals selectedId, no chip gets the child focus modifier.
            CategoryItem(mod, item.text, { onSelect(item.text) }, selectedId == item.text)
        }
    }
}

/**
 * A single category chip built on the TV Button, where isSelected changes only colors and the
 * focus effects stay the same for every chip.
 */
@Composable
private fun CategoryItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isSelected: Boolean,
) {
    val padding=PaddingValues(start = 12.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)


    // Colors are the same focused or not: selected chips are opaque surface with onSurface text,
    // and others are surface at 8% alpha with surface text. Focus is instead shown by the 1.05
    // scale and the 2 dp border.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.colors(
            containerColor = AppTheme.colors.surface.copy(
                alpha = if (isSelected) 1f else .08f
            ),
            contentColor = if (isSelected) AppTheme.colors.onSurface else AppTheme.colors.surface,
            focusedContentColor = if (isSelected) AppTheme.colors.onSurface else AppTheme.colors.surface,
            focusedContainerColor = AppTheme.colors.surface.copy(
                alpha = if (isSelected) 1f else .08f
            ),
            pressedContainerColor = AppTheme.colors.surface,
            disabledContainerColor = Color.Transparent,
            pressedContentColor = AppTheme.colors.surface,
            disabledContentColor = AppTheme.colors.surface.copy(alpha = .4f),
        ),
        scale = ButtonDefaults.scale(scale = 1f, focusedScale = 1.05f, pressedScale = .95f),
        border = ButtonDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, AppTheme.colors.surface))
        ),
        shape = ButtonDefaults.shape(shape = AppTheme.shapes.large),
        contentPadding = padding,
    ) {
        // Digits are converted only for display; onSelect still receives the unconverted item text
        // used for the selectedId comparison.
        Text(
            text = text.toPersianDigits(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium,
        )
    }
}
