/*
 * Delegate that sets a data-binding layout as the activity's content view on first read, then
 * returns that cached binding.
 */
package app.databinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KProperty

class ViewBindingProperty<T : ViewDataBinding>(private val layoutId: Int) {
    private var binding: T? = null

    operator fun getValue(activity: FragmentActivity, property: KProperty<*>): T {
        if (binding == null) {
            binding = DataBindingUtil.setContentView<T>(activity, layoutId)
            // Lets binding expressions observe LiveData tied to the activity's lifecycle.
            binding!!.lifecycleOwner = activity
        }
        return binding!!
    }
}
