/*
 * Builds a one-element StreamKey list for group 0, stream page.
 */
package app.paging

import androidx.media3.common.StreamKey
import java.util.Collections

fun singletonPageList(page: Int = 0): List<StreamKey> {
    return Collections.singletonList(
        StreamKey(0, page),
    )
}
