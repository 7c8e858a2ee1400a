/*
 * Backs a leanback ArrayObjectAdapter with paging data: an AsyncPagingDataDiffer diffs submissions
 * on the worker dispatcher and its updates become adapter notifications. Size and item reads go to
 * the differ, so the base adapter's own list is bypassed.
 */
package tv.main

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PagedVideosAdapter(
    presenter: Presenter,
    val itemDiffCallback: DiffUtil.ItemCallback<Any>,
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ArrayObjectAdapter(presenter) {

    /**
     * Declared before the differ, which receives it in its constructor; with the order swapped the
     * differ would get null.
     */
    private val updateCallback: ListUpdateCallback = PagedUpdateCallback(this)

    private val pagingDifferAdapter = AsyncPagingDataDiffer(
        diffCallback = itemDiffCallback,
        updateCallback = updateCallback,
        mainDispatcher = mainDispatcher,
        workerDispatcher = workerDispatcher,
    )


    /**
     * Despite the name, this exposes the differ's combined load states, not paging data.
     */
    val pagingDataFlow get() = pagingDifferAdapter.loadStateFlow

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = pagingDifferAdapter.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = pagingDifferAdapter.removeLoadStateListener(listener)

    /**
     * Suspends until this PagingData is replaced by a later submission or invalidated, so call it
     * from a coroutine that can be cancelled.
     */
    suspend fun submitPagingData(pagingData: PagingData<Any>) {
        pagingDifferAdapter.submitData(pagingData)
    }

    fun triggerLoad2(position: Int) {
        try {
            // The debug message is only built when a logging tree is planted.
            if (logging.Logger.treeCount() != 0) logging.Logger.debug("triggerLoad(), position=$position")
            // getItem, unlike peek, records the access and can make the differ load neighbouring
            // pages; the returned item is discarded.
            pagingDifferAdapter.getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            logging.Logger.error(
                "IndexOutOfBoundsException ${e.message}"
            )
        }
    }


    override fun get(position: Int): Any? {
        // peek returns null for unloaded placeholders and never triggers page loads.
        return pagingDifferAdapter.peek(position)
    }

    override fun size(): Int {
        return pagingDifferAdapter.itemCount
    }

    /**
     * Hands the paging differ's list updates on to the adapter's observers.
     */
    private class PagedUpdateCallback(private val adapter: PagedVideosAdapter) : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

        override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)

        override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)

        override fun onChanged(position: Int, count: Int, payload: Any?) =
            adapter.notifyItemRangeChanged(position, count, payload)
    }
}
