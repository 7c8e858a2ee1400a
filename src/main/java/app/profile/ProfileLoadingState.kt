/*
 * Tracks separately whether user and menu loading have finished, with presets for neither and
 * both.
 */
package app.profile

data class ProfileLoadingState(
    val userLoadingFinished: Boolean,
    val menuLoadingFinished: Boolean
) {

    companion object {
        val INITIAL = ProfileLoadingState(false, false)
        val ALL_FINISHED = ProfileLoadingState(true, true)
    }
}
