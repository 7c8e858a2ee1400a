package app.home.rows

import androidx.leanback.widget.L_2

data class PlaybackRows(
    val comment: L_2?,
    val playlist: L_2?,
    val recom: L_2?,
    val recent: L_2?
) {
    companion object {
        /**
         * All four rows are null, which stands for a row that is not shown.
         */
        private val EMPTY = PlaybackRows(null,null, null, null)

        /**
         * Returns the same shared instance on every call.
         */
        fun empty() = EMPTY
    }
}
