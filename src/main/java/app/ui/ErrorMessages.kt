package app.ui

import android.content.Context
import com.talbevio.aparat.tv.R
import errors.AppError
import errors.GeneralError
import errors.NetworkError
import java.net.ConnectException

/**
 * Maps domain-level [AppError] types to user-facing strings.
 */
fun describeError(error: AppError?, context: Context): String =
    when (error) {
        is NetworkError ->
            context.getString(R.string.toast_no_connection)

        is GeneralError -> {
            val cause = error.cause
            // A ConnectException inside GeneralError gets the same no-connection text as
            // NetworkError; any other cause, or a null error, gets the generic text.
            if (cause is ConnectException) {
                context.getString(R.string.toast_no_connection)
            } else {
                context.getString(R.string.toast_went_wrong)
            }
        }

        else -> context.getString(R.string.toast_went_wrong)
    }
