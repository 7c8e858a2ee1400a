package app.auth.session

import com.talbevio.aparat.tv.R

/**
 * The web login's error dialog: its title and its retry and cancel buttons.
 */
object DialogTexts {
    val title = R.string.error
    val positive = R.string.retry
    val negative = R.string.cancel
}
