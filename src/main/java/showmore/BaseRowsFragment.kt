package showmore

import android.content.Context
import androidx.leanback.app.BrowseSupportFragment
import androidx.lifecycle.ViewModelProvider
import browse.BrowseFragmentInjector
import com.talbevio.aparat.tv.features.more.ShowMoreFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The show-more screen's Leanback base: injected from the fragment component on attach, its view
 * models made by the app's Hilt view-model factory.
 */
abstract class BaseRowsFragment : BrowseSupportFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as BrowseFragmentInjector).injectShowMoreFragment(this as ShowMoreFragment)
        }
    }
}
