/*
 * Draws an update screen from an UpdateState: an image, a title carrying the new version's title,
 * a description, then either a download progress bar or a primary Update/Install button, and an
 * optional Cancel button. UpdateContent picks what to show from isDownloading,
 * isDownloadReadyToInstall and isForceUpdate. DownloadProgress decides whether a percentage label
 * sits beside the bar, and DownloadProgressIndicator switches between determinate and
 * indeterminate bars. A FocusRequester links the primary button to an effect that runs whenever
 * that button becomes available.
 */
package update

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.update.UpdateState
import colors.AppColors
import app.tv.input.tryRun
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme

/**
 * Lays out an icon, then a label, using AppColors for the normal and focused states; the icon has
 * no content description because the text beside it names the action.
 */
@Composable
private fun UpdateButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.colors(
            containerColor = AppColors.buttonContainer,
            contentColor = AppColors.buttonContent,
            focusedContainerColor = AppColors.buttonFocusedContainer,
            focusedContentColor = AppColors.buttonFocusedContent,
        ),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(textRes),
            style = AppTheme.typography.labelLarge,
        )
    }
}

@Composable
private fun DownloadProgress(modifier: Modifier = Modifier, showPercentage: Boolean, state: UpdateState) {
    // The caller sets showPercentage only when progress is above zero; for example, 0.427 becomes
    // (42.7).toInt() = 42, shown as "42%", so the value is truncated rather than rounded.
    if (showPercentage) {
        Row(
            modifier = modifier.fillMaxWidth(fraction = 0.5f).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the bar whatever row width the percentage label leaves free.
            DownloadProgressIndicator(
                modifier = Modifier.weight(1f),
                progress = state.downloadProgress,
            )
            Text(
                text = ((state.downloadProgress * 100).toInt()).toString() + "%",
                modifier = Modifier.padding(8.dp),
                color = Color.White,
                fontFamily = AppTheme.fontFamily,
            )
        }
    } else {
        // Padding is applied before the half-width fraction here, whereas the Row branch applies
        // it after, so the two bars differ slightly in outer width.
        DownloadProgressIndicator(
            modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth(fraction = 0.5f),
            progress = state.downloadProgress,
        )
    }
}

@Composable
private fun DownloadProgressIndicator(modifier: Modifier = Modifier, progress: Float) {
    // The bar always fills left to right, whatever the locale's direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Zero means no fraction is known yet, so an animated indeterminate bar is shown instead
        // of an empty one.
        if (progress > 0.0f) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = modifier,
                strokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
            )
        } else {
            LinearProgressIndicator(
                modifier = modifier,
                strokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }
    }
}

@Composable
fun UpdateContent(
    modifier: Modifier = Modifier,
    state: UpdateState,
    onCancel: () -> Unit,
    onUpdate: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // This is true exactly when the else branch below composes the primary button, the only
    // element attached to focusRequester.
    val canRequestUpdate = !state.isDownloading || state.isDownloadReadyToInstall
    // Keyed on canRequestUpdate, so it runs on the first composition and again only when the value
    // flips; when a download finishes it goes from false to true and runs tryRun for the new
    // Install button.
    LaunchedEffect(canRequestUpdate) {
        if (canRequestUpdate) {
            focusRequester.tryRun()
        }
    }

    // appConfig may be null, in which case the title's format argument falls back to an empty
    // string.
    val updateInfo = state.appConfig?.updateInfo
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.update_image),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        val versionName = updateInfo?.title ?: ""
        Text(
            text = stringResource(R.string.update_title, versionName),
            modifier = Modifier.padding(top = 24.dp),
            style = AppTheme.typography.titleMedium.copy(color = AppTheme.colors.onSurface),
        )

        Text(
            text = state.getAppDescription(),
            modifier = Modifier.padding(top = 24.dp),
            style = AppTheme.typography.bodyMedium.copy(
                color = AppTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
            ),
        )

        // While a download is in progress and not yet ready, the progress bar replaces the primary
        // button; the percentage label appears once any progress above zero is reported.
        if (state.isDownloading && !state.isDownloadReadyToInstall) {
            DownloadProgress(
                modifier = Modifier.padding(top = 64.dp),
                showPercentage = state.downloadProgress > 0.0f,
                state = state
            )
        } else {
            UpdateButton(
                modifier = Modifier.padding(top = 64.dp).focusRequester(focusRequester),
                textRes = if (state.isDownloadReadyToInstall) R.string.install else R.string.update,
                iconRes = R.drawable.ic_update,
                onClick = onUpdate,
            )
        }

        // Cancel is hidden only for a forced update that is not downloading; during a download it
        // shows even when the update is forced.
        if (!state.isForceUpdate || state.isDownloading) {
            UpdateButton(
                modifier = Modifier.padding(top = 10.dp),
                textRes = R.string.cancel,
                iconRes = R.drawable.ic_cancel,
                onClick = onCancel,
            )
        }
    }
}
