package work.constraints

import androidx.work.impl.utils.futures.c_2
import work.Logger

// Constraints tracking utilities.

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Both helpers call p on the same capabilities value and differ only in the a_2 value passed.
 */
private fun hasConnectedNetwork(capabilities: c_2<androidx.work.c_2.a_2>): Boolean =
    capabilities.p(androidx.work.c_2.a_2.a())

private fun hasUnmeteredNetwork(capabilities: c_2<androidx.work.c_2.a_2>): Boolean =
    capabilities.p(androidx.work.c_2.a_2.b())
