package errors

import com.talbevio.aparat.tv.R
import java.io.IOException
import javax.inject.Inject
import resource.MessageResource

/** The message a failed request shows: no connection for network failures, otherwise a general one. */
class ErrorFormatter @Inject constructor() {
    fun format(error: Throwable): MessageResource =
        MessageResource(if (error is IOException) R.string.toast_no_connection else R.string.toast_went_wrong)
}
