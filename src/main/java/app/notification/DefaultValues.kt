package app.notification

import com.talbevio.aparat.tv.R

/**
 * What a notification shows when its content sets nothing else.
 */
object DefaultValues {
    val smallIcon = R.drawable.ic_app_icon
}
