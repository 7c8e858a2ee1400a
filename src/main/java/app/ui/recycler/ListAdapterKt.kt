/*
 * Reads the adapter from a MaterialDialog's content RecyclerView, giving null when the dialog has
 * none.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getListAdapter(): RecyclerView.Adapter<*>? {
    val binding = view
    return binding.contentLayout.recyclerView?.adapter
}
