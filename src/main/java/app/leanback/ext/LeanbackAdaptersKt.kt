package app.leanback.ext

import androidx.leanback.app.n_2
import androidx.leanback.widget.b_2

/**
 * Returns null when q() is null or is not a b_2; only the null case is logged.
 */
fun n_2.arrayAdapterOrNull(): b_2? {
    if (q() == null)
        zd.a_2.a("adapter was null")
    return q() as? b_2
}
