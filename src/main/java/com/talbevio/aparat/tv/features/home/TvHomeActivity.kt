package com.talbevio.aparat.tv.features.home

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.talbevio.aparat.tv.R

/**
 * The launcher activity: it hosts the fragment navigation graph, which starts at the main Compose
 * screen.
 */
class TvHomeActivity : HiltTvHomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the host with its back stack.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
