package com.talbevio.aparat.tv.features.main

import base.BaseViewModel
import mainscreen.MainContainerState

/**
 * Starts from a default MainContainerState and adds nothing to the base view model.
 */
class MainViewModel : BaseViewModel(MainContainerState())
