package app.paging

import U1.M_2
import java.util.Collections

/**
 * Builds a read-only one-element list; page defaults to 0.
 */
fun singletonPageList(page: Int = 0): List<M_2> {
    return Collections.singletonList(
        M_2(0, page),
    )
}
