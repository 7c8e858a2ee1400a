package app.directlogin.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.talbevio.aparat.tv.R

@Composable
fun WaitForVerificationIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_phone),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.primary
    )
}
