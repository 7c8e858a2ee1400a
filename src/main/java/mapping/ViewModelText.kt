package mapping

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.talbevio.aparat.tv.R
import errors.AppError
import errors.NetworkError
import java.io.IOException

fun AndroidViewModel.getString(@StringRes id: Int): String = getApplication<Application>().getString(id)

/**
 * A network failure, or any failure an IOException caused, reads as no connection; any other as
 * a failed load.
 */
fun AppError.toErrorMessage(context: Context): String = context.getString(
    if (this is NetworkError || cause is IOException) R.string.toast_no_connection else R.string.error_fragment
)
