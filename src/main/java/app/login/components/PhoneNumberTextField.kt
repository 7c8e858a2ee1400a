/*
 * Renders a single-line phone-number input for a TV login screen by wrapping BasicTextField in an
 * outlined Material 3 decoration and container. The caller owns the text. Each edit goes to
 * onPhoneNumberChanged, the field shows whatever phoneNumber is passed back, and the keyboard's Go
 * action calls submitPhoneNumber. The loading flag switches the field and its decoration to the
 * disabled state. One interaction source and one color set are shared by the text field,
 * decoration box and container, so focus-dependent colors and borders stay in step.
 */
package app.login.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme

/**
 * The field keeps no text of its own. If the caller does not feed the new value back into
 * phoneNumber, typing has no visible effect.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTvMaterial3Api::class)
@Composable
fun PhoneNumberTextField(
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    submitPhoneNumber: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false
) {
    // Everything inside is laid out right to left, so start padding and the leading phone icon
    // land on the right edge of the field.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // The source is remembered so it survives recomposition. The decoration and container read
        // focus from it, and a fresh instance on each recomposition would lose the focused border
        // and colors.
        val interactionSource = remember { MutableInteractionSource() }
        // While loading is true, the field rejects input and draws with the disabled text and
        // border colors.
        val enabled = !loading
        // The same colors object goes to both DecorationBox and ContainerBox, so text, container
        // and border colors agree for each focus and enabled state.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.primary,
            unfocusedTextColor = MaterialTheme.colorScheme.primary,
            disabledTextColor = MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
            cursorColor = MaterialTheme.colorScheme.secondary,
            focusedBorderColor = MaterialTheme.colorScheme.secondary,
            unfocusedBorderColor = MaterialTheme.colorScheme.border,
            disabledBorderColor = MaterialTheme.colorScheme.onSurface,
            focusedPlaceholderColor = MaterialTheme.colorScheme.onSurface,
            unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurface
        )
        // Submission happens only through the IME Go action, and nothing here checks the number's
        // length or format. An empty field still calls submitPhoneNumber when Go is pressed.
        BasicTextField(
            value = phoneNumber,
            onValueChange = onPhoneNumberChanged,
            modifier = modifier,
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.primary,
                // The number itself reads left to right inside the RTL layout
                textDirection = TextDirection.Ltr
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Go
            ),
            keyboardActions = KeyboardActions(
                onGo = {
                    submitPhoneNumber()
                }
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurfaceVariant),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = phoneNumber,
                    innerTextField = innerTextField,
                    enabled = !loading,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {},
                    leadingIcon = {
                        PhoneIconContent(phoneNumber = phoneNumber)
                    },
                    colors = colors,
                    contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                        start = 8.dp,
                        top = 12.dp,
                        end = 8.dp,
                        bottom = 12.dp
                    ),
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = enabled,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = RoundedCornerShape(dimensionResource(2131166336)),
                            focusedBorderThickness = 2.dp,
                            unfocusedBorderThickness = 2.dp
                        )
                    }
                )
            }
        )
    }
}

/**
 * Draws the phone icon shown as the field's leading icon.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
private fun PhoneIconContent(phoneNumber: String) {
    // The null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        painter = painterResource(id = 2131231068),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = if (phoneNumber.isEmpty()) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.primary
        }
    )
}
