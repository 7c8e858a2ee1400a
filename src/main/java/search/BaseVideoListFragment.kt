package search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.SearchSupportFragment
import androidx.lifecycle.ViewModelProvider
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.features.search.SearchFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The search screen's Leanback base: injected from the fragment component on attach, its view
 * models made by the app's Hilt view-model factory; its search bar's text field is the screen's
 * searchEditText, which the on-screen keyboard types into.
 */
abstract class BaseVideoListFragment : SearchSupportFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as SearchFragmentInjector).injectSearchFragment(this as SearchFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.apply {
            requireViewById<View>(androidx.leanback.R.id.lb_search_text_editor).id = R.id.searchEditText
        }
}
