package common

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import errors.AppError
import javax.inject.Inject
import mapping.toErrorMessage

/**
 * The text a failure shows the user, in the app's strings.
 */
class ErrorMessageHandler @Inject constructor(@ApplicationContext private val context: Context) {
    fun getMessage(error: AppError): String = error.toErrorMessage(context)
}
