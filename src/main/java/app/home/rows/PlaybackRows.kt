/*
 * Holds optional Leanback rows named comment, playlist, recom and recent; empty() shares one
 * all-null instance.
 */
package app.home.rows

import androidx.leanback.widget.ListRow

data class PlaybackRows(
    val comment: ListRow?,
    val playlist: ListRow?,
    val recom: ListRow?,
    val recent: ListRow?
) {
    companion object {
        private val EMPTY = PlaybackRows(null,null, null, null)

        fun empty() = EMPTY
    }
}
