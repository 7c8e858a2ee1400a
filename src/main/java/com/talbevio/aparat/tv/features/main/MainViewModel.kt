package com.talbevio.aparat.tv.features.main

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mainscreen.MainContainerState

/**
 * Starts from a default MainContainerState and adds nothing to the base view model.
 */
@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel<MainContainerState>(MainContainerState())
