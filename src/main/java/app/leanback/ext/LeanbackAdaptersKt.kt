package app.leanback.ext

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Returns null when getAdapter() is null or is not an ArrayObjectAdapter; only the null case is logged.
 */
fun RowsSupportFragment.arrayAdapterOrNull(): ArrayObjectAdapter? {
    if (adapter == null)
        timber.log.Timber.d("adapter was null")
    return adapter as? ArrayObjectAdapter
}
