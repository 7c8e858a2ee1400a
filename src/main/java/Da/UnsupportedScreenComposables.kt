/*
 * Holds composable lambdas stored as values: a centered UnsupportedScreen with a no-op click, a
 * Surface wrapping it, and the download button label. UnsupportedScreen reads buttonLambda, so
 * changing its receiver or content changes that screen.
 */
package Da

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.AppTheme
import com.talbevio.aparat.tv.R

object UnsupportedScreenComposables {
    /**
     * BoxScope is required as the receiver because align(Alignment.Center) is only available
     * inside a Box.
     */
    val surfaceLambda: @Composable BoxScope.() -> Unit = {
        UnsupportedScreen(
            modifier = Modifier.align(Alignment.Center),
            url = "https://download.example/app",
            onClick = {}
        )
    }
    val titleLambda: @Composable () -> Unit = {
        Surface(content = surfaceLambda)
    }
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_download_app_button),
            color = AppTheme.colors.onSurface
        )
    }
}
