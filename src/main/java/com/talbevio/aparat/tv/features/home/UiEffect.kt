package com.talbevio.aparat.tv.features.home

import com.melvonex.update.common.UpdateContract

/**
 * What the home activity acts on once: a navigation, or an effect of the update check.
 */
sealed interface UiEffect {
    data class Navigate(val destination: Any) : UiEffect

    data class Update(val effect: UpdateContract.Effect) : UiEffect
}
