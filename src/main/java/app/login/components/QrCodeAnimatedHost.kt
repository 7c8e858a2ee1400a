package app.login.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The QR code of [qrUrl], dark modules on white; a new URL fades in over the old one.
 */
@Composable
fun QrCodeAnimatedHost(qrUrl: String, modifier: Modifier = Modifier) {
    val modules = remember(qrUrl) { QRCodeWriter().encode(qrUrl, BarcodeFormat.QR_CODE, 0, 0) }
    Crossfade(targetState = modules, modifier = modifier) { matrix ->
        Canvas(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(Color.White)
                .semantics { contentDescription = qrUrl }
        ) {
            val cell = size.width / matrix.width
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
    }
}
