/*
 * Shows GeneralError with an empty trailing lambda, so nothing runs when that lambda is invoked.
 */
package app.designsystem.tv

import androidx.compose.runtime.Composable

internal object GeneralErrorLambda2 {
    @Composable
    fun generalErrorRetryContent() {
        GeneralError { /* no-op */ }
    }
}
