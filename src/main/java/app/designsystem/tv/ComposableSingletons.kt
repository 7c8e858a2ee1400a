/*
 * Holds two shared composable lambdas. Each forwards to a helper object: one fills a row with the
 * retry label and icon, the other shows GeneralError with an empty lambda.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    //  lambda-1 in GeneralError
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit =
        { GeneralErrorLambda1.generalErrorContent(this) }

    //  lambda-2 in GeneralError
    @JvmField
    val lambda2: @Composable () -> Unit =
        { GeneralErrorLambda2.generalErrorRetryContent() }
}
