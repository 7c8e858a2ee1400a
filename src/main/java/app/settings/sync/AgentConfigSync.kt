/*
 * Copies AFCN values from two stored config flows into the user agent, but only while the agent's
 * own AFCN is still null or empty. observe starts one collector per flow in the process lifecycle
 * scope, so both keep running for as long as that scope lives. Once the agent reports a non-empty
 * AFCN, later emissions from either flow leave it untouched.
 */
package app.settings.sync

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.session.FlowPair
import app.session.SessionCallback
import app.useragent.UserAgentSource
import app.useragent.UserAgentSource.Params.ParamKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Restores the AFCN parameter of [UserAgentSource] from the stored configs,
 * as long as the agent has no AFCN value set yet.
 */
class AgentConfigSync(private val sabaAgent: UserAgentSource) : SessionCallback {

    override fun observe(storedConfigs: FlowPair) {
        with(ProcessLifecycleOwner.get().lifecycleScope) {
            launch {
                storedConfigs.secondaryFlow.collect(::onAfcnChanged)
            }
            launch {
                storedConfigs.primaryFlow.collect(::onAfcnChanged)
            }
        }
    }

    private suspend fun onAfcnChanged(value: String?) {
        // The tree check skips building the log string when no Timber tree is planted.
        if (timber.log.Timber.treeCount != 0) timber.log.Timber.d("onAfcnChanged[${value}]")
        // The agent's builder receives the new AFCN value, and the built params are passed to
        // update.
        sabaAgent.takeIf { it.getParam(ParamKey.AFCN).isNullOrEmpty() }?.run {
            val newParams = newBuilder().setAfcn(value).build()
            update(newParams)
        }
    }

}
