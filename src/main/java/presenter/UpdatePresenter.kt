package presenter

import com.melvonex.update.common.UpdateContract
import kotlinx.coroutines.flow.Flow

/**
 * Runs the update check: started once, it reports its states and effects and takes the user's events.
 */
interface UpdatePresenter {
    val state: Flow<UpdateContract.State>
    val effects: Flow<UpdateContract.Effect>

    suspend fun start()

    fun dispatch(event: UpdateContract.Event)
}
