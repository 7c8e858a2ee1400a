package com.talbevio.aparat.tv.features.home

import android.os.Bundle
import com.talbevio.aparat.tv.R

/**
 * The launcher activity: it hosts the fragment navigation graph, which starts at the main Compose
 * screen.
 */
class TvHomeActivity : HiltTvHomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_home)
    }
}
