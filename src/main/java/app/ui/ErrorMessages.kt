package app.ui

import android.content.Context
import app.domain.ConnectionError
import app.domain.ExceptionError
import app.domain.RepositoryError
import com.talbevio.aparat.tv.R
import java.net.ConnectException

/**
 * Maps domain-level [app.domain.RepositoryError] types to user-facing strings.
 */
fun describeError(error: RepositoryError?, context: Context): String =
    when (error) {
        is ConnectionError ->
            context.getString(R.string.toast_no_connection)

        is ExceptionError -> {
            val cause = error.exception
            // A ConnectException inside ExceptionError gets the same no-connection text as
            // ConnectionError; any other cause, or a null error, gets the generic text.
            if (cause is ConnectException) {
                context.getString(R.string.toast_no_connection)
            } else {
                context.getString(R.string.toast_went_wrong)
            }
        }

        else -> context.getString(R.string.toast_went_wrong)
    }
