package ui

import androidx.leanback.app.BrowseSupportFragment

/**
 * Shows the browse screen's progress bar while [loading], and hides it otherwise.
 */
fun BrowseSupportFragment.setLoading(loading: Boolean) =
    if (loading) progressBarManager.show() else progressBarManager.hide()
