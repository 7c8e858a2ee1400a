package browse

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRow
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * A browse screen whose rows show in the fragment [createRowsFragment] makes; its view models come
 * from the graph of the Hilt activity it runs in.
 */
abstract class BaseBrowseFragment : BrowseSupportFragment() {

    abstract fun createRowsFragment(): RowsSupportFragment

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        mainFragmentRegistry.registerFragment(ListRow::class.java, object : FragmentFactory<Fragment>() {
            override fun createFragment(row: Any?): Fragment = createRowsFragment()
        })
        super.onCreate(savedInstanceState)
    }
}
