package app.directlogin.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.talbevio.aparat.tv.R

/** One character of the login code in its own box. */
@Composable
fun VerifyCodeDigit(digit: String, modifier: Modifier = Modifier) {
    Text(
        text = digit,
        modifier = modifier
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .padding(dimensionResource(R.dimen.verify_codes_margin)),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.headlineMedium
    )
}
