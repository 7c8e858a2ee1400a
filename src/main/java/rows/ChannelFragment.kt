package rows

import android.content.Context
import androidx.leanback.app.RowsSupportFragment
import androidx.lifecycle.ViewModelProvider
import com.talbevio.aparat.tv.features.channel.TvChannelFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The channel screen's Leanback rows, injected the Hilt way: once, on attach, through the
 * fragment component's [TvChannelFragmentInjector].
 */
abstract class ChannelFragment : RowsSupportFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as TvChannelFragmentInjector).injectTvChannelFragment(this as TvChannelFragment)
        }
    }
}
