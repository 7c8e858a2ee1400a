package work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

// Constraints tracking utilities.

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Both helpers call set on the same capabilities value and differ only in the Result value passed.
 */
private fun hasConnectedNetwork(capabilities: SettableFuture<ListenableWorker.Result>): Boolean =
    capabilities.set(ListenableWorker.Result.failure())

private fun hasUnmeteredNetwork(capabilities: SettableFuture<ListenableWorker.Result>): Boolean =
    capabilities.set(ListenableWorker.Result.retry())
