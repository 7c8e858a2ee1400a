/*
 * Shows a centered TV-style notice that the app needs updating, with the app icon, a bold title,
 * two download-location texts and a download button. The caller supplies url and onClick, and
 * pressing the button hands that same url back, so the screen itself never opens anything. The
 * button's label comes from UnsupportedScreenComposables.buttonLambda, which sits beside wrappers
 * that embed this screen.
 */
package Da

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.ui.theme.AppTheme
import com.talbevio.aparat.tv.R

@Composable
fun UnsupportedScreen(
    modifier: Modifier = Modifier,
    url: String,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(50.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_app_icon),
            contentDescription = "",
            modifier = Modifier,
            tint = AppTheme.colors.onSurface
        )

        Text(
            text = stringResource(R.string.text_update_message_title),
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.text_app_download_url),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.text_app_download_app_cafe_url),
            textAlign = TextAlign.Center
        )


        // The click lambda closes over url, so the handler always receives the value passed to
        // this call.
        Button(
            onClick = {
                onClick(url)
            },
            content = UnsupportedScreenComposables.buttonLambda
        )
    }
}
