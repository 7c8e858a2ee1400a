package app.auth

import app.auth.session.SessionManager
import app.auth2.SessionState
import app.usecase.ChannelFlowUseCase
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Whether a user is logged in, now and on each login and logout.
 */
class LoginStateUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val sessionManager: SessionManager,
) : ChannelFlowUseCase<Unit, SessionState>() {

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun buildFlow(params: Unit): Flow<SessionState> = sessionManager.getSessionState()
}
