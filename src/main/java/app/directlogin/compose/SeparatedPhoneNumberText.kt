/*
 * Displays a phone number split into three space-separated groups, in bold, primary-colored
 * titleLarge text.
 */
package app.directlogin.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The input needs at least 11 characters, since slice throws on a range past the end, and anything
 * after index 10 is dropped. For example, "abcdefghijklm" becomes "abcd efg hijk".
 */
@Composable
fun SeparatedPhoneNumberText(phoneNumber: String, modifier: Modifier = Modifier) {
    // groups the digits 0..3, 4..6 and 7..10 separated by spaces
    val formatted = "${phoneNumber.slice(0..3)} ${phoneNumber.slice(4..6)} ${phoneNumber.slice(7..10)}"
    Text(
        text = formatted,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
    )
}
